/*
 * Builds a list of fourteen background image URLs and publishes it through a static field. Each
 * constructor call replaces that static list with a new one. The list is therefore null until the
 * first instance is made, and code holding an older reference keeps the old list.
 */
package com.ralretia.textonphoto.until;

import java.util.ArrayList;

public class BackGroundColor {
    private String bg34 = "https://images.example/textonphoto/01.jpg";
    private String bg33 = "https://images.example/textonphoto/02.jpg";
    private String bg32 = "https://images.example/textonphoto/03.jpg";
    private String bg31 = "https://images.example/textonphoto/04.jpg";
    private String bg30 = "https://images.example/textonphoto/05.jpg";
    private String bg29 = "https://images.example/textonphoto/06.jpg";
    private String bg28 = "https://images.example/textonphoto/07.jpg";
    private String bg27 = "https://images.example/textonphoto/08.jpg";
    private String bg26 = "https://images.example/textonphoto/09.jpg";
    private String bg25 = "https://images.example/textonphoto/10.jpg";
    private String bg24 = "https://images.example/textonphoto/11.jpg";
    private String bg23 = "https://images.example/textonphoto/12.jpg";
    private String bg22 = "https://images.example/textonphoto/13.jpg";
    private String bg35 = "https://images.example/textonphoto/14.jpg";
    public static ArrayList<String> listBackgroundColor;

    public BackGroundColor() {
        listBackgroundColor = new ArrayList<>();
        // The order starts at bg22 and runs up to bg34, then bg35, so index 0 is bg22 and index 13
        // is bg35, not the declaration order of the fields.
        listBackgroundColor.add(bg22);
        listBackgroundColor.add(bg23);
        listBackgroundColor.add(bg24);
        listBackgroundColor.add(bg25);
        listBackgroundColor.add(bg26);
        listBackgroundColor.add(bg27);
        listBackgroundColor.add(bg28);
        listBackgroundColor.add(bg29);
        listBackgroundColor.add(bg30);
        listBackgroundColor.add(bg31);
        listBackgroundColor.add(bg32);
        listBackgroundColor.add(bg33);
        listBackgroundColor.add(bg34);
        listBackgroundColor.add(bg35);
    }
}
