/*
 * Implements LabelBeanDao over a RoomDatabase: prebuilt statement adapters serve insert and both
 * deletes, each in its own transaction, while getAll and findById copy cursor rows into new
 * LabelBean objects by column index. getAll's Flowable reruns whenever Room reports a change to
 * labelbean; findById runs once on the calling thread.
 */
package com.ralrotix.mall.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralrotix.mall.bean.LabelBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class LabelBeanDao_Impl implements LabelBeanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLabelBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLabelBean;

  public LabelBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLabelBean = new EntityInsertionAdapter<LabelBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an mId of 0 into NULL so SQLite assigns the next AUTOINCREMENT id; for
        // example a bean with mId 0 in a table that never held rows is stored as 1 and insert
        // returns 1. A nonzero mId that already exists makes OR ABORT raise a constraint error.
        return "INSERT OR ABORT INTO `LabelBean`(`mId`,`name`,`time`,`accessToken`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabelBean value) {
        stmt.bindLong(1, value.mId);
        // Nullable strings bind SQL NULL explicitly because bindString rejects null.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.time);
        if (value.accessToken == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.accessToken);
        }
      }
    };
    this.__deletionAdapterOfLabelBean = new EntityDeletionOrUpdateAdapter<LabelBean>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on mId alone, so the bean's other fields are ignored and an mId not in
        // the table deletes nothing without error.
        return "DELETE FROM `LabelBean` WHERE `mId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabelBean value) {
        stmt.bindLong(1, value.mId);
      }
    };
  }

  @Override
  public long insert(LabelBean mLabelBean) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls back before the exception reaches the caller.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLabelBean.insertAndReturnId(mLabelBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LabelBean mLabelBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLabelBean.handle(mLabelBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<LabelBean> mLabelBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is deleted in one transaction, so a failure partway leaves every row in
      // place.
      __deletionAdapterOfLabelBean.handleMultiple(mLabelBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<LabelBean>> getAll() {
    final String _sql = "SELECT * FROM labelbean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable reruns on each invalidation of labelbean and each run emits a fresh list, empty
    // when the table has no rows.
    return RxRoom.createFlowable(__db, false, new String[]{"labelbean"}, new Callable<List<LabelBean>>() {
      @Override
      public List<LabelBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final List<LabelBean> _result = new ArrayList<LabelBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LabelBean _item;
            _item = new LabelBean();
            _item.mId = _cursor.getLong(_cursorIndexOfMId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            _item.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every rerun, so it is released only when the Callable itself is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LabelBean findById(String id) {
    final String _sql = "SELECT * FROM labelbean WHERE name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null argument binds SQL NULL, and since LIKE NULL is never true, the method then returns
    // null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final LabelBean _result;
      // Only the first matching row is read; with no ORDER BY, which of several matches comes
      // first is not fixed, and no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new LabelBean();
        _result.mId = _cursor.getLong(_cursorIndexOfMId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.time = _cursor.getLong(_cursorIndexOfTime);
        _result.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike getAll, the statement is released here because it serves only this one call.
      _cursor.close();
      _statement.release();
    }
  }
}
