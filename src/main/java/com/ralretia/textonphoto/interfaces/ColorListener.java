/*
 * Receives a chosen item; LocalBackgroundFragment passes an image path string with false.
 */
package com.ralretia.textonphoto.interfaces;

public interface ColorListener {
    void choseImage(Object obj,boolean b);
}
