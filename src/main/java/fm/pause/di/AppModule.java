/*
 * Builds the app-wide objects that the factories hand out: the application context, the
 * ExoPlayer-based playback control, the playlist, the REST service, a handler, the analytics
 * client, two system services and the event bus. Each method builds or looks up its object on
 * every call, and any caching is left to the caller.
 */
package fm.pause.di;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.okhttp.OkHttpClient;

import fm.pause.R;
import fm.pause.music.control.PlayerEventListener;
import fm.pause.music.player.ExoPlaybackControl;
import fm.pause.music.player.PlaybackControl;
import fm.pause.music.player.factory.ExoPlayerFactory;
import fm.pause.music.player.factory.UriMediaSourceFactory;
import fm.pause.music.player.task.PreparePlaybackTaskFactory;
import fm.pause.music.player.task.ReleasePlaybackTaskFactory;
import fm.pause.music.playlist.ForwardingPlaylist;
import fm.pause.music.playlist.LoopingPlaylist;
import fm.pause.music.playlist.Playlist;
import fm.pause.networking.JsonHeaderInterceptor;
import fm.pause.networking.PauseRest;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    /**
     * Returns the application context rather than the stored one, so objects built from it do not
     * keep an activity alive.
     */
    Context provideApplicationContext() {
        return context.getApplicationContext();
    }

    PlaybackControl provideMusicPlayer(ExoPlayerFactory playerFactory, UriMediaSourceFactory mediaSourceFactory, PlayerEventListener playerEventListener, PreparePlaybackTaskFactory prepareTaskFactory, ReleasePlaybackTaskFactory releaseTaskFactory) {
        return new ExoPlaybackControl(playerFactory, mediaSourceFactory, playerEventListener, prepareTaskFactory, releaseTaskFactory);
    }

    /**
     * The looping playlist is wrapped in a forwarding one, and each call builds a new pair.
     */
    Playlist provideMusicLibrary() {
        return new ForwardingPlaylist(new LoopingPlaylist());
    }

    /**
     * The context parameter, not the field, supplies the base URL string resource. Every request
     * passes through the JSON header interceptor and goes out over the given OkHttp client.
     */
    PauseRest provideRestService(Context context, OkHttpClient client) {
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.base_url))
                .setRequestInterceptor(new JsonHeaderInterceptor())
                .setClient(new OkClient(client))
                .build();

        return adapter.create(PauseRest.class);
    }

    Handler provideHandler() {
        // A Handler built with no arguments is bound to the looper of the thread calling this
        // method.
        return new Handler();
    }

    MixpanelAPI provideMixpanel(Context context) {
        return MixpanelAPI.getInstance(context,
                context.getString(R.string.mixpanel_token));
    }

    NotificationManager provideNotificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    AudioManager provideAudioManager() {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    com.squareup.otto.Bus provideEventBus() {
        // ThreadEnforcer.ANY allows posting and registering from any thread.
        return new com.squareup.otto.Bus(com.squareup.otto.ThreadEnforcer.ANY);
    }
}
