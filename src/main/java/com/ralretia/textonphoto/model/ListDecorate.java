package com.ralretia.textonphoto.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level Gson wrapper for the "category" array. It is null when that key is absent.
 */
public class ListDecorate {

    @SerializedName("category")
    @Expose
    private List<CategoryDecorate> category = null;

    public List<CategoryDecorate> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryDecorate> category) {
        this.category = category;
    }

}
