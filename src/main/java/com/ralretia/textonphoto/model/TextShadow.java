/*
 * Holds the live shadow settings for text, namely x and y offsets, radius, color and a 0-100
 * opacity, as LiveData that views observe. A MyColor keeps the color with an alpha derived from
 * opacity, and the color and opacity setters recompute it before posting the color. setRollback or
 * setValueRollback stores a snapshot of color, radius and offsets, and rollback posts it back.
 */
package com.ralretia.textonphoto.model;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

public class TextShadow extends BaseObservable {

    private MutableLiveData<Integer> x;
    private MutableLiveData<Integer> y;

    private MutableLiveData<Integer> color;
    private MyColor myColor;
    private MutableLiveData<Integer> opacity;//0-100
    private MutableLiveData<Integer> radius;
    private int bX,by,bColor,bRadius;
    public TextShadow(){
        x=new MutableLiveData<>();
        y=new MutableLiveData<>();
        color=new MutableLiveData<>();
        opacity=new MutableLiveData<>();
        radius= new MutableLiveData<>();
        bX=0;
        by=0;
        bColor=0;
        bRadius=1;
        // reset uses postValue, which delivers later on the main thread, so getValue can still
        // return null right after construction.
        reset();
    }
    public void reset() {
        x.postValue(0);
        y.postValue(0);
        color.postValue(0);
        myColor = new MyColor(0);
        myColor.setA(255);
        opacity.postValue(100);
        radius.postValue(0);
    }


    public MutableLiveData<Integer> getX() {
        return x;
    }

    public void setX(Integer x) {
        this.x.postValue(x);
    }

    public MutableLiveData<Integer> getY() {
        return y;
    }

    public void setY(Integer y) {
        this.y.postValue(y);
    }

    public MutableLiveData<Integer> getColor() {
        return color;
    }

    public void setColor(int color) {
        myColor.setColor(color);
        if (opacity.getValue() != null) {
            // Converts the 0-100 opacity to a 0-255 alpha, e.g. 50*2.55 = 127.5, truncated to 127.
            myColor.setA((int) (opacity.getValue() * 2.55));
        }
        this.color.postValue(myColor.getColor());
    }
    public void setDefaultColor(int color) {
        myColor.setColor(color);
        // setValue makes the percentage readable at once through getValue and must run on the main
        // thread. For example, alpha 128 gives 128/2.55 = 50.19, stored as 50.
        opacity.setValue((int)(myColor.getA()/2.55));
        opacity.postValue((int)(myColor.getA()/2.55));
    }

    /**
     * Reading opacity also re-syncs MyColor's alpha and posts a fresh color, so a binding that
     * calls this getter updates the shadow color too.
     */
    public MutableLiveData<Integer> getOpacity() {
        if (opacity.getValue() != null) {
            myColor.setA((int) (opacity.getValue() * 2.55));
            color.postValue(myColor.getColor());
        }
        Log.d("kkkk", "setOpacity: ");
        return opacity;
    }
    public void setTextOpcity(int op){
        if (opacity.getValue() != null) {
            myColor.setTextOpacity(op);
            color.postValue(myColor.getColor());
        }
    }

    public void setOpacity(Integer opacity) {
        myColor.setA((int) (opacity * 2.55));
        color.postValue(myColor.getColor());
        Log.d("kkkk", "setOpacity: ");
        this.opacity.postValue(opacity);
    }

    public MutableLiveData<Integer> getRadius() {
        return radius;
    }

    public void setRadius(Integer radius) {
        this.radius.postValue(radius);
    }
    /**
     * The second argument goes into bRadius, which rollback posts to radius.
     */
    public void setValueRollback(int color, int opacity, int x, int y){
        bColor = color;
        bRadius = opacity;
        bX = x;
        by = y;
    }
    public void setRollback(){
        // Unboxing throws if color, radius, x or y has not been delivered yet.
        bColor = color.getValue();
        bRadius = radius.getValue();
        bX = x.getValue();
        by = y.getValue();
    }
    public void rollback(){
        color.postValue(bColor);
        radius.postValue(bRadius);
        x.postValue(bX);
        y.postValue(by);
    }

}
