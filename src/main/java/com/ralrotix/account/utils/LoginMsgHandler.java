/*
 * Holds one shared LoginMsgHandler, created lazily with double-checked locking on a volatile
 * field, that owns the temporary avatar folder used by LoginCoreUtil; init must run before
 * getUserImgTmpDir returns a folder.
 */
package com.ralrotix.account.utils;

import android.content.Context;

import java.io.File;

public class LoginMsgHandler {
    private static volatile LoginMsgHandler sMsgHandler;

    private File mUserImgTmpDir;

    private LoginMsgHandler() {
    }

    public static LoginMsgHandler getMsgHandler() {
        if (sMsgHandler == null) {
            synchronized (LoginMsgHandler.class) {
                if (sMsgHandler == null) {
                    sMsgHandler = new LoginMsgHandler();
                }
            }
        }
        return sMsgHandler;
    }

    /**
     * Each call creates the sdh_avatar folder under the app's external files dir, or, if it
     * already exists, deletes the files left in it.
     */
    public void init(Context context) {
        File file = context.getExternalFilesDir(null);
        mUserImgTmpDir = new File(file, "sdh_avatar");
        if (!mUserImgTmpDir.exists()) {
            mUserImgTmpDir.mkdirs();
        }
        else {
            File[] dirs = mUserImgTmpDir.listFiles();
            for (File df : dirs) {
                df.delete();
            }
        }
    }

    public File getUserImgTmpDir() {
        return mUserImgTmpDir;
    }
}
