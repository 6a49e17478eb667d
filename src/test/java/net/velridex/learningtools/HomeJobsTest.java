/*
 * Drives the Home tab, the course catalogue, the course details, the bookstore, the news, the open
 * classes and the free zone under Robolectric, against the server that JobTest starts and seeds.
 * Each test launches a screen and waits with until for the server's answers to reach the main
 * looper. It then clicks rows that row has laid out and checks the views, the intents taken one at
 * a time with nextStarted, or the server's cart and order tables. JUnit runs JobTest's resetState
 * before emptyCart, so the cart is cleared after the seed data loads. A test calls loggedIn before
 * it launches any screen that must see the session.
 */
package net.velridex.learningtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import net.velridex.learningtools.curriculum.activity.CurriculumDetailsActivity;
import net.velridex.learningtools.exam.fragment.FreeTestExamFragment;
import net.velridex.learningtools.home.activity.BookDetailsActivity;
import net.velridex.learningtools.home.activity.BookstoreActivity;
import net.velridex.learningtools.home.activity.ClassifiedProductsActivity;
import net.velridex.learningtools.home.activity.FreeQuestionListActivity;
import net.velridex.learningtools.home.activity.FreeQuestionsActivity;
import net.velridex.learningtools.home.activity.FreeVideoActivity;
import net.velridex.learningtools.home.activity.NewMoreActivity;
import net.velridex.learningtools.home.activity.NewsDetailActivity;
import net.velridex.learningtools.home.activity.openClassActivity;
import net.velridex.learningtools.home.activity.openClassDetailsActivity;
import net.velridex.learningtools.login.LoginActivity;
import net.velridex.learningtools.mine.activity.order.ConfirmOrderActivity;
import net.velridex.learningtools.study.activity.LoadPdfActivity;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The Home tab and the course catalogue against the stand-in server. */
public class HomeJobsTest extends JobTest {

    /**
     * The one account the logged-in tests use: emptyCart and cart filter the server's cart table
     * by it, and order rows are checked against it.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void emptyCart() {
        // Calls delete until it returns false, so each test sees only the cart rows it adds; the
        // one-row count in addCourseToCartNeedsLoginThenBuyNow depends on this.
        while (server.store.delete("cart", "phone", PHONE)) {
            // the tests start from an empty cart, whatever the seeds hold
        }
    }

    @Test
    public void leavingBeforeTheHomePageDataArrivesDropsIt() {
        // MainActivity is destroyed before its home page calls answer; any exception from those
        // late callbacks fails the test.
        closedBeforeItsAnswers(MainActivity.class);
    }

    @Test
    public void homePageShowsTheServersDataAndOpensItsParts() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView recommend = main.findViewById(R.id.rvRecommend);
        // The two recommended rows come from the server, so the test waits for them; the open
        // class list has filled by the same point.
        until(() -> count(recommend) == 2);
        assertEquals(2, count(main.findViewById(R.id.rvOpen)));
        // The first page of the subject pager holds three entries; the first of them is clicked
        // further down.
        assertEquals(3, ((ViewGroup) ((ViewPager) main.findViewById(R.id.viewPager)).getChildAt(0)).getChildCount());

        row(recommend, 0).performClick();
        // nextStarted takes the oldest started intent and removes it, so each read must follow the
        // click that started that intent.
        assertEquals("p1", nextStarted(main).getStringExtra("ProductId"));
        main.findViewById(R.id.TextViewNotice).performClick();
        Intent notice = nextStarted(main);
        assertEquals(LoadPdfActivity.class.getName(), notice.getComponent().getClassName());
        // The notice intent is launched as a real activity so that its download and cached file
        // can be checked.
        LoadPdfActivity pdf = launch(LoadPdfActivity.class, notice);
        pdf.findViewById(R.id.ivLoadBg).performClick();
        // Clicking the background starts the load; the pager gets its adapter only once the PDF is
        // ready, and the cache file must then be non-empty.
        until(() -> ((ViewPager) pdf.findViewById(R.id.pdfViewPager)).getAdapter() != null);
        assertTrue(new File(pdf.getCacheDir(), "特别提示公告.pdf").length() > 0);
        ((ViewGroup) ((ViewPager) main.findViewById(R.id.viewPager)).getChildAt(0)).getChildAt(0).performClick();
        Intent subject = nextStarted(main);
        assertEquals(ClassifiedProductsActivity.class.getName(), subject.getComponent().getClassName());
        assertEquals("s1", subject.getStringExtra("SubjectId"));
    }

    @Test
    public void subjectProductsByKindAndAddToCart() {
        loggedIn(PHONE);
        // Subject s1 is the one the home page entry sends; the title extra is only shown.
        Intent intent = new Intent().putExtra("ClassTitleName", "初级会计").putExtra("SubjectId", "s1");
        ClassifiedProductsActivity activity = launch(ClassifiedProductsActivity.class, intent);
        RecyclerView products = activity.findViewById(R.id.rvClassProduct);
        until(() -> count(products) == 2);
        assertEquals(2, count(activity.findViewById(R.id.rvClassItem)));

        // The row's add button hides when the product is already bought, so only p2 in the second
        // row can go to the cart.
        assertEquals(View.GONE, row(products, 0).findViewById(R.id.ivAddCar).getVisibility()); // p1 is bought already
        row(products, 1).findViewById(R.id.ivAddCar).performClick();
        // The cart is read from the server table, so this waits for the add call's round trip.
        until(() -> cart().contains("p2"));

        activity.findViewById(R.id.tvClassBook).performClick();
        // Switching to the book kind reloads the list; the test waits until exactly one row is
        // left and its name contains the textbook word.
        until(() -> count(products) == 1 && text(row(products, 0).findViewById(R.id.tvClassProductsName)).contains("教材"));
        row(products, 0).findViewById(R.id.ivClassProducts).performClick();
        assertEquals(BookDetailsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void openClassDetailsAndEnrol() {
        // The same intent serves both launches: product p3, an empty URL and not bought.
        Intent intent = new Intent().putExtra("ProductId", "p3").putExtra("ProductUrl", "").putExtra("isBuy", false);
        openClassDetailsActivity loggedOut = launch(openClassDetailsActivity.class, intent);
        loggedOut.findViewById(R.id.btnCommit).performClick();
        // Logged out, the button only shows this toast, and nothing is started.
        assertEquals("请先登录！", lastToast());

        // The session is set before the second launch, so this screen reads it and shows the
        // reserve label and the free price.
        loggedIn(PHONE);
        openClassDetailsActivity activity = launch(openClassDetailsActivity.class, intent);
        until(() -> text(activity.findViewById(R.id.tvOpenClassName)).equals("初级会计备考公开课"));
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.vp)).getAdapter().getCount());
        assertEquals("立即预约", text(activity.findViewById(R.id.btnCommit)));
        assertEquals("免费", text(activity.findViewById(R.id.tvPrice)));

        activity.findViewById(R.id.btnCommit).performClick();
        // Reserving creates an order on the server first, so the next intent is polled; a plain
        // nextStarted would still be null.
        Intent order = waitForStart(activity);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The PoId extra is the order's key in the orders table, which ties the screen to the
        // stored row and its first item.
        JsonObject row = server.store.find("orders", "pono", order.getStringExtra("PoId"));
        assertEquals(PHONE, row.get("phone").getAsString());
        assertEquals("p3", row.getAsJsonArray("items").get(0).getAsJsonObject().get("productId").getAsString());
    }

    @Test
    public void openClassesFilteredByState() {
        // Subject t1 selects the data the server returns for this list.
        SharedPreferencesUtils.setAppSubjectId("t1");
        openClassActivity activity = launch(openClassActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvOpenList);
        until(() -> count(list) == 2);
        activity.findViewById(R.id.layoutState).performClick();
        // shown looks through every window, so it finds the option inside the state popup; idle
        // lets the filter run, which takes the list from 2 rows to 1.
        shown(R.id.tvFreeState).performClick();
        idle();
        assertEquals(1, count(list));
        assertEquals("初级会计备考公开课", text(row(list, 0).findViewById(R.id.tvOpenName)));
        activity.findViewById(R.id.layoutType).performClick();
        // The second course type leaves no open class, so the list drops to 0.
        row((RecyclerView) shown(R.id.rvOpenCourse), 1).performClick();
        idle();
        assertEquals(0, count(list));
    }

    @Test
    public void bookstoreBookToCartAndBuyNow() {
        loggedIn(PHONE);
        SharedPreferencesUtils.setAppSubjectId("t1");
        BookstoreActivity store = launch(BookstoreActivity.class);
        RecyclerView books = store.findViewById(R.id.rvBook);
        until(() -> count(books) == 1);
        // Prices show a currency sign and one decimal: 68 is the current price and 88 the
        // original.
        assertEquals("￥68.0", text(row(books, 0).findViewById(R.id.tvHomeBookPrice)));
        assertEquals("￥88.0", text(row(books, 0).findViewById(R.id.tvHomeBookPrice2)));
        row(books, 0).findViewById(R.id.layoutBook).performClick();
        Intent intent = nextStarted(store);
        assertEquals("p4", intent.getStringExtra("ProductId"));

        BookDetailsActivity book = launch(BookDetailsActivity.class, intent);
        until(() -> text(book.findViewById(R.id.tvPrice)).equals("￥68.0"));
        book.findViewById(R.id.tvAddCar).performClick();
        // The book screen's add goes through the same cart table as the course screens.
        until(() -> cart().contains("p4"));
        book.findViewById(R.id.tvGoOrder).performClick();
        Intent order = waitForStart(book);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        JsonObject item = server.store.find("orders", "pono", order.getStringExtra("PoId")).getAsJsonArray("items").get(0).getAsJsonObject();
        // The ordered unit amount must equal the shown price exactly, since the delta is 0.
        assertEquals(68.0, item.get("unitAmount").getAsDouble(), 0);
    }

    @Test
    public void newsListAndArticle() {
        SharedPreferencesUtils.setAppSubjectId("t1");
        NewMoreActivity list = launch(NewMoreActivity.class);
        RecyclerView news = list.findViewById(R.id.rvNew);
        until(() -> count(news) == 2);
        row(news, 1).performClick();
        Intent intent = nextStarted(list);
        assertEquals("n2", intent.getStringExtra("NewsId"));

        NewsDetailActivity detail = launch(NewsDetailActivity.class, intent);
        // The detail screen fills from its own call, so the test waits for the time text before it
        // checks the title.
        until(() -> text(detail.findViewById(R.id.tvNewTime)).equals("2025-02-10"));
        assertEquals("初级会计考试大纲发布", text(detail.findViewById(R.id.tvNewTitle)));
    }

    @Test
    public void freeZoneQuestionSetsAndTrialCourse() {
        FreeQuestionsActivity questions = launch(FreeQuestionsActivity.class);
        // No wait comes before this: the first question set must be laid out once launch has
        // idled.
        row(questions.findViewById(R.id.rvClassQuestionItem), 0).findViewById(R.id.tvClassQuestionName).performClick();
        Intent list = nextStarted(questions);
        assertEquals(FreeQuestionListActivity.class.getName(), list.getComponent().getClassName());
        ViewGroup tabs = launch(FreeQuestionListActivity.class, list).findViewById(R.id.tabList);
        // The tab strip's first child holds the tabs, three of them.
        assertEquals(3, ((ViewGroup) tabs.getChildAt(0)).getChildCount());

        loggedIn(PHONE);
        // isClassType 1 shows the full course with the add-to-cart button; the trial form further
        // down uses 0.
        Intent intent = new Intent().putExtra("ProductId", "p2").putExtra("CourseId", "k3")
                .putExtra("CourseName", "经济法基础 精讲班").putExtra("CoursePicture", "null").putExtra("isClassType", 1);
        FreeVideoActivity video = launch(FreeVideoActivity.class, intent);
        // The introduction view can be missing until its page inflates, so it is null-checked
        // before its text is read.
        until(() -> video.findViewById(R.id.tvCurriculumIntroduce) != null
                && text(video.findViewById(R.id.tvCurriculumIntroduce)).startsWith("经济法基础全程精讲"));
        assertEquals(3, ((ViewPager) video.findViewById(R.id.vpFreeVideo)).getAdapter().getCount());
        video.findViewById(R.id.tvAddCar).performClick();
        until(() -> cart().contains("p2"));

        // putExtra changes the same intent and returns it, so the trial launch keeps every other
        // extra.
        FreeVideoActivity trial = launch(FreeVideoActivity.class, intent.putExtra("isClassType", 0));
        until(() -> ((ViewPager) trial.findViewById(R.id.vpFreeVideo)).getAdapter() != null);
        trial.findViewById(R.id.tvBuy).performClick();
        assertEquals(ConfirmOrderActivity.class.getName(), waitForStart(trial).getComponent().getClassName());
    }

    @Test
    public void coursesTabListsCoursesAndSwitchesType() {
        SharedPreferencesUtils.setAppSubjectId("t1");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tabCurriculum).performClick();
        // idle lets the tab switch attach CurriculumFragment before fragment looks for it.
        idle();
        View tab = fragment(main, net.velridex.learningtools.curriculum.CurriculumFragment.class).getView();
        RecyclerView list = tab.findViewById(R.id.rvCurriculum);
        until(() -> count(list) == 1);
        assertEquals("精品班", text(row(list, 0).findViewById(R.id.tvCourserName)));
        // Each class row holds its own course list; its first course carries the prices.
        View course = row(row(list, 0).findViewById(R.id.rvCourse), 0);
        assertEquals("¥980.0", text(course.findViewById(R.id.tvPrice)));          // the price, then the original struck through
        assertEquals("¥1280.0", text(course.findViewById(R.id.tvPrices)));

        tab.findViewById(R.id.tvTitle).performClick();
        idle();
        // The title opens a popup of course types; the second entry becomes the new title.
        row((RecyclerView) shown(R.id.rvCurriculumTypeItem), 1).performClick();
        idle();
        assertEquals("实务冲刺", text(tab.findViewById(R.id.tvTitle)));

        // The row is fetched again after the switch, because the list may have rebound its views.
        row(row(list, 0).findViewById(R.id.rvCourse), 0).findViewById(R.id.cardCurriculum).performClick();
        assertEquals("p1", nextStarted(main).getStringExtra("ProductId"));
    }

    @Test
    public void aSubjectWithoutCoursesOffersAnEmptyChoice() {
        // Subject t9 has no courses, so the type popup opens with an empty list; shown must still
        // find that list visible, or count would fail on null.
        SharedPreferencesUtils.setAppSubjectId("t9");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tabCurriculum).performClick();
        idle();
        fragment(main, net.velridex.learningtools.curriculum.CurriculumFragment.class).getView().findViewById(R.id.tvTitle).performClick();
        idle();
        assertEquals(0, count(shown(R.id.rvCurriculumTypeItem)));
    }

    @Test
    public void courseDetailsIntroductionAndTeachers() {
        // details supplies the extras the home page sends; the introduction and teachers come from
        // the server.
        CurriculumDetailsActivity activity = launch(CurriculumDetailsActivity.class, details("p1"));
        until(() -> text(activity.findViewById(R.id.tvCurriculumIntroduce)).startsWith("初级会计实务全程精讲"));
        assertEquals("￥980.0", text(activity.findViewById(R.id.tvPrice)));
        ((ViewPager) activity.findViewById(R.id.vpFreeVideo)).setCurrentItem(2);
        idle();
        RecyclerView teachers = activity.findViewById(R.id.rvTeacher);
        until(() -> count(teachers) == 2);
    }

    @Test
    public void freeVideoAndFreeQuestions() {
        loggedIn(PHONE);
        CurriculumDetailsActivity activity = launch(CurriculumDetailsActivity.class, details("p1"));
        RecyclerView videos = activity.findViewById(R.id.rvVideo);
        until(() -> count(videos) == 3);
        row(videos, 2).performClick();
        // The third video is locked before purchase, so the click gives only this toast; the
        // second is free and starts playback with its URL.
        assertEquals("购买后可查看当前视频", lastToast());
        row(videos, 1).performClick();
        Intent video = nextStarted(activity);
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://files.app.example/v1.mp4", video.getStringExtra("VideoUrl"));

        // The tab's first child holds the segments; the second one switches to the chapter
        // questions.
        ViewGroup segments = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab)).getChildAt(0);
        segments.getChildAt(1).performClick();
        RecyclerView chapters = activity.findViewById(R.id.rvCurriculumQuestion);
        until(() -> count(chapters) == 2);
        row(chapters, 0).performClick();
        Intent exam = nextStarted(activity);
        assertEquals("ch1", exam.getStringExtra("CatalogItemsID"));

        FreeTestExamActivity test = launch(FreeTestExamActivity.class, exam);
        ViewPager pages = test.findViewById(R.id.vp);
        // The exam pager has its adapter only after the questions load; idle then attaches the
        // first page's fragment, which fragment returns.
        until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        idle();
        View first = fragment(test, FreeTestExamFragment.class).getView();
        assertEquals(2, count(first.findViewById(R.id.rvQuestionAnswer)));       // its options, not a text box
        assertEquals(View.GONE, first.findViewById(R.id.editQuestion).getVisibility());
        assertTrue(first.findViewById(R.id.tvQuestionContent).isShown());
        assertFalse(first.findViewById(R.id.tvRightAnswer).isShown());          // no answer while answering
    }

    @Test
    public void addCourseToCartNeedsLoginThenBuyNow() {
        CurriculumDetailsActivity loggedOut = launch(CurriculumDetailsActivity.class, details("p2"));
        loggedOut.findViewById(R.id.tvAddCar).performClick();
        // A logged-out add to cart opens the login screen and changes nothing on the server.
        assertEquals(LoginActivity.class.getName(), nextStarted(loggedOut).getComponent().getClassName());

        loggedIn(PHONE);
        CurriculumDetailsActivity activity = launch(CurriculumDetailsActivity.class, details("p2"));
        activity.findViewById(R.id.tvAddCar).performClick();
        until(() -> cart().contains("p2"));
        activity.findViewById(R.id.tvAddCar).performClick();
        // A second add of the same product gives this toast, and the table still holds one row for
        // the phone.
        until(() -> "购物车中已有该商品".equals(lastToast()));
        assertEquals(1, server.store.where("cart", "phone", PHONE).size());

        activity.findViewById(R.id.tvBuy).performClick();
        Intent order = waitForStart(activity);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        JsonObject item = server.store.find("orders", "pono", order.getStringExtra("PoId")).getAsJsonArray("items").get(0).getAsJsonObject();
        // The order item carries the course's class type, ct1.
        assertEquals("ct1", item.get("classTypeId").getAsString());
    }

    /** The extras the home page's "guess you like" row sends. */
    private static Intent details(String productId) {
        // CourseId repeats the product id, and the picture path is built from it; the current
        // amount is always 980.0 and the original is empty.
        return new Intent().putExtra("ProductId", productId).putExtra("CourseId", productId).putExtra("CourseName", "精讲班")
                .putExtra("CoursePicture", "http://files.app.example/" + productId + ".png").putExtra("CurrentAmount", "980.0").putExtra("OriginalAmount", "");
    }

    /** The products in the test user's cart on the server. */
    private static List<String> cart() {
        // Product ids in the order the table returns its rows, with duplicates kept, so contains
        // checks presence and size counts rows.
        List<String> ids = new ArrayList<>();
        for (JsonObject row : server.store.where("cart", "phone", PHONE)) {
            ids.add(row.get("productId").getAsString());
        }
        return ids;
    }

    /** Waits for the condition and fails when it never holds. */
    private static void until(BooleanSupplier condition) {
        // waitFor gives up after 10 s without failing, so the condition is checked once more, and
        // a timeout becomes a test failure.
        waitFor(condition);
        assertTrue(condition.getAsBoolean());
    }

    /** The row view at a position, laid out first. */
    private static View row(RecyclerView list, int position) {
        // With no window, the list never lays itself out: measuring 1080 wide and at most 4000
        // high binds the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        // A row below that height has no holder, and this call would then throw a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent waitForStart(Activity activity) {
        // A one-slot array lets the lambda keep the intent it took; nextStarted removes the
        // intent, so calling it again would lose it.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(activity)) != null);
        // Null when nothing starts within waitFor's 10 s.
        return started[0];
    }
}
