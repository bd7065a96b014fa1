/*
 * RecyclerView adapter that inflates each item's layout from its view type through data binding,
 * and runs a single one-second countdown for the countdown header it bound last. onBindViewHolder
 * sets downView and the remaining seconds in downTime, then start schedules a Timer whose ticks
 * reach the Handler. The Handler decrements and displays the count. At zero it calls the
 * onDownStopListener and stop, which resets downTime to -2 so the next binding recomputes it.
 */
package com.ralrotix.mall.detail;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.socks.library.KLog;
import com.ralrotix.base.base.adapter.BaseAdapter;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter.IItem;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.DateUtils;
import com.ralrotix.base.utils.DrawUtil;
import com.ralrotix.mall.databinding.HeadOnebuyTitleItemLayoutBinding;
import com.ralrotix.mall.databinding.HeadTbactTitleItemLayoutBinding;
import com.ralrotix.mall.detail.bean.recycle.OneBuyTitleItem;
import com.ralrotix.mall.detail.bean.recycle.TbActTitleItem;
import com.ralrotix.mall.detail.view.TbActDownView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DetailMultiTypeAsyncAdapter extends BaseAdapter<MultiTypeAsyncAdapter.IItem, DetailMultiTypeAsyncAdapter.ItemViewHolder> {
    private  Timer timer;
    /**
     * -2 means no countdown has been computed; the TbAct branch computes only at this value, the
     * one-buy branch at any value of 0 or less.
     */
    private long downTime=-2L;
    private TbActDownView downView;
    private int mDownType;
    /**
     * Holds only the binding of the most recently created view holder.
     */
    private ViewDataBinding binding;

    private onDownStopListener listener;

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void setListener(onDownStopListener listener) {
        this.listener = listener;
    }

    public DetailMultiTypeAsyncAdapter(@NonNull DiffUtil.ItemCallback<IItem> mDiffCallback) {
        super(mDiffCallback);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        
        ItemViewHolder itemViewHolder =  ItemViewHolder.create(parent, viewType);
        binding = itemViewHolder.getBinding();
        KLog.i("onCreateViewHolder");
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemHolder, int position) {
        List<IItem> item=mDiffer.getCurrentList();
        itemHolder.bindTo(item.get(position));
        KLog.i(itemHolder.isRecyclable());
        if(itemHolder.getBinding()instanceof HeadTbactTitleItemLayoutBinding){
            downView=((HeadTbactTitleItemLayoutBinding)itemHolder.getBinding()).headDetailTbdown;
            if(downTime==-2L){
                TbActTitleItem activityDetailTitleItem = (TbActTitleItem) item.get(position);
                // Seconds left until the presale end, measured against the device clock. It is
                // computed once, so rebinding the header does not restart the count.
                downTime=(activityDetailTitleItem.preSaleInfoBean.getEnd()-System.currentTimeMillis())/1000;
                start();
            }
        }
        if(itemHolder.getBinding() instanceof HeadOnebuyTitleItemLayoutBinding){
            mDownType=2;
            HeadOnebuyTitleItemLayoutBinding binding1=(HeadOnebuyTitleItemLayoutBinding)itemHolder.getBinding();
            OneBuyTitleItem oneBuyTitleItem= (OneBuyTitleItem) item.get(position);
            downView=binding1.oneBuyDv;
            ViewGroup.LayoutParams layoutParams = binding1.titleOnebuyRoot.getLayoutParams();
            // Header height is 16% of screen width; e.g. a 1080 px screen gives 172 px after
            // truncation.
            int widthPixels= (int) ( DrawUtil.getsWidthPixels(ContextUtil.get().getContext())*0.16);
            layoutParams.height=widthPixels;
            binding1.titleOnebuyRoot.setLayoutParams(layoutParams);
            if(oneBuyTitleItem.status==0||oneBuyTitleItem.status==4){
                if(oneBuyTitleItem.status==0){
                  binding1.oneBuyDvTip.setText("距结束");
                }else{
                  binding1.oneBuyDvTip.setText("距开始");
                }
                // The one-buy branch uses the item's own currentTime rather than the device clock.
                // A time already reached fires onEndDown at once without starting the timer.
                if (downTime <= 0) {
                    if(oneBuyTitleItem.status==0){
                      downTime=(oneBuyTitleItem.oneBuyEndTime-oneBuyTitleItem.currentTime)/1000;
                    }else{
                      downTime=(oneBuyTitleItem.oneBuyStartTime-oneBuyTitleItem.currentTime)/1000;
                    }
                    if(downTime>0){
                        start();
                    }else{
                        if (listener != null) {
                            listener.onEndDown();
                        }
                    }
                }
            }else{
                binding1.oneBuyDv.setVisibility(View.GONE);
                if(oneBuyTitleItem.status==5){
                  binding1.oneBuyDvTip.setText("已结束");
                }else {
                  binding1.oneBuyDvTip.setText("已售罄");
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type doubles as the layout resource that ItemViewHolder.create inflates.
        return mDiffer.getCurrentList().get(position).getType();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;
        public ViewDataBinding getBinding() {
            return binding;
        }
        /**
         * The layout is inflated without attaching it to parent, because RecyclerView attaches
         * item views itself.
         */
        static ItemViewHolder create(ViewGroup parent, int type) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, type, parent,  false);
            return new ItemViewHolder(binding);
        }
        ItemViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindTo(IItem item) {
            binding.setVariable(item.getVariableId(), item);
            binding.executePendingBindings();
        }
    }


    public interface onDownStopListener {
        void onEndDown();
    }
    /**
     * A timer is created only if none exists, so repeated binds do not stack ticks; the first tick
     * is immediate and later ones follow every 1000 ms.
     */
    public void start() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                       // Sending a message moves the UI update off the Timer thread onto the
                       // Looper the handler was created on.
                       handler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Removing queued ticks keeps a message sent just before cancel from running after stop.
        if (handler.hasMessages(0)){
            handler.removeMessages(0);
        }
        downTime=-2L;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            // Example: downTime 3 shows 2, 1 and 0 on the first three ticks; the fourth tick sees
            // 0, calls onEndDown and stops.
            if (downTime <= 0) {
                if(listener!=null){
                    listener.onEndDown();
                }
                stop();
                KLog.e("timer", "倒计时停止；；；");
            } else {
                // Without a downView a tick neither decrements nor displays, so the count pauses.
                if(downView!=null){
                    downTime--;
                    long[] times=DateUtils.convertSecToTime(downTime);
                    downView.getTvDay().setText(DateUtils.formatTime(times[0]));
                    downView.getTvHour().setText(DateUtils.formatTime(times[1]));
                    downView.getTvMin().setText(DateUtils.formatTime(times[2]));
                    downView.getTvSec().setText(DateUtils.formatTime(times[3]));
                }



            }
        }

    };
}
