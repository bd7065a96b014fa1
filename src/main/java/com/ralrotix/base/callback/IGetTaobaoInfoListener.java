/*
 * Single success callback; there is no failure method to implement.
 */
package com.ralrotix.base.callback;

import com.ralrotix.base.bean.TaobaoUser;

/**
 * Receives the Taobao user after a Taobao login.
 */
public interface IGetTaobaoInfoListener {
    void onSuccess(TaobaoUser user);
}
