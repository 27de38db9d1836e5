/*
 * Plain data holder with public, mutable fields for a collection and its entries.
 */
package fm.pause.api.model;

/**
 * Named, positioned group that refers to its issues by id through collection_issues.
 */
public class Collection {
    public int id;
    public String name;
    public int position;
    public CollectionIssue[] collection_issues;
}
