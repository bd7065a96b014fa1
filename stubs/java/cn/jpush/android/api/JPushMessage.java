/* Stand-in for the JPush SDK's JPushMessage (not served on Maven Central): result of a tag/alias/mobile-number operation; the project only passes it on, so it carries nothing. */
package cn.jpush.android.api;

public class JPushMessage {
}
