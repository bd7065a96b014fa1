/*
 * Wraps an ijkplayer inside a FrameLayout that holds one full-size TextureView. It joins the
 * player and the surface in whichever order they become ready: at player creation if the Surface
 * already exists, otherwise in onSurfaceTextureAvailable. setVideoPath replaces the player and
 * starts asynchronous preparation. Every player callback goes to the single VideoPlayerListener,
 * read when the event arrives. Control calls do nothing while no player exists, and position and
 * duration then read 0.
 */
package com.ralrotix.mall.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.socks.library.KLog;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video surface backed by an ijkplayer IjkMediaPlayer drawing into a TextureView. setVideoPath
 * creates a fresh player for the path and prepares it; the player's events go to the one
 * VideoPlayerListener. reset keeps the player but forgets the path (getmPath is then null), release
 * frees the player.
 */
public class IjkPlayerVideoViewTextureView extends FrameLayout implements TextureView.SurfaceTextureListener {
    /**
     * Null before the first non-empty setVideoPath and after release().
     */
    private IMediaPlayer mMediaPlayer;
    private TextureView mTextureView;
    /**
     * Built from the TextureView's SurfaceTexture; it exists only between
     * onSurfaceTextureAvailable and onSurfaceTextureDestroyed.
     */
    private Surface mSurface;
    /**
     * Holds the last path given to setVideoPath, even an empty one; reset and release clear it.
     */
    private String mPath;
    private VideoPlayerListener mListener;

    public IjkPlayerVideoViewTextureView(@NonNull Context context) {
        this(context, null);
    }

    public IjkPlayerVideoViewTextureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkPlayerVideoViewTextureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setListener(VideoPlayerListener listener) {
        mListener = listener;
        // The forwarding callbacks read mListener when an event arrives, so a new listener takes
        // effect for the current player as well.
        if (mMediaPlayer != null) {
            bindListener(mMediaPlayer);
        }
    }

    public String getmPath() {
        return mPath;
    }

    /**
     * Loads the path into a new player; playback starts when the listener calls start() from
     * onPrepared.
     */
    public void setVideoPath(String path) {
        mPath = path;
        // A null or empty path is recorded, but any current player is left as it was.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (mMediaPlayer != null) {
            // The old player is released before it is replaced, so this view holds at most one
            // native player.
            mMediaPlayer.release();
        }
        mMediaPlayer = new IjkMediaPlayer();
        bindListener(mMediaPlayer);
        // If the texture is not ready yet, the Surface is attached later in
        // onSurfaceTextureAvailable.
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        try {
            mMediaPlayer.setDataSource(path);
            // prepareAsync returns at once; onPrepared arrives later through the bound callbacks.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            KLog.e("video", "无法播放：" + path);
            // When the data source cannot be set, the listener's onError runs with the new,
            // unprepared player.
            if (mListener != null) {
                mListener.onError(mMediaPlayer, 1, 0);
            }
        }
    }

    /**
     * Installs one forwarding callback per player event; each checks mListener at call time, so
     * without a listener the event is dropped.
     */
    private void bindListener(IMediaPlayer player) {
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                if (mListener != null) {
                    mListener.onPrepared(mp);
                }
            }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                if (mListener != null) {
                    mListener.onCompletion(mp);
                }
            }
        });
        player.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                if (mListener != null) {
                    mListener.onBufferingUpdate(mp, percent);
                }
            }
        });
        player.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer mp) {
                if (mListener != null) {
                    mListener.onSeekComplete(mp);
                }
            }
        });
        player.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
                if (mListener != null) {
                    mListener.onVideoSizeChanged(mp, width, height, sarNum, sarDen);
                }
            }
        });
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // With no listener the error is returned as unhandled (false) to the player.
                return mListener != null && mListener.onError(mp, what, extra);
            }
        });
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // With no listener the info event is returned as unhandled (false).
                return mListener != null && mListener.onInfo(mp, what, extra);
            }
        });
    }

    public void start() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    public void reset() {
        if (mMediaPlayer != null) {
            // reset returns the player to its idle state but keeps the object, so a later
            // setVideoPath still releases and replaces it.
            mMediaPlayer.reset();
        }
        mPath = null;
    }

    public void release() {
        if (mMediaPlayer != null) {
            // After this, the control methods do nothing until setVideoPath builds a new player.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPath = null;
    }

    public void seekTo(long msec) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(msec);
        }
    }

    public long getCurrentPosition() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getDuration();
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        // Runs when the TextureView's texture is ready; an existing player starts drawing into the
        // new Surface.
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            // Detaching first stops the player from rendering into a Surface that is released just
            // below.
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself; a new one arrives
        // through onSurfaceTextureAvailable.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
    }
}
