/*
 * Describes one decoration category from a JSON response: id, name, status, a pro flag and
 * priority, all kept as strings, plus the Decorate items nested under the "list" key. Gson fills
 * it through the annotated fields, and a ListDecorate holds several of these under "category".
 */
package com.ralretia.textonphoto.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DecorateCategory {

    @SerializedName("decorate_category_id")
    @Expose
    private String decorateCategoryId;
    @SerializedName("decorate_category_name")
    @Expose
    private String decorateCategoryName;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The pro flag arrives as text, not a boolean, so it must be compared as a string.
     */
    @SerializedName("is_pro")
    @Expose
    private String isPro;

    @SerializedName("priority")
    @Expose
    private String priority;

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * Stays null, not empty, when the JSON has no "list" key, so getList can return null.
     */
    @SerializedName("list")
    @Expose
    private List<Decorate> list = null;

    public String getDecorateCategoryId() {
        return decorateCategoryId;
    }

    public void setDecorateCategoryId(String decorateCategoryId) {
        this.decorateCategoryId = decorateCategoryId;
    }

    public String getDecorateCategoryName() {
        return decorateCategoryName;
    }

    public void setDecorateCategoryName(String decorateCategoryName) {
        this.decorateCategoryName = decorateCategoryName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsPro() {
        return isPro;
    }

    public void setIsPro(String isPro) {
        this.isPro = isPro;
    }

    public List<Decorate> getList() {
        return list;
    }

    public void setList(List<Decorate> list) {
        this.list = list;
    }

}
