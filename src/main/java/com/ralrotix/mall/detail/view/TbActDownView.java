/*
 * Inflates a countdown block and exposes its day, day-label, hour, minute and second text views
 * through getters. The view does no counting itself, so callers set the text.
 */
package com.ralrotix.mall.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.mall.R;

public class TbActDownView extends FrameLayout {
    protected TextView tvDay, tvDaySm, tvHour, tvMin, tvSec;

    public TextView getTvDay() {
        return tvDay;
    }

    public TextView getTvDaySm() {
        return tvDaySm;
    }

    public TextView getTvHour() {
        return tvHour;
    }

    public TextView getTvMin() {
        return tvMin;
    }

    public TextView getTvSec() {
        return tvSec;
    }

    public TbActDownView(@NonNull Context context) {
        this(context, null);
    }

    public TbActDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(getViewLayout(), this, true);
        tvDay = findViewById(R.id.zero_day);
        tvDaySm = findViewById(R.id.zero_day_sm);
        tvHour = findViewById(R.id.zero_hour);
        tvMin = findViewById(R.id.zero_min);
        tvSec = findViewById(R.id.zero_sec);
    }

    /**
     * Called from the constructor before any subclass fields are initialized, so an override must
     * return a constant layout id. That layout needs the same five ids, or the matching getters
     * return null.
     */
    protected int getViewLayout() {
        return R.layout.tb_act_down_view;
    }

}
