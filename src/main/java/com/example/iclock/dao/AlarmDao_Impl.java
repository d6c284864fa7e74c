/*
 * Implements AlarmDao on a RoomDatabase by turning each call into SQL against the alarm table.
 * Writes go through insertion, deletion and update adapters or shared statements that are created
 * once in the constructor. Each write runs in its own transaction, which commits only when no
 * exception escapes. Reads acquire a pooled query, open a cursor, resolve each column index by
 * name and rebuild Alarm objects field by field, turning stored integers into booleans and SQL
 * NULL into null strings. Cursors and pooled statements are released in finally blocks, so they
 * are returned even when a step throws.
 */
package com.example.iclock.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.iclock.model.Alarm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmDao_Impl implements AlarmDao {
  // Database that every adapter and shared statement below is tied to; the write methods also
  // open, mark and end their transactions on it.
  private final RoomDatabase __db;

  // Prepares and binds the INSERT OR REPLACE used by insert, executed once for each Alarm passed
  // in.
  private final EntityInsertionAdapter<Alarm> __insertionAdapterOfAlarm;

  // Prepares the delete used by delete; only the Alarm's id reaches the statement, so its other
  // fields play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<Alarm> __deletionAdapterOfAlarm;

  // Prepares the update used by update, which rewrites every column of the row whose id equals the
  // Alarm's id.
  private final EntityDeletionOrUpdateAdapter<Alarm> __updateAdapterOfAlarm;

  // Reusable statement for deleteItemAlarm; each use must acquire it, bind, execute and release
  // it, in that order.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemAlarm;

  // Same acquire, bind, execute and release cycle as above, for deleteItemAlarmByMinutes.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemAlarmByMinutes;

  // Builds every adapter and shared statement once, so each DAO call reuses their query text and
  // binding logic instead of recreating them.
  public AlarmDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarm = new EntityInsertionAdapter<Alarm>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite choose the key when id is an
        // integer primary key. An id of 5 stays 5 and, under OR REPLACE, overwrites an existing
        // row 5 instead of failing.
        return "INSERT OR REPLACE INTO `alarm` (`id`,`checkRamdom`,`days`,`imageUri`,`isEnabled`,`label`,`powerAlarm`,`randomBefore`,`repeatOne`,`soundTitle`,`soundUri`,`timeInMinutes`,`timeRamdom`,`timeSnooze`,`var1`,`var2`,`var3`,`vibrate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Alarm value) {
        // Positions 1 to 18 follow the column list of the INSERT exactly; changing the order on
        // one side alone would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0.
        _tmp = value.checkRamdom ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.days);
        // A null string is bound as SQL NULL rather than handed to bindString, so the column
        // records that no value is present.
        if (value.imageUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imageUri);
        }
        final int _tmp_1;
        // isEnabled uses the same 1/0 encoding; the read methods turn it back with a != 0 test.
        _tmp_1 = value.isEnabled ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.label == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.label);
        }
        final int _tmp_2;
        _tmp_2 = value.powerAlarm ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.randomBefore ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.repeatOne ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        if (value.soundTitle == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.soundTitle);
        }
        if (value.soundUri == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.soundUri);
        }
        // int fields are widened to long for binding, which never changes their value.
        stmt.bindLong(12, value.timeInMinutes);
        stmt.bindLong(13, value.timeRamdom);
        stmt.bindLong(14, value.timeSnooze);
        if (value.var1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.var1);
        }
        if (value.var2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.var2);
        }
        if (value.var3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.var3);
        }
        final int _tmp_5;
        _tmp_5 = value.vibrate ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
      }
    };
    this.__deletionAdapterOfAlarm = new EntityDeletionOrUpdateAdapter<Alarm>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone; an Alarm whose id has no row deletes nothing and raises no
        // error.
        return "DELETE FROM `alarm` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Alarm value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAlarm = new EntityDeletionOrUpdateAdapter<Alarm>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement with an exception. id is set
        // from the same value it is matched on, so it never changes.
        return "UPDATE OR ABORT `alarm` SET `id` = ?,`checkRamdom` = ?,`days` = ?,`imageUri` = ?,`isEnabled` = ?,`label` = ?,`powerAlarm` = ?,`randomBefore` = ?,`repeatOne` = ?,`soundTitle` = ?,`soundUri` = ?,`timeInMinutes` = ?,`timeRamdom` = ?,`timeSnooze` = ?,`var1` = ?,`var2` = ?,`var3` = ?,`vibrate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Alarm value) {
        // Positions 1 to 18 use the same order and conversions as the insert binding, so the two
        // must be changed together.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.checkRamdom ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.days);
        // Null handling matches the insert binding: absent strings become SQL NULL.
        if (value.imageUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imageUri);
        }
        final int _tmp_1;
        _tmp_1 = value.isEnabled ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.label == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.label);
        }
        final int _tmp_2;
        _tmp_2 = value.powerAlarm ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.randomBefore ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.repeatOne ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        if (value.soundTitle == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.soundTitle);
        }
        if (value.soundUri == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.soundUri);
        }
        stmt.bindLong(12, value.timeInMinutes);
        stmt.bindLong(13, value.timeRamdom);
        stmt.bindLong(14, value.timeSnooze);
        if (value.var1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.var1);
        }
        if (value.var2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.var2);
        }
        if (value.var3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.var3);
        }
        final int _tmp_5;
        _tmp_5 = value.vibrate ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
        // Position 19 feeds the WHERE clause; an Alarm with no matching row updates nothing and is
        // not reported as an error.
        stmt.bindLong(19, value.getId());
      }
    };
    this.__preparedStmtOfDeleteItemAlarm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same text as the @Query on AlarmDao.deleteItemAlarm, with the named :id replaced by a
        // positional placeholder.
        final String _query = "DELETE FROM alarm WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemAlarmByMinutes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Mirrors AlarmDao.deleteItemAlarmByMinutes with a positional placeholder.
        final String _query = "DELETE FROM alarm WHERE timeInMinutes = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Alarm... alarms) {
    // Checked before any transaction starts, so a call from a disallowed suspending-transaction
    // context throws without touching the database.
    __db.assertNotSuspendingTransaction();
    // Every alarm in one call shares this transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back. An empty
    // array commits an empty transaction.
    __db.beginTransaction();
    try {
      // Binds and executes the prepared INSERT once for each element of the array.
      __insertionAdapterOfAlarm.insert(alarms);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, and commits only if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Alarm alarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the delete for this single Alarm, keyed by its id.
      __deletionAdapterOfAlarm.handle(alarm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Alarm... alarms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per Alarm, in array order. If a later one aborts, the skipped
      // setTransactionSuccessful makes endTransaction undo the earlier ones as well.
      __updateAdapterOfAlarm.handleMultiple(alarms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItemAlarm(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins; the id is its only
    // argument, at position 1.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemAlarm.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting an id that has no row completes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, and even when execution threw, so the shared
      // statement is free for the next call.
      __preparedStmtOfDeleteItemAlarm.release(_stmt);
    }
  }

  @Override
  public void deleteItemAlarmByMinutes(final int timeInMinutes) {
    __db.assertNotSuspendingTransaction();
    // Uses the same acquire, bind, execute and release cycle as deleteItemAlarm.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemAlarmByMinutes.acquire();
    int _argIndex = 1;
    // The statement deletes every row with exactly this timeInMinutes, not just one: two alarms
    // both stored with 450 are both removed.
    _stmt.bindLong(_argIndex, timeInMinutes);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteItemAlarmByMinutes.release(_stmt);
    }
  }

  @Override
  public List<Alarm> getAllAlarms() {
    final String _sql = "SELECT * FROM  alarm ORDER BY timeInMinutes ASC";
    // Takes a pooled query object sized for zero arguments; it must be released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Unlike the write methods, no transaction is opened here; the query runs directly and yields
    // a cursor over the sorted rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once, before the loop, so the column order of SELECT *
      // does not matter; a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCheckRamdom = CursorUtil.getColumnIndexOrThrow(_cursor, "checkRamdom");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfPowerAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "powerAlarm");
      final int _cursorIndexOfRandomBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "randomBefore");
      final int _cursorIndexOfRepeatOne = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatOne");
      final int _cursorIndexOfSoundTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "soundTitle");
      final int _cursorIndexOfSoundUri = CursorUtil.getColumnIndexOrThrow(_cursor, "soundUri");
      final int _cursorIndexOfTimeInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInMinutes");
      final int _cursorIndexOfTimeRamdom = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRamdom");
      final int _cursorIndexOfTimeSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSnooze");
      final int _cursorIndexOfVar1 = CursorUtil.getColumnIndexOrThrow(_cursor, "var1");
      final int _cursorIndexOfVar2 = CursorUtil.getColumnIndexOrThrow(_cursor, "var2");
      final int _cursorIndexOfVar3 = CursorUtil.getColumnIndexOrThrow(_cursor, "var3");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      // Presized to the row count. An empty table yields an empty list, never null.
      final List<Alarm> _result = new ArrayList<Alarm>(_cursor.getCount());
      // Each row becomes one Alarm, appended in cursor order, so the list keeps the ascending
      // timeInMinutes order.
      while(_cursor.moveToNext()) {
        final Alarm _item;
        final boolean _tmpCheckRamdom;
        final int _tmp;
        // Any nonzero stored value reads as true, so 1 and also 2 give true; only 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfCheckRamdom);
        _tmpCheckRamdom = _tmp != 0;
        final int _tmpDays;
        _tmpDays = _cursor.getInt(_cursorIndexOfDays);
        final String _tmpImageUri;
        // isNull is checked first, so SQL NULL comes back as a null String.
        if (_cursor.isNull(_cursorIndexOfImageUri)) {
          _tmpImageUri = null;
        } else {
          _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
        }
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final boolean _tmpPowerAlarm;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPowerAlarm);
        _tmpPowerAlarm = _tmp_2 != 0;
        final boolean _tmpRandomBefore;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRandomBefore);
        _tmpRandomBefore = _tmp_3 != 0;
        final boolean _tmpRepeatOne;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRepeatOne);
        _tmpRepeatOne = _tmp_4 != 0;
        final String _tmpSoundTitle;
        if (_cursor.isNull(_cursorIndexOfSoundTitle)) {
          _tmpSoundTitle = null;
        } else {
          _tmpSoundTitle = _cursor.getString(_cursorIndexOfSoundTitle);
        }
        final String _tmpSoundUri;
        if (_cursor.isNull(_cursorIndexOfSoundUri)) {
          _tmpSoundUri = null;
        } else {
          _tmpSoundUri = _cursor.getString(_cursorIndexOfSoundUri);
        }
        final int _tmpTimeInMinutes;
        _tmpTimeInMinutes = _cursor.getInt(_cursorIndexOfTimeInMinutes);
        final int _tmpTimeRamdom;
        _tmpTimeRamdom = _cursor.getInt(_cursorIndexOfTimeRamdom);
        final int _tmpTimeSnooze;
        _tmpTimeSnooze = _cursor.getInt(_cursorIndexOfTimeSnooze);
        final String _tmpVar1;
        if (_cursor.isNull(_cursorIndexOfVar1)) {
          _tmpVar1 = null;
        } else {
          _tmpVar1 = _cursor.getString(_cursorIndexOfVar1);
        }
        final String _tmpVar2;
        if (_cursor.isNull(_cursorIndexOfVar2)) {
          _tmpVar2 = null;
        } else {
          _tmpVar2 = _cursor.getString(_cursorIndexOfVar2);
        }
        final String _tmpVar3;
        if (_cursor.isNull(_cursorIndexOfVar3)) {
          _tmpVar3 = null;
        } else {
          _tmpVar3 = _cursor.getString(_cursorIndexOfVar3);
        }
        final boolean _tmpVibrate;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfVibrate);
        _tmpVibrate = _tmp_5 != 0;
        // Arguments are positional and follow Alarm's constructor order, not the column order:
        // timeInMinutes first, then days, isEnabled, vibrate and so on. Swapping two arguments of
        // the same type would compile and silently mix up fields.
        _item = new Alarm(_tmpTimeInMinutes,_tmpDays,_tmpIsEnabled,_tmpVibrate,_tmpSoundTitle,_tmpSoundUri,_tmpImageUri,_tmpTimeSnooze,_tmpLabel,_tmpRepeatOne,_tmpCheckRamdom,_tmpTimeRamdom,_tmpRandomBefore,_tmpPowerAlarm,_tmpVar1,_tmpVar2,_tmpVar3);
        // id is not a constructor argument, so it is set afterwards, read from the cursor as an
        // int.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released second, on success and on
      // exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Alarm getItemAlarm(final int id) {
    final String _sql = "SELECT * FROM alarm WHERE id = ? ";
    // Pooled query sized for one argument; it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long and bound at the query's single placeholder.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the lookup without opening a transaction and returns a cursor over the matching rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name, as in getAllAlarms; a missing column throws before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCheckRamdom = CursorUtil.getColumnIndexOrThrow(_cursor, "checkRamdom");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfPowerAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "powerAlarm");
      final int _cursorIndexOfRandomBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "randomBefore");
      final int _cursorIndexOfRepeatOne = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatOne");
      final int _cursorIndexOfSoundTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "soundTitle");
      final int _cursorIndexOfSoundUri = CursorUtil.getColumnIndexOrThrow(_cursor, "soundUri");
      final int _cursorIndexOfTimeInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInMinutes");
      final int _cursorIndexOfTimeRamdom = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRamdom");
      final int _cursorIndexOfTimeSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSnooze");
      final int _cursorIndexOfVar1 = CursorUtil.getColumnIndexOrThrow(_cursor, "var1");
      final int _cursorIndexOfVar2 = CursorUtil.getColumnIndexOrThrow(_cursor, "var2");
      final int _cursorIndexOfVar3 = CursorUtil.getColumnIndexOrThrow(_cursor, "var3");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final Alarm _result;
      // moveToFirst is false when no row matches. Only the first row is ever read.
      if(_cursor.moveToFirst()) {
        final boolean _tmpCheckRamdom;
        final int _tmp;
        // Same 0/1-to-boolean conversion as in getAllAlarms: any nonzero value is true.
        _tmp = _cursor.getInt(_cursorIndexOfCheckRamdom);
        _tmpCheckRamdom = _tmp != 0;
        final int _tmpDays;
        _tmpDays = _cursor.getInt(_cursorIndexOfDays);
        final String _tmpImageUri;
        if (_cursor.isNull(_cursorIndexOfImageUri)) {
          _tmpImageUri = null;
        } else {
          _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
        }
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final boolean _tmpPowerAlarm;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPowerAlarm);
        _tmpPowerAlarm = _tmp_2 != 0;
        final boolean _tmpRandomBefore;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRandomBefore);
        _tmpRandomBefore = _tmp_3 != 0;
        final boolean _tmpRepeatOne;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRepeatOne);
        _tmpRepeatOne = _tmp_4 != 0;
        final String _tmpSoundTitle;
        if (_cursor.isNull(_cursorIndexOfSoundTitle)) {
          _tmpSoundTitle = null;
        } else {
          _tmpSoundTitle = _cursor.getString(_cursorIndexOfSoundTitle);
        }
        final String _tmpSoundUri;
        if (_cursor.isNull(_cursorIndexOfSoundUri)) {
          _tmpSoundUri = null;
        } else {
          _tmpSoundUri = _cursor.getString(_cursorIndexOfSoundUri);
        }
        final int _tmpTimeInMinutes;
        _tmpTimeInMinutes = _cursor.getInt(_cursorIndexOfTimeInMinutes);
        final int _tmpTimeRamdom;
        _tmpTimeRamdom = _cursor.getInt(_cursorIndexOfTimeRamdom);
        final int _tmpTimeSnooze;
        _tmpTimeSnooze = _cursor.getInt(_cursorIndexOfTimeSnooze);
        final String _tmpVar1;
        if (_cursor.isNull(_cursorIndexOfVar1)) {
          _tmpVar1 = null;
        } else {
          _tmpVar1 = _cursor.getString(_cursorIndexOfVar1);
        }
        final String _tmpVar2;
        if (_cursor.isNull(_cursorIndexOfVar2)) {
          _tmpVar2 = null;
        } else {
          _tmpVar2 = _cursor.getString(_cursorIndexOfVar2);
        }
        final String _tmpVar3;
        if (_cursor.isNull(_cursorIndexOfVar3)) {
          _tmpVar3 = null;
        } else {
          _tmpVar3 = _cursor.getString(_cursorIndexOfVar3);
        }
        final boolean _tmpVibrate;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfVibrate);
        _tmpVibrate = _tmp_5 != 0;
        // Same positional constructor order as in getAllAlarms; it must track Alarm's constructor.
        _result = new Alarm(_tmpTimeInMinutes,_tmpDays,_tmpIsEnabled,_tmpVibrate,_tmpSoundTitle,_tmpSoundUri,_tmpImageUri,_tmpTimeSnooze,_tmpLabel,_tmpRepeatOne,_tmpCheckRamdom,_tmpTimeRamdom,_tmpRandomBefore,_tmpPowerAlarm,_tmpVar1,_tmpVar2,_tmpVar3);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        // No matching row gives null rather than an exception, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Alarm getItemAlarmByMinutes(final int timeInMinutes) {
    // This query does not limit timeInMinutes to one row. With several matches, only the first row
    // the cursor yields is returned, and no ORDER BY fixes which row that is.
    final String _sql = "SELECT * FROM alarm WHERE timeInMinutes = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The minutes value is widened to long for binding; for example, 450 binds as 450L.
    _statement.bindLong(_argIndex, timeInMinutes);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCheckRamdom = CursorUtil.getColumnIndexOrThrow(_cursor, "checkRamdom");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfPowerAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "powerAlarm");
      final int _cursorIndexOfRandomBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "randomBefore");
      final int _cursorIndexOfRepeatOne = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatOne");
      final int _cursorIndexOfSoundTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "soundTitle");
      final int _cursorIndexOfSoundUri = CursorUtil.getColumnIndexOrThrow(_cursor, "soundUri");
      final int _cursorIndexOfTimeInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInMinutes");
      final int _cursorIndexOfTimeRamdom = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRamdom");
      final int _cursorIndexOfTimeSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSnooze");
      final int _cursorIndexOfVar1 = CursorUtil.getColumnIndexOrThrow(_cursor, "var1");
      final int _cursorIndexOfVar2 = CursorUtil.getColumnIndexOrThrow(_cursor, "var2");
      final int _cursorIndexOfVar3 = CursorUtil.getColumnIndexOrThrow(_cursor, "var3");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final Alarm _result;
      if(_cursor.moveToFirst()) {
        final boolean _tmpCheckRamdom;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheckRamdom);
        _tmpCheckRamdom = _tmp != 0;
        final int _tmpDays;
        _tmpDays = _cursor.getInt(_cursorIndexOfDays);
        final String _tmpImageUri;
        if (_cursor.isNull(_cursorIndexOfImageUri)) {
          _tmpImageUri = null;
        } else {
          _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
        }
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final boolean _tmpPowerAlarm;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPowerAlarm);
        _tmpPowerAlarm = _tmp_2 != 0;
        final boolean _tmpRandomBefore;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRandomBefore);
        _tmpRandomBefore = _tmp_3 != 0;
        final boolean _tmpRepeatOne;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRepeatOne);
        _tmpRepeatOne = _tmp_4 != 0;
        final String _tmpSoundTitle;
        if (_cursor.isNull(_cursorIndexOfSoundTitle)) {
          _tmpSoundTitle = null;
        } else {
          _tmpSoundTitle = _cursor.getString(_cursorIndexOfSoundTitle);
        }
        final String _tmpSoundUri;
        if (_cursor.isNull(_cursorIndexOfSoundUri)) {
          _tmpSoundUri = null;
        } else {
          _tmpSoundUri = _cursor.getString(_cursorIndexOfSoundUri);
        }
        final int _tmpTimeInMinutes;
        _tmpTimeInMinutes = _cursor.getInt(_cursorIndexOfTimeInMinutes);
        final int _tmpTimeRamdom;
        _tmpTimeRamdom = _cursor.getInt(_cursorIndexOfTimeRamdom);
        final int _tmpTimeSnooze;
        _tmpTimeSnooze = _cursor.getInt(_cursorIndexOfTimeSnooze);
        final String _tmpVar1;
        if (_cursor.isNull(_cursorIndexOfVar1)) {
          _tmpVar1 = null;
        } else {
          _tmpVar1 = _cursor.getString(_cursorIndexOfVar1);
        }
        final String _tmpVar2;
        if (_cursor.isNull(_cursorIndexOfVar2)) {
          _tmpVar2 = null;
        } else {
          _tmpVar2 = _cursor.getString(_cursorIndexOfVar2);
        }
        final String _tmpVar3;
        if (_cursor.isNull(_cursorIndexOfVar3)) {
          _tmpVar3 = null;
        } else {
          _tmpVar3 = _cursor.getString(_cursorIndexOfVar3);
        }
        final boolean _tmpVibrate;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfVibrate);
        _tmpVibrate = _tmp_5 != 0;
        // Same positional constructor order as the other readers, with id set separately
        // afterwards.
        _result = new Alarm(_tmpTimeInMinutes,_tmpDays,_tmpIsEnabled,_tmpVibrate,_tmpSoundTitle,_tmpSoundUri,_tmpImageUri,_tmpTimeSnooze,_tmpLabel,_tmpRepeatOne,_tmpCheckRamdom,_tmpTimeRamdom,_tmpRandomBefore,_tmpPowerAlarm,_tmpVar1,_tmpVar2,_tmpVar3);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        // null again when nothing matches the given minutes.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps straight to an int, boolean or String, so no type converter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
