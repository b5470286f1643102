/*
 * Defines the Room database behind the app's templates, text and sticker layers, fonts and quotes,
 * at schema version 4 across nine tables. createOpenHelper hands Room a delegate that creates or
 * drops those tables, runs registered callbacks and, after a migration, checks each table's live
 * schema against the expected one. An identity hash written into room_master_table at creation
 * lets Room detect a schema that no longer matches this class. The invalidation tracker watches
 * the same nine tables, clearAllTables empties them in one transaction, and each DAO accessor
 * builds its DAO once and caches it.
 */
package com.ralretia.textonphoto.sticker.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled on first request by its accessor below; volatile
  // makes a DAO published by one thread fully visible to others reading it outside the lock.
  private volatile TemplateDao _templateDao;

  private volatile TextInfoDao _textInfoDao;

  private volatile ComponentInfoDao _componentInfoDao;

  private volatile FontDao _fontDao;

  private volatile QuoteDao _quoteDao;

  private volatile FontStyleDao _fontStyleDao;

  private volatile FontFamilyDao _fontFamilyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version Room compares with the on-disk version to decide whether to
    // create, migrate or just open. The first hash passed after this delegate must equal the one
    // inserted into room_master_table, or opening fails with a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT on TEMPLATE_ID means SQLite never reuses an id after its row is deleted.
        // The last three integer columns are NOT NULL, matching the true flags given for them in
        // validateMigration. IF NOT EXISTS makes a repeated call harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TEMPLATES` (`TEMPLATE_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `THUMB_URI` TEXT, `FRAME_NAME` TEXT, `RATIO` TEXT, `PROFILE_TYPE` TEXT, `SEEK_VALUE` TEXT, `TYPE` TEXT, `TEMP_PATH` TEXT, `TEMP_COLOR` TEXT, `OVERLAY_NAME` TEXT, `OVERLAY_OPACITY` TEXT, `OVERLAY_BLUR` TEXT, `DISPLAY_SEQ` INTEGER NOT NULL, `SCREEN_WIDTH` INTEGER NOT NULL, `SCREEN_HEIGHT` INTEGER NOT NULL)");
        // TEMPLATE_ID here is TEXT with no foreign key declared, so the database itself does not
        // tie these rows to TEMPLATES; any link is kept by the code that writes them. Every column
        // except the key is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TEXT_INFO` (`TEXT_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TEMPLATE_ID` TEXT, `TEXT` TEXT, `FONT_NAME` TEXT, `TEXT_COLOR` TEXT, `TEXT_ALPHA` TEXT, `SHADOW_COLOR` TEXT, `SHADOW_PROG` TEXT, `BG_DRAWABLE` TEXT, `BG_COLOR` TEXT, `BG_ALPHA` TEXT, `POS_X` TEXT, `POS_Y` TEXT, `WIDHT` TEXT, `HEIGHT` TEXT, `ROTATION` TEXT, `TYPE` TEXT, `ORDER_` TEXT, `XROTATEPROG` TEXT, `YROTATEPROG` TEXT, `ZROTATEPROG` TEXT, `CURVEPROG` TEXT, `FIELD_ONE` TEXT, `FIELD_TWO` TEXT, `FIELD_THREE` TEXT, `FIELD_FOUR` TEXT)");
        // Same layout rule as TEXT_INFO: an autoincrement integer key, a TEXT TEMPLATE_ID with no
        // foreign key, and nullable TEXT for all other values, including numeric-looking ones that
        // callers must parse.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `COMPONENT_INFO` (`COMP_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TEMPLATE_ID` TEXT, `POS_X` TEXT, `POS_Y` TEXT, `WIDHT` TEXT, `HEIGHT` TEXT, `ROTATION` TEXT, `Y_ROTATION` TEXT, `RES_ID` TEXT, `TYPE` TEXT, `ORDER_` TEXT, `STC_COLOR` TEXT, `STC_OPACITY` TEXT, `XROTATEPROG` TEXT, `YROTATEPROG` TEXT, `ZROTATEPROG` TEXT, `STC_SCALE` TEXT, `STKR_PATH` TEXT, `COLORTYPE` TEXT, `STC_HUE` TEXT, `FIELD_ONE` TEXT, `FIELD_TWO` TEXT, `FIELD_THREE` TEXT, `FIELD_FOUR` TEXT)");
        // font_id has no AUTOINCREMENT, so each insert must supply the id, and inserting an
        // existing id hits the primary key. Every column is NOT NULL, so a null field from the
        // caller fails the insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `font_table` (`font_id` INTEGER NOT NULL, `font_category_id` INTEGER NOT NULL, `font_priority` INTEGER NOT NULL, `font_name` TEXT NOT NULL, `font_icon` TEXT NOT NULL, `font_status` INTEGER NOT NULL, `font_is_pro` INTEGER NOT NULL, `font_is_new` INTEGER NOT NULL, `font_is_use` INTEGER NOT NULL, `font_style` TEXT NOT NULL, `font_family` TEXT NOT NULL, PRIMARY KEY(`font_id`))");
        // Holds only ids; the primary key means each font_id can appear once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `font_use_table` (`font_id` INTEGER NOT NULL, PRIMARY KEY(`font_id`))");
        // Like font_family_table below: a caller-supplied integer key and a required name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `font_style_table` (`font_style_id` INTEGER NOT NULL, `font_style_name` TEXT NOT NULL, PRIMARY KEY(`font_style_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `font_family_table` (`font_family_id` INTEGER NOT NULL, `font_family_name` TEXT NOT NULL, PRIMARY KEY(`font_family_id`))");
        // Unlike the other catalog tables, every column here, the key included, is declared
        // without NOT NULL, which validateMigration mirrors with false flags; a migration that
        // adds NOT NULL to any of them would fail the check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_quote_table` (`catequote_id` INTEGER, `catequote_module_id` INTEGER, `catequote_priority` INTEGER, `catequote_name` TEXT, `catequote_icon` TEXT, `catequote_image_share` TEXT, `catequote_status` INTEGER, `catequote_is_pro` INTEGER, `catequote_is_new` INTEGER, PRIMARY KEY(`catequote_id`))");
        // All eleven columns are NOT NULL and quote_id is supplied by the caller, as in
        // font_table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quote_table` (`quote_id` INTEGER NOT NULL, `quote_category_id` INTEGER NOT NULL, `quote_priority` INTEGER NOT NULL, `quote_name` TEXT NOT NULL, `quote_icon` TEXT NOT NULL, `quote_status` INTEGER NOT NULL, `quote_is_pro` INTEGER NOT NULL, `quote_is_new` INTEGER NOT NULL, `is_user_add` INTEGER NOT NULL, `quote_language` TEXT NOT NULL, `list_quote` TEXT NOT NULL, PRIMARY KEY(`quote_id`))");
        // room_master_table is left out of dropAllTables and of the invalidation tracker, so it
        // survives a destructive rebuild and its writes never notify observers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A single row under a fixed key; INSERT OR REPLACE overwrites it on each creation instead
        // of adding rows, so exactly one hash is ever stored.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ef2f68ab39ed96686c248f799679f243\")");
      }

      // Room uses this when it rebuilds the database destructively, followed by createAllTables.
      // With no foreign keys between the tables, the drop order does not matter.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TEMPLATES`");
        _db.execSQL("DROP TABLE IF EXISTS `TEXT_INFO`");
        _db.execSQL("DROP TABLE IF EXISTS `COMPONENT_INFO`");
        _db.execSQL("DROP TABLE IF EXISTS `font_table`");
        _db.execSQL("DROP TABLE IF EXISTS `font_use_table`");
        _db.execSQL("DROP TABLE IF EXISTS `font_style_table`");
        _db.execSQL("DROP TABLE IF EXISTS `font_family_table`");
        _db.execSQL("DROP TABLE IF EXISTS `category_quote_table`");
        _db.execSQL("DROP TABLE IF EXISTS `quote_table`");
      }

      // Runs after the tables exist, so callbacks registered on the builder can seed rows.
      // mCallbacks is null when none were registered, hence the check.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on every open, not only the first.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised, since that step works on the
        // open database.
        mDatabase = _db;
        // Sets up change tracking for the tables named in createInvalidationTracker before any
        // user callback runs, so writes made in an onOpen callback are already observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks all nine tables in turn and throws on the first whose live schema differs from the
      // expected one; tables after it are not checked.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes name, SQL type, not-null flag and position in the primary key, 0
        // meaning not part of it. The map's initial size of 15 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsTEMPLATES = new HashMap<String, TableInfo.Column>(15);
        // Position 1 marks TEMPLATE_ID as the first and only primary key column. DISPLAY_SEQ
        // below, with true and 0, is a NOT NULL column outside the key.
        _columnsTEMPLATES.put("TEMPLATE_ID", new TableInfo.Column("TEMPLATE_ID", "INTEGER", true, 1));
        _columnsTEMPLATES.put("THUMB_URI", new TableInfo.Column("THUMB_URI", "TEXT", false, 0));
        _columnsTEMPLATES.put("FRAME_NAME", new TableInfo.Column("FRAME_NAME", "TEXT", false, 0));
        _columnsTEMPLATES.put("RATIO", new TableInfo.Column("RATIO", "TEXT", false, 0));
        _columnsTEMPLATES.put("PROFILE_TYPE", new TableInfo.Column("PROFILE_TYPE", "TEXT", false, 0));
        _columnsTEMPLATES.put("SEEK_VALUE", new TableInfo.Column("SEEK_VALUE", "TEXT", false, 0));
        _columnsTEMPLATES.put("TYPE", new TableInfo.Column("TYPE", "TEXT", false, 0));
        _columnsTEMPLATES.put("TEMP_PATH", new TableInfo.Column("TEMP_PATH", "TEXT", false, 0));
        _columnsTEMPLATES.put("TEMP_COLOR", new TableInfo.Column("TEMP_COLOR", "TEXT", false, 0));
        _columnsTEMPLATES.put("OVERLAY_NAME", new TableInfo.Column("OVERLAY_NAME", "TEXT", false, 0));
        _columnsTEMPLATES.put("OVERLAY_OPACITY", new TableInfo.Column("OVERLAY_OPACITY", "TEXT", false, 0));
        _columnsTEMPLATES.put("OVERLAY_BLUR", new TableInfo.Column("OVERLAY_BLUR", "TEXT", false, 0));
        _columnsTEMPLATES.put("DISPLAY_SEQ", new TableInfo.Column("DISPLAY_SEQ", "INTEGER", true, 0));
        _columnsTEMPLATES.put("SCREEN_WIDTH", new TableInfo.Column("SCREEN_WIDTH", "INTEGER", true, 0));
        _columnsTEMPLATES.put("SCREEN_HEIGHT", new TableInfo.Column("SCREEN_HEIGHT", "INTEGER", true, 0));
        // Empty sets state that the table has no foreign keys and no indices; one added by a
        // migration would make the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTEMPLATES = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTEMPLATES = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTEMPLATES = new TableInfo("TEMPLATES", _columnsTEMPLATES, _foreignKeysTEMPLATES, _indicesTEMPLATES);
        // Reads the table's schema as it now stands in the database, to compare with the expected
        // description built above.
        final TableInfo _existingTEMPLATES = TableInfo.read(_db, "TEMPLATES");
        // Any difference in a column's type, nullability or key position counts. For example, if a
        // migration creates THUMB_URI as NOT NULL, the expected false no longer matches and the
        // open is aborted here instead of running with a mismatched table.
        if (! _infoTEMPLATES.equals(_existingTEMPLATES)) {
          // The message prints both schemas in full, so the differing column can be found by
          // comparing them side by side.
          throw new IllegalStateException("Migration didn't properly handle TEMPLATES(com.ralretia.textonphoto.sticker.db.model.Template).\n"
                  + " Expected:\n" + _infoTEMPLATES + "\n"
                  + " Found:\n" + _existingTEMPLATES);
        }
        // Sized for the table's 26 columns; the key, TEXT_ID, is the only one marked not-null and
        // the only one in the primary key.
        final HashMap<String, TableInfo.Column> _columnsTEXTINFO = new HashMap<String, TableInfo.Column>(26);
        _columnsTEXTINFO.put("TEXT_ID", new TableInfo.Column("TEXT_ID", "INTEGER", true, 1));
        _columnsTEXTINFO.put("TEMPLATE_ID", new TableInfo.Column("TEMPLATE_ID", "TEXT", false, 0));
        _columnsTEXTINFO.put("TEXT", new TableInfo.Column("TEXT", "TEXT", false, 0));
        _columnsTEXTINFO.put("FONT_NAME", new TableInfo.Column("FONT_NAME", "TEXT", false, 0));
        _columnsTEXTINFO.put("TEXT_COLOR", new TableInfo.Column("TEXT_COLOR", "TEXT", false, 0));
        _columnsTEXTINFO.put("TEXT_ALPHA", new TableInfo.Column("TEXT_ALPHA", "TEXT", false, 0));
        _columnsTEXTINFO.put("SHADOW_COLOR", new TableInfo.Column("SHADOW_COLOR", "TEXT", false, 0));
        _columnsTEXTINFO.put("SHADOW_PROG", new TableInfo.Column("SHADOW_PROG", "TEXT", false, 0));
        _columnsTEXTINFO.put("BG_DRAWABLE", new TableInfo.Column("BG_DRAWABLE", "TEXT", false, 0));
        _columnsTEXTINFO.put("BG_COLOR", new TableInfo.Column("BG_COLOR", "TEXT", false, 0));
        _columnsTEXTINFO.put("BG_ALPHA", new TableInfo.Column("BG_ALPHA", "TEXT", false, 0));
        _columnsTEXTINFO.put("POS_X", new TableInfo.Column("POS_X", "TEXT", false, 0));
        _columnsTEXTINFO.put("POS_Y", new TableInfo.Column("POS_Y", "TEXT", false, 0));
        _columnsTEXTINFO.put("WIDHT", new TableInfo.Column("WIDHT", "TEXT", false, 0));
        _columnsTEXTINFO.put("HEIGHT", new TableInfo.Column("HEIGHT", "TEXT", false, 0));
        _columnsTEXTINFO.put("ROTATION", new TableInfo.Column("ROTATION", "TEXT", false, 0));
        _columnsTEXTINFO.put("TYPE", new TableInfo.Column("TYPE", "TEXT", false, 0));
        _columnsTEXTINFO.put("ORDER_", new TableInfo.Column("ORDER_", "TEXT", false, 0));
        _columnsTEXTINFO.put("XROTATEPROG", new TableInfo.Column("XROTATEPROG", "TEXT", false, 0));
        _columnsTEXTINFO.put("YROTATEPROG", new TableInfo.Column("YROTATEPROG", "TEXT", false, 0));
        _columnsTEXTINFO.put("ZROTATEPROG", new TableInfo.Column("ZROTATEPROG", "TEXT", false, 0));
        _columnsTEXTINFO.put("CURVEPROG", new TableInfo.Column("CURVEPROG", "TEXT", false, 0));
        _columnsTEXTINFO.put("FIELD_ONE", new TableInfo.Column("FIELD_ONE", "TEXT", false, 0));
        _columnsTEXTINFO.put("FIELD_TWO", new TableInfo.Column("FIELD_TWO", "TEXT", false, 0));
        _columnsTEXTINFO.put("FIELD_THREE", new TableInfo.Column("FIELD_THREE", "TEXT", false, 0));
        _columnsTEXTINFO.put("FIELD_FOUR", new TableInfo.Column("FIELD_FOUR", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTEXTINFO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTEXTINFO = new HashSet<TableInfo.Index>(0);
        // The name passed here must match the table name in createAllTables exactly, because read
        // looks the table up by that name.
        final TableInfo _infoTEXTINFO = new TableInfo("TEXT_INFO", _columnsTEXTINFO, _foreignKeysTEXTINFO, _indicesTEXTINFO);
        final TableInfo _existingTEXTINFO = TableInfo.read(_db, "TEXT_INFO");
        if (! _infoTEXTINFO.equals(_existingTEXTINFO)) {
          throw new IllegalStateException("Migration didn't properly handle TEXT_INFO(com.ralretia.textonphoto.sticker.db.model.TextInfo).\n"
                  + " Expected:\n" + _infoTEXTINFO + "\n"
                  + " Found:\n" + _existingTEXTINFO);
        }
        // Sized for 24 columns; as with TEXT_INFO, only COMP_ID is not-null and in the key.
        final HashMap<String, TableInfo.Column> _columnsCOMPONENTINFO = new HashMap<String, TableInfo.Column>(24);
        _columnsCOMPONENTINFO.put("COMP_ID", new TableInfo.Column("COMP_ID", "INTEGER", true, 1));
        _columnsCOMPONENTINFO.put("TEMPLATE_ID", new TableInfo.Column("TEMPLATE_ID", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("POS_X", new TableInfo.Column("POS_X", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("POS_Y", new TableInfo.Column("POS_Y", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("WIDHT", new TableInfo.Column("WIDHT", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("HEIGHT", new TableInfo.Column("HEIGHT", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("ROTATION", new TableInfo.Column("ROTATION", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("Y_ROTATION", new TableInfo.Column("Y_ROTATION", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("RES_ID", new TableInfo.Column("RES_ID", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("TYPE", new TableInfo.Column("TYPE", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("ORDER_", new TableInfo.Column("ORDER_", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("STC_COLOR", new TableInfo.Column("STC_COLOR", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("STC_OPACITY", new TableInfo.Column("STC_OPACITY", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("XROTATEPROG", new TableInfo.Column("XROTATEPROG", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("YROTATEPROG", new TableInfo.Column("YROTATEPROG", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("ZROTATEPROG", new TableInfo.Column("ZROTATEPROG", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("STC_SCALE", new TableInfo.Column("STC_SCALE", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("STKR_PATH", new TableInfo.Column("STKR_PATH", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("COLORTYPE", new TableInfo.Column("COLORTYPE", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("STC_HUE", new TableInfo.Column("STC_HUE", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("FIELD_ONE", new TableInfo.Column("FIELD_ONE", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("FIELD_TWO", new TableInfo.Column("FIELD_TWO", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("FIELD_THREE", new TableInfo.Column("FIELD_THREE", "TEXT", false, 0));
        _columnsCOMPONENTINFO.put("FIELD_FOUR", new TableInfo.Column("FIELD_FOUR", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCOMPONENTINFO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCOMPONENTINFO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCOMPONENTINFO = new TableInfo("COMPONENT_INFO", _columnsCOMPONENTINFO, _foreignKeysCOMPONENTINFO, _indicesCOMPONENTINFO);
        final TableInfo _existingCOMPONENTINFO = TableInfo.read(_db, "COMPONENT_INFO");
        if (! _infoCOMPONENTINFO.equals(_existingCOMPONENTINFO)) {
          throw new IllegalStateException("Migration didn't properly handle COMPONENT_INFO(com.ralretia.textonphoto.sticker.db.model.ComponentInfo).\n"
                  + " Expected:\n" + _infoCOMPONENTINFO + "\n"
                  + " Found:\n" + _existingCOMPONENTINFO);
        }
        // Every column carries the not-null flag here, mirroring the NOT NULL on each column in
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFontTable = new HashMap<String, TableInfo.Column>(11);
        _columnsFontTable.put("font_id", new TableInfo.Column("font_id", "INTEGER", true, 1));
        _columnsFontTable.put("font_category_id", new TableInfo.Column("font_category_id", "INTEGER", true, 0));
        _columnsFontTable.put("font_priority", new TableInfo.Column("font_priority", "INTEGER", true, 0));
        _columnsFontTable.put("font_name", new TableInfo.Column("font_name", "TEXT", true, 0));
        _columnsFontTable.put("font_icon", new TableInfo.Column("font_icon", "TEXT", true, 0));
        _columnsFontTable.put("font_status", new TableInfo.Column("font_status", "INTEGER", true, 0));
        _columnsFontTable.put("font_is_pro", new TableInfo.Column("font_is_pro", "INTEGER", true, 0));
        _columnsFontTable.put("font_is_new", new TableInfo.Column("font_is_new", "INTEGER", true, 0));
        _columnsFontTable.put("font_is_use", new TableInfo.Column("font_is_use", "INTEGER", true, 0));
        _columnsFontTable.put("font_style", new TableInfo.Column("font_style", "TEXT", true, 0));
        _columnsFontTable.put("font_family", new TableInfo.Column("font_family", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFontTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFontTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFontTable = new TableInfo("font_table", _columnsFontTable, _foreignKeysFontTable, _indicesFontTable);
        final TableInfo _existingFontTable = TableInfo.read(_db, "font_table");
        if (! _infoFontTable.equals(_existingFontTable)) {
          throw new IllegalStateException("Migration didn't properly handle font_table(com.ralretia.textonphoto.model.new_model.FontObj).\n"
                  + " Expected:\n" + _infoFontTable + "\n"
                  + " Found:\n" + _existingFontTable);
        }
        // A one-column table whose only column is its key.
        final HashMap<String, TableInfo.Column> _columnsFontUseTable = new HashMap<String, TableInfo.Column>(1);
        _columnsFontUseTable.put("font_id", new TableInfo.Column("font_id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFontUseTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFontUseTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFontUseTable = new TableInfo("font_use_table", _columnsFontUseTable, _foreignKeysFontUseTable, _indicesFontUseTable);
        final TableInfo _existingFontUseTable = TableInfo.read(_db, "font_use_table");
        if (! _infoFontUseTable.equals(_existingFontUseTable)) {
          throw new IllegalStateException("Migration didn't properly handle font_use_table(com.ralretia.textonphoto.model.new_model.FontUseObj).\n"
                  + " Expected:\n" + _infoFontUseTable + "\n"
                  + " Found:\n" + _existingFontUseTable);
        }
        // Both columns are required; the id is the key.
        final HashMap<String, TableInfo.Column> _columnsFontStyleTable = new HashMap<String, TableInfo.Column>(2);
        _columnsFontStyleTable.put("font_style_id", new TableInfo.Column("font_style_id", "INTEGER", true, 1));
        _columnsFontStyleTable.put("font_style_name", new TableInfo.Column("font_style_name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFontStyleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFontStyleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFontStyleTable = new TableInfo("font_style_table", _columnsFontStyleTable, _foreignKeysFontStyleTable, _indicesFontStyleTable);
        final TableInfo _existingFontStyleTable = TableInfo.read(_db, "font_style_table");
        if (! _infoFontStyleTable.equals(_existingFontStyleTable)) {
          throw new IllegalStateException("Migration didn't properly handle font_style_table(com.ralretia.textonphoto.model.new_model.FontStyle).\n"
                  + " Expected:\n" + _infoFontStyleTable + "\n"
                  + " Found:\n" + _existingFontStyleTable);
        }
        final HashMap<String, TableInfo.Column> _columnsFontFamilyTable = new HashMap<String, TableInfo.Column>(2);
        _columnsFontFamilyTable.put("font_family_id", new TableInfo.Column("font_family_id", "INTEGER", true, 1));
        _columnsFontFamilyTable.put("font_family_name", new TableInfo.Column("font_family_name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFontFamilyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFontFamilyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFontFamilyTable = new TableInfo("font_family_table", _columnsFontFamilyTable, _foreignKeysFontFamilyTable, _indicesFontFamilyTable);
        final TableInfo _existingFontFamilyTable = TableInfo.read(_db, "font_family_table");
        if (! _infoFontFamilyTable.equals(_existingFontFamilyTable)) {
          throw new IllegalStateException("Migration didn't properly handle font_family_table(com.ralretia.textonphoto.model.new_model.FontFamily).\n"
                  + " Expected:\n" + _infoFontFamilyTable + "\n"
                  + " Found:\n" + _existingFontFamilyTable);
        }
        // All flags are false to match the CREATE statement, where none of these nine columns is
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCategoryQuoteTable = new HashMap<String, TableInfo.Column>(9);
        // Even the key column is marked nullable, so a migration must create catequote_id without
        // NOT NULL to pass.
        _columnsCategoryQuoteTable.put("catequote_id", new TableInfo.Column("catequote_id", "INTEGER", false, 1));
        _columnsCategoryQuoteTable.put("catequote_module_id", new TableInfo.Column("catequote_module_id", "INTEGER", false, 0));
        _columnsCategoryQuoteTable.put("catequote_priority", new TableInfo.Column("catequote_priority", "INTEGER", false, 0));
        _columnsCategoryQuoteTable.put("catequote_name", new TableInfo.Column("catequote_name", "TEXT", false, 0));
        _columnsCategoryQuoteTable.put("catequote_icon", new TableInfo.Column("catequote_icon", "TEXT", false, 0));
        _columnsCategoryQuoteTable.put("catequote_image_share", new TableInfo.Column("catequote_image_share", "TEXT", false, 0));
        _columnsCategoryQuoteTable.put("catequote_status", new TableInfo.Column("catequote_status", "INTEGER", false, 0));
        _columnsCategoryQuoteTable.put("catequote_is_pro", new TableInfo.Column("catequote_is_pro", "INTEGER", false, 0));
        _columnsCategoryQuoteTable.put("catequote_is_new", new TableInfo.Column("catequote_is_new", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryQuoteTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryQuoteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryQuoteTable = new TableInfo("category_quote_table", _columnsCategoryQuoteTable, _foreignKeysCategoryQuoteTable, _indicesCategoryQuoteTable);
        final TableInfo _existingCategoryQuoteTable = TableInfo.read(_db, "category_quote_table");
        if (! _infoCategoryQuoteTable.equals(_existingCategoryQuoteTable)) {
          throw new IllegalStateException("Migration didn't properly handle category_quote_table(com.ralretia.textonphoto.model.new_model.CategoryQuote).\n"
                  + " Expected:\n" + _infoCategoryQuoteTable + "\n"
                  + " Found:\n" + _existingCategoryQuoteTable);
        }
        // Eleven columns, all required, with quote_id as the key.
        final HashMap<String, TableInfo.Column> _columnsQuoteTable = new HashMap<String, TableInfo.Column>(11);
        _columnsQuoteTable.put("quote_id", new TableInfo.Column("quote_id", "INTEGER", true, 1));
        _columnsQuoteTable.put("quote_category_id", new TableInfo.Column("quote_category_id", "INTEGER", true, 0));
        _columnsQuoteTable.put("quote_priority", new TableInfo.Column("quote_priority", "INTEGER", true, 0));
        _columnsQuoteTable.put("quote_name", new TableInfo.Column("quote_name", "TEXT", true, 0));
        _columnsQuoteTable.put("quote_icon", new TableInfo.Column("quote_icon", "TEXT", true, 0));
        _columnsQuoteTable.put("quote_status", new TableInfo.Column("quote_status", "INTEGER", true, 0));
        _columnsQuoteTable.put("quote_is_pro", new TableInfo.Column("quote_is_pro", "INTEGER", true, 0));
        _columnsQuoteTable.put("quote_is_new", new TableInfo.Column("quote_is_new", "INTEGER", true, 0));
        _columnsQuoteTable.put("is_user_add", new TableInfo.Column("is_user_add", "INTEGER", true, 0));
        _columnsQuoteTable.put("quote_language", new TableInfo.Column("quote_language", "TEXT", true, 0));
        _columnsQuoteTable.put("list_quote", new TableInfo.Column("list_quote", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuoteTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuoteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuoteTable = new TableInfo("quote_table", _columnsQuoteTable, _foreignKeysQuoteTable, _indicesQuoteTable);
        final TableInfo _existingQuoteTable = TableInfo.read(_db, "quote_table");
        if (! _infoQuoteTable.equals(_existingQuoteTable)) {
          throw new IllegalStateException("Migration didn't properly handle quote_table(com.ralretia.textonphoto.model.new_model.QuoteObj).\n"
                  + " Expected:\n" + _infoQuoteTable + "\n"
                  + " Found:\n" + _existingQuoteTable);
        }
      }
    }, "ef2f68ab39ed96686c248f799679f243", "3d7dafc869019a11f9a7e05474255e11");
    // A null configuration name makes the SQLite helper use an in-memory database rather than a
    // file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the Room builder decides the concrete helper; the database file is
    // opened later, on first access, which is when the delegate above runs.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers of any of these tables are notified after writes to them. A table missing from this
  // list would change without notifying anyone.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "TEMPLATES","TEXT_INFO","COMPONENT_INFO","font_table","font_use_table","font_style_table","font_family_table","category_quote_table","quote_table");
  }

  // Empties all nine tables but keeps their schema and room_master_table.
  @Override
  public void clearAllTables() {
    // Rejects a call from the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through RoomDatabase rather than _db directly so Room's own bookkeeping applies,
      // including the invalidation refresh once the outermost transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TEMPLATES`");
      _db.execSQL("DELETE FROM `TEXT_INFO`");
      _db.execSQL("DELETE FROM `COMPONENT_INFO`");
      _db.execSQL("DELETE FROM `font_table`");
      _db.execSQL("DELETE FROM `font_use_table`");
      _db.execSQL("DELETE FROM `font_style_table`");
      _db.execSQL("DELETE FROM `font_family_table`");
      _db.execSQL("DELETE FROM `category_quote_table`");
      _db.execSQL("DELETE FROM `quote_table`");
      // Only reached when every DELETE succeeded; if one throws, this is skipped and
      // endTransaction rolls all deletions back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is never left open.
      super.endTransaction();
      // Moves pages from the write-ahead log into the main file first, so the VACUUM below can
      // shrink the file after the deletions.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if this call was nested in a caller's open
      // transaction, the file is left unshrunk and the deletes commit with that transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the unlocked read serves the common case, and the second null
  // check inside the lock stops two racing threads from each building a DAO. The other six
  // accessors below follow the same pattern.
  @Override
  public TemplateDao templateDao() {
    if (_templateDao != null) {
      return _templateDao;
    } else {
      synchronized(this) {
        if(_templateDao == null) {
          // The DAO receives this database, so it runs its queries through the same open helper
          // and invalidation tracker.
          _templateDao = new TemplateDao_Impl(this);
        }
        return _templateDao;
      }
    }
  }

  @Override
  public TextInfoDao textInfoDao() {
    if (_textInfoDao != null) {
      return _textInfoDao;
    } else {
      synchronized(this) {
        if(_textInfoDao == null) {
          _textInfoDao = new TextInfoDao_Impl(this);
        }
        return _textInfoDao;
      }
    }
  }

  @Override
  public ComponentInfoDao componentInfoDao() {
    if (_componentInfoDao != null) {
      return _componentInfoDao;
    } else {
      synchronized(this) {
        if(_componentInfoDao == null) {
          _componentInfoDao = new ComponentInfoDao_Impl(this);
        }
        return _componentInfoDao;
      }
    }
  }

  @Override
  public FontDao fontDao() {
    if (_fontDao != null) {
      return _fontDao;
    } else {
      synchronized(this) {
        if(_fontDao == null) {
          _fontDao = new FontDao_Impl(this);
        }
        return _fontDao;
      }
    }
  }

  @Override
  public QuoteDao quoteDao() {
    if (_quoteDao != null) {
      return _quoteDao;
    } else {
      synchronized(this) {
        if(_quoteDao == null) {
          _quoteDao = new QuoteDao_Impl(this);
        }
        return _quoteDao;
      }
    }
  }

  @Override
  public FontStyleDao fontStyleDao() {
    if (_fontStyleDao != null) {
      return _fontStyleDao;
    } else {
      synchronized(this) {
        if(_fontStyleDao == null) {
          _fontStyleDao = new FontStyleDao_Impl(this);
        }
        return _fontStyleDao;
      }
    }
  }

  @Override
  public FontFamilyDao fontFamilyDao() {
    if (_fontFamilyDao != null) {
      return _fontFamilyDao;
    } else {
      synchronized(this) {
        if(_fontFamilyDao == null) {
          _fontFamilyDao = new FontFamilyDao_Impl(this);
        }
        return _fontFamilyDao;
      }
    }
  }
}
