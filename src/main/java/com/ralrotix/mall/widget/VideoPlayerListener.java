/*
 * Mirrors ijkplayer's IMediaPlayer callbacks one for one; each method receives the player that
 * raised the event.
 */
package com.ralrotix.mall.widget;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Every player event of IjkPlayerVideoViewTextureView in one interface, so a video control can
 * handle them all in one place.
 */
public interface VideoPlayerListener {
    void onCompletion(IMediaPlayer mp);

    /**
     * Return true when the error is handled; the result is passed back to the player.
     */
    boolean onError(IMediaPlayer mp, int what, int extra);

    boolean onInfo(IMediaPlayer mp, int what, int extra);

    void onPrepared(IMediaPlayer mp);

    void onBufferingUpdate(IMediaPlayer mp, int percent);

    void onSeekComplete(IMediaPlayer mp);

    void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
}
