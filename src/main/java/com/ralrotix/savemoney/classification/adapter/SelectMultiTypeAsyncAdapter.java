/*
 * A RecyclerView adapter over a diffed list of multi-type items, where each item's type is a
 * layout resource inflated through data binding and decides whether the row spans the whole
 * staggered grid. Binding a flash-sale row stores its timer view, binding and item. A one-second
 * timer posts to a handler that counts downTime down and writes hours, minutes and seconds to that
 * timer view. At zero the handler stops the timer and requests fresh flash-sale data; on success
 * the UI thread puts the rebuilt item on the stored binding and restarts the timer. Web-view rows
 * get one web delegate per position, plus a touch listener that takes horizontal drags away from
 * the RecyclerView and posts to the "viewPageEvent" bus channel.
 */
package com.ralrotix.savemoney.classification.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.JsonObject;
import com.socks.library.KLog;
import com.ralrotix.base.base.adapter.BaseAdapter;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.net.CustomBody;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.net.transformer.ResponseTransformer;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.widge.CountDownTimerView;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.data.request.MainPageService;
import com.ralrotix.savemoney.databinding.FragmentSelectFlashsaleLayoutBinding;
import com.ralrotix.savemoney.databinding.FragmentSelectgridLayoutBinding;
import com.ralrotix.savemoney.databinding.MainWebviewItemBinding;
import com.ralrotix.savemoney.home.bean.FlashRefreshBean;
import com.ralrotix.savemoney.home.bean.MainWebViewItem;
import com.ralrotix.savemoney.home.bean.SelectFlashSaleBean;
import com.ralrotix.savemoney.home.bean.SelectFlashSaleInnerItem;
import com.ralrotix.savemoney.home.bean.SelectFlashSaleItem;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;
import com.ralrotix.web.delegate.InternalWebViewDelegate;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>通用<p/>
 */
public class SelectMultiTypeAsyncAdapter extends BaseAdapter<MultiTypeAsyncAdapter.IItem, SelectMultiTypeAsyncAdapter.ItemViewHolder> {
    /**
     * Binding of the holder most recently created; each onCreateViewHolder overwrites it.
     */
    private ViewDataBinding binding;

    public ViewDataBinding getBinding() {
        return binding;
    }

    public View mTopView;
    /**
     * Web delegates keyed by adapter position; an entry makes later binds at that position reload
     * instead of building a delegate.
     */
    private SparseArray array=new SparseArray();
    private Activity mActivity;
    /**
     * The timer starts here, before any row is bound; its ticks change nothing until a flash-sale
     * bind sets textView and replaces downTime's -2.
     */
    public SelectMultiTypeAsyncAdapter(Activity activity,@NonNull DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem> diffCallback) {
        super(diffCallback);
        mActivity = activity;
        start();

    }

    private CountDownTimerView textView;

    private Timer timer;
    /**
     * Seconds left in the flash-sale countdown; -2 means no flash-sale item has been read yet, so
     * the first flash-sale bind copies its getMillsTime.
     */
    private long downTime=-2;

    private RecyclerView mRv;
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only the first RecyclerView attached is kept; the web-view touch listener calls
        // requestDisallowInterceptTouchEvent on it.
        if (mRv==null){
            mRv = recyclerView;
        }

    }

    /**
     * One item reused across refreshes; each refresh overwrites its fields and inner list in
     * place.
     */
    private SelectFlashSaleItem refreshFlashItem=new SelectFlashSaleItem();
    // The list item a countdown refresh replaced; a row bound to it shows refreshFlashItem, while a
    // new item from a page refresh is shown as it is.
    private MultiTypeAsyncAdapter.IItem staleFlashItem;
    /**
     * Item most recently bound to a flash-sale row, copied into staleFlashItem when a refresh
     * lands.
     */
    private MultiTypeAsyncAdapter.IItem boundFlashItem;

    public OnItemClickListener listener;
    //刷新限时抢购
    private void refreshFlashData(){
        // Sends an empty JSON body, subscribed on the io scheduler; the success consumer hands
        // every view change to ThreadUtils.runInUIThread.
        NetWorkManager.getInstance().getRetrofit()
                .create(MainPageService.class)
                .getFreshFastBuy(CustomBody.getData(new JsonObject()))
                .subscribeOn(Schedulers.io())
                .compose(ResponseTransformer.handleResult())
                .subscribe(new Consumer<FlashRefreshBean>() {
                    @Override
                    public void accept(FlashRefreshBean flashRefreshBean) throws Exception {
                        KLog.d("draw_data",flashRefreshBean.toString());
                        // draw_data holds a JSON string; the next start time divided by 1000
                        // becomes both the item's time and the new downTime, so 3600000 gives
                        // 3600.
                        SelectFlashSaleBean flashSaleBean = GsonUtil.fromJson(flashRefreshBean.getDraw_data(), SelectFlashSaleBean.class);
                        refreshFlashItem.setMillsTime(flashSaleBean.getNext_start_time_android()/1000);
                        refreshFlashItem.setAction(flashSaleBean.getAction());
                        refreshFlashItem.setListener(listener);
                        downTime = flashSaleBean.getNext_start_time_android()/1000;
                        List<MultiTypeAsyncAdapter.IItem> newInnerList = new ArrayList<>();
                        List<SelectFlashSaleBean.ProductsBean> products = flashSaleBean.getProducts();
                        for (int i = 0; i < products.size(); i++) {
                            SelectFlashSaleBean.ProductsBean productsBean = products.get(i);
                            SelectFlashSaleInnerItem itemData=new SelectFlashSaleInnerItem();
                            // Only a String url is kept; any other value leaves skipUrl unset.
                            if (productsBean.getUrl() instanceof String){
                                itemData.setSkipUrl((String) productsBean.getUrl());
                            }
                            itemData.setImgUrl(productsBean.getPicture_url());
                            itemData.setSalePrice(productsBean.getFinal_price());
                            itemData.setAction(productsBean.getAction());
                            itemData.setTitle(productsBean.getTitle());
                            itemData.setListener(listener);
                            // Position is the index within this refreshed product list, starting
                            // at 0.
                            itemData.setListPosition(i);
                            itemData.setDisPrice(productsBean.getDiscount_price());
                            itemData.setSaleTotal(productsBean.getDay_sale());
                            itemData.setSaleFinish(productsBean.getStatus()==7);
                            newInnerList.add(itemData);
                        }
                        refreshFlashItem.setInnerList(newInnerList);
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                // Marks the item now bound, so a later bind of that same object
                                // shows refreshFlashItem; an item from a newer submitted list is
                                // shown as it is. stop() already cleared the timer, so start()
                                // here creates a new one.
                                staleFlashItem = boundFlashItem;
                                if (flashsaleLayoutBinding!=null){
                                    flashsaleLayoutBinding.setItem(refreshFlashItem);
                                    start();
                                }
                            }
                        });


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only a log is written; stop() has already run, so the
                        // countdown stays stopped until start() is called again.
                        KLog.d(throwable.getMessage());
                    }
                });
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout resource id returned by getItemViewType, inflated by create.
        ItemViewHolder holder=ItemViewHolder.create(parent,viewType);
         binding = holder.getBinding();
        KLog.i("onCreateViewHolder");
        return holder;
    }

    private FragmentSelectFlashsaleLayoutBinding flashsaleLayoutBinding;
    @Override
    public void onBindViewHolder(@NonNull SelectMultiTypeAsyncAdapter.ItemViewHolder holder, final int position) {
        List<MultiTypeAsyncAdapter.IItem> list=mDiffer.getCurrentList();
        MultiTypeAsyncAdapter.IItem item=list.get(position);
        holder.bindTo(item);
        KLog.i(holder.isRecyclable());

        if (holder.getBinding() instanceof FragmentSelectgridLayoutBinding){
            mTopView=((FragmentSelectgridLayoutBinding) holder.getBinding()).recycleSelectGridView.mViewPager;
        }
        if (holder.getBinding()  instanceof FragmentSelectFlashsaleLayoutBinding){
            textView= ((FragmentSelectFlashsaleLayoutBinding) holder.getBinding()).flashSaleTimer;
            flashsaleLayoutBinding = (FragmentSelectFlashsaleLayoutBinding) holder.getBinding();
            boundFlashItem = item;
            // Identity comparison: only the very object that was bound when the refresh landed
            // gets the refreshed data.
            if (item == staleFlashItem){
                flashsaleLayoutBinding.setItem(refreshFlashItem);
            }
            // Only the first flash-sale bind seeds downTime; later binds leave the running count
            // alone. The cast expects this layout's item to be a SelectFlashSaleItem.
            if (downTime==-2){
                downTime=((SelectFlashSaleItem)list.get(position)).getMillsTime();
            }
        }
        if (holder.getBinding() instanceof MainWebviewItemBinding) {
            MainWebviewItemBinding binding = (MainWebviewItemBinding) holder.getBinding();
            MultiTypeAsyncAdapter.IItem iitem=getList().get(position);
            if (iitem instanceof MainWebViewItem){
                // Keyed by position, so a later bind at the same position reloads the stored
                // delegate, whatever item now sits there.
                Object o=array.get(position);
                if (o == null) {
                    String url=((MainWebViewItem) iitem).getUrl();

                    ConfigParams configParams=new ConfigParams();
                    configParams.setHtmlUrl(url);
                    InternalWebViewDelegate delegate = new InternalWebViewDelegate(mActivity,configParams);
                    delegate.setContentView(binding.getRoot(),false);
                    array.put(position, delegate);
                }else {
                    if (o instanceof InternalWebViewDelegate) {
                       ((InternalWebViewDelegate) o).reload();
                    }
                }
            }


            // A new listener is set on every bind and replaces the previous one.
            binding.webView.setOnTouchListener(new View.OnTouchListener() {
                // Where the touch went down; dx and dy are measured from it.
                private float startX;
                private float startY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    float x = event.getX();
                    float y = event.getY();
                    switch (event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            // The down point is the origin for dx and dy in later move events.
                            startX = x;
                            startY = y;
                            LiveDataBus.get().with("viewPageEvent").postValue(false);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            //通知父view 中断不能拦截子view的事件了
                            mRv.requestDisallowInterceptTouchEvent(false);
                            LiveDataBus.get().with("viewPageEvent").postValue(true);
                            break;

                        case MotionEvent.ACTION_MOVE:

                            float dx = x - startX;
                            float dy = y - startY;

                            //判断父view是否允许点击
                            if (Math.abs(dx)>4) {
                               int orientation = getOrientation(dx,dy);
                                switch (orientation){
                                    case 'r':
                                        mRv.requestDisallowInterceptTouchEvent(true);
                                        LiveDataBus.get().with("viewPageEvent").postValue(false);
                                        break;
                                    case 'l':
                                        mRv.requestDisallowInterceptTouchEvent(true);
                                        LiveDataBus.get().with("viewPageEvent").postValue(false);
                                        break;
                                }
                            }
                            break;

                        default:
                            break;
                    }
                    // Returning false leaves the event for the web view to handle.
                    return false;
                }
            });
        }


    }

    //判断滑动方向
    private int getOrientation(float dx, float dy) {
        // Horizontal when |dx| beats |dy|: 'r' only above dx=10, so dx=6 with dy=2 yields 'l'.
        // Vertical: 'b' above dy=20, otherwise 't'. The char is returned as an int for the
        // caller's switch.
        if(Math.abs(dx)>Math.abs(dy)) {//X轴移动
            if (dx > 10) {
                return 'r';
            }
            return 'l';
        }else{//y轴移动
            if (dy > 20) {
                return 'b';
            }
            return 't';
        }
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is a layout resource id, which create inflates and tests for full span.
        return mDiffer.getCurrentList().get(position).getType();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public ViewDataBinding getBinding() {
            return binding;
        }

        static ItemViewHolder create(ViewGroup parent, int viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    viewType,
                    parent,
                    false
            );
            // The cast expects the parent to supply StaggeredGridLayoutManager params; inflating
            // with attachToRoot false still gives the root the parent's layout params.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) binding.getRoot().getLayoutParams();
            if (viewType==R.layout.main_webview_item
                    ||viewType==R.layout.fragment_select_flashsale_layout
                    ||viewType==R.layout.fragment_selectgrid_layout
                    ||viewType== R.layout.fragment_selectbanner_layout
                    ||viewType==R.layout.vertical_mall_item_layout
                    ||viewType==R.layout.vertical_mall_item_two_layout
                    ||viewType==R.layout.fragment_select_sudoku_item
                    ||viewType==R.layout.fragment_select_activity_item
                    ||viewType==R.layout.vertical_tb_activity_item_layout
                    ||viewType==R.layout.main_webview_html_item
                   ) {
                // Entire row.
                layoutParams.setFullSpan(true);
             }else {
                // Single span.
                layoutParams.setFullSpan(false);
            }
            return new ItemViewHolder(binding) ;
        }

        ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindTo(MultiTypeAsyncAdapter.IItem item) {
            // executePendingBindings applies the item at once, before onBindViewHolder goes on to
            // read views from this binding.
            binding.setVariable(item.getVariableId(), item);
            binding.executePendingBindings();
        }
    }

    /**
     * Built with no Looper, so messages run on the thread that created the adapter. Each tick at
     * zero refreshes and stops; otherwise it decrements and shows the new value, so 3661 shows
     * 01:01:00.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (downTime==0){
                //刷新数据
              refreshFlashData();
                stop();
                KLog.e("timer","倒计时停止；；；");
            }else {
                if (textView!=null){
                    downTime=downTime-1;
                    long[] time = convertSecToTime(downTime);
                    textView.setTv_hour(formatTime(time[0]));
                    textView.setTv_min(formatTime(time[1]));
                    textView.setTv_sec(formatTime(time[2]));
                }

            }

        }
    };


    public void start() {
        // A timer is created only when none exists; it fires at once, then every 1000 ms, and
        // sends a message so the view work runs in the handler.
        if (timer==null){
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 0, 1000);
        }

    }

    /**
     * Splits seconds into hours, minutes and seconds; hours are not wrapped at 24, so 90061 gives
     * 25, 1, 1.
     */
    public long[] convertSecToTime(long time) {
        long hour = 0;
        long minute = 0;
        long second = 0;

        //秒
        second = time % 60;
        time = time - second;

        //分
        time = time / 60;
        minute = time % 60;
        time = time - minute;

        //小时
        hour = time / 60;

        return new long[]{hour, minute, second};
    }


    private String formatTime(long time) {
        // Pads to two digits; 100 or more keeps all of its digits.
        return String.format("%02d",time);
    }


    public void stop() {
        if (timer!=null){
            // Cleared after cancel so that a later start() can schedule a new timer.
            timer.cancel();
            timer = null;
        }
    }
}
