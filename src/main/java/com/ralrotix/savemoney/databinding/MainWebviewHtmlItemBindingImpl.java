/*
 * Binds a WebViewHtmlItem to the main_webview_html_item views by passing the item's url, parent
 * activity and view pool to BindingAdapter.setHtmlInternalWebView on the root layout. mDirtyFlags
 * records what changed: setItem sets bit 0x1, invalidateAll sets bit 0x2, and both request a
 * rebind. executeBindings takes and clears the bits under the object lock. It reapplies the
 * adapter when either bit is set.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.savemoney.R;

public class MainWebviewHtmlItemBindingImpl extends MainWebviewHtmlItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 of the view array is the view with id web_view and slot 0 is the root, so
        // mapBindings is sized for 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
    }

    public MainWebviewHtmlItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MainWebviewHtmlItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and becomes webViewRt. The local field count is 0 because no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (com.ralrotix.web.view.X5WebView) bindings[1]
            , (com.ralrotix.savemoney.home.view.AiRelativeLayout) bindings[0]
            );
        this.webViewRt.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass pushes the current item to the adapter, even while
        // it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item variable. Any other id returns false, so a caller can tell that the
        // variable is not part of this layout.
        if (1 == variableId) {
            setItem((com.ralrotix.savemoney.home.bean.WebViewHtmlItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.home.bean.WebViewHtmlItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, then schedules the rebind that will read the new item.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotix.savemoney.home.bean.WebViewHtmlItem item = mItem;
        androidx.recyclerview.widget.RecyclerView.RecycledViewPool viewPool = null;
        android.app.Activity parent = null;
        java.lang.String url = null;

        // Mask 0x3 covers both the item bit and the full-rebind bit. With a null item, url, parent
        // and viewPool all stay null and are still passed to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.parent
                    parent = item.getParent();
                    // read item.viewPool
                    viewPool = item.getViewPool();
                    // read item.url
                    url = item.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralrotix.savemoney.home.adapter.BindingAdapter.setHtmlInternalWebView(this.webViewRt, url, parent, viewPool);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
