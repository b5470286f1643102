/*
 * Opens StickerActivity with no extras and checks, after 1000 ms, that its canvas is a white
 * square holding two text stickers and one image sticker. Texts are compared in child order as
 * content plus hex colour, and each text's typeface is checked through its Robolectric shadow to
 * come from the default font asset.
 */
package com.ralretia.textonphoto;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.ralretia.textonphoto.drawview.CanvasLayout;
import com.ralretia.textonphoto.drawview.ImageStickerLayout;
import com.ralretia.textonphoto.drawview.TextStickerLayout;
import com.ralretia.textonphoto.sticker.StickerActivity;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.util.ArrayList;
import java.util.List;

/** The sticker-template screen: template 133 of the asset database on the canvas. */
@RunWith(RobolectricTestRunner.class)
public class StickerTemplateTest {

    @Test
    public void template133OpensOnTheCanvas() throws Exception {
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class).setup().get();
        AppRun.runFor(1000);
        CanvasLayout canvas = activity.findViewById(R.id.canvas_sticker);
        // Ratio 1:1 at screen width 720.
        assertEquals(720, canvas.getWidth());
        assertEquals(720, canvas.getHeight());
        assertEquals(Color.WHITE, ((ColorDrawable) canvas.getBackground()).getColor());

        List<String> texts = new ArrayList<>();
        int images = 0;
        // Only text and image sticker layouts are counted; any other child of the canvas is
        // skipped.
        for (int i = 0; i < canvas.getChildCount(); i++) {
            if (canvas.getChildAt(i) instanceof TextStickerLayout) {
                TextStickerLayout text = (TextStickerLayout) canvas.getChildAt(i);
                // Integer.toHexString prints the colour's bits as unsigned hex, so the expected
                // colour -12627531 goes through the same call rather than being written as a
                // literal.
                texts.add(text.getTextContent() + " " + Integer.toHexString(text.getTextStyle().getColor()));
                // The legacy typeface shadow records the asset path that the Typeface was created
                // from, and the font description exposes it as the family name.
                ShadowLegacyTypeface font = Shadow.extract(text.getTextStyle().getFont().getFont());
                assertEquals("font/default.ttf", font.getFontDescription().getFamilyName());
            } else if (canvas.getChildAt(i) instanceof ImageStickerLayout) {
                images++;
            }
        }
        // List equality checks order as well, so the texts must appear in this canvas child order.
        assertEquals(List.of("Your text here ff000000", "Text on Photo " + Integer.toHexString(-12627531)), texts);
        assertEquals(1, images);
    }
}
