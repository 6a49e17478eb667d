/*
 * Robolectric run that starts the app as the launcher would and saves what a person would see. The
 * one test starts the local server from StandInServer, resolves the launcher activity from the
 * manifest, and drives two launches. The first accepts the agreement popup and picks a subject if
 * the chooser opens; the second waits out the splash and taps each main tab. Each opened screen is
 * settled by idle, which advances the main looper in 100 ms slices, and drawn by screenshot into a
 * numbered PNG. The counter shot keeps the files in the order the screens appeared.
 */
package net.velridex.learningtools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import net.velridex.learningtools.login.ClassViewActivity;
import net.velridex.standin.StandInServer;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start: starts the stand-in server, launches the manifest's launcher activity as Android would, chooses a
 * subject on the subject choice, runs the main looper past the splash delay, and saves a screenshot of each screen
 * that shows to target/screenshots/.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Screenshots taken so far; pre-incremented in the file name, so the first file is
     * 01-splash.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // The server is stopped in finally, so a failing launch does not leave it running.
        StandInServer server = StandInServer.start();
        try {
            start(launcherIntent());
        } finally {
            server.stop();
        }
    }

    private void start(Intent launch) throws Exception {
        // First launch: the agreement shows over the splash; accept it as a person would.
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // Half a second lets the splash's posted work run before the first screenshot.
        idle(Duration.ofMillis(500));
        screenshot("splash");
        // Null when no agreement popup is shown, for example when the agreement is already stored,
        // and then the first-launch steps are skipped.
        View ok = findInWindows(R.id.tvOk);
        if (ok != null) {
            ok.performClick();
            idle(Duration.ofMillis(500));
            // Accepting makes the splash start its next screen; open returns null when nothing was
            // started.
            Activity chooser = open(shadowOf(splash).getNextStartedActivity());
            // No subject stored yet: choose one as a person would, the first subject type shown.
            View type = chooser instanceof ClassViewActivity ? findInWindows(R.id.tvClassViewTitles) : null;
            if (type != null) {
                type.performClick();
                idle(Duration.ofMillis(500));
                open(shadowOf(chooser).getNextStartedActivity());
            }
        }
        // Next launch: the agreement is stored, MainActivity follows the splash delay.
        splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // Three seconds of waiting lets any delayed start the splash posts within that span run
        // before the started intent is read.
        idle(Duration.ofSeconds(3));
        Activity main = open(shadowOf(splash).getNextStartedActivity());
        if (main != null) {
            // Tabs are clicked in this order and each is shot once; all three files share the name
            // main-tab and differ only in the counter prefix.
            for (int tab : new int[]{R.id.tabCurriculum, R.id.tabStudy, R.id.tabMine}) {
                main.findViewById(tab).performClick();
                idle(Duration.ofSeconds(1));
                screenshot("main-tab");
            }
        }
    }

    private Intent launcherIntent() {
        // Asks the package manager for this app's MAIN/LAUNCHER activities and takes the first; an
        // empty result makes found.get(0) throw.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        // setClassName gives the intent an explicit component, which activityClass reads back.
        return intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // An intent without a component gives a null from getComponent() and fails here.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private Activity open(Intent next) throws Exception {
        if (next == null) {
            return null;
        }
        // Builds and fully sets up the started activity, lets two seconds of work settle, then
        // shoots it under its class name.
        Activity activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
        idle(Duration.ofSeconds(2));
        screenshot(activity.getClass().getSimpleName());
        return activity;
    }

    private void idle(Duration duration) throws InterruptedException {
        // Runs on the wall clock as well as looper time: each pass advances the main looper by 100
        // ms, then sleeps 20 ms so other threads, such as server replies, can post their results.
        // Looper time therefore moves up to about five times faster than the clock; 500 ms of
        // waiting covers up to roughly 2.5 s of looper time.
        long end = System.nanoTime() + duration.toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private List<View> windows() {
        // Root views of every attached window, read through a hidden WindowManagerGlobal method by
        // reflection, so popups and dialogs are included as well as the activity.
        return ReflectionHelpers.callInstanceMethod(WindowManagerGlobal.getInstance(), "getWindowViews");
    }

    private View findInWindows(int id) {
        List<View> roots = windows();
        // Searches from the last window back, so a popup added later wins over the window beneath
        // it; a match that is not shown is passed over and the search goes on.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), id);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    /** A popup's decor hides its children from findViewById: look through them one by one. */
    static View find(View root, int id) {
        View found = root.findViewById(id);
        // Descent into the children only runs when the plain lookup fails, and the loop stops at
        // the first hit, so depth-first order picks among duplicate ids.
        if (found == null && root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount() && found == null; i++) {
                found = find(((ViewGroup) root).getChildAt(i), id);
            }
        }
        return found;
    }

    /** Draws every window (the activity, then its popups) at its place on the screen into one PNG. */
    private void screenshot(String name) throws Exception {
        List<View> roots = windows();
        // The first window sets the bitmap size; an empty window list makes roots.get(0) throw.
        View first = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(first.getRootView().getWidth(), first.getRootView().getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White fill, so areas no window covers are not transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            // Windows not yet laid out or not visible have nothing to draw and are skipped.
            if (root.getWidth() == 0 || root.getVisibility() != View.VISIBLE) {
                continue;
            }
            int[] at = new int[2];
            // Each window is drawn at its own screen offset; save and restore undo the translation
            // before the next one.
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screenshots");
        // Path is relative to the working directory; mkdirs does nothing when the folder exists.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shot, name)))) {
            // The quality argument has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
