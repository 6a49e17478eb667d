/*
 * Robolectric tests that drive the exam and question-bank screens by taps and check both what the
 * screens show and the rows the local server stores. Each test logs in the same phone, launches a
 * screen with the extras it reads, waits on conditions through the inherited waitFor, then reads
 * server tables such as answerRecords, processes, marks, questions and notes to confirm what was
 * sent. The helpers here tap options on the pager's shown page, make exam clocks tick, advance
 * looper time and insert unfinished sittings. The tests build on data the server already holds,
 * such as course cc1 with its chapters, papers and questions.
 */
package net.velridex.learningtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import net.velridex.learningtools.exam.ChapterActivity;
import net.velridex.learningtools.exam.ChapterExamActivity;
import net.velridex.learningtools.exam.DryExamActivity;
import net.velridex.learningtools.exam.DryRunListActivity;
import net.velridex.learningtools.exam.ExaminationAnalysisActivity;
import net.velridex.learningtools.exam.ExaminationAnalysisActivity2;
import net.velridex.learningtools.exam.TestExamActivity;
import net.velridex.learningtools.exam.TestPaperReportActivity;
import net.velridex.learningtools.exam.adapter.ExamNoteAdapter;
import net.velridex.learningtools.exam.adapter.MineAnswerAdapter;
import net.velridex.learningtools.exam.view.DryRunRankActivity;
import net.velridex.learningtools.exam.view.ExamTopicListActivity;
import net.velridex.learningtools.study.activity.ChapterListActivity;
import net.velridex.learningtools.study.activity.ChapterTestStatisticsActivity;
import net.velridex.learningtools.study.activity.CourseDetailsActivity;
import net.velridex.learningtools.study.activity.TestDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;


import java.time.Duration;
import java.util.List;

/** The question-bank and exam jobs against the stand-in server. */
public class ExamJobsTest extends JobTest {

    /**
     * Every test logs in with this phone and every inserted sitting belongs to it, so counts by
     * phone are this user's rows.
     */
    private static final String PHONE = "13800000001";

    // ---- helpers: a person's taps on the exam screens, and what the server holds

    /** The page of the view pager that shows now. */
    private static View page(FragmentActivity activity) {
        // Finds the shown page by matching each fragment's position label against the pager's
        // current item plus one, since neighbouring pages also have views; for item 2 it looks for
        // the label "3". Throws when no page matches, for example before the pages are built.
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
            // Page and row are looked up anew for each option, so a list rebound after the
            // previous tap is picked up; the option index is taken as the row's child index.
            RecyclerView rv = page(activity).findViewById(R.id.rvQuestionAnswer);
            View row = rv.getChildAt(option);
            // Single- and multiple-choice rows carry separate content views; the visible
            // single-choice card decides which one gets the click.
            View box = row.findViewById(R.id.Card_Single_choice).getVisibility() == View.VISIBLE
                    ? row.findViewById(R.id.tvSingle_OptionContent) : row.findViewById(R.id.tvMore_OptionContent);
            box.setPressed(true);
            box.performClick();
            box.setPressed(false);
            // Lets the tap's handling finish before the next option is tapped.
            idle();
        }
    }

    /** An exam screen as a device shows it: Robolectric marks its window hidden, so its clocks would not tick. */
    private <T extends Activity> T onScreen(Class<T> type, Intent intent) {
        T activity = launch(type, intent);
        // Either clock id may be absent on a given exam screen, so each is null-checked.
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
        // Advances only the main looper clock, with no wall-time wait: timers run through the
        // seconds at once, but server replies on other threads are not waited for, which is why
        // waitFor follows where a reply matters.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<JsonObject> rows(String table, String key, String value) {
        // Rows of a server table whose field key equals value.
        return server.store.where(table, key, value);
    }

    private static JsonObject record(String questionId) {
        // Keeps the last row returned, so when a question has several answers the last one wins;
        // null when there is none.
        JsonObject found = null;
        for (JsonObject row : rows("answerRecords", "questionId", questionId)) {
            found = row;
        }
        return found;
    }

    /** Whether the answer to the question is held in a sitting (seeded practice records have none). */
    private static boolean saved(String questionId) {
        // Only answers stored within a sitting carry a processID, which tells answers sent by an
        // exam screen from the practice records already held.
        return record(questionId) != null && record(questionId).has("processID");
    }

    private static Intent chapterPractice(String item) {
        // Practice intent for course cc1 and the given chapter item.
        return new Intent().putExtra("contractContentID", "cc1").putExtra("catalogItemsID", item);
    }

    // ---- practise by chapter

    @Test
    public void chapterTreeOpensPracticeWhereTheRecordsEndAndRecordsAnswersAndMarks() {
        loggedIn(PHONE);
        ChapterListActivity list = launch(ChapterListActivity.class, new Intent().putExtra("contractContentID", "cc1"));
        // The chapter count reads 5 once the tree has loaded.
        waitFor(() -> text(list.tvChapterCount).equals("5"));
        RecyclerView tree = list.rvChapter;
        assertEquals("第一节 会计概念", text(tree.getChildAt(1).findViewById(R.id.title)));
        // Row 1 is the first section; "2/" reflects the two questions already answered in it.
        assertEquals("2/", text(tree.getChildAt(1).findViewById(R.id.tvCurrNun)));
        // The click is checked through the started intent, which must name the practice screen and
        // the section's item id.
        tree.getChildAt(1).performClick();
        Intent next = nextStarted(list);
        assertEquals(ChapterExamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ch1-1", next.getStringExtra("catalogItemsID"));

        ChapterExamActivity exam = launch(ChapterExamActivity.class, next);
        waitFor(() -> exam.viewPager.getAdapter() != null);
        assertEquals(2, exam.viewPager.getCurrentItem());     // q1 and q2 answered before: q5 is next
        // Three seconds pass on the question before it is answered, as a person reads.
        think(3);
        choose(exam, 0, 1);                                   // A and B of A,B,C
        // Marking must store one marks row for q5 and swap the icon for its marked form.
        exam.ivExamCollection.performClick();
        waitFor(() -> exam.ivExamCollectioned.getVisibility() == View.VISIBLE);
        assertEquals(1, rows("marks", "questionId", "q5").size());
        // The answer record is checked after the back tap; waitFor covers the reply arriving
        // later.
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
        // The answer card opens a popup, so its clear button is waited for before the tap.
        waitFor(() -> shown(R.id.cardClear) != null);
        shown(R.id.cardClear).performClick();
        // Clearing closes practice, so the test waits for the screen to finish.
        waitFor(exam::isFinishing);
        assertTrue(exam.isFinishing());
        // q1 belongs to the cleared section, so its record is gone.
        assertNull(record("q1"));
        assertEquals("A,C", record("q3").get("userAnswer").getAsString());   // the other section keeps its records
    }

    @Test
    public void theOtherChapterPracticeScreenLetsItsLoadingViewGoWhenRefused() {
        loggedIn(PHONE);
        // With all sessions dropped, the server refuses the screen's request.
        server.sessions().clear();
        launch(ChapterActivity.class, chapterPractice("ch1-1"));
        // Right after launch the latest dialog is the loading view; the test needs it dismissed
        // once the refusal arrives.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
    }

    // ---- clear chapter practice records

    @Test
    public void clearingChapterRecordsStartsPracticeFromTheFirstQuestion() {
        loggedIn(PHONE);
        ChapterListActivity list = launch(ChapterListActivity.class, new Intent().putExtra("contractContentID", "cc1"));
        // The clear button asks for confirmation; the popup's begin button confirms.
        list.tvClearChapter.performClick();
        waitFor(() -> shown(R.id.tvBegin) != null);
        shown(R.id.tvBegin).performClick();
        // Waits on q3, which lies outside ch1-1, so the clear covers every chapter's practice
        // records, not one section.
        waitFor(() -> record("q3") == null);
        assertNull(record("q1"));
        assertNotNull(record("q4"));                  // a paper's answer is no chapter practice
        ChapterExamActivity exam = launch(ChapterExamActivity.class, chapterPractice("ch1-1"));
        waitFor(() -> exam.viewPager.getAdapter() != null);
        // With no records left, practice opens on the first question instead of after the answered
        // ones.
        assertEquals(0, exam.viewPager.getCurrentItem());
    }

    // ---- chapter test and its statistics

    @Test
    public void chapterTestIsTakenHandedInAndReportedThenCounted() {
        loggedIn(PHONE);
        TestDetailsActivity details = launch(TestDetailsActivity.class, new Intent().putExtra("contractContentID", "cc1")
                .putExtra("BasicProductContentCategoryItemID", "qc4"));
        // The details screen is loaded once the first option reads 3; the test then taken has
        // three questions.
        waitFor(() -> text(details.rb_1).equals("3"));
        assertEquals("重新开始", text(details.tvContent));
        details.rb_1.performClick();
        details.tvGoTest.performClick();
        Intent next = nextStarted(details);
        // Starting passes the test's id to the exam screen as NewExamId.
        assertEquals("nt1", next.getStringExtra("NewExamId"));
        // onScreen lets the timed test's clock tick.
        ChapterTestExamActivity exam = onScreen(ChapterTestExamActivity.class, next);
        waitFor(() -> exam.vp.getAdapter() != null);
        think(3);
        assertTrue(page(exam).findViewById(R.id.tvQuestionContent).isShown());
        // While the test is taken the question shows and its right answer stays hidden.
        assertFalse(page(exam).findViewById(R.id.tvRightAnswer).isShown());   // no answer while answering
        choose(exam, 1);               // q1: B, right
        exam.vp.setCurrentItem(1);
        think(3);
        choose(exam, 1);               // q2: B, wrong
        exam.vp.setCurrentItem(2);
        think(3);
        choose(exam, 0, 1, 2);         // q5: A,B,C, right
        exam.vp.setCurrentItem(1);     // the screen sends the answer on screen and the hand-in as two calls: save q5 first
        // Hand-in waits until all three answers are stored under the sitting.
        waitFor(() -> saved("q1") && saved("q2") && saved("q5"));
        // Hand-in asks for confirmation in a popup; its begin button hands the test in.
        exam.findViewById(R.id.layoutTestExamAnalysis).performClick();
        waitFor(() -> shown(R.id.tvBegin) != null);
        shown(R.id.tvBegin).performClick();
        Intent report = nextStarted(exam);
        assertEquals(ChapterTestReportActivity.class.getName(), report.getComponent().getClassName());
        // isSubmit 2 is the handed-in state these tests check; waits until two process rows carry
        // it.
        waitFor(() -> rows("processes", "isSubmit", "2").size() == 2);
        assertFalse(record("q2").get("isRight").getAsBoolean());

        ChapterTestReportActivity shownReport = launch(ChapterTestReportActivity.class, report);
        assertEquals("3", text(shownReport.findViewById(R.id.tvQuestionCount)));
        assertEquals("2", text(shownReport.findViewById(R.id.tvQuestionRightCount)));
        assertEquals("1", text(shownReport.findViewById(R.id.tvQuestionWrongCount)));
        assertEquals("3", text(shownReport.findViewById(R.id.tvScore)));
        shownReport.findViewById(R.id.layoutAllAnalysis).performClick();     // the test switches to its analysis
        idle();
        // Back on the exam screen, which is still open, the chapter analysis layout now shows.
        assertEquals(View.VISIBLE, exam.findViewById(R.id.layoutChapter).getVisibility());

        ChapterTestStatisticsActivity statistics = launch(ChapterTestStatisticsActivity.class, new Intent().putExtra("ContractContentID", "cc1"));
        // The statistics for cc1 count the handed-in test, so they match the report: 3 questions,
        // 2 right, 1 wrong.
        waitFor(() -> !text(statistics.findViewById(R.id.tvQuestionCount)).isEmpty() && text(statistics.findViewById(R.id.tvQuestionCount)).equals("3"));
        assertEquals("2", text(statistics.findViewById(R.id.tvQuestionRightCount)));
        assertEquals("1", text(statistics.findViewById(R.id.tvQuestionWrongCount)));
    }

    @Test
    public void chapterTestContinuesWhereItStoppedOrStartsOver() {
        loggedIn(PHONE);
        Intent details = new Intent().putExtra("contractContentID", "cc1").putExtra("BasicProductContentCategoryItemID", "qc4");
        TestDetailsActivity first = launch(TestDetailsActivity.class, details);
        waitFor(() -> text(first.rb_1).equals("3"));
        // No option is chosen on the details screen here, unlike the previous test.
        first.tvGoTest.performClick();
        ChapterTestExamActivity exam = onScreen(ChapterTestExamActivity.class, nextStarted(first));
        waitFor(() -> exam.vp.getAdapter() != null);
        think(3);
        choose(exam, 0);                                  // q1: A
        exam.vp.setCurrentItem(1);
        // Moving to the next page stores the q1 answer in the sitting before the test is left.
        waitFor(() -> saved("q1"));
        // Back asks for confirmation; the begin button leaves with the test unfinished.
        exam.findViewById(R.id.layoutExamBack).performClick();
        waitFor(() -> shown(R.id.tvBegin) != null);
        shown(R.id.tvBegin).performClick();               // leave the test unfinished

        TestDetailsActivity second = launch(TestDetailsActivity.class, details);
        // With the unfinished sitting stored, the details screen offers to continue it.
        waitFor(() -> text(second.tvContent).equals("继续做题"));
        second.tvContent.performClick();
        waitFor(() -> shown(R.id.tvContinue) != null);
        shown(R.id.tvContinue).performClick();
        // The resume intent is kept so it can be launched again after the test is started over.
        Intent resume = nextStarted(second);
        ChapterTestExamActivity resumed = launch(ChapterTestExamActivity.class, resume);
        waitFor(() -> resumed.vp.getAdapter() != null);
        assertEquals(1, resumed.vp.getCurrentItem());     // after the one answered

        TestDetailsActivity third = launch(TestDetailsActivity.class, details);
        waitFor(() -> text(third.tvContent).equals("继续做题"));
        third.tvContent.performClick();
        waitFor(() -> shown(R.id.tvBegin) != null);
        shown(R.id.tvBegin).performClick();               // start over
        Intent[] fresh = new Intent[1];
        // The next screen is started only after the server replies, so the started intent is
        // polled into a one-element array the lambda can assign.
        waitFor(() -> (fresh[0] = nextStarted(third)) != null);
        assertEquals("章节测试", fresh[0].getStringExtra("ExamType"));
        assertFalse(record("q1").has("processID"));      // the unfinished test went with its answers
        launch(ChapterTestExamActivity.class, resume);    // the old test can no longer be continued
        // The old sitting id now makes the server answer with a missing-record message, shown as a
        // toast.
        waitFor(() -> "考试记录不存在".equals(lastToast()));
        assertEquals("考试记录不存在", lastToast());
    }

    // ---- error paths the screens check

    @Test
    public void markingWithAnExpiredSessionShowsTheServersMessage() {
        loggedIn(PHONE);
        ChapterExamActivity exam = launch(ChapterExamActivity.class, chapterPractice("ch1-2"));
        waitFor(() -> exam.viewPager.getAdapter() != null);
        // Sessions are dropped after practice has loaded, so only the mark request meets the
        // expired session.
        server.sessions().clear();
        exam.ivExamCollection.performClick();
        waitFor(() -> "请先登录".equals(lastToast()));
        assertEquals("请先登录", lastToast());
        // A refused mark leaves the unmarked icon showing.
        assertEquals(View.VISIBLE, exam.ivExamCollection.getVisibility());
    }

    @Test
    public void mockExamsOfACourseNotBoughtAreRefused() {
        loggedIn(PHONE);
        // cc9 is a course this user has not bought; the list shows the server's refusal as a
        // toast.
        launch(DryRunListActivity.class, new Intent().putExtra("contractContentID", "cc9").putExtra("BasicProductContentCategoryItemID", "qc3"));
        waitFor(() -> lastToast() != null);
        assertEquals("您没有购买该课程", lastToast());
    }

    @Test
    public void paperWithoutTimeLeftCloses() {
        loggedIn(PHONE);
        // A sitting with surplusTime 0 makes the timed paper close as soon as it opens, with a
        // toast about no exam time.
        beginSitting("pr8", "e2", 0);
        TestExamActivity exam = launch(TestExamActivity.class, new Intent().putExtra("ExamId", "e2").putExtra("BasicProductContentItemID", "bi1").putExtra("isClearProcess", true)
                .putExtra("processID", "pr8").putExtra("ExamType", "考卷类型").putExtra("ContractContentID", "cc1"));
        waitFor(exam::isFinishing);
        assertEquals("未设置考试时间！", lastToast());
    }

    // ---- papers, a timed paper, its review, the calculators

    /** The past papers, as the course home's 历年真题 tile opens them. */
    private Intent papers() {
        // Opens the course home and taps the second tile of its first row; the started intent is
        // read from the application's shadow rather than from the activity.
        CourseDetailsActivity home = launch(CourseDetailsActivity.class, new Intent()
                .putExtra("CourseName", "初级会计实务 精讲班").putExtra("ContractContentID", "cc1"));
        RecyclerView grid = home.findViewById(R.id.rvCourse);
        waitFor(() -> grid.getChildCount() > 0);
        RecyclerView tiles = grid.getChildAt(0).findViewById(R.id.rvCourseItem);
        tiles.getChildAt(1).findViewById(R.id.layoutStudyDetails).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static TextView paperState(ExamTopicListActivity list, int row) {
        // A paper row's state label, which both shows and opens the row's start, continue or
        // review action.
        return list.rvTrueTopic.getChildAt(row).findViewById(R.id.tvTrueState);
    }

    /** A sitting of the paper begun earlier and not handed in, with the given seconds left. */
    private static void beginSitting(String processId, String examId, int surplusTime) {
        // Written straight into the processes table with isSubmit 0, not handed in; surplusTime is
        // in seconds, so 60 leaves one minute.
        JsonObject sitting = new JsonObject();
        sitting.addProperty("processID", processId);
        sitting.addProperty("phone", PHONE);
        sitting.addProperty("contractContentID", "cc1");
        sitting.addProperty("mode", "paper");
        sitting.addProperty("examId", examId);
        sitting.addProperty("isSubmit", 0);
        sitting.addProperty("surplusTime", surplusTime);
        server.store.insert("processes", sitting);
    }

    private static JsonObject process(String examId) {
        // Last processes row returned for the exam, or null when the exam has none.
        JsonObject found = null;
        for (JsonObject row : rows("processes", "examId", examId)) {
            found = row;
        }
        return found;
    }

    @Test
    public void paperIsSatHandedInScoredReviewedAndCleared() {
        loggedIn(PHONE);
        ExamTopicListActivity list = launch(ExamTopicListActivity.class, papers());
        // Both papers are listed and the count label reads "2套" before anything is tapped.
        waitFor(() -> text(list.tvExamCount).equals("2套") && list.rvTrueTopic.getChildCount() == 2);
        // No paper is finished yet.
        assertEquals("0", text(list.tvCurrentNum));
        assertEquals("开始做题", text(paperState(list, 0)));
        paperState(list, 0).performClick();
        Intent next = nextStarted(list);
        assertEquals("e1", next.getStringExtra("ExamId"));

        TestExamActivity exam = onScreen(TestExamActivity.class, next);
        waitFor(() -> exam.vp.getAdapter() != null);
        think(3);
        choose(exam, 0);                  // q4: A, right (1.5)
        exam.vp.setCurrentItem(1);
        think(3);
        choose(exam, 0, 2);               // p1q2: A,C of A,B, wrong
        exam.vp.setCurrentItem(2);
        think(3);
        choose(exam, 0);                  // p1q3: A, right (1.0)
        // p1q3, the answer still on screen, is not waited for; the score of 2.5 below shows it
        // still counts.
        waitFor(() -> saved("q4") && saved("p1q2"));
        exam.findViewById(R.id.layoutTestExamAnalysis).performClick();
        waitFor(() -> shown(R.id.tvBegin) != null);
        shown(R.id.tvBegin).performClick();
        waitFor(() -> process("e1") != null && process("e1").get("isSubmit").getAsInt() == 2);
        // 1.5 for q4 plus 1.0 for p1q3 makes 2.5; the wrong p1q2 adds nothing.
        assertEquals(2.5, process("e1").get("score").getAsDouble(), 0.001);
        assertEquals("A,C", record("p1q2").get("userAnswer").getAsString());
        Intent report = nextStarted(exam);
        assertEquals(TestPaperReportActivity.class.getName(), report.getComponent().getClassName());
        TestPaperReportActivity shownReport = launch(TestPaperReportActivity.class, report);
        assertEquals("2.5", text(shownReport.findViewById(R.id.tvScore)));
        assertEquals("1", text(shownReport.findViewById(R.id.tvQuestionWrongCount)));

        ExamTopicListActivity again = launch(ExamTopicListActivity.class, papers());
        // Listed again, one paper now counts as done.
        waitFor(() -> text(again.tvCurrentNum).equals("1") && again.rvTrueTopic.getChildCount() == 2);
        paperState(again, 0).performClick();                 // finished: review or sit again
        waitFor(() -> shown(R.id.tvContinue) != null);
        // Continue in this popup opens the review, not a new sitting.
        shown(R.id.tvContinue).performClick();
        Intent review = nextStarted(again);
        assertEquals(ExaminationAnalysisActivity.class.getName(), review.getComponent().getClassName());
        ExaminationAnalysisActivity analysis = launch(ExaminationAnalysisActivity.class, review);
        waitFor(() -> analysis.vp.getAdapter() != null);
        idle();
        assertEquals("我的答案：A", text(page(analysis).findViewById(R.id.tvUserAnswer)));
        assertEquals("正确答案：A", text(page(analysis).findViewById(R.id.tvRightAnswer)));
        assertEquals(View.VISIBLE, analysis.ivExamCollectioned.getVisibility());    // q4 was marked
        analysis.ivExamCollectioned.performClick();
        waitFor(() -> analysis.ivExamCollection.getVisibility() == View.VISIBLE);
        // Unmarking in the review deletes q4's marks row.
        assertTrue(rows("marks", "questionId", "q4").isEmpty());

        // The list's clear, confirmed with OK, resets the papers: none counts as done and the
        // first row offers a fresh start again.
        again.tvTrueClear.performClick();
        waitFor(() -> shown(R.id.tvOk) != null);
        shown(R.id.tvOk).performClick();
        waitFor(() -> text(again.tvCurrentNum).equals("0"));
        assertEquals("开始做题", text(paperState(again, 0)));
    }

    /** Continues the begun sitting of the list's row. */
    private TestExamActivity resume(ExamTopicListActivity list, int row) {
        // Fails early unless the row offers to continue a begun sitting.
        assertEquals("继续做题", text(paperState(list, row)));
        paperState(list, row).performClick();
        waitFor(() -> shown(R.id.tvContinue) != null);
        shown(R.id.tvContinue).performClick();
        // onScreen, so the resumed paper's clock ticks.
        TestExamActivity exam = onScreen(TestExamActivity.class, nextStarted(list));
        waitFor(() -> exam.vp.getAdapter() != null);
        return exam;
    }

    @Test
    public void timeRunningOutHandsThePaperIn() {
        loggedIn(PHONE);
        String[][] begun = {{"pr9", "e2"}, {"pr10", "e1"}};    // sittings begun earlier, one minute left
        for (String[] ids : begun) {
            beginSitting(ids[0], ids[1], 60);
        }
        ExamTopicListActivity list = launch(ExamTopicListActivity.class, papers());
        waitFor(() -> list.rvTrueTopic.getChildCount() == 2);
        // Row 0 is e1, row 1 is e2.
        resume(list, 0);                                   // e1: the page on screen is left unanswered
        // 61 seconds outlast the 60 left, so the clock runs out and hands e1 in.
        think(61);
        waitFor(() -> process("e1").get("isSubmit").getAsInt() == 2);
        assertEquals(2, process("e1").get("isSubmit").getAsInt());

        TestExamActivity exam = resume(list, 1);
        choose(exam, 1);                                   // p2q1: B, right
        think(61);
        // Running out on e2 also shows a dialog saying the paper was handed in automatically.
        assertEquals("时间已到，考卷已自动交卷！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        waitFor(() -> process("e2").get("isSubmit").getAsInt() == 2);
        // The score is read after the automatic hand-in of e2, whose on-screen answer p2q1 was
        // chosen right.
        assertEquals(2.0, process("e2").get("score").getAsDouble(), 0.001);
    }

    @Test
    public void resumedPaperShowsTheMarkOfTheQuestionItOpensOn() {
        loggedIn(PHONE);
        beginSitting("pr10", "e1", 600);
        // A q4 answer stored under pr10 makes the resumed paper open on the question after it,
        // p1q2.
        JsonObject answer = new JsonObject();
        answer.addProperty("processID", "pr10");
        answer.addProperty("questionId", "q4");
        answer.addProperty("userAnswer", "A");
        server.store.insert("answerRecords", answer);
        ExamTopicListActivity list = launch(ExamTopicListActivity.class, papers());
        waitFor(() -> list.rvTrueTopic.getChildCount() == 2);
        TestExamActivity exam = resume(list, 0);           // opens on p1q2, after q4, which is answered and marked
        assertEquals(1, exam.vp.getCurrentItem());
        // The unmarked icon shows because the mark follows p1q2, which is unmarked, not the marked
        // q4.
        assertEquals(View.VISIBLE, exam.ivExamCollection.getVisibility());
    }

    @Test
    public void calculatorsComputeFromTheKeysPressed() {
        loggedIn(PHONE);
        // Paper intent without a processID; the test only uses the screen's calculator.
        Intent intent = new Intent().putExtra("ExamId", "e1").putExtra("BasicProductContentItemID", "bi1")
                .putExtra("BasicProductContentCategoryItemID", "qc2").putExtra("isClearProcess", false)
                .putExtra("ExamType", "考卷类型").putExtra("ContractContentID", "cc1").putExtra("ExamName", "2023年初级会计实务真题");
        TestExamActivity exam = launch(TestExamActivity.class, intent);
        waitFor(() -> exam.vp.getAdapter() != null);
        exam.findViewById(R.id.ivExamMore).performClick();     // e1 asks for the financial calculator
        Dialog financial = ShadowDialog.getLatestDialog();
        // Keys set N=10, I/Y=5, PV=-1000 (sign key after 1000) and PMT=0, then compute FV: 1000 ×
        // 1.05^10 ≈ 1628.8946.
        press(financial, R.id.btn1, R.id.btn0, R.id.btnN, R.id.btn5, R.id.btnIY, R.id.btn1, R.id.btn0, R.id.btn0, R.id.btn0,
                R.id.btnSign, R.id.btnPV, R.id.btn0, R.id.btnPMT, R.id.btnCPT, R.id.btnFV);
        assertEquals("1628.8946267774", text(financial.findViewById(R.id.tvResult)));

        Main3Activity general = launch(Main3Activity.class);    // what a paper with the general calculator opens
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 1 + 2 × 3 gives 9, so operators are applied left to right, not by precedence.
        press(dialog, R.id.btn1, R.id.btnAdd, R.id.btn2, R.id.btnMul, R.id.btn3, R.id.btnEqual);
        assertEquals("9", text(dialog.findViewById(R.id.tvResult)));
        // Closing the calculator finishes the activity that hosts it.
        press(dialog, R.id.tvClose);
        idle();
        assertTrue(general.isFinishing());
    }

    private static void press(Dialog dialog, int... keys) {
        // Clicks each key of the dialog in order; an id not in the dialog makes findViewById
        // return null and the click fail.
        for (int key : keys) {
            dialog.findViewById(key).performClick();
        }
    }

    // ---- mock-exam contest, its analysis and ranking

    private static Intent mockExams() {
        // List intent for cc1's mock-exam category qc3; the same category under cc9 is refused in
        // another test.
        return new Intent().putExtra("contractContentID", "cc1").putExtra("BasicProductContentCategoryItemID", "qc3")
                .putExtra("ExamListName", "模考大赛");
    }

    @Test
    public void mockExamIsTakenThenPastOneIsAnalysedAndRanked() {
        loggedIn(PHONE);
        DryRunListActivity list = launch(DryRunListActivity.class, mockExams());
        TextView state = list.findViewById(R.id.tvDryState);
        // The state label gets its listener only after the list loads, so both the listener and
        // the label text are waited for.
        waitFor(() -> state.hasOnClickListeners() && text(state).equals("开始考试"));
        state.performClick();
        DryExamActivity exam = onScreen(DryExamActivity.class, nextStarted(list));
        waitFor(() -> exam.vp.getAdapter() != null);
        think(3);
        choose(exam, 2);                 // d1q1: C, right
        exam.vp.setCurrentItem(1);
        think(3);
        choose(exam, 0);                 // d1q2: A of A,B, wrong
        // Only d1q1 is waited for; d1q2, still on screen, goes in with the hand-in, as its record
        // below shows.
        waitFor(() -> saved("d1q1"));
        exam.findViewById(R.id.layoutTestExamAnalysis).performClick();
        waitFor(() -> shown(R.id.tvBegin) != null);
        shown(R.id.tvBegin).performClick();
        waitFor(() -> process("e3").get("isSubmit").getAsInt() == 2);
        assertEquals("交卷成功！", lastToast());
        assertTrue(record("d1q1").get("isRight").getAsBoolean());
        assertFalse(record("d1q2").get("isRight").getAsBoolean());
        DryRunListActivity again = launch(DryRunListActivity.class, mockExams());
        // After hand-in the state reads "阅卷中", and tapping it only shows that state as a toast.
        waitFor(() -> text(again.findViewById(R.id.tvDryState)).equals("阅卷中"));
        again.findViewById(R.id.tvDryState).performClick();
        assertEquals("阅卷中", lastToast());

        RecyclerView past = again.findViewById(R.id.rvDryRunList);
        // Row 0 of the past list offers both the analysis and the ranking.
        past.getChildAt(0).findViewById(R.id.layoutExam).performClick();
        ExaminationAnalysisActivity2 analysis = launch(ExaminationAnalysisActivity2.class, nextStarted(again));
        waitFor(() -> analysis.vp.getAdapter() != null);
        idle();
        assertEquals("我的答案：A", text(page(analysis).findViewById(R.id.tvUserAnswer)));
        assertEquals("正确答案：A", text(page(analysis).findViewById(R.id.tvRightAnswer)));

        past.getChildAt(0).findViewById(R.id.layoutRank).performClick();
        DryRunRankActivity rank = launch(DryRunRankActivity.class, nextStarted(again));
        // Waits until the rank text has loaded and starts with "NO.".
        waitFor(() -> !text(rank.findViewById(R.id.tvMyRank)).isEmpty() && text(rank.findViewById(R.id.tvMyRank)).startsWith("NO."));
        assertEquals("NO.2", text(rank.findViewById(R.id.tvMyRank)));      // 4 points, mine 2, then 0
        assertEquals("2", text(rank.findViewById(R.id.tvScore1)));
    }

    @Test
    public void mockExamTimeRunningOutHandsInTheAnswerOnScreen() {
        loggedIn(PHONE);
        // One minute of exam time, so think(61) below outlasts it.
        server.store.find("dryRuns", "newSimulationTestExamId", "s1").addProperty("examTime", 1);     // one minute
        DryRunListActivity list = launch(DryRunListActivity.class, mockExams());
        TextView state = list.findViewById(R.id.tvDryState);
        waitFor(() -> state.hasOnClickListeners() && text(state).equals("开始考试"));
        state.performClick();
        DryExamActivity exam = onScreen(DryExamActivity.class, nextStarted(list));
        waitFor(() -> exam.vp.getAdapter() != null);
        // This answer is still on screen when time runs out, so only the automatic hand-in can
        // send it.
        choose(exam, 2);                 // d1q1: C, right
        think(61);
        waitFor(() -> process("e3").get("isSubmit").getAsInt() == 2);
        assertEquals("C", record("d1q1").get("userAnswer").getAsString());
        assertTrue(record("d1q1").get("isRight").getAsBoolean());
    }

    // ---- the three tabs under a question

    @Test
    public void questionTabsShowOthersAnswersAndTakeMyQuestionAndNote() {
        loggedIn(PHONE);
        JsonObject asked = new JsonObject();                 // another student's question about q3, answered
        asked.addProperty("discussID", "dx");
        asked.addProperty("phone", "13900000002");
        asked.addProperty("nickname", "学员小李");
        asked.addProperty("contractContentID", "cc1");
        asked.addProperty("questionId", "q3");
        asked.addProperty("topic", "短期借款为什么不选？");
        asked.addProperty("createdDate", "2024-03-01 10:00:00");
        JsonObject reply = new JsonObject();
        reply.addProperty("teacher", "李老师");
        reply.addProperty("topic", "短期借款是负债。");
        reply.addProperty("createdDate", "2024-03-01 12:00:00");
        asked.add("talk", new com.google.gson.JsonArray());
        asked.getAsJsonArray("talk").add(reply);
        // Inserted straight into the questions table; its talk array holds the teacher's reply.
        server.store.insert("questions", asked);
        ChapterExamActivity exam = launch(ChapterExamActivity.class, chapterPractice("ch1-2"));
        waitFor(() -> exam.viewPager.getAdapter() != null);
        View page = page(exam);
        RecyclerView answers = page.findViewById(R.id.rvAnswer);

        page.findViewById(R.id.tvOtherAnswer).performClick();
        // The others tab lists two questions for q3.
        waitFor(() -> answers.getAdapter() != null && answers.getAdapter().getItemCount() == 2);
        assertEquals(2, answers.getAdapter().getItemCount());

        page.findViewById(R.id.tvMyAnswer).performClick();                      // my earlier question about q3, answered
        waitFor(() -> answers.getAdapter() instanceof MineAnswerAdapter && answers.getAdapter().getItemCount() == 2);
        assertTrue(answers.getAdapter() instanceof MineAnswerAdapter && answers.getAdapter().getItemCount() == 2);
        // This user's question count is read before writing, so the new question shows as one more
        // row.
        int myQuestions = rows("questions", "phone", PHONE).size();
        page.findViewById(R.id.tvEditAnswer).performClick();
        write("资产和负债怎么区分？");
        waitFor(() -> rows("questions", "phone", PHONE).size() == myQuestions + 1);
        assertEquals(myQuestions + 1, rows("questions", "phone", PHONE).size());
        page.findViewById(R.id.tvMyAnswer).performClick();
        // After the new question the mine tab lists three items.
        waitFor(() -> answers.getVisibility() == View.VISIBLE && answers.getAdapter().getItemCount() == 3);
        assertEquals(3, answers.getAdapter().getItemCount());

        page.findViewById(R.id.tvNote).performClick();
        // The note tab relabels the edit button, so the label is waited for before writing.
        waitFor(() -> text(page.findViewById(R.id.tvEditAnswer)).equals("记笔记"));
        int noted = rows("notes", "phone", PHONE).size();
        page.findViewById(R.id.tvEditAnswer).performClick();
        write("存货、应收账款是资产");
        // The first note is waited for as one row before the second is written, so the two are
        // stored in order.
        waitFor(() -> answers.getAdapter() instanceof ExamNoteAdapter && answers.getChildCount() == 1);
        page.findViewById(R.id.tvEditAnswer).performClick();
        write("短期借款是负债");
        waitFor(() -> answers.getAdapter() instanceof ExamNoteAdapter && answers.getAdapter().getItemCount() == 2);
        assertEquals(noted + 2, rows("notes", "phone", PHONE).size());
        // The list is measured and laid out by hand at 1080×2000 so both note rows get view
        // holders to click.
        answers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        answers.layout(0, 0, 1080, 2000);                                      // both notes shown, bound in order
        View first = answers.findViewHolderForAdapterPosition(0).itemView;
        View second = answers.findViewHolderForAdapterPosition(1).itemView;
        first.findViewById(R.id.ivNoteEdit).performClick();                    // the first note, edited on its own row
        write("存货和应收账款都是资产");
        waitFor(() -> text(first.findViewById(R.id.tvNoteContent)).equals("存货和应收账款都是资产"));
        assertEquals("存货和应收账款都是资产", text(first.findViewById(R.id.tvNoteContent)));
        assertEquals("短期借款是负债", text(second.findViewById(R.id.tvNoteContent)));
        // Index noted is the first note written in this test, so the edit changed that stored row
        // rather than adding one.
        assertEquals("存货和应收账款都是资产", rows("notes", "phone", PHONE).get(noted).get("notes").getAsString());
    }

    /** Types into the bottom input popup and sends. */
    private static void write(String words) {
        // The input popup opens after the tap that asks for it, so its field is waited for.
        waitFor(() -> shown(R.id.et_comment) != null);
        ((TextView) shown(R.id.et_comment)).setText(words);
        shown(R.id.btn_finish).performClick();
        // Runs the looper work the send posts.
        idle();
    }
}
