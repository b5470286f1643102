/*
 * Declares Room access to the TEXT_INFO table. It inserts and updates text rows, and reads one
 * text row by TEXT_ID, all rows, or every text row of one template.
 */
package com.ralretia.textonphoto.sticker.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ralretia.textonphoto.sticker.db.model.TextInfo;

import java.util.List;

@Dao
public interface TextInfoDao {
    @Insert
    void insert(TextInfo textInfo);

    @Insert
    void insertList(TextInfo... template);

    @Update
    void update(TextInfo textInfo);

    @Update
    void updateList(TextInfo... tesst);

    /**
     * Returns null when no row has this TEXT_ID.
     */
    @Query("SELECT * FROM TEXT_INFO WHERE TEXT_ID = :id")
    TextInfo getTextInfoId(int id);

    /**
     * Returns each text row linked to a template id. LoadView.loadDatabase casts the result to
     * ArrayList and adds one text sticker per row.
     */
    @Query("SELECT * FROM TEXT_INFO WHERE TEMPLATE_ID = :id")
    List<TextInfo> getTemplateId(int id);

    @Query("SELECT * FROM TEXT_INFO")
    List<TextInfo> getTextInfoAll();
}
