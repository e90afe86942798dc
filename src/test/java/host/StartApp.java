/*
 * Drives the app screen by screen through AppHost: after start, each round lets the app run, saves
 * a screenshot named by round number and activity class, prints the activity's texts, then asks
 * the host for the next activity, ending when none comes or the round limit is reached.
 */
package host;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the app in its host, Robolectric. Starts the stand-in backend, points the
 * app at it, launches the manifest's launcher activity through the application, and for each screen the app
 * reaches writes target/screens/N-Screen.png and prints its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        try {
            Activity screen = host.start();
            // System properties set the bounds: screens (default 4) and wait (default 3000, handed
            // to host.run); e.g. -Dscreens=2 stops after two screenshots.
            for (int n = 1; screen != null && n <= Integer.getInteger("screens", 4); n++) {
                host.run(Long.getLong("wait", 3000));
                File png = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
                AppHost.screenshot(screen, png);
                System.out.println("== " + png + "\n" + String.join("\n", AppHost.texts(screen)));
                screen = host.follow(screen);
            }
        } finally {
            host.stop();
        }
    }
}
