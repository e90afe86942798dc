/*
 * Each test builds one AppHost. Its constructor starts BackendServer and puts its address in the
 * dormedor.server system property. It also tees System.out into a buffer, so mailedCode can search
 * what the server printed, and stop undoes all three steps. Every activity launched is recorded so
 * that leave can pause and stop them all together. Time passes in runUntil: it advances the paused
 * main looper in 50 ms steps of app time and sleeps briefly in real time, so background network
 * threads can answer.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of running the app under Robolectric: the stand-in backend with the setting that points
 * the app at it, starting the activities that the app asks for, letting time pass, and reading what the
 * user would see. It does none of the app's own work.
 */
public final class AppHost {
    /**
     * The URL of this server is shared with AppTest, which both wraps it and calls it directly.
     */
    public final BackendServer server;
    /**
     * This holds the original stream, taken before the constructor replaces it. The tee writes
     * through it, and stop puts it back.
     */
    private final PrintStream console = System.out;
    /**
     * The buffer grows for the host's whole life and is never cleared, so each mailedCode call
     * searches everything printed since construction.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    /**
     * This holds controllers in launch order, and leave empties it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    public AppHost() throws IOException {
        server = BackendServer.start(0);
        // The property is set before any activity starts, so the app reads this address. AppTest
        // overrides it afterwards.
        System.setProperty("dormedor.server", server.url());
        // write is synchronized because server and network threads may print at the same moment as
        // the test thread. Autoflush is on, and every byte goes to both the console and the
        // buffer.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                console.write(b);
                output.write(b);
            }
        }, true));
    }

    public void stop() {
        // The original stream is restored first, so nothing printed later goes to a host that is
        // stopping.
        System.setOut(console);
        System.clearProperty("dormedor.server");
        server.stop();
    }

    /** The code in the last mail that the stand-in server wrote to its output for this address, or null. */
    public String mailedCode(String email) {
        Matcher mail = Pattern.compile("Mail to " + Pattern.quote(email) + ": .*?(\\d+)").matcher(output.toString());
        String code = null;
        while (mail.find()) {
            code = mail.group(1);
        }
        return code;
    }

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
    @SuppressWarnings("unchecked")
    public Activity start() {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest must declare a launcher activity, because its explicit component names the
        // class to load.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            return launch((Class<Activity>) Class.forName(launcher.getComponent().getClassName()), launcher);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume until it is visible. Window
        // focus is then given to it, as it would be for the screen in front on a device.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
        started.add(screen);
        return screen.get();
    }

    /** The user goes to another app: Android stops each screen of this one that is still started. */
    public void leave() {
        // Pause comes before stop, as in Android's lifecycle. Clearing the list means a second
        // leave stops nothing twice.
        started.forEach(screen -> screen.pause().stop());
        started.clear();
    }

    /** Starts the activity that {@code from} asked Android to start, as Android would; null if none. */
    @SuppressWarnings("unchecked")
    public Activity follow(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so a second call gives the
        // following request or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            // The intent must be explicit; its component's class name is loaded and launched with
            // the same intent.
            return launch((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper and the app's clock run, with real time for the network, until done() or timeout. */
    public boolean runUntil(BooleanSupplier done, long timeoutMs) {
        // The deadline is measured in wall-clock time, while the app's clock advances only through
        // idleFor.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // Each pass moves the main looper's clock on by 50 ms and runs every task that falls
            // due. App time therefore runs faster than real time: run(300) with about 20 ms of
            // sleep per pass can move the app clock several hundred milliseconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The condition is checked after every step, so a true result can come as soon as the
            // first pass.
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored for the caller, and the wait counts as not done.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Runs the app for a while: timers fire, answers arrive. */
    public void run(long ms) {
        // The condition is never met, so the whole span always runs and the result is ignored.
        runUntil(() -> false, ms);
    }

    public static Dialog dialog() {
        // The latest dialog is returned even after it is dismissed, so the showing check stops a
        // closed dialog from counting as open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts on screen: the open dialog's if there is one, else the activity's. */
    public static List<String> texts(Activity activity) {
        Dialog dialog = dialog();
        // While a dialog is showing, only its texts are read, not those of the screen behind it.
        return texts(dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView());
    }

    /** The visible texts in the view and the views inside it. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is invisible or gone hides its whole subtree, but only each view's own
        // visibility is checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews, so their labels and contents count too. Empty
        // texts are skipped, and the order is depth-first in child order.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen (and the open dialog over it) into a PNG; needs native graphics. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a width or height of zero, so a root that has not been laid out
        // still gets a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // The dialog is centred over the screen. For example, a 1080×1920 root with a 900×600
            // dialog shifts the canvas by (90, 660).
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The path needs a parent directory, which is created if it is absent.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
