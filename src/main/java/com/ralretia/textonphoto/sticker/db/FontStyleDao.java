/*
 * Declares the writes and the full read for FontStyle rows; FontStyleDao_Impl runs them against
 * font_style_table.
 */
package com.ralretia.textonphoto.sticker.db;

import com.ralretia.textonphoto.model.new_model.FontStyle;

import java.util.List;

public interface FontStyleDao {
    void insertFontStyle(FontStyle fontStyle);

    void insertListFontStyle(List<FontStyle> fontStyle);

    void deleteFonStyle(FontStyle fontStyle);

    void updateFontStyle(FontStyle fontStyle);

    void updateListFontStyle(List<FontStyle> fontStyle);

    List<FontStyle> getAllFontStyle();
}
