package net.velridex.learningtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import com.google.gson.JsonObject;

import net.velridex.learningtools.exam.ChapterExamActivity;
import net.velridex.learningtools.study.activity.ChapterTestStatisticsActivity;
import net.velridex.learningtools.study.activity.TestDetailsActivity;
import net.velridex.learningtools.study.activity.ChapterListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import razerdp.basepopup.BasePopupInitializer;
import razerdp.basepopup.BasePopupSDK;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The question-bank and exam jobs (H1-H10) against the stand-in server. */
public class ExamJobsTest extends JobTest {

    private static final String PHONE = "13800000001";

    /** ButterKnife's click guard is static: a tap whose re-enable post a finished test never ran would block this test's taps. */
    @Before
    public void clicksEnabled() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // BasePopup's initializer (a manifest provider, which Robolectric does not start) tracks this test's activities
        ReflectionHelpers.setStaticField(BasePopupSDK.class, "mApplicationContext", null);
        Robolectric.setupContentProvider(BasePopupInitializer.class);
    }

    // ---- helpers: a person's taps on the exam screens, and what the server holds

    /** The page of the view pager that shows now. */
    private static View page(FragmentActivity activity) {
        ViewPager vp = activity.findViewById(R.id.vp);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            View view = f.getView();
            if (view != null && view.findViewById(R.id.tvPosition) != null
                    && text(view.findViewById(R.id.tvPosition)).equals(String.valueOf(vp.getCurrentItem() + 1))) {
                return view;
            }
        }
        throw new AssertionError("no page shows");
    }

    /** Taps the options (0 = A) of the shown question, as a finger does: pressed, then clicked. */
    private static void choose(FragmentActivity activity, int... options) {
        for (int option : options) {
            RecyclerView rv = page(activity).findViewById(R.id.rvQuestionAnswer);
            View row = rv.getChildAt(option);
            View box = row.findViewById(R.id.Card_Single_choice).getVisibility() == View.VISIBLE
                    ? row.findViewById(R.id.tvSingle_OptionContent) : row.findViewById(R.id.tvMore_OptionContent);
            box.setPressed(true);
            box.performClick();
            box.setPressed(false);
            idle();
        }
    }

    /** An exam screen as a device shows it: Robolectric marks its window hidden, so its clocks would not tick. */
    private <T extends Activity> T onScreen(Class<T> type, Intent intent) {
        T activity = launch(type, intent);
        for (int id : new int[]{R.id.tvTimer, R.id.tvTimess}) {
            View clock = activity.findViewById(id);
            if (clock != null) {
                clock.dispatchWindowVisibilityChanged(View.VISIBLE);
            }
        }
        return activity;
    }

    /** Some seconds pass while a person reads and answers. */
    private static void think(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<JsonObject> rows(String table, String key, String value) {
        return server.store.where(table, key, value);
    }

    private static JsonObject record(String questionId) {
        JsonObject found = null;
        for (JsonObject row : rows("answerRecords", "questionId", questionId)) {
            found = row;
        }
        return found;
    }

    private static Intent chapterPractice(String item) {
        return new Intent().putExtra("contractContentID", "cc1").putExtra("catalogItemsID", item);
    }

    // ---- H1 practise by chapter

    @Test
    public void chapterTreeOpensPracticeWhereTheRecordsEndAndRecordsAnswersAndMarks() {
        loggedIn(PHONE);
        ChapterListActivity list = launch(ChapterListActivity.class, new Intent().putExtra("contractContentID", "cc1"));
        waitFor(() -> text(list.tvChapterCount).equals("5"));
        RecyclerView tree = list.rvChapter;
        assertEquals("第一节 会计概念", text(tree.getChildAt(1).findViewById(R.id.title)));
        assertEquals("2/", text(tree.getChildAt(1).findViewById(R.id.tvCurrNun)));
        tree.getChildAt(1).performClick();
        Intent next = nextStarted(list);
        assertEquals(ChapterExamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ch1-1", next.getStringExtra("catalogItemsID"));

        ChapterExamActivity exam = launch(ChapterExamActivity.class, next);
        waitFor(() -> exam.viewPager.getAdapter() != null);
        assertEquals(2, exam.viewPager.getCurrentItem());     // q1 and q2 answered before: q5 is next
        think(3);
        choose(exam, 0, 1);                                   // A and B of A,B,C
        exam.ivExamCollection.performClick();
        waitFor(() -> exam.ivExamCollectioned.getVisibility() == View.VISIBLE);
        assertEquals(1, rows("marks", "questionId", "q5").size());
        exam.findViewById(R.id.layoutExamBack).performClick();
        waitFor(() -> record("q5") != null);
        assertEquals("A,B", record("q5").get("userAnswer").getAsString());
        assertFalse(record("q5").get("isRight").getAsBoolean());   // a multiple choice needs every right option
        assertEquals("ch1-1", record("q5").get("catalogItemsID").getAsString());
    }

    @Test
    public void answerCardClearsTheChapterAndClosesPractice() {
        loggedIn(PHONE);
        ChapterExamActivity exam = launch(ChapterExamActivity.class, chapterPractice("ch1-1"));
        waitFor(() -> exam.viewPager.getAdapter() != null);
        exam.layoutExamCard.performClick();
        waitFor(() -> shown(R.id.cardClear) != null);
        shown(R.id.cardClear).performClick();
        waitFor(exam::isFinishing);
        assertTrue(exam.isFinishing());
        assertNull(record("q1"));
        assertEquals("A,C", record("q3").get("userAnswer").getAsString());   // the other section keeps its records
    }

    // ---- H2 clear chapter practice records

    @Test
    public void clearingChapterRecordsStartsPracticeFromTheFirstQuestion() {
        loggedIn(PHONE);
        ChapterListActivity list = launch(ChapterListActivity.class, new Intent().putExtra("contractContentID", "cc1"));
        list.tvClearChapter.performClick();
        waitFor(() -> shown(R.id.tvBegin) != null);
        shown(R.id.tvBegin).performClick();
        waitFor(() -> record("q3") == null);
        assertNull(record("q1"));
        assertNotNull(record("q4"));                  // a paper's answer is no chapter practice
        ChapterExamActivity exam = launch(ChapterExamActivity.class, chapterPractice("ch1-1"));
        waitFor(() -> exam.viewPager.getAdapter() != null);
        assertEquals(0, exam.viewPager.getCurrentItem());
    }

    // ---- H3 chapter test, H4 its statistics

    @Test
    public void chapterTestIsTakenHandedInAndReportedThenCounted() {
        loggedIn(PHONE);
        TestDetailsActivity details = launch(TestDetailsActivity.class, new Intent().putExtra("contractContentID", "cc1")
                .putExtra("BasicProductContentCategoryItemID", "qc4"));
        waitFor(() -> text(details.rb_1).equals("3"));
        assertEquals("重新开始", text(details.tvContent));
        details.rb_1.performClick();
        details.tvGoTest.performClick();
        Intent next = nextStarted(details);
        assertEquals("nt1", next.getStringExtra("NewExamId"));
        ChapterTestExamActivity exam = onScreen(ChapterTestExamActivity.class, next);
        waitFor(() -> exam.vp.getAdapter() != null);
        think(3);
        choose(exam, 1);               // q1: B, right
        exam.vp.setCurrentItem(1);
        think(3);
        choose(exam, 1);               // q2: B, wrong
        exam.vp.setCurrentItem(2);
        think(3);
        choose(exam, 0, 1, 2);         // q5: A,B,C, right
        exam.findViewById(R.id.layoutTestExamAnalysis).performClick();
        waitFor(() -> shown(R.id.tvBegin) != null);
        shown(R.id.tvBegin).performClick();
        Intent report = nextStarted(exam);
        assertEquals(ChapterTestReportActivity.class.getName(), report.getComponent().getClassName());
        waitFor(() -> rows("processes", "isSubmit", "2").size() == 2);
        assertTrue(record("q2").get("isRight").getAsBoolean() == false);

        ChapterTestReportActivity shownReport = launch(ChapterTestReportActivity.class, report);
        assertEquals("3", text(shownReport.findViewById(R.id.tvQuestionCount)));
        assertEquals("2", text(shownReport.findViewById(R.id.tvQuestionRightCount)));
        assertEquals("1", text(shownReport.findViewById(R.id.tvQuestionWrongCount)));
        assertEquals("3", text(shownReport.findViewById(R.id.tvScore)));
        shownReport.findViewById(R.id.layoutAllAnalysis).performClick();     // the test switches to its analysis
        idle();
        assertEquals(View.VISIBLE, exam.findViewById(R.id.layoutChapter).getVisibility());

        ChapterTestStatisticsActivity statistics = launch(ChapterTestStatisticsActivity.class, new Intent().putExtra("ContractContentID", "cc1"));
        waitFor(() -> !text(statistics.findViewById(R.id.tvQuestionCount)).isEmpty() && text(statistics.findViewById(R.id.tvQuestionCount)).equals("3"));
        assertEquals("2", text(statistics.findViewById(R.id.tvQuestionRightCount)));
        assertEquals("1", text(statistics.findViewById(R.id.tvQuestionWrongCount)));
    }
}
