/* Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif, served but it decodes through a native
 * library, which can't load on the JVM/Robolectric): an ImageView that shows a GIF resource (android:src or
 * setImageResource) as the stand-in GifDrawable; any other resource is shown as ImageView shows it. */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Only android:src is read here; the library's GifImageView also shows a GIF
            // android:background as a GifDrawable.
            int src = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
            if (src != 0 && isGif(src)) {
                setImageDrawable(new GifDrawable(getResources(), src));
            }
        }
    }

    @Override
    public void setImageResource(int resId) {
        if (resId != 0 && isGif(resId)) {
            setImageDrawable(new GifDrawable(getResources(), resId));
        } else {
            super.setImageResource(resId);
        }
    }

    private boolean isGif(int resId) {
        TypedValue value = new TypedValue();
        getResources().getValue(resId, value, true);
        // Decides by the .gif file name, where the library instead tries to decode the resource as
        // a GIF.
        return value.string != null && value.string.toString().toLowerCase().endsWith(".gif");
    }
}
