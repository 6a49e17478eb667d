/*
 * Drives the personal-centre screens (profile, identity, account deletion, settings and version
 * check, feedback, addresses, mailing of materials, classes, questions and notes) and the
 * wrong-question and marked-question practice under Robolectric, against the server inherited from
 * JobTest. Tests put data straight into server.store, launch screens, tap and type, then assert
 * both the screens' contents and the server's records. List rows are reached through row(), which
 * waits for the RecyclerView to lay out a position, and dialog options through pick() and find().
 * held() turns the answer and mark tables into sorted question ids so whole sets can be compared
 * as strings.
 */
package net.velridex.learningtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.RadioButton;

import java.io.File;
import java.time.Duration;

import net.velridex.learningtools.exam.ErrorExamActivity;
import net.velridex.learningtools.exam.MarkExamActivity;
import net.velridex.learningtools.exam.fragment.ErrorTestExamFragment;
import net.velridex.learningtools.exam.fragment.MarkExamFragment;
import net.velridex.learningtools.exam.view.ChapterTagListActivity;
import net.velridex.learningtools.exam.view.TagActivity;
import net.velridex.learningtools.exam.view.TagExamListActivity;
import net.velridex.learningtools.exam.view.WrongActivity;
import net.velridex.learningtools.exam.view.WrongExamListActivity;
import net.velridex.learningtools.login.LoginActivity;
import net.velridex.learningtools.login.UserKnowActivity;
import net.velridex.learningtools.mine.activity.AddressManagementActivity;
import net.velridex.learningtools.mine.activity.AgreementActivity;
import net.velridex.learningtools.mine.activity.AgreementListActivity;
import net.velridex.learningtools.mine.activity.ApplicationRecordActivity;
import net.velridex.learningtools.mine.activity.CancellationActivity;
import net.velridex.learningtools.mine.activity.DataMailActivity;
import net.velridex.learningtools.mine.activity.FeedbackActivity;
import net.velridex.learningtools.mine.activity.MineClassActivity;
import net.velridex.learningtools.mine.activity.MineClassContentActivity;
import net.velridex.learningtools.mine.activity.MineClassDetailsActivity;
import net.velridex.learningtools.mine.activity.MineCollectionActivity;
import net.velridex.learningtools.mine.activity.MineInvoiceActivity;
import net.velridex.learningtools.mine.activity.MyAnswerActivity;
import net.velridex.learningtools.mine.activity.NewAddressActivity;
import net.velridex.learningtools.mine.activity.NoteActivity;
import net.velridex.learningtools.mine.activity.NoteAnswerActivity;
import net.velridex.learningtools.mine.activity.SettingActivity;
import net.velridex.learningtools.mine.activity.ShopCarActivity2;
import net.velridex.learningtools.mine.activity.order.orderActivity;
import net.velridex.learningtools.mine.fragment.DataMailFragment;
import net.velridex.learningtools.mine.fragment.DataMailedFragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import net.velridex.learningtools.mine.MineFragment;
import net.velridex.learningtools.mine.activity.MineIdentityActivity;
import net.velridex.learningtools.mine.activity.PersonalDataActivity;
import net.velridex.learningtools.mine.activity.UpdateUserNameActivity;
import net.velridex.learningtools.mine.adapter.DataMailAdapter;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;


/** Personal-centre jobs and the wrong/marked questions, Q&A and notes jobs. */
public class MineJobsTest extends JobTest {

    /**
     * The seeded user the tests log in as; user() reads its server record afresh on each call.
     */
    private static final String PHONE = "13800000001";

    private static JsonObject user() {
        return server.store.find("users", "phone", PHONE);
    }

    /** MainActivity with the Mine tab shown. */
    private MainActivity mineTab() {
        // Tapping the Mine tab and idling lets its fragment attach before fragment() looks it up.
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tabMine).performClick();
        idle();
        return main;
    }

    @Test
    public void summaryShowsTheUserOrTheLoggedOutHeader() {
        loggedIn(PHONE);
        MineFragment mine = fragment(mineTab(), MineFragment.class);
        // The name is fetched from the server, so the test waits for it, then checks it was also
        // stored in the preferences.
        waitFor(() -> text(mine.tvUserName).equals("学员小王"));
        assertEquals("学员小王", text(mine.tvUserName));
        assertEquals("学员小王", SharedPreferencesUtils.getUserName());
        assertEquals(View.VISIBLE, mine.layoutLoginUser.getVisibility());

        // With every server session dropped, a freshly opened Mine tab shows the logged-out header
        // and hides the user's.
        server.sessions().clear();
        MineFragment out = fragment(mineTab(), MineFragment.class);
        waitFor(() -> out.layoutNoLogin.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, out.layoutLoginUser.getVisibility());
    }

    /** Picks an option of the picker dialog that shows last, as a tap on its row. */
    private static void pick(int position) {
        // The newest dialog is taken as the picker; the first ListView in its window is the option
        // list.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        // The row view comes from the adapter so performItemClick gets a real view; the position
        // is passed as the id too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static <V extends View> V find(View root, Class<V> type) {
        // Depth first, the root included: the first view of the type, or null if there is none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // (native graphics: the avatar's pixels are compared)
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void personalDataChangesSexAvatarAndNickname() throws Exception {
        loggedIn(PHONE);
        PersonalDataActivity data = launch(PersonalDataActivity.class);
        // The sex is loaded from the server; option 1 shows 女 at once and reaches the server
        // asynchronously.
        waitFor(() -> text(data.tvSex).equals("男"));
        data.tvSex.performClick();
        pick(1);
        assertEquals("女", text(data.tvSex));
        waitFor(() -> user().get("sex").getAsString().equals("女"));
        assertEquals("女", user().get("sex").getAsString());

        // the avatar: the permission note, the source chooser, then the picker's result
        data.ivUser.performClick();
        idle();
        // tvBegin answers the permission note and tvPhoto chooses the photo source; each is shown
        // only after idling.
        shown(R.id.tvBegin).performClick();
        idle();
        shown(R.id.tvPhoto).performClick();
        idle();
        // An 8 by 8 PNG filled with one colour is written with java.awt on the JVM the test runs
        // in, so every pixel, the centre too, has that colour.
        java.io.File photo = java.io.File.createTempFile("avatar", ".png");
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D paint = picture.createGraphics();
        paint.setColor(new java.awt.Color(0x33, 0x99, 0x66));
        paint.fillRect(0, 0, 8, 8);
        javax.imageio.ImageIO.write(picture, "png", photo);
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setRealPath(photo.getPath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> chosen = new java.util.ArrayList<>();
        chosen.add(media);
        // The chosen picture is handed straight to the selector's registered result listener, as
        // no picker screen runs here.
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
        waitFor(() -> "修改成功！".equals(lastToast()));
        // The server stores an address for the uploaded avatar, which the Mine tab later
        // downloads.
        assertTrue(user().get("photo").getAsString().startsWith("http://files.app.example/avatar/"));
        // the Mine tab shows the uploaded picture, fetched from the address it was given
        MineFragment mine = fragment(mineTab(), MineFragment.class);
        // 0xFF339966 is the drawn colour 0x33, 0x99, 0x66 with alpha 0xFF, as getPixel returns it;
        // it matches only once the Mine tab shows the downloaded picture.
        waitFor(() -> centre(mine.ivUser) == 0xFF339966);
        assertEquals(0xFF339966, centre(mine.ivUser));

        UpdateUserNameActivity name = launch(UpdateUserNameActivity.class);
        EditText edit = name.findViewById(R.id.edit_name);
        // An empty name is refused: the screen stays open.
        name.findViewById(R.id.tvFinish).performClick();
        idle();
        assertFalse(name.isFinishing());
        edit.setText("小王同学");
        name.findViewById(R.id.tvFinish).performClick();
        waitFor(name::isFinishing);
        // The new nickname reaches both the server and the preferences.
        assertEquals("小王同学", user().get("nickname").getAsString());
        assertEquals("小王同学", SharedPreferencesUtils.getUserName());
    }

    /** The colour at the middle of the picture an image view shows (0 for none). */
    private static int centre(android.widget.ImageView view) {
        // Any drawable that is not a bitmap gives 0, which no opaque colour equals, so waiting on
        // centre() waits for a bitmap.
        if (!(view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) {
            return 0;
        }
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
        // Integer division picks the middle: for a bitmap 8 wide, x is 4.
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    @Test
    public void logOutClearsTheLoginFlag() {
        loggedIn(PHONE);
        PersonalDataActivity data = launch(PersonalDataActivity.class);
        // tvLogin logs out at once: the flag is cleared and the screen finishes without waiting
        // for the server.
        data.findViewById(R.id.tvLogin).performClick();
        assertFalse(SharedPreferencesUtils.getIsLogin());
        assertTrue(data.isFinishing());
    }

    @Test
    public void identityIsVerifiedWithAWellFormedCardNumber() {
        loggedIn(PHONE);
        MineIdentityActivity identity = launch(MineIdentityActivity.class, new Intent().putExtra("authentication", 0));
        identity.edtName.setText("王小明");
        // A 17-character number is refused with a toast and the server's idCard stays an empty
        // string.
        identity.edtNo.setText("11010519900307123");
        identity.tvCommit.performClick();
        waitFor(() -> lastToast() != null);
        assertEquals("提交失败，请重新提交！", lastToast());
        assertEquals("", user().get("idCard").getAsString());

        // The 18-character number ending in X is accepted: the screen finishes, the preference is
        // set and the server stores it.
        identity.edtNo.setText("11010519900307123X");
        identity.tvCommit.performClick();
        waitFor(identity::isFinishing);
        assertTrue(SharedPreferencesUtils.getIdentityCard());
        assertEquals("11010519900307123X", user().get("idCard").getAsString());
    }

    /** The item view of a list row (the list is laid out by the looper). */
    private static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Holders exist only after the RecyclerView lays out on the looper, and only for positions
        // it has placed, so the holder is waited for.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String lastLog(String prefix) {
        // Keeps the last line containing the prefix anywhere, so a later code replaces an earlier
        // one; the value is the text after the last space, e.g. a line ending "code 4821" gives
        // 4821.
        String found = null;
        for (String line : server.log()) {
            if (line.contains(prefix)) {
                found = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return found;
    }

    @Test
    public void leavingAccountDeletionBeforeItsCodePictureArrivesDropsIt() {
        loggedIn(PHONE);
        closedBeforeItsAnswers(CancellationActivity.class);
    }

    @Test
    public void accountDeletionNeedsTheSmsCode() {
        loggedIn(PHONE);
        AgreementActivity agreement = launch(AgreementActivity.class);
        agreement.findViewById(R.id.cardCancellation).performClick();
        assertEquals(CancellationActivity.class.getName(), nextStarted(agreement).getComponent().getClassName());

        CancellationActivity cancel = launch(CancellationActivity.class);
        // The picture code's value is read from the server's log; the image is only checked for
        // its shape.
        waitFor(() -> lastLog("picture code") != null);
        android.widget.ImageView code = cancel.findViewById(R.id.webImage);
        waitFor(() -> code.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && code.getDrawable().getIntrinsicWidth() > code.getDrawable().getIntrinsicHeight());
        assertTrue(code.getDrawable().getIntrinsicWidth() > code.getDrawable().getIntrinsicHeight());   // the code's picture, not the square placeholder
        EditText image = cancel.findViewById(R.id.layoutImage);
        // Prefixing x makes the picture code wrong, so the SMS request is refused.
        image.setText("x" + lastLog("picture code"));
        cancel.findViewById(R.id.tvCode).performClick();
        waitFor(() -> "图形验证码错误".equals(lastToast()));
        assertEquals("图形验证码错误", lastToast());
        // With the right picture code the server logs the deletion SMS code.
        image.setText(lastLog("picture code"));
        cancel.findViewById(R.id.tvCode).performClick();
        waitFor(() -> lastLog("clean-account code") != null);
        String sms = lastLog("clean-account code");

        ((EditText) cancel.findViewById(R.id.layoutCode)).setText("000000".equals(sms) ? "111111" : "000000");
        // The code typed is wrong on purpose: 111111 if the sent code is 000000, otherwise 000000.
        // tvGo still opens UserKnowActivity; the refusal only comes at confirmation.
        cancel.findViewById(R.id.tvGo).performClick();
        Intent know = nextStarted(cancel);
        assertEquals(UserKnowActivity.class.getName(), know.getComponent().getClassName());
        UserKnowActivity wrong = launch(UserKnowActivity.class, know);
        waitFor(() -> ((androidx.viewpager.widget.ViewPager) wrong.findViewById(R.id.pdfViewPager)).getAdapter() != null);
        // The notice PDF is written to the cache as cancel.pdf by the time the pager gets its
        // adapter.
        assertTrue(new File(wrong.getCacheDir(), "cancel.pdf").length() > 0);
        // The main looper is moved 12 s on before the agree button's text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals("知晓并同意", text(wrong.findViewById(R.id.tvKnow)));
        wrong.findViewById(R.id.tvKnow).performClick();
        idle();
        // Confirming sends the wrong code: the server refuses it and isCleanAccount stays false.
        shown(R.id.tvUserThink).performClick();
        waitFor(() -> "短信验证码错误".equals(lastToast()));
        assertFalse(user().get("isCleanAccount").getAsBoolean());

        // A fresh UserKnowActivity given the right code in its code extra.
        UserKnowActivity right = launch(UserKnowActivity.class, new Intent().putExtra("code", sms));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        right.findViewById(R.id.tvKnow).performClick();
        idle();
        shown(R.id.tvCancellation).performClick();          // 我再想想: nothing was sent, nothing is said
        idle();
        assertEquals("短信验证码错误", lastToast());
        assertFalse(user().get("isCleanAccount").getAsBoolean());
        // The dialog is opened again and this time confirmed.
        right.findViewById(R.id.tvKnow).performClick();
        idle();
        assertEquals("确认注销", text(shown(R.id.tvUserThink)));
        shown(R.id.tvUserThink).performClick();
        // A lambda cannot assign a local variable, so the waitFor condition keeps the started
        // intent in this one-element array.
        Intent[] login = new Intent[1];
        waitFor(() -> (login[0] = nextStarted(right)) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        assertEquals("您的申请已提交审核，我们将在7天内处理，若您想撤回可在登录页面的弹窗中申请撤回。", lastToast());
        // A confirmed right code marks the account for deletion on the server and returns to login
        // with the review notice.
        assertTrue(user().get("isCleanAccount").getAsBoolean());
    }

    @Test
    public void settingsShowTheVersionAndOpenTheAgreements() {
        SettingActivity setting = launch(SettingActivity.class);
        // The app's own version shows as 1.0.0; the version check compares it with the server's.
        assertEquals("1.0.0", text(setting.findViewById(R.id.tvVersion)));
        setting.findViewById(R.id.layoutAgreement).performClick();
        assertEquals(AgreementActivity.class.getName(), nextStarted(setting).getComponent().getClassName());
    }

    /** The Mine tab on its first show, once the server's version has come. */
    private MainActivity mineTabWithVersions() {
        MainActivity main = mineTab();
        MineFragment mine = fragment(main, MineFragment.class);
        // ReflectionHelpers reads the field by name; it is null until the Mine tab's version
        // request has answered.
        waitFor(() -> ReflectionHelpers.getField(mine, "ServerVersionName") != null);
        return main;
    }

    @Test
    public void versionCheckComparesTheServersVersionWithTheApps() {
        MainActivity main = mineTabWithVersions();
        main.findViewById(R.id.ivCheckVersion).performClick();
        // Server and app at the same version: only a toast.
        assertEquals("已是最新版本", lastToast());

        // With the server's version raised to 1.1.0, a new Mine tab's check starts a market: link
        // for the app's package.
        server.store.object("appVersion").addProperty("versionName", "1.1.0");
        MainActivity newer = mineTabWithVersions();
        newer.findViewById(R.id.ivCheckVersion).performClick();
        assertEquals("market://details?id=net.velridex.learningtools", nextStarted(newer).getData().toString());
    }

    @Test
    public void feedbackNeedsATypeAndIsStored() {
        loggedIn(PHONE);
        // more types than the screen shows
        for (int i = 0; i < 60; i++) {
            JsonObject type = new JsonObject();
            type.addProperty("typeName", "其他" + i);
            server.store.table("feedbackTypes").add(type);
        }
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        androidx.recyclerview.widget.RecyclerView types = feedback.findViewById(R.id.rvFeedback);
        // 63 is the 60 types added here plus the 3 the store already holds.
        waitFor(() -> count(types) == 63);
        ((EditText) feedback.findViewById(R.id.etContent)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.tvCommit).performClick();
        // Content with no type ticked is refused with a toast.
        assertEquals("请选择反馈类型", lastToast());
        ((CheckBox) row(types, 2).findViewById(R.id.ckFeedBackName)).setChecked(true);
        // the ticked type is scrolled out of sight before the commit
        scrolledToTheEnd(types);
        feedback.findViewById(R.id.tvCommit).performClick();
        waitFor(feedback::isFinishing);
        // The stored feedback names the ticked type: row 2, the third seeded type, is 功能建议.
        JsonObject stored = server.store.table("feedbacks").get(0).getAsJsonObject();
        assertEquals("功能建议", stored.get("typeName").getAsString());
        assertEquals("希望增加夜间模式", stored.get("content").getAsString());
    }

    // the entries that open other jobs
    @Test
    public void mineEntriesOpenTheirScreens() {
        loggedIn(PHONE);
        MainActivity main = mineTab();
        // Each pair maps a Mine-tab view to the screen its tap must start.
        Object[][] entries = {{R.id.layoutCollection, MineCollectionActivity.class}, {R.id.layoutShopCar, ShopCarActivity2.class},
                {R.id.layoutOrder, orderActivity.class}, {R.id.layoutInvoice, MineInvoiceActivity.class},
                {R.id.layoutContract, AgreementListActivity.class}, {R.id.layoutApplicationRecord, ApplicationRecordActivity.class},
                {R.id.ivSetting, SettingActivity.class}, {R.id.layoutFeedBack, FeedbackActivity.class},
                {R.id.layoutAddress, AddressManagementActivity.class}, {R.id.layoutDataMail, DataMailActivity.class},
                {R.id.layoutClass, MineClassActivity.class}, {R.id.layoutNote, NoteActivity.class},
                {R.id.layoutAnswer, MyAnswerActivity.class}, {R.id.ivUser, PersonalDataActivity.class}};
        for (Object[] entry : entries) {
            enableButterKnifeClicks();
            main.findViewById((Integer) entry[0]).performClick();
            assertEquals(((Class<?>) entry[1]).getName(), nextStarted(main).getComponent().getClassName());
        }
        MineCollectionActivity collection = launch(MineCollectionActivity.class);
        // The collection screen lists three rows for this user.
        assertEquals(3, count(collection.rvCollection));
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        loggedIn(PHONE);
        NewAddressActivity add = launch(NewAddressActivity.class, new Intent().putExtra("AddressType", "新增地址"));
        ((EditText) add.findViewById(R.id.etName)).setText("张三");
        // With only the name filled, saving is refused.
        add.findViewById(R.id.tvSave).performClick();
        assertEquals("请填写完整的地址信息", lastToast());
        ((EditText) add.findViewById(R.id.etTel)).setText("13700000000");
        ((EditText) add.findViewById(R.id.etProvince)).setText("广东省");
        ((EditText) add.findViewById(R.id.etCity)).setText("广州市");
        ((EditText) add.findViewById(R.id.etArea)).setText("天河区");
        ((EditText) add.findViewById(R.id.etDetailAddress)).setText("体育西路3号");
        ((CheckBox) add.findViewById(R.id.ckDefault)).setChecked(true);
        // Saving a ticked default address makes it the default and clears the flag of the old
        // default, a1.
        add.findViewById(R.id.tvSave).performClick();
        waitFor(add::isFinishing);
        JsonObject added = server.store.find("addresses", "receiveName", "张三");
        assertTrue(added.get("isDefaultAddress").getAsBoolean());
        assertFalse(server.store.find("addresses", "customerAddressID", "a1").get("isDefaultAddress").getAsBoolean());

        // 修改地址 with an address id loads that address; the test waits for a2's stored detail to
        // show before changing it.
        NewAddressActivity edit = launch(NewAddressActivity.class, new Intent().putExtra("AddressType", "修改地址").putExtra("CustomerAddressID", "a2"));
        EditText detail = edit.findViewById(R.id.etDetailAddress);
        waitFor(() -> text(detail).equals("漕溪路2号"));
        detail.setText("漕溪路20号");
        edit.findViewById(R.id.tvSave).performClick();
        waitFor(edit::isFinishing);
        assertEquals("漕溪路20号", server.store.find("addresses", "customerAddressID", "a2").get("detailAddress").getAsString());

        AddressManagementActivity list = afterSecondLoad(AddressManagementActivity.class, new Intent().putExtra("InputType", "普通地址"), R.id.rvAddress);
        // Three addresses: a1, a2 and the one added above.
        assertEquals(3, count(list.rvAddress));
        ((RadioButton) row(list.rvAddress, 0).findViewById(R.id.rbCheck)).setChecked(true);
        // Ticking the first row's radio button makes a1 the default again on the server, and the
        // added address loses the flag.
        waitFor(() -> server.store.find("addresses", "customerAddressID", "a1").get("isDefaultAddress").getAsBoolean());
        assertFalse(added.get("isDefaultAddress").getAsBoolean());
        // Deleting the second row removes a2; two addresses stay, on screen and on the server.
        row(list.rvAddress, 1).findViewById(R.id.layoutDelAddress).performClick();
        waitFor(() -> count(list.rvAddress) == 2);
        assertEquals(2, count(list.rvAddress));
        assertNull(server.store.find("addresses", "customerAddressID", "a2"));
        assertEquals(2, server.store.table("addresses").size());
        list.findViewById(R.id.tvCommit).performClick();
        // tvCommit opens the new-address screen in its add mode.
        assertEquals("新增地址", nextStarted(list).getStringExtra("AddressType"));
    }

    @Test
    public void scrollingALongAddressListKeepsTheDefault() {
        loggedIn(PHONE);
        // Ten copies of a2, a3 to a12, make twelve addresses, more than the screen shows at once.
        for (int i = 3; i <= 12; i++) {
            JsonObject address = server.store.find("addresses", "customerAddressID", "a2").deepCopy();
            address.addProperty("customerAddressID", "a" + i);
            server.store.insert("addresses", address);
        }
        AddressManagementActivity list = launch(AddressManagementActivity.class, new Intent().putExtra("InputType", "普通地址"));
        waitFor(() -> count(list.rvAddress) == 12);
        row(list.rvAddress, 0);
        list.rvAddress.scrollBy(0, 10000);                // the rows that leave the screen are bound to other addresses
        list.rvAddress.scrollBy(0, -10000);
        waitFor(() -> !server.store.find("addresses", "customerAddressID", "a1").get("isDefaultAddress").getAsBoolean());
        assertTrue(server.store.find("addresses", "customerAddressID", "a1").get("isDefaultAddress").getAsBoolean());
    }

    @Test
    public void materialsAreMailedToTheChosenAddress() {
        loggedIn(PHONE);
        DataMailActivity mail = launch(DataMailActivity.class);
        DataMailFragment items = fragment(mail, DataMailFragment.class);
        androidx.recyclerview.widget.RecyclerView list = items.getView().findViewById(R.id.rvDataMail);
        // The mail list shows the two items the server holds.
        waitFor(() -> count(list) == 2);
        ((CheckBox) row(list, 0).findViewById(R.id.ckChoseDataMail)).setChecked(true);
        items.getView().findViewById(R.id.tvDataMail).performClick();
        // Mailing with an item ticked opens the address list in its mail mode.
        Intent choose = shadowOf(mail).getNextStartedActivity();
        assertEquals("邮寄", choose.getStringExtra("InputType"));

        AddressManagementActivity addresses = launch(AddressManagementActivity.class, choose);
        waitFor(() -> count(addresses.rvAddress) == 2);
        // A row tap in mail mode sends the mailing to that address and closes the screen; row 1 is
        // a2, whose 漕溪路2号 the stored mailing contains.
        row(addresses.rvAddress, 1).performClick();
        waitFor(addresses::isFinishing);
        JsonObject mailing = server.store.table("mailings").get(0).getAsJsonObject();
        // Only the ticked item's id, mi1, is mailed.
        assertEquals("[\"mi1\"]", mailing.get("mailingItemsIDs").toString());
        assertTrue(mailing.get("detailedAddress").getAsString().contains("漕溪路2号"));

        // Built through a controller so the screen can be destroyed below.
        ActivityController<DataMailActivity> againScreen = Robolectric.buildActivity(DataMailActivity.class).setup();
        DataMailActivity again = againScreen.get();
        androidx.recyclerview.widget.RecyclerView mailed = fragment(again, DataMailedFragment.class).getView().findViewById(R.id.rvMailed);
        androidx.recyclerview.widget.RecyclerView left = fragment(again, DataMailFragment.class).getView().findViewById(R.id.rvDataMail);
        // After mailing, one item has moved to the mailed tab and one remains.
        waitFor(() -> count(mailed) == 1 && count(left) == 1);
        // A mailing with no tracking shows 暂无物流信息.
        assertEquals("暂无物流信息", text(row(mailed, 0).findViewById(R.id.tvMailNum)));
        // each open list keeps one adapter on the event bus: the ones its reloads replaced and its screen's when closed leave
        assertEquals(2, onTheBus(DataMailAdapter.class));
        againScreen.pause().stop().destroy();
        assertEquals(1, onTheBus(DataMailAdapter.class));
    }

    @Test
    public void classNoticesAreRead() {
        loggedIn(PHONE);
        MineClassActivity classes = launch(MineClassActivity.class);
        waitFor(() -> count(classes.rvClass) == 1);
        row(classes.rvClass, 0).performClick();
        // The class row passes its id, cl1, to the details screen.
        Intent details = nextStarted(classes);
        assertEquals("cl1", details.getStringExtra("classesItemId"));

        MineClassDetailsActivity notices = launch(MineClassDetailsActivity.class, details);
        androidx.recyclerview.widget.RecyclerView list = notices.findViewById(R.id.rvClassNotices);
        waitFor(() -> count(list) == 2);
        assertEquals("李老师   13900000002", text(notices.findViewById(R.id.tvTeacherName)));
        row(list, 1).performClick();
        Intent content = nextStarted(notices);
        // The second notice row opens its content screen with id n2.
        assertEquals("n2", content.getStringExtra("NoticeId"));

        MineClassContentActivity notice = launch(MineClassContentActivity.class, content);
        android.webkit.WebView web = notice.findViewById(R.id.wb);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The notice's body goes to the WebView through loadDataWithBaseURL, which the shadow
        // records.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("下月一日全真模考"));
    }

    @Test
    public void myQuestionsShowTheirReplies() {
        loggedIn(PHONE);
        MyAnswerActivity answers = launch(MyAnswerActivity.class);
        waitFor(() -> count(answers.rvAnswer) == 1);
        assertEquals("为什么短期借款不是资产？", text(row(answers.rvAnswer, 0).findViewById(R.id.tvQuestionName)));
        // Tapping the question's content opens NoteAnswerActivity with its thread of replies.
        row(answers.rvAnswer, 0).findViewById(R.id.tvContent).performClick();
        Intent detail = nextStarted(answers);
        assertEquals(NoteAnswerActivity.class.getName(), detail.getComponent().getClassName());

        NoteAnswerActivity thread = launch(NoteAnswerActivity.class, detail);
        waitFor(() -> count(thread.rvAnswer) == 1);
        assertEquals("下列属于资产的有？", text(thread.findViewById(R.id.tvQuestionContent)));
        // The thread shows the question and its reference answer.
        assertEquals("参考答案：A,B", text(thread.findViewById(R.id.tvRightAnswer)));
    }

    @Test
    public void notesAreListedEditedAndDeleted() {
        loggedIn(PHONE);
        // more notes than the screen shows
        for (int i = 0; i < 20; i++) {
            // Copies of nt1 with ids nt1.0 to nt1.19; with nt1 and nt2 that makes 22 notes.
            JsonObject more = server.store.find("notes", "notesID", "nt1").deepCopy();
            more.addProperty("notesID", "nt1." + i);
            server.store.table("notes").add(more);
        }
        NoteActivity notes = launch(NoteActivity.class);
        androidx.recyclerview.widget.RecyclerView list = notes.findViewById(R.id.rvNote);
        waitFor(() -> count(list) == 22);
        // Row 0 is nt1, whose id the detail screen receives.
        row(list, 0).findViewById(R.id.CardNote).performClick();
        Intent detail = nextStarted(notes);
        assertEquals("nt1", detail.getStringExtra("NoteId"));

        NoteAnswerActivity note = launch(NoteAnswerActivity.class, detail);
        waitFor(() -> text(note.tvNoteContent).startsWith("职能"));
        assertEquals("会计的基本职能是？", text(note.findViewById(R.id.tvQuestionContent)));
        // The edit icon opens a comment dialog; its finish button saves to the server and the
        // screen shows the new text.
        note.findViewById(R.id.ivNoteEdit).performClick();
        idle();
        ((EditText) shown(R.id.et_comment)).setText("核算与监督是基本职能。");
        shown(R.id.btn_finish).performClick();
        waitFor(() -> server.store.find("notes", "notesID", "nt1").get("notes").getAsString().startsWith("核算"));
        assertEquals("核算与监督是基本职能。", text(note.tvNoteContent));

        notes.findViewById(R.id.tvDelete).performClick();
        // Deleting with nothing ticked is refused.
        assertEquals("请选择要删除的笔记", lastToast());
        ((CheckBox) row(list, 1).findViewById(R.id.ckDelete)).setChecked(true);
        // the ticked note is scrolled out of sight before the delete
        scrolledToTheEnd(list);
        notes.findViewById(R.id.tvDelete).performClick();
        // The ticked row 1 is nt2: deleting leaves 21 rows and removes it from the server though
        // it was out of sight.
        waitFor(() -> count(list) == 21);
        assertNull(server.store.find("notes", "notesID", "nt2"));
    }

    private static androidx.recyclerview.widget.RecyclerView list(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The wrong or marked questions the user still has in the contract. */
    private static java.util.Set<String> held(String table) {
        // A TreeSet keeps the ids sorted, so toString gives a fixed order, e.g. [d0q2, q3, q4].
        java.util.Set<String> ids = new java.util.TreeSet<>();
        for (com.google.gson.JsonElement row : server.store.table(table)) {
            JsonObject record = row.getAsJsonObject();
            // A record is held when isRight is missing or false; records answered right are left
            // out.
            if (!record.has("isRight") || !record.get("isRight").getAsBoolean()) {
                ids.add(record.get("questionId").getAsString());
            }
        }
        return ids;
    }

    @Test
    public void wrongQuestionsAreRedoneByChapter() {
        loggedIn(PHONE);
        // The wrong-question screen lists two ways in: by chapter in row 0 and by paper in row 1.
        WrongActivity wrong = launch(WrongActivity.class, new Intent().putExtra("contractContentID", "cc1").putExtra("ExamListName", "错题集"));
        waitFor(() -> count(wrong.rvWrongList) == 2);
        row(wrong.rvWrongList, 0).findViewById(R.id.layoutWrong).performClick();
        Intent chapters = nextStarted(wrong);
        assertEquals("章节错题", chapters.getStringExtra("ChapterType"));

        ChapterTagListActivity tree = launch(ChapterTagListActivity.class, chapters);
        androidx.recyclerview.widget.RecyclerView rows = list(tree, R.id.rvTagChapter);
        waitFor(() -> count(rows) == 3);
        // 第一节: one of its three questions answered wrong
        assertEquals("1/", text(row(rows, 1).findViewById(R.id.tvCurrNun)));
        assertEquals("3", text(row(rows, 1).findViewById(R.id.tvCount)));
        row(rows, 1).performClick();
        // Tapping a section passes its catalog item id.
        assertEquals("ch1-1", nextStarted(tree).getStringExtra("CatalogItemsID"));

        // answered right, a question leaves the list when the switch says so
        ((android.widget.Switch) tree.findViewById(R.id.switchBtn)).setChecked(true);
        // With the switch on, tvText2 starts the redo screen, whose pager is waited for with two
        // pages.
        tree.findViewById(R.id.tvText2).performClick();
        ErrorExamActivity redo = launch(ErrorExamActivity.class, nextStarted(tree));
        waitFor(() -> redo.vp.getAdapter() != null && redo.vp.getAdapter().getCount() == 2);
        ErrorTestExamFragment first = fragment(redo, ErrorTestExamFragment.class);
        waitFor(() -> count(first.rvQuestionAnswer) == 2);
        assertEquals("会计的基本职能是？", text(first.getView().findViewById(R.id.tvQuestionContent)));
        View b = row(first.rvQuestionAnswer, 1).findViewById(R.id.tvSingle_OptionContent);
        // The option is set pressed before the click, as a touch would leave it.
        b.setPressed(true);
        b.performClick();
        // The test moves to page 1 and then waits for q1, answered right, to leave the held set.
        redo.vp.setCurrentItem(1);
        waitFor(() -> !held("answerRecords").contains("q1"));
        // d0q2, q3 and q4 stay held.
        assertEquals("[d0q2, q3, q4]", held("answerRecords").toString());

        // by paper: the papers holding wrong questions, then one paper's wrong questions
        row(wrong.rvWrongList, 1).findViewById(R.id.layoutWrong).performClick();
        // The paper list shows the one paper with wrong questions; its card opens a redo of that
        // paper's single question.
        WrongExamListActivity papers = launch(WrongExamListActivity.class, nextStarted(wrong));
        waitFor(() -> count(list(papers, R.id.rvErrorExamList)) == 1);
        row(list(papers, R.id.rvErrorExamList), 0).findViewById(R.id.cardError).performClick();
        ErrorExamActivity paper = launch(ErrorExamActivity.class, nextStarted(papers));
        waitFor(() -> paper.vp.getAdapter() != null);
        assertEquals(1, paper.vp.getAdapter().getCount());
        View shownQuestion = fragment(paper, ErrorTestExamFragment.class).getView().findViewById(R.id.tvQuestionContent);
        waitFor(() -> text(shownQuestion).equals("企业应收账款属于？"));
        assertEquals("企业应收账款属于？", text(shownQuestion));
    }

    @Test
    public void markedQuestionsArePractisedAndUnmarked() {
        loggedIn(PHONE);
        TagActivity tags = launch(TagActivity.class, new Intent().putExtra("contractContentID", "cc1").putExtra("ExamListName", "标题集"));
        waitFor(() -> count(list(tags, R.id.rvTagList)) == 2);
        // Row 1 of the marked-question screen opens the list of papers holding marked questions.
        row(list(tags, R.id.rvTagList), 1).findViewById(R.id.layoutWrong).performClick();
        Intent papers = nextStarted(tags);
        assertEquals(TagExamListActivity.class.getName(), papers.getComponent().getClassName());

        TagExamListActivity paperList = launch(TagExamListActivity.class, papers);
        waitFor(() -> count(list(paperList, R.id.rvTagExamList)) == 1);
        // tvTrueState of the paper row opens the exam for paper e1.
        row(list(paperList, R.id.rvTagExamList), 0).findViewById(R.id.tvTrueState).performClick();
        Intent exam = nextStarted(paperList);
        assertEquals("e1", exam.getStringExtra("ExamId"));

        // Kept as a controller for closedBeforeItsAnswers at the end.
        ActivityController<MarkExamActivity> marking = Robolectric.buildActivity(MarkExamActivity.class, exam).setup();
        MarkExamActivity mark = marking.get();
        // The visible ivExamCollectioned icon shows that the current question is marked.
        waitFor(() -> mark.viewPager.getAdapter() != null && mark.ivExamCollectioned.getVisibility() == View.VISIBLE);
        MarkExamFragment question = fragment(mark, MarkExamFragment.class);
        waitFor(() -> text(question.getView().findViewById(R.id.tvQuestionContent)).equals("企业应收账款属于？"));
        // Tapping the marked icon unmarks the shown question: only q2 stays held, so the question
        // shown is q4.
        mark.ivExamCollectioned.performClick();
        waitFor(() -> mark.ivExamCollection.getVisibility() == View.VISIBLE);
        assertEquals("[q2]", held("marks").toString());
        enableButterKnifeClicks();
        // The unmarked icon marks it again, bringing q4 back.
        mark.ivExamCollection.performClick();
        waitFor(() -> mark.ivExamCollectioned.getVisibility() == View.VISIBLE);
        assertEquals("[q2, q4]", held("marks").toString());

        // the server refuses the others' answers of an expired session: the loading view still goes
        server.sessions().clear();
        // With every session dropped this request is refused, and the loading dialog must still be
        // dismissed.
        question.tvOtherAnswer.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertFalse(loading.isShowing());

        // the user's own questions come after the screen has closed: they are dropped
        loggedIn(PHONE);
        // A session was restored just before, so this request is answered rather than refused as
        // expired.
        question.tvMyAnswer.performClick();
        closedBeforeItsAnswers(marking);
    }
}
