/*
 * Computes item offsets for a RecyclerView list that may open with one or two leading rows before
 * the product items, laid out in one or two columns. The type constant given at construction sets
 * how many leading rows come before the product grid. listColumn picks between side gaps for a
 * two-column grid and vertical gaps only for a single column. Leading rows never get side offsets,
 * so they keep the full width.
 */
package com.ralrotix.bussiness.decorate;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.bussiness.R;

public class ClassifyItemDecorationTwo extends RecyclerView.ItemDecoration {

    //商品
    public static final int ONLY_PRODUCT = 0;

    //分类,webview,商品
    public static final int CATEGORY_WEBVIEW_PRODUCT = 1;

    //分类，商品
    public static final int CATEGORY_PRODUCT = 2;

    //webview,商品
    public static final int WEBVIEW_PRODUCT = 3;
    /**
     * One of the four constants above; any other value matches no branch and leaves every offset
     * at zero.
     */
    private int type;
    /**
     * Defaults to two columns; only 1 and 2 produce offsets, and any other count leaves items
     * unspaced.
     */
    private int listColumn = 2;

    public ClassifyItemDecorationTwo(int type) {
        this.type = type;
    }

    public ClassifyItemDecorationTwo(int type, int listColumn) {
        this.type = type;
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

            if (listColumn == 2) {

                //分类，webview,商品之间使用
                if (type == CATEGORY_WEBVIEW_PRODUCT) {
                    // Both leading rows keep zero offsets.
                    if (position == 0 || position == 1) {
                        return;
                    }

                    // The grid starts after the two leading rows, so the column comes from
                    // position - 2. For example, position 5 gives 3 % 2 == 1, a right-column item
                    // with full padding on the right and half of padding_2 on its inner left.
                    if ((position - 2) % 2 == 0) {
                        outRect.left = padding;
                        outRect.right = padding_2 / 2;
                    } else {
                        outRect.left = padding_2 / 2;
                        outRect.right = padding;
                    }
                    outRect.bottom = padding_2;
                }

                //分类，商品之间使用，或者webview,商品之间使用
                if (type == CATEGORY_PRODUCT || type == WEBVIEW_PRODUCT) {
                    // The single leading row gets only a bottom gap that separates it from the
                    // products.
                    if (position == 0) {
                        outRect.bottom = padding_2;
                        return;
                    }

                    // One leading row shifts the grid by one: position 1 gives 0 and lands in the
                    // left column, and position 2 lands in the right.
                    if ((position - 1) % 2 == 0) {
                        outRect.left = padding;
                        outRect.right = padding_2 / 2;
                    } else {
                        outRect.left = padding_2 / 2;
                        outRect.right = padding;
                    }
                    outRect.bottom = padding_2;
                }

                if (type == ONLY_PRODUCT) {
                    if (position % 2 == 0) {
                        outRect.left = padding;
                        outRect.right = padding_2 / 2;
                    } else {
                        outRect.left = padding_2 / 2;
                        outRect.right = padding;
                    }
                    // Unlike the cases with leading rows, this case spaces rows with a top gap
                    // instead of a bottom gap.
                    outRect.top = padding_2;
                }

            } else if (listColumn == 1) {
                //分类，webview,商品之间使用
                if (type == CATEGORY_WEBVIEW_PRODUCT) {
                    // In one column the two leading rows get only a top gap, and the products
                    // after them get a small bottom gap.
                    if (position == 0 || position == 1) {
                        outRect.top = padding_2;
                        return;
                    }
                    outRect.bottom = padding_3;
                }

                //分类，商品之间使用，或者webview,商品之间使用
                if (type == CATEGORY_PRODUCT || type == WEBVIEW_PRODUCT) {
                    // The leading row gets the larger bottom gap; each product after it gets
                    // padding_3 below it.
                    if (position == 0) {
                        outRect.bottom = padding_2;
                        return;
                    }
                    outRect.bottom = padding_3;
                }

                // The first product gets the larger top gap, and each later one gets the small
                // padding_3 gap.
                if (type == ONLY_PRODUCT) {
                    if (position == 0) {
                        outRect.top = padding_2;
                    } else {
                        outRect.top = padding_3;
                    }
                }
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

}
