package com.ralrotix.push.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ralrotix.push.database.dao.MessageInfoDao;

public class DatabaseHelper {
    private static volatile DatabaseHelper mIns;
    private AppDatabase mAppDatabase;


    /**
     * Still works after onDestroy for a caller that holds this helper; other threads may be
     * using it when onDestroy runs.
     */
    public MessageInfoDao getMessageInfoDao(){
        return mAppDatabase.messageInfoDao();
    }


    /**
     * Adds only mExtraParam; other columns must already match version 2 or validateMigration
     * throws.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE message_info "
                    + " ADD COLUMN mExtraParam TEXT ");
        }
    };


    private DatabaseHelper(Context context) {
        // Application context keeps the singleton from holding an Activity alive.
        mAppDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "account.db")
                .addMigrations(MIGRATION_1_2)
                .build();
    }
    public static DatabaseHelper getInstance(Context context) {
        if (mIns == null) {
            synchronized (DatabaseHelper.class) {
                if (mIns == null) {
                    mIns = new DatabaseHelper(context);
                }
            }
        }
        return mIns;
    }


    /**
     * Only drops the singleton; the next getInstance builds a new Room instance on the same file.
     */
    public void onDestroy(){
        if(mAppDatabase != null ){
            mIns = null;
        }
    }

}
