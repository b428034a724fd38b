package com.telrivik.castscreenv2.ui.model.customview;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for a vertical RecyclerView: add it as item decoration, item touch listener and
 * scroll listener. A row is picked up by a touch on its handle view (setViewHandleId; -1 turns
 * dragging off), follows the finger drawn over the list, the list scrolls near its top and
 * bottom edges, and the drop reports the old and new adapter positions.
 */
public class DragSortRecyler extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    public interface OnItemMovedListener {
        void onItemMoved(int from, int to);
    }

    public interface OnDragStateChangedListener {
        void onDragStart();

        void onDragStop();
    }

    /**
     * The part of the list height, at each end, in which a dragged row scrolls the list.
     */
    private static final float AUTO_SCROLL_ZONE = 0.1f;
    private static final int AUTO_SCROLL_STEP = 20;

    private int viewHandleId = -1;
    private OnItemMovedListener moveListener;
    private OnDragStateChangedListener dragStateChangedListener;

    private int selectedPosition = RecyclerView.NO_POSITION;
    private float fingerY;
    /**
     * Finger position within the picked-up row, so the row keeps its place under the finger.
     */
    private float fingerOffsetInRow;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (selectedPosition != RecyclerView.NO_POSITION) recyclerView.invalidate();
        }
    };

    public void setViewHandleId(int id) {
        viewHandleId = id;
    }

    public void setOnItemMovedListener(OnItemMovedListener listener) {
        moveListener = listener;
    }

    public void setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        dragStateChangedListener = listener;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (selectedPosition != RecyclerView.NO_POSITION) return true;
        int action = e.getActionMasked();
        if (viewHandleId == -1 || (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE)) {
            return false;
        }
        View row = rv.findChildViewUnder(e.getX(), e.getY());
        if (row == null || !isOnHandle(row, e.getX(), e.getY())) return false;
        selectedPosition = rv.getChildAdapterPosition(row);
        if (selectedPosition == RecyclerView.NO_POSITION) return false;
        fingerY = e.getY();
        fingerOffsetInRow = e.getY() - row.getTop();
        if (dragStateChangedListener != null) dragStateChangedListener.onDragStart();
        rv.invalidate();
        return true;
    }

    private boolean isOnHandle(View row, float x, float y) {
        View handle = row.findViewById(viewHandleId);
        if (handle == null) return false;
        float left = row.getLeft();
        float top = row.getTop();
        for (View v = handle; v != row; v = (View) v.getParent()) {
            left += v.getLeft();
            top += v.getTop();
        }
        return x >= left && x <= left + handle.getWidth() && y >= top && y <= top + handle.getHeight();
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (selectedPosition == RecyclerView.NO_POSITION) return;
        fingerY = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float zone = rv.getHeight() * AUTO_SCROLL_ZONE;
                if (fingerY < zone) {
                    rv.scrollBy(0, -AUTO_SCROLL_STEP);
                } else if (fingerY > rv.getHeight() - zone) {
                    rv.scrollBy(0, AUTO_SCROLL_STEP);
                }
                rv.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                View target = rv.findChildViewUnder(e.getX(), fingerY);
                int to = target == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(target);
                int from = selectedPosition;
                // the move lands before the drag ends, so onDragStop sees the rows in their new order
                if (to != RecyclerView.NO_POSITION && to != from && moveListener != null) {
                    moveListener.onItemMoved(from, to);
                }
                stopDrag(rv);
                break;
            case MotionEvent.ACTION_CANCEL:
                stopDrag(rv);
                break;
        }
    }

    private void stopDrag(RecyclerView rv) {
        selectedPosition = RecyclerView.NO_POSITION;
        if (dragStateChangedListener != null) dragStateChangedListener.onDragStop();
        rv.invalidate();
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Draws the picked-up row again, under the finger and above the other rows.
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (selectedPosition == RecyclerView.NO_POSITION) return;
        RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(selectedPosition);
        if (holder == null) return;
        View row = holder.itemView;
        c.save();
        c.translate(row.getLeft(), fingerY - fingerOffsetInRow);
        row.draw(c);
        c.restore();
    }
}
