/*
 * Enumerates two modes, ALWAYS and LAST; no behavior is defined here.
 */
package com.ralretia.textonphoto.colorpicker;

public enum ActionMode {
    ALWAYS,
    LAST;

}
