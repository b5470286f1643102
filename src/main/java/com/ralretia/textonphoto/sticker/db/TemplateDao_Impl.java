/*
 * Implements TemplateDao on a RoomDatabase. The constructor builds one insert adapter and one
 * update adapter. Each binds every Template field, in column order, into a prepared statement, and
 * each write method runs its adapter inside its own transaction. The two read methods acquire a
 * pooled query and map cursor rows field by field into new Template objects. They close the cursor
 * and release the statement in finally, whether or not mapping throws.
 */
package com.ralretia.textonphoto.sticker.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralretia.textonphoto.sticker.db.model.Template;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateDao_Impl implements TemplateDao {
  // Database that all statements, transactions and queries go through.
  private final RoomDatabase __db;

  // Insert adapter for Template rows; it builds its SQL once and binds each Template passed to it.
  private final EntityInsertionAdapter __insertionAdapterOfTemplate;

  // Update adapter that matches rows by TEMPLATE_ID.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTemplate;

  public TemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplate = new EntityInsertionAdapter<Template>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved Template can let SQLite pick the key if
        // TEMPLATE_ID is an integer primary key. OR ABORT makes a constraint conflict, such as a
        // duplicate key, throw instead of replacing.
        return "INSERT OR ABORT INTO `TEMPLATES`(`TEMPLATE_ID`,`THUMB_URI`,`FRAME_NAME`,`RATIO`,`PROFILE_TYPE`,`SEEK_VALUE`,`TYPE`,`TEMP_PATH`,`TEMP_COLOR`,`OVERLAY_NAME`,`OVERLAY_OPACITY`,`OVERLAY_BLUR`,`DISPLAY_SEQ`,`SCREEN_WIDTH`,`SCREEN_HEIGHT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Template value) {
        // Placeholder positions 1 to 15 follow the column list above, so a new column needs both a
        // list entry and a matching bind here.
        stmt.bindLong(1, value.getId());
        // Null strings must be bound with bindNull, because bindString does not take null.
        if (value.getThumbUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThumbUri());
        }
        if (value.getFrameName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFrameName());
        }
        if (value.getRatio() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRatio());
        }
        if (value.getProfileType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProfileType());
        }
        if (value.getSeekValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSeekValue());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getTempPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTempPath());
        }
        if (value.getTempColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTempColor());
        }
        if (value.getOverlayName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOverlayName());
        }
        if (value.getOverlayOpacity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOverlayOpacity());
        }
        if (value.getOverlayBlur() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOverlayBlur());
        }
        // The last three fields are ints, so they are bound directly with no null check.
        stmt.bindLong(13, value.getDisplaySeq());
        stmt.bindLong(14, value.getScreenWidth());
        stmt.bindLong(15, value.getScreenHeight());
      }
    };
    this.__updateAdapterOfTemplate = new EntityDeletionOrUpdateAdapter<Template>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, TEMPLATE_ID included, and matches on the old key through a sixteenth
        // placeholder.
        return "UPDATE OR ABORT `TEMPLATES` SET `TEMPLATE_ID` = ?,`THUMB_URI` = ?,`FRAME_NAME` = ?,`RATIO` = ?,`PROFILE_TYPE` = ?,`SEEK_VALUE` = ?,`TYPE` = ?,`TEMP_PATH` = ?,`TEMP_COLOR` = ?,`OVERLAY_NAME` = ?,`OVERLAY_OPACITY` = ?,`OVERLAY_BLUR` = ?,`DISPLAY_SEQ` = ?,`SCREEN_WIDTH` = ?,`SCREEN_HEIGHT` = ? WHERE `TEMPLATE_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Template value) {
        // Bindings 1 to 15 mirror the insert adapter, field for field.
        stmt.bindLong(1, value.getId());
        if (value.getThumbUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThumbUri());
        }
        if (value.getFrameName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFrameName());
        }
        if (value.getRatio() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRatio());
        }
        if (value.getProfileType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProfileType());
        }
        if (value.getSeekValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSeekValue());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getTempPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTempPath());
        }
        if (value.getTempColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTempColor());
        }
        if (value.getOverlayName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOverlayName());
        }
        if (value.getOverlayOpacity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOverlayOpacity());
        }
        if (value.getOverlayBlur() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOverlayBlur());
        }
        stmt.bindLong(13, value.getDisplaySeq());
        stmt.bindLong(14, value.getScreenWidth());
        stmt.bindLong(15, value.getScreenHeight());
        // Fills the WHERE key with the same id as the SET value, so an update never moves a row to
        // another key.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  // A failed insert skips setTransactionSuccessful, and endTransaction then rolls the write back.
  @Override
  public void insert(Template template) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplate.insert(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(Template... template) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplate.insert(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Template template) {
    __db.beginTransaction();
    try {
      // Updates the row whose TEMPLATE_ID equals the template's id. If no row matches, nothing
      // changes and no error is raised.
      __updateAdapterOfTemplate.handle(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(Template... template) {
    __db.beginTransaction();
    try {
      // All templates are updated in one transaction, with the same rollback on failure.
      __updateAdapterOfTemplate.handleMultiple(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Template getTemplateId(int id) {
    final String _sql = "SELECT * FROM TEMPLATES WHERE TEMPLATE_ID = ?";
    // Takes a query from Room's pool with one argument slot. It must be released after use, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before reading rows. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("TEMPLATE_ID");
      final int _cursorIndexOfThumbUri = _cursor.getColumnIndexOrThrow("THUMB_URI");
      final int _cursorIndexOfFrameName = _cursor.getColumnIndexOrThrow("FRAME_NAME");
      final int _cursorIndexOfRatio = _cursor.getColumnIndexOrThrow("RATIO");
      final int _cursorIndexOfProfileType = _cursor.getColumnIndexOrThrow("PROFILE_TYPE");
      final int _cursorIndexOfSeekValue = _cursor.getColumnIndexOrThrow("SEEK_VALUE");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("TYPE");
      final int _cursorIndexOfTempPath = _cursor.getColumnIndexOrThrow("TEMP_PATH");
      final int _cursorIndexOfTempColor = _cursor.getColumnIndexOrThrow("TEMP_COLOR");
      final int _cursorIndexOfOverlayName = _cursor.getColumnIndexOrThrow("OVERLAY_NAME");
      final int _cursorIndexOfOverlayOpacity = _cursor.getColumnIndexOrThrow("OVERLAY_OPACITY");
      final int _cursorIndexOfOverlayBlur = _cursor.getColumnIndexOrThrow("OVERLAY_BLUR");
      final int _cursorIndexOfDisplaySeq = _cursor.getColumnIndexOrThrow("DISPLAY_SEQ");
      final int _cursorIndexOfScreenWidth = _cursor.getColumnIndexOrThrow("SCREEN_WIDTH");
      final int _cursorIndexOfScreenHeight = _cursor.getColumnIndexOrThrow("SCREEN_HEIGHT");
      final Template _result;
      // Reads only the first row. TEMPLATE_ID is the lookup key, so at most one row is expected,
      // and no row yields null.
      if(_cursor.moveToFirst()) {
        _result = new Template();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setThumbUri(_cursor.getString(_cursorIndexOfThumbUri));
        _result.setFrameName(_cursor.getString(_cursorIndexOfFrameName));
        _result.setRatio(_cursor.getString(_cursorIndexOfRatio));
        _result.setProfileType(_cursor.getString(_cursorIndexOfProfileType));
        _result.setSeekValue(_cursor.getString(_cursorIndexOfSeekValue));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setTempPath(_cursor.getString(_cursorIndexOfTempPath));
        _result.setTempColor(_cursor.getString(_cursorIndexOfTempColor));
        _result.setOverlayName(_cursor.getString(_cursorIndexOfOverlayName));
        _result.setOverlayOpacity(_cursor.getString(_cursorIndexOfOverlayOpacity));
        _result.setOverlayBlur(_cursor.getString(_cursorIndexOfOverlayBlur));
        _result.setDisplaySeq(_cursor.getInt(_cursorIndexOfDisplaySeq));
        _result.setScreenWidth(_cursor.getInt(_cursorIndexOfScreenWidth));
        _result.setScreenHeight(_cursor.getInt(_cursorIndexOfScreenHeight));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so neither the cursor nor the pooled query leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Template> getTemplateAll() {
    final String _sql = "SELECT * FROM TEMPLATES";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("TEMPLATE_ID");
      final int _cursorIndexOfThumbUri = _cursor.getColumnIndexOrThrow("THUMB_URI");
      final int _cursorIndexOfFrameName = _cursor.getColumnIndexOrThrow("FRAME_NAME");
      final int _cursorIndexOfRatio = _cursor.getColumnIndexOrThrow("RATIO");
      final int _cursorIndexOfProfileType = _cursor.getColumnIndexOrThrow("PROFILE_TYPE");
      final int _cursorIndexOfSeekValue = _cursor.getColumnIndexOrThrow("SEEK_VALUE");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("TYPE");
      final int _cursorIndexOfTempPath = _cursor.getColumnIndexOrThrow("TEMP_PATH");
      final int _cursorIndexOfTempColor = _cursor.getColumnIndexOrThrow("TEMP_COLOR");
      final int _cursorIndexOfOverlayName = _cursor.getColumnIndexOrThrow("OVERLAY_NAME");
      final int _cursorIndexOfOverlayOpacity = _cursor.getColumnIndexOrThrow("OVERLAY_OPACITY");
      final int _cursorIndexOfOverlayBlur = _cursor.getColumnIndexOrThrow("OVERLAY_BLUR");
      final int _cursorIndexOfDisplaySeq = _cursor.getColumnIndexOrThrow("DISPLAY_SEQ");
      final int _cursorIndexOfScreenWidth = _cursor.getColumnIndexOrThrow("SCREEN_WIDTH");
      final int _cursorIndexOfScreenHeight = _cursor.getColumnIndexOrThrow("SCREEN_HEIGHT");
      // Presizes the list to the row count, so adding rows does not grow it.
      final List<Template> _result = new ArrayList<Template>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Template _item;
        _item = new Template();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setThumbUri(_cursor.getString(_cursorIndexOfThumbUri));
        _item.setFrameName(_cursor.getString(_cursorIndexOfFrameName));
        _item.setRatio(_cursor.getString(_cursorIndexOfRatio));
        _item.setProfileType(_cursor.getString(_cursorIndexOfProfileType));
        _item.setSeekValue(_cursor.getString(_cursorIndexOfSeekValue));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setTempPath(_cursor.getString(_cursorIndexOfTempPath));
        _item.setTempColor(_cursor.getString(_cursorIndexOfTempColor));
        _item.setOverlayName(_cursor.getString(_cursorIndexOfOverlayName));
        _item.setOverlayOpacity(_cursor.getString(_cursorIndexOfOverlayOpacity));
        _item.setOverlayBlur(_cursor.getString(_cursorIndexOfOverlayBlur));
        _item.setDisplaySeq(_cursor.getInt(_cursorIndexOfDisplaySeq));
        _item.setScreenWidth(_cursor.getInt(_cursorIndexOfScreenWidth));
        _item.setScreenHeight(_cursor.getInt(_cursorIndexOfScreenHeight));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
