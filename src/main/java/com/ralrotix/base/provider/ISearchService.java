/*
 * Declares an ARouter-provided service with two hooks that take no arguments and return nothing.
 */
package com.ralrotix.base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISearchService extends IProvider {
    void startAutoService();
    void handAutoEvent();
}
