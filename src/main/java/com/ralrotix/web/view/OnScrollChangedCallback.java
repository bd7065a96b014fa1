package com.ralrotix.web.view;

/**
 * Vertical scroll of a web page.
 */
public interface OnScrollChangedCallback {
    /**
     * @param dy the page's scroll position from the top, in px
     */
    void onScroll(int dy);
}
