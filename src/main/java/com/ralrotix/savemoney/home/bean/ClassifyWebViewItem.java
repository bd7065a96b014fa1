/*
 * Carries what a web-view list entry needs: a URL, a parent Activity and a RecyclerView view pool.
 * It reports classify_webview_item as its layout type. The fields are public and also have
 * accessors, so both paths read and write the same values.
 */
package com.ralrotix.savemoney.home.bean;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;

public class ClassifyWebViewItem implements MultiTypeAsyncAdapter.IItem {
    /**
     * Only stored here; RecyclerView can share one pool between lists so their view holders are
     * reused.
     */
    public RecyclerView.RecycledViewPool viewPool;
    public String url;
    public Activity parent;
    @Override
    public int getType() {
        return R.layout.classify_webview_item;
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
