/*
 * Groups four pieces of data: a list of ready-made multi-type items, a list of SdhModulesBean
 * modules, member description info and the user balance. It only stores and returns references,
 * with no building or checking, and each field is null until its setter runs.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.bean.SdhModulesBean;
import com.ralrotix.base.bean.UserBalanceInfo;

import java.util.List;

public class MinePageBean {

    private List<MultiTypeAsyncAdapter.IItem> mineItems;

    /**
     * MineComPowerItem is both an SdhModulesBean and an IItem, so such an object fits in either
     * list.
     */
    private List<SdhModulesBean> modules;

    public List<MultiTypeAsyncAdapter.IItem> getMineItems() {
        return mineItems;
    }

    public void setMineItems(List<MultiTypeAsyncAdapter.IItem> mineItems) {
        this.mineItems = mineItems;
    }

    public List<SdhModulesBean> getModules() {
        return modules;
    }

    public void setModules(List<SdhModulesBean> modules) {
        this.modules = modules;
    }

    private MemberDescInfoBean member_desc_info;

    public MemberDescInfoBean getMember_desc_info() {
        return member_desc_info;
    }

    public void setMember_desc_info(MemberDescInfoBean member_desc_info) {
        this.member_desc_info = member_desc_info;
    }

    /**
     * Nested holder that pairs an SdhBaseBean module with save_money_amount, which is kept as a
     * String and not parsed here.
     */
    public static class MemberDescInfoBean {

        private SdhBaseBean member_module;

        public SdhBaseBean getMember_module() {
            return member_module;
        }

        public void setMember_module(SdhBaseBean member_module) {
            this.member_module = member_module;
        }

        private String save_money_amount;


        public String getSave_money_amount() {
            return save_money_amount;
        }

        public void setSave_money_amount(String save_money_amount) {
            this.save_money_amount = save_money_amount;
        }
    }

    private UserBalanceInfo user_balance_info;

    public UserBalanceInfo getUser_balance_info() {
        return user_balance_info;
    }

    public void setUser_balance_info(UserBalanceInfo user_balance_info) {
        this.user_balance_info = user_balance_info;
    }

}
