/*
 * Keeps one process-wide AppDatabase stored in mall.db and hands out its LabelBeanDao; getInstance
 * creates the helper lazily and onDestroy drops both references so the next call builds anew.
 */
package com.ralrotix.mall.database;

import android.content.Context;

import androidx.room.Room;

import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.mall.database.dao.LabelBeanDao;

public class DatabaseHelper {

    private static volatile DatabaseHelper mIns;
    private AppDatabase mAppDatabase;

    private DatabaseHelper(Context mContext) {
        initRoomData(mContext);
    }

    private void initRoomData(Context mContext) {
        mAppDatabase = Room.databaseBuilder(mContext.getApplicationContext(), AppDatabase.class, "mall.db")
                .build();
    }

    /**
     * The context matters only on the first call; later calls return the existing helper and
     * ignore it.
     */
    public static DatabaseHelper getInstance(Context mContext) {
        if (null == mIns) {
            synchronized (DatabaseHelper.class) {
                if (null == mIns) {
                    mIns = new DatabaseHelper(mContext);
                }
            }
        }
        return mIns;
    }

    /**
     * After onDestroy, a caller still holding this helper gets a fresh database built from
     * ContextUtil's context.
     */
    public LabelBeanDao getLabelItemDao() {
        if (null == mAppDatabase) {
            initRoomData(ContextUtil.get().getContext());
        }
        return mAppDatabase.labelItemDaoDao();
    }

    public void onDestroy() {
        if (null != mAppDatabase) {
            mAppDatabase = null;
            mIns = null;
        }
    }
}
