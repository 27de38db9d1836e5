/*
 * Binds VimeoView's videoView from the inflated fragment view when ButterKnife.inject(this,
 * rootView) runs, and nulls it again in reset; the lookup fails if generic_video_view is absent.
 */
package fm.pause.video.ui;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import fm.pause.R;

public class VimeoView$$ViewInjector<T extends VimeoView> implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        target.videoView = finder.castView(finder.findRequiredView(source, R.id.generic_video_view, "field 'videoView'"), R.id.generic_video_view, "field 'videoView'");
    }

    @Override
    public void reset(T target) {
        target.videoView = null;
    }
}
