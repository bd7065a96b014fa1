/*
 * Subclasses the material TabLayout without adding any behaviour, only forwarding the three
 * standard constructors so layouts can refer to this class.
 */
package com.ralrotix.base.widge.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页/分类的TabLayout；Tab、OnTabSelectedListener 及各方法都沿用 material TabLayout
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
