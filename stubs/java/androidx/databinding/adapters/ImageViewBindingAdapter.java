/* Stand-in for the androidx.databinding adapters' ImageViewBindingAdapter (databinding-adapters is
 * not served on Maven Central): android:src bound to a Drawable. */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
