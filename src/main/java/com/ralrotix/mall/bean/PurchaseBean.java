/*
 * Response holder for the purchase check, with two nested holders: ParticipatorsBean for each
 * listed buyer and RecommendBean for the recommendation fields. Every class only stores values
 * through getters and setters, with no validation or logic.
 */
package com.ralrotix.mall.bean;

import java.util.List;

/**
 * Answer of the flash-sale purchase check: status 1 allows the purchase; any other status comes
 * with a message and, when there is something to show, a banner, the buyers who got the item and
 * the query for recommended items.
 */
public class PurchaseBean {
    /**
     * An int, so a missing status reads as 0, which is not the allowing value 1.
     */
    private int status;
    private String message;
    private String banner_tip_img_url;
    private RecommendBean recommend;
    /**
     * Null when the answer has no buyers, so check it before iterating.
     */
    private List<ParticipatorsBean> participators;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBanner_tip_img_url() {
        return banner_tip_img_url;
    }

    public void setBanner_tip_img_url(String banner_tip_img_url) {
        this.banner_tip_img_url = banner_tip_img_url;
    }

    public RecommendBean getRecommend() {
        return recommend;
    }

    public void setRecommend(RecommendBean recommend) {
        this.recommend = recommend;
    }

    public List<ParticipatorsBean> getParticipators() {
        return participators;
    }

    public void setParticipators(List<ParticipatorsBean> participators) {
        this.participators = participators;
    }

    /**
     * A buyer who got the item; speed is how many seconds the grab took.
     */
    public static class ParticipatorsBean {
        /**
         * Avatar and nickname are shown as given; either may be null.
         */
        private String avatar;
        private String nickname;
        private int speed;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }
    }

    /**
     * The fields sent back to the seckill recommendation request.
     */
    public static class RecommendBean {
        /**
         * The ids are longs so that values beyond the int range still fit.
         */
        private long destination_topic_id;
        /**
         * period is kept as a string and passed on unchanged, with no parsing here.
         */
        private String period;
        private long reference_item_id;
        private long reference_topic_id;
        /**
         * An int, so a missing size reads as 0.
         */
        private int size;

        public long getDestination_topic_id() {
            return destination_topic_id;
        }

        public void setDestination_topic_id(long destination_topic_id) {
            this.destination_topic_id = destination_topic_id;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public long getReference_item_id() {
            return reference_item_id;
        }

        public void setReference_item_id(long reference_item_id) {
            this.reference_item_id = reference_item_id;
        }

        public long getReference_topic_id() {
            return reference_topic_id;
        }

        public void setReference_topic_id(long reference_topic_id) {
            this.reference_topic_id = reference_topic_id;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
