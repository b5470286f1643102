/*
 * Carries one category's name, filled by Gson from the JSON key cate_name and read only through
 * getCateName.
 */
package com.ralretia.textonphoto.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one template category (textonphoto/api/getAllCategory.php).
 */
public class Category {

    @SerializedName("cate_name")
    @Expose
    private String cateName;

    public String getCateName() {
        return cateName;
    }
}
