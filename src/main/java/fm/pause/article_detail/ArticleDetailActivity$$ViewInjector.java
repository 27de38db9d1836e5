/*
 * Binds ArticleDetailActivity's views with ButterKnife. inject looks up each view id in source,
 * casts the view to the field's declared type and assigns it to the activity; reset clears the
 * same fields. ButterKnife.inject(this) in onCreate runs inject, so the activity's view fields can
 * be used only after that call.
 */
package fm.pause.article_detail;

import butterknife.ButterKnife;

import fm.pause.R;

public class ArticleDetailActivity$$ViewInjector<T extends ArticleDetailActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is missing from the layout, naming the quoted field in
        // its message; castView then casts the view to the field's declared type.
        target.recycler = finder.castView(
                finder.findRequiredView(source, R.id.recycler, "field 'recycler'"),
                R.id.recycler, "field 'recycler'");
        target.readMore = finder.castView(
                finder.findRequiredView(source, R.id.read_more, "field 'readMore'"),
                R.id.read_more, "field 'readMore'");
        target.headerImage = finder.castView(
                finder.findRequiredView(source, R.id.header_image, "field 'headerImage'"),
                R.id.header_image, "field 'headerImage'");
        target.coverGradient = finder.castView(
                finder.findRequiredView(source, R.id.cover_gradient, "field 'coverGradient'"),
                R.id.cover_gradient, "field 'coverGradient'");
        target.titleBar = finder.castView(
                finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"),
                R.id.title_bar, "field 'titleBar'");
        target.actionBar = finder.castView(
                finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'"),
                R.id.action_bar, "field 'actionBar'");
        target.slidingContainer = finder.castView(
                finder.findRequiredView(source, R.id.music_player_sliding_container, "field 'slidingContainer'"),
                R.id.music_player_sliding_container, "field 'slidingContainer'");
        // There is no cast here because miniPlayer is declared as a plain View.
        target.miniPlayer = finder.findRequiredView(source, R.id.mini_player, "field 'miniPlayer'");
        target.readMoreProgress = finder.castView(
                finder.findRequiredView(source, R.id.read_more_progress, "field 'readMoreProgress'"),
                R.id.read_more_progress, "field 'readMoreProgress'");
    }

    @Override
    public void reset(T target) {
        // Drops every view reference, so the activity no longer holds any of its views.
        target.recycler = null;
        target.readMore = null;
        target.headerImage = null;
        target.coverGradient = null;
        target.titleBar = null;
        target.actionBar = null;
        target.slidingContainer = null;
        target.miniPlayer = null;
        target.readMoreProgress = null;
    }

}
