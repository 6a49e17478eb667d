package net.velridex.learningtools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.velridex.learningtools.util.SharedPreferencesUtils;

import butterknife.internal.DebouncingOnClickListener;
import net.velridex.standin.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import razerdp.basepopup.BasePopupInitializer;
import razerdp.basepopup.BasePopupSDK;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Base of the job tests: the stand-in server runs for each test class; its data and the app's preferences are reset for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetState() {
        server.reset();
        // the shipped account has bought nothing: its courses, paid orders, balance, vouchers and codes are test data
        server.store.load(new File("src/test/resources/paid-account.json"));
        prefs().edit().clear().commit();
        // a new bus, as a new process has: the screens of earlier tests stay registered on the old one
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        enableButterKnifeClicks();
        // BasePopup's initializer is a manifest provider, which Robolectric does not start: it tracks this test's activities
        ReflectionHelpers.setStaticField(BasePopupSDK.class, "mApplicationContext", null);
        Robolectric.setupContentProvider(BasePopupInitializer.class);
        // PictureSelector's double-click guard drops what comes within 600 ms of its last call (a static time that
        // an earlier test may have left ahead of this test's clock) and in the first 600 ms of the clock
        ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Every call that carries or hands out the session key goes over https. */
    @After
    public void noSessionKeyOverHttp() {
        for (String line : server.log()) {
            assertFalse(line, line.startsWith("session key over http"));
        }
    }

    /** ButterKnife's click debounce is static and re-enabled by a post: a looper reset drops it, quick clicks wait for it. */
    protected static void enableButterKnifeClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The preferences the app keeps its state in (SharedPreferencesUtils holds them from its first use). */
    protected static SharedPreferences prefs() {
        return ReflectionHelpers.getStaticField(SharedPreferencesUtils.class, "sp");
    }

    /** Logs the phone in as the app does: a session from the captcha call, then the password login. */
    protected void loggedIn(String phone) {
        String key = StandInServer.newKey();
        server.sessions().computeIfAbsent(key, k -> new com.google.gson.JsonObject()).addProperty("phone", phone);
        SharedPreferencesUtils.setSessionKey(key);
        SharedPreferencesUtils.setIsLogin(true);
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens a screen that loads its list in onCreate and again in onResume, once the second list shows: ticks on the first are lost. */
    protected static <T extends Activity> T afterSecondLoad(Class<T> type, Intent intent, int listId) {
        ActivityController<T> opening = Robolectric.buildActivity(type, intent).create();
        RecyclerView list = opening.get().findViewById(listId);
        waitFor(() -> list.getAdapter() != null);
        RecyclerView.Adapter<?> firstLoad = list.getAdapter();
        T activity = opening.start().postCreate(null).resume().visible().get();
        waitFor(() -> list.getAdapter() != firstLoad);
        return activity;
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    /** Runs the main looper until the condition holds (callbacks from the server land there), for at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen and closes it before the answers to its calls run, then runs them as they come (what they throw fails the test). */
    protected static void closedBeforeItsAnswers(Class<? extends Activity> type) {
        // not made visible, which would run the answers that have come
        closedBeforeItsAnswers(Robolectric.buildActivity(type).create().start().resume());
    }

    /** Closes the open screen before the answers to its last calls run, then runs them as they come. */
    protected static void closedBeforeItsAnswers(ActivityController<?> screen) {
        screen.pause().stop().destroy();
        idle();
        // waitFor runs each answer that has come; it stops 500 ms after the last one
        long[] quietFrom = {Long.MAX_VALUE};
        waitFor(() -> {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                quietFrom[0] = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(500);
            }
            return System.nanoTime() > quietFrom[0];
        });
    }

    /** Scrolls the list to its last row, as a user does: its first rows leave the screen. */
    protected static void scrolledToTheEnd(RecyclerView list) {
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, 100);
        }
        assertNull(list.findViewHolderForAdapterPosition(0));
    }

    /** How many instances of the type are registered on the app's event bus. */
    protected static int onTheBus(Class<?> type) {
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        int count = 0;
        for (Object subscriber : subscribers.keySet()) {
            if (type.isInstance(subscriber)) {
                count++;
            }
        }
        return count;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A view shown in any window: the activities and their popups. */
    protected static View shown(int id) {
        List<View> roots = ReflectionHelpers.callInstanceMethod(WindowManagerGlobal.getInstance(), "getWindowViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = AppStart.find(roots.get(i), id);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    /** How many rows a list (a RecyclerView) holds: none before its adapter is set. */
    protected static int count(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
