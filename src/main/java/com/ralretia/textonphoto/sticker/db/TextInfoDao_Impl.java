/*
 * Stores and reads text-layer rows of the TEXT_INFO table through Room, mapping each TextInfo
 * field to the column of the same name. The constructor builds two statement adapters over the
 * shared RoomDatabase: one inserts a row, and the other rewrites the row matched by TEXT_ID. Each
 * adapter pairs its SQL text with a bind method that fills the placeholders in column order. The
 * four write methods each wrap one adapter call in a transaction that commits only when the call
 * returns normally. The three read methods run a SELECT, resolve column positions by name and copy
 * each row into a new TextInfo, closing the cursor and releasing the pooled query whatever the
 * outcome.
 */
package com.ralretia.textonphoto.sticker.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralretia.textonphoto.sticker.db.model.TextInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the unchecked warnings from the two untyped adapter fields and the deprecation
 * warnings from the library calls below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TextInfoDao_Impl implements TextInfoDao {
  // The one database that both adapters and all three queries use; every write method opens and
  // ends its own transaction on it.
  private final RoomDatabase __db;

  // Built once in the constructor; its SQL and bind step turn one TextInfo into one INSERT row.
  private final EntityInsertionAdapter __insertionAdapterOfTextInfo;

  // Built once in the constructor; it writes every column of the row whose TEXT_ID equals the
  // entity's TEXT_ID.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTextInfo;

  // Builds both adapters eagerly, handing each the same RoomDatabase, so the DAO can write as soon
  // as it is constructed.
  public TextInfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextInfo = new EntityInsertionAdapter<TextInfo>(__db) {
      // INSERT OR ABORT makes a constraint clash, such as a TEXT_ID that already exists, fail the
      // statement with an exception instead of replacing the row. nullif(?, 0) sends a bound
      // TEXT_ID of 0 as NULL, so if TEXT_ID is an integer primary key SQLite assigns the next row
      // id; TEXT_ID 7 is stored as 7, and TEXT_ID 0 becomes NULL before insertion.
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `TEXT_INFO`(`TEXT_ID`,`TEMPLATE_ID`,`TEXT`,`FONT_NAME`,`TEXT_COLOR`,`TEXT_ALPHA`,`SHADOW_COLOR`,`SHADOW_PROG`,`BG_DRAWABLE`,`BG_COLOR`,`BG_ALPHA`,`POS_X`,`POS_Y`,`WIDHT`,`HEIGHT`,`ROTATION`,`TYPE`,`ORDER_`,`XROTATEPROG`,`YROTATEPROG`,`ZROTATEPROG`,`CURVEPROG`,`FIELD_ONE`,`FIELD_TWO`,`FIELD_THREE`,`FIELD_FOUR`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 26 in the exact order of the column list in createQuery. Adding,
      // removing or reordering a column in that SQL without shifting these indexes would store
      // values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, TextInfo value) {
        // The key is bound as a long with no null branch, and it is the value that nullif compares
        // with 0.
        stmt.bindLong(1, value.TEXT_ID);
        // Every text column follows the same rule: a null field binds SQL NULL and any other value
        // binds as text, so the reads below get null back for that column rather than a string.
        if (value.TEMPLATE_ID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.TEMPLATE_ID);
        }
        if (value.TEXT == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.TEXT);
        }
        if (value.FONT_NAME == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.FONT_NAME);
        }
        if (value.TEXT_COLOR == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.TEXT_COLOR);
        }
        if (value.TEXT_ALPHA == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.TEXT_ALPHA);
        }
        if (value.SHADOW_COLOR == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.SHADOW_COLOR);
        }
        if (value.SHADOW_PROG == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.SHADOW_PROG);
        }
        if (value.BG_DRAWABLE == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.BG_DRAWABLE);
        }
        if (value.BG_COLOR == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.BG_COLOR);
        }
        if (value.BG_ALPHA == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.BG_ALPHA);
        }
        if (value.POS_X == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.POS_X);
        }
        if (value.POS_Y == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.POS_Y);
        }
        if (value.WIDHT == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.WIDHT);
        }
        if (value.HEIGHT == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.HEIGHT);
        }
        if (value.ROTATION == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.ROTATION);
        }
        if (value.TYPE == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.TYPE);
        }
        if (value.ORDER_ == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.ORDER_);
        }
        if (value.XROTATEPROG == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.XROTATEPROG);
        }
        if (value.YROTATEPROG == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.YROTATEPROG);
        }
        if (value.ZROTATEPROG == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.ZROTATEPROG);
        }
        if (value.CURVEPROG == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.CURVEPROG);
        }
        // FIELD_ONE to FIELD_FOUR bind like the other text columns, in placeholders 23 to 26, the
        // last four of the list.
        if (value.FIELD_ONE == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.FIELD_ONE);
        }
        if (value.FIELD_TWO == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.FIELD_TWO);
        }
        if (value.FIELD_THREE == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.FIELD_THREE);
        }
        if (value.FIELD_FOUR == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.FIELD_FOUR);
        }
      }
    };
    // Uses the same placeholder layout as the insert adapter for indexes 1 to 26, so both bind
    // bodies must change together whenever a column changes.
    this.__updateAdapterOfTextInfo = new EntityDeletionOrUpdateAdapter<TextInfo>(__db) {
      // The SET list repeats the insert's 26 columns in the same order and adds a 27th placeholder
      // for the WHERE key. A TEXT_ID that matches no row changes nothing and raises no error.
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TEXT_INFO` SET `TEXT_ID` = ?,`TEMPLATE_ID` = ?,`TEXT` = ?,`FONT_NAME` = ?,`TEXT_COLOR` = ?,`TEXT_ALPHA` = ?,`SHADOW_COLOR` = ?,`SHADOW_PROG` = ?,`BG_DRAWABLE` = ?,`BG_COLOR` = ?,`BG_ALPHA` = ?,`POS_X` = ?,`POS_Y` = ?,`WIDHT` = ?,`HEIGHT` = ?,`ROTATION` = ?,`TYPE` = ?,`ORDER_` = ?,`XROTATEPROG` = ?,`YROTATEPROG` = ?,`ZROTATEPROG` = ?,`CURVEPROG` = ?,`FIELD_ONE` = ?,`FIELD_TWO` = ?,`FIELD_THREE` = ?,`FIELD_FOUR` = ? WHERE `TEXT_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextInfo value) {
        // Placeholder 1 rewrites TEXT_ID with the same value used in the WHERE clause, so this
        // update leaves the key as it was; with TEXT_ID 12, both placeholder 1 and placeholder 27
        // receive 12.
        stmt.bindLong(1, value.TEXT_ID);
        if (value.TEMPLATE_ID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.TEMPLATE_ID);
        }
        if (value.TEXT == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.TEXT);
        }
        if (value.FONT_NAME == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.FONT_NAME);
        }
        if (value.TEXT_COLOR == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.TEXT_COLOR);
        }
        if (value.TEXT_ALPHA == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.TEXT_ALPHA);
        }
        if (value.SHADOW_COLOR == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.SHADOW_COLOR);
        }
        if (value.SHADOW_PROG == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.SHADOW_PROG);
        }
        if (value.BG_DRAWABLE == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.BG_DRAWABLE);
        }
        if (value.BG_COLOR == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.BG_COLOR);
        }
        if (value.BG_ALPHA == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.BG_ALPHA);
        }
        if (value.POS_X == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.POS_X);
        }
        if (value.POS_Y == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.POS_Y);
        }
        if (value.WIDHT == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.WIDHT);
        }
        if (value.HEIGHT == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.HEIGHT);
        }
        if (value.ROTATION == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.ROTATION);
        }
        if (value.TYPE == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.TYPE);
        }
        if (value.ORDER_ == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.ORDER_);
        }
        if (value.XROTATEPROG == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.XROTATEPROG);
        }
        if (value.YROTATEPROG == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.YROTATEPROG);
        }
        if (value.ZROTATEPROG == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.ZROTATEPROG);
        }
        if (value.CURVEPROG == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.CURVEPROG);
        }
        if (value.FIELD_ONE == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.FIELD_ONE);
        }
        if (value.FIELD_TWO == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.FIELD_TWO);
        }
        if (value.FIELD_THREE == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.FIELD_THREE);
        }
        if (value.FIELD_FOUR == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.FIELD_FOUR);
        }
        // Binds the WHERE key last, at index 27, matching its place after the SET list.
        stmt.bindLong(27, value.TEXT_ID);
      }
    };
  }

  // Runs the single insert inside its own transaction. If the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the work back.
  @Override
  public void insert(TextInfo layerInfo) {
    __db.beginTransaction();
    try {
      // Binds the entity to the adapter's INSERT statement and executes it; no row id comes back
      // to the caller.
      __insertionAdapterOfTextInfo.insert(layerInfo);
      // Marks the work to be committed. This call must come after the write and before
      // endTransaction; otherwise the insert is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, even on an exception, so the transaction opened above never stays open
      // on the database.
      __db.endTransaction();
    }
  }

  // Inserts the whole varargs array in one transaction. If any row fails, for example the third of
  // five clashing on its key, none of the five rows remain. An empty array binds nothing and
  // commits an empty transaction.
  @Override
  public void insertList(TextInfo... layerInfo) {
    __db.beginTransaction();
    try {
      // The same adapter as in insert, here given the array; it binds and executes the statement
      // once per element.
      __insertionAdapterOfTextInfo.insert(layerInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the one row whose TEXT_ID equals layerInfo's TEXT_ID, inside its own transaction.
  @Override
  public void update(TextInfo layerInfo) {
    __db.beginTransaction();
    try {
      // handle binds the entity to the UPDATE and executes it. The changed-row count it produces
      // is dropped, so an update that matches no row passes without notice.
      __updateAdapterOfTextInfo.handle(layerInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every element in one transaction, so a failure on any element also undoes the updates
  // to the elements before it.
  @Override
  public void updateList(TextInfo... layerInfo) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the UPDATE once per element, in array order.
      __updateAdapterOfTextInfo.handleMultiple(layerInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one row by its key. It returns null when no row matches, and only the first row of
  // the result is read.
  @Override
  public TextInfo getTextInfoId(int textId) {
    final String _sql = "SELECT * FROM TEXT_INFO WHERE TEXT_ID = ?";
    // Takes a pooled query object sized for one argument. It must be handed back with release,
    // which the finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, textId);
    // This read runs outside any transaction. The cursor is never given to the caller, so this
    // method alone must close it.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before any row is read. A column missing from
      // the result makes getColumnIndexOrThrow throw an IllegalArgumentException, which still
      // passes through the finally block.
      final int _cursorIndexOfTEXTID = _cursor.getColumnIndexOrThrow("TEXT_ID");
      final int _cursorIndexOfTEMPLATEID = _cursor.getColumnIndexOrThrow("TEMPLATE_ID");
      final int _cursorIndexOfTEXT = _cursor.getColumnIndexOrThrow("TEXT");
      final int _cursorIndexOfFONTNAME = _cursor.getColumnIndexOrThrow("FONT_NAME");
      final int _cursorIndexOfTEXTCOLOR = _cursor.getColumnIndexOrThrow("TEXT_COLOR");
      final int _cursorIndexOfTEXTALPHA = _cursor.getColumnIndexOrThrow("TEXT_ALPHA");
      final int _cursorIndexOfSHADOWCOLOR = _cursor.getColumnIndexOrThrow("SHADOW_COLOR");
      final int _cursorIndexOfSHADOWPROG = _cursor.getColumnIndexOrThrow("SHADOW_PROG");
      final int _cursorIndexOfBGDRAWABLE = _cursor.getColumnIndexOrThrow("BG_DRAWABLE");
      final int _cursorIndexOfBGCOLOR = _cursor.getColumnIndexOrThrow("BG_COLOR");
      final int _cursorIndexOfBGALPHA = _cursor.getColumnIndexOrThrow("BG_ALPHA");
      final int _cursorIndexOfPOSX = _cursor.getColumnIndexOrThrow("POS_X");
      final int _cursorIndexOfPOSY = _cursor.getColumnIndexOrThrow("POS_Y");
      final int _cursorIndexOfWIDHT = _cursor.getColumnIndexOrThrow("WIDHT");
      final int _cursorIndexOfHEIGHT = _cursor.getColumnIndexOrThrow("HEIGHT");
      final int _cursorIndexOfROTATION = _cursor.getColumnIndexOrThrow("ROTATION");
      final int _cursorIndexOfTYPE = _cursor.getColumnIndexOrThrow("TYPE");
      final int _cursorIndexOfORDER = _cursor.getColumnIndexOrThrow("ORDER_");
      final int _cursorIndexOfXROTATEPROG = _cursor.getColumnIndexOrThrow("XROTATEPROG");
      final int _cursorIndexOfYROTATEPROG = _cursor.getColumnIndexOrThrow("YROTATEPROG");
      final int _cursorIndexOfZROTATEPROG = _cursor.getColumnIndexOrThrow("ZROTATEPROG");
      final int _cursorIndexOfCURVEPROG = _cursor.getColumnIndexOrThrow("CURVEPROG");
      final int _cursorIndexOfFIELDONE = _cursor.getColumnIndexOrThrow("FIELD_ONE");
      final int _cursorIndexOfFIELDTWO = _cursor.getColumnIndexOrThrow("FIELD_TWO");
      final int _cursorIndexOfFIELDTHREE = _cursor.getColumnIndexOrThrow("FIELD_THREE");
      final int _cursorIndexOfFIELDFOUR = _cursor.getColumnIndexOrThrow("FIELD_FOUR");
      final TextInfo _result;
      // moveToFirst is false for an empty result, and that is how the not-found case becomes null.
      if(_cursor.moveToFirst()) {
        _result = new TextInfo();
        // getInt reads the stored key as an int. Every other column is read as a string, matching
        // how the adapters bind them.
        _result.TEXT_ID = _cursor.getInt(_cursorIndexOfTEXTID);
        _result.TEMPLATE_ID = _cursor.getString(_cursorIndexOfTEMPLATEID);
        _result.TEXT = _cursor.getString(_cursorIndexOfTEXT);
        _result.FONT_NAME = _cursor.getString(_cursorIndexOfFONTNAME);
        _result.TEXT_COLOR = _cursor.getString(_cursorIndexOfTEXTCOLOR);
        _result.TEXT_ALPHA = _cursor.getString(_cursorIndexOfTEXTALPHA);
        _result.SHADOW_COLOR = _cursor.getString(_cursorIndexOfSHADOWCOLOR);
        _result.SHADOW_PROG = _cursor.getString(_cursorIndexOfSHADOWPROG);
        _result.BG_DRAWABLE = _cursor.getString(_cursorIndexOfBGDRAWABLE);
        _result.BG_COLOR = _cursor.getString(_cursorIndexOfBGCOLOR);
        _result.BG_ALPHA = _cursor.getString(_cursorIndexOfBGALPHA);
        _result.POS_X = _cursor.getString(_cursorIndexOfPOSX);
        _result.POS_Y = _cursor.getString(_cursorIndexOfPOSY);
        _result.WIDHT = _cursor.getString(_cursorIndexOfWIDHT);
        _result.HEIGHT = _cursor.getString(_cursorIndexOfHEIGHT);
        _result.ROTATION = _cursor.getString(_cursorIndexOfROTATION);
        _result.TYPE = _cursor.getString(_cursorIndexOfTYPE);
        _result.ORDER_ = _cursor.getString(_cursorIndexOfORDER);
        _result.XROTATEPROG = _cursor.getString(_cursorIndexOfXROTATEPROG);
        _result.YROTATEPROG = _cursor.getString(_cursorIndexOfYROTATEPROG);
        _result.ZROTATEPROG = _cursor.getString(_cursorIndexOfZROTATEPROG);
        _result.CURVEPROG = _cursor.getString(_cursorIndexOfCURVEPROG);
        _result.FIELD_ONE = _cursor.getString(_cursorIndexOfFIELDONE);
        _result.FIELD_TWO = _cursor.getString(_cursorIndexOfFIELDTWO);
        _result.FIELD_THREE = _cursor.getString(_cursorIndexOfFIELDTHREE);
        _result.FIELD_FOUR = _cursor.getString(_cursorIndexOfFIELDFOUR);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // These two steps run whether the method returns a row, returns null or throws, so neither
      // the cursor nor the pooled query is left held.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose TEMPLATE_ID compares equal to the given number, which is bound as a
  // long. No match gives an empty list, never null.
  @Override
  public List<TextInfo> getTemplateId(int templateId) {
    final String _sql = "SELECT * FROM TEXT_INFO WHERE TEMPLATE_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, templateId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTEXTID = _cursor.getColumnIndexOrThrow("TEXT_ID");
      final int _cursorIndexOfTEMPLATEID = _cursor.getColumnIndexOrThrow("TEMPLATE_ID");
      final int _cursorIndexOfTEXT = _cursor.getColumnIndexOrThrow("TEXT");
      final int _cursorIndexOfFONTNAME = _cursor.getColumnIndexOrThrow("FONT_NAME");
      final int _cursorIndexOfTEXTCOLOR = _cursor.getColumnIndexOrThrow("TEXT_COLOR");
      final int _cursorIndexOfTEXTALPHA = _cursor.getColumnIndexOrThrow("TEXT_ALPHA");
      final int _cursorIndexOfSHADOWCOLOR = _cursor.getColumnIndexOrThrow("SHADOW_COLOR");
      final int _cursorIndexOfSHADOWPROG = _cursor.getColumnIndexOrThrow("SHADOW_PROG");
      final int _cursorIndexOfBGDRAWABLE = _cursor.getColumnIndexOrThrow("BG_DRAWABLE");
      final int _cursorIndexOfBGCOLOR = _cursor.getColumnIndexOrThrow("BG_COLOR");
      final int _cursorIndexOfBGALPHA = _cursor.getColumnIndexOrThrow("BG_ALPHA");
      final int _cursorIndexOfPOSX = _cursor.getColumnIndexOrThrow("POS_X");
      final int _cursorIndexOfPOSY = _cursor.getColumnIndexOrThrow("POS_Y");
      final int _cursorIndexOfWIDHT = _cursor.getColumnIndexOrThrow("WIDHT");
      final int _cursorIndexOfHEIGHT = _cursor.getColumnIndexOrThrow("HEIGHT");
      final int _cursorIndexOfROTATION = _cursor.getColumnIndexOrThrow("ROTATION");
      final int _cursorIndexOfTYPE = _cursor.getColumnIndexOrThrow("TYPE");
      final int _cursorIndexOfORDER = _cursor.getColumnIndexOrThrow("ORDER_");
      final int _cursorIndexOfXROTATEPROG = _cursor.getColumnIndexOrThrow("XROTATEPROG");
      final int _cursorIndexOfYROTATEPROG = _cursor.getColumnIndexOrThrow("YROTATEPROG");
      final int _cursorIndexOfZROTATEPROG = _cursor.getColumnIndexOrThrow("ZROTATEPROG");
      final int _cursorIndexOfCURVEPROG = _cursor.getColumnIndexOrThrow("CURVEPROG");
      final int _cursorIndexOfFIELDONE = _cursor.getColumnIndexOrThrow("FIELD_ONE");
      final int _cursorIndexOfFIELDTWO = _cursor.getColumnIndexOrThrow("FIELD_TWO");
      final int _cursorIndexOfFIELDTHREE = _cursor.getColumnIndexOrThrow("FIELD_THREE");
      final int _cursorIndexOfFIELDFOUR = _cursor.getColumnIndexOrThrow("FIELD_FOUR");
      // getCount sizes the list to the exact row count up front, so adding the rows never grows
      // the backing array; a count of 0 gives an empty list.
      final List<TextInfo> _result = new ArrayList<TextInfo>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // ends after the last row. The query has no ORDER BY, so the order of the list is whatever
      // order SQLite returns.
      while(_cursor.moveToNext()) {
        final TextInfo _item;
        // A fresh TextInfo is made for each row, so no two returned items share an object.
        _item = new TextInfo();
        _item.TEXT_ID = _cursor.getInt(_cursorIndexOfTEXTID);
        _item.TEMPLATE_ID = _cursor.getString(_cursorIndexOfTEMPLATEID);
        _item.TEXT = _cursor.getString(_cursorIndexOfTEXT);
        _item.FONT_NAME = _cursor.getString(_cursorIndexOfFONTNAME);
        _item.TEXT_COLOR = _cursor.getString(_cursorIndexOfTEXTCOLOR);
        _item.TEXT_ALPHA = _cursor.getString(_cursorIndexOfTEXTALPHA);
        _item.SHADOW_COLOR = _cursor.getString(_cursorIndexOfSHADOWCOLOR);
        _item.SHADOW_PROG = _cursor.getString(_cursorIndexOfSHADOWPROG);
        _item.BG_DRAWABLE = _cursor.getString(_cursorIndexOfBGDRAWABLE);
        _item.BG_COLOR = _cursor.getString(_cursorIndexOfBGCOLOR);
        _item.BG_ALPHA = _cursor.getString(_cursorIndexOfBGALPHA);
        _item.POS_X = _cursor.getString(_cursorIndexOfPOSX);
        _item.POS_Y = _cursor.getString(_cursorIndexOfPOSY);
        _item.WIDHT = _cursor.getString(_cursorIndexOfWIDHT);
        _item.HEIGHT = _cursor.getString(_cursorIndexOfHEIGHT);
        _item.ROTATION = _cursor.getString(_cursorIndexOfROTATION);
        _item.TYPE = _cursor.getString(_cursorIndexOfTYPE);
        _item.ORDER_ = _cursor.getString(_cursorIndexOfORDER);
        _item.XROTATEPROG = _cursor.getString(_cursorIndexOfXROTATEPROG);
        _item.YROTATEPROG = _cursor.getString(_cursorIndexOfYROTATEPROG);
        _item.ZROTATEPROG = _cursor.getString(_cursorIndexOfZROTATEPROG);
        _item.CURVEPROG = _cursor.getString(_cursorIndexOfCURVEPROG);
        _item.FIELD_ONE = _cursor.getString(_cursorIndexOfFIELDONE);
        _item.FIELD_TWO = _cursor.getString(_cursorIndexOfFIELDTWO);
        _item.FIELD_THREE = _cursor.getString(_cursorIndexOfFIELDTHREE);
        _item.FIELD_FOUR = _cursor.getString(_cursorIndexOfFIELDFOUR);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup works as in getTextInfoId: the cursor closes and the query returns to the pool on
      // every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every row of TEXT_INFO with no filter and no ORDER BY, so the result grows with the
  // table and its order is not fixed by the SQL.
  @Override
  public List<TextInfo> getTextInfoAll() {
    final String _sql = "SELECT * FROM TEXT_INFO";
    // Zero arguments, because the SQL has no placeholders, so nothing is bound before the query
    // runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTEXTID = _cursor.getColumnIndexOrThrow("TEXT_ID");
      final int _cursorIndexOfTEMPLATEID = _cursor.getColumnIndexOrThrow("TEMPLATE_ID");
      final int _cursorIndexOfTEXT = _cursor.getColumnIndexOrThrow("TEXT");
      final int _cursorIndexOfFONTNAME = _cursor.getColumnIndexOrThrow("FONT_NAME");
      final int _cursorIndexOfTEXTCOLOR = _cursor.getColumnIndexOrThrow("TEXT_COLOR");
      final int _cursorIndexOfTEXTALPHA = _cursor.getColumnIndexOrThrow("TEXT_ALPHA");
      final int _cursorIndexOfSHADOWCOLOR = _cursor.getColumnIndexOrThrow("SHADOW_COLOR");
      final int _cursorIndexOfSHADOWPROG = _cursor.getColumnIndexOrThrow("SHADOW_PROG");
      final int _cursorIndexOfBGDRAWABLE = _cursor.getColumnIndexOrThrow("BG_DRAWABLE");
      final int _cursorIndexOfBGCOLOR = _cursor.getColumnIndexOrThrow("BG_COLOR");
      final int _cursorIndexOfBGALPHA = _cursor.getColumnIndexOrThrow("BG_ALPHA");
      final int _cursorIndexOfPOSX = _cursor.getColumnIndexOrThrow("POS_X");
      final int _cursorIndexOfPOSY = _cursor.getColumnIndexOrThrow("POS_Y");
      final int _cursorIndexOfWIDHT = _cursor.getColumnIndexOrThrow("WIDHT");
      final int _cursorIndexOfHEIGHT = _cursor.getColumnIndexOrThrow("HEIGHT");
      final int _cursorIndexOfROTATION = _cursor.getColumnIndexOrThrow("ROTATION");
      final int _cursorIndexOfTYPE = _cursor.getColumnIndexOrThrow("TYPE");
      final int _cursorIndexOfORDER = _cursor.getColumnIndexOrThrow("ORDER_");
      final int _cursorIndexOfXROTATEPROG = _cursor.getColumnIndexOrThrow("XROTATEPROG");
      final int _cursorIndexOfYROTATEPROG = _cursor.getColumnIndexOrThrow("YROTATEPROG");
      final int _cursorIndexOfZROTATEPROG = _cursor.getColumnIndexOrThrow("ZROTATEPROG");
      final int _cursorIndexOfCURVEPROG = _cursor.getColumnIndexOrThrow("CURVEPROG");
      final int _cursorIndexOfFIELDONE = _cursor.getColumnIndexOrThrow("FIELD_ONE");
      final int _cursorIndexOfFIELDTWO = _cursor.getColumnIndexOrThrow("FIELD_TWO");
      final int _cursorIndexOfFIELDTHREE = _cursor.getColumnIndexOrThrow("FIELD_THREE");
      final int _cursorIndexOfFIELDFOUR = _cursor.getColumnIndexOrThrow("FIELD_FOUR");
      // As in getTemplateId, an empty table yields an empty list, never null.
      final List<TextInfo> _result = new ArrayList<TextInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TextInfo _item;
        _item = new TextInfo();
        // The same field-by-field copy as the other two reads. A column added to TextInfo must be
        // added to all three reads and to both bind methods.
        _item.TEXT_ID = _cursor.getInt(_cursorIndexOfTEXTID);
        _item.TEMPLATE_ID = _cursor.getString(_cursorIndexOfTEMPLATEID);
        _item.TEXT = _cursor.getString(_cursorIndexOfTEXT);
        _item.FONT_NAME = _cursor.getString(_cursorIndexOfFONTNAME);
        _item.TEXT_COLOR = _cursor.getString(_cursorIndexOfTEXTCOLOR);
        _item.TEXT_ALPHA = _cursor.getString(_cursorIndexOfTEXTALPHA);
        _item.SHADOW_COLOR = _cursor.getString(_cursorIndexOfSHADOWCOLOR);
        _item.SHADOW_PROG = _cursor.getString(_cursorIndexOfSHADOWPROG);
        _item.BG_DRAWABLE = _cursor.getString(_cursorIndexOfBGDRAWABLE);
        _item.BG_COLOR = _cursor.getString(_cursorIndexOfBGCOLOR);
        _item.BG_ALPHA = _cursor.getString(_cursorIndexOfBGALPHA);
        _item.POS_X = _cursor.getString(_cursorIndexOfPOSX);
        _item.POS_Y = _cursor.getString(_cursorIndexOfPOSY);
        _item.WIDHT = _cursor.getString(_cursorIndexOfWIDHT);
        _item.HEIGHT = _cursor.getString(_cursorIndexOfHEIGHT);
        _item.ROTATION = _cursor.getString(_cursorIndexOfROTATION);
        _item.TYPE = _cursor.getString(_cursorIndexOfTYPE);
        _item.ORDER_ = _cursor.getString(_cursorIndexOfORDER);
        _item.XROTATEPROG = _cursor.getString(_cursorIndexOfXROTATEPROG);
        _item.YROTATEPROG = _cursor.getString(_cursorIndexOfYROTATEPROG);
        _item.ZROTATEPROG = _cursor.getString(_cursorIndexOfZROTATEPROG);
        _item.CURVEPROG = _cursor.getString(_cursorIndexOfCURVEPROG);
        _item.FIELD_ONE = _cursor.getString(_cursorIndexOfFIELDONE);
        _item.FIELD_TWO = _cursor.getString(_cursorIndexOfFIELDTWO);
        _item.FIELD_THREE = _cursor.getString(_cursorIndexOfFIELDTHREE);
        _item.FIELD_FOUR = _cursor.getString(_cursorIndexOfFIELDFOUR);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, including a throw from a column lookup or a row read.
      _cursor.close();
      _statement.release();
    }
  }
}
