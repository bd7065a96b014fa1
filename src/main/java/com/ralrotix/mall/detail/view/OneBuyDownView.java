/*
 * Subclasses TbActDownView without adding state or logic: both constructors pass straight to the
 * parent, and the only change is that getViewLayout returns the one_buy_down_view layout resource.
 */
package com.ralrotix.mall.detail.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.mall.R;

public class OneBuyDownView extends TbActDownView {
    public OneBuyDownView(@NonNull Context context) {
        super(context);
    }

    public OneBuyDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.one_buy_down_view;
    }
}
