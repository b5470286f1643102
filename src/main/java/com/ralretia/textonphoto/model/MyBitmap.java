/*
 * Wraps a source bitmap with one Matrix that accumulates rotations. Each rotate call builds a new
 * bitmap from the untouched original, turned by the running total angle.
 */
package com.ralretia.textonphoto.model;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class MyBitmap {

    private Bitmap bitmap;
    private Matrix matrix;
    private int deg=0;

    public MyBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.matrix = new Matrix();
    }

    /**
     * deg adds up across calls, e.g. 90 then 90 gives 180, which takes the first branch.
     */
    public Bitmap rotate(int deg) {
        this.deg = this.deg + deg;
        matrix.postRotate(deg);
        if (this.deg % 180 == 0) {
            matrix.postTranslate( 1 , bitmap.getHeight() /bitmap.getWidth());
            return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
        } else {
            matrix.postTranslate( 1 , bitmap.getWidth() /bitmap.getHeight());
            return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
        }
    }

}
