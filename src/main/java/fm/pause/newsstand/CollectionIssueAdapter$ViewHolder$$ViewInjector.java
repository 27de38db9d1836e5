/*
 * ButterKnife injector that finds the issue image and container views in a ViewHolder's item view,
 * writes them into its fields, and clears them again on reset.
 */
package fm.pause.newsstand;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import fm.pause.R;

public class CollectionIssueAdapter$ViewHolder$$ViewInjector<T extends CollectionIssueAdapter.ViewHolder> implements Injector<T> {
	@Override public void inject(final Finder finder, final T target, final Object source) {
		// findRequiredView throws if the id is missing and names the field in its message.
		// castView converts the view to the field's type.
		target.image = finder.castView(finder.findRequiredView(source, R.id.issue_image, "field 'image'"), R.id.issue_image, "field 'image'");
		target.container = finder.castView(finder.findRequiredView(source, R.id.issue_container, "field 'container'"), R.id.issue_container, "field 'container'");
	}

	@Override public void reset(final T target) {
		// Nulling the fields drops the holder's references to the views.
		target.image = null;
		target.container = null;
	}
}
