/*
 * A callback taking a chosen object and a flag, with the same signature as ColorListener but a
 * separate type, so implementations of one cannot be passed as the other.
 */
package com.ralretia.textonphoto.interfaces;

public interface ImageColorListener {
    void choseImage(Object obj, boolean b);

}
