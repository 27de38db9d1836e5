/*
 * Immutable pair of an issue id and a state string, built once per click and read through public
 * fields.
 */
package fm.pause.newsstand.menu;

/**
 * Pairs a clicked issue's id with its state; neither can change after construction.
 */
public class IssueClick {
    public final int issueId;
    public final String state;

    public IssueClick(int issueId, String state) {
        this.issueId = issueId;
        this.state = state;
    }
}
