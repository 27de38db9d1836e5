/*
 * Binds the seven views of a chart row for ChartHolder. inject looks up each id in source, casts
 * the view to the field's type and stores it; reset nulls the same fields.
 */
package fm.pause.article_detail;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import fm.pause.R;

public class ChartHolder$$ViewInjector<T extends ChartHolder> implements Injector<T> {
    /**
     * Each cast uses the field's declared type in ChartHolder, so changing a field type there
     * needs a matching widget in the layout.
     */
    @Override public void inject(Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent, so the chart layout must contain all seven
        // ids. The string argument only names the field in that failure.
        target.title = finder.castView(finder.findRequiredView(source, R.id.chart_title, "field 'title'"), R.id.chart_title, "field 'title'");
        target.artist = finder.castView(finder.findRequiredView(source, R.id.chart_artist, "field 'artist'"), R.id.chart_artist, "field 'artist'");
        target.badge = finder.castView(finder.findRequiredView(source, R.id.chart_badge, "field 'badge'"), R.id.chart_badge, "field 'badge'");
        target.thumb = finder.castView(finder.findRequiredView(source, R.id.chart_thumb, "field 'thumb'"), R.id.chart_thumb, "field 'thumb'");
        target.description = finder.castView(finder.findRequiredView(source, R.id.chart_description, "field 'description'"), R.id.chart_description, "field 'description'");
        target.playerButton = finder.castView(finder.findRequiredView(source, R.id.player_button, "field 'playerButton'"), R.id.player_button, "field 'playerButton'");
        // loadingIcon is a plain View, so it is stored without a cast.
        target.loadingIcon = finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'");
    }

    /**
     * Clears every reference set by inject.
     */
    @Override public void reset(T target) {
        target.title = null;
        target.artist = null;
        target.badge = null;
        target.thumb = null;
        target.description = null;
        target.playerButton = null;
        target.loadingIcon = null;
    }
}
