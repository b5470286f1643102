/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor;

public class DataBindingTriggerClass {
}
