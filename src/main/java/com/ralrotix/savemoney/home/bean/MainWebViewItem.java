/*
 * Carries a URL, a parent Activity and a RecyclerView view pool for a web-view entry, and reports
 * main_webview_item as its layout type. It matches the classify and html web-view items except for
 * that layout.
 */
package com.ralrotix.savemoney.home.bean;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;

public class MainWebViewItem implements MultiTypeAsyncAdapter.IItem {
    /**
     * Only stored; a RecycledViewPool can be shared between RecyclerViews so their view holders
     * are reused.
     */
    public RecyclerView.RecycledViewPool viewPool;
    public String url;
    public Activity parent;

    @Override
    public int getType() {
        return R.layout.main_webview_item;
    }

    @Override
    public int getVariableId() {
        return 1;
    }

    public RecyclerView.RecycledViewPool getViewPool() {
        return viewPool;
    }

    public void setViewPool(RecyclerView.RecycledViewPool viewPool) {
        this.viewPool = viewPool;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Activity getParent() {
        return parent;
    }

    public void setParent(Activity parent) {
        this.parent = parent;
    }
}
