/*
 * Spaces a search-result RecyclerView by looking up each row's layout type in a separate layout
 * list instead of going by position alone. Vertical mall rows keep zero offsets. Regular and level
 * mall rows are spaced as a two-column grid by the parity of their position. Similar mall rows are
 * spaced as a grid that starts after all mall rows before them, which countMallItemsBefore counts.
 * Only rows that have an entry in the layout list are spaced.
 */
package com.ralrotix.bussiness.decorate;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.bussiness.R;

import java.util.List;

public class SearchResultItemDecoration extends RecyclerView.ItemDecoration {
    private int listColumn;

    /**
     * Replaces the layout list and resets the running count. Entries are read by adapter position,
     * so index i must describe adapter item i.
     */
    public void setLayoutData(List<MultiTypeAsyncAdapter.IItem> layoutData) {
        this.layoutData = layoutData;
        count = 0;
    }

    private List<MultiTypeAsyncAdapter.IItem> layoutData;

    public int getListColumn() {
        return listColumn;
    }

    public void setListColumn(int listColumn) {
        this.listColumn = listColumn;
    }

    /**
     * Number of full-width vertical and regular mall items before the current position; it is
     * recomputed from layoutData before each similar item is placed.
     */
    private int count;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Skips an absent or empty layout list and any position outside it, including
        // RecyclerView.NO_POSITION (-1) for a view with no adapter position.
        if (position < parent.getAdapter().getItemCount() && layoutData != null && layoutData.size() > 0 && position < layoutData.size() && !(position < 0)) {
            int padding = parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_padding_6);
            int padding_2 = parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_padding_5);
            int padding_3 = parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_padding_1);

            MultiTypeAsyncAdapter.IItem layoutItem = layoutData.get(position);
            if (layoutItem == null) {
                return;
            }

            // Vertical mall rows keep zero offsets and only raise the running count.
            if (layoutItem.getType() == R.layout.search_vertical_mall_item_layout || layoutItem.getType() == R.layout.vertical_mall_item_two_layout) {
                count++;
                return;
            }

            if (layoutItem.getType() == R.layout.mall_item_layout || layoutItem.getType() == R.layout.level_mall_item_layout) {
                // The raw position decides the column: position 3 is odd, so it gets half of
                // padding_2 on its left and full padding on its right.
                if (position % 2 == 0) {
                    outRect.left = padding;
                    outRect.right = padding_2 / 2;
                } else {
                    outRect.left = padding_2 / 2;
                    outRect.right = padding;
                }
                outRect.bottom = padding_2;
                count++;
            } else if (layoutItem.getType() == R.layout.similar_mall_item_layout || layoutItem.getType() == R.layout.level_mall_item_layout) {
                // Example: with mall rows at 0 to 4 and some other row at 5, similar rows start at
                // 6. Position 6 gives (6 - 5 - 1) % 2 == 0, the left column, and position 7 gives
                // 1, the right column.
                count = countMallItemsBefore(position);
                if ((position - count - 1) % 2 == 0) {
                    outRect.left = padding;
                    outRect.right = padding_2 / 2;
                } else {
                    outRect.left = padding_2 / 2;
                    outRect.right = padding;
                }
                outRect.bottom = padding_2;

            } else {
                // Any other row type gets full padding on both sides and no bottom gap.
                outRect.left = padding;
                outRect.right = padding;
            }

        }
    }

    /**
     * Counts the entries before position whose type is any of the four mall layouts, skipping null
     * entries; position 0 gives 0. It rescans from the start on each call, so the cost grows with
     * the position.
     */
    private int countMallItemsBefore(int position) {
        int n = 0;
        for (int i = 0; i < position; i++) {
            MultiTypeAsyncAdapter.IItem item = layoutData.get(i);
            if (item == null) {
                continue;
            }
            int type = item.getType();
            if (type == R.layout.search_vertical_mall_item_layout || type == R.layout.vertical_mall_item_two_layout
                    || type == R.layout.mall_item_layout || type == R.layout.level_mall_item_layout) {
                n++;
            }
        }
        return n;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }

}
