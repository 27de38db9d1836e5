/*
 * YouTube player fragment that plays one video by id and reports to its host, which must implement
 * VideoFragmentListener. The id is put into the arguments by newInstance and read back in
 * onCreate. Each onStart initializes the player through PlayerInitListener, which sets player and,
 * once the video loads, seeks to position. The position survives recreation: it is saved in
 * onSaveInstanceState and restored in onActivityCreated. Until the player exists, start and pause
 * do nothing and getCurrentPosition returns 0.
 */
package fm.pause.video.ui;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import fm.pause.R;

public class VideoFragment extends YouTubePlayerSupportFragment implements VideoController {
    String videoId;
    /**
     * Position in milliseconds to seek to once the video loads. It stays 0 unless restored from
     * saved state.
     */
    int position = 0;
    VideoFragmentListener listener;
    YouTubePlayer player;

    public static VideoFragment newInstance(String id) {
        VideoFragment videoFragment = new VideoFragment();
        Bundle arguments = new Bundle();
        arguments.putString("video_id", id);
        videoFragment.setArguments(arguments);
        return videoFragment;
    }

    @Override
    public void seekTo(int timeMillis) {
        player.seekToMillis(timeMillis);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Fails fast with a message naming the activity when the host does not implement the
            // listener.
            listener = (VideoFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement VideoFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            videoId = getArguments().getString("video_id");
        }
    }

    @Override
    public void start() {
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("video_position");
        }

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getCurrentPosition() {
        if (player != null) {
            return player.getCurrentTimeMillis();
        } else return 0;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("video_position", getCurrentPosition());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        initialize(getResources().getString(R.string.youtube_developer_key), new PlayerInitListener(this));
    }

    @Override
    public void onDestroyView() {
        // Tells the host that playback stopped, then clears the reference. After that, onLoaded
        // skips its duration report.
        if (listener != null) {
            listener.onVideoStopped();
            listener = null;
        }

        if (player != null) {
            player.release();
        }

        super.onDestroyView();
    }
}
