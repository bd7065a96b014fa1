/*
 * Plain holder with getters, setters and no checks; both fields start null, so readers must handle
 * a missing image list or a missing video.
 */
package com.ralrotix.mall.bean;

import java.util.List;

/**
 * What the detail header carousel shows: the carousel images and, when the product has one, its
 * video (shown as the first page).
 */
public class HeadViewPagerBean {
    private List<String> imgData;
    private VideoBean videoBean;

    public List<String> getImgData() {
        return imgData;
    }

    public void setImgData(List<String> imgData) {
        this.imgData = imgData;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }
}
