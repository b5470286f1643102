package com.ralretia.textonphoto.drawview;

import android.graphics.Bitmap;

/**
 * What an image sticker shows: its bitmap, kind, tint colour and opacity, recorded as they are
 * applied to the sticker view.
 */
public class StickerStyle {

    private Bitmap bitmap;
    private TypeImageSticker style;
    private int color;
    private float opacity = 1f;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public TypeImageSticker getStyle() {
        return style;
    }

    public void setStyle(TypeImageSticker style) {
        this.style = style;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }
}
