/*
 * Runs app-wide popups one at a time through a single shared instance. Callers queue a DialogInfo
 * with showDialog, and showCycleDialog shows the first queued entry whose type it can handle,
 * either by navigating to an ARouter route or by building a dialog on the stored Activity. Showing
 * anything sets the static IPreferencesConsts.mGlobalDialogShow flag, and while that flag is true
 * showDialog drops new requests instead of queuing them. Within this class only onDestory clears
 * the flag. Types 3 and 4 also need setActivity to have been called first.
 */
package com.ralrotix.savemoney.main;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.advertise.ui.SignDialogFragment;
import com.ralrotix.base.base.BaseClickListener;
import com.ralrotix.base.bean.DialogInfo;
import com.ralrotix.base.bean.RedPacketDialogBean;
import com.ralrotix.base.consts.IPreferencesConsts;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.bussiness.bean.ProductConvertUtils;
import com.ralrotix.mall.bean.PreSearchBean;
import com.ralrotix.mall.bean.SearchResultBean;

import java.util.LinkedList;

public class DialogUnifyManager {

    /**
     * Set through setActivity and needed only by types 3 and 4; onDestory nulls it so the manager
     * holds no reference to a finished Activity.
     */
    private Activity mActivity;
    /**
     * Pending requests in arrival order; showCycleDialog removes only a shown type 1 entry but
     * empties the whole list after showing type 2, 3 or 4.
     */
    private LinkedList<DialogInfo> mLinkedList = new LinkedList<>();
    /**
     * Passed only to the type 4 dialog; it persists across calls, because a null listener argument
     * leaves the previous one in place.
     */
    private BaseClickListener mListener;


    private DialogUnifyManager() {

    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class.
     */
    private static class SignleHolder {
        private static final DialogUnifyManager instance = new DialogUnifyManager();
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * 让Dialog的管理具备单一性
     */
    public synchronized static DialogUnifyManager getInstance() {

        return SignleHolder.instance;
    }

    public void showDialog(DialogInfo info) {
        showDialog(info, null);
    }

    public void showDialog(DialogInfo info, BaseClickListener listener) {
        if(info == null) {
            return;
        }
        if(mLinkedList == null) {
            mLinkedList = new LinkedList<>();
        }
        // A request made while another popup is marked as shown is discarded, not stored for
        // later.
        if(IPreferencesConsts.mGlobalDialogShow) {
            return;
        }
        mLinkedList.add(info);
        if(listener != null) {
            mListener = listener;
        }
        showCycleDialog();
    }

    public void showCycleDialog() {
        if(mLinkedList.size() > 0) {
            // Scans in order and stops at the first entry it shows; entries of an unknown type,
            // and types 3 or 4 while mActivity is null, are passed over and stay queued. For
            // example, with [type 3, type 1] and no Activity, the type 1 entry is shown and
            // removed and the type 3 entry remains.
            for (int i = 0; i < mLinkedList.size(); i++) {
                DialogInfo dialogInfo = mLinkedList.get(i);
                if(dialogInfo.getDialogType() == 1) {
                    PreSearchBean preSearchBean = GsonUtil.fromJson(dialogInfo.getShowInfo(), PreSearchBean.class);
                    // With innerType 1 and a product, the product details go as route extras to
                    // the auto-search page; otherwise only key, apiId and environment go to the
                    // plain search route.
                    if(dialogInfo.getInnerType() == 1 && preSearchBean.getProduct() != null) {
                        final SearchResultBean.ProductsBean productsBean = preSearchBean.getProduct();
                        ARouter.getInstance()
                                .build("/mall/newAutoSearchPage")
                                .withString("apiId", preSearchBean.getApi_id()).withString("title", productsBean.getProductTitle())
                                .withString("price", productsBean.getProductBeforePrice()).withString("productImg", productsBean.getProductImg())
                                .withString("platform", productsBean.getProductFrom()).withString("finalPrice", ProductConvertUtils.getMemberPrice(productsBean.getRebate_type(), productsBean.getProductPrice(),productsBean.getRedPacket()))
                                .withString("sales", productsBean.getProductSales()).withBoolean("hasPost", productsBean.isShowPostLabel())
                                .withString("action", productsBean.getAction()).withString("key", preSearchBean.getKey())
                                .withString("shopName", productsBean.getShopName()).withString("shopLogo", productsBean.getShopLogo()).withString("redPacket",productsBean.getRedPacket())
                                .withInt("taoBaoType",productsBean.getTaoBaoType()).withString("koiFishDesc",productsBean.getKoiFishDesc())
                                .withString("shopDesc",productsBean.getShopDesc()).withString("environment",productsBean.getEnvironment())
                                .navigation();
                    } else {
                        ARouter.getInstance()
                                .build("/mall/NormalSearchDialogActivity")
                                .withString("key", preSearchBean.getKey()).withString("apiId", preSearchBean.getApi_id()).withString("environment",preSearchBean.getEnvironment())
                                .navigation();
                    }
                    // Reports task 3 to the advertising service for type 1 only, whichever search
                    // route was opened.
                    ARouterUtils.newAdverService().submitTask(3);
                    IPreferencesConsts.mGlobalDialogShow = true;//全局弹框状态变更
                    // Removing inside the loop is sound only because break follows at once.
                    mLinkedList.remove(dialogInfo);
                    break;
                }else if(dialogInfo.getDialogType() == 2) {
                    RedPacketDialogBean redPacketInfo = GsonUtil.fromJson(dialogInfo.getShowInfo(), RedPacketDialogBean.class);
                    ARouter.getInstance()
                            .build("/mall/provider/RedPacketActivity")
                            .withString("redPacketValue", redPacketInfo.getRedpacket_balance())
                            .withString("action", redPacketInfo.getAction())
                            .withString("redpacket_info", GsonUtil.toJson(redPacketInfo.getRedpacket_info_list()))
                            .withString("redpacketAdList", GsonUtil.toJson(redPacketInfo.getAd_positions()))
                            .navigation();
                    IPreferencesConsts.mGlobalDialogShow = true;//全局弹框状态变更
                    mLinkedList.clear();
                    break;

                }else if(dialogInfo.getDialogType() == 3) { //签到
                    if(mActivity != null) {
                        SignDialogFragment signDialogFragment = new SignDialogFragment(mActivity, dialogInfo.getShowInfo());
                        signDialogFragment.show();
                        IPreferencesConsts.mGlobalDialogShow = true;//全局弹框状态变更
                        mLinkedList.clear();
                        break;
                    }
                }else if(dialogInfo.getDialogType() == 4) { //导流弹框
                    if(mActivity != null) {
                        GuildDialogFragment guildDialogFragment = new GuildDialogFragment(mActivity, dialogInfo.getShowInfo());
                        guildDialogFragment.setListener(mListener);
                        guildDialogFragment.show();
                        IPreferencesConsts.mGlobalDialogShow = true;//全局弹框状态变更
                        mLinkedList.clear();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Resets everything showDialog depends on, namely the queue, the Activity reference and the
     * global flag, so the next showDialog call can show again.
     */
    public void onDestory() {
        if(mLinkedList != null) {
            mLinkedList.clear();
        }
        if(mActivity != null) {
            mActivity = null;
        }
        IPreferencesConsts.mGlobalDialogShow = false;
    }

}
