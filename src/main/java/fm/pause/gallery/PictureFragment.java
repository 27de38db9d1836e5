/*
 * One gallery page. newInstance stores the picture in the arguments, and onCreateView binds the
 * zoomable view set to fit the screen. onActivityCreated pulls picasso and analytics from the
 * application injector. onStart runs after that and loads the same image twice: blurred into the
 * background view and sharp into the zoomable view. The zoomable view's labels then go to
 * ZoomPercentListener.
 */
package fm.pause.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;

import fm.pause.PauseApplication;
import fm.pause.R;
import fm.pause.analytics.AnalyticsTracker;
import fm.pause.image.RenderScriptBlur;
import fm.pause.image.RenderScriptStep;
import fm.pause.image.RenderScriptPipeline;

import java.util.ArrayList;
import java.util.List;

public class PictureFragment extends Fragment {
    public static PictureFragment newInstance(Picture picture) {
        PictureFragment fragment = new PictureFragment();
        Bundle arguments = new Bundle();
        // Keeping the picture in the arguments lets the framework restore it when it recreates the
        // fragment.
        arguments.putSerializable("picture", picture);
        fragment.setArguments(arguments);
        return fragment;
    }

    Picasso picasso;
    AnalyticsTracker analytics;

    @InjectView(R.id.image_view_touch_image) ZoomTrackingImageViewTouch imageViewTouch;
    @InjectView(R.id.blurred_background) ImageView blurredBackground;
    /**
     * Holds the labels already sent for this fragment instance; ZoomPercentListener reads and
     * extends it so each label is tracked once.
     */
    List<String> loggedZoomLabels = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image, container, false);
        ButterKnife.inject(this, rootView);

        imageViewTouch.setDisplayType(DisplayType.FIT_TO_SCREEN);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((PauseApplication) getActivity().getApplication()).getInjector().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // newInstance always sets arguments, so this skip only applies to a fragment created some
        // other way.
        if (getArguments() != null) {
            Picture picture = (Picture) getArguments().getSerializable("picture");

            // The pipeline applies a single blur step, constructed with 24, to the fitted image
            // before it reaches the background view.
            picasso.load(picture.imageUrl).fit()
                    .centerInside().transform(new RenderScriptPipeline(getActivity(), new RenderScriptStep[]{new RenderScriptBlur(24)}))
                    .into(blurredBackground);

            picasso.load(picture.imageUrl).fit().centerInside().into(imageViewTouch);
            imageViewTouch.setZoomListener(new ZoomPercentListener(this, picture));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
