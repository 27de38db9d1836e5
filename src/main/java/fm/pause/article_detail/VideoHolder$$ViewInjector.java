/*
 * Finds the thumbnail, caption and videoSource views in a VideoHolder row, casts each to its field
 * type and assigns it; reset clears all three.
 */
package fm.pause.article_detail;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import fm.pause.R;

/**
 * Binds thumbnail, caption and provider icon. All three ids are required in video_entry.
 */
public class VideoHolder$$ViewInjector<T extends VideoHolder> implements Injector<T> {
    @Override public void inject(Finder finder, T target, Object source) {
        // A missing id or a view of the wrong type throws here, when the holder is built, not
        // later at bind time.
        target.thumbnail = finder.castView(finder.findRequiredView(source, R.id.thumbnail, "field 'thumbnail'"), R.id.thumbnail, "field 'thumbnail'");
        target.caption = finder.castView(finder.findRequiredView(source, R.id.caption, "field 'caption'"), R.id.caption, "field 'caption'");
        target.videoSource = finder.castView(finder.findRequiredView(source, R.id.video_source, "field 'videoSource'"), R.id.video_source, "field 'videoSource'");
    }

    /**
     * Clears the references set by inject.
     */
    @Override public void reset(T target) {
        target.thumbnail = null;
        target.caption = null;
        target.videoSource = null;
    }
}
