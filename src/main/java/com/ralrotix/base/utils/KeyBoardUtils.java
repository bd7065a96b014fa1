/*
 * Hides or shows the soft keyboard through InputMethodManager; hiding uses the view's window
 * token, while showing focuses the view after a short delay.
 */
package com.ralrotix.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * @Name KeyBoardUtils
 * @Description 软键盘工具类
 */
public class KeyBoardUtils {

    /**
     * 隐藏软键盘
     */
    public static void hideKeyBoard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A view that is not attached has no window token, and then nothing is hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 弹出软键盘
     * Delayed a little, because callers use it while the page is still being created and the
     * window has no focus yet.
     */
    public static void showKeyBoard(final Activity activity, final View view) {
        if (activity == null || view == null) {
            return;
        }
        // The task runs 200ms later on the view's message queue, so the calling code finishes
        // creating the page first.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Focus is requested right before showSoftInput because the keyboard is shown only
                // for a focused view.
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 200);
    }
}
