/*
 * Builds a vertical stack of image rows. setLayoutList inflates a one-, two- or three-image layout
 * for each non-empty inner list and hands it to setItemShow. setItemShow tags each item with a
 * "row-column" string, loads its image with Glide and forwards clicks on it to the listener. Each
 * call clears the previous rows first.
 */
package com.ralrotix.savemoney.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;

import java.util.List;

public class TbActivityView extends LinearLayout {
    private Context mContext;

    /**
     * Optional; it is checked at click time, so a listener set after binding still receives
     * clicks.
     */
    private OnItemClickListener listener;

    public TbActivityView(Context context) {
        this(context, null);
    }

    public TbActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(VERTICAL);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setLayoutList(List<List<SdhBaseItem>> list) {

        if (list == null || list.size() < 1) return;

        if (getChildCount() != 0) {
            this.removeAllViews();
        }

        for (int i = 0; i < list.size(); i++) {

            List<SdhBaseItem> sdhBaseItems = list.get(i);

            // Skipped lists still use up their index, so the row numbers passed as i + 1 keep the
            // input positions.
            if (sdhBaseItems == null || sdhBaseItems.size() <= 0) continue;

            View mView = null;

            // Layout is chosen by item count: 2 uses the two-image layout, 3 or more the
            // three-image layout, and 1 the one-image layout. For example, 5 items use the
            // three-image layout, and the last two are not shown.
            if (sdhBaseItems.size() == 2) {
                mView = LayoutInflater.from(mContext).inflate(R.layout.view_activity_two_item, this, false);
            } else if (sdhBaseItems.size() >= 3) {
                mView = LayoutInflater.from(mContext).inflate(R.layout.view_activity_three_item, this, false);
            } else {
                mView = LayoutInflater.from(mContext).inflate(R.layout.view_activity_one_item, this, false);
            }
            if (mView != null) {
                setItemShow(i + 1, sdhBaseItems, mView);
            }

            // Every row except the last gets a 4dp bottom margin, spacing the rows without padding
            // below the final one.
            if (i != list.size() - 1) {
                this.addView(mView);
                LayoutParams params = (LayoutParams) mView.getLayoutParams();
                params.bottomMargin = ViewUtil.dp2px(4);
                mView.setLayoutParams(params);
            } else {
                this.addView(mView);
            }


        }

    }


    /**
     * Expects rootView to be a LinearLayout whose children are all ImageViews, bound in order to
     * the first items of the list; l is the 1-based row number.
     */
    private void setItemShow(int l, List<SdhBaseItem> sdhBaseBeans, View rootView) {

        if (!(rootView instanceof LinearLayout)) return;

        LinearLayout linearLayout = (LinearLayout) rootView;

        // Binds nothing if there are fewer items than the layout's images; items beyond the
        // layout's image count are not shown.
        if (sdhBaseBeans.size() < linearLayout.getChildCount()) return;
        String s;
        for (int i = 0; i < linearLayout.getChildCount(); i++) {

            final SdhBaseItem sdhBaseBean = sdhBaseBeans.get(i);
            // Row 2, first image gives "2-0".
            s = String.valueOf(l).concat("-").concat(String.valueOf(i));
            sdhBaseBean.setListPositonStr(s);

            ImageView mImageView = (ImageView) linearLayout.getChildAt(i);
            loadImgUrl(sdhBaseBean.getImgurl(), mImageView);

            mImageView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(sdhBaseBean);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }

    }

    /**
     * Loads through the application-level context from ContextUtil, so the Glide request is tied
     * to that context rather than to the hosting screen.
     */
    private void loadImgUrl(String imgUrl, ImageView imageView) {

        Context context = ContextUtil.get().getContext();

        GlideApp.with(context)
                .load(imgUrl)
                .into(imageView);

    }

}
