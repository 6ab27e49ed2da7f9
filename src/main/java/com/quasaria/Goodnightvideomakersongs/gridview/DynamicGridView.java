/*
 * A long click calls startDrag. It snapshots the pressed cell into a half-transparent bitmap,
 * hides the cell and stores the item's adapter id in mobileItemId, which is the drag state every
 * other method checks. While that id is set, each move shifts the snapshot by the finger's offset
 * from the down point and calls handleCellSwitch, which asks the ABaseGridAdapter to reorder.
 * layoutChildren keeps whichever child now holds that id hidden, dispatchDraw paints the snapshot
 * over the children, and up or cancel calls endDrag to clear the state.
 */
package com.quasaria.Goodnightvideomakersongs.gridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.quasaria.Goodnightvideomakersongs.adapter.ABaseGridAdapter;

// A grid whose cells are reordered by hand: a long press lifts a cell, the lifted cell follows the
// finger, and over another cell the item moves to that place (the cells between shift by one).
// Lifting the finger puts the cell down.
public class DynamicGridView extends GridView {
    /**
     * Value of mobileItemId while nothing is being dragged.
     */
    private static final long INVALID_ID = -1;
    private BitmapDrawable hoverCell;
    private Rect hoverCellOriginalBounds;
    /**
     * Kept as an adapter id rather than a position because the lifted item's position changes with
     * every reorder.
     */
    private long mobileItemId = INVALID_ID;
    /**
     * Recorded on ACTION_DOWN. The long press that starts the drag fires later, so the snapshot's
     * offset is measured from this down point.
     */
    private int downX;
    private int downY;
    private int lastEventX;
    private int lastEventY;

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Returning true consumes the long click, so no ordinary item click follows it.
        setOnItemLongClickListener((parent, view, position, id) -> {
            startDrag(position);
            return true;
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof ABaseGridAdapter) {
            // The column count is taken from the adapter, so it is set again each time such an
            // adapter is attached.
            setNumColumns(((ABaseGridAdapter) adapter).getColumnCount());
        }
    }

    private void startDrag(int position) {
        // The child index is the adapter position minus the first visible position. For example,
        // position 14 with position 12 first visible is child 2.
        View cell = getChildAt(position - getFirstVisiblePosition());
        mobileItemId = getAdapter().getItemId(position);
        hoverCellOriginalBounds = new Rect(cell.getLeft(), cell.getTop(), cell.getRight(), cell.getBottom());
        // The snapshot is drawn from the cell before the cell is made invisible below, so it
        // captures the visible content.
        Bitmap bitmap = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(bitmap));
        hoverCell = new BitmapDrawable(getResources(), bitmap);
        // An alpha of 200 out of 255 lets the grid show through the lifted copy.
        hoverCell.setAlpha(200);
        hoverCell.setBounds(hoverCellOriginalBounds);
        cell.setVisibility(INVISIBLE);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mobileItemId != INVALID_ID) {
                    lastEventX = (int) event.getX();
                    lastEventY = (int) event.getY();
                    // The bounds are copied from the original every time so offsets do not
                    // accumulate. A finger 30 px right of and 10 px below the down point puts the
                    // snapshot 30 px right of and 10 px below where the cell was.
                    Rect bounds = new Rect(hoverCellOriginalBounds);
                    bounds.offset(lastEventX - downX, lastEventY - downY);
                    hoverCell.setBounds(bounds);
                    invalidate();
                    handleCellSwitch();
                    // Moves are consumed here while dragging and never reach GridView, so the grid
                    // does not scroll under the finger.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mobileItemId != INVALID_ID) {
                    endDrag();
                }
                break;
        }
        // Down, up, cancel and moves outside a drag all reach GridView's own handling, which the
        // long click relies on.
        return super.onTouchEvent(event);
    }

    // Moves the lifted item to the cell under the finger, if there is one.
    private void handleCellSwitch() {
        // pointToPosition gives INVALID_POSITION over gaps or past the last item, and nothing
        // moves then.
        int target = pointToPosition(lastEventX, lastEventY);
        // The position is found by a linear scan over the adapter on each move. It is
        // INVALID_POSITION if the id is gone.
        int mobilePosition = getPositionForId(mobileItemId);
        if (target != INVALID_POSITION && target != mobilePosition) {
            ((ABaseGridAdapter) getAdapter()).reorderItems(mobilePosition, target);
        }
    }

    private int getPositionForId(long itemId) {
        for (int i = 0; i < getAdapter().getCount(); i++) {
            if (getAdapter().getItemId(i) == itemId) {
                return i;
            }
        }
        return INVALID_POSITION;
    }

    private void endDrag() {
        // Clearing the id also stops layoutChildren from hiding cells. Dropping the drawable stops
        // dispatchDraw painting it.
        mobileItemId = INVALID_ID;
        hoverCell = null;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
        invalidate();
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // After a move the cells are laid out anew: the lifted item's new cell stays empty.
        if (mobileItemId != INVALID_ID) {
            for (int i = 0; i < getChildCount(); i++) {
                // Matching by id finds the item's cell wherever the adapter has moved it.
                long id = getItemIdAtPosition(getFirstVisiblePosition() + i);
                getChildAt(i).setVisibility(id == mobileItemId ? INVISIBLE : VISIBLE);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The snapshot is drawn after the children so it stays on top of them.
        super.dispatchDraw(canvas);
        if (hoverCell != null) {
            hoverCell.draw(canvas);
        }
    }
}
