/*
 * An EditText that reads a font asset path from the sdhTypeFace attribute and applies it. Each
 * loaded Typeface is kept in a static map keyed by that path, so each asset is loaded at most once
 * per process and then shared by every instance that names it.
 */
package com.ralrotix.account.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.collection.ArrayMap;

import com.ralrotix.account.R;

/**
 *字体editText，支持自定义字体
 */
public class FontEditText extends AppCompatEditText {

    /**
     * Static, so the cache is shared by all instances; keys are asset path strings and values are
     * Typeface objects.
     */
    private static ArrayMap mArrayMap = new ArrayMap();

    public FontEditText(Context context) {
        super(context);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SdhFontView);

        String fontName = typedArray.getString(R.styleable.SdhFontView_sdhTypeFace);
        // Blank or whitespace-only names skip loading, and a name that is already cached is not
        // loaded again.
        if (fontName != null && (fontName.length() > 0 && fontName.trim().length() > 0) && mArrayMap.get(fontName) == null) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            mArrayMap.put(fontName, typeface);
        }
        // A typeface is applied only when one is cached for this name; the one-argument
        // constructor never reaches this, so it keeps the default typeface.
        if (mArrayMap.get(fontName) != null) {
            setTypeface((Typeface) mArrayMap.get(fontName));
        }
        // The TypedArray is recycled after its single attribute has been read.
        typedArray.recycle();
    }


}
