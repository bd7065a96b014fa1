/*
 * A detail-page top bar that fades from transparent to opaque white as the page scrolls, with a
 * back button and four tabs. init inflates the layout, wires the back button, and builds the tab
 * row with its alpha at 0. Scroll callers drive alphaToolbar with an offset. The offset sets both
 * the white background alpha and the tab row alpha, and picks the back-arrow drawable. Tab clicks
 * are accepted only once the row alpha reaches 0.8. An accepted click moves the selection marker
 * through resetState and reports the tab's label to the registered OnClickListener.
 */
package com.ralrotix.mall.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.socks.library.KLog;
import com.ralrotix.base.utils.DrawUtil;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.mall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: toolBar   背景    title
 */

public class DetailPageToolBar extends FrameLayout {
    private ImageView backIcon;
    private LinearLayout container;
    private LinearLayout topContainer;
    private List<String> textData;
    private int currentIndex;
    /**
     * Receives back and tab events. It may be null, and both click handlers check for that before
     * calling it.
     */
    private OnClickListener listener;
    private View.OnClickListener viewClickListener;
    public OnClickListener getListener() {
        return listener;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public DetailPageToolBar(@NonNull Context context) {
        super(context);
        init();
    }

    public DetailPageToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetailPageToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.product_detail_toolbar_item, this);
        backIcon = contentView.findViewById(R.id.iv_back);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {//返回点击
                    listener.onBackClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // ll_container holds the tab views. Its alpha doubles as the signal for whether tabs are
        // usable.
        container = contentView.findViewById(R.id.ll_container);
        topContainer = contentView.findViewById(R.id.ll_top_container);
        textData = new ArrayList<>();
        textData.add("宝贝");
        textData.add("评价");
        textData.add("详情");
        textData.add("推荐");
        viewClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tabs stay clickable-looking while faded out, so clicks below 0.8 alpha are
                // dropped. They are still reported to analytics before returning.
                if (getViewAlpha() < 0.8F) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The tag is the Integer index set in initItemView. It selects both the marker to
                // show and the label sent to onItemClick.
                int index = (int) v.getTag();
                resetState(index);
                if (listener != null) {
                    listener.onItemClick(textData.get(index));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        // The tab row starts fully transparent. Clicks are therefore ignored until a scroll raises
        // its alpha.
        container.setAlpha(0F);
        initPadding();
        initItemView(0);
    }

    /**
     * Adds one equally weighted child per label to the container, marking only the child at
     * position as selected. A negative position stores the index and adds nothing.
     */
    public void initItemView(int position) {
        currentIndex = position;
        if (position < 0) {
            return;
        }

        for (int i = 0; i < textData.size(); i++) {
            View tmpView = LayoutInflater.from(getContext()).inflate(R.layout.product_detail_tool_bar_item_view_layout, null);
            TextView itemView = tmpView.findViewById(R.id.tv_item);
            ImageView iv = tmpView.findViewById(R.id.iv_item);
            if (i == position) {
                itemView.setSelected(true);
                iv.setVisibility(VISIBLE);
            }
            itemView.setText(textData.get(i));
            itemView.setOnClickListener(viewClickListener);
            itemView.setTag(i);
            // Zero width with weight 1.0 splits the row evenly among the four tabs.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
            tmpView.setTag(i);
            container.addView(tmpView, param);
        }

    }

    /**
     * Expects the container's first children to be the tab views added by initItemView. It selects
     * the tab at position and hides every other indicator. A position outside 0–3 clears all of
     * them.
     */
    public void resetState(int position) {
        for (int i = 0; i < textData.size(); i++) {
            View item = container.getChildAt(i);
            TextView itemView = item.findViewById(R.id.tv_item);
            ImageView iv = item.findViewById(R.id.iv_item);
            if (i == position) {
                itemView.setSelected(true);
                iv.setVisibility(VISIBLE);
            } else {
                itemView.setSelected(false);
                iv.setVisibility(GONE);
            }
        }
    }

    //透明度改变
    public void alphaToolbar(int y) {
        //1000 = fixed scroll distance for full opacity
        float tmp = 1.0f - ( 1000 - y) / (1000 * 1.0f);
        //设置背景颜色的透明度
        if (tmp > 1.0f) {
            backIcon.setImageResource(R.drawable.ic_back_black);
            tmp = 1.0f;
        } else {
            backIcon.setImageResource(R.drawable.ic_back_black_circle);
        }
        KLog.i(tmp);
        // A negative y, such as an overscroll, yields a negative value. It is clamped so the alpha
        // passed to Color.argb stays at least 0.
        if (tmp < 0.0F) {
            tmp = 0.0f;
        }
        setBackgroundColor(Color.argb((int) (255 * tmp),
                Color.red(Color.WHITE),
                Color.green(Color.WHITE),
                Color.blue(Color.WHITE)));
        container.setAlpha(tmp);
    }

    /**
     * This is the same mapping as the one above, using y / distance. Because of >=, reaching
     * exactly distance already shows the plain arrow. For example, y = 300 with distance = 600
     * gives alpha 127.
     */
    public void alphaToolbar(int y,int distance) {
        float tmp = 1.0f - (distance - y) / (distance*1.0F);
        //设置背景颜色的透明度
        if (tmp >= 1.0f) {
            backIcon.setImageResource(R.drawable.ic_back_black);
            tmp = 1.0f;
        } else {
            backIcon.setImageResource(R.drawable.ic_back_black_circle);
        }
        KLog.i(tmp);
        if (tmp < 0.0F) {
            tmp = 0.0f;
        }
        setBackgroundColor(Color.argb((int) (255 * tmp),
                Color.red(Color.WHITE),
                Color.green(Color.WHITE),
                Color.blue(Color.WHITE)));
        container.setAlpha(tmp);
    }

    /**
     * Changes only the tab row alpha, leaving the background and back icon unchanged. It does
     * affect whether tab clicks pass the 0.8 gate.
     */
    public void setAlphas(float tmp) {
        container.setAlpha(tmp);
        invalidate();
    }

    public float getViewAlpha() {
        if (container != null) {
            return container.getAlpha();
        }
        // Returns 0 before init has found the container, which counts as "not clickable".
        return 0;
    }

    private void initPadding() {
        // Applies only above API 21. The existing layout params are edited in place, pushing the
        // tabs and back icon down by the status-bar height plus 12dp. A 96dp right margin is
        // reserved beside the tab row.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) container.getLayoutParams();
            LinearLayout.LayoutParams leftIconParam = (LinearLayout.LayoutParams) backIcon.getLayoutParams();
            int offset=DrawUtil.dip2px(12);
            int top = StatusBarUtil.getStatusBarHeightFit(getResources())+offset;
            param.setMargins(0, top, DrawUtil.dip2px(96),0);
            leftIconParam.setMargins(0,top, 0,0);
        }
    }

    public interface OnClickListener {
        void onBackClick();

        void onItemClick(String key);
    }


}
