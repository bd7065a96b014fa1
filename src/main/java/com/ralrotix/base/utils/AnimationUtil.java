/*
 * View animation helpers used to show and hide panels. One pair moves a view with a
 * TranslateAnimation, guarded by its visibility. The other pair grows or shrinks the target's
 * layout height between zero and the dimen_420 size. That second pair shows the parent before
 * growing and hides it after shrinking. While the panel grows, the close view is disabled. When it
 * shrinks, an optional OnAnimationListener hears the start and end.
 */
package com.ralrotix.base.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.socks.library.KLog;
import com.ralrotix.base.R;

public class AnimationUtil {

    /**
     * Does nothing if the view is already visible. It is made visible before the animation starts,
     * so it can be seen moving in.
     */
    public static void slideIn(final View target,float fromX,float toX,float fromY,float toY,long duration){
        if(target.getVisibility() == View.VISIBLE){
            return;
        }
        target.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation=new TranslateAnimation(fromX,toX,fromY,toY);
        translateAnimation.setDuration(duration);
        target.startAnimation(translateAnimation);
    }

    /**
     * Two animators run together: the height goes from 0 to the full dimen_420 over 400 ms, and
     * translationY goes from -200 to 0 over 200 ms. At fraction 0.5, for example, the height is
     * half of dimen_420. The parent must be made visible first, or nothing would show.
     */
    public static void slideIn(final View target, final View parent, final View close) {
        parent.setVisibility(View.VISIBLE);
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(target, "translationY", -200f, 0f);
        translationAnim.setDuration(200);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0,1f);
        final int tTotalHeight = target.getResources().getDimensionPixelOffset(R.dimen.dimen_420);
        valueAnimator.setDuration(400);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Disabling close while growing stops a slideOut from starting in the middle of
                // this animation.
                close.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationStart(animation);
                close.setEnabled(true);
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = target.getLayoutParams();
                // The fraction is cast to int, so the height is rounded down; it reaches the full
                // size only at fraction 1.
                int totalH = (int) (tTotalHeight * (animation.getAnimatedFraction()));
                KLog.i(totalH);
                params.height = totalH;
                target.setLayoutParams(params);
            }
        });

        AnimatorSet animSet = new AnimatorSet();
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animSet.play(valueAnimator).with(translationAnim);
        animSet.start();
    }

    /**
     * ofFloat with a single value still runs for 200 ms with the fraction going from 0 to 1. The
     * update listener uses only that fraction, shrinking the height from full to 0. At fraction
     * 0.25 the height is 75% of dimen_420.
     */
    public static void slideOut(final View target, final View parent,final OnAnimationListener listener) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f);
        final int tTotalHeight = target.getResources().getDimensionPixelOffset(R.dimen.dimen_420);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = target.getLayoutParams();
                int totalH = (int) (tTotalHeight * (1 - animation.getAnimatedFraction()));
                KLog.i(totalH);
                params.height = totalH;
                target.setLayoutParams(params);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The parent is hidden before the listener is told, so onAnimEnd sees the panel
                // already gone.
                parent.setVisibility(View.GONE);
                if (listener!=null)
                    listener.onAnimEnd();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (listener!=null)
                    listener.onAniStart();
            }
        });
        valueAnimator.start();
    }

    /**
     * Does nothing unless the view is visible. It is set to GONE in the same call, right after
     * starting the animation, so a second call returns at once.
     */
    public static void slideOut(final View target,float fromX,float toX,float fromY,float toY,long duration){
        if(target.getVisibility() != View.VISIBLE){
            return;
        }
        TranslateAnimation translateAnimation=new TranslateAnimation(fromX,toX,fromY,toY);
        translateAnimation.setDuration(duration);
        target.startAnimation(translateAnimation);
        target.setVisibility(View.GONE);
    }

    /**
     * Callbacks for the height-based slideOut; pass null if they are not needed.
     */
    public interface OnAnimationListener{
        void onAniStart();
        void onAnimEnd();
    }
}
