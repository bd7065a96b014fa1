package com.ralrotix.savemoney.classification.listener;

import android.view.View;

import com.socks.library.KLog;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.savemoney.classification.bean.CategoryGridItem;
import com.ralrotix.savemoney.classification.bean.CategoryLeftItem;

/**
 * Holds click callbacks for the category screen, shared through a single lazily built instance.
 */
public class ClickHandlers {

    public static ClickHandlers get() {
        return ClickHandlers.Instance.mIns;
    }

    public void handleGridClick(View view, CategoryGridItem item) {
        KLog.i(item.getName());
        // Other screens get grid clicks by observing this bus key, so the key string must match on
        // both sides.
        LiveDataBus.get().with("sub_category_icon_click").setValue(item);
    }

    public void handleLeftItemClick(View view, CategoryLeftItem item) {
        KLog.i(item.getName());
    }

    /**
     * The holder class is loaded on first get(), which creates the instance lazily and
     * thread-safely through class initialization.
     */
    private static final class Instance {
        private static ClickHandlers mIns = new ClickHandlers();
    }
}
