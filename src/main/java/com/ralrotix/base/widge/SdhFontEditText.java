/*
 * Edit text that shows its hint and empty state in the default typeface and switches to a custom
 * asset font with wider letter spacing once text is entered. The font path comes from the
 * sdhTypeFace attribute. The loaded Typeface is cached in SdhFontTextView.arrayMap, keyed by that
 * path, so a path already in the map is not loaded from assets again.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralrotix.base.R;

public class SdhFontEditText extends AppCompatEditText {

    private String font;

    public SdhFontEditText(Context context) {
        this(context,null);
    }

    public SdhFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SdhFontView);
        font = ta.getString(R.styleable.SdhFontView_sdhTypeFace);
        // Null, empty or whitespace-only paths are skipped, which leaves the view on the default
        // typeface.
        if (font != null && font.length() > 0 && font.trim().length() > 0) {
            Typeface typeface = (Typeface) SdhFontTextView.arrayMap.get(font);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), font);
                SdhFontTextView.arrayMap.put(font, typeface);
            }
        }
        // The custom font is only loaded here; the watcher applies it when text appears.
        this.setTypeface(Typeface.DEFAULT);
        ta.recycle();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field puts it back on the default face with no extra spacing.
                if (s.length() <= 0) {
                    SdhFontEditText.this.setTypeface(Typeface.DEFAULT);             // 设置字体
                    setSdhLetterSpacing(0);
                } else if (SdhFontTextView.arrayMap.get(font) != null && !SdhFontEditText.this.getTypeface().equals(SdhFontTextView.arrayMap.get(font))) {
                    setSdhLetterSpacing((float) 0.06);
                    SdhFontEditText.this.setTypeface((Typeface) SdhFontTextView.arrayMap.get(font));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 设置字间距
     *
     * @param spacing
     */
    private void setSdhLetterSpacing(float spacing) {
        // Letter spacing exists only from API 21, so older devices keep normal spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setLetterSpacing(spacing);
        }
    }
}
