/*
 * Gives every RecyclerView item side and bottom offsets: the full padding goes on the left of
 * items whose position is a multiple of four and on the right of all other items.
 */
package com.ralrotix.bussiness.decorate;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.bussiness.R;

public class ThirdClassifyItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);

        if (position < parent.getAdapter().getItemCount()) {
            int padding = parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_padding_6);
            int padding_2 = parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_padding_5);

            // Example: positions 0, 4 and 8 get padding on the left and a quarter of padding_2 on
            // the right; positions 1, 2 and 3 get a quarter of padding_2 on the left and padding
            // on the right.
            if (position % 4 == 0) {
                outRect.left = padding;
                outRect.right = padding_2 / 4;
            } else {
                outRect.left = padding_2 / 4;
                outRect.right = padding;
            }
            // Every item in range gets padding_2 below it, which spaces the rows apart.
            outRect.bottom = padding_2;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }

}
