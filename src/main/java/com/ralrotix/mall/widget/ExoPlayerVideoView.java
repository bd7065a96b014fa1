/*
 * Shows one video item and drives an ijk-based texture view through loading, play, pause, resume
 * and completion, with a play/pause button, a mute toggle, a progress bar and a remaining-time
 * label. setUpVideoData must run first: it stores the bean, loads the thumbnail, installs the
 * player listener and, on the very first entry with Wi-Fi, starts loading the proxied URL.
 * onPrepared either restores a cached position through resumeVideo or starts playback, after which
 * timeRunnable reposts itself to refresh progress until isPause turns true. Activity pause and
 * detach save position, pause and mute flags to VideoManager keyed by URL, and resumeVideo reads
 * them back; EventBus registration lasts from attach to detach.
 */
package com.ralrotix.mall.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.socks.library.KLog;
import com.ralrotix.base.bean.VideoViewCacheBean;
import com.ralrotix.base.bus.event.ActivityEvent;
import com.ralrotix.base.bus.event.VisibleEvent;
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

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ExoPlayerVideoView extends FrameLayout {
    private IjkPlayerVideoViewTextureView videoView;
    private ImageView handleBtn;
    private ProgressBar progressBar;
    private VideoBean videoBean;
    private ImageView soundBtn;
    /**
     * Starts true; stops timeRunnable from reposting and decides whether onResume starts the
     * player or leaves it paused with the play button shown.
     */
    private boolean isPause = true;
    /**
     * Starts muted; handleMediaSound pushes this flag to the player volume and the sound icon.
     */
    private boolean isMute = true;
    /**
     * Null until onPrepared hands over the player, so every isPlaying check is guarded against
     * null.
     */
    private IMediaPlayer mediaPlayer;
    private TextView playLessDuration;
    private LinearLayout mediaHandlerContainer;
    /**
     * Both values are milliseconds read from videoView by timeRunnable and turned into the
     * remaining time by lessTime.
     */
    private long currentPosition;
    private long duration;
    private Handler handler;
    private boolean isFirstLaunch;

    private VideoViewCacheBean viewCacheBean;
    /**
     * True once a path has been loaded for playback, so the play button resumes instead of
     * reloading; cleared on completion.
     */
    private boolean hasPlay;
    /**
     * Set on completion so activity pause and detach do not save a position for a finished video.
     */
    private boolean isCompletly;


    private TextView tipText;

    private ProgressBar pbLoading;
    private ImageView thumbImage;
    private Runnable timeRunnable;
    /**
     * Set when the user pauses with the button, so onVisible does not resume playback on its own.
     */
    private boolean manualPause;

    public ExoPlayerVideoView(@NonNull Context context) {
        super(context);
        init();
    }

    public ExoPlayerVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExoPlayerVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        KLog.i("init");
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.video_item_layout2, this);
        videoView = itemView.findViewById(R.id.video_view);
        progressBar = itemView.findViewById(R.id.pb_progress);
        handleBtn = itemView.findViewById(R.id.iv_media_handle);
        playLessDuration = itemView.findViewById(R.id.tv_time_last);
        tipText = itemView.findViewById(R.id.tv_tip);
        soundBtn = itemView.findViewById(R.id.iv_sound);
        thumbImage = itemView.findViewById(R.id.iv_thumb);
        pbLoading = itemView.findViewById(R.id.pb_loading);
        mediaHandlerContainer = itemView.findViewById(R.id.ll_media_handle);

        // Created on the thread that builds the view, so timeRunnable and the button callbacks run
        // on that thread.
        handler = new Handler();
        timeRunnable = new Runnable() {
            @Override
            public void run() {
                if (videoView == null || progressBar == null || handler == null) {
                    return;
                }
                // The progress max is set to the duration in onPrepared, so the raw millisecond
                // position works as the progress value.
                currentPosition = videoView.getCurrentPosition();
                duration = videoView.getDuration();
                progressBar.setProgress((int) currentPosition);
                playLessDuration.setText(lessTime());
                // Checked after the UI update, so one final refresh still happens after a pause
                // before the loop stops.
                if (isPause) {
                    return;
                }
                // Posted with no delay, so while playing the refresh runs again on every pass of
                // the message queue.
                handler.post(timeRunnable);
            }
        };

        handleBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView == null) return;
                // Playing means pause and remember that the user asked for it; otherwise resume a
                // loaded video, or load it from scratch when nothing has played yet.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    handleBtn.setBackgroundResource(R.drawable.ic_play_media);
                    pause();
                    manualPause = true;
                } else {
                    manualPause = false;
                    handleBtn.setBackgroundResource(R.drawable.ic_pause_media);
                    handleBtn.setVisibility(GONE);
                    if (hasPlay) {
                        onClickResumeVideo();
                        return;
                    }
                    play();
                }
            }
        });

        soundBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isMute = !isMute;
                handleMediaSound();
            }
        });

        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.i("click");
                // A tap on the item while playing with the button hidden shows the pause icon for
                // 2000 ms; the delayed hide is skipped if the video was paused meanwhile.
                if (mediaPlayer != null && mediaPlayer.isPlaying() && handleBtn.getVisibility() == GONE) {
                    handleBtn.setVisibility(VISIBLE);
                    handleBtn.setBackgroundResource(R.drawable.ic_pause_media);
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler.removeCallbacks(this);
                            if (isPause) {
                                return;
                            }
                            handleBtn.setVisibility(GONE);
                        }
                    }, 2000);
                }
            }
        });
    }

    private void play() {
        isPause = false;
        hasPlay = true;
        handleNetWorkTip();
        if (videoView != null) {
            // Setting the path only starts preparation; playback itself begins in the listener's
            // onPrepared.
            videoView.setVideoPath(getVideoPath(videoBean.getUrl()));
        }
    }

    private void onClickResumeVideo() {
        if (videoView != null) {
            // The path is reloaded when the view has none, for example after onCompletion reset
            // it.
            if (videoView.getmPath() == null || TextUtils.isEmpty(videoView.getmPath())) {
                videoView.setVideoPath(getVideoPath(videoBean.getUrl()));
            }
            videoView.start();
            isPause = false;
            handleNetWorkTip();
            handleBtn.setVisibility(GONE);
            handler.post(timeRunnable);
        }
    }
    
    /**
     * Unlike onClickResumeVideo, this respects isPause: a paused video is kept paused with the
     * play button shown instead of being started.
     */
    private void onResume() {
        if (videoView != null) {
            if (videoView.getmPath() == null || TextUtils.isEmpty(videoView.getmPath())) {
                videoView.setVideoPath(getVideoPath(videoBean.getUrl()));
            }
            if (!isPause) {
                videoView.start();
                isPause = false;
                handleNetWorkTip();
                handleBtn.setVisibility(GONE);
                handler.post(timeRunnable);
            } else {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    videoView.pause();
                }
                isPause = true;
                handleBtn.setBackgroundResource(R.drawable.ic_play_media);
                handleBtn.setVisibility(VISIBLE);
            }
        }
    }

    private void pause() {
        if (videoView != null) {
            isPause = true;
            videoView.pause();
        }
    }

    public void onPauseHandle() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (isPause) {
                handleBtn.setBackgroundResource(R.drawable.ic_play_media);
                handleBtn.setVisibility(VISIBLE);
                isPause = true;
            } else {
                // Was playing, so the pause is treated as one the user did not choose: without
                // Wi-Fi it becomes a real pause with the play icon; with Wi-Fi isPause stays false
                // so onResumeHandle can restart it.
                isPause = !Machine.isWifiEnable(getContext());
                if (isPause) {
                    handleBtn.setBackgroundResource(R.drawable.ic_play_media);
                    handleBtn.setVisibility(VISIBLE);
                } else {
                    handleBtn.setBackgroundResource(R.drawable.ic_pause_media);
                    handleBtn.setVisibility(VISIBLE);
                }
            }
        }
    }

    public void onResumeHandle() {
        // Resumes only a prepared player that is stopped, and only when Wi-Fi is on and the video
        // was not paused.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            if (Machine.isWifiEnable(getContext()) && !isPause) {
                handleBtn.setVisibility(GONE);
                onResume();
            }
        }
    }

    public void setUpVideoData(VideoBean videoBean) {
        this.videoBean = videoBean;
        // The thumbnail becomes the video view's background until frames are drawn; a failed load
        // uses the default drawable.
        Glide.with(getContext())
                .load(this.videoBean.getVideoThumbnailURL())
                .apply(new RequestOptions().error(R.drawable.bg_default))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (videoView != null) {
                            videoView.setBackground(resource);
                        }
                    }
                });

        videoView.setListener(new VideoPlayerListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // Shows the thumbnail, restores the play button, hides controls and progress, then
                // resets the view and drops the cached position, so the next tap goes through
                // play() from the start.
                thumbImage.setVisibility(VISIBLE);
                Glide.with(thumbImage.getContext().getApplicationContext())
                        .load(ExoPlayerVideoView.this.videoBean.getVideoThumbnailURL())
                        .into(thumbImage);
                handleBtn.setBackgroundResource(R.drawable.ic_play_media);
                if (handleBtn.getVisibility() == GONE) {
                    handleBtn.setVisibility(VISIBLE);
                }
                if (mediaHandlerContainer.getVisibility() == VISIBLE) {
                    mediaHandlerContainer.setVisibility(GONE);
                }
                if (progressBar.getVisibility() == VISIBLE) {
                    progressBar.setVisibility(GONE);
                }
                hasPlay = false;
                isPause = true;
                isCompletly  = true;
                if (videoView != null) {
                    videoView.reset();
                }
                VideoManager.get().removeVideoCache(ExoPlayerVideoView.this.videoBean.getUrl());
            }

            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // 播放器在播放过程中的错误
                pbLoading.setVisibility(GONE);
                return false;
            }

            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // Only buffering start and end toggle the loading spinner; every code returns
                // true.
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START: // 卡顿开始
                        pbLoading.setVisibility(VISIBLE);
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END: // 卡顿结束
                        pbLoading.setVisibility(GONE);
                        break;
                }
                return true;
            }

            @Override
            public void onPrepared(IMediaPlayer mp) {
                // Stored here so the button, sound and pause logic can query and control the
                // prepared player.
                mediaPlayer = mp;
                pbLoading.setVisibility(GONE);
                thumbImage.setVisibility(GONE);
                mediaHandlerContainer.setVisibility(VISIBLE);
                handleBtn.setVisibility(GONE);
                // When a cached position was found, resumeVideo has already sought to it and
                // restored the flags; onSeekComplete then sets up sound, progress and the button.
                if (resumeVideo()) {
                    isCompletly = false;
                    return;
                }

                isCompletly = false;
                isPause = false;
                videoView.start();
                handleMediaSound();
                // The max is in milliseconds, matching the raw positions timeRunnable writes.
                progressBar.setMax((int) mediaPlayer.getDuration());
                progressBar.setVisibility(VISIBLE);
                handler.post(timeRunnable);
            }

            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                // 缓冲的百分比
            }

            @Override
            public void onSeekComplete(IMediaPlayer mp) {
                handleMediaSound();
                progressBar.setMax((int) mediaPlayer.getDuration());
                progressBar.setVisibility(VISIBLE);
                handler.post(timeRunnable);
                // A restored paused state pauses the player 100 ms after the seek and shows the
                // button; otherwise the button stays hidden.
                if (isPause) {
                    ThreadUtils.runInUIThreadDelay(new Runnable() {
                        @Override
                        public void run() {
                            videoView.pause();
                        }
                    }, 100);
                    handleBtn.setVisibility(VISIBLE);
                } else {
                    handleBtn.setVisibility(GONE);
                }
            }

            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
                // 视频宽高
            }
        });
        // The first-enter flag lives in VideoManager and is cleared here, so only the first view
        // set up after it is set loads automatically, and only on Wi-Fi. Example: on Wi-Fi isPause
        // becomes false, the path is set and hasPlay is true; on mobile data nothing loads and the
        // user must tap play.
        isFirstLaunch = VideoManager.get().isFirstEnter();
        if (isFirstLaunch) {
            isPause = !Machine.isWifiEnable(getContext());
            hasPlay = false;
            if (videoView != null && !isPause) {
                videoView.setVideoPath(getVideoPath(this.videoBean.getUrl()));
                hasPlay = true;
            }
            VideoManager.get().setFirstEnter(false);
        }
    }

    /**
     * Returns true only when a cache entry for this URL has a position other than 0 or -1; it then
     * restores pause and mute flags and seeks. Example: a cached 42000 ms seeks to 42000 and sets
     * hasPlay.
     */
    private boolean resumeVideo() {
        if (videoBean == null || videoBean.getUrl() == null
                || TextUtils.isEmpty(videoBean.getUrl())) {
            return false;
        }

        viewCacheBean = VideoManager.get().getVideoViewCacheMap(videoBean.getUrl());
        if (viewCacheBean == null) {
            return false;
        }
        long duration = viewCacheBean.getCurrentLongDuration();

        if (duration == 0 || duration == -1) {
            return false;
        }

        isPause = viewCacheBean.isPause();
        isMute = viewCacheBean.isMute();
        hasPlay = duration > 0;
        if (videoView != null) {
            videoView.seekTo(duration);
        }
        return true;
    }

    /**
     * Every path given to the view goes through VideoManager's caching proxy server rather than
     * the raw URL.
     */
    private String getVideoPath(String path) {
        return VideoManager.get().getHttpProxyCacheServer().getProxyUrl(path);
    }

    /**
     * Replaces any earlier entry for this URL and marks the URL as current in VideoManager.
     * Without Wi-Fi the entry is always saved as paused, so a later restore does not start playing
     * on mobile data.
     */
    private void saveCurrentPosition() {
        if (videoBean == null || videoBean.getUrl() == null || TextUtils.isEmpty(videoBean.getUrl())) {
            return;
        }
        viewCacheBean = new VideoViewCacheBean();
        currentPosition = videoView.getCurrentPosition();
        viewCacheBean.setCurrentLongDuration(currentPosition);
        if (!Machine.isWifiEnable(getContext())) {
            viewCacheBean.setPause(true);
        } else {
            viewCacheBean.setPause(isPause);
        }
        viewCacheBean.setMute(isMute);
        VideoManager videoCacheManagerBuilder = VideoManager.get();
        videoCacheManagerBuilder.setUrl(videoBean.getUrl());
        videoCacheManagerBuilder.setVideoViewCacheMap(videoBean.getUrl(), viewCacheBean);
    }

    /**
     * Formats duration minus position as mm:ss, so values past 60 minutes wrap. Example: 95000
     * minus 30000 leaves 65000 ms, shown as 01:05 when the default time zone has a whole-hour
     * offset; a negative gap returns 00:00.
     */
    private String lessTime() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);
        Date date = new Date();
        long lastLong = this.duration - this.currentPosition;
        if (lastLong < 0) {
            return "00:00";
        }
        date.setTime(lastLong);
        return simpleDateFormat.format(date);
    }

    /**
     * The icon always follows isMute, but the volume only changes once a player exists, so a
     * choice made before preparation takes effect when onPrepared or onSeekComplete call this.
     */
    private void handleMediaSound() {
        if (!isMute) {
            soundBtn.setBackgroundResource(R.drawable.ic_play_open_sound);
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(1f, 1f);
            }
        } else {
            soundBtn.setBackgroundResource(R.drawable.ic_play_sound_mute);
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0f, 0f);
            }
        }
    }

    /**
     * While playing without Wi-Fi the tip shows for 2000 ms; in any other case it is hidden at
     * once.
     */
    private void handleNetWorkTip() {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activityLife(ActivityEvent activityEvent) {
        switch (activityEvent.getEvent()) {
            case 0: // Activity Pause
                // After completion the cache entry was removed, and skipping here keeps it from
                // being written again.
                if (isCompletly) {
                    return;
                }
                if (videoView != null) {
                    videoView.pause();
                }
                saveCurrentPosition();
                break;
            case 1: // Activity Resume
                onResume();
                break;
            case 2: // Activity Destroy
                // Destroy drops this URL's cache, shuts down VideoManager, hides the view,
                // releases the player and clears all pending callbacks before dropping the handler
                // and runnable.
                if (videoBean != null) {
                    VideoManager.get().removeVideoCache(videoBean.getUrl());
                    VideoManager.get().onDestroy();
                }
                if (videoView != null) {
                    setVisibility(GONE);
                    videoView.release();
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    handler = null;
                    timeRunnable = null;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVisible(VisibleEvent visibleEvent) {
        // Becoming visible resumes only on Wi-Fi and only if the user did not pause by hand;
        // becoming hidden always pauses, and off Wi-Fi also shows the play button.
        if (visibleEvent.isVisible()) {
            if (Machine.isWifiEnable(getContext()) && !manualPause) {
                onClickResumeVideo();
            }
            return;
        }
        if (!Machine.isWifiEnable(getContext())) {
            pause();
            handlePauseState();
        } else {
            pause();
        }
    }

    private void handlePauseState() {
        handleBtn.setBackgroundResource(R.drawable.ic_play_media);
        handleBtn.setVisibility(VISIBLE);
        isPause = true;
    }

    private void handleResumeState() {
        handleBtn.setBackgroundResource(R.drawable.ic_pause_media);
        handleBtn.setVisibility(VISIBLE);
        isPause = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so the bus delivers events only
        // while the view is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);


        // Saves the position unless the video finished, then stops the player and cancels the
        // progress loop.
        if (!isCompletly) {
            saveCurrentPosition();
            KLog.i("save current position");
        }
        if (videoView != null) {
            videoView.stop();
            isPause = true;
        }
        if (handler != null && timeRunnable != null) {
            handler.removeCallbacks(timeRunnable);
        }
    }
}
