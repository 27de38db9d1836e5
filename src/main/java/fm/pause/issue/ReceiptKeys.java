/*
 * Builds the preference key for an issue's receipt, e.g. 42 gives "issue.receipt.42".
 */
package fm.pause.issue;

public class ReceiptKeys {

    public static String receiptKey(int issueId) {
        return receiptKey(String.valueOf(issueId));
    }

    public static String receiptKey(String issueId) {
        return "issue.receipt."+issueId;
    }

}
