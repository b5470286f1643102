/*
 * Declares the FontObj operations. These cover lookups by family, style, both, id or default id,
 * inserting and updating single fonts or lists, and bulk deletes. It also declares storing,
 * checking and removing FontUseObj records, and listing fonts by an id.
 */
package com.ralretia.textonphoto.sticker.db;

import com.ralretia.textonphoto.model.new_model.FontObj;
import com.ralretia.textonphoto.model.new_model.FontUseObj;

import java.util.List;

public interface FontDao {
    List<FontObj> getAllFont();

    List<FontObj> getFontByFamily(String font_family);

    List<FontObj> getFontByStyle(String type);

    List<FontObj> getAllFontFilter(String font_family, String style);

    FontObj getFontById(int id);

    List<FontObj> getDefaultFont(String default_id);

    void deleteAllFontDefault();

    void updatePro(int id);

    void deleteAll();

    void insertFont(FontObj fonts);

    void insertListFont(List<FontObj> fonts);

    void updateFont(FontObj fonts);

    void updateListFont(List<FontObj> fonts);

    long insertFontUse(FontUseObj fontUseObj);

    FontUseObj checkFontUse(int id);

    void deleteFontUse(FontUseObj fontUseObj);

    List<FontObj> getAllMyFont(int id);
}
