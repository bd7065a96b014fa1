/*
 * Base dialog that records the hosting activity and an optional click listener for subclasses. The
 * activity is found by unwrapping the context chain, so a dialog built from a themed wrapper
 * around an activity still gets it.
 */
package com.ralrotix.base.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ralrotix.base.R;

/**
 * Base of the app's plain dialogs. mActivity is the activity behind the given context, or null
 * when the context is not an activity.
 */
public class BaseDialog extends Dialog {

    protected Activity mActivity;
    protected BaseClickListener listener;

    /**
     * Uses SdhBaseDelayDialog: no title, transparent window, dimmed background; the layout draws
     * its own card.
     */
    public BaseDialog(@NonNull Context context) {
        this(context, R.style.SdhBaseDelayDialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mActivity = findActivity(context);
    }

    /**
     * Follows getBaseContext until it meets an Activity; an application context ends the walk with
     * null, because its base context is not a ContextWrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setListener(BaseClickListener listener) {
        this.listener = listener;
    }

    /**
     * Hands extra data to the dialog; subclasses read what they need from it.
     */
    public void setBundle(Bundle bundle) {
    }

    /**
     * 是否可以通过返回键和点击外部关闭
     */
    protected void setAllCancel(boolean cancel) {
        // Both are set together so the back key and a touch outside always behave the same.
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
    }
}
