/*
 * Declares the writes and the full read for FontFamily rows; FontFamilyDao_Impl carries them out
 * against font_family_table.
 */
package com.ralretia.textonphoto.sticker.db;

import com.ralretia.textonphoto.model.new_model.FontFamily;

import java.util.List;

public interface FontFamilyDao {
    void insertFontFamily(FontFamily fontFamily);

    void insertListFontFamily(List<FontFamily> fontFamily);

    void deleteFonFamily(FontFamily fontFamily);

    void updateFontFamily(FontFamily fontFamily);

    void updateListFontFamily(List<FontFamily> fontFamily);

    List<FontFamily> getAllFontFamily();
}
