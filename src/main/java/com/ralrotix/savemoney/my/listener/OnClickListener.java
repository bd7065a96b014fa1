/*
 * Callback contract with three actions, and only gotoGetMoney also receives a View.
 */
package com.ralrotix.savemoney.my.listener;

import android.view.View;

public interface OnClickListener {
    void gotoLoginClick();
    void gotoOpenMember();
    void gotoGetMoney(View view);
}
