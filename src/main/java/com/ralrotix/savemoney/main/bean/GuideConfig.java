/*
 * Process-wide singleton that stores the guide screen's image and indicator resource arrays and a
 * load flag. Static helpers keep a first-action marker in the default SharedPreferences, and
 * startGuideActivity opens ViewPagerActivity. Setters are synchronized, while getters read the
 * fields without locking.
 */
package com.ralrotix.savemoney.main.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.socks.library.KLog;
import com.ralrotix.savemoney.main.ViewPagerActivity;

public class GuideConfig {
    private int[] IMAGES;
    private int[] POINTS;
    private boolean isLoadGuide;
    private int adInfoBg;


    static volatile GuideConfig current;
    static String ACTION_FIRST_KEY="action_first_key";

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads once it is assigned.
     */
    public static GuideConfig getIntance(){
        if (current == null) {
            synchronized (GuideConfig.class) {
                if (current == null) {
                    current = new GuideConfig();
                }
            }
        }
        return current;
    }

    public synchronized void setGuideImage(int[] imgs) {
        IMAGES = imgs;
    }

    public int[] getGuideImage(){
        // Logs an error and returns null when no guide images were set, so callers must handle
        // null.
        if(IMAGES==null){
            KLog.e("请设置引导图的图片数组！");
            return null;
        }
        return IMAGES;
    }

    public synchronized void setPointImage(int[] imgs) {
        POINTS = imgs;
    }

    public int[] getPointImage(){
        return POINTS;
    }

    public synchronized void setIsLoadGuide(boolean isLoadGuide) {
        this.isLoadGuide = isLoadGuide;
    }

    public boolean getIsLoadGuide() {
        return isLoadGuide;
    }

    public static boolean isFirstAction(Context ctx){
        // Reads false until setNotFirst has stored true under ACTION_FIRST_KEY.
        return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(ACTION_FIRST_KEY,false);
    }

    public static void setNotFirst(Context ctx){
        // commit writes synchronously, so the marker is saved before this returns.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean(ACTION_FIRST_KEY, true).commit();
    }

    public void startGuideActivity(Context ctx) {
        try {
            Intent intent =new Intent(ctx, ViewPagerActivity.class);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if(!(ctx instanceof Activity)){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ctx.startActivity(intent);
        }catch (Exception e){
            // Any failure to start is rethrown as a NullPointerException whose message asks for
            // ViewPagerActivity to be declared in the manifest.
            e.printStackTrace();
            throw new NullPointerException("请在Mainfest.xml 注册声明  com.ralrotix.savemoney.main.ViewPagerActivity");
        }
    }
}
