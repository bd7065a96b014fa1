/*
 * Overlays a loading indicator and an empty-or-error panel, inflated from one layout, with a retry
 * action. The constructors inflate the layout into this view and look up its parts. setStyle picks
 * the image, the message and whether the refresh button shows. showErrorTip reapplies that style,
 * or the no-network look when the device reports no network. A tap on the refresh view calls the
 * OnRetryListener set through setmListener.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.R;
import com.ralrotix.base.utils.Machine;
import com.ralrotix.base.utils.ViewUtil;

public class NoDataView extends FrameLayout {

    /**
     * Called when the refresh view is tapped, if a listener is set.
     */
    public interface OnRetryListener {
        void onReload();
    }

    protected View mRootView;
    /**
     * Last style the caller chose; showErrorTip reapplies it on each show.
     */
    private int style;
    public LinearLayout mErrorTipView;
    public View mPbloading;
    public RelativeLayout mLoadingView;
    private TextView mRefresh;
    private ImageView mErrorImg;
    private TextView mErrorTip;

    private OnRetryListener mListener;

    /**
     * Style codes accepted by setStyle.
     */
    public static final int NO_SEARCH_RESULT_TYPE = 0x00;
    public static final int NO_NO_NET_TYPE = 0x01;
    public static final int NO_NO_DATA_TYPE = 0x02;
    public static final int NO_NO_MESSAGE_TYPE = 0x03;
    public static final int NO_NO_SEARCH_TYPE = 0x04;

    public OnRetryListener getmListener() {
        return mListener;
    }

    public void setmListener(OnRetryListener mListener) {
        this.mListener = mListener;
    }

    public NoDataView(Context context) {
        super(context);
        init();
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        // Inflating with this as root attaches the layout directly, so mRootView is this view
        // itself.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.no_data_layout_new, this);
        // Because this runs during construction, a subclass that overrides initView runs its
        // version before its own field initializers.
        initView();
    }

    protected void initView() {
        mLoadingView = mRootView.findViewById(R.id.ll_loading);
        mPbloading = mRootView.findViewById(R.id.pb_loading);
        mErrorTipView = mRootView.findViewById(R.id.ll_error_tip);
        mErrorTip = mRootView.findViewById(R.id.tv_error_tip);
        mErrorImg = mRootView.findViewById(R.id.iv_no_data);
        mRefresh = mRootView.findViewById(R.id.iv_refresh);

        mRefresh.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onReload();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * For any value outside the five constants this only stores the code and leaves the panel as
     * it was.
     */
    public void setStyle(int style) {
        this.style = style;
        switch (style) {
            case NO_NO_NET_TYPE:
                mErrorImg.setImageResource(R.drawable.ic_no_net_tip);
                mErrorTip.setText(R.string.no_net_error_tip_new);
                mRefresh.setVisibility(VISIBLE);
                break;
            case NO_NO_DATA_TYPE:
                mErrorImg.setImageResource(R.drawable.ic_no_search_result);
                mErrorTip.setText("数据加载失败，试试刷新页面");
                mRefresh.setVisibility(VISIBLE);
                break;
            case NO_SEARCH_RESULT_TYPE:
                mErrorImg.setImageResource(R.drawable.ic_no_search_result);
                mErrorTip.setText(R.string.no_search_empty_tip_result);
                // Only the search-result style resizes the image, to 210 by 175 dp. The other
                // cases do not reset it, so that size stays in place for any style set later.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mErrorImg.getLayoutParams();
                layoutParams.width = ViewUtil.dp2px(210);
                layoutParams.height = ViewUtil.dp2px(175);
                mErrorImg.setLayoutParams(layoutParams);
                mRefresh.setVisibility(GONE);
                break;
            case NO_NO_MESSAGE_TYPE:
                mErrorImg.setImageResource(R.drawable.ic_no_msg);
                mErrorTip.setText("啊哦，消息是空的哦");
                mRefresh.setVisibility(GONE);
                break;
            case NO_NO_SEARCH_TYPE:
                mErrorImg.setImageResource(R.drawable.ic_no_msg);
                mErrorTip.setText(getResources().getString(R.string.no_search_tip));
                mRefresh.setVisibility(GONE);
                break;
        }
    }

    public TextView getErrorTip() {
        return mErrorTip;
    }

    /**
     * Replaces the loading indicator's layout params with new relative params: horizontally
     * centered, a top margin of dimen_150 and a square size of dimen_180. Any rules it had before
     * are dropped.
     */
    public void setNoVerticalPosition() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.dimen_150), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.dimen_180);
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.dimen_180);
        mPbloading.setLayoutParams(layoutParams);
        requestLayout();
    }

    public void setThemePosition() {
        // The error panel is adjusted only when its current params are relative layout params.
        if (mErrorTipView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mErrorTipView.getLayoutParams();
            // Zeroing this entry removes the centre-in-parent rule, so with the horizontal rule
            // and the top margin the panel sits near the top instead of the middle.
            layoutParams.getRules()[RelativeLayout.CENTER_IN_PARENT] = 0;
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.dimen_20dp), 0, 0);
            mErrorTipView.setLayoutParams(layoutParams);
        }
    }

    public void showLoading(boolean isShow) {
        mLoadingView.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Hiding leaves the style alone; showing reapplies it first so the content matches the current
     * network state.
     */
    public void showErrorTip(boolean isShow) {
        if (isShow) {
            if (!Machine.isNetworkOK(getContext())) {
                // The no-network look is applied without overwriting style. A later show after the
                // network returns therefore goes back to the caller's style, such as data-failure.
                int configuredStyle = style;
                setStyle(NO_NO_NET_TYPE);
                style = configuredStyle;
            } else {
                setStyle(style);
            }
        }
        mErrorTipView.setVisibility(isShow ? VISIBLE : GONE);
    }

}
