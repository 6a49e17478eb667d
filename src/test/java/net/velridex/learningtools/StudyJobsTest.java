/*
 * Drives the study centre, course pages, recorded-video players and live-class screens under
 * Robolectric against the server held in the inherited server field. Each test edits that server's
 * JSON tables before a screen loads, then reads them back to check what the app posted. The usual
 * order is: log in as PHONE, launch a screen, wait for its list, lay out a row with row(), click
 * it, and take the resulting intent with started(). Jzvd keeps its player state in statics, so
 * releasePlayer clears it after each test. Tests that need video play fake the media source and
 * step the main looper through advance().
 */
package net.velridex.learningtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bokecc.dwlivedemo.activity.LivePlayActivity;
import com.bokecc.dwlivedemo.activity.ReplayPlayActivity;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import net.velridex.learningtools.exam.ErrorExamActivity;
import net.velridex.learningtools.exam.fragment.HomeworkExamFragment;
import net.velridex.learningtools.home.activity.openClassDetailsActivity;
import net.velridex.learningtools.login.LoginActivity;
import net.velridex.learningtools.mine.activity.AgreementListActivity;
import net.velridex.learningtools.popup.study.ExaminationDatePopup;
import net.velridex.learningtools.study.StudyFragment;
import net.velridex.learningtools.study.activity.ApplyRelearnActivity;
import net.velridex.learningtools.study.activity.CourseDetailsActivity;
import net.velridex.learningtools.study.activity.ElectronicDataActivity;
import net.velridex.learningtools.study.activity.LoadImageActivity;
import net.velridex.learningtools.study.activity.LoadPdfActivity;
import net.velridex.learningtools.study.activity.StudyAgreementActivity;
import net.velridex.learningtools.study.activity.LiveStateListActivity;
import net.velridex.learningtools.study.activity.VideoListActivity;
import net.velridex.learningtools.study.activity.VideoPlayListActivity;
import net.velridex.learningtools.study.fragment.VideoListFragment;
import net.velridex.learningtools.study.fragment.VideoNoteFragment;
import net.velridex.learningtools.study.videotree.provider.ThirdProvider;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

/** Study centre, recorded video and live class jobs against the stand-in server. */
public class StudyJobsTest extends JobTest {

    /**
     * The account every test logs in as; verified() and the contracts inserted in
     * myOpenClassesAndMaterialProducts both key on it.
     */
    private static final String PHONE = "13800000001";

    /** The video player keeps the playing view and its surface in static fields: let each test start anew. */
    @After
    public void releasePlayer() {
        // Runs after every test, failed ones included, since JUnit calls @After methods regardless
        // of the test outcome.
        Jzvd.releaseAllVideos();
    }

    // ---- helpers

    private JsonObject contract(String id) {
        // Looks up the contracts row by its contractContentID. Tests set flags on it before a
        // screen loads and read fields from it after the app has posted.
        return server.store.find("contracts", "contractContentID", id);
    }

    /** The user passed the real-name check. */
    private void verified() {
        // Adds the two fields on the user's row whose absence makes the course list refuse to open
        // a course, with a toast asking for real-name verification.
        JsonObject user = server.store.find("users", "phone", PHONE);
        user.addProperty("realName", "王小明");
        user.addProperty("idCard", "110101199001011234");
    }

    /** MainActivity (launched directly) → Study tab, logged in, until the course list has come. */
    private MainActivity openStudy() {
        loggedIn(PHONE);
        // MainActivity is launched directly after loggedIn, so the Study tab starts with a
        // session.
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tabStudy).performClick();
        // The course list fills asynchronously; until it has rows, row() finds no view holder at
        // position 0.
        waitFor(() -> count(main.findViewById(R.id.rvStudy)) > 0);
        return main;
    }

    /** The next screen started from any window of the app. */
    private static Intent started() {
        // Robolectric's getNextStartedActivity removes the intent from the queue and returns null
        // when nothing was started, so each call sees only newer starts. waitFor conditions use
        // peekNextStartedActivity instead, which leaves the intent in place for this call.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The item view at a position, laid out as the list shows it. */
    private static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // Exact 1080 by 4000 specs force a measure and layout pass so the adapter binds its rows.
        // Only positions that fit in that height get a holder; a position outside them would
        // return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The video host and the screen as the player meets them: every video can be played (20 minutes long, drawing
     * from its start), the mobile-data warning is answered "continue", and the player's surface is made.
     * Then the clock runs until the player says it plays.
     */
    private static void playing(Jzvd player) {
        // the window is shown (under Robolectric its views are told nothing of it; the screen's Chronometer waits for it)
        View decor = player.getRootView();
        decor.dispatchWindowVisibilityChanged(View.VISIBLE);
        // Passes the aggregated visibility down the tree as well, since
        // dispatchWindowVisibilityChanged alone does not change it.
        decor.onVisibilityAggregated(true);
        // Every source reports 1,200,000 ms (1,200,000 / 60,000 = 20 minutes) with no preparation
        // delay. A rendering-start info event is scheduled 100 ms in, which is what moves the
        // player on to showing video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(1_200_000, 0);
            info.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return info;
        });
        // The positive button of the mobile-data dialog. It is null when no such dialog is on
        // screen, for example once Jzvd.WIFI_TIP_DIALOG_SHOWED is already set.
        View goOn = shown(android.R.id.button1);
        if (goOn != null) {
            goOn.performClick();
        }
        idle();
        // Calls the texture view's listener directly to hand the player a surface to attach to.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 210);
        // At most 200 rounds of advance(0), each idling the main looper for 100 ms, so at most 20
        // seconds of clock. The loop stops as soon as state reaches STATE_PLAYING. If play never
        // starts it returns silently, and the caller's later assertions fail instead.
        for (int i = 0; i < 200 && player.state != Jzvd.STATE_PLAYING; i++) {
            advance(0);
        }
    }

    /** Lets the given seconds of play pass (the player's own thread runs on the same clock). */
    private static void advance(int seconds) {
        // Runs from 0 through seconds * 10 inclusive, so seconds * 10 + 1 steps of 100 ms.
        // advance(65) is 651 steps, or 65.1 s; advance(0) is a single step.
        for (int i = 0; i <= seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // A short real sleep between steps lets the player's other thread act on the time
                // just idled. An interrupt restores the thread's flag and the loop carries on.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A tap on a view: it lands on the nearest ancestor that takes clicks. */
    private static void tap(View view) {
        // Needs some ancestor with a click listener: the walk climbs one parent per round until it
        // finds one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View child(View row, int id) {
        return row.findViewById(id);
    }

    // ---- study centre

    @Test
    public void myCoursesOpenACourse() {
        // Without the real-name fields the first row would show a toast instead of starting a
        // screen.
        verified();
        MainActivity main = openStudy();
        View first = row(main.findViewById(R.id.rvStudy), 0);
        assertEquals("初级会计实务 精讲班", text(child(first, R.id.tvCurriculumTitle)));
        // The course row's click takes the user to the course home, passing the contract id as
        // ContractContentID.
        first.performClick();
        Intent next = started();
        assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cc1", next.getStringExtra("ContractContentID"));
    }

    @Test
    public void rulesRealNameClosedAndLoggedOut() {
        // No verified() yet: the first click must be refused with the real-name toast and start
        // nothing.
        MainActivity main = openStudy();
        row(main.findViewById(R.id.rvStudy), 0).performClick();
        assertEquals("请先进行实名认证", lastToast());
        assertNull(started());

        verified();
        contract("cc1").addProperty("isClosed", true);
        // Each openStudy launches a fresh MainActivity, so the list reloads with the contract just
        // flagged isClosed. A closed course leads to the relearn application.
        main = openStudy();
        row(main.findViewById(R.id.rvStudy), 0).performClick();
        assertEquals(ApplyRelearnActivity.class.getName(), started().getComponent().getClassName());
        // The tab strip's first child holds the individual tab views; index 1 is another category,
        // index 0 is the 全部 tab.
        ViewGroup courseTabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabCourse)).getChildAt(0);
        courseTabs.getChildAt(1).performClick();
        courseTabs.getChildAt(0).performClick();                     // 全部, chosen again: the same rule
        row(main.findViewById(R.id.rvStudy), 0).performClick();
        assertEquals(ApplyRelearnActivity.class.getName(), started().getComponent().getClassName());
        // With isRelieve also set, the click only shows the terminated-contract toast.
        contract("cc1").addProperty("isRelieve", true);
        main = openStudy();
        row(main.findViewById(R.id.rvStudy), 0).performClick();
        assertEquals("合同已终止", lastToast());

        // commit() writes the cleared preferences synchronously, so the launch below already sees
        // no session.
        prefs().edit().clear().commit();
        MainActivity out = launch(MainActivity.class);
        out.findViewById(R.id.tabStudy).performClick();
        idle();
        assertEquals(View.VISIBLE, out.findViewById(R.id.layoutNoLogin).getVisibility());
        // tap() climbs from the button to whatever view holds the click listener.
        tap(out.findViewById(R.id.btnGoLogin));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void setExamTerm() {
        verified();
        // With the exam term unset, clicking the course opens the exam-date popup instead of the
        // course.
        contract("cc1").addProperty("isSetTerm", false);
        MainActivity main = openStudy();
        row(main.findViewById(R.id.rvStudy), 0).performClick();
        // Reads the popup from StudyFragment's private field by reflection, then waits until its
        // province data has arrived.
        ExaminationDatePopup popup = ReflectionHelpers.getField(fragment(main, StudyFragment.class), "examinationDatePopup");
        waitFor(() -> ReflectionHelpers.getField(popup, "provinceBeans") != null);
        shown(R.id.editAddress).performClick();
        View choices = shown(R.id.rvChose);
        // The same choice list serves both pickers; here it shows the two provinces.
        waitFor(() -> count(choices) == 2);
        row(choices, 0).performClick();
        assertEquals("北京市", text(shown(R.id.editAddress)));
        shown(R.id.editTimeData).performClick();
        // The list still shows provinces until the dates arrive. Waiting for the 2026 text in the
        // second row makes sure the click lands on a date.
        waitFor(() -> count(choices) == 2 && text(child(row(choices, 1), R.id.tvExaminationTime)).contains("2026"));
        row(choices, 1).performClick();
        shown(R.id.tvOk).performClick();
        // The popup closes once OK has been answered, so its address field is no longer on screen.
        waitFor(() -> shown(R.id.editAddress) == null);
        assertTrue(contract("cc1").get("isSetTerm").getAsBoolean());
        // The saved name joins the chosen date and province, which the server stores on the
        // contract.
        assertEquals("2026年5月 北京", contract("cc1").get("examinationTimeName").getAsString());
    }

    @Test
    public void courseHomeContactsAndGrid() {
        loggedIn(PHONE);
        CourseDetailsActivity home = launch(CourseDetailsActivity.class, new Intent()
                .putExtra("CourseName", "初级会计实务 精讲班").putExtra("ContractContentID", "cc1"));
        // The course home lists three sections. Row 1 holds a nested grid whose first tile is the
        // recorded-video entry.
        waitFor(() -> count(home.findViewById(R.id.rvCourse)) == 3);
        assertEquals("课程顾问：张顾问", text(home.findViewById(R.id.tvCourse)));
        assertEquals("电话：13900000002", text(home.findViewById(R.id.tvClassPhone)));
        View grid = child(row(home.findViewById(R.id.rvCourse), 1), R.id.rvCourseItem);
        assertEquals(2, count(grid));
        // The tile's click passes the type name and the content category id on to
        // VideoListActivity.
        child(row(grid, 0), R.id.layoutStudyDetails).performClick();
        Intent next = started();
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("录播视频", next.getStringExtra("TypeName"));
        assertEquals("vc1", next.getStringExtra("basicProductContentCategoryID"));
    }

    @Test
    public void applyToRelearnAClosedCourse() throws Exception {
        loggedIn(PHONE);
        launch(ApplyRelearnActivity.class, new Intent().putExtra("ContractContentID", "cc1").putExtra("CourseName", "初级会计实务 精讲班"));
        // An open contract cannot be relearned, so the screen only shows the refusal toast.
        waitFor(() -> "该课程不能申请重学".equals(lastToast()));
        assertEquals("该课程不能申请重学", lastToast());

        contract("cc1").addProperty("isClosed", true);
        ApplyRelearnActivity apply = launch(ApplyRelearnActivity.class, new Intent().putExtra("ContractContentID", "cc1").putExtra("CourseName", "初级会计实务 精讲班"));
        // Validation runs in order: the text fields first, then the score picture. Each Commit
        // stops at the first gap it finds.
        apply.findViewById(R.id.tvCommit).performClick();
        assertEquals("请填写完整的申请信息", lastToast());
        ((EditText) apply.findViewById(R.id.etProvince)).setText("北京市");
        ((EditText) apply.findViewById(R.id.etLoginName)).setText("wangxm");
        ((EditText) apply.findViewById(R.id.etLoginPassword)).setText("pw123456");
        apply.findViewById(R.id.tvCommit).performClick();
        assertEquals("请上传成绩截图", lastToast());
        // Clicking the picture opens the picker, which registers the result listener the test then
        // calls itself.
        apply.findViewById(R.id.ivScorePicture).performClick();
        idle();
        File score = File.createTempFile("score", ".png");
        // Four bytes are written so the server can record the upload's size: scorePictureBytes is
        // expected to be 4.
        Files.write(score.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setRealPath(score.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // Hands the picker's result listener one LocalMedia whose real path is the temp file, just
        // as a pick would.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
        apply.findViewById(R.id.tvCommit).performClick();
        waitFor(apply::isFinishing);
        assertEquals("提交成功", lastToast());
        JsonArray requests = server.store.table("relearnRequests");
        // The last row in relearnRequests is the request just submitted. It starts in the pending
        // 待审核 state.
        JsonObject row = requests.get(requests.size() - 1).getAsJsonObject();
        assertEquals("北京市", row.get("province").getAsString());
        assertEquals(4, row.get("scorePictureBytes").getAsInt());
        assertEquals("待审核", row.get("checkStatus").getAsString());
    }

    @Test
    public void myOpenClassesAndMaterialProducts() {
        // Adds two contracts for the same phone, on products p3 and p4, which the open-class and
        // materials tabs are expected to list.
        for (String[] bought : new String[][]{{"cc7", "p3"}, {"cc8", "p4"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("contractContentID", bought[0]);
            row.addProperty("phone", PHONE);
            row.addProperty("productId", bought[1]);
            server.store.insert("contracts", row);
        }
        MainActivity main = openStudy();
        StudyFragment study = fragment(main, StudyFragment.class);
        View list = main.findViewById(R.id.rvStudy);
        tap(study.segmentTabLayout.getTitleView(1));
        // The list view is reused across tabs. Waiting for both the count and the title text makes
        // sure the open-class rows have replaced the course rows.
        waitFor(() -> count(list) == 1 && text(child(row(list, 0), R.id.tvCurriculumTitle)).contains("公开课"));
        row(list, 0).performClick();
        Intent open = started();
        assertEquals(openClassDetailsActivity.class.getName(), open.getComponent().getClassName());
        // An open class opens its details screen by ProductId, not by contract id.
        assertEquals("p3", open.getStringExtra("ProductId"));

        tap(study.segmentTabLayout.getTitleView(2));
        waitFor(() -> count(list) == 1 && text(child(row(list, 0), R.id.tvCurriculumTitle)).contains("教材"));
        // A material product is opened from its layoutCurriculum area and carries its contract id.
        child(row(list, 0), R.id.layoutCurriculum).performClick();
        assertEquals("cc8", started().getStringExtra("ContractContentID"));
    }

    @Test
    public void electronicMaterialsAsPdfOrImage() {
        loggedIn(PHONE);
        ElectronicDataActivity data = launch(ElectronicDataActivity.class, new Intent()
                .putExtra("contractContentID", "cc1").putExtra("ProductCategoryItemId", "pc5"));
        View list = data.findViewById(R.id.rvData);
        // The first tab lists two items. The second tab's title is read from the tab strip's child
        // views.
        waitFor(() -> count(list) == 2);
        ViewGroup tabs = (ViewGroup) data.tabData.getChildAt(0);
        assertEquals("思维导图", text(tabs.getChildAt(1)));
        assertEquals("第一章 总论 讲义", text(child(row(list, 0), R.id.tvElectronicData)));
        // A handout opens as a PDF, with its URL passed as PdfUrl.
        child(row(list, 0), R.id.cardData).performClick();
        Intent pdf = started();
        assertEquals(LoadPdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://files.app.example/data/ch1.pdf", pdf.getStringExtra("PdfUrl"));

        // The mind-map tab holds one item, and it opens as an image screen instead of a PDF.
        tabs.getChildAt(1).performClick();
        waitFor(() -> count(list) == 1);
        child(row(list, 0), R.id.cardData).performClick();
        Intent image = started();
        assertEquals(LoadImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("全书思维导图", image.getStringExtra("PdfName"));
        android.widget.ImageView map = launch(LoadImageActivity.class, image).findViewById(R.id.ivPdf);
        // The image loads asynchronously, so the assertion waits until the ImageView has a
        // drawable.
        waitFor(() -> map.getDrawable() != null);
        assertNotNull(map.getDrawable());
    }

    @Test
    public void contractPdfAndMoreStudyHours() {
        loggedIn(PHONE);
        AgreementListActivity contracts = launch(AgreementListActivity.class);
        View list = contracts.findViewById(R.id.rvAgreementList);
        // The agreement list shows one contract, cc1, and opens its details with
        // ContractContentID.
        waitFor(() -> count(list) == 1);
        assertEquals("初级会计实务 精讲班", text(child(row(list, 0), R.id.tvCurriculumTitle)));
        row(list, 0).performClick();
        Intent open = started();
        assertEquals("cc1", open.getStringExtra("ContractContentID"));

        StudyAgreementActivity details = launch(StudyAgreementActivity.class, open);
        // remainderTime 36000 seconds is 36000 / 3600 = 10 hours, displayed as 10:00:00.
        waitFor(() -> text(details.findViewById(R.id.tvLearnTimes)).equals("10:00:00"));
        assertEquals("10:00:00", text(details.findViewById(R.id.tvLearnTimes)));
        assertEquals("正常", text(details.findViewById(R.id.tvIsFreed)));
        details.findViewById(R.id.llContract).performClick();
        // The PDF screen starts only after an asynchronous request. Peeking waits without taking
        // the intent, which started() then consumes.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pdf = started();
        assertEquals(LoadPdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://files.app.example/contracts/cc1.pdf", pdf.getStringExtra("PdfUrl"));
        LoadPdfActivity shownPdf = launch(LoadPdfActivity.class, pdf);
        // Clicking the background starts the download. The pager gets its adapter once the file is
        // in the cache directory as cc1.pdf.
        shownPdf.findViewById(R.id.ivLoadBg).performClick();
        waitFor(() -> ((androidx.viewpager.widget.ViewPager) shownPdf.findViewById(R.id.pdfViewPager)).getAdapter() != null);
        assertTrue(new File(shownPdf.getCacheDir(), "cc1.pdf").length() > 0);

        // a renewal is a purchase: unpaid, it adds no hours
        details.findViewById(R.id.tvAddTime).performClick();
        // The server logs the refusal. remainderTime stays at 36000, showing that no hours were
        // added.
        waitFor(() -> server.log().contains("renewal of cc1 refused: unpaid"));
        assertTrue(server.log().contains("renewal of cc1 refused: unpaid"));
        assertEquals(36000, contract("cc1").get("remainderTime").getAsInt());

        // Without agreementPdf on the contract, the contract link shows the not-yet-generated
        // toast.
        contract("cc1").remove("agreementPdf");
        details.findViewById(R.id.llContract).performClick();
        waitFor(() -> "合同尚未生成".equals(lastToast()));
        assertEquals("合同尚未生成", lastToast());
    }

    // ---- recorded videos

    /** The recorded-video catalogue of the course, as its home page's 录播视频 tile opens it. */
    private VideoListActivity videoCatalogue() {
        loggedIn(PHONE);
        VideoListActivity list = launch(VideoListActivity.class, new Intent().putExtra("contractContentID", "cc1")
                .putExtra("TypeName", "录播视频").putExtra("basicProductContentCategoryID", "vc1"));
        // The catalogue is ready when its two entries are listed.
        waitFor(() -> count(list.findViewById(R.id.rvVideoList)) == 2);
        return list;
    }

    @Test
    public void videoCatalogueOpensTheChosenCatalogue() {
        VideoListActivity list = videoCatalogue();
        View second = row(list.findViewById(R.id.rvVideoList), 1);
        assertEquals("强化提高", text(child(second, R.id.tvVideoName)));
        // Clicking the second entry's card passes its CatalogId and VideoMainId to the player
        // screen.
        child(second, R.id.CardVideo).performClick();
        Intent open = started();
        assertEquals(AliyunPlayTestActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("vcat2", open.getStringExtra("CatalogId"));
        assertEquals("vm2", open.getStringExtra("VideoMainId"));
    }

    @Test
    public void watchCatalogueVideosSavesProgress() {
        VideoListActivity list = videoCatalogue();
        child(row(list.findViewById(R.id.rvVideoList), 0), R.id.CardVideo).performClick();
        AliyunPlayTestActivity play = launch(AliyunPlayTestActivity.class, started());
        View videos = play.findViewById(R.id.rvVideo);
        // The player screen's list of three videos has loaded; the first one plays.
        waitFor(() -> count(videos) == 3);
        assertEquals("第一章 总论", text(child(row(videos, 0), R.id.title)));
        JzvdStd player = play.findViewById(R.id.jsFineVideo);
        playing(player);
        // The player was loaded with the first video's URL.
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("v1.mp4"));
        advance(65);
        waitFor(() -> server.store.table("videoWatch").size() == 1);
        JsonObject watched = server.store.table("videoWatch").get(0).getAsJsonObject();
        assertEquals("v1", watched.get("videoId").getAsString());
        assertEquals(60, watched.get("watchTime").getAsInt());     // 65 s of play: one report of 60 s
        // The delta of 3 accepts a playProcess from 57 to 63.
        assertEquals(60, watched.get("playProcess").getAsInt(), 3);   // where the video is, about a minute in
        // The reported 60 seconds is also added to the contract's watchTime.
        assertEquals(60, contract("cc1").get("watchTime").getAsInt());
        player.startButton.performClick();                          // paused: the clock runs, play time does not
        advance(61);
        // 61 more seconds while paused add nothing, so the total stays at 60.
        assertEquals(60, contract("cc1").get("watchTime").getAsInt());

        // Row 2 is the second lecture, v2; clicking it swaps the player's source.
        row(videos, 2).performClick();
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("v2.mp4"));

        // a note on the playing video: written in the input popup, then listed under the video
        play.findViewById(R.id.et_comment).performClick();
        idle();
        android.view.ViewGroup content = play.findViewById(android.R.id.content);
        // The input popup is added on top of the content view, so it is the last child.
        View popup = content.getChildAt(content.getChildCount() - 1);
        ((android.widget.TextView) popup.findViewById(R.id.et_comment)).setText("会计要素有六个");
        popup.findViewById(R.id.btn_finish).performClick();
        androidx.recyclerview.widget.RecyclerView notes = play.findViewById(R.id.rvVideoNote);
        waitFor(() -> notes.getAdapter() != null && notes.getAdapter().getItemCount() == 1);
        assertEquals(1, notes.getAdapter().getItemCount());
        JsonArray written = server.store.table("notes");
        // The newest note is tied to the video that was playing when it was written.
        assertEquals("v2", written.get(written.size() - 1).getAsJsonObject().get("videoID").getAsString());
    }

    @Test
    public void playListScreenPlaysTheChosenVideo() {
        loggedIn(PHONE);
        // Built with an ActivityController so the test can drive pause, stop and destroy itself at
        // the end.
        ActivityController<VideoPlayListActivity> screen = Robolectric.buildActivity(VideoPlayListActivity.class, new Intent().putExtra("contractContentID", "cc1")
                .putExtra("BasicProductContentItemID", "vc1").putExtra("CatalogId", "vcat1").putExtra("VideoMainId", "vm1")).setup();
        VideoPlayListActivity play = screen.get();
        VideoListFragment catalogue = fragment(play, VideoListFragment.class);
        View videos = catalogue.getView().findViewById(R.id.rvVideo);
        JzvdStd player = play.findViewById(R.id.jsFineVideo);
        // The screen plays the first video from its own list load. Waiting for a data source
        // avoids racing that load with the click below.
        waitFor(() -> count(videos) == 3 && player.jzDataSource != null);   // the screen's own list load plays the first video
        row(videos, 2).performClick();
        idle();
        // Row 2's click loads v2 together with its title.
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("v2.mp4"));
        assertEquals("第2讲 会计要素", player.jzDataSource.title);
        screen.pause().stop().destroy();
        // Once destroyed, the screen must leave onTheBus at zero for ThirdProvider.
        assertEquals(0, onTheBus(ThirdProvider.class));
    }

    @Test
    public void playListScreenSavesTheNoteWrittenInItsNotesTab() {
        loggedIn(PHONE);
        VideoPlayListActivity play = launch(VideoPlayListActivity.class, new Intent().putExtra("contractContentID", "cc1")
                .putExtra("BasicProductContentItemID", "vc1").putExtra("CatalogId", "vcat1").putExtra("VideoMainId", "vm1"));
        // The row count before writing, so the new note is found at exactly that index.
        int before = server.store.table("notes").size();
        // The note input opens from the notes tab's own field, through the same popup as on the
        // catalogue player.
        fragment(play, VideoNoteFragment.class).getView().findViewById(R.id.et_comment).performClick();
        idle();
        ViewGroup content = play.findViewById(android.R.id.content);
        View popup = content.getChildAt(content.getChildCount() - 1);
        ((TextView) popup.findViewById(R.id.et_comment)).setText("会计要素有六个");
        popup.findViewById(R.id.btn_finish).performClick();
        waitFor(() -> server.store.table("notes").size() == before + 1);
        assertEquals("会计要素有六个", server.store.table("notes").get(before).getAsJsonObject().get("notes").getAsString());
    }

    @Test
    public void aCatalogueWhoseOnlyVideoIsNotUploadedOpens() {
        loggedIn(PHONE);
        // v3 is the only video in catalogue vcat2; its vedioUrl field is removed.
        server.store.find("videoCatalog", "videoId", "v3").remove("vedioUrl");
        VideoPlayListActivity play = launch(VideoPlayListActivity.class, new Intent().putExtra("contractContentID", "cc1")
                .putExtra("BasicProductContentItemID", "vc1").putExtra("CatalogId", "vcat2").putExtra("VideoMainId", "vm2"));
        View player = play.findViewById(R.id.jsFineVideo);
        // The screen still opens and shows the player, but gives it no data source.
        waitFor(() -> player.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertNull(((JzvdStd) player).jzDataSource);
    }

    private VideoPlayActivity replay() {
        loggedIn(PHONE);
        // Opens the single-video player on the replay of live l4, with the extras the live list
        // passes.
        return launch(VideoPlayActivity.class, new Intent().putExtra("ContractContentID", "cc1")
                .putExtra("VideoId", "l4").putExtra("VideoUrl", "http://files.app.example/replay/l4.mp4")
                .putExtra("VideoName", "货币资金（录像回放）").putExtra("LiveMainId", "lm1").putExtra("LiveID", "l4")
                .putExtra("VideoType", "直播回放"));
    }

    @Test
    public void singleVideoReportsPlayTime() {
        VideoPlayActivity play = replay();
        playing(play.videoplayer);
        // 30 seconds of play pass before the back button is pressed.
        advance(30);
        play.findViewById(R.id.ivBack).performClick();
        // Going back sends the play time before the screen closes, so exactly one watch row
        // appears.
        waitFor(() -> server.store.table("videoWatch").size() == 1);
        JsonObject watched = server.store.table("videoWatch").get(0).getAsJsonObject();
        assertEquals("l4", watched.get("videoId").getAsString());
        assertTrue(watched.get("watchTime").getAsInt() >= 30);
        assertTrue(play.isFinishing());
    }

    @Test
    public void backBeforeTheVideoPlaysClosesWithNothingWatched() {
        Jzvd.WIFI_TIP_DIALOG_SHOWED = false;                 // an earlier test's play may have answered it
        VideoPlayActivity play = replay();
        // Declining the mobile-data warning leaves the video unplayed.
        shown(android.R.id.button2).performClick();         // the player's mobile-data warning, declined
        idle();
        play.findViewById(R.id.ivBack).performClick();
        idle();
        assertTrue(play.isFinishing());
        // Back with nothing played closes the screen and posts no watch time.
        assertEquals(0, server.store.table("videoWatch").size());
    }

    // ---- live classes

    /** The live catalogue of the course (home page tile 直播视频 → VideoListActivity → a catalogue). */
    private LiveStateListActivity liveCatalogue() {
        loggedIn(PHONE);
        // The live type is opened with ProductCategoryItemId, unlike the recorded type, which uses
        // basicProductContentCategoryID.
        VideoListActivity types = launch(VideoListActivity.class, new Intent().putExtra("contractContentID", "cc1")
                .putExtra("TypeName", "直播视频").putExtra("ProductCategoryItemId", "pc4"));
        View list = types.findViewById(R.id.rvVideoList);
        waitFor(() -> count(list) == 1);
        assertEquals("考前直播冲刺", text(child(row(list, 0), R.id.tvVideoName)));
        child(row(list, 0), R.id.CardVideo).performClick();
        LiveStateListActivity lives = launch(LiveStateListActivity.class, started());
        waitFor(() -> count(lives.findViewById(R.id.rvLive)) > 0);
        return lives;
    }

    @Test
    public void liveCatalogueWithSessions() {
        LiveStateListActivity lives = liveCatalogue();
        View list = lives.findViewById(R.id.rvLive);
        // Four rows at first. Row 1 offers a replay and row 2 offers entry to a live class.
        assertEquals(4, count(list));
        assertEquals("第一章 总论", text(child(row(list, 0), R.id.title)));
        assertEquals("观看回放", text(child(row(list, 1), R.id.tvLiveState)));
        assertEquals("进入直播", text(child(row(list, 2), R.id.tvLiveState)));
        // Clicking row 3 expands it: the list grows from 4 to 6, and rows 4 and 5 are its
        // sessions.
        row(list, 3).performClick();
        idle();
        assertEquals(6, count(list));
        assertEquals("未开始", text(child(row(list, 4), R.id.tvLiveState)));
        assertEquals("资产专题", text(child(row(list, 4), R.id.tvLiveName)));
    }

    @Test
    public void joinALiveClass() {
        LiveStateListActivity lives = liveCatalogue();
        // Entering the live class in row 2 starts LivePlayActivity with the live id and its socket
        // address.
        child(row(lives.findViewById(R.id.rvLive), 2), R.id.tvLiveState).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent room = started();
        assertEquals(LivePlayActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("l2", room.getStringExtra("Liveid"));
        assertEquals("ws://live.app.example/ws/l2", room.getStringExtra("ws"));
        // The live SDK's room info and the server's attendance row both show the entry was made.
        assertEquals("room-l2", DWLive.getInstance().getRoomInfo().getId());
        assertEquals(1, server.store.find("liveAttendance", "liveId", "l2").get("enterLeaveCount").getAsInt());

        // Moving l2's start 600 minutes into the past makes it over, so the same click shows the
        // ended toast.
        server.store.find("lives", "liveId", "l2").addProperty("startInMinutes", -600);
        child(row(lives.findViewById(R.id.rvLive), 2), R.id.tvLiveState).performClick();
        waitFor(() -> "直播已结束".equals(lastToast()));
        assertEquals("直播已结束", lastToast());
    }

    @Test
    public void watchAReplayFromTheSavedPosition() {
        LiveStateListActivity lives = liveCatalogue();
        View list = lives.findViewById(R.id.rvLive);
        // Row 1's replay logs the replay SDK into room-l1 and passes the saved position as Times.
        child(row(list, 1), R.id.tvLiveState).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent replay = started();
        assertEquals(ReplayPlayActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("rec-l1", replay.getStringExtra("recordId"));
        assertEquals(1260L, replay.getLongExtra("Times", 0));
        assertEquals("room-l1", DWLiveReplay.getInstance().getLoginInfo().getRoomId());

        // Row 3 expands, and row 5 inside it has its replay as a plain video file, which opens the
        // single-video player.
        row(list, 3).performClick();
        idle();
        child(row(list, 5), R.id.tvLiveState).performClick();
        Intent video = started();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://files.app.example/replay/l4.mp4", video.getStringExtra("VideoUrl"));
    }

    @Test
    public void aFinishedClassWithoutItsReplaySaysSo() {
        // Without playBackUrl, the finished session in row 5 shows and toasts 未上传回放 and starts
        // nothing.
        server.store.find("lives", "liveId", "l4").remove("playBackUrl");
        LiveStateListActivity lives = liveCatalogue();
        View list = lives.findViewById(R.id.rvLive);
        row(list, 3).performClick();
        idle();
        View label = child(row(list, 5), R.id.tvLiveState);
        assertEquals("未上传回放", text(label));
        label.performClick();
        assertEquals("未上传回放", lastToast());
        assertNull(started());
    }

    @Test
    public void liveHomework() throws Exception {
        LiveStateListActivity lives = liveCatalogue();
        View list = lives.findViewById(R.id.rvLive);
        // Row 2 has no homework. Row 1's homework opens the exam screen with ExamId hw1.
        assertEquals(View.GONE, child(row(list, 2), R.id.tvHomeWork).getVisibility());
        child(row(list, 1), R.id.tvHomeWork).performClick();
        Intent open = started();
        assertEquals(ErrorExamActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("hw1", open.getStringExtra("ExamId"));

        ErrorExamActivity exam = launch(ErrorExamActivity.class, open);
        // The exam pager is ready once its adapter has both questions.
        waitFor(() -> exam.vp.getAdapter() != null && exam.vp.getAdapter().getCount() == 2);
        idle();
        HomeworkExamFragment first = fragment(exam, HomeworkExamFragment.class);
        View option = child(row(first.getView().findViewById(R.id.rvQuestionAnswer), 1), R.id.tvSingle_OptionContent);
        // The option is marked pressed before the click, as a finger-down would leave it.
        option.setPressed(true);
        option.performClick();
        // The answer is sent to the server when the pager moves to the next question.
        exam.vp.setCurrentItem(1);
        waitFor(() -> server.store.table("homeworkRecords").size() == 1);
        JsonObject record = server.store.table("homeworkRecords").get(0).getAsJsonObject();
        assertEquals("hq1", record.get("questionID").getAsString());
        // Row 1 of the options is saved as option B.
        assertEquals("B", record.get("options").getAsString());

        // a note that cannot reach the server says so
        View page = first.getView();
        page.findViewById(R.id.tvNote).performClick();
        // The note button switches tvEditAnswer to 记笔记 before it opens the input.
        waitFor(() -> text(page.findViewById(R.id.tvEditAnswer)).equals("记笔记"));
        page.findViewById(R.id.tvEditAnswer).performClick();
        waitFor(() -> shown(R.id.et_comment) != null);
        ((TextView) shown(R.id.et_comment)).setText("选B");
        // Stopping the server makes the save fail, which the screen reports with a toast.
        server.stop();
        try {
            shown(R.id.btn_finish).performClick();
            waitFor(() -> "笔记保存失败".equals(lastToast()));
            assertEquals("笔记保存失败", lastToast());
        } finally {
            // Restarted in finally, so the server field holds a running server even when the
            // assertion fails.
            server = StandInServer.start();
        }
    }

    @Test
    public void todaysLivesAndAttendance() {
        verified();
        // A closed copy of cc1 on the same course, named cc0. Today's list must still show each
        // live only once.
        JsonObject earlier = contract("cc1").deepCopy();            // an earlier, closed contract on the same course
        earlier.addProperty("contractContentID", "cc0");
        earlier.addProperty("isClosed", true);
        server.store.insert("contracts", earlier);
        MainActivity main = openStudy();
        main.findViewById(R.id.ivLive).performClick();
        waitFor(() -> shown(R.id.rvDate) != null);
        View today = shown(R.id.rvDate);
        waitFor(() -> count(today) >= 2);
        // Two lives today, not four, although two contracts cover the same course.
        assertEquals(2, count(today));                               // each live once
        assertEquals("会计要素串讲", text(child(row(today, 0), R.id.tvLiveTitle)));
        assertEquals("未开始", text(child(row(today, 1), R.id.tvLiveState)));
        // Row 0 is live now, so its state label enters the room.
        child(row(today, 0), R.id.tvLiveState).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LivePlayActivity.class.getName(), started().getComponent().getClassName());

        LiveStateListActivity lives = liveCatalogue();
        // Row 1's record link opens the attendance popup. It fills asynchronously, so the test
        // waits for the 2次 count before reading the rest.
        child(row(lives.findViewById(R.id.rvLive), 1), R.id.tvLiveRecord).performClick();
        waitFor(() -> shown(R.id.tvSingleCount) != null && text(shown(R.id.tvSingleCount)).equals("2次"));
        assertEquals("01:30:00", text(shown(R.id.tvLiveTime)));
        assertEquals("3次", text(shown(R.id.tvCallBackCount)));
        assertEquals("00:10:00", text(shown(R.id.tvLiveTimeCount)));
    }

    @Test
    public void noLivesThisWeek() {
        verified();
        for (com.google.gson.JsonElement live : server.store.table("lives")) {
            // 20000 minutes is about 13.9 days (20000 / 1440), which puts every live outside
            // today's list.
            live.getAsJsonObject().addProperty("startInMinutes", 20000);
        }
        MainActivity main = openStudy();
        main.findViewById(R.id.ivLive).performClick();
        // The toast comes straight from the click, with no list shown.
        assertEquals("今日暂无直播", lastToast());
    }

    @Test
    public void rateALiveClass() {
        loggedIn(PHONE);
        LivePlayActivity room = launch(LivePlayActivity.class, new Intent().putExtra("isVideoMain", false)
                .putExtra("ContractContentID", "cc1").putExtra("LiveMainId", "lm1").putExtra("Liveid", "l2")
                .putExtra("SessionKey", SharedPreferencesUtils.getSessionKey()));
        // Searches the first child of the content view for the TextView reading 评价本节课, the rating
        // entry.
        ViewGroup layout = (ViewGroup) room.findViewById(android.R.id.content);
        layout = (ViewGroup) layout.getChildAt(0);
        View rate = null;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TextView && text(layout.getChildAt(i)).equals("评价本节课")) {
                rate = layout.getChildAt(i);
            }
        }
        rate.performClick();
        // The rating sheet is ready once its three questions are listed.
        waitFor(() -> shown(R.id.rv_evaluate2) != null && count(shown(R.id.rv_evaluate2)) == 3);
        shown(R.id.btn_commit).performClick();
        // Committing with no grades is refused with a toast.
        assertEquals("请先评价再提交！", lastToast());
        View questions = shown(R.id.rv_evaluate2);
        grade(child(row(questions, 0), R.id.class_evaluate2));
        grade(child(row(questions, 0), R.id.class_evaluate4));
        grade(child(row(questions, 0), R.id.class_evaluate2));    // unticking 2 lowers the grade to 2
        // Question 1 gets 5. Question 3 is left blank and is saved with grade 0; all three rows
        // are posted.
        grade(child(row(questions, 1), R.id.class_evaluate5));
        shown(R.id.btn_commit).performClick();
        waitFor(() -> server.store.table("appraisals").size() == 3);
        assertEquals(2, server.store.find("appraisals", "newId", "aq1").get("grade").getAsInt());
        assertEquals(5, server.store.find("appraisals", "newId", "aq2").get("grade").getAsInt());
        assertEquals(0, server.store.find("appraisals", "newId", "aq3").get("grade").getAsInt());
    }

    private static void grade(View box) {
        // Pressed before the click and released after it, as a touch would leave the box.
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
    }
}
