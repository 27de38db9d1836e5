/*
 * Pager adapter that builds a new PictureFragment for each requested position from the current
 * list. It reports no pages until setPictures supplies one.
 */
package fm.pause.gallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

class PictureAdapter extends FragmentStatePagerAdapter {
    private List<Picture> pictures;

    public PictureAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return PictureFragment.newInstance(pictures.get(position));
    }

    public void setPictures(List<Picture> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, as before the first load, counts as 0, so getItem is never asked for a
        // position.
        return pictures == null ? 0 : pictures.size();
    }
}
