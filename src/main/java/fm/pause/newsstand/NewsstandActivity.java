/*
 * Screen listing a newsstand's issue collections and spotlights. onCreate receives dependencies by
 * injection, builds the list adapter, and starts two repository loads that run on the IO scheduler
 * and deliver on the main thread. Collections go straight into the adapter, and spotlights go
 * through SpotlightsSubscriber. Rows post MenuEntry and IssueClick events, which this activity
 * handles by opening the about link, settings or the issue screen.
 */
package fm.pause.newsstand;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import rx.schedulers.Schedulers;

import fm.pause.R;
import fm.pause.analytics.AnalyticsTracker;
import fm.pause.di.Injectors;
import fm.pause.issue.IssueActivity;
import fm.pause.logging.LogErrorAction;
import fm.pause.newsstand.database.NewsstandQueries;
import fm.pause.newsstand.menu.MenuEntry;
import fm.pause.newsstand.menu.IssueClick;
import fm.pause.newsstand.decoration.DividerDecoration;
import fm.pause.settings.SettingsActivity;

import rx.android.schedulers.AndroidSchedulers;

public class NewsstandActivity extends Activity {

    Bus                   eventBus;
    NewsstandQueries repository;
    AnalyticsTracker analytics;
    Picasso              picasso;

    CollectionListAdapter collectionAdapter;

    private f.i.CompositeSubscription subscriptions;

    @InjectView(R.id.collection_list) RecyclerView collectionList;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsstand);

        getWindow().setBackgroundDrawable(null);
        // Injection must come before the adapter is created, because the adapter reads eventBus
        // and picasso.
        Injectors.getInjector(this).inject(this);
        // Must follow setContentView so that collectionList can be found in the inflated layout.
        ButterKnife.inject(this);
        collectionAdapter = new CollectionListAdapter(eventBus, picasso);

        collectionList.setLayoutManager(new LinearLayoutManager(this));
        collectionList.addItemDecoration(new DividerDecoration(this, R.drawable.collection_line_divider));
        collectionList.setAdapter(collectionAdapter);

        // Created before the two loads so both can be added to it. onDestroy unsubscribes it.
        subscriptions = new f.i.CompositeSubscription();

        // Uses newsstand id 0 when the starting intent carries no extra.
        final int newsstandId = getIntent().getIntExtra("extra_newsstand_id", 0);
        final boolean featuredOnly = getResources().getBoolean(R.bool.public_issues_only);
        // Results are observed on the main thread because the adapter's setters notify the
        // RecyclerView. Failures go to LogErrorAction with a label naming the load.
        subscriptions.add(repository.loadCollections(newsstandId, featuredOnly)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collectionAdapter, new LogErrorAction("collections")));

        subscriptions.add(repository.loadSpotlightIssues(newsstandId, featuredOnly)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SpotlightsSubscriber(this), new LogErrorAction("spotlights")));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
        subscriptions = null;
        analytics.flush();
    }

    @Subscribe public void onFooterLinkClicked(MenuEntry menuEntry) {
        Intent intent;
        // Any type other than ABOUT or SETTINGS falls to default and starts nothing.
        switch (menuEntry.type) {
            case ABOUT:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.about_url)));
                break;
            case SETTINGS:
                intent = new Intent(this, SettingsActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Subscribe public void onIssueClicked(IssueClick issue) {
        Intent intent = new Intent(this, IssueActivity.class);
        // Only issueId is used, in the data URI; the event's state is ignored here. The launch is
        // marked with the extra_from_newsstand flag.
        intent.setData(IssueActivity.buildIssueUri(issue.issueId));
        intent.putExtra("extra_from_newsstand", true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_left_from_outside, R.anim.slide_left_to_outside);
    }

    @Override protected void onPause() {
        super.onPause();
        // While unregistered, clicks posted on the bus reach no handler in this activity.
        eventBus.unregister(this);
    }

    @Override protected void onResume() {
        super.onResume();
        eventBus.register(this);
    }
}
