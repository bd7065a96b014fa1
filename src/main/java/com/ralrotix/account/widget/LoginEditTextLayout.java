/*
 * One input field that switches between a phone number mode and a verification code mode. Number
 * mode allows 11 characters and shows a delete icon and an underline. Code mode allows 4
 * characters and shows four mirrored boxes with a tip. isInputVerifyCode selects which branch the
 * watcher takes and which listener method receives the text. init ends in number mode; switching
 * with either show method leaves the existing text and boxes as they are, and resetToEmpty and
 * resetInputText clear them.
 */
package com.ralrotix.account.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.socks.library.KLog;
import com.ralrotix.account.R;

public class LoginEditTextLayout extends FrameLayout {

    private TextView tipText;

    private ImageView ivDelete;

    /**
     * The single EditText serves both modes; only its filters and the views around it change.
     */
    private EditText inputView;

    private TextView[] inputText;

    private View[] dividerViews;

    private View dividerView;

    private View markView;

    private LinearLayout llEditTextInputCodeLayout;

    /**
     * false means phone number mode and true means code mode; only the two show methods set it.
     */
    private boolean isInputVerifyCode;

    private OnInputListener listener;

    public OnInputListener getListener() {
        return listener;
    }

    public void setListener(OnInputListener listener) {
        this.listener = listener;
    }

    public LoginEditTextLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public LoginEditTextLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginEditTextLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        inputText = new TextView[4];
        dividerViews = new View[4];
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.login_edit_text_layout, this);
        ivDelete = view.findViewById(R.id.iv_delete);
        inputText[0] = view.findViewById(R.id.tv_one);
        inputText[1] = view.findViewById(R.id.tv_two);
        inputText[2] = view.findViewById(R.id.tv_third);
        inputText[3] = view.findViewById(R.id.tv_four);
        dividerViews[0] = view.findViewById(R.id.view_one);
        dividerViews[1] = view.findViewById(R.id.view_two);
        dividerViews[2] = view.findViewById(R.id.view_third);
        dividerViews[3] = view.findViewById(R.id.view_four);
        llEditTextInputCodeLayout = view.findViewById(R.id.ll_input);
        dividerView = view.findViewById(R.id.view_divider);
        markView = view.findViewById(R.id.view_mark);
        tipText = view.findViewById(R.id.tv_tip);
        inputView = view.findViewById(R.id.et_phone_number);
        ivDelete.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which hides this icon in number mode and
                // passes "" to the listener.
                inputView.setText(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isInputVerifyCode) {
                    // Example: in number mode with "138", the icon is visible and the divider
                    // selected; after everything is deleted the length is 0, so the icon hides and
                    // the divider is deselected.
                    ivDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                    dividerView.setSelected(s.length() > 0);
                    if (listener != null) {
                        listener.phoneNumberText(s.toString());
                    }
                } else {
                    // The tip is shown only while the code is empty.
                    tipText.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
                    KLog.i(count);
                    handleInputCodeText(s, count);
                    if (listener != null) {
                        listener.verifyCodeText(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The view starts in phone number mode.
        showInputNumberLayout();
    }

    public void showInputNumberLayout() {
        // setFilters replaces all existing filters; a LengthFilter only limits new input and does
        // not shorten text that is already there.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        isInputVerifyCode = false;
        llEditTextInputCodeLayout.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);
        dividerView.setVisibility(View.VISIBLE);
        markView.setVisibility(View.GONE);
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
        // Clears all four boxes and dividers but leaves the EditText text as it is.
        for (int i = 0; i < 4; i++) {
            inputText[i].setText("");
            dividerViews[i].setSelected(false);
        }
        // The tip comes back because every box is now empty.
        tipText.setVisibility(View.VISIBLE);
    }


    /**
     * 具体处理输入的验证码 { 保证几个输入框的UI一致}
     */
    private void handleInputCodeText(@NonNull CharSequence charSequence, int textLength) {
        try {


            // count >= 1 means characters were typed or pasted, so every box up to the current
            // length is refilled. A count of zero, such as a clear, is treated as a
            // deletion.
            if (textLength >= 1) {
                // Example: pasting "12" into an empty field gives a count of 2, so boxes 0 and 1
                // get "1" and "2" and their dividers are selected; the length filter of 4 keeps
                // the index within the four boxes.
                for (int i = 0; i < charSequence.length(); i++) {
                    inputText[i].setText(charSequence.charAt(i) + "");
                    dividerViews[i].setSelected(true);
                }
            } else {
                // The box at the new length is the one just vacated: going from "123" to "12"
                // clears box 2.
                inputText[charSequence.length()].setText("");
                dividerViews[charSequence.length()].setSelected(false);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showVerifyCodeLayout() {
        // The limit of 4 matches the four boxes that handleInputCodeText fills.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        isInputVerifyCode = true;
        // The delete icon is hidden even if text remains from number mode.
        ivDelete.setVisibility(View.GONE);
        markView.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.GONE);
        llEditTextInputCodeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 这里用了一个接口来回调
     */
    public interface OnInputListener {
        /**
         * Called only in code mode, with the full text on every change.
         */
        void verifyCodeText(String text);

        /**
         * Called only in number mode, with the full text on every change, including after the
         * delete icon clears it.
         */
        void phoneNumberText(String text);
    }

}
