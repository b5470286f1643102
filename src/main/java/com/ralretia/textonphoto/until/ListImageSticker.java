/*
 * Gives callers a new, empty list on every initBubbleChat call.
 */
package com.ralretia.textonphoto.until;

import java.util.ArrayList;

public class ListImageSticker {

    public ArrayList<Object> initBubbleChat() {
        ArrayList<Object> list = new ArrayList<>();
        return list;
    }
}
