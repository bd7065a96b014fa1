/*
 * Serves as a pull-to-refresh header for the refresh layout library, showing a static layout
 * instead of an animation. The constructors inflate that layout once and expose three of its views
 * as public fields, so the owning screen can switch between the two blocks and set the text
 * itself. Every drag, release, animation and state callback is empty, so the header does not react
 * to the refresh gesture. It only declares that it stays fixed behind the content and offers
 * itself as the view to place.
 */
package com.ralrotix.savemoney.my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.ralrotix.savemoney.R;

public class FreshCardHeader extends FrameLayout implements RefreshHeader {

    public View nomemberSmLt;
    public View memberSmLt;

    public TextView memberNianSheng;

    public FreshCardHeader(Context context) {
        // Delegates to the two-argument constructor, so both paths run initView exactly once.
        this(context, null);
    }

    public FreshCardHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the layout root's own XML layout params are dropped and
        // addView gives it the frame's default params instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_header, null);
        nomemberSmLt = view.findViewById(R.id.nomember_sm_lt);
        memberSmLt = view.findViewById(R.id.member_sm_lt);
        memberNianSheng = view.findViewById(R.id.member_nian_sheng);

        // The three fields above point into this child, so callers must not replace or remove it.
        addView(view);

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Returns zero, which the library reads as no extra delay before the header closes after a
        // refresh.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }


    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedBehind keeps the header still behind the content, which slides down over it while
        // pulled.
        return SpinnerStyle.FixedBehind;
    }

    @NonNull
    @Override
    public View getView() {
        // The frame itself is the view the refresh layout places as its header.
        return this;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }
}
