/*
 * Plays one Vimeo video in a VideoView and takes the activity's playback commands through
 * VideoController. onCreate reads the Vimeo id from the arguments. onStart installs the prepared,
 * error and completion listeners and starts an asynchronous config lookup. Lifecycle events are
 * reported through VideoFragmentListener, which the activity must implement or onAttach throws.
 * Every command goes through mediaPlayer and does nothing while it is null.
 */
package fm.pause.video.ui;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.pause.R;
import fm.pause.video.extractor.VimeoExtractor;

import util.log.AppLog;

/**
 * Plays a Vimeo video in a VideoView. The stream URL is looked up asynchronously each time onStart()
 * runs.
 */
public class VimeoView extends Fragment implements VideoController {
    @InjectView(R.id.generic_video_view)
    VideoView videoView;
    VideoFragmentListener listener;
    /**
     * Not assigned by this class's own methods; start, pause and seekTo do nothing while it is
     * null, and getCurrentPosition returns 0.
     */
    MediaPlayer mediaPlayer;
    /**
     * The Vimeo id handed to extractAsync, kept in the arguments under the stream_url key.
     */
    private String videoId;
    /**
     * Captured in onPause() and stored in saved state under "video_position".
     */
    int savedPosition;


    /**
     * The framework needs an empty public constructor to recreate the fragment; the id travels in
     * the arguments instead.
     */
    public VimeoView() {
    }

    public static VimeoView newInstance(String videoId) {
        VimeoView fragment = new VimeoView();
        Bundle args = new Bundle();
        // Arguments survive recreation, so onCreate can restore the id from them.
        args.putString("stream_url", videoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_generic_video_view, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Keeps the activity as the listener; an activity that does not implement it fails
            // here with a named message.
            listener = (VideoFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement VideoFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, videoId stays null.
        if (getArguments() != null) {
            videoId = getArguments().getString("stream_url");
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.pause();
            } catch (IllegalStateException e) {
                AppLog.e(e, e.getMessage());
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the position written by onSaveInstanceState.
            savedPosition = savedInstanceState.getInt("video_position");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the position captured in the last onPause, which runs before the state is saved.
        if (outState != null) {
            outState.putInt("video_position", savedPosition);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listeners are in place before the config lookup starts, whatever it triggers.
        videoView.setOnPreparedListener(new VimeoPreparedListener(this));
        videoView.setOnErrorListener(new VimeoErrorListener(this));
        videoView.setOnCompletionListener(new VimeoCompletionListener(this));
        // VimeoUriListener receives a VideoInfo only when the request succeeds.
        VimeoExtractor.extractAsync(videoId, new VimeoUriListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            try {
                // getCurrentPosition throws IllegalStateException in some player states; the
                // earlier savedPosition is kept in that case.
                savedPosition = mediaPlayer.getCurrentPosition();
            } catch (IllegalStateException ignored) {
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Reports the stop once and then drops the listener, so a second call reports nothing; the
        // activity responds by stopping its progress task.
        if (listener != null) {
            listener.onVideoStopped();
            listener = null;
        }
        // Checked because the field is bound only in onCreateView.
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroyView();
    }
}
