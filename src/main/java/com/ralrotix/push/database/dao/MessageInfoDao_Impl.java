/*
 * Stores and loads MessageInfo objects as rows of the message_info SQLite table through Room. It
 * offers an insert, deletes by entity or by raw id, a newest-first listing and single-row lookups
 * by server id or by extra param. Writes go through three reusable statement helpers built once in
 * the constructor, and each write runs inside its own transaction on the shared RoomDatabase.
 * Reads acquire a pooled RoomSQLiteQuery, resolve column indexes by name, copy each row into a new
 * MessageInfo field by field, and close the cursor and release the query in a finally block.
 * Booleans are stored as 0/1 integers and read back with a nonzero test.
 */
package com.ralrotix.push.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralrotix.push.bean.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter and statement fields below are declared without type arguments, so unchecked
 * warnings are suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageInfoDao_Impl implements MessageInfoDao {
  // Database that every statement, query and transaction in this class runs against; it is handed
  // in by the caller and never replaced.
  private final RoomDatabase __db;

  // Reused for every insert; its bind method fills the 19 placeholders of the INSERT in the exact
  // column order of createQuery.
  private final EntityInsertionAdapter __insertionAdapterOfMessageInfo;

  // Deletes by the mId key only; backs delete(MessageInfo).
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMessageInfo;

  // Backs deleteById; every acquire must be paired with a release, which deleteById does in its
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Builds the three statement helpers; it runs no SQL itself, and each helper supplies its query
  // text through createQuery.
  public MessageInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageInfo = new EntityInsertionAdapter<MessageInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing the row. nullif(?, 0) turns an id of 0 into NULL, so an unsaved object with id
        // 0 is inserted with a NULL key, while an id of 42 is written as 42.
        return "INSERT OR ABORT INTO `message_info`(`mId`,`mExtraParam`,`mServerId`,`mIconUrl`,`mTitle`,`mContent`,`mTime`,`mHasRead`,`mShowType`,`mNotifyType`,`mResponseType`,`mResponseParams`,`mHasHandle`,`mUserId`,`mIsSelect`,`mNotifyCategory`,`mExpireTime`,`passThrough`,`mClientStat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageInfo value) {
        // Index 1 is mId; an id of 0 reaches the table as NULL through the nullif in the query.
        stmt.bindLong(1, value.getId());
        // Nullable text fields are bound with bindNull explicitly, because the platform's
        // bindString does not accept a null value.
        if (value.getExtraParam() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExtraParam());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServerId());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        // mTime is bound as a long; getAll sorts on this column, so its units decide the listing
        // order.
        stmt.bindLong(7, value.getTime());
        final int _tmp;
        // Booleans are stored as 1 or 0; the readers turn any nonzero value back into true.
        _tmp = value.hasRead() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // Int fields are widened to long for binding and read back later with getInt.
        stmt.bindLong(9, value.getShowType());
        stmt.bindLong(10, value.getNotifyType());
        stmt.bindLong(11, value.getResponseType());
        if (value.getResponseParams() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getResponseParams());
        }
        final int _tmp_1;
        _tmp_1 = value.hasHandle() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getUserId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserId());
        }
        final int _tmp_2;
        _tmp_2 = value.isSelect() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        stmt.bindLong(16, value.getNotifyCategory());
        // Unlike mTime, the expire time is a nullable string, so it goes through the null check
        // rather than bindLong.
        if (value.getExpireTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExpireTime());
        }
        // Indexes 18 and 19 are the last two columns of the INSERT list, passThrough and
        // mClientStat; adding a column means extending both the query and this bind sequence in
        // step.
        stmt.bindLong(18, value.getPassThrough());
        stmt.bindLong(19, value.getClientStat());
      }
    };
    // Only the id of the passed object matters; all other fields are ignored, so a copy holding
    // just the right id deletes the row.
    this.__deletionAdapterOfMessageInfo = new EntityDeletionOrUpdateAdapter<MessageInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `message_info` WHERE `mId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageInfo value) {
        // If no row has this id, the DELETE matches nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    // Same effect as the deletion adapter, but keyed by a raw id so callers need no MessageInfo
    // instance.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_info WHERE mId = ? ";
        return _query;
      }
    };
  }

  // Returns the row id that insertAndReturnId reports for the new row. A conflict throws before
  // setTransactionSuccessful, so endTransaction rolls back and nothing is written.
  @Override
  public long insert(MessageInfo info) {
    // Rejects calls made from inside a suspending transaction before any SQL runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMessageInfo.insertAndReturnId(info);
      // endTransaction in the finally commits only when this flag was set, so the order
      // success-flag then return is what makes the insert stick.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The count of deleted rows returned by handle is discarded, so callers cannot tell whether a
  // row matched.
  @Override
  public void delete(MessageInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMessageInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose mId equals id; an unknown id deletes nothing and returns silently.
  @Override
  public void deleteById(long id) {
    __db.assertNotSuspendingTransaction();
    // Acquire hands back a compiled statement that is shared with other calls, so it must be given
    // back through release on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens; only the execution itself sits inside
    // it.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The number of affected rows is ignored, as in delete.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction and also when the execution throws, so the shared
      // statement is always returned.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns every row ordered by mTime from largest to smallest; an empty table yields an empty
  // list, never null. Rows with equal mTime come back in no guaranteed order.
  @Override
  public List<MessageInfo> getAll() {
    final String _sql = "SELECT * FROM message_info ORDER BY mTime DESC";
    // Zero bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are resolved by name once, before the loop; if any listed column is
      // missing, getColumnIndexOrThrow throws before a single row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfExtraParam = CursorUtil.getColumnIndexOrThrow(_cursor, "mExtraParam");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "mServerId");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mIconUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitle");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mContent");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mTime");
      final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "mHasRead");
      final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "mShowType");
      final int _cursorIndexOfNotifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "mNotifyType");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "mResponseType");
      final int _cursorIndexOfResponseParams = CursorUtil.getColumnIndexOrThrow(_cursor, "mResponseParams");
      final int _cursorIndexOfHasHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "mHasHandle");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mUserId");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "mIsSelect");
      final int _cursorIndexOfNotifyCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mNotifyCategory");
      final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mExpireTime");
      final int _cursorIndexOfPassThrough = CursorUtil.getColumnIndexOrThrow(_cursor, "passThrough");
      final int _cursorIndexOfClientStat = CursorUtil.getColumnIndexOrThrow(_cursor, "mClientStat");
      // The list is presized to the cursor's row count, so no resizing happens while rows are
      // added.
      final List<MessageInfo> _result = new ArrayList<MessageInfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false at the end.
      while (_cursor.moveToNext()) {
        final MessageInfo _item;
        _item = new MessageInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpExtraParam;
        // getString returns null for a NULL column, so nullable text fields come back exactly as
        // they were stored.
        _tmpExtraParam = _cursor.getString(_cursorIndexOfExtraParam);
        _item.setExtraParam(_tmpExtraParam);
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _item.setIconUrl(_tmpIconUrl);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final boolean _tmpHasRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasRead);
        // Any nonzero stored value counts as true: 1 gives true and 0 gives false.
        _tmpHasRead = _tmp != 0;
        _item.setHasRead(_tmpHasRead);
        final int _tmpShowType;
        _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
        _item.setShowType(_tmpShowType);
        final int _tmpNotifyType;
        _tmpNotifyType = _cursor.getInt(_cursorIndexOfNotifyType);
        _item.setNotifyType(_tmpNotifyType);
        final int _tmpResponseType;
        _tmpResponseType = _cursor.getInt(_cursorIndexOfResponseType);
        _item.setResponseType(_tmpResponseType);
        final String _tmpResponseParams;
        _tmpResponseParams = _cursor.getString(_cursorIndexOfResponseParams);
        _item.setResponseParams(_tmpResponseParams);
        final boolean _tmpHasHandle;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasHandle);
        _tmpHasHandle = _tmp_1 != 0;
        _item.setHasHandle(_tmpHasHandle);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final boolean _tmpIsSelect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp_2 != 0;
        _item.setIsSelect(_tmpIsSelect);
        final int _tmpNotifyCategory;
        _tmpNotifyCategory = _cursor.getInt(_cursorIndexOfNotifyCategory);
        _item.setNotifyCategory(_tmpNotifyCategory);
        final String _tmpExpireTime;
        _tmpExpireTime = _cursor.getString(_cursorIndexOfExpireTime);
        _item.setExpireTime(_tmpExpireTime);
        final int _tmpPassThrough;
        // This column is named passThrough without the m prefix; the name here must match the one
        // used in the INSERT.
        _tmpPassThrough = _cursor.getInt(_cursorIndexOfPassThrough);
        _item.setPassThrough(_tmpPassThrough);
        final int _tmpClientStat;
        _tmpClientStat = _cursor.getInt(_cursorIndexOfClientStat);
        _item.setClientStat(_tmpClientStat);
        _result.add(_item);
      }
      return _result;
    } finally {

      // Runs even when a row conversion throws, closing the cursor and returning the query object
      // to Room's pool.
      _cursor.close();
      _statement.release();

    }
  }

  // Matches mServerId with LIKE, not equality: % and _ in serverId act as wildcards, and SQLite's
  // default LIKE ignores ASCII case, so "abc" also finds "ABC". Only the first matching row is
  // returned, and null is returned when nothing matches.
  @Override
  public MessageInfo findById(String serverId) {
    final String _sql = "SELECT * FROM message_info WHERE mServerId LIKE ?";
    // One bind argument for the single placeholder in the LIKE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serverId is bound as NULL; LIKE NULL evaluates to NULL in SQLite, so no row matches
    // and the method returns null.
    if (serverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Same by-name column lookup as getAll, so the two readers stay in step if the schema
      // changes.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfExtraParam = CursorUtil.getColumnIndexOrThrow(_cursor, "mExtraParam");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "mServerId");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mIconUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitle");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mContent");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mTime");
      final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "mHasRead");
      final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "mShowType");
      final int _cursorIndexOfNotifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "mNotifyType");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "mResponseType");
      final int _cursorIndexOfResponseParams = CursorUtil.getColumnIndexOrThrow(_cursor, "mResponseParams");
      final int _cursorIndexOfHasHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "mHasHandle");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mUserId");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "mIsSelect");
      final int _cursorIndexOfNotifyCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mNotifyCategory");
      final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mExpireTime");
      final int _cursorIndexOfPassThrough = CursorUtil.getColumnIndexOrThrow(_cursor, "passThrough");
      final int _cursorIndexOfClientStat = CursorUtil.getColumnIndexOrThrow(_cursor, "mClientStat");
      final MessageInfo _result;
      // moveToFirst returns false on an empty result, which leads to the null branch; any rows
      // after the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new MessageInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpExtraParam;
        _tmpExtraParam = _cursor.getString(_cursorIndexOfExtraParam);
        _result.setExtraParam(_tmpExtraParam);
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _result.setServerId(_tmpServerId);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _result.setIconUrl(_tmpIconUrl);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final boolean _tmpHasRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasRead);
        _tmpHasRead = _tmp != 0;
        _result.setHasRead(_tmpHasRead);
        final int _tmpShowType;
        _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
        _result.setShowType(_tmpShowType);
        final int _tmpNotifyType;
        _tmpNotifyType = _cursor.getInt(_cursorIndexOfNotifyType);
        _result.setNotifyType(_tmpNotifyType);
        final int _tmpResponseType;
        _tmpResponseType = _cursor.getInt(_cursorIndexOfResponseType);
        _result.setResponseType(_tmpResponseType);
        final String _tmpResponseParams;
        _tmpResponseParams = _cursor.getString(_cursorIndexOfResponseParams);
        _result.setResponseParams(_tmpResponseParams);
        final boolean _tmpHasHandle;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasHandle);
        _tmpHasHandle = _tmp_1 != 0;
        _result.setHasHandle(_tmpHasHandle);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final boolean _tmpIsSelect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp_2 != 0;
        _result.setIsSelect(_tmpIsSelect);
        final int _tmpNotifyCategory;
        _tmpNotifyCategory = _cursor.getInt(_cursorIndexOfNotifyCategory);
        _result.setNotifyCategory(_tmpNotifyCategory);
        final String _tmpExpireTime;
        _tmpExpireTime = _cursor.getString(_cursorIndexOfExpireTime);
        _result.setExpireTime(_tmpExpireTime);
        final int _tmpPassThrough;
        _tmpPassThrough = _cursor.getInt(_cursorIndexOfPassThrough);
        _result.setPassThrough(_tmpPassThrough);
        final int _tmpClientStat;
        _tmpClientStat = _cursor.getInt(_cursorIndexOfClientStat);
        _result.setClientStat(_tmpClientStat);
      } else {
        // No match is reported as null, not as an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released back to the pool only after the cursor is closed, on every
      // path.
      _statement.release();
    }
  }

  // Same lookup as findById but against mExtraParam: LIKE wildcards and case rules apply, only the
  // first match is returned, and no match or a null argument gives null.
  @Override
  public MessageInfo findByItemId(String extraParam) {
    final String _sql = "SELECT * FROM message_info WHERE mExtraParam LIKE ?";
    // One bind argument for the LIKE placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null extraParam binds NULL, which matches no row.
    if (extraParam == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extraParam);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are resolved by name before the row is read, failing fast if the table
      // lacks a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfExtraParam = CursorUtil.getColumnIndexOrThrow(_cursor, "mExtraParam");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "mServerId");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mIconUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitle");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mContent");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mTime");
      final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "mHasRead");
      final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "mShowType");
      final int _cursorIndexOfNotifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "mNotifyType");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "mResponseType");
      final int _cursorIndexOfResponseParams = CursorUtil.getColumnIndexOrThrow(_cursor, "mResponseParams");
      final int _cursorIndexOfHasHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "mHasHandle");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mUserId");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "mIsSelect");
      final int _cursorIndexOfNotifyCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mNotifyCategory");
      final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mExpireTime");
      final int _cursorIndexOfPassThrough = CursorUtil.getColumnIndexOrThrow(_cursor, "passThrough");
      final int _cursorIndexOfClientStat = CursorUtil.getColumnIndexOrThrow(_cursor, "mClientStat");
      final MessageInfo _result;
      // The query has no ORDER BY, so when several rows match, which one comes first is not
      // defined.
      if(_cursor.moveToFirst()) {
        _result = new MessageInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpExtraParam;
        _tmpExtraParam = _cursor.getString(_cursorIndexOfExtraParam);
        _result.setExtraParam(_tmpExtraParam);
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _result.setServerId(_tmpServerId);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _result.setIconUrl(_tmpIconUrl);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final boolean _tmpHasRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasRead);
        _tmpHasRead = _tmp != 0;
        _result.setHasRead(_tmpHasRead);
        final int _tmpShowType;
        _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
        _result.setShowType(_tmpShowType);
        final int _tmpNotifyType;
        _tmpNotifyType = _cursor.getInt(_cursorIndexOfNotifyType);
        _result.setNotifyType(_tmpNotifyType);
        final int _tmpResponseType;
        _tmpResponseType = _cursor.getInt(_cursorIndexOfResponseType);
        _result.setResponseType(_tmpResponseType);
        final String _tmpResponseParams;
        _tmpResponseParams = _cursor.getString(_cursorIndexOfResponseParams);
        _result.setResponseParams(_tmpResponseParams);
        final boolean _tmpHasHandle;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasHandle);
        _tmpHasHandle = _tmp_1 != 0;
        _result.setHasHandle(_tmpHasHandle);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final boolean _tmpIsSelect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp_2 != 0;
        _result.setIsSelect(_tmpIsSelect);
        final int _tmpNotifyCategory;
        _tmpNotifyCategory = _cursor.getInt(_cursorIndexOfNotifyCategory);
        _result.setNotifyCategory(_tmpNotifyCategory);
        final String _tmpExpireTime;
        _tmpExpireTime = _cursor.getString(_cursorIndexOfExpireTime);
        _result.setExpireTime(_tmpExpireTime);
        final int _tmpPassThrough;
        _tmpPassThrough = _cursor.getInt(_cursorIndexOfPassThrough);
        _result.setPassThrough(_tmpPassThrough);
        final int _tmpClientStat;
        _tmpClientStat = _cursor.getInt(_cursorIndexOfClientStat);
        _result.setClientStat(_tmpClientStat);
      } else {
        // An empty result gives null to the caller.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run in the finally block, so they also happen
      // when reading the row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
