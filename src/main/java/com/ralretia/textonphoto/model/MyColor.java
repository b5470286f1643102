/*
 * Stores a color split into alpha, red, green and blue, plus a separate text opacity percentage,
 * and notifies data-binding observers when the color or the alpha changes. getColor recombines the
 * parts, scaling alpha by the percentage.
 */
package com.ralretia.textonphoto.model;

import android.graphics.Color;
import android.util.Log;

import androidx.databinding.BaseObservable;

public class MyColor extends BaseObservable {
    private static final String TAG = "MyColor";

    private int alpha;
    private int red;
    private int green;
    private int blue;
    private int textOpacity=100;

    public MyColor(int color) {
        Log.d(TAG, "setColor: " + color);
        setColor(color);
    }

    public void setColor(int color) {
        Log.d(TAG, "setColor1: " + color);

        alpha = Color.alpha(color);
        red = Color.red(color);
        green = Color.green(color);
        blue = Color.blue(color);
        notifyChange();
    }

    public int getA() {
        return alpha;
    }

    public void setA(int alpha) {
        Log.d(TAG, "setColor2: " + alpha);
        this.alpha = alpha;
        notifyChange();
    }

    public int getTextOpacity() {
        return textOpacity;
    }

    /**
     * Unlike setColor and setA, this does not call notifyChange.
     */
    public void setTextOpacity(int textOpacity) {
        Log.d(TAG, "setColor2: " + textOpacity);
        this.textOpacity = textOpacity;
    }

    public int getColor() {
        Log.d(TAG, "setColor3: " + alpha + " " + red + " " + green + " " + blue);
        // Integer math scales alpha, e.g. alpha 255 with textOpacity 50 gives 255*50/100 = 127.
        return Color.argb(alpha*textOpacity/100, red, green, blue);
    }

}
