package fm.pause.video.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import fm.pause.R;

/**
 * Binds the activity's views and click handlers. Every view is required, so a missing id makes
 * injection fail, with the description string in the error.
 */
public class VideoPlayerActivity$$ViewInjector<T extends VideoPlayerActivity> implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.video_button, "field 'videoButton' and method 'togglePlaying'");
        target.videoButton = (ImageView) finder.castView(view, R.id.video_button, "field 'videoButton'");
        // The play button and the video wrapper both call togglePlaying, each through its own
        // listener instance.
        view.setOnClickListener(new TogglePlayingClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.video_next_button, "field 'nextButton' and method 'nextVideo'");
        target.nextButton = view;
        // Next and previous clicks are routed to the activity's nextVideo and previousVideo.
        view.setOnClickListener(new NextVideoClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.video_previous_button, "field 'previousButton' and method 'previousVideo'");
        target.previousButton = view;
        view.setOnClickListener(new PreviousVideoClickListener(this, target));
        target.seekBar = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.video_seek_bar, "field 'seekBar'"), R.id.video_seek_bar, "field 'seekBar'");
        target.seekBarProgress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.video_seek_bar_progress, "field 'seekBarProgress'"), R.id.video_seek_bar_progress, "field 'seekBarProgress'");
        target.seekBarDuration = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.video_seek_bar_duration, "field 'seekBarDuration'"), R.id.video_seek_bar_duration, "field 'seekBarDuration'");
        target.caption = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.video_caption, "field 'caption'"), R.id.video_caption, "field 'caption'");
        view = (View) finder.findRequiredView(source, R.id.video_view_wrapper, "field 'videoWrapper' and method 'togglePlaying'");
        target.videoWrapper = (FrameLayout) finder.castView(view, R.id.video_view_wrapper, "field 'videoWrapper'");
        view.setOnClickListener(new VideoWrapperClickListener(this, target));
    }

    @Override
    public void reset(T target) {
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
