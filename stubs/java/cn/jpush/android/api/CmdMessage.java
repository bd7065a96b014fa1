/* Stand-in for the JPush SDK's CmdMessage (not served on Maven Central): result of an SDK command; the project only logs it, so it carries nothing. */
package cn.jpush.android.api;

public class CmdMessage {
}
