/*
 * Maps FontObj and FontUseObj objects to rows of font_table and font_use_table through a
 * RoomDatabase, implementing FontDao. The constructor builds one insertion, update or deletion
 * adapter for each kind of entity write, plus three reusable fixed SQL statements. Every write
 * method wraps its single adapter call or statement in a transaction, and that transaction commits
 * only once setTransactionSuccessful is reached. Read methods bind their arguments into a
 * RoomSQLiteQuery taken from a pool, walk the cursor, and copy the eleven font_table columns into
 * new FontObj objects through setters. They close the cursor and release the query in a finally
 * block. Six queries limit rows to font_category_id 13, two others to 44, and the id lookups and
 * updatePro use no category filter.
 */
package com.ralretia.textonphoto.sticker.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralretia.textonphoto.model.new_model.FontObj;
import com.ralretia.textonphoto.model.new_model.FontUseObj;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the database plus one adapter or shared statement for each write operation. All of them
 * are created once in the constructor and reused by every later call, so none of them is rebuilt
 * per query.
 */
@SuppressWarnings("unchecked")
public final class FontDao_Impl implements FontDao {
  /**
   * Every adapter and statement below is bound to this same database, so the transactions begun on
   * it also cover their writes.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insertFont and insertListFont, so single inserts and batch inserts run the same
   * replace-on-conflict SQL.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFontObj;

  private final EntityInsertionAdapter __insertionAdapterOfFontUseObj;

  /**
   * Deletes by font_id only, so no other state of the passed FontUseObj decides which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFontUseObj;

  /**
   * Shared by updateFont and updateListFont; each object is matched to its row by its own id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFontObj;

  /**
   * Shared statements are compiled once and handed out by acquire. Every user must release the
   * statement afterwards so that the next acquire can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePro;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFontDefault;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FontDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE removes an existing row that conflicts on a unique key before inserting.
    // Re-inserting a font with a known key therefore overwrites all eleven columns instead of
    // throwing.
    this.__insertionAdapterOfFontObj = new EntityInsertionAdapter<FontObj>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `font_table`(`font_id`,`font_category_id`,`font_priority`,`font_name`,`font_icon`,`font_status`,`font_is_pro`,`font_is_new`,`font_is_use`,`font_style`,`font_family`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FontObj value) {
        // Placeholders are numbered from 1 in the same order as the column list in the SQL.
        // Reordering one without the other would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategory_id());
        stmt.bindLong(3, value.getPriority());
        // The four text fields are checked for null and given an explicit SQL NULL. The numeric
        // fields are bound without any null check.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIcon());
        }
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getIspro());
        stmt.bindLong(8, value.getIsnew());
        stmt.bindLong(9, value.getIsuse());
        if (value.getStyle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStyle());
        }
        if (value.getFamily() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFamily());
        }
      }
    };
    // font_use_table has the single column font_id. OR REPLACE makes a key conflict replace the
    // existing row instead of raising an error.
    this.__insertionAdapterOfFontUseObj = new EntityInsertionAdapter<FontUseObj>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `font_use_table`(`font_id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FontUseObj value) {
        stmt.bindLong(1, value.getFont_id());
      }
    };
    this.__deletionAdapterOfFontUseObj = new EntityDeletionOrUpdateAdapter<FontUseObj>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `font_use_table` WHERE `font_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FontUseObj value) {
        stmt.bindLong(1, value.getFont_id());
      }
    };
    this.__updateAdapterOfFontObj = new EntityDeletionOrUpdateAdapter<FontObj>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT throws on a constraint violation. Inside the calling method's
        // transaction, that skips setTransactionSuccessful, so endTransaction rolls the change
        // back.
        return "UPDATE OR ABORT `font_table` SET `font_id` = ?,`font_category_id` = ?,`font_priority` = ?,`font_name` = ?,`font_icon` = ?,`font_status` = ?,`font_is_pro` = ?,`font_is_new` = ?,`font_is_use` = ?,`font_style` = ?,`font_family` = ? WHERE `font_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FontObj value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategory_id());
        stmt.bindLong(3, value.getPriority());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIcon());
        }
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getIspro());
        stmt.bindLong(8, value.getIsnew());
        stmt.bindLong(9, value.getIsuse());
        if (value.getStyle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStyle());
        }
        if (value.getFamily() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFamily());
        }
        // Placeholder 12 is the WHERE key and reuses getId, so the row changed is the one whose
        // font_id equals the object's id. font_id is rewritten to the same value. An id with no
        // matching row changes nothing and raises no error.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfUpdatePro = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the bound value is written to font_is_pro of every row in
        // font_table, whatever its category.
        final String _query = "UPDATE font_table SET font_is_pro=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFontDefault = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The category is fixed in the SQL, so this statement takes no arguments and removes every
        // row of category 44 in one step.
        final String _query = "DELETE   FROM font_table WHERE font_category_id = 44  ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows of category 13 are removed. Rows of any other category, including 44, are
        // kept.
        final String _query = "DELETE FROM font_table WHERE font_category_id = 13";
        return _query;
      }
    };
  }

  @Override
  public void insertFont(FontObj font) {
    // The order is begin, mark successful, then end in finally. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back before the
    // exception leaves the method.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFontObj.insert(font);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertFontUse(FontUseObj fontUse) {
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the row id of the inserted row. The id is kept in a local so the
      // commit can be marked before returning, while finally still ends the transaction.
      long _result = __insertionAdapterOfFontUseObj.insertAndReturnId(fontUse);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListFont(List<FontObj> fonts) {
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so a failure on any element also rolls back the
      // elements already inserted. An empty list inserts nothing and still commits.
      __insertionAdapterOfFontObj.insert(fonts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFontUse(FontUseObj font) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and that count is discarded here. Deleting a
      // FontUseObj with no matching row therefore passes silently.
      __deletionAdapterOfFontUseObj.handle(font);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFont(FontObj fontObj) {
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so a caller cannot tell whether a row with
      // this id existed.
      __updateAdapterOfFontObj.handle(fontObj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateListFont(List<FontObj> fonts) {
    __db.beginTransaction();
    try {
      // All updates share one transaction. If any object breaks a constraint, UPDATE OR ABORT
      // throws and every earlier update in the list is rolled back with it.
      __updateAdapterOfFontObj.handleMultiple(fonts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePro(int isPro) {
    // The statement is acquired before the transaction begins and released after endTransaction in
    // finally. It is therefore returned for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePro.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binding placeholder 1 on each call replaces whatever value the reused statement held from
      // its previous use. For example, updatePro(1) followed by updatePro(0) leaves every row's
      // font_is_pro at 0.
      _stmt.bindLong(_argIndex, isPro);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePro.release(_stmt);
    }
  }

  @Override
  public void deleteAllFontDefault() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFontDefault.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, and that number is not passed on
      // to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFontDefault.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<FontObj> getFontByStyle(String style) {
    // The caller's value is used as the LIKE pattern. Without % or _ it must match the whole style
    // text, ignoring ASCII case. A caller passing a pattern such as "%Bold%" gets a substring
    // match instead.
    final String _sql = "SELECT * FROM font_table WHERE font_style LIKE ? AND  font_category_id = 13  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null style binds SQL NULL, and LIKE NULL is never true. In that case the result is an
    // empty list rather than all fonts.
    if (style == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, style);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop, rather than for each row.
      // getColumnIndexOrThrow throws if a name is absent from the result, so the failure comes
      // here instead of during mapping.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("font_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("font_category_id");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("font_priority");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("font_name");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("font_icon");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("font_status");
      final int _cursorIndexOfIspro = _cursor.getColumnIndexOrThrow("font_is_pro");
      final int _cursorIndexOfIsnew = _cursor.getColumnIndexOrThrow("font_is_new");
      final int _cursorIndexOfIsuse = _cursor.getColumnIndexOrThrow("font_is_use");
      final int _cursorIndexOfStyle = _cursor.getColumnIndexOrThrow("font_style");
      final int _cursorIndexOfFamily = _cursor.getColumnIndexOrThrow("font_family");
      // The list is sized from the row count so it need not grow while filling. An empty result
      // gives an empty list, not null.
      final List<FontObj> _result = new ArrayList<FontObj>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once. Each row
      // becomes a fresh FontObj filled field by field through its setters.
      while(_cursor.moveToNext()) {
        final FontObj _item;
        _item = new FontObj();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategory_id(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setIspro(_cursor.getInt(_cursorIndexOfIspro));
        _item.setIsnew(_cursor.getInt(_cursorIndexOfIsnew));
        _item.setIsuse(_cursor.getInt(_cursorIndexOfIsuse));
        _item.setStyle(_cursor.getString(_cursorIndexOfStyle));
        _item.setFamily(_cursor.getString(_cursorIndexOfFamily));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so the pooled query goes back for
      // reuse even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FontObj> getAllMyFont(int isUse) {
    // isUse is bound as a number, but LIKE compares text forms. So isUse 1 matches rows whose
    // font_is_use reads as 1, and only among category 13 rows.
    final String _sql = "SELECT * FROM font_table WHERE font_is_use LIKE ? AND  font_category_id = 13 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isUse);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("font_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("font_category_id");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("font_priority");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("font_name");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("font_icon");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("font_status");
      final int _cursorIndexOfIspro = _cursor.getColumnIndexOrThrow("font_is_pro");
      final int _cursorIndexOfIsnew = _cursor.getColumnIndexOrThrow("font_is_new");
      final int _cursorIndexOfIsuse = _cursor.getColumnIndexOrThrow("font_is_use");
      final int _cursorIndexOfStyle = _cursor.getColumnIndexOrThrow("font_style");
      final int _cursorIndexOfFamily = _cursor.getColumnIndexOrThrow("font_family");
      final List<FontObj> _result = new ArrayList<FontObj>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FontObj _item;
        _item = new FontObj();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategory_id(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setIspro(_cursor.getInt(_cursorIndexOfIspro));
        _item.setIsnew(_cursor.getInt(_cursorIndexOfIsnew));
        _item.setIsuse(_cursor.getInt(_cursorIndexOfIsuse));
        _item.setStyle(_cursor.getString(_cursorIndexOfStyle));
        _item.setFamily(_cursor.getString(_cursorIndexOfFamily));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FontObj> getAllFontFilter(String family, String style) {
    // Both conditions must hold. Family is compared with =, while style goes through LIKE, and a
    // null for either argument makes the result empty.
    final String _sql = "SELECT * FROM font_table WHERE font_family = ? AND  font_category_id = 13  AND  font_style LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (family == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, family);
    }
    // Argument indexes follow the order of the ? marks in the SQL, so family is bound to 1 and
    // style to 2.
    _argIndex = 2;
    if (style == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, style);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("font_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("font_category_id");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("font_priority");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("font_name");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("font_icon");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("font_status");
      final int _cursorIndexOfIspro = _cursor.getColumnIndexOrThrow("font_is_pro");
      final int _cursorIndexOfIsnew = _cursor.getColumnIndexOrThrow("font_is_new");
      final int _cursorIndexOfIsuse = _cursor.getColumnIndexOrThrow("font_is_use");
      final int _cursorIndexOfStyle = _cursor.getColumnIndexOrThrow("font_style");
      final int _cursorIndexOfFamily = _cursor.getColumnIndexOrThrow("font_family");
      final List<FontObj> _result = new ArrayList<FontObj>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FontObj _item;
        _item = new FontObj();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategory_id(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setIspro(_cursor.getInt(_cursorIndexOfIspro));
        _item.setIsnew(_cursor.getInt(_cursorIndexOfIsnew));
        _item.setIsuse(_cursor.getInt(_cursorIndexOfIsuse));
        _item.setStyle(_cursor.getString(_cursorIndexOfStyle));
        _item.setFamily(_cursor.getString(_cursorIndexOfFamily));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FontObj> getFontByFamily(String family) {
    // Requires an exact family match within category 13. A null family binds NULL and returns no
    // rows.
    final String _sql = "SELECT * FROM font_table WHERE font_family = ? AND  font_category_id = 13 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (family == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, family);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("font_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("font_category_id");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("font_priority");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("font_name");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("font_icon");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("font_status");
      final int _cursorIndexOfIspro = _cursor.getColumnIndexOrThrow("font_is_pro");
      final int _cursorIndexOfIsnew = _cursor.getColumnIndexOrThrow("font_is_new");
      final int _cursorIndexOfIsuse = _cursor.getColumnIndexOrThrow("font_is_use");
      final int _cursorIndexOfStyle = _cursor.getColumnIndexOrThrow("font_style");
      final int _cursorIndexOfFamily = _cursor.getColumnIndexOrThrow("font_family");
      final List<FontObj> _result = new ArrayList<FontObj>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FontObj _item;
        _item = new FontObj();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategory_id(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setIspro(_cursor.getInt(_cursorIndexOfIspro));
        _item.setIsnew(_cursor.getInt(_cursorIndexOfIsnew));
        _item.setIsuse(_cursor.getInt(_cursorIndexOfIsuse));
        _item.setStyle(_cursor.getString(_cursorIndexOfStyle));
        _item.setFamily(_cursor.getString(_cursorIndexOfFamily));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FontUseObj checkFontUse(int fontId) {
    // Selects rows by font_id, and only the first row of the cursor is read.
    final String _sql = "SELECT * FROM font_use_table WHERE font_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fontId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFontId = _cursor.getColumnIndexOrThrow("font_id");
      final FontUseObj _result;
      // moveToFirst is false for an empty result, and the method then returns null. A caller must
      // test against null to learn whether the font has a row in font_use_table.
      if(_cursor.moveToFirst()) {
        final int _tmpFont_id;
        _tmpFont_id = _cursor.getInt(_cursorIndexOfFontId);
        _result = new FontUseObj(_tmpFont_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FontObj getFontById(int fontId) {
    // Unlike the list queries, this one has no category filter, so a font of any category can be
    // returned.
    final String _sql = "SELECT * FROM font_table WHERE font_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fontId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("font_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("font_category_id");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("font_priority");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("font_name");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("font_icon");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("font_status");
      final int _cursorIndexOfIspro = _cursor.getColumnIndexOrThrow("font_is_pro");
      final int _cursorIndexOfIsnew = _cursor.getColumnIndexOrThrow("font_is_new");
      final int _cursorIndexOfIsuse = _cursor.getColumnIndexOrThrow("font_is_use");
      final int _cursorIndexOfStyle = _cursor.getColumnIndexOrThrow("font_style");
      final int _cursorIndexOfFamily = _cursor.getColumnIndexOrThrow("font_family");
      final FontObj _result;
      // Only the first matching row is mapped. With no match the method returns null rather than
      // an empty FontObj.
      if(_cursor.moveToFirst()) {
        _result = new FontObj();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setCategory_id(_cursor.getInt(_cursorIndexOfCategoryId));
        _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setIcon(_cursor.getString(_cursorIndexOfIcon));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setIspro(_cursor.getInt(_cursorIndexOfIspro));
        _result.setIsnew(_cursor.getInt(_cursorIndexOfIsnew));
        _result.setIsuse(_cursor.getInt(_cursorIndexOfIsuse));
        _result.setStyle(_cursor.getString(_cursorIndexOfStyle));
        _result.setFamily(_cursor.getString(_cursorIndexOfFamily));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FontObj> getAllFont() {
    final String _sql = "SELECT * FROM font_table WHERE font_category_id = 13  ";
    // The query is requested with zero arguments because the category value is written into the
    // SQL itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("font_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("font_category_id");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("font_priority");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("font_name");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("font_icon");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("font_status");
      final int _cursorIndexOfIspro = _cursor.getColumnIndexOrThrow("font_is_pro");
      final int _cursorIndexOfIsnew = _cursor.getColumnIndexOrThrow("font_is_new");
      final int _cursorIndexOfIsuse = _cursor.getColumnIndexOrThrow("font_is_use");
      final int _cursorIndexOfStyle = _cursor.getColumnIndexOrThrow("font_style");
      final int _cursorIndexOfFamily = _cursor.getColumnIndexOrThrow("font_family");
      final List<FontObj> _result = new ArrayList<FontObj>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FontObj _item;
        _item = new FontObj();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategory_id(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setIspro(_cursor.getInt(_cursorIndexOfIspro));
        _item.setIsnew(_cursor.getInt(_cursorIndexOfIsnew));
        _item.setIsuse(_cursor.getInt(_cursorIndexOfIsuse));
        _item.setStyle(_cursor.getString(_cursorIndexOfStyle));
        _item.setFamily(_cursor.getString(_cursorIndexOfFamily));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FontObj> getDefaultFont(String family) {
    // Uses the same category 44 as deleteAllFontDefault, so that method removes exactly the rows
    // this query can return. A null family gives an empty list.
    final String _sql = "SELECT * FROM font_table WHERE font_category_id = 44 AND font_family = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (family == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, family);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("font_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("font_category_id");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("font_priority");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("font_name");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("font_icon");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("font_status");
      final int _cursorIndexOfIspro = _cursor.getColumnIndexOrThrow("font_is_pro");
      final int _cursorIndexOfIsnew = _cursor.getColumnIndexOrThrow("font_is_new");
      final int _cursorIndexOfIsuse = _cursor.getColumnIndexOrThrow("font_is_use");
      final int _cursorIndexOfStyle = _cursor.getColumnIndexOrThrow("font_style");
      final int _cursorIndexOfFamily = _cursor.getColumnIndexOrThrow("font_family");
      final List<FontObj> _result = new ArrayList<FontObj>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FontObj _item;
        _item = new FontObj();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategory_id(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setIspro(_cursor.getInt(_cursorIndexOfIspro));
        _item.setIsnew(_cursor.getInt(_cursorIndexOfIsnew));
        _item.setIsuse(_cursor.getInt(_cursorIndexOfIsuse));
        _item.setStyle(_cursor.getString(_cursorIndexOfStyle));
        _item.setFamily(_cursor.getString(_cursorIndexOfFamily));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
