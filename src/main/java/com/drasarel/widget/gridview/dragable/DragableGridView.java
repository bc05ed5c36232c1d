/*
 * Drag-and-drop GridView: while a drag runs, it sends key, touch and focus-move events to a
 * DragController, and otherwise behaves as a plain GridView. The controller's onDragStart callback
 * sets mDragging, registers every visible child and the optional delete zone as drop targets, and
 * notifies the listener. onDropCompleted then either swaps two adapter items or removes one, and
 * onDragEnd clears the targets. setDragController must be called before any drag, every child must
 * be both a DragSource and a DropTarget, and the adapter must be a DragableGridViewAdapter, or the
 * casts fail.
 */
package com.drasarel.widget.gridview.dragable;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * A GridVIew that allows you to drag and drop items in it.
 */
public class DragableGridView extends GridView implements DragController.DragListener,
        View.OnLongClickListener, View.OnTouchListener, View.OnClickListener {

    /**
     * Stays null until setDragController receives a non-null value; while it is null, every
     * overridden dispatch method falls back to GridView behaviour.
     */
    private DragController mDragController = null;
    private DynGridViewListener mListener = null;
    /**
     * Chooses the drag trigger: true lets onLongClick start a drag, false lets onTouch start one
     * on ACTION_DOWN.
     */
    private boolean mLongClickStartsDrag = true;
    private DeleteZone mDeleteView = null;
    /**
     * Set in onDragStart and cleared in onDragEnd; while true, events go to the controller first.
     */
    boolean mDragging = false;

    public DragableGridView(Context context) {
        super(context);
    }

    public DragableGridView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * When true and no drag is running, onInterceptTouchEvent returns false, so touches are left
     * to the children.
     */
    private boolean mSwipeEnabled = true;
    public void setSwipeEnabled(boolean mode) {
        mSwipeEnabled = mode;
    }

    public void setDeleteView(DeleteZone view) {
        mDeleteView = view;
        // The delete zone stays hidden until onDragStart shows it.
        if (mDeleteView != null)mDeleteView.setVisibility(View.INVISIBLE);
    }

    /**
     * Set a DragController.
     *
     * @param controller The controller.
     */
    public void setDragController(DragController controller) {
        // A null argument is ignored, so any earlier controller stays in place.
        if (controller != null) {
            mDragController = controller;
            // Registers this grid for the onDragStart and onDragEnd callbacks that toggle
            // mDragging.
            mDragController.setDragListener(this);
        }
    }

    /**
     * Get the DragController.
     */
    public DragController getDragController() {
        return mDragController;
    }

    public void setDynGridViewListener(DynGridViewListener listener) {
        mListener = listener;
    }

    /**
     * Starts dragging the given view, which must be a DragSource.
     *
     * @param v
     */
    public boolean startDrag(View v) {
        // Throws ClassCastException if v is not a DragSource; the same object is passed both as
        // the source and as the drag info.
        DragSource dragSource = (DragSource) v;
        // Start the drag
        mDragController.startDrag(v, dragSource, dragSource, DragController.DRAG_ACTION_MOVE);
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if ((mDragController != null) && (mDragging)) {
            // The controller gets the first chance, and GridView handling runs only if it returns
            // false.
            return mDragController.dispatchKeyEvent(event)
                    || super.dispatchKeyEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean retValue = false;
        if ((mDragController != null) && (mDragging)) {
            retValue = mDragController.onInterceptTouchEvent(ev);
        } else {
            // The controller still sees each event while idle, but its result is discarded here.
            if (mDragController != null) mDragController.onInterceptTouchEvent(ev);
            if (mSwipeEnabled) {
                // don't handle events
            } else {
                retValue = super.onInterceptTouchEvent(ev);
            }
        }
        return retValue;
    }

    /**
     * 触屏事件分发
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean retValue = true;
        if ((mDragController != null) && (mDragging)) {
            // During a drag, the controller alone decides, bypassing GridView scrolling and
            // selection.
            retValue = mDragController.onTouchEvent(ev);
        } else {
            retValue = super.onTouchEvent(ev);
        }
        return retValue;
    }

    @Override
    public boolean dispatchUnhandledMove(View focused, int direction) {
        if (mDragController != null && mDragging) {
            return mDragController.dispatchUnhandledMove(focused, direction);
        } else {
            return super.dispatchUnhandledMove(focused, direction);
        }
    }

    @Override
    public void onDragStart(DragSource source, Object info, int dragAction) {

        if (mDragController != null) {
            mDragging = true;//开始正在拖动...
            //向浮动层添加DropTarget
            int numVisibleChildren = getChildCount();
            // getChildCount counts only attached views, so only on-screen items become targets,
            // and each must implement DropTarget.
            for (int i = 0; i < numVisibleChildren; i++) {
                DropTarget view = (DropTarget) getChildAt(i);
                mDragController.addDropTarget(view);
            }
            if (mDeleteView != null) {
                mDeleteView.setVisibility(View.VISIBLE);
                // The delete zone joins as one more target, shown only for the length of the drag.
                mDragController.addDropTarget(mDeleteView);
            }
            if (mListener != null) {
                mListener.onDragStart();
            }
        }
    }

    @Override
    public void onDragEnd() {
        if (mDragController != null) {
            mDragging = false;
            // Clearing the targets lets the next drag register the visible set afresh.
            mDragController.removeAllDropTargets();
            if (mDeleteView != null)mDeleteView.setVisibility(View.INVISIBLE);

            if (mListener != null) {
                mListener.onDragStop();
            }
        }
    }

    /**
     * 拖拽释放
     */
    @Override
    public void onDropCompleted(View src, View target) {
        // Matching ids pick swap or delete. For example, dragging position 2 onto position 5 gives
        // onItemsChanged(2, 5) and then swapItems(2, 5); the listener always hears before the
        // adapter changes.
        if (mDeleteView == null || target.getId() != mDeleteView.getId()) {
            int size = getPositionForView(src);
            int end = getPositionForView(target);
            if (mListener != null) {
                mListener.onItemsChanged(size, end);
            }
            ((DragableGridViewAdapter) getAdapter()).swapItems(size, end);
        } else {
            // A drop on the delete zone reports the source position and view id, then removes that
            // position from the adapter.
            int size = this.getPositionForView(src);
            if (mListener != null) {
                mListener.onItemDeleted(size, src.getId());
            }
            ((DragableGridViewAdapter) getAdapter()).remove(size);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        boolean retValue = false;
        if ((mDragController != null) && mLongClickStartsDrag) {
            // Outside touch mode, it logs and returns false, leaving the long click unconsumed.
            if (!v.isInTouchMode()) {
                Log.e("XX", "isInTouchMode returned false. Try touching the view again.");
            } else {
                retValue = startDrag(v);
            }
        }
        return retValue;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean retValue = false;
        final int action = event.getAction();
        if (!mLongClickStartsDrag) {
            // Only used when long click is not the trigger; returning true consumes the down
            // event.
            if ((mDragController != null) && (action == MotionEvent.ACTION_DOWN)) {
                retValue = startDrag(v);
            }
        }
        return retValue;
    }

    @Override
    public void onClick(View view) {
        if (mListener != null && view != null) {
            // getPositionForView gives the adapter position of the item containing the clicked
            // view.
            mListener.onItemClick(view, getPositionForView(view), view.getId());
        }
    }

    /**
     * The callbacks fire from onDragStart, onDragEnd, onDropCompleted and onClick; the item-change
     * callbacks run before the adapter is modified.
     */
    public interface DynGridViewListener {
        //当拖拽开始的时候调用的方法
        void onDragStart();

        //当拖拽停止的时候调用的方法
        void onDragStop();

        //改变一个item
        void onItemsChanged(int oldPosition, int newPosition);

        //删除一个item
        void onItemDeleted(int position, int id);

        //点击一个Item
        void onItemClick(View v, int position, int id);
    }
}
