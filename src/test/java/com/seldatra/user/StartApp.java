/*
 * Launches the activity that the manifest marks as the launcher under Robolectric, then keeps
 * launching whatever activity the current one started until none is pending, so it ends on the
 * screen the app reaches by itself. The final activity's decor view is walked depth-first to print
 * its visible texts and hints, then drawn into a PNG.
 */
package com.seldatra.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

/**
 * The README's start command (mvn -B -ntp test -Pstart): starts the server stand-in, launches the
 * app from its manifest launcher, follows the screens it opens by itself, then prints the texts of
 * the screen it shows and, where native graphics load, writes target/start.png.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity activity = launch(launch);
        // Each launch runs the full setup, so a screen that starts another during creation leaves
        // that intent pending here; the loop ends on the first activity that starts nothing.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = launch(next);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        View decor = activity.getWindow().getDecorView();
        try {
            // The bitmap takes the decor's laid-out size; createBitmap throws
            // IllegalArgumentException on a width or height of 0, and the catch below handles it
            // like a graphics failure.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + new File("target/start.png").getAbsolutePath());
        } catch (RuntimeException | UnsatisfiedLinkError e) {
            System.out.println("No picture: native graphics do not load on this machine");
        }
    }

    private static void print(View view) {
        // A view that is INVISIBLE or GONE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // A TextInputLayout prints its hint in brackets and is still recursed into below, so the
        // field inside it can print its own text as well.
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
            System.out.println("  [" + ((TextInputLayout) view).getHint() + "]");
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins over hint; an empty field that has a hint prints as "[hint]".
            if (text.length() > 0) System.out.println("  " + text.getText());
            else if (text.getHint() != null) System.out.println("  [" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
