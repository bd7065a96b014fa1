/*
 * Plays one video described by a VideoBean through a VideoView in an inflated layout.
 * setUpVideoData starts the flow: it loads the thumbnail, installs the player listeners, then
 * plays at once on Wi-Fi or only marks the view paused otherwise. When the player is prepared, a
 * position saved in VideoManager under the video URL is restored by seeking; otherwise the
 * progress controls are set up fresh. A self-reposting runnable then keeps progress and remaining
 * time current. Leaving the window or an ActivityEvent pause saves position, pause and mute state
 * under the URL, and EventBus registration follows window attach and detach.
 */
package com.ralrotix.mall.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import com.socks.library.KLog;
import com.ralrotix.base.bean.VideoViewCacheBean;
import com.ralrotix.base.bus.event.ActivityEvent;
import com.ralrotix.base.bus.event.ScrollEvent;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.Machine;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.VideoManager;
import com.ralrotix.mall.R;
import com.ralrotix.mall.bean.VideoBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放视频控件
 */
public class CustomVideoView extends FrameLayout implements LifecycleObserver {
    private VideoView videoView;
    private ImageView thumbImage;
    private ProgressBar pbLoading;

    //--------播放状态--------
    private LinearLayout mediaHandlerContainer;
    private ProgressBar progressBar;
    private ImageView handleBtn, soundBtn;
    private TextView playLessDuration;
    private TextView tipText;

    //------进行其他操作----
    private Handler handler;
    /**
     * timeRunnable reposts itself on handler until isPause is true. playRunnable reposts itself on
     * the UI thread until the thumbnail has been hidden.
     */
    private Runnable timeRunnable, playRunnable;

    //---视频播放参数
    private VideoBean videoBean;
    private boolean isPause;    //播放状态
    /**
     * The handle button reads this to choose between onResume on the existing player and play,
     * which loads the path again.
     */
    private boolean hasPlay;    //是否已开始播放
    private boolean isMute = true;      //声音状态
    private boolean hasSettingData;         //设置过数据
    //------
    private MediaPlayer mediaPlayer;
    /**
     * Both values are in milliseconds, as returned by the player. lessTime subtracts them for the
     * remaining-time label.
     */
    private int duration; //播放总时间
    private int currentPosition;//播放当前时间

    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnInfoListener onInfoListener;
    private MediaPlayer.OnSeekCompleteListener seekCompleteListener;

    //视频缓存保存
    private VideoViewCacheBean viewCacheBean;
    /**
     * Set true on completion and false on each preparation. While true, detaching and the
     * activity-pause event skip saving, so no position is stored for a finished video.
     */
    private boolean isCompletly;

    public CustomVideoView(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    public boolean isHasSettingData() {
        return hasSettingData;
    }

    /**
     * This also replaces videoBean, which play and onScrollChange read for the URL.
     */
    public void setHasSettingData(boolean hasSettingData, VideoBean videoBean) {
        this.videoBean = videoBean;
        this.hasSettingData = hasSettingData;
    }

    /**
     * 控件初始化
     */
    private void init() {
        //设置数据
        View view = LayoutInflater.from(getContext()).inflate(R.layout.video_item_layout, this);
        videoView = view.findViewById(R.id.video_view);
        progressBar = view.findViewById(R.id.pb_progress);
        handleBtn = view.findViewById(R.id.iv_media_handle);
        playLessDuration = view.findViewById(R.id.tv_time_last);
        tipText = view.findViewById(R.id.tv_tip);
        soundBtn = view.findViewById(R.id.iv_sound);
        thumbImage = view.findViewById(R.id.iv_thumb);
        pbLoading = view.findViewById(R.id.pb_loading);
        mediaHandlerContainer = view.findViewById(R.id.ll_media_handle);

        //更新时间进度
        handler = new Handler();
        timeRunnable = new Runnable() {
            @Override
            public void run() {
                if (videoView == null || progressBar == null || handler == null) {
                    return;
                }
                // The progress bar max is set to the duration in milliseconds, so the raw position
                // fits it directly.
                currentPosition = videoView.getCurrentPosition();
                progressBar.setProgress(currentPosition);
                playLessDuration.setText(lessTime());
                // Pausing ends the loop after one last refresh. onResume and the prepare and
                // seek-complete paths start it again with a 1-second delay.
                if (isPause){
                    return;
                }

                // With no delay, the update runs again as soon as the main queue reaches it.
                handler.post(timeRunnable);
            }
        };

        handleBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView == null) {
                    return;
                }
                if (videoView.isPlaying()) {
                    handleBtn.setBackgroundResource(R.drawable.ic_play_media);
                    pause();
                } else {
                    handleBtn.setBackgroundResource(R.drawable.ic_pause_media);
                    // The button hides and the spinner shows until preparation or onResume clears
                    // the spinner.
                    handleBtn.setVisibility(GONE);
                    pbLoading.setVisibility(VISIBLE);
                    // After a pause, start resumes the existing player; before the first play,
                    // play loads the path and starts it.
                    if (hasPlay) {
                        onResume();
                    } else {
                        play();
                    }
                }
            }
        });
        // This polls until the player reports a position above 0, so the thumbnail keeps covering
        // the view until playback has really advanced.
        playRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (mediaPlayer != null){

                        if (mediaPlayer.getCurrentPosition() > 0){
                            thumbImage.setVisibility(GONE);
                        }
                    }
                }catch (IllegalStateException e){

                }


                // Once the thumbnail is hidden, any pending copy is removed and the loop ends;
                // otherwise the runnable queues itself again.
                if (thumbImage.getVisibility()==GONE){
                    ThreadUtils.removeFromUIThread(playRunnable);
                }else {
                    ThreadUtils.runInUIThread(playRunnable);

                }
            }
        };

        soundBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no player exists yet, only the icon changes. onPrepared calls
                // handleMediaSound again, which applies the volume.
                isMute = !isMute;
                handleMediaSound();
            }
        });

        // Tapping the video while it plays shows the handle button for 2 seconds. If the video has
        // been paused by then, the button stays visible.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.i("click");
                if (videoView != null && videoView.isPlaying()) {
                    if (handleBtn.getVisibility() == GONE){
                        handleBtn.setVisibility(VISIBLE);
                        Handler handler=new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                handler.removeCallbacks(this);
                                if (isPause){
                                    return;
                                }
                                handleBtn.setVisibility(GONE);
                            }
                        },2000);

                    }
                }
            }
        });
    }

    /**
     * 设置视频数据，更新数据
     */
    public void setUpVideoData(final VideoBean videoBean) {

        Log.i("video", "setUpVideoData");
        this.videoBean = videoBean;
        // The application context is passed to Glide, so the image request is not tied to the
        // hosting activity.
        Glide.with(thumbImage.getContext().getApplicationContext()).load(this.videoBean.getVideoThumbnailURL()).into(thumbImage);

        onPreparedListener = new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Starts polling so the thumbnail hides once frames advance.
                ThreadUtils.runInUIThread(playRunnable);
                isCompletly = false;
                mediaPlayer = mp;
                // onInfoListener is assigned later in setUpVideoData but before play is called
                // there, so it is set by the time preparation completes.
                mediaPlayer.setOnInfoListener(onInfoListener);
                // When a saved position exists, resumeVideo seeks to it and its seek-complete
                // listener does the setup below instead.
                if (resumeVideo()) {
                    return;
                }
                KLog.i("prepared");

                duration = mp.getDuration();
                progressBar.setMax(duration);
                progressBar.setVisibility(VISIBLE);
                playLessDuration.setText(lessTime());
                mediaHandlerContainer.setVisibility(VISIBLE);
                // The first progress tick comes after 1 second.
                handler.postDelayed(timeRunnable, 1000);
                pbLoading.setVisibility(GONE);
                handleMediaSound();

            }
        };
        videoView.setOnPreparedListener(onPreparedListener);

        onCompletionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                handleBtn.setBackgroundResource(R.drawable.ic_play_media);
                if (handleBtn.getVisibility() == GONE) {
                    handleBtn.setVisibility(VISIBLE);
                }
                if (thumbImage.getVisibility() == GONE) {
                    thumbImage.setVisibility(VISIBLE);
                }
                if (mediaHandlerContainer.getVisibility() == VISIBLE) {
                    mediaHandlerContainer.setVisibility(GONE);
                }
                if (progressBar.getVisibility() == VISIBLE) {
                    progressBar.setVisibility(GONE);
                }
                // hasPlay false makes the next tap call play, which loads the path again.
                // isCompletly true stops detach and the pause event from saving a position.
                hasPlay = false;
                isCompletly = true;
                //移除视频对象容器
                VideoManager.get().removeVideoCache(CustomVideoView.this.videoBean.getUrl());
            }
        };
        videoView.setOnCompletionListener(onCompletionListener);
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                pbLoading.setVisibility(GONE);
                KLog.i("播放错误");
                // Returning false leaves the error unhandled here, so VideoView applies its own
                // default handling.
                return false;
            }
        });
        onInfoListener = new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // The spinner follows buffering start and end; other info codes are ignored but
                // still reported as handled.
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        pbLoading.setVisibility(VISIBLE);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        pbLoading.setVisibility(GONE);
                        break;
                }
                return true;
            }
        };
        // Off Wi-Fi nothing is loaded; the view is only marked paused and waits for a tap on the
        // handle button.
        if (Machine.isWifiEnable(ContextUtil.get().getContext())) {
            handleBtn.setBackgroundResource(R.drawable.ic_pause_media);
            handleBtn.setVisibility(GONE);
            pbLoading.setVisibility(VISIBLE);
            play();
        } else {
            renderVideoData();
        }

    }

    /**
     * 暂停状态下的视频数据，加载视频。
     */
    public void renderVideoData() {
        if (videoView == null || videoView.isPlaying()) {
            return;
        }
        // With hasPlay false, the handle button's click goes to play, which loads the path.
        isPause = true;
        hasPlay = false;
    }

    /**
     * 播放视频
     */
    public void play() {

        // This guard keeps a tap or call during playback from reloading the path.
        if (videoView.isPlaying()) {
            return;
        }
        // isPause must be false before handleNetWorkTip, because the tip only shows while not
        // paused.
        isPause = false;
        hasPlay = true;
        handleNetWorkTip();
        videoView.setVideoPath(getVideoPath(videoBean.getUrl()));
        // VideoView accepts start before preparation finishes and begins playback once prepared.
        videoView.start();
        videoView.requestFocus();

    }

    /**
     * 暂停视频
     */
    public void pause() {
        if (videoView!=null){
            videoView.pause();
            // timeRunnable is not removed here; it sees isPause and stops on its next pass.
            isPause = true;

        }

    }

    /**
     * 恢复播放
     */
    public void onResume() {
        if (videoView == null || videoView.isPlaying()) {
            return;
        }
        // This resumes the already-loaded player without setting the path again, unlike play.
        videoView.start();
        videoView.requestFocus();
        isPause = false;
        if (pbLoading.getVisibility() == VISIBLE) {
            pbLoading.setVisibility(GONE);
        }
        handler.postDelayed(timeRunnable, 1000);
        handleNetWorkTip();
    }
    /**
     * 暂停播放
     */
    public void onPauseHandle() {
        // This only acts while the video is playing, so calling it again after a pause does
        // nothing.
        if (videoView == null || !videoView.isPlaying()) {
            return;
        }
        videoView.pause();
        if (isPause){
            handleBtn.setBackgroundResource(R.drawable.ic_play_media);
            handleBtn.setVisibility(VISIBLE);
            isPause = true;
        }else {
            // Off Wi-Fi the video is flagged paused and shows the play icon. On Wi-Fi isPause
            // stays false with the pause icon, so onResumeHandle will resume it.
            isPause=!Machine.isWifiEnable(getContext());
            if (isPause){
                handleBtn.setBackgroundResource(R.drawable.ic_play_media);
                handleBtn.setVisibility(VISIBLE);
            }else {
                handleBtn.setBackgroundResource(R.drawable.ic_pause_media);
                handleBtn.setVisibility(VISIBLE);
            }
        }



    }
    /**
     * 恢复播放
     */
    public void onResumeHandle() {
        if (videoView == null || videoView.isPlaying()) {
            return;
        }
        // This resumes only on Wi-Fi and only when onPauseHandle left isPause false.
        if (Machine.isWifiEnable(getContext())){
            if (!isPause){
                handleBtn.setVisibility(GONE);
                onResume();
            }

        }

    }

    /**
     * @desc 处理声音开启或者关闭的状态
     **/
    private void handleMediaSound() {

        // The icon always follows isMute, but the volume changes only once a player has been
        // captured.
        if (!isMute) {
            soundBtn.setBackgroundResource(R.drawable.ic_play_open_sound);
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(1.0f, 1.0f);//去除静音
            }
        } else {
            soundBtn.setBackgroundResource(R.drawable.ic_play_sound_mute);
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0L, 0L);//设置静音
            }
        }
    }

    /**
     * @desc 处理网络播放提示
     **/
    private void handleNetWorkTip() {


        // The tip shows only off Wi-Fi while playing, and a delayed task hides it after 2 seconds.
        if (!Machine.isWifiEnable(ContextUtil.get().getContext()) && !isPause) {
            tipText.setVisibility(VISIBLE);
            ThreadUtils.runInUIThreadDelay(new Runnable() {
                @Override
                public void run() {
                    tipText.setVisibility(GONE);
                }
            }, 2000);
        } else {
            tipText.setVisibility(GONE);
        }
    }

    /**
     * 获取视频缓存文件路径
     */
    private String getVideoPath(String url) {
        // Playback uses the URL returned by VideoManager's proxy cache server rather than the raw
        // video URL.
        String proxyUrl = VideoManager.get().getHttpProxyCacheServer().getProxyUrl(url);
        return proxyUrl;
    }


    /**
     * 保存当前播放对象的时间
     */
    private void saveCurrentPosition() {
        if (videoBean == null || videoBean.getUrl() == null || TextUtils.isEmpty(videoBean.getUrl())) {
            return;
        }

        // A new bean is stored under the video URL each time, replacing any earlier entry for that
        // URL.
        viewCacheBean = new VideoViewCacheBean();
        viewCacheBean.setCurrentDuration(currentPosition);
        // Off Wi-Fi the state is always saved as paused, so restoring it does not start playback
        // on its own.
        if (!Machine.isWifiEnable(getContext())){
            viewCacheBean.setPause(true);
        }else {
            viewCacheBean.setPause(isPause);
        }
        viewCacheBean.setMute(isMute);
        VideoManager videoManager = VideoManager.get();
        // VideoManager also records this URL as its current one.
        videoManager.setUrl(videoBean.getUrl());
        videoManager.setVideoViewCacheMap(videoBean.getUrl(), viewCacheBean);

    }

    /**
     * 恢复播放时间 +播放状态
     */
    private boolean resumeVideo() {
        // Returns true when a saved state was found, telling onPrepared to skip its own setup. For
        // example, a saved position of 15000 seeks to 15 seconds.
        if (videoBean == null || videoBean.getUrl() == null || TextUtils.isEmpty(videoBean.getUrl())) {
            return false;
        }

        viewCacheBean = VideoManager.get().getVideoViewCacheMap(videoBean.getUrl());
        if (viewCacheBean == null) {
            return false;
        }
        int currentDuration = viewCacheBean.getCurrentDuration();

        // A saved position of 0 or -1 means there is nothing to restore, so playback starts
        // normally.
        if (currentDuration == 0 || currentDuration == -1) {
            return false;
        }

        isPause = viewCacheBean.isPause();
        isMute = viewCacheBean.isMute();
        hasPlay = currentDuration > 0;
        // onPrepared assigns mediaPlayer just before calling this, so on that path the seek always
        // happens.
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(currentDuration);
            // Once the seek finishes, this applies the saved pause or play state and does the
            // progress, time-loop and volume setup that onPrepared skipped.
            seekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    KLog.i("seek prepared");
                    ThreadUtils.runInUIThread(playRunnable);
                    if (isPause) {
                        pause();
                        handleBtn.setBackgroundResource(R.drawable.ic_play_media);
                        handleBtn.setVisibility(VISIBLE);
                    } else {
                        mediaPlayer.start();
                        handleBtn.setVisibility(GONE);
                        handleBtn.setBackgroundResource(R.drawable.ic_pause_media);
                    }

                    duration = mp.getDuration();
                    currentPosition = mp.getCurrentPosition();
                    progressBar.setMax(duration);
                    progressBar.setVisibility(VISIBLE);
                    playLessDuration.setText(lessTime());
                    mediaHandlerContainer.setVisibility(VISIBLE);
                    handler.postDelayed(timeRunnable, 1000);
                    pbLoading.setVisibility(GONE);
                    handleMediaSound();
                }
            };
            mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);

        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each window attach registers for the activity and scroll events; onDetachedFromWindow
        // unregisters.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDetachedFromWindow() {
        Log.i("video", "video onDetachedFromWindow: ");
        // The position is saved before stopPlayback, while currentPosition still holds the last
        // value the time loop read.
        if (!isCompletly) {
            saveCurrentPosition();
        }
        if (null != videoView) {
            videoView.stopPlayback();
        }
        // Removing the time loop and the pending thumbnail polls keeps them from running against a
        // stopped view.
        if (handler != null) {
            handler.removeCallbacks(timeRunnable);
        }
        if (onPreparedListener != null) {
            onPreparedListener = null;
        }
        if (seekCompleteListener != null) {
            seekCompleteListener = null;
        }
        if (onCompletionListener != null) {
            onCompletionListener = null;
        }
        if (onInfoListener != null) {
            onInfoListener = null;
        }

        ThreadUtils.removeFromUIThread(playRunnable);
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * 事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activityLife(ActivityEvent event) {
        // Event 0 pauses and saves the state, then shows the thumbnail and handle button. Event 1
        // resumes unless the video was already paused.
        switch (event.getEvent()) {
            case 0: //页面暂停
                // A finished video has no position to save, and its completion handler already set
                // the idle look.
                if (isCompletly) {
                    return;
                }
                if (videoView!=null) {

                    videoView.pause();

                }
                saveCurrentPosition();

                thumbImage.setBackgroundResource(R.drawable.ic_play_media);
                thumbImage.setVisibility(VISIBLE);
                handleBtn.setVisibility(VISIBLE);
                break;
            case 1: //页面恢复
                if (isPause) {
                    break;
                }
                onResume();
                // Polling restarts so the thumbnail hides again once playback advances.
                ThreadUtils.runInUIThread(playRunnable);
                thumbImage.setBackgroundResource(R.drawable.ic_pause_media);
                handleBtn.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollChange(ScrollEvent scrollEvent) {
        if (videoView != null){
            // Every ScrollEvent reloads the same URL into VideoView, which prepares again and
            // calls onPrepared, where any saved position is restored.
            videoView.setVideoPath(getVideoPath(videoBean.getUrl()));
        }

    }

    /**
     * 根据播放时长与当前时间差，获取剩余时间
     */
    private String lessTime() {
        // The remaining milliseconds are formatted as minutes and seconds through a Date. For
        // example, a duration of 95000 and a position of 20000 leave 75000, shown as "01:15".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);
        Date date = new Date();
        int time = duration - currentPosition;
        // A position past the duration would give a negative time, so it shows "00:00" instead.
        if (time < 0) {
            return "00:00";
        }
        date.setTime(time);
        String format = simpleDateFormat.format(date);
        return format;
    }
}
