/*
 * Base callback whose onImageSelected receives a chosen image; the default body does nothing.
 */
package com.ralretia.textonphoto.callback;

public class ChooseImageCallback {
    public void onImageSelected(Object image) {
    }
}
