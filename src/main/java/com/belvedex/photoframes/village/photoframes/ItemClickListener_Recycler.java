/*
 * Every touch over an item is fed into a GestureDetector. A tap that the detector confirms during
 * interception calls ItemClick, and a long press that the detector finds calls ItemLongClick; each
 * call gets the child under the finger and its adapter position. The listener never intercepts, so
 * scrolling and the items' own listeners keep working.
 */
package com.belvedex.photoframes.village.photoframes;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

// Reports a tap or a long press on a RecyclerView item with the item's view and adapter position.
public class ItemClickListener_Recycler implements RecyclerView.OnItemTouchListener {

    public interface OnItemClikListner {
        void ItemClick(View view, int position);

        void ItemLongClick(View view, int position);
    }

    private final OnItemClikListner listener;
    private final GestureDetector detector;

    public ItemClickListener_Recycler(Context context, final RecyclerView recyclerView, OnItemClikListner listener) {
        this.listener = listener;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here makes detector.onTouchEvent return true on a tap's up event,
                // which is the test in onInterceptTouchEvent.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The child is looked up again at the press point, so a long press over empty
                // space reports nothing.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // getChildAdapterPosition can give RecyclerView.NO_POSITION (-1), for example
                    // for an item being removed, so listeners should allow for it.
                    listener.ItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // false lets the item's own click listener see the touch as well.
        if (child != null && detector.onTouchEvent(e)) {
            listener.ItemClick(child, rv.getChildAdapterPosition(child));
        }
        return false;
    }

    /**
     * Because interception always returns false, RecyclerView sends no events here.
     */
    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
