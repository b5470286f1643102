/*
 * Holds text stroke settings as LiveData for views to observe: a color, a 0-100 opacity and a
 * size. The posted color comes from a MyColor whose alpha follows opacity and is further scaled by
 * a text opacity percentage. setRollback snapshots color and size, and rollback posts that
 * snapshot back.
 */
package com.ralretia.textonphoto.model;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

public class TextStroke extends BaseObservable {

    private MutableLiveData<Integer> color;
    private MyColor myColor;
    private MutableLiveData<Integer> opacity;//0-100
    private MutableLiveData<Integer> mSize;
    /**
     * Snapshot slots for rollback; bRadius holds the stroke size, not a radius.
     */
    private int bColor=0, bRadius=1;
    public TextStroke(){
        color = new MutableLiveData<>();
        opacity= new MutableLiveData<>();
        mSize= new MutableLiveData<>();

        reset();
    }
    public void reset(){
        color.postValue(0);
        myColor = new MyColor(0);
        myColor.setA(255);
        opacity.postValue (100);
        mSize.postValue(0);

    }
    public MutableLiveData<Integer> getColor() {
        return color;
    }

    public void setColor(int color) {
        myColor.setColor(color);
        if (opacity.getValue() != null) {
            myColor.setA((int) (opacity.getValue()* 2.55));
        }
        this.color.postValue(myColor.getColor());
    }
    public void setDefaultColor(int color) {
        myColor.setColor(color);
        opacity.setValue((int)(myColor.getA()/2.55));
        opacity.postValue((int)(myColor.getA()/2.55));
    }

    /**
     * Unlike TextShadow's getter, this posts a recomputed color on every call, even when opacity
     * has no value yet.
     */
    public MutableLiveData<Integer> getOpacity() {
        if (opacity.getValue() != null) {
            myColor.setA((int) (opacity.getValue() * 2.55));
        }
        this.color.postValue(myColor.getColor());
        Log.d("kkkk", "setOpacity: ");
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        myColor.setA((int) (opacity* 2.55));
        color.postValue(myColor.getColor());
        Log.d("kkkk", "setOpacity: ");
        this.opacity.postValue(opacity);
    }

    public MutableLiveData<Integer> getSize() {
        return mSize;
    }

    public void setSize(Integer size) {
        this.mSize.postValue(size);
    }
    /**
     * Applies only once opacity has a value, because reset's postValue may not have been delivered
     * yet.
     */
    public void setTextOpcity(int op){
        if (opacity.getValue() != null) {
            myColor.setTextOpacity(op);
            color.postValue(myColor.getColor());
        }
    }
    public void setValueRollback(int color, int opacity){
        bColor = color;
        bRadius = opacity;
    }
    /**
     * Unboxing throws if color or size has not been delivered yet.
     */
    public void setRollback(){
        bColor = color.getValue();
        bRadius = mSize.getValue();
    }
    public void rollback(){
        color.postValue(bColor);
        mSize.postValue(bRadius);
    }

}
