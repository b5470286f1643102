package com.ralretia.textonphoto.model;

import android.graphics.Typeface;

/**
 * A loaded font: its server id (0 for local fonts), file name and typeface.
 */
public class MyTypeface {

    private final int id;
    private final String name;
    private final Typeface typeface;

    public MyTypeface(String name, Typeface typeface) {
        this(0, name, typeface);
    }

    public MyTypeface(int id, String name, Typeface typeface) {
        this.id = id;
        this.name = name;
        this.typeface = typeface;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
