package fm.pause.newsstand.database;

import fm.pause.newsstand.model.IssueCollection;
import fm.pause.newsstand.model.SpotlightIssue;

import java.util.List;

/**
 * In the SQL implementation, applyEditionFilter limits results to issues whose state is 'public'.
 */
public interface NewsstandQueries {

    f.a_2<List<SpotlightIssue>> loadSpotlightIssues(int newsstandId, boolean applyEditionFilter);

    f.a_2<List<IssueCollection>> loadCollections(int newsstandId, boolean applyEditionFilter);
}
