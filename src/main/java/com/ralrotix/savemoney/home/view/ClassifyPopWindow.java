/*
 * Shows a grid of category items in a full-width popup over an anchor view, with a close button,
 * and can dim the screen with a separate mask window. show builds a fresh PopupWindow and adapter
 * on each call and clears needShow. dismiss removes the mask if one is present, then closes the
 * current popup. The mask is added and removed through the WindowManager obtained in the
 * constructor. needShow is set by callers, and this class only resets it in show.
 */
package com.ralrotix.savemoney.home.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;

import java.util.List;

public class ClassifyPopWindow {
    private Context context;
    private PopupWindow popupWindow;
    private View maskView;
    private MultiTypeAsyncAdapter adapter;
    private WindowManager windowManager;
    /**
     * Set by callers and reset to false by show.
     */
    private boolean needShow;

    public boolean needShow() {
        return needShow;
    }

    public void setNeedShow(boolean needShow) {
        this.needShow = needShow;
    }

    public ClassifyPopWindow(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }


    /**
     * Each call creates a new popup and replaces the stored one, so dismiss only affects the
     * latest.
     */
    public void show(View view, List<MultiTypeAsyncAdapter.IItem> data) {
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View child = LayoutInflater.from(view.getContext()).inflate(R.layout.classify_frag_classify_pop_layout, null);
        RecyclerView recycleView = child.findViewById(R.id.recycle_view);
        // Four columns.
        recycleView.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        recycleView.setHasFixedSize(true);
        // Both callbacks return false, so the diff treats every item as new and rebinds all rows.
        adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                return false;
            }
        });
        recycleView.setAdapter(adapter);
        //设置数据
        adapter.setData(data);
        //关闭事件
        child.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        popupWindow.setContentView(child);
        //设置背景为全透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.popWindowAnim);
        popupWindow.setOutsideTouchable(false);
        //进入焦点
        popupWindow.setFocusable(true);
        // The negative y offset moves the popup up by the anchor's height, so its top lines up
        // with the anchor's top. For example, a 120 px anchor gives an offset of -120.
        popupWindow.showAsDropDown(view, 0, -view.getHeight());
        needShow = false;
    }

    /**
     * 添加Window遮罩层
     */
    private void addMask(IBinder token) {
        // A full-screen translucent panel window. TYPE_APPLICATION_PANEL attaches it to the window
        // identified by token, so the token must belong to a live window.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        layoutParams.token = token;
        maskView = new View(context);
        // Alpha 0x7F is about half-opaque black.
        maskView.setBackgroundColor(0x7F000000);
        maskView.setFitsSystemWindows(false);
        // The back key removes only the mask and consumes the event, so the popup stays open.
        maskView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //拦截即将返回事件
                    removeMask();
                    return true;
                } else
                    return false;
            }
        });
        windowManager.addView(maskView, layoutParams);
    }

    /**
     * 移除窗口遮罩层
     */
    private void removeMask() {
        if (maskView != null) {
            // The view is removed synchronously, and clearing the field makes repeat calls no-ops.
            windowManager.removeViewImmediate(maskView);
            maskView = null;
        }
    }

    /**
     * Does nothing before the first show.
     */
    public void dismiss() {
        if (popupWindow != null) {
            removeMask();
            popupWindow.dismiss();
        }
    }
}
