/* Stand-in for the GDT SDK's bound ad data (not served on Maven Central): what NativeExpressADView.getBoundData() returns. */
package com.qq.e.comm.pi;

/**
 * Declares only the pattern type; the SDK's AdData also carries the title, description and other
 * ad fields.
 */
public interface AdData {
    /** The ad's layout pattern; 2 means a video ad. */
    int getAdPatternType();
}
