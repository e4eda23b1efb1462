package com.norvilix.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space below each item of a vertical list, given in dp; every list type (10018 is the goods
 * list) gets the same spacing.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacePx;

    public SpaceItemDecoration(Context context, int listType, int spaceDp) {
        this.spacePx = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, spacePx);
    }
}
