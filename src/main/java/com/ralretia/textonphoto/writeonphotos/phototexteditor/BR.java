/*
 * Integer ids for the bindable variables, used by setVariable and change notifications.
 */
package com.ralretia.textonphoto.writeonphotos.phototexteditor;

public class BR {
  public static final int _all = 0;

  public static final int editViewModel = 1;
}
