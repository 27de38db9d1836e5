/*
 * Places article tiles at absolute positions that a Packer computes from template sizes, and
 * tracks scrolling as one vertical offset. setTemplate, also reached through call, drops the
 * packer and requests layout. onLayoutChildren then builds the packer lazily and attaches only the
 * tiles that overlap the viewport. scrollVerticallyBy clamps the offset to the packed height,
 * shifts the children and runs the same viewport pass again. onItemsChanged rebuilds the packing
 * at once and resets the offset when it falls past the new end.
 */
package fm.pause.layout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import rx.functions.Action1;

import fm.pause.layout.article.ArticleTemplate;
import fm.pause.layout.packing.Packer;
import fm.pause.layout.packing.PlacedRect;
import fm.pause.layout.packing.RectangleTooWideException;
import fm.pause.layout.packing.Size;

import util.log.AppLog;

import java.util.List;

public class ArticleLayoutManager extends RecyclerView.LayoutManager implements Action1<ArticleTemplate> {

    private ArticleTemplate template;
    private Packer packer;
    /**
     * The distance in pixels from the top of the packed content to the top of the viewport; tiles
     * are drawn at rect.y minus this value.
     */
    private int scrollOffset = 0;
    /**
     * -1 until computed; each layout pass computes it again, so a resized list gets its new height.
     */
    private int viewportHeight = -1;

    @Override public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    private int getAvailableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private Size getItemSize(int position) {
        return template.getSize(position, getAvailableWidth());
    }

    /**
     * Builds only when packer is null, which is why setTemplate and onItemsChanged clear packer
     * first.
     */
    private void buildLayout() {
        int availableWidth = getAvailableWidth();
        int count = getItemCount();

        if(packer == null) {
            packer = new Packer(availableWidth);
            for(int position = 0; position < count; position++) {
                try {
                    packer.insert(getItemSize(position));
                } catch(RectangleTooWideException e) {
                    // A tile wider than the available width is logged and left out, and packing
                    // continues with the next position.
                    AppLog.e(e, e.getMessage());
                }
            }
        }
    }

    private boolean isBetween(int item, int min, int max) {
        return item >= min && item <= max;
    }

    /**
     * Bounds are inclusive, so a tile whose edge touches the viewport edge still counts as
     * visible, and so does a tile taller than the viewport that spans it.
     */
    private boolean overlaps(PlacedRect rect, int viewportTop, int viewportBottom) {
        return isBetween(rect.getY(), viewportTop, viewportBottom) ||
                isBetween(rect.getBottom(), viewportTop, viewportBottom) ||
                isBetween(viewportTop, rect.getY(), rect.getBottom());
    }

    private void layoutChildren(RecyclerView.Recycler recycler) {
        // The viewport in content coordinates; with an offset of 300 and a height of 800 it spans
        // 300 to 1100.
        int viewportTop = scrollOffset;
        int viewportBottom = scrollOffset + getViewportHeight();
        
        // detach all attached views
        detachAndScrapAttachedViews(recycler);

        // The index in the placed list is used as the adapter position for getViewForPosition.
        List<PlacedRect> rects = packer.getPlaced();
        int count = rects.size();

        for(int position = 0; position < count; position++) {
            PlacedRect rect = rects.get(position);
            if(overlaps(rect, viewportTop, viewportBottom)) {
                View view = recycler.getViewForPosition(position);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // The tile's packed size is written into the layout params, so measureChild
                // measures the view to exactly that size.
                params.width = rect.getWidth();
                params.height = rect.getHeight();
                view.setLayoutParams(params);

                addView(view);

                measureChild(view, 0, 0);

                // Subtracting scrollOffset turns content coordinates into on-screen coordinates.
                layoutDecorated(view, rect.getX(), rect.getY() - scrollOffset, rect.getRight(), rect.getBottom() - scrollOffset);
            }
        }

        // Views scrapped above and not re-added are returned to the pool. Recycling removes a view
        // from this list, so walking it backward keeps the remaining indices valid.
        List<RecyclerView.ViewHolder> scrapped = recycler.getScrapList();
        for(int i = scrapped.size() - 1; i >= 0; i--) {
            recycler.recycleView(scrapped.get(i).itemView);
        }
    }

    @Override public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        viewportHeight = -1;
        // With no items or no template there is nothing to pack, so the views stay scrapped.
        if(getItemCount() == 0 || template == null) return;

        buildLayout();
        layoutChildren(recycler);
    }

    public void setTemplate(ArticleTemplate template) {
        this.template = template;
        this.packer = null;
        requestLayout();
    }

    @Override public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if(getChildCount() == 0) return 0;
        int scrollAmount;
        if(dy < 0) {
            // Scrolling up stops at the top; with an offset of 120 and dy of -200 it moves only
            // -120.
            scrollAmount = Math.max(-scrollOffset, dy);
        } else {
            // Scrolling down stops where the content ends; with a height of 3000, a viewport of
            // 800, an offset of 2100 and dy of 300 it moves min(100, 300) = 100.
            scrollAmount = Math.min(packer.getHeight() - getViewportHeight() - scrollOffset, dy);
        }

        if(scrollAmount != 0) offsetChildrenVertical(-scrollAmount);

        scrollOffset += scrollAmount;

        layoutChildren(recycler);

        // Returning the clamped amount tells RecyclerView when an edge has been reached.
        return scrollAmount;
    }

    @Override public int computeVerticalScrollRange(RecyclerView.State state) {
        // Before the first build, the range, offset and extent below all report 0.
        return packer == null ? 0 : packer.getHeight();
    }

    @Override public int computeVerticalScrollOffset(RecyclerView.State state) {
        return packer == null ? 0 : scrollOffset;
    }

    @Override public void call(ArticleTemplate articleTemplate) {
        this.setTemplate(articleTemplate);
    }

    @Override public boolean canScrollVertically() {
        // Scrolling is enabled only once the packed content is taller than the viewport.
        return packer != null && packer.getHeight() > getViewportHeight();
    }

    @Override public int computeVerticalScrollExtent(RecyclerView.State state) {
        return packer == null ? 0 : getViewportHeight();
    }


    @Override public void onItemsChanged(RecyclerView recyclerView) {
        if(template == null) return;

        packer = null;
        // The packing is rebuilt here rather than in the next layout pass so that its new height
        // can be used to check the offset.
        buildLayout();

        // When the content shrinks below the current offset, for example to 2000 while the offset
        // is 2500, the view jumps back to the top.
        if(packer.getHeight() <= scrollOffset) scrollOffset = 0;

        requestLayout();
    }

    private int getViewportHeight() {
        if(viewportHeight == -1) {
            // The viewport height is the view height minus vertical padding, computed once per
            // layout pass.
            viewportHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        }
        return viewportHeight;
    }
}
