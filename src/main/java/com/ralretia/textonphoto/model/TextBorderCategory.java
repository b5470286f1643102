/*
 * Represents one text border category from JSON, with its id, its name and the TextBorder items
 * nested under "list". Gson uses the no-arg constructor. The one taking only an id builds a
 * category with no name and a null list.
 */
package com.ralretia.textonphoto.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TextBorderCategory {

    @SerializedName("textborder_category_id")
    @Expose
    private String textborderCategoryId;
    @SerializedName("textborder_category_name")
    @Expose
    private String textborderCategoryName;
    /**
     * Stays null until Gson or setList fills it, so check it before iterating.
     */
    @SerializedName("list")
    @Expose
    private List<TextBorder> list = null;

    public TextBorderCategory() {
    }

    public TextBorderCategory(String textBorderCategoryId) {
        textborderCategoryId = textBorderCategoryId;
    }

    public String getTextborderCategoryId() {
        return textborderCategoryId;
    }

    public void setTextborderCategoryId(String textborderCategoryId) {
        this.textborderCategoryId = textborderCategoryId;
    }

    public String getTextborderCategoryName() {
        return textborderCategoryName;
    }

    public void setTextborderCategoryName(String textborderCategoryName) {
        this.textborderCategoryName = textborderCategoryName;
    }

    public List<TextBorder> getList() {
        return list;
    }

    public void setList(List<TextBorder> list) {
        this.list = list;
    }

}
