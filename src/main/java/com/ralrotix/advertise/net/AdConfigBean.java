/*
 * Mutable settings for one ad request: code and space ids, kind and type, view sizes, task id and
 * method type. Each field has a plain getter and setter with no validation, so a reader gets
 * either what was last set or the field's initial value.
 */
package com.ralrotix.advertise.net;

/**
 * description: 广告请求信息配置类
 */
public class AdConfigBean {
        /**
         * The String fields start as null until set.
         */
        private String adCodeId;
        private int adKind;
        private int adType;
        private String spaceId;
        private String adId;
        /**
         * Any instance made through the implicit no-arg constructor starts at 300 by 240 here,
         * independent of the pixel size fields below.
         */
        private int adViewWidth = 300;
        private int adViewHeight = 240;
        /**
         * Pixel width and height start at 0 and are not derived from the width and height above;
         * only a setter changes them.
         */
        private int adViewPxWidth = 0;
        private int adViewPxHeight = 0;
        /**
         * Starts at -1 until a task id is set, unlike the other int fields, which start at 0.
         */
        private int taskId = -1;
        private int adMothedType;

        public String getAdCodeId() {
            return adCodeId;
        }

        public void setAdCodeId(String adCodeId) {
            this.adCodeId = adCodeId;
        }

        public int getAdKind() {
            return adKind;
        }

        public void setAdKind(int adKind) {
            this.adKind = adKind;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public int getAdViewWidth() {
            return adViewWidth;
        }

        public void setAdViewWidth(int adViewWidth) {
            this.adViewWidth = adViewWidth;
        }

        public int getAdViewHeight() {
            return adViewHeight;
        }

        public void setAdViewHeight(int adViewHeight) {
            this.adViewHeight = adViewHeight;
        }

        public int getAdViewPxWidth() {
            return adViewPxWidth;
        }

        public void setAdViewPxWidth(int adViewPxWidth) {
            this.adViewPxWidth = adViewPxWidth;
        }

        public int getAdViewPxHeight() {
            return adViewPxHeight;
        }

        public void setAdViewPxHeight(int adViewPxHeight) {
            this.adViewPxHeight = adViewPxHeight;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getAdMothedType() {
            return adMothedType;
        }

        public void setAdMothedType(int adMothedType) {
            this.adMothedType = adMothedType;
        }
}
