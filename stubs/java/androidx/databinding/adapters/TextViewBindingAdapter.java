/* Stand-in for the androidx.databinding adapters' TextViewBindingAdapter (databinding-adapters is
 * not served on Maven Central): sets a TextView's text only when the characters differ, so a
 * rebind does not reset the cursor or re-run text watchers for the same text. */
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        if (text == current) {
            return;
        }
        if (text == null) {
            if (current == null || current.length() == 0) {
                return;
            }
        } else if (text instanceof Spanned) {
            // Styled text counts as changed unless it equals the current text, spans included.
            if (text.equals(current)) {
                return;
            }
        } else if (TextUtils.equals(text, current)) {
            return;
        }
        view.setText(text);
    }
}
