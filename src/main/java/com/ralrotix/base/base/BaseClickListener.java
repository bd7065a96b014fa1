/*
 * Two-method callback through which dialogs and floating ad views report back to the page that
 * opened them.
 */
package com.ralrotix.base.base;

/**
 * Callback of dialogs and floating views. Dialogs report their close button through pageShow and
 * their main action through pageClick.
 */
public interface BaseClickListener {
    void pageShow();

    void pageClick();
}
