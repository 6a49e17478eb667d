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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.velridex.learningtools.exam.ChapterExamActivity;
import net.velridex.learningtools.study.activity.ChapterListActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The question-bank and exam jobs (H1-H10) against the stand-in server. */
public class ExamJobsTest extends JobTest {

    private static final String PHONE = "13800000001";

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
}
