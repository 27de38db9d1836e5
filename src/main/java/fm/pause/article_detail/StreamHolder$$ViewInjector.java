/*
 * Assigns the five views of a StreamHolder row from the layout and attaches a click listener to
 * the media button container; the listener receives this injector and the holder. The views that
 * are cast get their field types, while divider stays a plain View. reset drops the view fields
 * only.
 */
package fm.pause.article_detail;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import fm.pause.R;

/**
 * Binds the stream row views and wires the media button container to onMediaButtonTapped.
 */
public class StreamHolder$$ViewInjector<T extends StreamHolder> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        // Each lookup throws if its id is missing, so a stream layout without any one of these
        // views fails when the holder is created.
        target.streamInfo = finder.castView(finder.findRequiredView(source, R.id.stream_info, "field 'streamInfo'"), R.id.stream_info, "field 'streamInfo'");
        target.playButton = finder.castView(finder.findRequiredView(source, R.id.play_button, "field 'playButton'"), R.id.play_button, "field 'playButton'");
        target.pauseButton = finder.castView(finder.findRequiredView(source, R.id.pause_button, "field 'pauseButton'"), R.id.pause_button, "field 'pauseButton'");
        target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // The error label names the method because this lookup exists only for the click binding.
        ((android.view.View) finder.findRequiredView(source, R.id.media_button_container, "method 'onMediaButtonTapped'")).setOnClickListener(
                new StreamMediaClickListener(this, target));
    }

    /**
     * Clears the view references. The click listener on the container is left in place.
     */
    @Override public void reset(T target) {
        // A holder that is used after reset finds these fields null.
        target.streamInfo = null;
        target.playButton = null;
        target.pauseButton = null;
        target.progressBar = null;
        target.divider = null;
    }
}
