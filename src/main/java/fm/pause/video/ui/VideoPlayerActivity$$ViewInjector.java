/*
 * Binds VideoPlayerActivity's views from its layout and wires its click handlers. inject looks up
 * each view id, assigns the matching activity field, and sets the debounced listeners that call
 * togglePlaying, nextVideo or previousVideo. reset clears every bound field.
 * ButterKnife.inject(this) in onCreate runs it, so the content view must be set first.
 */
package fm.pause.video.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import fm.pause.R;

public class VideoPlayerActivity$$ViewInjector<T extends VideoPlayerActivity> implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout; the description string
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.video_button, "field 'videoButton' and method 'togglePlaying'");
        target.videoButton = finder.castView(view, R.id.video_button, "field 'videoButton'");
        // The listener is attached to the looked-up view, so the activity's togglePlaying runs on
        // each debounced click.
        view.setOnClickListener(new TogglePlayingClickListener(this, target));
        view = finder.findRequiredView(source, R.id.video_next_button, "field 'nextButton' and method 'nextVideo'");
        // nextButton and previousButton are declared as plain View fields, so they are stored
        // without castView.
        target.nextButton = view;
        view.setOnClickListener(new NextVideoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.video_previous_button, "field 'previousButton' and method 'previousVideo'");
        target.previousButton = view;
        view.setOnClickListener(new PreviousVideoClickListener(this, target));
        target.seekBar = finder.castView(finder.findRequiredView(source, R.id.video_seek_bar, "field 'seekBar'"), R.id.video_seek_bar, "field 'seekBar'");
        target.seekBarProgress = finder.castView(finder.findRequiredView(source, R.id.video_seek_bar_progress, "field 'seekBarProgress'"), R.id.video_seek_bar_progress, "field 'seekBarProgress'");
        target.seekBarDuration = finder.castView(finder.findRequiredView(source, R.id.video_seek_bar_duration, "field 'seekBarDuration'"), R.id.video_seek_bar_duration, "field 'seekBarDuration'");
        target.caption = finder.castView(finder.findRequiredView(source, R.id.video_caption, "field 'caption'"), R.id.video_caption, "field 'caption'");
        // The video wrapper is the second view the activity's @OnClick on togglePlaying lists, as
        // this description string also states; it gets its own listener class.
        view = finder.findRequiredView(source, R.id.video_view_wrapper, "field 'videoWrapper' and method 'togglePlaying'");
        target.videoWrapper = finder.castView(view, R.id.video_view_wrapper, "field 'videoWrapper'");
        view.setOnClickListener(new VideoWrapperClickListener(this, target));
    }

    @Override
    public void reset(T target) {
        // reset only nulls the fields; the click listeners remain on the views themselves.
        target.videoButton = null;
        target.nextButton = null;
        target.previousButton = null;
        target.seekBar = null;
        target.seekBarProgress = null;
        target.seekBarDuration = null;
        target.caption = null;
        target.videoWrapper = null;
    }
}
