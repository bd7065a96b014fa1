/* Stand-in for the GDT SDK's ADSize (not served on Maven Central): requested template size in dp; AUTO_HEIGHT lets the height wrap the content. */
package com.qq.e.ads.nativ;

public class ADSize {
    /**
     * The SDK also defines FULL_WIDTH for a full-width ad, absent here; NativeExpressADView turns
     * any negative width into MATCH_PARENT.
     */
    public static final int AUTO_HEIGHT = -2;

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
