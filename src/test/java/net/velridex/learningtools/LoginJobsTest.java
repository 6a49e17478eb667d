/*
 * Drives the start, subject-choice, login, registration, password-recovery, WeChat and
 * customer-service screens under Robolectric. It checks the screens they start, the stored
 * preferences and the records and sessions the server holds. Each test launches a screen through
 * the inherited JobTest helpers, types into fields, taps views and waits for the server's answers.
 * Captcha and SMS codes are read back from the server's log through last(), which only looks at
 * entries from index seen on, the log size when loginScreen() returned, so the login screen's own
 * captcha call is never taken for a later one. WeChat answers are built through fromWeChat() and
 * sent the way the SDK sends them.
 */
package net.velridex.learningtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;


import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import net.velridex.learningtools.login.ClassViewActivity;
import net.velridex.learningtools.login.FindPassWordActivity;
import net.velridex.learningtools.login.LoginActivity;
import net.velridex.learningtools.login.RegisterActivity;
import net.velridex.learningtools.login.SetPassWordActivity;
import net.velridex.learningtools.login.WechatUserActivity;
import net.velridex.learningtools.login.fragment.CodeFragment;
import net.velridex.learningtools.login.fragment.PassWordFragment;
import net.velridex.learningtools.study.activity.LoadPdfActivity;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;
import net.velridex.learningtools.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** Start, subject choice and login jobs against the stand-in server. */
public class LoginJobsTest extends JobTest {

    /**
     * The phone of the seeded user the tests log in as, look up on the server by its phone field
     * and expect in the session; the register and bind tests use other numbers so they create new
     * users.
     */
    private static final String USER = "13800000001";

    /**
     * Size of the server log when loginScreen() returned; last() searches only entries at or after
     * this index. JUnit makes a new instance for each test, so it is 0 in any test that never
     * opens the login screen.
     */
    private int seen;

    // ---- start and agreement

    @Test
    public void firstLaunchShowsTheAgreement() {
        // With nothing stored, the splash shows the agreement with its accept and decline buttons.
        SplashActivity splash = launch(SplashActivity.class);
        assertNotNull(shown(R.id.tvOk));
        assertNotNull(shown(R.id.tvNo));
        // Each of the two links starts a view intent whose data is the document's address.
        tapLink((TextView) shown(R.id.tv1));
        assertEquals("http://files.vendor.example/Privacy/服务协议.pdf?vs=1", nextStarted(splash).getDataString());
        tapLink((TextView) shown(R.id.tv2));
        assertEquals("http://www.vendor.example/html/PrivacyPolicy.html", nextStarted(splash).getDataString());
    }

    /** A tap on the link a text holds. */
    private static void tapLink(TextView text) {
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
    }

    @Test
    public void acceptingWithNoSubjectOpensTheSubjectChoice() {
        SplashActivity splash = launch(SplashActivity.class);
        // Accepting stores the flag read by getAppY and, with no subject name stored, opens the
        // subject choice and finishes the splash.
        shown(R.id.tvOk).performClick();
        assertTrue(SharedPreferencesUtils.getAppY());
        assertEquals(ClassViewActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void acceptingWithASubjectButNoLoginOpensLogin() {
        // A stored subject name sends the accept path on to login instead of the subject choice.
        SharedPreferencesUtils.setSubjectName("初级会计实务");
        SplashActivity splash = launch(SplashActivity.class);
        shown(R.id.tvOk).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void storedAgreementOpensMainAfterTheSplashDelay() {
        // With the agreement already accepted no buttons show and nothing is started at once; only
        // after the main looper is advanced by 2 s is MainActivity started.
        SharedPreferencesUtils.setAppY(true);
        SplashActivity splash = launch(SplashActivity.class);
        assertNull(shown(R.id.tvOk));
        assertNull(nextStarted(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void decliningStoresItAndFinishes() {
        SplashActivity splash = launch(SplashActivity.class);
        // Declining writes the jurisdiction key but leaves getAppY false, finishes the splash and
        // starts nothing.
        shown(R.id.tvNo).performClick();
        assertTrue(prefs().contains("jurisdiction"));
        assertFalse(SharedPreferencesUtils.getAppY());
        assertTrue(splash.isFinishing());
        assertNull(nextStarted(splash));
    }

    // ---- subject choice

    @Test
    public void choosingASubjectStoresItAndOpensMain() {
        loggedIn(USER);
        ClassViewActivity activity = launch(ClassViewActivity.class);
        // The subjects come from the server, so the test waits until the first category's subject
        // shows before tapping anything.
        waitFor(() -> withText(activity.rvClassItems, "初级会计") != null);
        // the first category's subjects show; a person taps the other category, then a subject type
        clickable(withText(activity.rvClassTitle, "注册会计师")).performClick();
        // Choosing the other category replaces the subject list, so the wait looks for a subject
        // of that category.
        waitFor(() -> withText(activity.rvClassItems, "会计") != null);
        withText(activity.rvClassItems, "会计").performClick();
        assertEquals("会计", SharedPreferencesUtils.getAppSubjectName());
        // The chosen subject's id is stored locally at once; the user record on the server is
        // updated asynchronously, so it is waited for after MainActivity has been started.
        assertEquals("t4", SharedPreferencesUtils.getAppSubjectId());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        waitFor(() -> "t4".equals(user().get("subjectTypeId").getAsString()));
        assertEquals("t4", user().get("subjectTypeId").getAsString());
    }

    // ---- documents

    @Test
    public void agreementLinkShowsTheServedPdf() {
        LoginActivity login = loginScreen();
        // The agreement link of the password page starts LoadPdfActivity; the started intent is
        // handed to launch so the PDF screen gets its extras.
        fragment(login, PassWordFragment.class).getView().findViewById(R.id.tvUserFU).performClick();
        LoadPdfActivity pdf = launch(LoadPdfActivity.class, nextStarted(login));
        // The tap on ivLoadBg starts the load; the test then waits for the pager's adapter and
        // checks that SMSlogin.pdf in the cache is not empty.
        pdf.findViewById(R.id.ivLoadBg).performClick();
        ViewPager pager = pdf.findViewById(R.id.pdfViewPager);
        waitFor(() -> pager.getAdapter() != null);
        assertNotNull(pager.getAdapter());
        assertEquals("服务协议", text(pdf.findViewById(R.id.tvTitle)));
        assertTrue(new File(pdf.getCacheDir(), "SMSlogin.pdf").length() > 0);
    }

    @Test
    public void webPageOpensTheGivenAddress() {
        // WebActivity takes its address and title from the webUrl and PdfName extras; the shadow
        // WebView records the last address loaded.
        Intent intent = new Intent().putExtra("webUrl", "http://www.study.example/html/PrivacyPolicy.html").putExtra("PdfName", "隐私政策");
        WebActivity activity = launch(WebActivity.class, intent);
        assertEquals("隐私政策", text(activity.findViewById(R.id.tvTitle)));
        assertEquals("http://www.study.example/html/PrivacyPolicy.html",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // ---- password login

    @Test
    public void passwordLoginStoresTheLoginAndOpensMain() {
        LoginActivity login = loginScreen();
        View page = fragment(login, PassWordFragment.class).getView();
        passwordLogin(page, USER, "abc123", true);
        // The login answer comes asynchronously, so the test waits until some activity has been
        // started before reading which one.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(SharedPreferencesUtils.getIsLogin());
        assertEquals(USER, SharedPreferencesUtils.getUserTel());
        // The password must not be kept in the preferences: no stored value may equal it.
        assertFalse(prefs().getAll().containsValue("abc123"));
        assertTrue(SharedPreferencesUtils.getIsAgreement());
        // The server's session for the stored session key holds the phone, showing the login
        // reached the server under that key.
        assertEquals(USER, session().get("phone").getAsString());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = loginScreen();
        passwordLogin(fragment(login, PassWordFragment.class).getView(), USER, "wrong", true);
        // A refused login shows the server's message as a toast and starts nothing.
        waitFor(() -> "密码错误".equals(lastToast()));
        assertEquals("密码错误", lastToast());
        assertFalse(SharedPreferencesUtils.getIsLogin());
        assertNull(nextStarted(login));
    }

    @Test
    public void loginWithoutTheAgreementTickedSendsNothing() {
        LoginActivity login = loginScreen();
        // With the agreement box unticked the check comes before any call, so the toast is there
        // without waiting and the session never gains a phone.
        passwordLogin(fragment(login, PassWordFragment.class).getView(), USER, "abc123", false);
        assertEquals("请先同意用户注册协议和隐私政策!", lastToast());
        assertFalse(session().has("phone"));
    }

    @Test
    public void pendingDeletionCanBeWithdrawnAtLogin() {
        // Marking the account as pending deletion makes a successful login stop on a prompt
        // instead of opening MainActivity.
        user().addProperty("isCleanAccount", true);
        LoginActivity login = loginScreen();
        passwordLogin(fragment(login, PassWordFragment.class).getView(), USER, "abc123", true);
        waitFor(() -> shown(R.id.tvCancellation) != null);
        assertNull(nextStarted(login));
        assertEquals("撤销注销", text(shown(R.id.tvCancellation)));
        // Withdrawing clears isCleanAccount on the server and closes the prompt; both are waited
        // for in one condition.
        shown(R.id.tvCancellation).performClick();
        waitFor(() -> !user().get("isCleanAccount").getAsBoolean() && shown(R.id.tvCancellation) == null);
        assertFalse(user().get("isCleanAccount").getAsBoolean());
        assertEquals("已撤销注销申请", lastToast());
    }

    // ---- SMS code login

    /** The SMS-login page of the login screen, the code sent to the user's phone. */
    private View smsSent(LoginActivity login) {
        // tvCode switches the login screen to its SMS-code page; idle() lets the fragment attach
        // before it is looked up.
        login.tvCode.performClick();
        idle();
        View page = fragment(login, CodeFragment.class).getView();
        // The code page requests a new captcha; its value is read from the server's log rather
        // than the image, so the test waits until it is logged.
        waitFor(() -> captcha() != null);
        type(page, R.id.layoutPhone, USER);
        type(page, R.id.layoutImage, captcha());
        // Sending with the right captcha makes the server log an SMS code, which sms() then
        // returns.
        page.findViewById(R.id.tvCode).performClick();
        waitFor(() -> sms() != null);
        return page;
    }

    @Test
    public void smsCodeLoginOpensMain() {
        LoginActivity login = loginScreen();
        View page = smsSent(login);
        type(page, R.id.layoutCode, sms());
        ((CheckBox) page.findViewById(R.id.ckSelectAll)).setChecked(true);
        page.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(SharedPreferencesUtils.getIsLogin());
        assertEquals(USER, SharedPreferencesUtils.getUserTel());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginActivity login = loginScreen();
        View page = smsSent(login);
        // Any other six-digit code is wrong: if the sent code is 000000, 111111 is typed,
        // otherwise 000000.
        type(page, R.id.layoutCode, sms().equals("000000") ? "111111" : "000000");
        ((CheckBox) page.findViewById(R.id.ckSelectAll)).setChecked(true);
        page.findViewById(R.id.btnLogin).performClick();
        // The refusal shows nothing the test could wait for, so settle() gives the server a second
        // before the checks that nothing changed.
        settle();
        assertNull(nextStarted(login));
        assertFalse(SharedPreferencesUtils.getIsLogin());
        assertFalse(session().has("phone"));
    }

    // ---- register

    @Test
    public void registerAddsTheUserAndOpensTheSubjectChoice() {
        LoginActivity login = loginScreen();
        fragment(login, PassWordFragment.class).getView().findViewById(R.id.tvRegister).performClick();
        // Register is started from the password page; the started intent is launched to get that
        // screen.
        RegisterActivity register = launch(RegisterActivity.class, nextStarted(login));
        waitFor(() -> captcha() != null);
        View page = register.getWindow().getDecorView();
        type(page, R.id.layoutPhone, "13900000002");
        type(page, R.id.layoutImage, captcha());
        page.findViewById(R.id.tvCode).performClick();
        waitFor(() -> sms() != null);
        type(page, R.id.layoutCode, sms());
        ((CheckBox) page.findViewById(R.id.ckSelectAll)).setChecked(true);
        // A correct SMS code moves on to SetPassWordActivity, where both password fields are given
        // the same value.
        page.findViewById(R.id.btn_login_live).performClick();
        SetPassWordActivity setPwd = launch(SetPassWordActivity.class, nextStarted(register));
        setPwd.layoutPwd.setText("pw1234");
        setPwd.layoutPwd2.setText("pw1234");
        setPwd.findViewById(R.id.btn_login_setPwd).performClick();
        waitFor(() -> shadowOf(setPwd).peekNextStartedActivity() != null);
        assertEquals(ClassViewActivity.class.getName(), nextStarted(setPwd).getComponent().getClassName());
        assertTrue(SharedPreferencesUtils.getIsLogin());
        // The new user is sent to the subject choice, and the server keeps the password exactly as
        // typed for the new phone.
        assertEquals("pw1234", server.store.find("users", "phone", "13900000002").get("password").getAsString());
    }

    @Test
    public void registerWithMissingFieldsIsRefused() {
        RegisterActivity register = launch(RegisterActivity.class);
        // With every field empty the button only shows a toast.
        register.findViewById(R.id.btn_login_live).performClick();
        assertEquals("请先完善注册信息", lastToast());
        assertNull(nextStarted(register));
    }

    // ---- password recovery

    @Test
    public void recoveringThePasswordSetsItAndOpensLogin() {
        LoginActivity login = loginScreen();
        fragment(login, PassWordFragment.class).getView().findViewById(R.id.tvFindPwd).performClick();
        FindPassWordActivity find = launch(FindPassWordActivity.class, nextStarted(login));
        waitFor(() -> captcha() != null);
        View page = find.getWindow().getDecorView();
        type(page, R.id.layoutPhone, USER);
        type(page, R.id.layoutImage, captcha());
        page.findViewById(R.id.tvCode).performClick();
        waitFor(() -> sms() != null);
        // The stored password is kept so the test can show a refused code changes nothing.
        String password = user().get("password").getAsString();
        // Appending 9 makes the code one digit longer than the sent one, so it is refused.
        type(page, R.id.layoutCode, sms() + "9");
        type(page, R.id.layoutpwd, "newpw1");
        page.findViewById(R.id.btn_login_next).performClick();
        waitFor(() -> "短信验证码错误".equals(lastToast()));
        assertEquals(password, user().get("password").getAsString());
        // The code field is overwritten with the right code; the new password stays in its field
        // and is sent again.
        type(page, R.id.layoutCode, sms());
        page.findViewById(R.id.btn_login_next).performClick();
        waitFor(() -> shadowOf(find).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(find).getComponent().getClassName());
        assertEquals("newpw1", user().get("password").getAsString());
    }

    @Test
    public void recoveringAnUnknownPhoneIsRefused() {
        LoginActivity login = loginScreen();
        // Opened straight from an intent; loginScreen() is still called for the session key and
        // for seen.
        FindPassWordActivity find = launch(FindPassWordActivity.class, new Intent(login, FindPassWordActivity.class));
        waitFor(() -> captcha() != null);
        View page = find.getWindow().getDecorView();
        type(page, R.id.layoutPhone, "13900000009");
        type(page, R.id.layoutImage, captcha());
        page.findViewById(R.id.tvCode).performClick();
        waitFor(() -> "该手机号未注册".equals(lastToast()));
        assertEquals("该手机号未注册", lastToast());
        // An unregistered phone gets a toast and no SMS is logged after seen.
        assertNull(sms());
    }

    // ---- WeChat

    @Test
    public void weChatLoginOfABoundUserOpensMain() {
        // The user is bound to an open id; the auth code sent below leads the server to this user,
        // as the session's phone then shows.
        user().addProperty("weChatOpenId", "wx-open-wang");
        LoginActivity login = loginScreen();
        View page = fragment(login, PassWordFragment.class).getView();
        ((CheckBox) page.findViewById(R.id.ckSelectAll)).setChecked(true);
        page.findViewById(R.id.layoutWechat).performClick();
        // The tests pass state 0 for an answer to the login screen's request and 1 when binding an
        // account that is already logged in.
        WXEntryActivity entry = launch(WXEntryActivity.class, fromWeChat("wx-auth-wang", "0", BaseResp.ErrCode.ERR_OK));
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(entry).getComponent().getClassName());
        assertTrue(SharedPreferencesUtils.getIsLogin());
        assertEquals(USER, session().get("phone").getAsString());
    }

    @Test
    public void newWeChatUserBindsAPhoneAndOpensMain() {
        loginScreen();
        WXEntryActivity entry = launch(WXEntryActivity.class, fromWeChat("wx-auth-new", "0", BaseResp.ErrCode.ERR_OK));
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        // An auth code whose open id no user holds opens WechatUserActivity, which greets a new
        // user and asks for a phone.
        WechatUserActivity activity = launch(WechatUserActivity.class, nextStarted(entry));
        assertEquals("嗨，新同学", text(activity.findViewById(R.id.tvWechatName)));
        waitFor(() -> captcha() != null);
        View page = activity.getWindow().getDecorView();
        type(page, R.id.layoutPhone, "13900000003");
        type(page, R.id.layoutImage, captcha());
        page.findViewById(R.id.tvCode).performClick();
        waitFor(() -> sms() != null);
        type(page, R.id.layoutCode, sms());
        page.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(SharedPreferencesUtils.getIsLogin());
        // Binding stores the open id the auth code gave on the user record of the newly typed
        // phone.
        assertEquals("wx-open-new", server.store.find("users", "phone", "13900000003").get("weChatOpenId").getAsString());
    }

    @Test
    public void cancelledWeChatAuthorisationClosesWithANotice() {
        // A cancelled answer carries no code; the entry screen shows the cancel notice and
        // finishes.
        WXEntryActivity entry = launch(WXEntryActivity.class, fromWeChat(null, "0", BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("用户取消", lastToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void bindingWeChatToTheAccountPostsSuccess() {
        loggedIn(USER);
        WXEntryActivity entry = launch(WXEntryActivity.class, fromWeChat("wx-auth-new", "1", BaseResp.ErrCode.ERR_OK));
        waitFor(entry::isFinishing);
        // After binding, a sticky StringEvent with id 34 is posted and the entry screen finishes;
        // the server's user now holds the new open id.
        assertEquals(34, EventBus.getDefault().getStickyEvent(StringEvent.class).getId());
        assertEquals("wx-open-new", user().get("weChatOpenId").getAsString());
    }

    // ---- customer service

    @Test
    public void customerServiceOpensTheDialer() {
        LoginActivity login = launch(LoginActivity.class);
        // Customer service only fills in the dialler through ACTION_DIAL with a tel: address,
        // which needs no call permission.
        login.findViewById(R.id.layoutCustomer).performClick();
        Intent dial = nextStarted(login);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    // ---- helpers

    /** The login screen as the app opens it; its captcha call gives the session key. */
    private LoginActivity loginScreen() {
        // launch returns once the screen is created; the captcha request that stores the session
        // key answers later, hence the wait.
        LoginActivity login = launch(LoginActivity.class);
        waitFor(() -> !SharedPreferencesUtils.getSessionKey().isEmpty());
        // Every log entry so far, that captcha call included, is skipped by captcha() and sms().
        seen = server.log().size();
        return login;
    }

    /** Lets the server answer a call whose refusal the screen doesn't show. */
    private static void settle() {
        // A wall-clock end one second ahead; waitFor is given a condition that only the passing of
        // time can make true.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static View clickable(View view) {
        // Climbs through parents until a view has a click listener, so a tap can be made through
        // the text a row shows.
        return view.hasOnClickListeners() ? view : clickable((View) view.getParent());
    }

    private static void passwordLogin(View page, String phone, String password, boolean agree) {
        // Fills the password page's phone and password, sets the agreement box to the given state
        // and taps login.
        type(page, R.id.editPhone, phone);
        type(page, R.id.editPwd, password);
        ((CheckBox) page.findViewById(R.id.ckSelectAll)).setChecked(agree);
        page.findViewById(R.id.btn_login).performClick();
    }

    private static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /** What the WeChat app hands the app after authorising: its SDK's intent to WXEntryActivity. */
    private static Intent fromWeChat(String code, String state, int errCode) {
        // The authorisation response is serialised into a bundle by the SDK's own toBundle, as the
        // WeChat app's answer would be.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = state;
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        // Wraps the application but reports the WeChat app's package name, so MMessageActV2.send
        // acts as if called from that app.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // send() must succeed or nothing is started; the intent it started through the application
        // is returned for launch to open WXEntryActivity with.
        assertTrue(MMessageActV2.send(weChat, args));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static JsonObject user() {
        return server.store.find("users", "phone", USER);
    }

    private static JsonObject session() {
        // The session for the stored key; a missing one is added as an empty object, so
        // has("phone") reads false rather than failing on null.
        return server.sessions().computeIfAbsent(SharedPreferencesUtils.getSessionKey(), k -> new JsonObject());
    }

    private String captcha() {
        // The picture code the server logged for a session after seen, or null until one is
        // logged.
        return last("captcha for session ");
    }

    private String sms() {
        return last("SMS to ");
    }

    /** The last line of the server's log with this prefix, after what the login screen's own captcha call logged. */
    private String last(String prefix) {
        List<String> log = server.log();
        // Walks back from the newest entry, so the latest code wins when one is sent again; seen
        // is the lowest index checked.
        for (int i = log.size() - 1; i >= seen; i--) {
            if (log.get(i).startsWith(prefix)) {
                // Takes the text after the last ": ", e.g. a line "SMS to X: 123456" gives 123456.
                return log.get(i).substring(log.get(i).lastIndexOf(": ") + 2);
            }
        }
        return null;
    }

    /** The shown text view in the tree whose text is exactly this. */
    private static View withText(View root, String text) {
        // Only shown text views match, so hidden rows or pages with the same text are passed over.
        if (root instanceof TextView && root.isShown() && text.equals(text(root))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth first in child order: the first match found wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
