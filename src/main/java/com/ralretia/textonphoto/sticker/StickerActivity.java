package com.ralretia.textonphoto.sticker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretia.textonphoto.drawview.CanvasLayout;
import com.ralretia.textonphoto.sticker.db.LoadView;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

public class StickerActivity extends AppCompatActivity {
    private ConstraintLayout constraintLayout;
    private CanvasLayout canvasLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);
        // Both views must be found before LoadView is built, since its constructor takes them.
        // loadDatabase(133) waits for the first layout: image stickers are scaled to the canvas size.
        constraintLayout = findViewById(R.id.contrain_sticker);
        canvasLayout = findViewById(R.id.canvas_sticker);

        LoadView loadView = new LoadView(this, canvasLayout, constraintLayout);
        canvasLayout.post(() -> loadView.loadDatabase(133));
    }
}
