/*
 * Declares a Room database at schema version 2 with one MessageInfo entity table, exposing its DAO
 * through an abstract accessor.
 */
package com.ralrotix.push.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ralrotix.push.bean.MessageInfo;
import com.ralrotix.push.database.dao.MessageInfoDao;

@Database(entities = {MessageInfo.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract MessageInfoDao messageInfoDao();
}
