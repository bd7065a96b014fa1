/* Stand-in for the JPush SDK's CustomMessage (not served on Maven Central): a pass-through (custom) push message, as public fields. */
package cn.jpush.android.api;

/**
 * The real CustomMessage carries more fields, such as contentType; this stub keeps only these
 * four.
 */
public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    /** The extras as a JSON object string. */
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
