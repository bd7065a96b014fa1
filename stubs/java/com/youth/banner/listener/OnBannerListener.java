/* Stand-in for banner 1.4's OnBannerListener (com.youth.banner, not served on Maven Central):
 * called by the stand-in Banner when a page is clicked, with the page's index in the image list. */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
