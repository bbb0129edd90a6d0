package com.dortetix.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目间距；type 10018 为纵向列表（只加在条目下方），其它类型四周都加
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int type;
    private int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == 10018) {
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(space, space, space, space);
        }
    }
}
