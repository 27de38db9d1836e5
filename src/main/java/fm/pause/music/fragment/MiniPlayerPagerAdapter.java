/*
 * Feeds the mini player's pager one page per track, inflating mini_player_page and binding it
 * through MiniPlayer$ViewHolder with the fragment's Picasso. Each page view is its own key:
 * instantiateItem returns the view, and isViewFromObject compares by identity. Because
 * getItemPosition always answers POSITION_NONE, every setItems call makes the pager destroy and
 * rebuild all its pages.
 */
package fm.pause.music.fragment;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fm.pause.R;
import fm.pause.music.playlist.Track;

import java.util.ArrayList;
import java.util.List;

class MiniPlayerPagerAdapter extends PagerAdapter {

  final MiniPlayer miniPlayer;
  private final LayoutInflater inflater;
  private List<Track> items = new ArrayList<>();

  public MiniPlayerPagerAdapter(MiniPlayer miniPlayer) {
    super();
    this.miniPlayer = miniPlayer;
    this.inflater = (LayoutInflater) miniPlayer.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    View view = inflater.inflate(R.layout.mini_player_page, container, false);
    MiniPlayer$ViewHolder holder = new MiniPlayer$ViewHolder(view);
    // miniPlayer.picasso is read when a page is built, so member injection must have run before
    // the pager asks for pages.
    holder.bind(items.get(position), miniPlayer.picasso);
    container.addView(view);
    return view;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  public void setItems(List<Track> items) {
    // The caller's list is kept by reference, so changing it later without calling setItems again
    // changes getCount behind the pager's back.
    this.items = items;
    notifyDataSetChanged();
  }

  @Override public boolean isViewFromObject(View view, Object o) {
    return view == o;
  }

  @Override public int getCount() {
    return items.size();
  }
}
