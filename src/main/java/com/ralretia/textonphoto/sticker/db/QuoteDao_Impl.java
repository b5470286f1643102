/*
 * Maps rows of the quote, quote-category, font and font-use tables to and from their model objects
 * through Room's SQLite layer. The constructor builds every write path once: two INSERT OR REPLACE
 * adapters, one UPDATE adapter keyed on font_id, and two shared DELETE statements, each run by a
 * method inside its own database transaction so that a failing batch leaves no partial change.
 * Read methods acquire a pooled RoomSQLiteQuery, bind arguments in placeholder order, walk the
 * returned Cursor, and copy each column into a new model object. They release the cursor and query
 * in a finally block. Single-row lookups return null when nothing matches, and list lookups return
 * an empty list.
 */
package com.ralretia.textonphoto.sticker.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralretia.textonphoto.model.new_model.CategoryQuote;
import com.ralretia.textonphoto.model.new_model.FontObj;
import com.ralretia.textonphoto.model.new_model.FontUseObj;
import com.ralretia.textonphoto.model.new_model.QuoteObj;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements QuoteDao against the one RoomDatabase passed in. Every adapter, shared statement and
 * query below is tied to that same database, so transactions begun here cover only the statements
 * this class runs on it.
 */
public final class QuoteDao_Impl implements QuoteDao {
    /**
     * Database that every query, adapter and transaction in this class runs against. It is set
     * once and never replaced.
     */
    private final RoomDatabase __db;

    /**
     * Holds the nine-column INSERT OR REPLACE for CategoryQuote. insert(list) binds and runs the
     * same statement once per element.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCategoryQuote;

    /**
     * Holds the eleven-column INSERT OR REPLACE for QuoteObj, used by insertListQuote.
     */
    private final EntityInsertionAdapter __insertionAdapterOfQuoteObj;

    /**
     * Holds the font UPDATE. It binds twelve parameters, where the twelfth repeats the id for the
     * WHERE clause; it serves both updateFont and updateListFont.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfFontObj;

    /**
     * Shared DELETE for quote_table. Each acquire must be paired with a release, or later calls
     * stop reusing the shared statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuote;

    /**
     * Shared DELETE for category_quote_table, with the same acquire and release contract as the
     * quote delete.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllCateQuote;

    /**
     * Only builds the adapters and statements. The SQL text each one returns fixes the column
     * order that its bind method must follow index by index.
     */
    public QuoteDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategoryQuote = new EntityInsertionAdapter<CategoryQuote>(__db) {
            public String createQuery() {
                // INSERT OR REPLACE removes any existing row that conflicts on a unique or
                // primary-key column and then inserts the new one, so re-inserting a category with
                // the same key overwrites it instead of throwing. The nine placeholders map in
                // order to bind indexes 1 through 9 below.
                return "INSERT OR REPLACE INTO `category_quote_table`(`catequote_id`,`catequote_module_id`,`catequote_priority`,`catequote_name`,`catequote_icon`,`catequote_image_share`,`catequote_status`,`catequote_is_pro`,`catequote_is_new`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Every CategoryQuote field here is an object type, so each one is null-checked and
            // written as SQL NULL. Unboxing a null Integer would throw a NullPointerException
            // before the row reached the database.
            public void bind(SupportSQLiteStatement stmt, CategoryQuote value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    // intValue() unboxes the Integer and bindLong widens it to long; an id of 7,
                    // for example, is bound as 7L to placeholder 1.
                    stmt.bindLong(1, value.getId().intValue());
                }
                if (value.getModule_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getModule_id().intValue());
                }
                if (value.getPriority() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getPriority().intValue());
                }
                // Text fields go through bindString as given. Null becomes NULL, and an empty
                // string stays an empty string, not NULL.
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
                if (value.getImageShare() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImageShare());
                }
                // Status, pro and new flags follow the same nullable pattern. getAllCateQuote
                // later reads them back with isNull checks, so a null written here comes back as
                // null rather than 0.
                if (value.getStatus() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getStatus().intValue());
                }
                if (value.getIspro() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getIspro().intValue());
                }
                if (value.getIsnew() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getIsnew().intValue());
                }
            }
        };
        this.__insertionAdapterOfQuoteObj = new EntityInsertionAdapter<QuoteObj>(__db) {
            public String createQuery() {
                // Eleven placeholders, in the same order as the bind indexes below. list_quote is
                // stored as a single text value, and nothing here splits or parses it.
                return "INSERT OR REPLACE INTO `quote_table`(`quote_id`,`quote_category_id`,`quote_priority`,`quote_name`,`quote_icon`,`quote_status`,`quote_is_pro`,`quote_is_new`,`is_user_add`,`quote_language`,`list_quote`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Id, category_id, priority, status, ispro, isnew and isuseradd go straight to
            // bindLong with no null check. Only the name, icon, language and list text fields can
            // become NULL.
            public void bind(SupportSQLiteStatement stmt, QuoteObj value) {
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
                stmt.bindLong(9, value.getIsuseradd());
                // A NULL quote_language can never equal a bound lang_code under =, so such a row
                // is never returned by the two-argument getQuoteByCate.
                if (value.getLanguageQuote() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLanguageQuote());
                }
                if (value.getListQuote() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getListQuote());
                }
            }
        };
        this.__updateAdapterOfFontObj = new EntityDeletionOrUpdateAdapter<FontObj>(__db) {
            public String createQuery() {
                // UPDATE OR ABORT stops the statement and throws on a constraint violation. In
                // updateFont and updateListFont that leaves the transaction unmarked, so it rolls
                // back. font_id is rewritten with the same value it is matched on, so this adapter
                // cannot change an object's id. A FontObj whose id has no row updates nothing and
                // raises no error.
                return "UPDATE OR ABORT `font_table` SET `font_id` = ?,`font_category_id` = ?,`font_priority` = ?,`font_name` = ?,`font_icon` = ?,`font_status` = ?,`font_is_pro` = ?,`font_is_new` = ?,`font_is_use` = ?,`font_style` = ?,`font_family` = ? WHERE `font_id` = ?";
            }

            // Binds the SET values 1 to 11 in column order. The int fields skip null checks, while
            // name, icon, style and family may become NULL.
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
                // Placeholder 12 is the WHERE key. It repeats getId(), so the row changed is the
                // one whose font_id equals the object's id; an object with id 42 updates only the
                // row with font_id 42.
                stmt.bindLong(12, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAllQuote = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // No WHERE clause, so every quote row is removed, including rows whose is_user_add
                // flag is set.
                String _query = "DELETE FROM quote_table  ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllCateQuote = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Removes every category row. This runs in its own transaction, separate from the
                // quote delete.
                String _query = "DELETE FROM category_quote_table";
                return _query;
            }
        };
    }

    @Override
    public void insertListCateQuote(List<CategoryQuote> list) {
        // Runs the whole batch in one transaction. If any insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back the rows already written, so the table never
        // holds half a list. An empty list commits with no change.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCategoryQuote.insert(list);
            // Must stay the last step in the try block, because anything placed after it that
            // threw would still commit.
            __db.setTransactionSuccessful();
        } finally {
            // In finally so it always runs. It commits when the transaction was marked successful
            // and rolls back otherwise.
            __db.endTransaction();
        }
    }

    @Override
    public void insertListQuote(List<QuoteObj> list) {
        // When two elements conflict on a unique or primary-key column, the later one replaces the
        // earlier. After inserting [A, B] that share a key, only B's row remains.
        __db.beginTransaction();
        try {
            __insertionAdapterOfQuoteObj.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateFont(FontObj fontObj) {
        // Wraps a single UPDATE in a transaction, so an abort from UPDATE OR ABORT rolls it back
        // and the exception reaches the caller.
        __db.beginTransaction();
        try {
            __updateAdapterOfFontObj.handle(fontObj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateListFont(List<FontObj> list) {
        __db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per element in list order within this one
            // transaction. If the third element aborts, the updates to the first two are rolled
            // back as well.
            __updateAdapterOfFontObj.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllQuote() {
        // acquire hands out the shared compiled statement. It is returned by release in finally,
        // so the next call can reuse it instead of building another.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllQuote.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of deleted rows, which is not used here. An already empty table
            // deletes zero rows without error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, so the statement stays held until the delete has been
            // committed or rolled back.
            __preparedStmtOfDeleteAllQuote.release(_stmt);
        }
    }

    @Override
    public void deleteAllCateQuote() {
        // Follows the same acquire, transaction and release order as deleteAllQuote, but on
        // category_quote_table. Calling both deletes is two transactions, not one atomic step.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCateQuote.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllCateQuote.release(_stmt);
        }
    }

    @Override
    public List<FontObj> getFontByStyle(String style) {
        // style is used as a LIKE pattern, so % and _ act as wildcards; "%bold%" matches any style
        // containing "bold". SQLite's default LIKE ignores case for ASCII letters. Only rows with
        // font_category_id 13 are returned. A null style binds NULL, NULL LIKE anything is never
        // true, and the result is an empty list.
        final String _sql = "SELECT * FROM font_table WHERE font_style LIKE ? AND  font_category_id = 13  ";
        // Takes a pooled query sized for one argument. It is handed back by release() in the
        // finally block, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (style == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, style);
        }
        // Runs the query and returns a Cursor positioned before the first row, which is why the
        // loop below starts with moveToNext.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if a column is missing from the result set.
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
            // Sizes the list from the row count so that adding rows does not regrow it.
            final List<FontObj> _result = new ArrayList<FontObj>(_cursor.getCount());
            // moveToNext returns false once past the last row. Zero rows leaves the loop
            // unentered, and an empty list is returned.
            while (_cursor.moveToNext()) {
                final FontObj _item;
                _item = new FontObj();
                final int _tmpId;
                // Integer columns are read with getInt and no isNull check, unlike the nullable
                // reads in getAllCateQuote.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategory_id(_tmpCategory_id);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _item.setPriority(_tmpPriority);
                final String _tmpName;
                // getString passes a NULL column through as null, so the name, icon, style and
                // family on the model can be null.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _item.setIcon(_tmpIcon);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final int _tmpIspro;
                _tmpIspro = _cursor.getInt(_cursorIndexOfIspro);
                _item.setIspro(_tmpIspro);
                final int _tmpIsnew;
                _tmpIsnew = _cursor.getInt(_cursorIndexOfIsnew);
                _item.setIsnew(_tmpIsnew);
                final int _tmpIsuse;
                _tmpIsuse = _cursor.getInt(_cursorIndexOfIsuse);
                _item.setIsuse(_tmpIsuse);
                final String _tmpStyle;
                _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
                _item.setStyle(_tmpStyle);
                final String _tmpFamily;
                _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                _item.setFamily(_tmpFamily);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both frees happen in finally, so an exception thrown while mapping a row still
            // closes the cursor and returns the pooled query.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<FontObj> getAllMyFont(int isUse) {
        // LIKE compares the bound integer as text, so isUse 1 becomes the pattern "1". Because
        // there is no wildcard, it matches font_is_use 1 but not 10. Rows must also have
        // font_category_id 13.
        final String _sql = "SELECT * FROM font_table WHERE font_is_use LIKE ? AND  font_category_id = 13 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // isUse is a primitive int, so there is no null branch; bindLong widens it to long.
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
            // Each row becomes a new FontObj with all eleven columns copied through setters, in
            // the same field order used by getFontByStyle.
            while (_cursor.moveToNext()) {
                final FontObj _item;
                _item = new FontObj();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategory_id(_tmpCategory_id);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _item.setPriority(_tmpPriority);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _item.setIcon(_tmpIcon);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final int _tmpIspro;
                _tmpIspro = _cursor.getInt(_cursorIndexOfIspro);
                _item.setIspro(_tmpIspro);
                final int _tmpIsnew;
                _tmpIsnew = _cursor.getInt(_cursorIndexOfIsnew);
                _item.setIsnew(_tmpIsnew);
                final int _tmpIsuse;
                _tmpIsuse = _cursor.getInt(_cursorIndexOfIsuse);
                _item.setIsuse(_tmpIsuse);
                final String _tmpStyle;
                _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
                _item.setStyle(_tmpStyle);
                final String _tmpFamily;
                _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                _item.setFamily(_tmpFamily);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<QuoteObj> getQuoteByCate(Integer category_id, String lang_code) {
        // Arguments bind in placeholder order, not parameter order: lang_code fills the first ?
        // and category_id the second. Both use =, so a null for either binds NULL, matches no row,
        // and yields an empty list.
        final String _sql = "SELECT * FROM quote_table WHERE quote_language = ? AND  quote_category_id = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (lang_code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lang_code);
        }
        // Moves to the second placeholder, which belongs to quote_category_id.
        _argIndex = 2;
        if (category_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            // Reached only for a non-null category_id, so auto-unboxing into bindLong cannot throw
            // here.
            _statement.bindLong(_argIndex, category_id);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("quote_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("quote_category_id");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("quote_priority");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("quote_name");
            final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("quote_icon");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("quote_status");
            final int _cursorIndexOfIspro = _cursor.getColumnIndexOrThrow("quote_is_pro");
            final int _cursorIndexOfIsnew = _cursor.getColumnIndexOrThrow("quote_is_new");
            // The is_user_add column has no quote_ prefix, unlike the other quote columns, and is
            // stored through setIsuseradd.
            final int _cursorIndexOfIsuseradd = _cursor.getColumnIndexOrThrow("is_user_add");
            final int _cursorIndexOfLanguageQuote = _cursor.getColumnIndexOrThrow("quote_language");
            // list_quote is copied as one string onto the model. Any splitting of its content
            // happens outside this method.
            final int _cursorIndexOfListQuote = _cursor.getColumnIndexOrThrow("list_quote");
            final List<QuoteObj> _result = new ArrayList<QuoteObj>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final QuoteObj _item;
                _item = new QuoteObj();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategory_id(_tmpCategory_id);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _item.setPriority(_tmpPriority);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _item.setIcon(_tmpIcon);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final int _tmpIspro;
                _tmpIspro = _cursor.getInt(_cursorIndexOfIspro);
                _item.setIspro(_tmpIspro);
                final int _tmpIsnew;
                _tmpIsnew = _cursor.getInt(_cursorIndexOfIsnew);
                _item.setIsnew(_tmpIsnew);
                final int _tmpIsuseradd;
                _tmpIsuseradd = _cursor.getInt(_cursorIndexOfIsuseradd);
                _item.setIsuseradd(_tmpIsuseradd);
                final String _tmpLanguageQuote;
                _tmpLanguageQuote = _cursor.getString(_cursorIndexOfLanguageQuote);
                _item.setLanguageQuote(_tmpLanguageQuote);
                final String _tmpListQuote;
                _tmpListQuote = _cursor.getString(_cursorIndexOfListQuote);
                _item.setListQuote(_tmpListQuote);
                _result.add(_item);
            }
            // No ORDER BY, so rows come back in whatever order SQLite scans them.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<QuoteObj> getQuoteByCate(Integer category_id) {
        // Filters on category only, so quotes in every language for that category are returned
        // together.
        final String _sql = "SELECT * FROM quote_table WHERE  quote_category_id = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null category binds NULL, which never satisfies =, so the result is an empty list.
        if (category_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, category_id);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("quote_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("quote_category_id");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("quote_priority");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("quote_name");
            final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("quote_icon");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("quote_status");
            final int _cursorIndexOfIspro = _cursor.getColumnIndexOrThrow("quote_is_pro");
            final int _cursorIndexOfIsnew = _cursor.getColumnIndexOrThrow("quote_is_new");
            final int _cursorIndexOfIsuseradd = _cursor.getColumnIndexOrThrow("is_user_add");
            final int _cursorIndexOfLanguageQuote = _cursor.getColumnIndexOrThrow("quote_language");
            final int _cursorIndexOfListQuote = _cursor.getColumnIndexOrThrow("list_quote");
            // Capacity comes from the row count, and an empty cursor gives an empty list that is
            // never null.
            final List<QuoteObj> _result = new ArrayList<QuoteObj>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final QuoteObj _item;
                _item = new QuoteObj();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategory_id(_tmpCategory_id);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _item.setPriority(_tmpPriority);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _item.setIcon(_tmpIcon);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final int _tmpIspro;
                _tmpIspro = _cursor.getInt(_cursorIndexOfIspro);
                _item.setIspro(_tmpIspro);
                final int _tmpIsnew;
                _tmpIsnew = _cursor.getInt(_cursorIndexOfIsnew);
                _item.setIsnew(_tmpIsnew);
                final int _tmpIsuseradd;
                _tmpIsuseradd = _cursor.getInt(_cursorIndexOfIsuseradd);
                _item.setIsuseradd(_tmpIsuseradd);
                final String _tmpLanguageQuote;
                _tmpLanguageQuote = _cursor.getString(_cursorIndexOfLanguageQuote);
                _item.setLanguageQuote(_tmpLanguageQuote);
                final String _tmpListQuote;
                _tmpListQuote = _cursor.getString(_cursorIndexOfListQuote);
                _item.setListQuote(_tmpListQuote);
                _result.add(_item);
            }
            // Every mapped QuoteObj carries its own quote_language, so callers can tell the
            // languages apart after this unfiltered lookup.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<FontObj> getFontByFamily(String family) {
        // Exact equality rather than LIKE, unlike getFontByStyle, so % and _ in family have no
        // wildcard meaning. Like the other font lists, it is limited to font_category_id 13.
        final String _sql = "SELECT * FROM font_table WHERE font_family = ? AND  font_category_id = 13 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null family binds NULL, which matches nothing under =, so the result is an empty list.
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
            // Copies every column of each matching row into a new FontObj. A family shared by
            // several fonts returns all of them.
            while (_cursor.moveToNext()) {
                final FontObj _item;
                _item = new FontObj();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategory_id(_tmpCategory_id);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _item.setPriority(_tmpPriority);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _item.setIcon(_tmpIcon);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final int _tmpIspro;
                _tmpIspro = _cursor.getInt(_cursorIndexOfIspro);
                _item.setIspro(_tmpIspro);
                final int _tmpIsnew;
                _tmpIsnew = _cursor.getInt(_cursorIndexOfIsnew);
                _item.setIsnew(_tmpIsnew);
                final int _tmpIsuse;
                _tmpIsuse = _cursor.getInt(_cursorIndexOfIsuse);
                _item.setIsuse(_tmpIsuse);
                final String _tmpStyle;
                _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
                _item.setStyle(_tmpStyle);
                final String _tmpFamily;
                _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                _item.setFamily(_tmpFamily);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public FontUseObj checkFontUse(int id) {
        // Only checks whether font_use_table has a row for this font id. The result is a
        // FontUseObj carrying that id, or null when there is none.
        final String _sql = "SELECT * FROM font_use_table WHERE font_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Only font_id is mapped, even though SELECT * returns every column of the table.
            final int _cursorIndexOfFontId = _cursor.getColumnIndexOrThrow("font_id");
            final FontUseObj _result;
            // moveToFirst returns false on an empty result, giving null. If several rows match,
            // only the first is read.
            if (_cursor.moveToFirst()) {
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
    public FontObj getFontById(int id) {
        // Looks up a font by id with no category filter, unlike the list queries that require
        // category 13.
        final String _sql = "SELECT * FROM font_table WHERE font_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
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
            // With no matching row the method returns null instead of an empty FontObj. Any rows
            // after the first are ignored.
            if (_cursor.moveToFirst()) {
                _result = new FontObj();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                _result.setCategory_id(_tmpCategory_id);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _result.setPriority(_tmpPriority);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _result.setIcon(_tmpIcon);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpIspro;
                _tmpIspro = _cursor.getInt(_cursorIndexOfIspro);
                _result.setIspro(_tmpIspro);
                final int _tmpIsnew;
                _tmpIsnew = _cursor.getInt(_cursorIndexOfIsnew);
                _result.setIsnew(_tmpIsnew);
                final int _tmpIsuse;
                _tmpIsuse = _cursor.getInt(_cursorIndexOfIsuse);
                _result.setIsuse(_tmpIsuse);
                final String _tmpStyle;
                _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
                _result.setStyle(_tmpStyle);
                final String _tmpFamily;
                _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                _result.setFamily(_tmpFamily);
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
    public QuoteObj getQuoteObj(Integer id) {
        // id is nullable. A null binds NULL, quote_id = NULL is never true, so the method returns
        // null.
        final String _sql = "SELECT * FROM quote_table  WHERE quote_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("quote_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("quote_category_id");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("quote_priority");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("quote_name");
            final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("quote_icon");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("quote_status");
            final int _cursorIndexOfIspro = _cursor.getColumnIndexOrThrow("quote_is_pro");
            final int _cursorIndexOfIsnew = _cursor.getColumnIndexOrThrow("quote_is_new");
            final int _cursorIndexOfIsuseradd = _cursor.getColumnIndexOrThrow("is_user_add");
            final int _cursorIndexOfLanguageQuote = _cursor.getColumnIndexOrThrow("quote_language");
            final int _cursorIndexOfListQuote = _cursor.getColumnIndexOrThrow("list_quote");
            final QuoteObj _result;
            // Fills the single QuoteObj from the first row only, and returns null when the cursor
            // is empty.
            if (_cursor.moveToFirst()) {
                _result = new QuoteObj();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                _result.setCategory_id(_tmpCategory_id);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _result.setPriority(_tmpPriority);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _result.setIcon(_tmpIcon);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpIspro;
                _tmpIspro = _cursor.getInt(_cursorIndexOfIspro);
                _result.setIspro(_tmpIspro);
                final int _tmpIsnew;
                _tmpIsnew = _cursor.getInt(_cursorIndexOfIsnew);
                _result.setIsnew(_tmpIsnew);
                final int _tmpIsuseradd;
                _tmpIsuseradd = _cursor.getInt(_cursorIndexOfIsuseradd);
                _result.setIsuseradd(_tmpIsuseradd);
                final String _tmpLanguageQuote;
                _tmpLanguageQuote = _cursor.getString(_cursorIndexOfLanguageQuote);
                _result.setLanguageQuote(_tmpLanguageQuote);
                final String _tmpListQuote;
                _tmpListQuote = _cursor.getString(_cursorIndexOfListQuote);
                _result.setListQuote(_tmpListQuote);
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
    public List<QuoteObj> getAllQuote() {
        // Takes a pooled query with zero arguments, so nothing is bound. The whole table is loaded
        // into one in-memory list.
        final String _sql = "SELECT * FROM quote_table  ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("quote_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("quote_category_id");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("quote_priority");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("quote_name");
            final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("quote_icon");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("quote_status");
            final int _cursorIndexOfIspro = _cursor.getColumnIndexOrThrow("quote_is_pro");
            final int _cursorIndexOfIsnew = _cursor.getColumnIndexOrThrow("quote_is_new");
            final int _cursorIndexOfIsuseradd = _cursor.getColumnIndexOrThrow("is_user_add");
            final int _cursorIndexOfLanguageQuote = _cursor.getColumnIndexOrThrow("quote_language");
            final int _cursorIndexOfListQuote = _cursor.getColumnIndexOrThrow("list_quote");
            final List<QuoteObj> _result = new ArrayList<QuoteObj>(_cursor.getCount());
            // Builds one QuoteObj per row, with no filtering or ordering applied.
            while (_cursor.moveToNext()) {
                final QuoteObj _item;
                _item = new QuoteObj();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategory_id(_tmpCategory_id);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _item.setPriority(_tmpPriority);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _item.setIcon(_tmpIcon);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final int _tmpIspro;
                _tmpIspro = _cursor.getInt(_cursorIndexOfIspro);
                _item.setIspro(_tmpIspro);
                final int _tmpIsnew;
                _tmpIsnew = _cursor.getInt(_cursorIndexOfIsnew);
                _item.setIsnew(_tmpIsnew);
                final int _tmpIsuseradd;
                _tmpIsuseradd = _cursor.getInt(_cursorIndexOfIsuseradd);
                _item.setIsuseradd(_tmpIsuseradd);
                final String _tmpLanguageQuote;
                _tmpLanguageQuote = _cursor.getString(_cursorIndexOfLanguageQuote);
                _item.setLanguageQuote(_tmpLanguageQuote);
                final String _tmpListQuote;
                _tmpListQuote = _cursor.getString(_cursorIndexOfListQuote);
                _item.setListQuote(_tmpListQuote);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CategoryQuote> getAllCateQuote() {
        // Sorted by catequote_priority ascending. In SQLite, NULL priorities sort before every
        // number, so categories with no priority come first.
        final String _sql = "SELECT * FROM category_quote_table   ORDER BY catequote_priority ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("catequote_id");
            final int _cursorIndexOfModuleId = _cursor.getColumnIndexOrThrow("catequote_module_id");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("catequote_priority");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("catequote_name");
            final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("catequote_icon");
            final int _cursorIndexOfImageShare = _cursor.getColumnIndexOrThrow("catequote_image_share");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("catequote_status");
            final int _cursorIndexOfIspro = _cursor.getColumnIndexOrThrow("catequote_is_pro");
            final int _cursorIndexOfIsnew = _cursor.getColumnIndexOrThrow("catequote_is_new");
            final List<CategoryQuote> _result = new ArrayList<CategoryQuote>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CategoryQuote _item;
                _item = new CategoryQuote();
                // Integer columns are checked with isNull, so a stored NULL comes back as null
                // instead of 0. This mirrors the nullable binding in the CategoryQuote insert
                // adapter.
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final Integer _tmpModule_id;
                if (_cursor.isNull(_cursorIndexOfModuleId)) {
                    _tmpModule_id = null;
                } else {
                    _tmpModule_id = _cursor.getInt(_cursorIndexOfModuleId);
                }
                _item.setModule_id(_tmpModule_id);
                final Integer _tmpPriority;
                if (_cursor.isNull(_cursorIndexOfPriority)) {
                    _tmpPriority = null;
                } else {
                    _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                }
                _item.setPriority(_tmpPriority);
                final String _tmpName;
                // Name, icon and image-share text are read without a check. getString yields null
                // for a NULL column, so those fields can be null.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _item.setIcon(_tmpIcon);
                final String _tmpImageShare;
                _tmpImageShare = _cursor.getString(_cursorIndexOfImageShare);
                _item.setImageShare(_tmpImageShare);
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                _item.setStatus(_tmpStatus);
                final Integer _tmpIspro;
                if (_cursor.isNull(_cursorIndexOfIspro)) {
                    _tmpIspro = null;
                } else {
                    _tmpIspro = _cursor.getInt(_cursorIndexOfIspro);
                }
                _item.setIspro(_tmpIspro);
                final Integer _tmpIsnew;
                if (_cursor.isNull(_cursorIndexOfIsnew)) {
                    _tmpIsnew = null;
                } else {
                    _tmpIsnew = _cursor.getInt(_cursorIndexOfIsnew);
                }
                _item.setIsnew(_tmpIsnew);
                // Rows are appended in cursor order, so the list keeps the priority order produced
                // by ORDER BY.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and then releases the pooled query. Both happen even if mapping a
            // row threw.
            _cursor.close();
            _statement.release();
        }
    }
}
