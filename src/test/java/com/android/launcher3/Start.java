/*
 * Starts the home activity through LauncherTest.startHome, renders its decor view into an
 * ARGB_8888 bitmap of the same size and writes it as a PNG under target, printing the absolute
 * path. Native graphics mode makes draw produce real pixels. The qualifiers fix a portrait xhdpi
 * screen of 393 by 851 dp, which at 2 pixels per dp is 786 by 1702 pixels.
 */
package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The program's start under Robolectric (see README): the home activity, resumed, drawn to target/launcher.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-port-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        View window = LauncherTest.startHome().get().getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // Resolved against the working directory; if the target folder is absent the stream
        // constructor throws.
        File file = new File("target/launcher.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // For PNG the quality argument is ignored, since the format is lossless.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Launcher window: " + file);
    }
}
