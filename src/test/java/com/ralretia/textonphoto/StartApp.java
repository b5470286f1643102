package com.ralretia.textonphoto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralretia.textonphoto.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the content stand-in server, then the app the way its host does (MyApplication, then MainActivity), lets it go where it goes
 * by itself, prints the destination reached with the views on screen and writes a PNG of the window.
 * Run with the README's start command; left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("Content server: " + AppRun.useContentServer());
        MainActivity activity = AppRun.start(null);
        AppRun.runFor(Long.getLong("startSeconds", 12) * 1000);
        View root = activity.getWindow().getDecorView();
        StringBuilder screen = new StringBuilder();
        AppRun.describe(root, "  ", screen);
        System.out.println("Destination: " + AppRun.destination(activity) + "\nOn screen:\n" + screen);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window: " + png);
    }
}
