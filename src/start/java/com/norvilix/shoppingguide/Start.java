/*
 * Runs as a JUnit method under Robolectric with native graphics at a fixed 360x640dp xhdpi
 * configuration, so views draw real pixels. It starts ApiServer on the port taken from the
 * api_base_url resource, so ApiClient requests reach it, then builds MainActivity through its full
 * startup. Each child of the main tab bar is checked in turn and the looper is drained; the
 * visible texts are then printed and the window is drawn to tab1.png, tab2.png and so on. The
 * server is stopped in finally, even when a step throws.
 */
package com.norvilix.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app556321.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Paths;

import apiserver.ApiServer;

/**
 * The app's start on this machine: Robolectric hosts MainActivity, with the stand-in API server on
 * stubs/data. For each tab it prints the texts on screen and writes a PNG under target/screens/.
 * It is no test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void run() throws Exception {
        // Only the port is read; URI.getPort returns -1 when the base URL names no port.
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
        ApiServer server = new ApiServer(Paths.get("stubs/data"), port);
        try {
            // setup() drives the activity through create, start, resume and becoming visible
            // before returning it.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RadioGroup tabBar = (RadioGroup) activity.findViewById(R.id.main_tab_bar);
            // mkdirs also creates missing parent folders, and an existing folder is left as it is.
            new File("target/screens").mkdirs();
            for (int i = 0; i < tabBar.getChildCount(); i++) {
                RadioButton tab = (RadioButton) tabBar.getChildAt(i);
                // Checking a button in the RadioGroup unchecks the previously checked one and
                // fires the group's change listener, if one is set.
                tab.setChecked(true);
                // Must run before printing and drawing, or results posted to the main looper would
                // not be on screen yet.
                settle();
                System.out.println("== " + tab.getText());
                View decor = activity.getWindow().getDecorView();
                printTexts(decor);
                // Sized to the laid-out decor view; at 360x640dp and density 2.0 this comes to
                // about 720x1280 pixels.
                Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                decor.draw(new Canvas(screen));
                File file = new File("target/screens/tab" + (i + 1) + ".png");
                try (OutputStream out = new FileOutputStream(file)) {
                    // The quality value 100 has no effect for PNG, which is lossless.
                    screen.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screenshot: " + file);
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the data and the pictures arrive. */
    private static void settle() throws InterruptedException {
        // 60 rounds of draining the main looper with 50ms pauses give worker threads about 3
        // seconds in all to post their results back.
        for (int i = 0; i < 60; i++) {
            // Runs the tasks queued on the main looper, and the sleep that follows lets worker
            // threads post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        // isShown requires this view and all its ancestors to be visible, so a hidden subtree is
        // skipped at its root.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped; buttons and edit fields are printed too, since they extend
        // TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
