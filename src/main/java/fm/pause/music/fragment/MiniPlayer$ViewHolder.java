/*
 * Holds the views of one track page and fills them from a Track.
 */
package fm.pause.music.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;

import fm.pause.R;
import fm.pause.music.playlist.Track;

class MiniPlayer$ViewHolder {
    @InjectView(R.id.track_image) ImageView trackImage;
    @InjectView(R.id.track_artist) TextView trackArtist;
    @InjectView(R.id.track_title) TextView trackTitle;
    View rootView;

    /**
     * Binding happens in the constructor, so bind can be called straight after construction.
     */
    MiniPlayer$ViewHolder(View rootView) {
        this.rootView = rootView;
        ButterKnife.inject(this, rootView);
    }

    public void bind(Track track, Picasso picasso) {
        // Without an image URL the ImageView is not touched and keeps whatever it showed before.
        if(!TextUtils.isEmpty(track.imageUrl)) {
            picasso.load(track.imageUrl).into(trackImage);
        }
        trackArtist.setText(track.artist);
        trackTitle.setText(track.title);
    }
}
