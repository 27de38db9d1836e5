/*
 * Supplies the full music player's pager with one artwork page per track, using the player's
 * Picasso to fit and center-crop each track image into track_image. setTracks copies the list and
 * notifies the pager; because getItemPosition returns POSITION_NONE, every page is torn down and
 * rebuilt on each change. Page views are their own keys, matched by identity in isViewFromObject.
 */
package fm.pause.music.fragment;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import fm.pause.R;
import fm.pause.music.playlist.Track;

import java.util.ArrayList;
import java.util.List;

class MusicPagerAdapter extends PagerAdapter {

  final MusicPlayer player;
  private LayoutInflater inflater;
  private List<Track> tracks = new ArrayList<>();

  public MusicPagerAdapter(MusicPlayer player) {
    super();
    this.player = player;
    this.inflater = (LayoutInflater) player.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    View view = inflater.inflate(R.layout.music_player_page, container, false);
    ImageView imageView = (ImageView) view.findViewById(R.id.track_image);
    Track track = tracks.get(position);
    // TextUtils.isEmpty treats both null and "" as empty, so such tracks skip the load and keep
    // whatever the layout shows in the image view.
    if (!TextUtils.isEmpty(track.imageUrl)) {
      player.picasso.load(track.imageUrl)
          .fit()
          .centerCrop()
          .into(imageView);
    }
    container.addView(view);
    return view;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  public void setTracks(List<Track> tracks) {
    // The copy keeps later edits to the caller's list from changing getCount without a notify; a
    // null argument throws from the ArrayList constructor.
    this.tracks = new ArrayList<>(tracks);
    notifyDataSetChanged();
  }

  @Override public boolean isViewFromObject(View view, Object o) {
    return view == o;
  }

  @Override public int getCount() {
    return tracks.size();
  }
}
