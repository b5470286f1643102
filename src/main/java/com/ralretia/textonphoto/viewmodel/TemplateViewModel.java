/*
 * Declares TemplateViewModel as an empty class with no members.
 */
package com.ralretia.textonphoto.viewmodel;

public class TemplateViewModel {
}
