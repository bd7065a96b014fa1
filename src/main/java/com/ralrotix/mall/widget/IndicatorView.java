/*
 * Draws a row of dot indicators: setCurrentIndex rebuilds one equally weighted ImageView per item
 * on every call and marks the dot at the current index as selected, while the one-argument
 * overload reuses the size from the last full call.
 */
package com.ralrotix.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.mall.R;

public class IndicatorView extends LinearLayout {
    private int dataSize;
    public IndicatorView(@NonNull Context context) {
        super(context);
    }

    public IndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * All children are removed and inflated again; a size of zero leaves the row empty, and an
     * index outside 0 to dataSize - 1 leaves every dot unselected.
     */
    public void setCurrentIndex(int dataSize, int currentIndex) {
        removeAllViews();
        this.dataSize = dataSize;
        LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        for (int i = 0; i < dataSize; i++) {
            ImageView childImageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.indicator_item_layout, null);
            if (i == currentIndex) {
                childImageView.setImageResource(R.drawable.bg_circle_indicator_select);
            } else {
                childImageView.setImageResource(R.drawable.bg_circle_indicator_normal);
            }
            addView(childImageView, layoutParams);
        }
    }

    public void setCurrentIndex(int currentIndex) {
        // An index equal to dataSize passes this check and gives a row with no selected dot;
        // before any full call dataSize is 0, so only index 0 passes and the row stays empty.
        if (currentIndex < 0 || currentIndex > dataSize) {
            return;
        }
        setCurrentIndex(dataSize, currentIndex);
    }
}
