/*
 * Declares Room access to the TEMPLATES table. It inserts and updates single templates or arrays,
 * and reads one template by TEMPLATE_ID or all templates.
 */
package com.ralretia.textonphoto.sticker.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ralretia.textonphoto.sticker.db.model.Template;

import java.util.List;

@Dao
public interface TemplateDao {
    @Insert
    void insert(Template template);

    @Insert
    void insertList(Template... template);

    @Update
    void update(Template template);

    @Update
    void updateList(Template... template);

    /**
     * Returns null when no row has the id; LoadView relies on a match existing.
     */
    @Query("SELECT * FROM TEMPLATES WHERE TEMPLATE_ID = :id")
    Template getTemplateId(int id);

    @Query("SELECT * FROM TEMPLATES")
    List<Template> getTemplateAll();
}
