/*
 * Shared constants: a base URL prefix for remote photo assets and two status key strings.
 */
package com.ralretia.textonphoto.utils;

public class Concat {
    public static final String baseImage = "http://textimages.example/photo_assets/";
    public static final String STATUS_ADS_EDIT = "status_ads_edit";
    public static final String STATUS_ADS_SAVE = "status_ads_save";
}
