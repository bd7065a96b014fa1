/*
 * Spaces RecyclerView items vertically: each item gets a bottom gap of the dimen_10 resource, and
 * the last item a fixed 102 dp gap instead.
 */
package com.ralrotix.savemoney.my.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.savemoney.R;

/**
 * 自定义RecyclerView的条目间距，最后一项底部留出更大空白
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int left = view.getResources().getDimensionPixelOffset(R.dimen.dimen_10);
        // Example: with five items, position 4 gets 102 dp and positions 0 to 3 get dimen_10.
        if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = ViewUtil.dp2px(102);
        } else {
            outRect.bottom = left;
        }
    }
}
