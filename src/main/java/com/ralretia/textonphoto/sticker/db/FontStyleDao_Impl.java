/*
 * Implements FontStyleDao on font_style_table with Room insert, delete and update adapters built
 * once in the constructor on the shared database. Each write runs its adapter inside a transaction
 * that commits only if the call returns normally. getAllFontStyle turns every row into a
 * FontStyle. font_style_id identifies a row in all three statements.
 */
package com.ralretia.textonphoto.sticker.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralretia.textonphoto.model.new_model.FontStyle;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FontStyleDao_Impl implements FontStyleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFontStyle;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFontStyle;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFontStyle;

  public FontStyleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFontStyle = new EntityInsertionAdapter<FontStyle>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a repeated id overwrite the stored row instead of failing.
        return "INSERT OR REPLACE INTO `font_style_table`(`font_style_id`,`font_style_name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FontStyle value) {
        // Parameter 1 is the id and parameter 2 the name. A null name becomes SQL NULL, since
        // bindString cannot take null.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfFontStyle = new EntityDeletionOrUpdateAdapter<FontStyle>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone, so any name on the object is ignored. An unknown id removes no row.
        return "DELETE FROM `font_style_table` WHERE `font_style_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FontStyle value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFontStyle = new EntityDeletionOrUpdateAdapter<FontStyle>(__db) {
      @Override
      public String createQuery() {
        // The same id fills parameters 1 and 3, which leaves the key unchanged and rewrites only
        // the name. ABORT raises an exception on a constraint conflict.
        return "UPDATE OR ABORT `font_style_table` SET `font_style_id` = ?,`font_style_name` = ? WHERE `font_style_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FontStyle value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public void insertFontStyle(final FontStyle fontStyle) {
    // Without setTransactionSuccessful, for example after an exception, endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFontStyle.insert(fontStyle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListFontStyle(final List<FontStyle> fontStyle) {
    __db.beginTransaction();
    try {
      // One transaction covers the list: one failed insert discards them all, and a repeated id
      // keeps the later entry.
      __insertionAdapterOfFontStyle.insert(fontStyle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFonStyle(final FontStyle fontStyle) {
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is ignored.
      __deletionAdapterOfFontStyle.handle(fontStyle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFontStyle(final FontStyle fontStyle) {
    __db.beginTransaction();
    try {
      __updateAdapterOfFontStyle.handle(fontStyle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateListFontStyle(final List<FontStyle> fontStyle) {
    __db.beginTransaction();
    try {
      // The list updates atomically, so one failure reverts the items already updated.
      __updateAdapterOfFontStyle.handleMultiple(fontStyle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FontStyle> getAllFontStyle() {
    final String _sql = "SELECT * FROM font_style_table";
    // The pooled statement has no arguments and is released in finally, along with the cursor,
    // even on error.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Resolving both column indexes by name up front throws at once if either is missing.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("font_style_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("font_style_name");
      // The list is sized from the row count, and an empty table returns an empty list.
      final List<FontStyle> _result = new ArrayList<FontStyle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FontStyle _item;
        final int id;
        id = _cursor.getInt(_cursorIndexOfId);
        final String name;
        name = _cursor.getString(_cursorIndexOfName);
        _item = new FontStyle(id,name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
