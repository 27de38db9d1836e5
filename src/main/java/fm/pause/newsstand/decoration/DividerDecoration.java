/*
 * RecyclerView decoration that draws one divider drawable below every attached child, including
 * the last, spanning the list's width inside its horizontal padding. It only draws in onDrawOver
 * and overrides no item offsets, so the divider is painted over whatever lies just below each
 * child.
 */
package fm.pause.newsstand.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public DividerDecoration(Context context, int resId) {
        // Loaded once; its bounds are reset for each child before drawing.
        divider = context.getResources().getDrawable(resId);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // paddingLeft and paddingRight hold the x edges of the drawing area: a width of 1080 with
        // 16 px padding on each side gives 16 and 1064.
        final int paddingLeft = parent.getPaddingLeft();
        final int paddingRight = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider sits directly below the child's bottom margin.
            final int paddingTop = child.getBottom() + params.bottomMargin;
            // Example: a child bottom of 200, a bottom margin of 8 and an intrinsic height of 2
            // put the divider from y 208 to 210.
            final int paddingBottom = paddingTop + divider.getIntrinsicHeight();

            divider.setBounds(paddingLeft, paddingTop, paddingRight, paddingBottom);
            divider.draw(c);
        }
    }
}
