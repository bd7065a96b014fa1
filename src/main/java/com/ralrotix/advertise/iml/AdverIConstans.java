package com.ralrotix.advertise.iml;

public interface AdverIConstans {
    /**
     * 广告类型
     */
    interface AdverType {
        //开屏广告
        int TYPE_SPLASH = 1;
        //激励视频广告
        int TYPE_REWARD_VIDEO = 2;
        //插屏信息广告
        int TYPE_INTERSTITIAL = 3;
        //信息流广告
        int TYPE_CONTENT = 4;
        //横幅广告
        int TYPE_BANNER = 5;


    }

    /**
     * 广告平台 App ID
     */
    interface AdverAppID {
        //穿山甲广告渠道 ID
        String ADVER_CHUANSHANJIA = "YOUR_CSJ_APP_ID";
        /**
         * Both app IDs are placeholder strings here and must be replaced with real platform IDs
         * before either SDK can be initialised.
         */
        String ADVER_YOULIANGHUI = "YOUR_YLH_APP_ID";
    }
    /**
     * Numeric source codes; TYPE_CSJ and TYPE_YLH pair with the entries of the same order in
     * AdverAppID and SourceNameType.
     */
    interface SourceType {
        //穿山甲广告渠道 type
        int TYPE_CSJ = 1;
        //优量汇广告渠道 type
        int TYPE_YLH = 2;
    }

    /**
     * Lowercase names for each source, kept in step with SourceType values 1 and 2.
     */
    interface SourceNameType {
        //穿山甲广告渠道名字
        String TYPE_NAME_CSJ = "chuanshanjia";
        //优量汇广告渠道名字
        String TYPE_NAME_YLH = "youlianghui";
    }

    interface AdNameType {
        //开屏广告名字
        String TYPE_SPLASH = "开屏广告";
        //激励视频广告名字
        String TYPE_REWARD_VIDEO = "激励视频广告";
        //插屏信息广告名字
        String TYPE_INTERSTITIAL = "插屏信息广告";
        //信息流广告名字
        String TYPE_CONTENT = "信息流广告";
        //横幅广告名字
        String TYPE_BANNER = "banner广告";
    }

    /**
     * Callback event codes; each value must stay unique, since a single int identifies which event
     * fired.
     */
    interface AdMethodType{
        int TYPE_AD_CLICK=1;//点击广告
        int TYPE_AD_SHOW=2;//广告展示
        int TYPE_AD_CLOSE=3;//关闭广告
        int TYPE_AD_RENDER_FAIL=4;//广告素材加载失败
        int TYPE_AD_RENDER_SUCCESS=5;//广告素材加载成功
        int TYPE_AD_LOAD_START=6;//开始下载
        int TYPE_AD_LOAD_ACTIVE=7;//下载中
        int TYPE_AD_LOAD_PAUSED=8;//下载暂停
        int TYPE_AD_LOAD_FAILED=9;//下载失败
        int TYPE_AD_INSTALLED=10;//安装完成
        int TYPE_AD_LOAD_FINISH=11;//下载完成
        int TYPE_AD_VIDEO_CLICK=12;//视频播放过程中点击
        int TYPE_AD_VIDEO_COMPLETE=13;//视频播放完毕
        int TYPE_AD_VIDEO_ERROR=14;//视频播放出错
        int TYPE_AD_VIDEO_VERIFY=15;//激励广告：奖励校验
        int TYPE_AD_VIDEO_SKIP=16;//激励广告：跳过视频
        int TYPE_AD_VIDEO_CACHED=17;//激励广告：视频缓存完成
        int TYPE_AD_EXPOSE=18;//广告曝光
        int TYPE_AD_LOAD_SUCCESS=19;//广告加载成功
        int TYPE_AD_REQUEST_START=20;//开始请求广告
    }
}
