/*
 * Text view that applies a font loaded from an asset path given by the sdhTypeFace XML attribute.
 * Each loaded Typeface is cached in a static map shared by all instances, so each path is read
 * from assets only once per process.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;

import com.ralrotix.base.R;

public class SdhFontTextView extends AppCompatTextView {
    public static ArrayMap arrayMap = new ArrayMap();

    public SdhFontTextView(Context context) {
        this(context, null);
    }

    public SdhFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SdhFontView);
        String sdhTypeFace = ta.getString(R.styleable.SdhFontView_sdhTypeFace);
        // Blank or whitespace-only values skip loading, and the later lookup then finds nothing,
        // so the default typeface stays.
        if (sdhTypeFace != null && sdhTypeFace.length() > 0 && sdhTypeFace.trim().length() > 0) {
            if (arrayMap.get(sdhTypeFace) == null) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), sdhTypeFace);
                arrayMap.put(sdhTypeFace, typeface);
            }
        }
        if (arrayMap.get(sdhTypeFace) != null) {
            setTypeface((Typeface) arrayMap.get(sdhTypeFace));
        }
        // Returns the styled-attribute array to the system; it must not be read after this.
        ta.recycle();
    }

}
