/*
 * Shows a non-cancelable image popup built from a JSON SdhBaseBean string. Construction parses the
 * bean and logs a view, onCreate loads its image, and tapping the image launches the bean's action
 * while the close button only closes. Each dismiss increments a per-id display count and stores a
 * timestamp in the dialog preferences. The static isOpenDialog flag is true from onCreate until
 * dismiss. The optional BaseClickListener receives pageClick for the image and pageShow for the
 * close button.
 */
package com.ralrotix.savemoney.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.base.BaseClickListener;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.router.ComSkipHelper;

public class GuildDialogFragment extends BaseDialog implements View.OnClickListener {

    public static final String GUILD_DATA = "GuildData";
    public static final String GUILD_SHOW = "GuildShow";

    private String mData;
    private ImageView mPicIv;
    private SdhBaseBean sdhBaseBean;

    private BaseClickListener listener;

    /**
     * Shared by all instances; any dialog's onCreate sets it and any dismiss clears it.
     */
    public static boolean isOpenDialog = false;

    /**
     * @param context 上下文
     * @param data    数据源
     */
    public GuildDialogFragment(Context context, String data) {
        super(context, R.style.SdhBaseDelayDialog);
        mData = data;
        if (!TextUtils.isEmpty(mData)) {
            sdhBaseBean = GsonUtil.fromJson(mData, SdhBaseBean.class);
        }
        // Empty or unparsable data leaves the bean null, so the dialog dismisses itself; saveMark
        // then writes nothing because it checks for a null bean.
        if (sdhBaseBean == null) {
            dismiss();
        }else {
            StatisticsUitls.tongJiView("tab_pop",sdhBaseBean.getId(),sdhBaseBean.getListPositon(),sdhBaseBean.getTitle(),sdhBaseBean.getId());
        }
    }

    @Override
    public void setListener(BaseClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guild);
        isOpenDialog = true;
        findViewById(R.id.sdh_guild_close).setOnClickListener(this);
        setCancelable(false);
        mPicIv = (ImageView) findViewById(R.id.sdh_guild_pic);
        mPicIv.setOnClickListener(this);
        // Without a bean there is no image URL or action, so the dialog closes before Glide is
        // reached.
        if (sdhBaseBean == null) {
            dismiss();
            return;
        }
        // Loads with the context from ContextUtil rather than the dialog's own.
        Glide.with(ContextUtil.get().getContext())
                .load(sdhBaseBean.getImgurl())
                .into(mPicIv);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        if (view.getId() == R.id.sdh_guild_pic) {
            new ComSkipHelper(mActivity).commonLaunch(sdhBaseBean.getAction_json_str());
            StatisticsUitls.tongJiClick("tab_pop",sdhBaseBean.getId(),sdhBaseBean.getListPositon(),sdhBaseBean.getTitle(),sdhBaseBean.getId());
            if(listener!=null){
                listener.pageClick();
            }
        } else if (view.getId() == R.id.sdh_guild_close) {
            if(listener!=null){
                listener.pageShow();
            }
        }
        // Both buttons end here, so either tap dismisses and triggers saveMark.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        saveMark();
        isOpenDialog = false;
    }

    private void saveMark() {
        if (sdhBaseBean != null) {
            PreferencesManager preferencesManager = PreferencesManager.getDialogPreference(ContextUtil.get().getContext());
            // The count starts from 0, so the first dismissal for id "7" stores guideNum7 = 1 and
            // a second stores 2, while guideInter7 receives the current time in milliseconds.
            int sumTime = preferencesManager.getInt("guideNum".concat(sdhBaseBean.getId()), 0);
            sumTime++;
            preferencesManager.putInt("guideNum".concat(sdhBaseBean.getId()), sumTime);
            preferencesManager.putLong("guideInter".concat(sdhBaseBean.getId()), System.currentTimeMillis());
            preferencesManager.commit();
        }
    }
}
