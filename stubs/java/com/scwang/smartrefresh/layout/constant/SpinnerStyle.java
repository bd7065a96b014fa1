/* Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (library not served on Maven Central):
 * how the stand-in SmartRefreshLayout places a header/footer while the content is pulled.
 * Translate: the header moves with the content; FixedBehind: the header stays put behind it. */
package com.scwang.smartrefresh.layout.constant;

/**
 * Lacks the library's Scale, FixedFront and MatchLayout styles.
 */
public enum SpinnerStyle {
    Translate,
    FixedBehind
}
