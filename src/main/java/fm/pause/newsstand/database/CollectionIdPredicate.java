/*
 * Predicate that keeps only issues whose collectionId equals the one given at construction;
 * CollectionIssueJoiner uses it to split joined issue rows by collection.
 */
package fm.pause.newsstand.database;

import fm.pause.filter.Predicate;
import fm.pause.newsstand.model.Issue;

class CollectionIdPredicate implements Predicate<Issue> {

    private final int collectionId;

    public CollectionIdPredicate(int collectionId) {
        this.collectionId = collectionId;
    }

    @Override
    public boolean test(Issue issue) {
        return issue.collectionId == collectionId;
    }
}
