/*
 * Subclasses FileProvider without changes, inheriting its behavior as is.
 */
package com.ralretia.textonphoto.until;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {
}
