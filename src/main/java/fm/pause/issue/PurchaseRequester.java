/*
 * Entry point for starting an in-app purchase; IssueActivity implements it.
 */
package fm.pause.issue;

public interface PurchaseRequester {
    void startPurchase();
}
