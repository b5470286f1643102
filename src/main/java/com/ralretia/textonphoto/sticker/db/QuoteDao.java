/*
 * Declares Room queries over the category_quote, quote, FONTS and FONTS_USER tables. They cover
 * bulk deletes and replacing inserts for quote categories and quotes, reads ordered by category,
 * keyword search inside one category, and font lookups by use flag, style, family or id.
 */
package com.ralretia.textonphoto.sticker.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralretia.textonphoto.model.new_model.CategoryQuote;
import com.ralretia.textonphoto.model.new_model.FontObj;
import com.ralretia.textonphoto.model.new_model.FontUseObj;
import com.ralretia.textonphoto.model.new_model.QuoteObj;

import java.util.List;

@Dao
public interface QuoteDao {
    @Query("delete from category_quote ")
    void deleteAllCateQuote();

    @Query("delete from quote ")
    void deleteAllQuote();
    /**
     * REPLACE means a row whose key already exists is deleted and the new one is written, so
     * repeated syncs do not fail on duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertListCateQuote(List<CategoryQuote> cate);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertListQuote(List<QuoteObj> quote);


    @Query("select * from category_quote order by ID_CATE_INFO ASC")
    List<CategoryQuote> getAllCateQuote();

    @Query("select * from quote order by ID_CATE_INFO ASC")
    List<QuoteObj> getAllQuote();

    /**
     * Matches the keyword anywhere inside the quote text; an empty keyword matches every quote in
     * the category. It overloads the one-argument form below, which ignores the text.
     */
    @Query("select * from quote where quote like '%' || :keyword || '%' and ID_CATE_INFO = :catiId")
    List<QuoteObj> getQuoteByCate(Integer catiId, String keyword);




    @Query("select * from quote where ID_CATE_INFO = :id")
    List<QuoteObj> getQuoteByCate(Integer id);

    @Query("select * from quote where ID = :id")
    QuoteObj getQuoteObj(Integer id);

    /**
     * Despite the name, this is an insert with REPLACE. It writes the font whether or not the row
     * already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void updateFont(FontObj fontObj);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void updateListFont(List<FontObj>fontObjs);

    @Query("select * from FONTS where IS_USE = :status")
    List<FontObj> getAllMyFont(int status);

    /**
     * LIKE takes the argument as given, so the caller decides on wildcards. Without any, it
     * compares like equality, ignoring ASCII case.
     */
    @Query("select * from FONTS where FONT_STYLE like :style")
    List<FontObj> getFontByStyle(String style);

    @Query("select * from FONTS where FONT_FAMILY like :family")
    List<FontObj> getFontByFamily(String family);

    @Query("select * from FONTS where FONT_ID = :id")
    FontObj getFontById(int id);

    /**
     * Returns null when no FONTS_USER row has this font id.
     */
    @Query("select * from FONTS_USER where ID_FONT = :fontId")
    FontUseObj checkFontUse(int fontId);
}
