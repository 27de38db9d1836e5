/*
 * Pairs an issue id with its position within a collection.
 */
package fm.pause.api.model;

public class CollectionIssue {
    public int issue_id;
    public int position;
}
