/* Stand-in for banner 1.4's ImageLoader (com.youth.banner, not served on Maven Central): base class
 * for an app's image loader (e.g. a Glide one); pages are plain ImageViews, subclasses implement
 * displayImage. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
