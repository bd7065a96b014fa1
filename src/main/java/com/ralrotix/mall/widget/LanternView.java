/*
 * Cycles a small avatar-and-text view through randomly picked entries of a list, driven by one
 * Handler. setAdapter stores the list and builds two runnables that post each other: the show step
 * fills the view from a random entry, shows it and schedules the close step 2000 ms later; the
 * close step hides it and schedules the show step after a random pause. setAdapter posts neither,
 * so the cycle starts on setNeedShow(true), and onDestroy stops it.
 */
package com.ralrotix.mall.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.base.widge.BindingAdapter;
import com.ralrotix.mall.R;
import com.ralrotix.mall.bean.LanternBean;

import java.util.List;
import java.util.Random;

public class LanternView extends FrameLayout {

    /**
     * Built with the no-argument constructor in init, so both runnables run on the looper of the
     * thread that created the view.
     */
    private Handler handler;
    /**
     * When false, the next show step returns without scheduling a close, so the cycle stops until
     * setNeedShow(true) posts it again.
     */
    private boolean needShow = true;
    private Runnable showRunnable;
    private Runnable closeRunnable;
    private ImageView avatarView;
    private TextView contentText;
    private List<LanternBean> lanternBeanList;
    public LanternView(@NonNull Context context) {
        super(context);
        init();
    }

    public LanternView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LanternView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public boolean isNeedShow() {
        return needShow;
    }

    /**
     * Removes a pending show step before posting a fresh one; does nothing before setAdapter has
     * built the runnables or after onDestroy.
     */
    public void setNeedShow(boolean needShow) {
        this.needShow = needShow;
        if (needShow) {
            if (handler!=null&&showRunnable!=null){
                handler.removeCallbacks(showRunnable);
                handler.post(showRunnable);
            }
        }
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lantern_view_layout, this);
        avatarView = view.findViewById(R.id.iv_avatar);
        contentText = view.findViewById(R.id.tv_content);

        handler = new Handler();

    }

    /**
     * Null or empty input hides the view and returns before the runnables are rebuilt, so
     * runnables from an earlier call go on reading the field and keep cycling invisibly.
     */
    public void setAdapter(List<LanternBean> lanternBeanList){

        this.lanternBeanList = lanternBeanList;
        if (lanternBeanList==null) {
            setVisibility(GONE);
            return;
        }

        int size = lanternBeanList.size();
        if (size==0){
            setVisibility(GONE);
            return;
        }

        this.lanternBeanList = lanternBeanList;

        closeRunnable = new Runnable() {
            @Override
            public void run() {

                if (handler!=null&&showRunnable!=null){
                    handler.removeCallbacks(this);
                    if (getVisibility()==VISIBLE){
                        setVisibility(GONE);
                    }

                    Random random = new Random();
                    // nextInt(10) gives 0 to 9, so the pause is a whole number of seconds: 4 gives
                    // 4000 ms, and only 0 meets the check below, becoming 1 ms.
                    int delay = random.nextInt(10);
                    long postDelay = delay*1000;
                    if (postDelay<=2){
                        postDelay = postDelay+1;
                    }
                    handler.postDelayed(showRunnable,postDelay);

                }

            }
        };


        showRunnable = new Runnable() {
            @Override
            public void run() {

                if (!needShow) return;
                if (handler!=null&&closeRunnable!=null){
                    handler.removeCallbacks(this);

                    Random random = new Random();
                    // A null or empty list picks index 0, which the check on the next line
                    // skips, so nothing is shown until a non-empty list is set.
                    int nextInt = (LanternView.this.lanternBeanList==null||LanternView.this.lanternBeanList.isEmpty())
                            ? 0 : random.nextInt(LanternView.this.lanternBeanList.size());
                    if (LanternView.this.lanternBeanList!=null&&nextInt<LanternView.this.lanternBeanList.size()){

                        LanternBean bean = LanternView.this.lanternBeanList.get(nextInt);
                        if (bean!=null){

                            setContent(bean.getAvatar(),bean.getContent());

                            if (getVisibility()==GONE){
                                setVisibility(VISIBLE);
                            }

                        }

                    }

                    // Posted whether or not an entry was shown, which keeps the loop alive.
                    handler.postDelayed(closeRunnable,2000);

                }

            }
        };

    }

    /**
     * Skipped if either view was not found in the inflated layout.
     */
    private void setContent(String icon,String content){

        if (avatarView!=null&&contentText!=null){
            BindingAdapter.setCircleImageUrl(avatarView,icon);
            contentText.setText(content);
            invalidate();
        }

    }


    /**
     * Nulling the runnables also makes setNeedShow(true) post nothing until setAdapter builds new
     * ones.
     */
    public void onDestroy() {
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
            showRunnable = null;
            closeRunnable = null;
        }

    }
}
