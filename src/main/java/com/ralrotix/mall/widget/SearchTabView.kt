/*
 * Shows search category tabs with a custom layout that holds a title and an optional logo, and
 * keeps each tab's highlight in step with the selection. upDateTabs binds beans to tabs that
 * already exist and registers a selection listener. On each selection, the listener resets every
 * custom tab to the normal style and then highlights the chosen tab. Both steps go through
 * setViewStatus, which uses the two colours set in init.
 */
package com.ralrotix.mall.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.ralrotix.base.utils.ViewUtil
import com.ralrotix.mall.R
import com.ralrotix.mall.bean.SearchTopBean

class SearchTabView(var mContext:Context?, attrs: AttributeSet) : TabLayout(mContext, attrs) {
    var mColorNormal: Int
    var mColorSelected: Int?= 0

    /**
     * Beans and tabs are paired by index, and only indices present in both are bound, so tabs must
     * be added before this call. The bean is stored as the tab's tag so the listener can recognise
     * bound tabs.
     */
    fun upDateTabs(mainTabBeans: List<SearchTopBean>){
        val length = mainTabBeans.size
        for (i in 0 until length) {
            val topBean = mainTabBeans[i]
            val tabAt: Tab? = getTabAt(i)
            if (tabAt?.equals(null) == false) {
                tabAt.tag = topBean
                tabAt.setCustomView(R.layout.view_search_tab)
                val tabView = tabAt.customView
                if (tabView != null) {
                    initTabView(mainTabBeans.size, i, topBean, tabView)
                }
            }
        }
        this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                // The order matters: reversing these calls would clear the highlight that was just
                // applied.
                resetAllTabIcon()
                resetSelectedTabIcon(tab)
            }

            override fun onTabReselected(tab: Tab) {

            }

            override fun onTabUnselected(tab: Tab) {

            }

        })



    }

    private fun initTabView(size: Int, position: Int, mainTabBean: SearchTopBean?, tabView: View) {
        // Extra horizontal inset for the first and last tabs
        if (position == 0) {
            tabView.setPadding(ViewUtil.dip2px(14f), 0, 0, 0)
        }
        // With a single tab, both conditions hold, so this call replaces the left inset and leaves
        // only the right one.
        if (position == size - 1) {
            tabView.setPadding(0, 0, ViewUtil.dip2px(14f), 0)
        }
        val imageView = tabView.findViewById<View>(R.id.search_tab_iv) as ImageView?
        val textView = tabView.findViewById<View>(R.id.search_tab_title) as TextView?
        if (mainTabBean == null || imageView == null || textView == null) {
            return
        }
        textView.text = if (TextUtils.isEmpty(mainTabBean.name)) "" else mainTabBean.name
        if (!TextUtils.isEmpty(mainTabBean.logo)) {
            Glide.with(mContext!!).load(mainTabBean.logo).into(imageView)
        }

        // A selected value of 1 starts the tab highlighted, any other value shows it as normal,
        // and a null value throws.
        setViewStatus(tabView, mainTabBean.selected!!)
    }

    private fun resetAllTabIcon() {
        val count = tabCount
        for (index in 0 until count) {
            val tab = getTabAt(index)
            if (tab?.equals(null) == false) {
                val tabView: View = tab.customView ?: continue
                setViewStatus(tabView, 0)
            }
        }
    }

    private fun resetSelectedTabIcon(tab: Tab) {
        // Tabs without a bean tag were not bound by upDateTabs, so they stay in the normal style.
        val mainTabBean = tab.tag as SearchTopBean?
        if (mainTabBean != null) {
            val tabView = tab.customView ?: return
            setViewStatus(tabView, 1)
        }
    }

    /**
     * Both views must exist in the custom layout, because the non-null casts throw otherwise.
     */
    private fun setViewStatus(tabView: View, select: Int) {
        val tvTitle = tabView.findViewById<View>(R.id.search_tab_title) as TextView
        val tabBg = tabView.findViewById<View>(R.id.search_tab_bg) as LinearLayout
        if (select == 1) {
            tabBg.isSelected = true
            tvTitle.setTextColor(mColorSelected!!)
        } else {
            tvTitle.setTextColor(mColorNormal)
            tabBg.isSelected = false
        }
    }

    init {
        // This is null when no context is given, and highlighting a tab would then throw at the
        // non-null assertion.
        mColorSelected = mContext?.resources?.getColor(R.color.sdh_main_color)
        mColorNormal = Color.parseColor("#4D4337")
    }

}
