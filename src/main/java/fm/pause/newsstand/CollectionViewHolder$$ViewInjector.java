/*
 * Looks up the collection row's title text and horizontal issue list by id and stores them in the
 * holder's fields. reset clears both references.
 */
package fm.pause.newsstand;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import fm.pause.R;

public class CollectionViewHolder$$ViewInjector<T extends CollectionViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // The lookups are required ones, so the row layout must contain both ids.
    view = finder.findRequiredView(source, R.id.collection_name, "field 'collectionName'");
    target.collectionName = finder.castView(view, R.id.collection_name, "field 'collectionName'");
    view = finder.findRequiredView(source, R.id.issues, "field 'issues'");
    target.issues = finder.castView(view, R.id.issues, "field 'issues'");
  }

  @Override public void reset(T target) {
    target.collectionName = null;
    target.issues = null;
  }
}
