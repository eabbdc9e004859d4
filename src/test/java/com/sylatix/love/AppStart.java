/*
 * Launches the app through launch, lets it run for 300 ms of wall time, then drains the main
 * looper before looking at the screen. It prints the texts of the activity's window and, when the
 * latest dialog is still showing, that dialog's texts under their own heading. Whichever of the
 * two is on top is drawn into an ARGB bitmap and written as a full-quality PNG.
 */
package com.sylatix.love;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: launches the app under Robolectric against the stub server, prints the texts of
 * the first screen (and of a dialog over it) and writes target/first-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {

    @Test
    public void start() throws IOException {
        launch();
        pause(300);
        idle();
        Dialog shown = dialog();
        // ShadowDialog keeps the latest dialog even after it is dismissed, so it is drawn only
        // while isShowing.
        View screen = shown != null && shown.isShowing() ? shown.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("== first screen (" + activity.getTopFragment().getClass().getSimpleName() + ")");
        print(activity.getWindow().getDecorView());
        if (screen != activity.getWindow().getDecorView()) {
            System.out.println("== dialog");
            print(screen);
        }
        // A view that was never laid out reports 0, and a zero-sized bitmap cannot be created, so
        // each side falls back to 1080 by 1920.
        int w = screen.getWidth() > 0 ? screen.getWidth() : 1080, h = screen.getHeight() > 0 ? screen.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/first-screen.png");
    }

    private static void print(View view) {
        // Returning here skips the whole subtree, so nothing under a hidden or gone parent is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
