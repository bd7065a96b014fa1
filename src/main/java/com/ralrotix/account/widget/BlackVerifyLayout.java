/*
 * Shows a four-box verification code entry: a cursorless EditText holds the real text, and each
 * change is mirrored into four TextViews plus matching divider views, which are marked selected
 * for filled positions. The text watcher set up in init passes every change to handleInputCodeText
 * and then hands the full string to the listener. resetToEmpty clears the EditText, so the boxes
 * update through that same watcher. resetInputText clears the boxes directly and leaves the
 * EditText text alone.
 */
package com.ralrotix.account.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.socks.library.KLog;
import com.ralrotix.account.R;

public class BlackVerifyLayout extends FrameLayout {

    /**
     * Public, so callers can read or set the text directly; any change made this way still runs
     * through the watcher and updates the boxes.
     */
    public EditText inputView;

    /**
     * Entry i shows character i of the text; init fills the entries in the order tv_one to
     * tv_four.
     */
    private TextView[] inputText;

    private View[] dividerViews;
    private OnInputListener listener;

    public OnInputListener getListener() {
        return listener;
    }

    public void setListener(OnInputListener listener) {
        this.listener = listener;
    }

    public BlackVerifyLayout(@NonNull Context context) {
        this(context, null);
    }

    public BlackVerifyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlackVerifyLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Both arrays hold four entries to match the four box ids, and the length check in
        // handleInputCodeText uses inputText.length.
        inputText = new TextView[4];
        dividerViews = new View[4];
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as the root attaches the layout here, so the returned view is this
        // layout and the lookups below search its new children.
        View view = inflater.inflate(R.layout.layout_black_verify, this);
        inputText[0] = view.findViewById(R.id.tv_one);
        inputText[1] = view.findViewById(R.id.tv_two);
        inputText[2] = view.findViewById(R.id.tv_third);
        inputText[3] = view.findViewById(R.id.tv_four);
        dividerViews[0] = view.findViewById(R.id.view_one);
        dividerViews[1] = view.findViewById(R.id.view_two);
        dividerViews[2] = view.findViewById(R.id.view_third);
        dividerViews[3] = view.findViewById(R.id.view_four);
        inputView = view.findViewById(R.id.et_phone_number);
        // With the cursor hidden, the boxes are the only visible sign of what has been typed.
        inputView.setCursorVisible(false);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                KLog.i(count);
                // count is the number of characters just inserted; any positive value means typing
                // or pasting, and zero is treated as a deletion.
                handleInputCodeText(s, count);
                if (listener != null) {
                    // The listener gets the whole text on every change, deletions included, so it
                    // can decide for itself when the code is complete, for example at four
                    // characters.
                    listener.verifyCodeText(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 重新设置为空
     */
    public void resetToEmpty() {
        inputView.setText(null);
    }


    /**
     * 重置输入框
     */
    public void resetInputText() {
        // Clears all four boxes and their dividers, but the EditText keeps its text.
        for (int i = 0; i < 4; i++) {
            inputText[i].setText("");
            dividerViews[i].setSelected(false);
        }
    }


    /**
     * 具体处理输入的验证码 { 保证几个输入框的UI一致}
     */
    private void handleInputCodeText(@NonNull CharSequence charSequence, int textLength) {
        try {
            if (charSequence.length() < 0) {
                return;
            }
            // Text longer than the four boxes leaves every box unchanged.
            if (charSequence.length() <= inputText.length) {

                if (textLength >= 1) {
                    // On each insert every box up to the current length is
                    // rewritten, so boxes stay in step with the text.
                    for (int i = 0; i < charSequence.length(); i++) {
                        inputText[i].setText(charSequence.charAt(i) + "");
                        dividerViews[i].setSelected(true);
                    }
                } else {
                    // Example: deleting from "123" to "12" gives a count of 0 and a length of 2,
                    // so the third box is cleared and its divider deselected.
                    inputText[charSequence.length()].setText("");
                    dividerViews[charSequence.length()].setSelected(false);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 这里用了一个接口来回调
     */
    public interface OnInputListener {
        void verifyCodeText(String text);
    }

}
