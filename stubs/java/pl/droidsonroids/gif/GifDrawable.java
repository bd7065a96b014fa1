/* Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif, served but it decodes through a native
 * library, which can't load on the JVM/Robolectric): the first frame of the GIF as a bitmap drawable (decoded by
 * BitmapFactory); start/stop/reset only switch the running state, there is no frame animation. */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable {
    private boolean running = true;

    public GifDrawable(Resources res, int id) {
        // An image that BitmapFactory can't decode gives an empty drawable here, where the library
        // constructor throws IOException instead.
        super(res, BitmapFactory.decodeResource(res, id));
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    /** Back to the first frame and running again. */
    public void reset() {
        running = true;
    }

    public boolean isRunning() {
        return running;
    }
}
