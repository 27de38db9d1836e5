/*
 * Finds the activity's collection RecyclerView by its required id and assigns it to
 * collectionList. reset sets the field back to null.
 */
package fm.pause.newsstand;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import fm.pause.R;

public class NewsstandActivity$$ViewInjector<T extends NewsstandActivity> implements Injector<T> {
    @Override public void inject(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.collection_list, "field 'collectionList'");
        target.collectionList = finder.castView(view, R.id.collection_list, "field 'collectionList'");
    }

    @Override public void reset(T target) {
        target.collectionList = null;
    }
}
