/* Stand-in for ijkplayer's IjkMediaPlayer (not served on Maven Central). There is no decoder or renderer on the
 * JVM, so this player only keeps playback state and a clock: prepareAsync reports onBufferingUpdate(100) and
 * onPrepared on the main looper (or onError(1, 0) when no data source is set); while started, the position
 * advances with SystemClock.uptimeMillis(); at the end of the duration it stops and reports onCompletion;
 * seekTo reports onSeekComplete. Every media gets the same duration.
 * Test hook: IjkMediaPlayer.setDefaultDuration(long ms) sets the duration given to media prepared afterwards
 * (15000 ms by default). */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    private static final int MEDIA_ERROR_UNKNOWN = 1;

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, COMPLETED, STOPPED, RELEASED }

    private static volatile long defaultDurationMs = 15000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.IDLE;
    private String dataSource;
    private long duration;
    private long basePosition;
    private long startedAt;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private Surface surface;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    /**
     * Kept but never called here, while the library reports the video size once the stream has
     * been parsed.
     */
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    /**
     * Kept but never called here, while the library reports info events such as buffering start
     * (701) and end (702) through it.
     */
    private OnInfoListener onInfoListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (state != State.STARTED) {
                return;
            }
            basePosition = duration;
            state = State.COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    /** Test hook: the duration (ms) given to media prepared from now on. */
    public static void setDefaultDuration(long durationMs) {
        defaultDurationMs = Math.max(0, durationMs);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        checkNotReleased();
        dataSource = path;
        state = State.INITIALIZED;
    }

    @Override
    public void prepareAsync() {
        checkNotReleased();
        handler.removeCallbacksAndMessages(null);
        if (TextUtils.isEmpty(dataSource)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    state = State.IDLE;
                    if (onErrorListener != null) {
                        onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                    }
                }
            });
            return;
        }
        state = State.PREPARING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != State.PREPARING) {
                    return;
                }
                duration = defaultDurationMs;
                basePosition = 0;
                state = State.PREPARED;
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(IjkMediaPlayer.this, 100);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public void start() {
        if (state == State.PREPARED || state == State.PAUSED || state == State.COMPLETED) {
            if (state == State.COMPLETED) {
                basePosition = 0;
            }
            state = State.STARTED;
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    @Override
    public void pause() {
        if (state == State.STARTED) {
            basePosition = getCurrentPosition();
            state = State.PAUSED;
            handler.removeCallbacks(completion);
        }
    }

    @Override
    public void stop() {
        if (state == State.STARTED || state == State.PAUSED || state == State.PREPARED
                || state == State.PREPARING || state == State.COMPLETED) {
            basePosition = getCurrentPosition();
            state = State.STOPPED;
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void seekTo(long msec) {
        if (state != State.PREPARED && state != State.STARTED && state != State.PAUSED && state != State.COMPLETED) {
            return;
        }
        basePosition = Math.max(0, Math.min(msec, duration));
        if (state == State.COMPLETED) {
            state = State.PAUSED;
        }
        if (state == State.STARTED) {
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null && state != State.RELEASED) {
                    onSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public void reset() {
        checkNotReleased();
        handler.removeCallbacksAndMessages(null);
        state = State.IDLE;
        dataSource = null;
        duration = 0;
        basePosition = 0;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = State.RELEASED;
        surface = null;
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    @Override
    public boolean isPlaying() {
        return state == State.STARTED;
    }

    @Override
    public long getCurrentPosition() {
        if (state == State.STARTED) {
            return Math.min(duration, basePosition + (SystemClock.uptimeMillis() - startedAt));
        }
        return basePosition;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Only kept for toString here; the library applies the volume to its audio output.
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    @Override
    public void setSurface(Surface surface) {
        // Only kept for toString here; the library renders the decoded video into this surface.
        this.surface = surface;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public String toString() {
        return "IjkMediaPlayer{" + state + ", source=" + dataSource + ", position=" + getCurrentPosition()
                + "/" + duration + ", volume=" + leftVolume + "/" + rightVolume + ", surface=" + (surface != null) + "}";
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, Math.max(0, duration - basePosition));
    }

    private void checkNotReleased() {
        if (state == State.RELEASED) {
            throw new IllegalStateException("player released");
        }
    }
}
