/*
 * Shows a rebate red-packet popup as a routed dialog fragment. Its string fields arrive from the
 * fragment arguments through ARouter injection in onCreate. onCreateView parses the amount, feeds
 * the values into RedPacketView and wires its see, open and close callbacks, each of which logs
 * statistics. A bind_phone_state bus event also closes the dialog, first following the stored
 * action on success. Both dismiss overrides and onDestroy clear the shared
 * RedPacketServiceImp.isRedBagShow flag, and onDismiss clears the app-wide red-packet flag.
 */
package com.ralrotix.mall.detail.view;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.socks.library.KLog;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.provider.IMainService;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.mall.R;
import com.ralrotix.mall.provider.RedPacketServiceImp;

import java.util.List;

@Route(path = "/mall/RedPacketDialogFragment")
public class RedPacketDialog extends DialogFragment {

    public static final String BUS_CLOSE = "busClose";

    @Autowired
    public String redPacketValue;
    @Autowired
    public String redpacket_info;
    /**
     * Stays 0 when redPacketValue does not parse, and is sent with every statistics event.
     */
    public double packetValue;
    private RedPacketView redPacketView;
    /**
     * Set once the packet is opened; it decides which page name the close click logs.
     */
    private boolean isOpenState;
    @Autowired
    public String redpacketAdList;

    @Autowired
    public String action;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onCreateView reads the autowired fields.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        getDialog().getWindow().setLayout(-1, -2);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal path, whichever callback closed the dialog.
        AppConfigInfo.getIntance().setHasRedPacket(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.red_packet_dialog_layout, container);
        redPacketView = rootView.findViewById(R.id.red_packet);

        try {
            // Example: "12.5" gives 12.5, while a non-numeric string is caught and leaves
            // packetValue at 0.
            packetValue= Double.valueOf(redPacketValue).doubleValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        redPacketView.setListener(new RedPacketView.OnSeeListener() {
            @Override
            public void onSeeClick() {
                // Navigation is started before the dialog closes.
                gotoMyRedPacket();
                dismissAllowingStateLoss();

                try {
                    // Example: if redpacketAdList parses to a non-empty list, the first ad's title
                    // replaces "0" as the logged type.
                    String type = "0";//红包领取按钮标题
                    if(!TextUtils.isEmpty(redpacketAdList)){
                        List<SdhBaseBean> redAds = GsonUtil.fromJsonArray(redpacketAdList, SdhBaseBean.class);
                        if (redAds != null && redAds.size() > 0) {
                            type = redAds.get(0).getTitle();
                        }
                    }

                    StatisticsManager.get().doStatistics("click", "to_save", "opened_rebate_bonus", packetValue,type, null);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onOpenClick() {
                isOpenState = true;

                StatisticsManager.get().doStatistics("click", "to_open", "open_rebate_bonus", packetValue,null, null);

                viewAfterOpenStatics();
            }

            @Override
            public void onCloseClick() {
                dismissAllowingStateLoss();

                // Logs under open_rebate_bonus before the packet is opened and opened_rebate_bonus
                // after, then passes the fragment manager and null to the main service's
                // goGoodComment.
                if(!isOpenState){
                    StatisticsManager.get().doStatistics("click", "to_close", "open_rebate_bonus", packetValue,null, null);
                }else{
                    StatisticsManager.get().doStatistics("click", "to_close", "opened_rebate_bonus", packetValue,null, null);
                }

                ((IMainService) ARouter.getInstance().build("/main/provider/MainService").navigation()).goGoodComment(getFragmentManager(),null);
            }
        });
        // All three values are handed to the view before showAnim runs.
        redPacketView.setAllPrice(redPacketValue);
        redPacketView.setRedPacketInfo(redpacket_info);
        redPacketView.setRedpacketAdList(redpacketAdList);
        redPacketView.showAnim();


        // Bound to this fragment's lifecycle. The value is cast to boolean, so a posted null or
        // non-Boolean throws; true follows the action before closing, false only closes.
        LiveDataBus.get().with("bind_phone_state").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object value) {
                boolean bb = (boolean) value;
                if(bb){
                    gotoMyRedPacket();
                    dismissAllowingStateLoss();
                }else{
                    dismissAllowingStateLoss();
                    KLog.i( "bind fail");
                }

            }
        });
        viewStatics();

        return rootView;
    }

    private void viewStatics() {
        StatisticsManager.get().doStatistics("view", null, "open_rebate_bonus",packetValue, null, null);
    }

    private void viewAfterOpenStatics() {
        StatisticsManager.get().doStatistics("view", null, "opened_rebate_bonus",packetValue, null, null);
    }

    /**
     * Returns true only when the action JSON parses to null. An empty action and a successful
     * navigation both return false, and the callers ignore the result. The route comes from
     * getLaunch, and the raw JSON string is passed on under "action".
     */
    private boolean gotoMyRedPacket() {
        if(action == null || TextUtils.isEmpty(action))
            return false;
        Action action = GsonUtil.fromJson(this.action, Action.class);
        if(action == null)
            return true;
        ARouter.getInstance().build(Uri.parse(action.getLaunch())).withString("action", this.action).navigation();
        return false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also reset in dismissAllowingStateLoss and onDestroy, so the flag clears however the
        // fragment goes away.
        RedPacketServiceImp.isRedBagShow = false;
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        RedPacketServiceImp.isRedBagShow = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RedPacketServiceImp.isRedBagShow = false;
    }

    /**
     * Each of these four overrides calls the parent first, then reports the event to the Sensors
     * Data fragment tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
