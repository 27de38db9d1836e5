/*
 * Receives the loaded spotlight list as an RxJava Action1 and hands it to the activity's
 * collection adapter. An empty list leaves the adapter without a spotlight row, and a non-empty
 * one adds it.
 */
package fm.pause.newsstand;

import fm.pause.newsstand.model.SpotlightIssue;

import java.util.List;

import rx.functions.Action1;

class SpotlightsSubscriber implements Action1<List<SpotlightIssue>> {

    final NewsstandActivity activity;

    SpotlightsSubscriber(NewsstandActivity activity) {
        this.activity = activity;
    }

    public void updateSpotlights(List<SpotlightIssue> spotlightIssues) {
        activity.collectionAdapter.setSpotlights(spotlightIssues);
    }

    @Override public void call(List<SpotlightIssue> spotlightIssues) {
        updateSpotlights(spotlightIssues);
    }
}
