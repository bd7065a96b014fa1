/*
 * Implements AppDatabase for Room. createOpenHelper builds the SQLite open helper whose delegate
 * creates, drops, validates and opens the LabelBean table; createInvalidationTracker registers
 * that table so observable queries refresh after writes; clearAllTables empties it;
 * labelItemDaoDao lazily builds one shared LabelBeanDao_Impl.
 */
package com.ralrotix.mall.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ralrotix.mall.database.dao.LabelBeanDao;
import com.ralrotix.mall.database.dao.LabelBeanDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO; volatile so a thread that sees it non-null outside the lock also sees it fully
  // built.
  private volatile LabelBeanDao _labelBeanDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns and constraints here must agree with validateMigration below; AUTOINCREMENT
        // keeps SQLite from reusing a deleted mId, and time is NOT NULL while name and accessToken
        // may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LabelBean` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `time` INTEGER NOT NULL, `accessToken` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ffa084d95077e6cf943de505335245d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LabelBean`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the tracker initialized before user callbacks run, so work done in
        // those callbacks sees a ready database and tracked tables.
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
        // Builds the expected LabelBean shape, each column with type, NOT NULL flag and
        // primary-key position (only mId, at 1), with no foreign keys or indices, then compares it
        // with the table actually on disk.
        final HashMap<String, TableInfo.Column> _columnsLabelBean = new HashMap<String, TableInfo.Column>(4);
        _columnsLabelBean.put("mId", new TableInfo.Column("mId", "INTEGER", true, 1));
        _columnsLabelBean.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLabelBean.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsLabelBean.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabelBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLabelBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabelBean = new TableInfo("LabelBean", _columnsLabelBean, _foreignKeysLabelBean, _indicesLabelBean);
        final TableInfo _existingLabelBean = TableInfo.read(_db, "LabelBean");
        // Any difference, such as a missing column or changed nullability, throws with both shapes
        // in the message instead of opening a mismatched table.
        if (! _infoLabelBean.equals(_existingLabelBean)) {
          throw new IllegalStateException("Migration didn't properly handle LabelBean(com.ralrotix.mall.bean.LabelBean).\n"
                  + " Expected:\n" + _infoLabelBean + "\n"
                  + " Found:\n" + _existingLabelBean);
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "1ffa084d95077e6cf943de505335245d", "3ea2c5061ca2f78d73d669f8785e37d1");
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
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only LabelBean is observed, with no shadow tables or views; writes to it wake the Flowable
    // from LabelBeanDao.getAll.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LabelBean");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LabelBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally so the WAL checkpoint happens even if the delete threw; VACUUM is skipped
      // while an outer transaction is open because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LabelBeanDao labelItemDaoDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the inner
    // check stops two threads building separate instances.
    if (_labelBeanDao != null) {
      return _labelBeanDao;
    } else {
      synchronized(this) {
        if(_labelBeanDao == null) {
          _labelBeanDao = new LabelBeanDao_Impl(this);
        }
        return _labelBeanDao;
      }
    }
  }
}
