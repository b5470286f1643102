package com.ralretia.textonphoto.drawview;

/**
 * Kind of image sticker; typography stickers from the server are ARTWORK.
 */
public enum TypeImageSticker {
    ARTWORK
}
