/*
 * Top-level wrapper for a decoration response: Gson fills category from the "category" array and
 * leaves it null when that key is absent.
 */
package com.ralretia.textonphoto.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListDecorate {

    @SerializedName("category")
    @Expose
    private List<DecorateCategory> category = null;

    public List<DecorateCategory> getCategory() {
        return category;
    }

    public void setCategory(List<DecorateCategory> category) {
        this.category = category;
    }

}
