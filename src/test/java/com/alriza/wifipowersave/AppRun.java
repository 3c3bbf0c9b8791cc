/*
 * Runs the real launch path on Robolectric with native graphics, so drawing yields actual pixels.
 * TestDevice seeds the services, the location permission and a scan before the activity is built.
 * The test then prints the title, the drawer, the content frame and any dialogs still showing as
 * flat lists of text. Last, it renders the whole window to a PNG.
 */
package com.alriza.wifipowersave;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app: launches MainActivity as Android would, on a device with location on and two
 * networks in range, prints what the screen shows and writes target/screen.png.
 * Run with: mvn test -Dtest=AppRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    @Test
    public void run() throws IOException {
        // This setup comes before buildActivity().setup(), which runs create, start and resume at
        // once, so anything read in those steps sees this device.
        TestDevice.bindServices();
        TestDevice.grantLocation();
        // The two results differ in security flags and signal level: a WPA2 network at -50 and an
        // open one at -80.
        TestDevice.scan(TestDevice.result("Home", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -50),
                TestDevice.result("Cafe", "66:77:88:99:aa:bb", "[ESS]", -80));
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        System.out.println("Title: " + activity.getActionBar().getTitle());
        System.out.println("Drawer:");
        print(activity.findViewById(com.alriza.lib.ViewIds.left_drawer), "  ");
        System.out.println("Screen:");
        print(activity.findViewById(com.alriza.lib.ViewIds.content_frame), "  ");
        // The shadow keeps dialogs that have since been dismissed, hence the isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
        }

        final View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. With the configured 360x640 dp at
        // xhdpi, 2 px per dp, that is at most 720x1280 px.
        final Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        final File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
    }

    /** Prints the visible texts of a view tree, one line each. */
    private static void print(final View view, final String indent) {
        // A hidden view skips its whole subtree. A TextView with text is printed and not descended
        // into. Groups recurse with the same indent, so the output is flat.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
