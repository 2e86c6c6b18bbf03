/*
 * Adds the same pixel gap on all four sides of every RecyclerView item.
 */
package com.belvedex.photoframes.village.photoframes;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GapsItemDecoration extends RecyclerView.ItemDecoration {

    int space;

    public GapsItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Apply space as a margin to all items in the grid layout
        outRect.left = space;
        // Neighboring items each add their own margin, so the gap between two items is twice the
        // space: a space of 3 px gives 6 px between items but 3 px at the edges.
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = space;
    }
}
