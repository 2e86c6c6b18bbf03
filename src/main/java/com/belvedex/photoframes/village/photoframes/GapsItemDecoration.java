package com.belvedex.photoframes.village.photoframes;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GapsItemDecoration extends RecyclerView.ItemDecoration {

    int GapsItemDecoration_space;

    public GapsItemDecoration(int GapsItemDecoration_space) {
        this.GapsItemDecoration_space = GapsItemDecoration_space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Apply space as a margin to all items in the grid layout
        outRect.left = GapsItemDecoration_space;
        outRect.right = GapsItemDecoration_space;
        outRect.bottom = GapsItemDecoration_space;
        outRect.top = GapsItemDecoration_space;
    }
}
