/*
 * Plain holder of two strings with getters, setters and no checks; both stay null until set.
 */
package com.ralrotix.mall.bean;

/**
 * The product video of the detail response: the stream url and its thumbnail.
 */
public class VideoBean {
    private String url;
    private String videoThumbnailURL;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoThumbnailURL() {
        return videoThumbnailURL;
    }

    public void setVideoThumbnailURL(String videoThumbnailURL) {
        this.videoThumbnailURL = videoThumbnailURL;
    }
}
