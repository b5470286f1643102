/*
 * Implements FontFamilyDao on font_family_table through Room statement adapters. The constructor
 * builds an insert, a delete and an update adapter on the shared database. Each write method wraps
 * its adapter call in a transaction, and getAllFontFamily maps each row to a FontFamily. Every
 * statement binds font_family_id as parameter 1.
 */
package com.ralretia.textonphoto.sticker.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralretia.textonphoto.model.new_model.FontFamily;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FontFamilyDao_Impl implements FontFamilyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFontFamily;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFontFamily;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFontFamily;

  public FontFamilyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFontFamily = new EntityInsertionAdapter<FontFamily>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means an existing id is overwritten rather than raising a conflict.
        return "INSERT OR REPLACE INTO `font_family_table`(`font_family_id`,`font_family_name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FontFamily value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfFontFamily = new EntityDeletionOrUpdateAdapter<FontFamily>(__db) {
      @Override
      public String createQuery() {
        // Matches by id only: the object's name is ignored, and an unknown id deletes nothing.
        return "DELETE FROM `font_family_table` WHERE `font_family_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FontFamily value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFontFamily = new EntityDeletionOrUpdateAdapter<FontFamily>(__db) {
      @Override
      public String createQuery() {
        // The id is bound at both 1 and 3, so the key is set to itself and only the name changes.
        // An unknown id updates no row. ABORT turns a constraint conflict into an exception.
        return "UPDATE OR ABORT `font_family_table` SET `font_family_id` = ?,`font_family_name` = ? WHERE `font_family_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FontFamily value) {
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
  public void insertFontFamily(final FontFamily fontFamily) {
    // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally rolls
    // the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFontFamily.insert(fontFamily);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListFontFamily(final List<FontFamily> fontFamily) {
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failing row undoes all of them. With duplicate
      // ids in the list, the later entry wins through REPLACE.
      __insertionAdapterOfFontFamily.insert(fontFamily);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFonFamily(final FontFamily fontFamily) {
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is discarded here.
      __deletionAdapterOfFontFamily.handle(fontFamily);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFontFamily(final FontFamily fontFamily) {
    __db.beginTransaction();
    try {
      __updateAdapterOfFontFamily.handle(fontFamily);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateListFontFamily(final List<FontFamily> fontFamily) {
    __db.beginTransaction();
    try {
      // All items update inside one transaction, so a failure on any item rolls back the earlier
      // ones.
      __updateAdapterOfFontFamily.handleMultiple(fontFamily);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FontFamily> getAllFontFamily() {
    final String _sql = "SELECT * FROM font_family_table";
    // The statement is taken from a shared pool with zero arguments. It must be released, which
    // the finally block does even if reading fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name. A missing column throws before any row is
      // read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("font_family_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("font_family_name");
      // Capacity is preset from the row count. An empty table gives an empty list, never null.
      final List<FontFamily> _result = new ArrayList<FontFamily>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FontFamily _item;
        final int id;
        id = _cursor.getInt(_cursorIndexOfId);
        final String name;
        name = _cursor.getString(_cursorIndexOfName);
        _item = new FontFamily(id,name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
