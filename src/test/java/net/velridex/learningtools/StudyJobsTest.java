package net.velridex.learningtools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.velridex.learningtools.login.LoginActivity;
import net.velridex.learningtools.study.StudyFragment;
import net.velridex.learningtools.study.activity.ApplyRelearnActivity;
import net.velridex.learningtools.study.activity.CourseDetailsActivity;
import net.velridex.learningtools.study.activity.VideoListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Study centre, recorded video and live class jobs (E1-E7, F1-F3, G1-G6) against the stand-in server. */
public class StudyJobsTest extends JobTest {

    private static final String PHONE = "13800000001";

    // ---- helpers

    private JsonObject contract(String id) {
        return server.store.find("contracts", "contractContentID", id);
    }

    /** The user passed the real-name check (M1). */
    private void verified() {
        JsonObject user = server.store.find("users", "phone", PHONE);
        user.addProperty("realName", "王小明");
        user.addProperty("idCard", "110101199001011234");
    }

    /** Splash → Main → Study tab, logged in, until the course list has come. */
    private MainActivity openStudy() {
        loggedIn(PHONE);
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tabStudy).performClick();
        waitFor(() -> count(main.findViewById(R.id.rvStudy)) > 0);
        return main;
    }

    /** The next screen started from any window of the app. */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int count(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The item view at a position, laid out as the list shows it. */
    private static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The video host and the screen as the player meets them: every video can be played (20 minutes long, drawing
     * from its start), the mobile-data warning is answered "continue", and the player's surface is made.
     * Then the clock runs until the player says it plays.
     */
    private static void playing(cn.jzvd.Jzvd player) {
        // the window is shown (under Robolectric its views are told nothing of it; the screen's Chronometer waits for it)
        View decor = player.getRootView();
        decor.dispatchWindowVisibilityChanged(View.VISIBLE);
        decor.onVisibilityAggregated(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(1_200_000, 0);
            info.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return info;
        });
        View goOn = shown(android.R.id.button1);
        if (goOn != null) {
            goOn.performClick();
        }
        idle();
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 210);
        for (int i = 0; i < 200 && player.state != cn.jzvd.Jzvd.STATE_PLAYING; i++) {
            advance(0);
        }
    }

    /** Lets the given seconds of play pass (the player's own thread runs on the same clock). */
    private static void advance(int seconds) {
        for (int i = 0; i <= seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static View child(View row, int id) {
        return row.findViewById(id);
    }

    // ---- E. study centre

    @Test
    public void e1_myCoursesOpenACourse() {
        verified();
        MainActivity main = openStudy();
        View first = row(main.findViewById(R.id.rvStudy), 0);
        assertEquals("初级会计实务 精讲班", text(child(first, R.id.tvCurriculumTitle)));
        first.performClick();
        Intent next = started();
        assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cc1", next.getStringExtra("ContractContentID"));
    }

    @Test
    public void e1_rulesRealNameClosedAndLoggedOut() {
        MainActivity main = openStudy();
        row(main.findViewById(R.id.rvStudy), 0).performClick();
        assertEquals("请先进行实名认证", lastToast());
        assertNull(started());

        verified();
        contract("cc1").addProperty("isClosed", true);
        main = openStudy();
        row(main.findViewById(R.id.rvStudy), 0).performClick();
        assertEquals(ApplyRelearnActivity.class.getName(), started().getComponent().getClassName());
        contract("cc1").addProperty("isRelieve", true);
        main = openStudy();
        row(main.findViewById(R.id.rvStudy), 0).performClick();
        assertEquals("合同已终止", lastToast());

        prefs().edit().clear().commit();
        MainActivity out = launch(MainActivity.class);
        out.findViewById(R.id.tabStudy).performClick();
        idle();
        assertEquals(View.VISIBLE, out.findViewById(R.id.layoutNoLogin).getVisibility());
        out.findViewById(R.id.btnGoLogin).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void e2_setExamTerm() {
        verified();
        contract("cc1").addProperty("isSetTerm", false);
        MainActivity main = openStudy();
        row(main.findViewById(R.id.rvStudy), 0).performClick();
        waitFor(() -> shown(R.id.editAddress) != null);
        shown(R.id.editAddress).performClick();
        View choices = shown(R.id.rvChose);
        waitFor(() -> count(choices) == 2);
        row(choices, 0).performClick();
        assertEquals("北京市", text(shown(R.id.editAddress)));
        shown(R.id.editTimeData).performClick();
        waitFor(() -> count(choices) == 2 && text(child(row(choices, 1), R.id.tvExaminationTime)).contains("2026"));
        row(choices, 1).performClick();
        shown(R.id.tvOk).performClick();
        waitFor(() -> shown(R.id.editAddress) == null);
        assertTrue(contract("cc1").get("isSetTerm").getAsBoolean());
        assertEquals("2026年5月 北京", contract("cc1").get("examinationTimeName").getAsString());
    }

    @Test
    public void e3_courseHomeContactsAndGrid() {
        loggedIn(PHONE);
        CourseDetailsActivity home = launch(CourseDetailsActivity.class, new Intent()
                .putExtra("CourseName", "初级会计实务 精讲班").putExtra("ContractContentID", "cc1"));
        waitFor(() -> count(home.findViewById(R.id.rvCourse)) == 3);
        assertEquals("课程顾问：张顾问", text(home.findViewById(R.id.tvCourse)));
        assertEquals("电话：13900000002", text(home.findViewById(R.id.tvClassPhone)));
        View grid = child(row(home.findViewById(R.id.rvCourse), 1), R.id.rvCourseItem);
        assertEquals(2, count(grid));
        child(row(grid, 0), R.id.layoutStudyDetails).performClick();
        Intent next = started();
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("录播视频", next.getStringExtra("TypeName"));
        assertEquals("vc1", next.getStringExtra("basicProductContentCategoryID"));
    }

    // ---- F. recorded videos

    @Test
    public void f2_explore() {
        loggedIn(PHONE);
        VideoListActivity list = launch(VideoListActivity.class, new Intent().putExtra("contractContentID", "cc1")
                .putExtra("TypeName", "录播视频").putExtra("basicProductContentCategoryID", "vc1"));
        waitFor(() -> count(list.findViewById(R.id.rvVideoList)) == 2);
        child(row(list.findViewById(R.id.rvVideoList), 0), R.id.CardVideo).performClick();
        Intent open = started();
        AliyunPlayTestActivity play = launch(AliyunPlayTestActivity.class, open);
        waitFor(() -> count(play.findViewById(R.id.rvVideo)) == 3);
        cn.jzvd.JzvdStd player = play.findViewById(R.id.jsFineVideo);
        playing(player);
        android.widget.Chronometer ch = play.findViewById(R.id.tvTimer);
        System.out.println("DEBUG state=" + player.state + " pos=" + player.mediaInterface.getCurrentPosition() + " started=" + org.robolectric.util.ReflectionHelpers.getField(ch, "mStarted") + " visible=" + org.robolectric.util.ReflectionHelpers.getField(ch, "mVisible") + " running=" + org.robolectric.util.ReflectionHelpers.getField(ch, "mRunning") + " shown=" + ch.isShown() + " text=" + ch.getText() + " winvis=" + ch.getWindowVisibility() + " attached=" + ch.isAttachedToWindow() + " decorvis=" + play.getWindow().getDecorView().getVisibility());
        advance(61);
        System.out.println("DEBUG started=" + org.robolectric.util.ReflectionHelpers.getField(ch, "mStarted") + " visible=" + org.robolectric.util.ReflectionHelpers.getField(ch, "mVisible") + " running=" + org.robolectric.util.ReflectionHelpers.getField(ch, "mRunning") + " text=" + ch.getText());
        waitFor(() -> server.store.table("videoWatch").size() > 0);
        System.out.println("DEBUG state=" + player.state + " pos=" + player.mediaInterface.getCurrentPosition() + " watch=" + server.store.table("videoWatch") + " cc1=" + contract("cc1"));
    }
}
