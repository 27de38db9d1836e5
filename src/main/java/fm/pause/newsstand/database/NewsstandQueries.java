/*
 * Reactive reads of a newsstand's spotlight issues and its issue collections; in
 * SqlNewsstandQueries, applyEditionFilter limits both to issues whose state is 'public'.
 */
package fm.pause.newsstand.database;

import fm.pause.newsstand.model.IssueCollection;
import fm.pause.newsstand.model.SpotlightIssue;

import java.util.List;

public interface NewsstandQueries {

    rx.Observable<List<SpotlightIssue>> loadSpotlightIssues(int newsstandId, boolean applyEditionFilter);

    rx.Observable<List<IssueCollection>> loadCollections(int newsstandId, boolean applyEditionFilter);
}
