/*
 * Lets the normal measure pass run, then reuses the measured width as the measured height.
 */
package fm.pause.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An {@link ImageView ImageView} whose height always matches its measured width.
 */
public class SquaredImageView extends ImageView {

  public SquaredImageView(Context context) {
    super(context);
  }

  public SquaredImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SquaredImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // The height spec is ignored. For example, a measured width of 240 px gives a 240×240 view
    // even if the parent offered only 100 px of height.
    final int width = getMeasuredWidth();
    setMeasuredDimension(width, width);
  }
}
