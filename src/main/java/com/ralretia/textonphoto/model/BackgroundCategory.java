package com.ralretia.textonphoto.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one background category and its images (ralretia_textonphoto/api/getAllCategory.php),
 * shaped like DecorateCategory: status, priority and the items' priority stay strings.
 */
public class BackgroundCategory {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("priority")
    @Expose
    private String priority;

    @SerializedName("list")
    @Expose
    private List<Item> list = null;

    public String getStatus() {
        return status;
    }

    public String getPriority() {
        return priority;
    }

    public List<Item> getList() {
        return list;
    }

    /**
     * One background image of the category.
     */
    public static class Item {

        @SerializedName("priority")
        @Expose
        private String priority;

        public String getPriority() {
            return priority;
        }
    }
}
