/*
 * Issue open origins; IssueOpenedParams maps each to a display label.
 */
package fm.pause.analytics.issuegrid;

public enum IssueOpenSource
{
    NEWSSTAND,
    NOTIFICATION
}
