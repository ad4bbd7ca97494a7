package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView, which no reachable registry serves: only the
 * members this project calls. It binds every item once, lays the items out top to bottom, each
 * lowered by the top offsets its decorations give, and holds as children only the items that
 * show within its height after scrolling, the first shown first.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private final List<View> mItems = new ArrayList<>();
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final State mState = new State();
    private LayoutManager mLayoutManager;
    private int mScrollY;
    private int mContentHeight;

    public RecyclerView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayoutManager = layout;
    }

    /**
     * Creates and binds a holder for every item here, all at once, unlike the support library's
     * RecyclerView, which binds only the items it lays out and reuses holders as they scroll.
     */
    public <VH extends ViewHolder> void setAdapter(Adapter<VH> adapter) {
        mItems.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            VH holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            mItems.add(holder.itemView);
        }
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        requestLayout();
    }

    public int getChildAdapterPosition(View child) {
        return child != null && child.getParent() == this ? mItems.indexOf(child) : NO_POSITION;
    }

    public int getChildPosition(View child) {
        return mItems.indexOf(child);
    }

    @Override
    public void scrollBy(int x, int y) {
        mScrollY = Math.max(0, Math.min(mScrollY + y, mContentHeight - getHeight()));
        layoutItems();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItems();
    }

    private void layoutItems() {
        removeAllViewsInLayout();
        Rect offsets = new Rect();
        int y = -mScrollY;
        for (View item : mItems) {
            int top = 0;
            int bottom = 0;
            // Only top and bottom offsets are added here; the support library's RecyclerView also
            // insets each child by the left and right offsets.
            for (ItemDecoration decor : mDecorations) {
                offsets.setEmpty();
                decor.getItemOffsets(offsets, item, this, mState);
                top += offsets.top;
                bottom += offsets.bottom;
            }
            item.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int itemTop = y + top;
            int itemBottom = itemTop + item.getMeasuredHeight();
            if (itemBottom + bottom > 0 && y < getHeight()) {
                addViewInLayout(item, -1, generateDefaultLayoutParams(), true);
                item.layout(0, itemTop, getWidth(), itemBottom);
            }
            y = itemBottom + bottom;
        }
        mContentHeight = y + mScrollY;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mDecorations) {
            decor.onDraw(c, this, mState);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decor : mDecorations) {
            decor.onDrawOver(c, this, mState);
        }
    }

    public static class State {
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
