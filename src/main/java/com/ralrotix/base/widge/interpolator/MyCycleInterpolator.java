/*
 * Damped shake: the output swings between positive and negative, and its amplitude falls linearly
 * to 0 at input 1. With cycles = 2 and input 0.125 it gives sin(π/2)·0.875 = 0.875.
 */
package com.ralrotix.base.widge.interpolator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.CycleInterpolator;

public class MyCycleInterpolator extends CycleInterpolator {

    private float cycles;

    public MyCycleInterpolator(float cycles) {
        super(cycles);
        this.cycles = cycles;
    }

    public MyCycleInterpolator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getInterpolation(float input) {
        // f(x)=(1-x)*sin(2*N*pi*x)
        return (float) Math.sin(2 * cycles * Math.PI * input) * (1 - input);
    }
}
