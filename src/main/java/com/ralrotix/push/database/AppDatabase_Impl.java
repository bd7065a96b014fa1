/*
 * Implements the abstract database for Room by supplying an open helper, an invalidation tracker
 * over message_info, a table-clearing routine and a lazily built DAO. The open helper's callback
 * creates the schema on first use, checks the live table against the expected columns after a
 * migration, and on open stores the connection in the base class's mDatabase and starts the
 * tracker. Room calls createOpenHelper and createInvalidationTracker while it initializes, so that
 * state exists before clearAllTables or the DAO run queries.
 */
package com.ralrotix.push.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ralrotix.push.database.dao.MessageInfoDao;
import com.ralrotix.push.database.dao.MessageInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile MessageInfoDao _messageInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 2 must equal the @Database version. The two hashes passed after the
    // delegate are what RoomOpenHelper checks against the stored identity hash when it opens an
    // existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These column types and NOT NULL flags must match the map built in validateMigration. If
        // they drift apart, a migrated database fails validation even though a fresh install
        // works.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_info` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mExtraParam` TEXT, `mServerId` TEXT, `mIconUrl` TEXT, `mTitle` TEXT, `mContent` TEXT, `mTime` INTEGER NOT NULL, `mHasRead` INTEGER NOT NULL, `mShowType` INTEGER NOT NULL, `mNotifyType` INTEGER NOT NULL, `mResponseType` INTEGER NOT NULL, `mResponseParams` TEXT, `mHasHandle` INTEGER NOT NULL, `mUserId` TEXT, `mIsSelect` INTEGER NOT NULL, `mNotifyCategory` INTEGER NOT NULL, `mExpireTime` TEXT, `passThrough` INTEGER NOT NULL, `mClientStat` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash that later opens compare against.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4235a19b462bb252365a4513e03bd31f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `message_info`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks stays null when no callbacks were registered on the builder, so it is checked
        // before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is assigned before the tracker starts and before the callbacks run, so
        // both see an open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity of 19 equals the number of columns. In each Column, the third argument is
        // NOT NULL and the last is the primary-key position. For example, mId is (INTEGER, true,
        // 1) and mTitle is (TEXT, false, 0).
        final HashMap<String, TableInfo.Column> _columnsMessageInfo = new HashMap<String, TableInfo.Column>(19);
        _columnsMessageInfo.put("mId", new TableInfo.Column("mId", "INTEGER", true, 1));
        _columnsMessageInfo.put("mExtraParam", new TableInfo.Column("mExtraParam", "TEXT", false, 0));
        _columnsMessageInfo.put("mServerId", new TableInfo.Column("mServerId", "TEXT", false, 0));
        _columnsMessageInfo.put("mIconUrl", new TableInfo.Column("mIconUrl", "TEXT", false, 0));
        _columnsMessageInfo.put("mTitle", new TableInfo.Column("mTitle", "TEXT", false, 0));
        _columnsMessageInfo.put("mContent", new TableInfo.Column("mContent", "TEXT", false, 0));
        _columnsMessageInfo.put("mTime", new TableInfo.Column("mTime", "INTEGER", true, 0));
        _columnsMessageInfo.put("mHasRead", new TableInfo.Column("mHasRead", "INTEGER", true, 0));
        _columnsMessageInfo.put("mShowType", new TableInfo.Column("mShowType", "INTEGER", true, 0));
        _columnsMessageInfo.put("mNotifyType", new TableInfo.Column("mNotifyType", "INTEGER", true, 0));
        _columnsMessageInfo.put("mResponseType", new TableInfo.Column("mResponseType", "INTEGER", true, 0));
        _columnsMessageInfo.put("mResponseParams", new TableInfo.Column("mResponseParams", "TEXT", false, 0));
        _columnsMessageInfo.put("mHasHandle", new TableInfo.Column("mHasHandle", "INTEGER", true, 0));
        _columnsMessageInfo.put("mUserId", new TableInfo.Column("mUserId", "TEXT", false, 0));
        _columnsMessageInfo.put("mIsSelect", new TableInfo.Column("mIsSelect", "INTEGER", true, 0));
        _columnsMessageInfo.put("mNotifyCategory", new TableInfo.Column("mNotifyCategory", "INTEGER", true, 0));
        _columnsMessageInfo.put("mExpireTime", new TableInfo.Column("mExpireTime", "TEXT", false, 0));
        _columnsMessageInfo.put("passThrough", new TableInfo.Column("passThrough", "INTEGER", true, 0));
        _columnsMessageInfo.put("mClientStat", new TableInfo.Column("mClientStat", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageInfo = new TableInfo("message_info", _columnsMessageInfo, _foreignKeysMessageInfo, _indicesMessageInfo);
        // Reads the actual schema of the table from the database and compares it with the expected
        // one. After the 1 to 2 migration, which adds mExtraParam TEXT, any missing or mistyped
        // column makes the comparison fail and throws.
        final TableInfo _existingMessageInfo = TableInfo.read(_db, "message_info");
        if (! _infoMessageInfo.equals(_existingMessageInfo)) {
          throw new IllegalStateException("Migration didn't properly handle message_info(com.ralrotix.push.bean.MessageInfo).\n"
                  + " Expected:\n" + _infoMessageInfo + "\n"
                  + " Found:\n" + _existingMessageInfo);
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "4235a19b462bb252365a4513e03bd31f", "bc3d157d176b51f1eb971f14e6afe6f1");
    // The file name comes from the builder configuration, and the callback above is attached so
    // the factory's helper runs create, migrate and open through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only message_info is tracked, with no shadow tables or views, so observers are notified only
    // for writes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "message_info");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries were allowed on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `message_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, after the transaction ends, so they happen even
      // if the delete threw. SQLite refuses VACUUM inside a transaction, hence the check on the
      // next line.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MessageInfoDao messageInfoDao() {
    // Double-checked lazy creation. The volatile field lets readers skip the lock once the DAO
    // exists, and the recheck under the lock means only one instance is ever built.
    if (_messageInfoDao != null) {
      return _messageInfoDao;
    } else {
      synchronized(this) {
        if(_messageInfoDao == null) {
          _messageInfoDao = new MessageInfoDao_Impl(this);
        }
        return _messageInfoDao;
      }
    }
  }
}
