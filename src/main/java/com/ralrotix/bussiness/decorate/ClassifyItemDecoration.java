/*
 * Spaces the items of a RecyclerView as a two-column grid by setting offsets for each item. A
 * column count of 1 leaves every offset at the zero set by the superclass. Otherwise even adapter
 * positions get the full padding on their left and half of it on their right, odd positions the
 * reverse, and every spaced item gets a bottom gap.
 */
package com.ralrotix.bussiness.decorate;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.bussiness.R;

public class ClassifyItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Only the value 1 changes the behaviour; any other value, including the default 0, gets the
     * two-column spacing.
     */
    private int listColumn;

    public int getListColumn() {
        return listColumn;
    }

    public void setListColumn(int listColumn) {
        this.listColumn = listColumn;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);

        if (position < parent.getAdapter().getItemCount()) {
            int padding = parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_padding_6);
            int padding_2 = parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_padding_5);
            int padding_3 = parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_padding_1);

            if (listColumn == 1) {
                return;
            }
            // Example: position 4 gives 4 % 2 == 0, so it is a left-column item with full padding
            // on its outer left edge and half on its inner right edge.
            if (position % 2 == 0) {
                outRect.left = padding;
                outRect.right = padding / 2;
            } else {
                outRect.left = padding / 2;
                outRect.right = padding;
            }
            outRect.bottom = padding_2;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }

}
