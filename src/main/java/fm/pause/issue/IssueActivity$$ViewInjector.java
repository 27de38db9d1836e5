/*
 * Binds IssueActivity's view fields from the inflated layout and wires its two click handlers;
 * IssueActivity reaches this through ButterKnife.inject after setContentView. Each required view
 * is looked up by id, cast to the field's type and assigned; the menu icon gets a
 * MenuClickListener that calls showMenu, and the back arrow a BackClickListener that calls
 * onBackPressed. reset clears the same fields.
 */
package fm.pause.issue;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class IssueActivity$$ViewInjector<T extends fm.pause.issue.IssueActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // each listed view must exist in activity_issue.
    view = finder.findRequiredView(source, fm.pause.R.id.issue_cover_image, "field 'issueCoverImage'");
    target.issueCoverImage = finder.castView(view, fm.pause.R.id.issue_cover_image, "field 'issueCoverImage'");
    view = finder.findRequiredView(source, fm.pause.R.id.article_grid, "field 'articleGrid'");
    target.articleGrid = finder.castView(view, fm.pause.R.id.article_grid, "field 'articleGrid'");
    view = finder.findRequiredView(source, fm.pause.R.id.issue_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, fm.pause.R.id.issue_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, fm.pause.R.id.menu_icon, "field 'menuIcon' and method 'showMenu'");
    // menuIcon, menu and miniPlayer are plain View fields, so no cast is needed.
    target.menuIcon = view;
    view.setOnClickListener(new MenuClickListener(this, target));
    view = finder.findRequiredView(source, fm.pause.R.id.menu, "field 'menu'");
    target.menu = view;
    view = finder.findRequiredView(source, fm.pause.R.id.music_player_sliding_container, "field 'musicPlayerSlidingContainer'");
    target.musicPlayerSlidingContainer = finder.castView(view, fm.pause.R.id.music_player_sliding_container, "field 'musicPlayerSlidingContainer'");
    view = finder.findRequiredView(source, fm.pause.R.id.mini_player, "field 'miniPlayer'");
    target.miniPlayer = view;
    view = finder.findRequiredView(source, fm.pause.R.id.issue_cover_sliding_container, "field 'issueCoverSlidingContainer'");
    target.issueCoverSlidingContainer = finder.castView(view, fm.pause.R.id.issue_cover_sliding_container, "field 'issueCoverSlidingContainer'");
    view = finder.findRequiredView(source, fm.pause.R.id.issue_cover_container, "field 'issueCoverContainer'");
    target.issueCoverContainer = finder.castView(view, fm.pause.R.id.issue_cover_container, "field 'issueCoverContainer'");
    view = finder.findRequiredView(source, fm.pause.R.id.issue_read_count, "field 'issueReadCount'");
    target.issueReadCount = finder.castView(view, fm.pause.R.id.issue_read_count, "field 'issueReadCount'");
    // The back arrow has no field; only its click listener is bound.
    view = finder.findRequiredView(source, fm.pause.R.id.back_arrow_icon, "method 'onBackPressed'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override public void reset(T target) {
    // Only the fields are nulled; the listeners set in inject stay on their views.
    target.issueCoverImage = null;
    target.articleGrid = null;
    target.progressBar = null;
    target.menuIcon = null;
    target.menu = null;
    target.musicPlayerSlidingContainer = null;
    target.miniPlayer = null;
    target.issueCoverSlidingContainer = null;
    target.issueCoverContainer = null;
    target.issueReadCount = null;
  }
}
