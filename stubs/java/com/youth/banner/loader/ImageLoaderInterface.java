/* Stand-in for banner 1.4's ImageLoaderInterface (com.youth.banner, not served on Maven Central):
 * creates the view of one banner page and shows an image path/object in it. */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
