/*
 * Maps ComponentInfo objects to and from rows of the COMPONENT_INFO table through Room. Writes go
 * through two adapters built once in the constructor, each holding an SQL string with 24 or 25
 * placeholders and a bind routine that fills them from an object's fields in column order. Insert
 * and update calls wrap the adapter work in a database transaction, so a failure leaves nothing
 * half-written. The three read methods run plain SELECT statements and copy each cursor row back
 * into a new ComponentInfo, always releasing the cursor and the pooled query object in a finally
 * block.
 */
package com.ralretia.textonphoto.sticker.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralretia.textonphoto.sticker.db.model.ComponentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ComponentInfoDao against a single RoomDatabase. Every write and read below goes
 * through the db field, and the adapters are built against that same database.
 */
public final class ComponentInfoDao_Impl implements ComponentInfoDao {
  /**
   * Shared by both adapters and all five methods. It opens the transactions for writes and runs
   * the cursor queries for reads.
   */
  private final RoomDatabase db;

  /**
   * Built once and reused for insert and insertList. Its SQL names 24 columns, so the bind routine
   * must fill exactly placeholders 1 to 24 in that same order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfComponentInfo;

  /**
   * Built once and reused for update and updateList. Its bind routine fills the 24 SET
   * placeholders and then a 25th placeholder for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfComponentInfo;

  /**
   * Only stores the database and builds both adapters. No statement is compiled or run until one
   * of the DAO methods is called.
   */
  public ComponentInfoDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfComponentInfo = new EntityInsertionAdapter<ComponentInfo>(db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate COMP_ID, fail the statement
        // with an exception instead of replacing the row. nullif(?, 0) turns an id of 0 into NULL.
        // For example, an object with COMP_ID 0 is stored with a NULL id, which SQLite replaces
        // with a new rowid when COMP_ID is an integer primary key. Any other id, such as 5, is
        // stored as given.
        return "INSERT OR ABORT INTO `COMPONENT_INFO`(`COMP_ID`,`TEMPLATE_ID`,`POS_X`,`POS_Y`,`WIDHT`,`HEIGHT`,`ROTATION`,`Y_ROTATION`,`RES_ID`,`TYPE`,`ORDER_`,`STC_COLOR`,`STC_OPACITY`,`XROTATEPROG`,`YROTATEPROG`,`ZROTATEPROG`,`STC_SCALE`,`STKR_PATH`,`COLORTYPE`,`STC_HUE`,`FIELD_ONE`,`FIELD_TWO`,`FIELD_THREE`,`FIELD_FOUR`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComponentInfo value) {
        // The id is a primitive, so it is never null and is bound without a null check. A value of
        // 0 is what the nullif in the SQL turns into NULL.
        stmt.bindLong(1, value.COMP_ID);
        // Every other column is a String field bound with the same pattern. A null field becomes
        // SQL NULL, because bindString does not accept null. Each index must match that column's
        // position in the INSERT list.
        if (value.TEMPLATE_ID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.TEMPLATE_ID);
        }
        if (value.POS_X == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.POS_X);
        }
        if (value.POS_Y == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.POS_Y);
        }
        if (value.WIDHT == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.WIDHT);
        }
        if (value.HEIGHT == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.HEIGHT);
        }
        if (value.ROTATION == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.ROTATION);
        }
        if (value.Y_ROTATION == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Y_ROTATION);
        }
        if (value.RES_ID == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.RES_ID);
        }
        if (value.TYPE == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.TYPE);
        }
        if (value.ORDER_ == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.ORDER_);
        }
        if (value.STC_COLOR == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.STC_COLOR);
        }
        if (value.STC_OPACITY == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.STC_OPACITY);
        }
        if (value.XROTATEPROG == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.XROTATEPROG);
        }
        if (value.YROTATEPROG == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.YROTATEPROG);
        }
        if (value.ZROTATEPROG == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.ZROTATEPROG);
        }
        if (value.STC_SCALE == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.STC_SCALE);
        }
        if (value.STKR_PATH == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.STKR_PATH);
        }
        if (value.COLORTYPE == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.COLORTYPE);
        }
        if (value.STC_HUE == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.STC_HUE);
        }
        if (value.FIELD_ONE == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.FIELD_ONE);
        }
        if (value.FIELD_TWO == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.FIELD_TWO);
        }
        if (value.FIELD_THREE == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.FIELD_THREE);
        }
        // Index 24 is the last placeholder. Adding a column means extending the SQL list, the
        // VALUES placeholders and this chain together, or every later binding shifts.
        if (value.FIELD_FOUR == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.FIELD_FOUR);
        }
      }
    };
    this.__updateAdapterOfComponentInfo = new EntityDeletionOrUpdateAdapter<ComponentInfo>(db) {
      @Override
      public String createQuery() {
        // Every column is rewritten from the object, including COMP_ID itself, and the row to
        // change is picked by the id in the WHERE clause. If no row has that id, zero rows change
        // and no error is raised.
        return "UPDATE OR ABORT `COMPONENT_INFO` SET `COMP_ID` = ?,`TEMPLATE_ID` = ?,`POS_X` = ?,`POS_Y` = ?,`WIDHT` = ?,`HEIGHT` = ?,`ROTATION` = ?,`Y_ROTATION` = ?,`RES_ID` = ?,`TYPE` = ?,`ORDER_` = ?,`STC_COLOR` = ?,`STC_OPACITY` = ?,`XROTATEPROG` = ?,`YROTATEPROG` = ?,`ZROTATEPROG` = ?,`STC_SCALE` = ?,`STKR_PATH` = ?,`COLORTYPE` = ?,`STC_HUE` = ?,`FIELD_ONE` = ?,`FIELD_TWO` = ?,`FIELD_THREE` = ?,`FIELD_FOUR` = ? WHERE `COMP_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComponentInfo value) {
        // Unlike the insert, the id here is bound as-is with no nullif. An object with COMP_ID 0
        // would set the id to 0 and target the row whose id is 0.
        stmt.bindLong(1, value.COMP_ID);
        if (value.TEMPLATE_ID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.TEMPLATE_ID);
        }
        if (value.POS_X == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.POS_X);
        }
        if (value.POS_Y == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.POS_Y);
        }
        if (value.WIDHT == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.WIDHT);
        }
        if (value.HEIGHT == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.HEIGHT);
        }
        if (value.ROTATION == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.ROTATION);
        }
        if (value.Y_ROTATION == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Y_ROTATION);
        }
        if (value.RES_ID == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.RES_ID);
        }
        if (value.TYPE == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.TYPE);
        }
        if (value.ORDER_ == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.ORDER_);
        }
        if (value.STC_COLOR == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.STC_COLOR);
        }
        if (value.STC_OPACITY == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.STC_OPACITY);
        }
        if (value.XROTATEPROG == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.XROTATEPROG);
        }
        if (value.YROTATEPROG == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.YROTATEPROG);
        }
        if (value.ZROTATEPROG == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.ZROTATEPROG);
        }
        if (value.STC_SCALE == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.STC_SCALE);
        }
        if (value.STKR_PATH == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.STKR_PATH);
        }
        if (value.COLORTYPE == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.COLORTYPE);
        }
        if (value.STC_HUE == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.STC_HUE);
        }
        if (value.FIELD_ONE == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.FIELD_ONE);
        }
        if (value.FIELD_TWO == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.FIELD_TWO);
        }
        if (value.FIELD_THREE == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.FIELD_THREE);
        }
        if (value.FIELD_FOUR == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.FIELD_FOUR);
        }
        // The WHERE placeholder is bound to the same COMP_ID as placeholder 1. For example, an
        // object with COMP_ID 7 rewrites row 7 and leaves its id at 7. The row is located by the
        // id already held in the object, so the id cannot be used to move a row to a new key.
        stmt.bindLong(25, value.COMP_ID);
      }
    };
  }

  @Override
  public void insert(ComponentInfo componentInfo) {
    // Each write runs inside its own transaction. If the insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the work back.
    db.beginTransaction();
    try {
      __insertionAdapterOfComponentInfo.insert(componentInfo);
      // This line marks the transaction for commit. It must come after the adapter call, so only a
      // write that finished without throwing is kept.
      db.setTransactionSuccessful();
    } finally {
      // The finally block closes the transaction on both success and failure. A transaction left
      // open would block later writes on this database.
      db.endTransaction();
    }
  }

  @Override
  public void insertList(ComponentInfo... componentInfoList) {
    db.beginTransaction();
    try {
      // The varargs array is inserted row by row under one transaction. If any row fails, for
      // example on a duplicate id, the rows already inserted in this call are rolled back too. An
      // empty array commits an empty transaction.
      __insertionAdapterOfComponentInfo.insert(componentInfoList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(ComponentInfo componentInfo) {
    db.beginTransaction();
    try {
      // handle runs the UPDATE for the single object and returns the count of changed rows. That
      // count is discarded here, so a missing row goes unnoticed by the caller.
      __updateAdapterOfComponentInfo.handle(componentInfo);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateList(ComponentInfo... componentInfoList) {
    db.beginTransaction();
    try {
      // Each object is updated by its own COMP_ID within one transaction, so either all of the
      // updates commit or none do. The total count of changed rows is ignored.
      __updateAdapterOfComponentInfo.handleMultiple(componentInfoList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public ComponentInfo getComponentInfoId(int COMP_ID) {
    final String _sql = "SELECT * FROM COMPONENT_INFO WHERE COMP_ID = ?";
    // acquire takes a query object from Room's shared pool and sizes it for one argument. It must
    // be handed back with release, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int parameter is bound as a long at the single placeholder.
    _statement.bindLong(_argIndex, COMP_ID);
    // The query runs outside any transaction. The cursor it returns must be closed by this method.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up once by name before any row is read. getColumnIndexOrThrow
      // fails with an exception if the table lacks a column, for example after a schema change
      // that renamed one.
      final int _cursorIndexOfCOMPID = _cursor.getColumnIndexOrThrow("COMP_ID");
      final int _cursorIndexOfTEMPLATEID = _cursor.getColumnIndexOrThrow("TEMPLATE_ID");
      final int _cursorIndexOfPOSX = _cursor.getColumnIndexOrThrow("POS_X");
      final int _cursorIndexOfPOSY = _cursor.getColumnIndexOrThrow("POS_Y");
      final int _cursorIndexOfWIDHT = _cursor.getColumnIndexOrThrow("WIDHT");
      final int _cursorIndexOfHEIGHT = _cursor.getColumnIndexOrThrow("HEIGHT");
      final int _cursorIndexOfROTATION = _cursor.getColumnIndexOrThrow("ROTATION");
      final int _cursorIndexOfYROTATION = _cursor.getColumnIndexOrThrow("Y_ROTATION");
      final int _cursorIndexOfRESID = _cursor.getColumnIndexOrThrow("RES_ID");
      final int _cursorIndexOfTYPE = _cursor.getColumnIndexOrThrow("TYPE");
      final int _cursorIndexOfORDER = _cursor.getColumnIndexOrThrow("ORDER_");
      final int _cursorIndexOfSTCCOLOR = _cursor.getColumnIndexOrThrow("STC_COLOR");
      final int _cursorIndexOfSTCOPACITY = _cursor.getColumnIndexOrThrow("STC_OPACITY");
      final int _cursorIndexOfXROTATEPROG = _cursor.getColumnIndexOrThrow("XROTATEPROG");
      final int _cursorIndexOfYROTATEPROG = _cursor.getColumnIndexOrThrow("YROTATEPROG");
      final int _cursorIndexOfZROTATEPROG = _cursor.getColumnIndexOrThrow("ZROTATEPROG");
      final int _cursorIndexOfSTCSCALE = _cursor.getColumnIndexOrThrow("STC_SCALE");
      final int _cursorIndexOfSTKRPATH = _cursor.getColumnIndexOrThrow("STKR_PATH");
      final int _cursorIndexOfCOLORTYPE = _cursor.getColumnIndexOrThrow("COLORTYPE");
      final int _cursorIndexOfSTCHUE = _cursor.getColumnIndexOrThrow("STC_HUE");
      final int _cursorIndexOfFIELDONE = _cursor.getColumnIndexOrThrow("FIELD_ONE");
      final int _cursorIndexOfFIELDTWO = _cursor.getColumnIndexOrThrow("FIELD_TWO");
      final int _cursorIndexOfFIELDTHREE = _cursor.getColumnIndexOrThrow("FIELD_THREE");
      final int _cursorIndexOfFIELDFOUR = _cursor.getColumnIndexOrThrow("FIELD_FOUR");
      final ComponentInfo _result;
      // Only the first row is read. COMP_ID is matched by equality, so if several rows share an
      // id, the rest are ignored.
      if (_cursor.moveToFirst()) {
        _result = new ComponentInfo();
        // The id is read with getInt, narrowing the stored integer to a Java int. The remaining
        // fields are read with getString, which yields null for a NULL column, so nulls written
        // through the adapters come back as null.
        _result.COMP_ID = _cursor.getInt(_cursorIndexOfCOMPID);
        _result.TEMPLATE_ID = _cursor.getString(_cursorIndexOfTEMPLATEID);
        _result.POS_X = _cursor.getString(_cursorIndexOfPOSX);
        _result.POS_Y = _cursor.getString(_cursorIndexOfPOSY);
        _result.WIDHT = _cursor.getString(_cursorIndexOfWIDHT);
        _result.HEIGHT = _cursor.getString(_cursorIndexOfHEIGHT);
        _result.ROTATION = _cursor.getString(_cursorIndexOfROTATION);
        _result.Y_ROTATION = _cursor.getString(_cursorIndexOfYROTATION);
        _result.RES_ID = _cursor.getString(_cursorIndexOfRESID);
        _result.TYPE = _cursor.getString(_cursorIndexOfTYPE);
        _result.ORDER_ = _cursor.getString(_cursorIndexOfORDER);
        _result.STC_COLOR = _cursor.getString(_cursorIndexOfSTCCOLOR);
        _result.STC_OPACITY = _cursor.getString(_cursorIndexOfSTCOPACITY);
        _result.XROTATEPROG = _cursor.getString(_cursorIndexOfXROTATEPROG);
        _result.YROTATEPROG = _cursor.getString(_cursorIndexOfYROTATEPROG);
        _result.ZROTATEPROG = _cursor.getString(_cursorIndexOfZROTATEPROG);
        _result.STC_SCALE = _cursor.getString(_cursorIndexOfSTCSCALE);
        _result.STKR_PATH = _cursor.getString(_cursorIndexOfSTKRPATH);
        _result.COLORTYPE = _cursor.getString(_cursorIndexOfCOLORTYPE);
        _result.STC_HUE = _cursor.getString(_cursorIndexOfSTCHUE);
        _result.FIELD_ONE = _cursor.getString(_cursorIndexOfFIELDONE);
        _result.FIELD_TWO = _cursor.getString(_cursorIndexOfFIELDTWO);
        _result.FIELD_THREE = _cursor.getString(_cursorIndexOfFIELDTHREE);
        _result.FIELD_FOUR = _cursor.getString(_cursorIndexOfFIELDFOUR);
      } else {
        // When no row matches, for example with an id that was never inserted, the method returns
        // null rather than throwing. Callers must check for that.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to the pool. Both steps run
      // even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ComponentInfo> getTemplateId(int TEMPLATE_ID) {
    final String _sql = "SELECT * FROM COMPONENT_INFO WHERE TEMPLATE_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a number, while the insert and update adapters write
    // TEMPLATE_ID with bindString. The match therefore depends on SQLite's type comparison rules
    // for this column.
    _statement.bindLong(_argIndex, TEMPLATE_ID);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfCOMPID = _cursor.getColumnIndexOrThrow("COMP_ID");
      final int _cursorIndexOfTEMPLATEID = _cursor.getColumnIndexOrThrow("TEMPLATE_ID");
      final int _cursorIndexOfPOSX = _cursor.getColumnIndexOrThrow("POS_X");
      final int _cursorIndexOfPOSY = _cursor.getColumnIndexOrThrow("POS_Y");
      final int _cursorIndexOfWIDHT = _cursor.getColumnIndexOrThrow("WIDHT");
      final int _cursorIndexOfHEIGHT = _cursor.getColumnIndexOrThrow("HEIGHT");
      final int _cursorIndexOfROTATION = _cursor.getColumnIndexOrThrow("ROTATION");
      final int _cursorIndexOfYROTATION = _cursor.getColumnIndexOrThrow("Y_ROTATION");
      final int _cursorIndexOfRESID = _cursor.getColumnIndexOrThrow("RES_ID");
      final int _cursorIndexOfTYPE = _cursor.getColumnIndexOrThrow("TYPE");
      final int _cursorIndexOfORDER = _cursor.getColumnIndexOrThrow("ORDER_");
      final int _cursorIndexOfSTCCOLOR = _cursor.getColumnIndexOrThrow("STC_COLOR");
      final int _cursorIndexOfSTCOPACITY = _cursor.getColumnIndexOrThrow("STC_OPACITY");
      final int _cursorIndexOfXROTATEPROG = _cursor.getColumnIndexOrThrow("XROTATEPROG");
      final int _cursorIndexOfYROTATEPROG = _cursor.getColumnIndexOrThrow("YROTATEPROG");
      final int _cursorIndexOfZROTATEPROG = _cursor.getColumnIndexOrThrow("ZROTATEPROG");
      final int _cursorIndexOfSTCSCALE = _cursor.getColumnIndexOrThrow("STC_SCALE");
      final int _cursorIndexOfSTKRPATH = _cursor.getColumnIndexOrThrow("STKR_PATH");
      final int _cursorIndexOfCOLORTYPE = _cursor.getColumnIndexOrThrow("COLORTYPE");
      final int _cursorIndexOfSTCHUE = _cursor.getColumnIndexOrThrow("STC_HUE");
      final int _cursorIndexOfFIELDONE = _cursor.getColumnIndexOrThrow("FIELD_ONE");
      final int _cursorIndexOfFIELDTWO = _cursor.getColumnIndexOrThrow("FIELD_TWO");
      final int _cursorIndexOfFIELDTHREE = _cursor.getColumnIndexOrThrow("FIELD_THREE");
      final int _cursorIndexOfFIELDFOUR = _cursor.getColumnIndexOrThrow("FIELD_FOUR");
      // getCount sizes the list up front, which runs the query to the end once before the loop.
      // The list grows past this size if needed.
      final List<ComponentInfo> _result = new ArrayList<ComponentInfo>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext visits every row in turn. No
      // ORDER BY is given, so the row order is whatever SQLite returns.
      while(_cursor.moveToNext()) {
        final ComponentInfo _item;
        _item = new ComponentInfo();
        _item.COMP_ID = _cursor.getInt(_cursorIndexOfCOMPID);
        _item.TEMPLATE_ID = _cursor.getString(_cursorIndexOfTEMPLATEID);
        _item.POS_X = _cursor.getString(_cursorIndexOfPOSX);
        _item.POS_Y = _cursor.getString(_cursorIndexOfPOSY);
        _item.WIDHT = _cursor.getString(_cursorIndexOfWIDHT);
        _item.HEIGHT = _cursor.getString(_cursorIndexOfHEIGHT);
        _item.ROTATION = _cursor.getString(_cursorIndexOfROTATION);
        _item.Y_ROTATION = _cursor.getString(_cursorIndexOfYROTATION);
        _item.RES_ID = _cursor.getString(_cursorIndexOfRESID);
        _item.TYPE = _cursor.getString(_cursorIndexOfTYPE);
        _item.ORDER_ = _cursor.getString(_cursorIndexOfORDER);
        _item.STC_COLOR = _cursor.getString(_cursorIndexOfSTCCOLOR);
        _item.STC_OPACITY = _cursor.getString(_cursorIndexOfSTCOPACITY);
        _item.XROTATEPROG = _cursor.getString(_cursorIndexOfXROTATEPROG);
        _item.YROTATEPROG = _cursor.getString(_cursorIndexOfYROTATEPROG);
        _item.ZROTATEPROG = _cursor.getString(_cursorIndexOfZROTATEPROG);
        _item.STC_SCALE = _cursor.getString(_cursorIndexOfSTCSCALE);
        _item.STKR_PATH = _cursor.getString(_cursorIndexOfSTKRPATH);
        _item.COLORTYPE = _cursor.getString(_cursorIndexOfCOLORTYPE);
        _item.STC_HUE = _cursor.getString(_cursorIndexOfSTCHUE);
        _item.FIELD_ONE = _cursor.getString(_cursorIndexOfFIELDONE);
        _item.FIELD_TWO = _cursor.getString(_cursorIndexOfFIELDTWO);
        _item.FIELD_THREE = _cursor.getString(_cursorIndexOfFIELDTHREE);
        _item.FIELD_FOUR = _cursor.getString(_cursorIndexOfFIELDFOUR);
        _result.add(_item);
      }
      // With no matching rows, the loop never runs and an empty list is returned, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ComponentInfo> getComponentInfoAll() {
    final String _sql = "SELECT * FROM COMPONENT_INFO";
    // The query has no placeholders, so it is acquired with zero arguments and nothing is bound
    // before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfCOMPID = _cursor.getColumnIndexOrThrow("COMP_ID");
      final int _cursorIndexOfTEMPLATEID = _cursor.getColumnIndexOrThrow("TEMPLATE_ID");
      final int _cursorIndexOfPOSX = _cursor.getColumnIndexOrThrow("POS_X");
      final int _cursorIndexOfPOSY = _cursor.getColumnIndexOrThrow("POS_Y");
      final int _cursorIndexOfWIDHT = _cursor.getColumnIndexOrThrow("WIDHT");
      final int _cursorIndexOfHEIGHT = _cursor.getColumnIndexOrThrow("HEIGHT");
      final int _cursorIndexOfROTATION = _cursor.getColumnIndexOrThrow("ROTATION");
      final int _cursorIndexOfYROTATION = _cursor.getColumnIndexOrThrow("Y_ROTATION");
      final int _cursorIndexOfRESID = _cursor.getColumnIndexOrThrow("RES_ID");
      final int _cursorIndexOfTYPE = _cursor.getColumnIndexOrThrow("TYPE");
      final int _cursorIndexOfORDER = _cursor.getColumnIndexOrThrow("ORDER_");
      final int _cursorIndexOfSTCCOLOR = _cursor.getColumnIndexOrThrow("STC_COLOR");
      final int _cursorIndexOfSTCOPACITY = _cursor.getColumnIndexOrThrow("STC_OPACITY");
      final int _cursorIndexOfXROTATEPROG = _cursor.getColumnIndexOrThrow("XROTATEPROG");
      final int _cursorIndexOfYROTATEPROG = _cursor.getColumnIndexOrThrow("YROTATEPROG");
      final int _cursorIndexOfZROTATEPROG = _cursor.getColumnIndexOrThrow("ZROTATEPROG");
      final int _cursorIndexOfSTCSCALE = _cursor.getColumnIndexOrThrow("STC_SCALE");
      final int _cursorIndexOfSTKRPATH = _cursor.getColumnIndexOrThrow("STKR_PATH");
      final int _cursorIndexOfCOLORTYPE = _cursor.getColumnIndexOrThrow("COLORTYPE");
      final int _cursorIndexOfSTCHUE = _cursor.getColumnIndexOrThrow("STC_HUE");
      final int _cursorIndexOfFIELDONE = _cursor.getColumnIndexOrThrow("FIELD_ONE");
      final int _cursorIndexOfFIELDTWO = _cursor.getColumnIndexOrThrow("FIELD_TWO");
      final int _cursorIndexOfFIELDTHREE = _cursor.getColumnIndexOrThrow("FIELD_THREE");
      final int _cursorIndexOfFIELDFOUR = _cursor.getColumnIndexOrThrow("FIELD_FOUR");
      // Every row in the table is loaded into memory at once, so the cost of this call grows with
      // the size of the table.
      final List<ComponentInfo> _result = new ArrayList<ComponentInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ComponentInfo _item;
        _item = new ComponentInfo();
        _item.COMP_ID = _cursor.getInt(_cursorIndexOfCOMPID);
        _item.TEMPLATE_ID = _cursor.getString(_cursorIndexOfTEMPLATEID);
        _item.POS_X = _cursor.getString(_cursorIndexOfPOSX);
        _item.POS_Y = _cursor.getString(_cursorIndexOfPOSY);
        _item.WIDHT = _cursor.getString(_cursorIndexOfWIDHT);
        _item.HEIGHT = _cursor.getString(_cursorIndexOfHEIGHT);
        _item.ROTATION = _cursor.getString(_cursorIndexOfROTATION);
        _item.Y_ROTATION = _cursor.getString(_cursorIndexOfYROTATION);
        _item.RES_ID = _cursor.getString(_cursorIndexOfRESID);
        _item.TYPE = _cursor.getString(_cursorIndexOfTYPE);
        _item.ORDER_ = _cursor.getString(_cursorIndexOfORDER);
        _item.STC_COLOR = _cursor.getString(_cursorIndexOfSTCCOLOR);
        _item.STC_OPACITY = _cursor.getString(_cursorIndexOfSTCOPACITY);
        _item.XROTATEPROG = _cursor.getString(_cursorIndexOfXROTATEPROG);
        _item.YROTATEPROG = _cursor.getString(_cursorIndexOfYROTATEPROG);
        _item.ZROTATEPROG = _cursor.getString(_cursorIndexOfZROTATEPROG);
        _item.STC_SCALE = _cursor.getString(_cursorIndexOfSTCSCALE);
        _item.STKR_PATH = _cursor.getString(_cursorIndexOfSTKRPATH);
        _item.COLORTYPE = _cursor.getString(_cursorIndexOfCOLORTYPE);
        _item.STC_HUE = _cursor.getString(_cursorIndexOfSTCHUE);
        _item.FIELD_ONE = _cursor.getString(_cursorIndexOfFIELDONE);
        _item.FIELD_TWO = _cursor.getString(_cursorIndexOfFIELDTWO);
        _item.FIELD_THREE = _cursor.getString(_cursorIndexOfFIELDTHREE);
        _item.FIELD_FOUR = _cursor.getString(_cursorIndexOfFIELDFOUR);
        _result.add(_item);
      }
      // As in the other list query, an empty table gives an empty list, not null.
      return _result;
    } finally {
      // The cursor is closed and the query object is released even if mapping a row fails. This
      // keeps the pool from losing entries.
      _cursor.close();
      _statement.release();
    }
  }
}
