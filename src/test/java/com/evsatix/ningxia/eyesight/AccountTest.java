/*
 * Drives the real screens under Robolectric against a local backend, acting as a person would:
 * typing into fields, clicking, waiting for toasts and following started activities through their
 * intents. Requests answer on other threads, so each step that sends one waits through
 * Harness.waitFor for a visible result before it asserts. Results are checked three ways: the
 * toast text, the next started activity with its extras, and the state in SharedPreferences and
 * the backend's Store. One test swaps in a scripted HTTP server so it can refuse every call.
 */
package com.evsatix.ningxia.eyesight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.api.RequestHelper;
import com.evsatix.ningxia.eyesight.ui.activity.AgreementActivity;
import com.evsatix.ningxia.eyesight.ui.activity.DeleAccountNoActivity;
import com.evsatix.ningxia.eyesight.ui.activity.LoginActivity;
import com.evsatix.ningxia.eyesight.ui.activity.MainActivity;
import com.evsatix.ningxia.eyesight.ui.activity.RegisterActivity;
import com.evsatix.ningxia.eyesight.ui.activity.RelatedStudentActivity;
import com.evsatix.ningxia.eyesight.ui.activity.RetrievePasswordActivity;
import com.evsatix.ningxia.eyesight.ui.activity.RetrievePasswordTwoActivity;
import com.evsatix.ningxia.eyesight.ui.activity.StudentInfoActivity;
import com.evsatix.ningxia.eyesight.ui.activity.UpdatePasswordActivity;
import com.evsatix.ningxia.eyesight.ui.activity.UpdatePhoneActivity;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;
import com.evsatix.ningxia.eyesight.util.SignatureUtil;
import com.evsatix.ningxia.eyesight.wxapi.WXEntryActivity;

import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import backend.BackendServer;
import backend.Store;

/** Jobs 2-8: log in, main screen, register, retrieve password, change password and phone, Mine tab, delete account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private BackendServer server;
    /**
     * The application context that the prefs are read through, the same one the screens write them
     * with.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // A backend is started before every test and stopped after it.
        server = Harness.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- helpers: a person's actions ----

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume, so its views and listeners
        // are in place before the test touches them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Opens the screen the activity started last (asserting which), as Android would. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // followed only once. The same intent is reused, so its extras reach the new screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(View view) {
        view.performClick();
        Harness.waitFor(() -> true);
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks and waits for a toast (requests answer on other threads); returns its text. */
    private static String clickForToast(Activity activity, int id) {
        // The reset comes first, or a toast from an earlier step would satisfy the wait at once.
        ShadowToast.reset();
        click(activity, id);
        Harness.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills the login form, taps log in and waits for its answer. */
    private static LoginActivity logIn(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_iphone, phone);
        type(login, R.id.et_password, password);
        // Waiting for the toast means the login answer has arrived before callers read prefs or
        // the next started activity.
        clickForToast(login, R.id.btn_login);
        return login;
    }

    private String lastCode(String phone) {
        // Returns the code the backend holds for the phone; the register test shows it is null
        // again once used.
        return Harness.smsCode(server, phone);
    }

    private static DialogFragment shownDialog(androidx.fragment.app.FragmentActivity activity) {
        // Waits until some fragment is attached and takes the first one as the dialog, which holds
        // only while the screen has no other fragments.
        Harness.waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        return (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static MainActivity mainOnMineTab() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_mine);
        return main;
    }

    // ---- job 2: log in ----

    @Test
    public void logInGoesToMainOrToBindingForAnAccountWithoutStudents() {
        LoginActivity login = logIn("13800000001", "abc123");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        follow(login, MainActivity.class);
        // A successful login stores the customer id and a JWT, and "wpKsd" holds the password's
        // MD5 rather than the password itself.
        assertEquals("10001", PrefsUtil.getString(app, "customer_id", ""));
        assertFalse(PrefsUtil.getString(app, "JWT", "").isEmpty());
        assertEquals(SignatureUtil.encodePassword("abc123"), PrefsUtil.getString(app, "wpKsd", ""));

        // The second seeded account has no students, so logging in leads to binding them:
        // RelatedStudentActivity with type 2.
        LoginActivity second = logIn("13800000002", "abc123");
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(RelatedStudentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
        assertEquals("10002", PrefsUtil.getString(app, "customer_id", ""));
    }

    @Test
    public void logInMistakesGetTheirMessages() {
        LoginActivity login = open(LoginActivity.class);
        // The checks run in this order: empty phone, phone format, empty password, then the
        // server's answer. Each click stops at the first failure.
        assertEquals("请输入手机号！", clickForToast(login, R.id.btn_login));
        type(login, R.id.et_iphone, "12345");
        assertEquals("手机号格式有误", clickForToast(login, R.id.btn_login));
        type(login, R.id.et_iphone, "13800000001");
        assertEquals("请输入密码", clickForToast(login, R.id.btn_login));
        type(login, R.id.et_password, "wrong99");
        assertEquals("用户名或密码错误", clickForToast(login, R.id.btn_login));
        // None of the failed attempts starts a screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aStaleTokenIsRenewedAndTheRequestRetried() {
        logIn("13800000001", "abc123");
        String appid = PrefsUtil.getString(app, "APPID", "");
        // Only the token is spoiled. The app id must survive the renewal, and the token must come
        // back changed.
        PrefsUtil.putString(app, "TOKEN", "stale-token");
        LoginActivity again = logIn("13800000001", "abc123");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(appid, PrefsUtil.getString(app, "APPID", ""));
        assertNotEquals("stale-token", PrefsUtil.getString(app, "TOKEN", ""));
        follow(again, MainActivity.class);
    }

    @Test
    public void requestsEndInAnErrorWhenTheServerKeepsRefusing() throws Exception {
        // every call asks for a token; the token, app id and login answers are set per case
        AtomicInteger calls = new AtomicInteger();
        AtomicReference<String> tokenAnswer = new AtomicReference<>("{\"code\":0,\"result\":{\"token\":\"t1\"}}");
        // Every request is counted, token fetches included, so the bound below limits all retries
        // together.
        HttpServer fake = Harness.fakeBackend(path -> {
            calls.incrementAndGet();
            if (path.endsWith("/getToken")) {
                return tokenAnswer.get();
            }
            if (path.endsWith("/getApp")) {
                return "{\"code\":40005}";
            }
            if (path.endsWith("/login")) {
                return "{\"code\":40004}";
            }
            return "{\"code\":40002}";
        });
        try {
            // a fresh token is still refused: a few retries, then an error
            endsInError(callback -> EyesightApi.getNoMessageCount(app, callback));
            // Fewer than 10 requests in all shows the retries stop instead of looping.
            assertTrue(calls.get() < 10);
            // the token is refused, the app id is refused
            tokenAnswer.set("{\"code\":40003}");
            endsInError(callback -> EyesightApi.getNoMessageCount(app, callback));
            // login goes down its own scripted path and must also end in onError.
            endsInError(callback -> EyesightApi.login("13800000001", "abc123", app, callback));
        } finally {
            fake.stop(0);
        }
    }

    private static void endsInError(Consumer<RequestHelper.ResultCallback> request) {
        AtomicBoolean failed = new AtomicBoolean();
        request.accept(new RequestHelper.ResultCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A success answer fails the test and puts the body in the message.
                throw new AssertionError("answered " + response.body());
            }

            @Override
            public void onError(Response<String> response) {
                failed.set(true);
            }
        });
        // Passes once onError has run.
        Harness.waitFor(failed::get);
    }

    // ---- job 3: main screen ----

    @Test
    public void mainScreenOpensFourTabsShowsUnreadBadgeAndLeavesOnSecondBack() {
        // no app id, token or jwt yet: RequestHelper fetches each (40004, then 50002) before the count answers
        Harness.loggedInAs("13800000001", "abc123", "10001");
        MainActivity main = open(MainActivity.class);
        TextView badge = main.findViewById(R.id.tv_message_num);
        Harness.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        int unread = server.store().unreadCount(server.store().accountByPhone("13800000001"));
        // The expected badge comes from the backend's own unread count, which must be above zero
        // for the check to mean anything.
        assertTrue(unread > 0);
        assertEquals(String.valueOf(unread), badge.getText().toString());

        // Every tab is visited so that its fragment gets created, ending on the data tab.
        for (int tab : new int[]{R.id.rb_message, R.id.rb_problem, R.id.rb_mine, R.id.rb_data}) {
            click(main, tab);
        }
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only the data tab's fragment is visible, and the other three stay attached but
            // hidden.
            assertEquals(f.getClass().getSimpleName().equals("DataProvidedFragment"), f.isVisible());
        }

        // Counts over 99 show as "99", and 0 hides the badge as INVISIBLE rather than GONE.
        EventBus.getDefault().post(120);
        assertEquals("99", badge.getText().toString());
        EventBus.getDefault().post(0);
        assertEquals(View.INVISIBLE, badge.getVisibility());

        // The first Back only warns with a toast, and only the second one finishes the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    // ---- job 4: register ----

    @Test
    public void registerWithTheSmsCodeThenTheNewAccountLogsIn() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_iphone, "13900000003");
        assertEquals("验证码发送成功", clickForToast(register, R.id.tv_time));
        // the code comes by SMS only: the person types it
        assertEquals("", text(register, R.id.et_code));
        type(register, R.id.et_code, lastCode("13900000003"));
        type(register, R.id.et_password, "newpass123");
        assertEquals("注册成功", clickForToast(register, R.id.btn_register_login));
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(RelatedStudentActivity.class.getName(), next.getComponent().getClassName());
        // After registering, the phone is stored under "phone_number", the code is used up, and
        // the next screen binds students.
        assertEquals("13900000003", PrefsUtil.getString(app, "phone_number", ""));
        assertNull(lastCode("13900000003"));

        logIn("13900000003", "newpass123");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerMistakesGetTheirMessages() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_iphone, "13800000001");
        // A registered phone is refused when the code is requested.
        assertEquals("手机号已注册", clickForToast(register, R.id.tv_time));
        type(register, R.id.et_iphone, "13900000004");
        type(register, R.id.et_password, "short1");
        // Password rules are checked before the code, so the short password is reported even
        // though no code was sent.
        assertEquals("密码长度至少为8位，且必须包含字母和数字的组合", clickForToast(register, R.id.btn_register_login));
        type(register, R.id.et_password, "newpass123");
        assertEquals("请输入验证码！", clickForToast(register, R.id.btn_register_login));
        clickForToast(register, R.id.tv_time);
        // Picks a code sure to differ from the real one: "111111" when the real one is "000000",
        // else "000000".
        type(register, R.id.et_code, lastCode("13900000004").equals("000000") ? "111111" : "000000");
        assertEquals("验证码不正确", clickForToast(register, R.id.btn_register_login));
        // None of the failed steps creates the account.
        assertNull(server.store().accountByPhone("13900000004"));
    }

    // ---- job 5: retrieve password ----

    @Test
    public void retrievePasswordByCodeThenLogInWithTheNewOne() {
        RetrievePasswordActivity first = open(RetrievePasswordActivity.class);
        type(first, R.id.et_iphone, "13800000002");
        click(first, R.id.tv_time);
        // Sending the code is not waited on through a toast here, so the test waits until the
        // backend holds a code.
        Harness.waitFor(() -> lastCode("13800000002") != null);
        assertEquals("", text(first, R.id.et_code));
        type(first, R.id.et_code, lastCode("13800000002"));
        click(first, R.id.btnSure);
        // The code check is answered on another thread, so the test waits until the next screen
        // has been started.
        Harness.waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        RetrievePasswordTwoActivity second = follow(first, RetrievePasswordTwoActivity.class);

        type(second, R.id.et_new_password, "reset2026");
        type(second, R.id.et_again_password, "reset2026");
        click(second, R.id.btnSure);
        // Saving the new password closes both steps and opens login.
        Harness.waitFor(() -> second.isFinishing());
        assertTrue(first.isFinishing());
        follow(second, LoginActivity.class);

        // The old password is now refused and the new one accepted.
        logIn("13800000002", "abc123");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        logIn("13800000002", "reset2026");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void retrievePasswordMistakesGetTheirMessages() {
        RetrievePasswordActivity first = open(RetrievePasswordActivity.class);
        type(first, R.id.et_iphone, "13900000005");
        // An unregistered phone is refused when a code is requested.
        assertEquals("该手机号未注册", clickForToast(first, R.id.tv_time));
        type(first, R.id.et_iphone, "13800000002");
        click(first, R.id.tv_time);
        Harness.waitFor(() -> lastCode("13800000002") != null);
        type(first, R.id.et_code, lastCode("13800000002").equals("000000") ? "111111" : "000000");
        assertEquals("验证码不正确", clickForToast(first, R.id.btnSure));
        assertNull(shadowOf(first).getNextStartedActivity());

        // Opened directly with only the phone in its extras, skipping the code step.
        Intent intent = new Intent(app, RetrievePasswordTwoActivity.class).putExtra("cellphone", "13800000002");
        RetrievePasswordTwoActivity second = open(RetrievePasswordTwoActivity.class, intent);
        type(second, R.id.et_new_password, "reset2026");
        type(second, R.id.et_again_password, "reset2027");
        assertEquals("两次输入的密码不一致，请重新输入", clickForToast(second, R.id.btnSure));
        // the server refuses a new password for a phone whose code was not checked
        type(second, R.id.et_again_password, "reset2026");
        assertEquals("修改失败", clickForToast(second, R.id.btnSure));
    }

    // ---- job 6: change password and phone from the Mine tab ----

    @Test
    public void changePasswordFromMineTabTakesEffectAtNextLogin() {
        Harness.loggedInAs("13800000001", "abc123", "10001");
        MainActivity main = mainOnMineTab();
        click(main, R.id.rl_update_password);
        // Built through a controller so that it can be recreated further down.
        ActivityController<UpdatePasswordActivity> screen = Robolectric.buildActivity(UpdatePasswordActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        UpdatePasswordActivity update = screen.get();
        type(update, R.id.et_old_password, "wrong99");
        type(update, R.id.et_new_password, "better2026");
        type(update, R.id.et_again_password, "better2026");
        // A wrong old password is refused by the server with its own message.
        assertEquals("用户密码不正确", clickForToast(update, R.id.btn_update));

        type(update, R.id.et_old_password, "abc123");
        click(update, R.id.btn_update);
        shownDialog(update);
        // The new password's MD5 is already stored locally by the time the success dialog shows.
        assertEquals(SignatureUtil.encodePassword("better2026"), PrefsUtil.getString(app, "wpKsd", ""));
        // the screen turns: the dialog comes back with its message and its button still goes on
        UpdatePasswordActivity turned = screen.recreate().get();
        DialogFragment tip = shownDialog(turned);
        // After the recreate, the restored dialog keeps its message, and its button still opens
        // the main screen.
        assertEquals("密码修改成功", ((TextView) tip.getDialog().findViewById(R.id.tv_message)).getText().toString());
        click(tip.getDialog().findViewById(R.id.btn_know));
        follow(turned, MainActivity.class);

        logIn("13800000001", "abc123");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        logIn("13800000001", "better2026");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePhoneFromMineTabThenLogInWithTheNewNumber() {
        Harness.loggedInAs("13800000001", "abc123", "10001");
        MainActivity main = mainOnMineTab();
        click(main, R.id.rl_update_phone);
        UpdatePhoneActivity update = follow(main, UpdatePhoneActivity.class);
        click(update, R.id.iv_password);
        // The eye icon makes the password visible: the field's input class becomes plain text.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) update.findViewById(R.id.et_password)).getInputType() & InputType.TYPE_MASK_CLASS);
        type(update, R.id.et_password, "abc123");
        type(update, R.id.et_phone, "13800000001");
        // Refusals come in this order: same number as before, number already in use, wrong
        // password, each with its own message.
        assertEquals("新手机号与原手机号一致，请重新输入", clickForToast(update, R.id.btn_sure));
        type(update, R.id.et_phone, "13800000002");
        assertEquals("提示该手机号已被占用", clickForToast(update, R.id.btn_sure));
        type(update, R.id.et_password, "wrong99");
        type(update, R.id.et_phone, "13900000009");
        assertEquals("用户密码不正确", clickForToast(update, R.id.btn_sure));

        // The account object is fetched before the change, so the very same object must be found
        // under the new number.
        Store.Account account = server.store().accountByPhone("13800000001");
        type(update, R.id.et_password, "abc123");
        click(update, R.id.btn_sure);
        DialogFragment tip = shownDialog(update);
        click(tip.getDialog().findViewById(R.id.btn_know));
        follow(update, LoginActivity.class);
        // The change ends the session: login opens and the main screen finishes.
        assertTrue(main.isFinishing());
        assertSame(account, server.store().accountByPhone("13900000009"));
        assertNull(server.store().accountByPhone("13800000001"));

        logIn("13900000009", "abc123");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- job 7: Mine tab ----

    @Test
    public void mineTabShowsTheUserLinksOnAndLogsOut() {
        logIn("13800000001", "abc123");
        MainActivity main = mainOnMineTab();
        // The Mine tab shows the account's name, and the phone behind a prefix.
        assertEquals("张三", text(main, R.id.tv_name));
        assertEquals("手机号：13800000001", text(main, R.id.tv_phone));
        // Each row starts its screen while the main screen stays open.
        click(main, R.id.rl_related_student);
        follow(main, StudentInfoActivity.class);
        click(main, R.id.rl_agreement);
        follow(main, AgreementActivity.class);

        click(main, R.id.tv_log_out);
        follow(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        // Logging out finishes the main screen and clears the JWT.
        assertEquals("", PrefsUtil.getString(app, "JWT", ""));
    }

    @Test
    public void mineTabMasksTheNicknameOfANewAccountWhichIsItsPhone() {
        // Added straight into the store with the same MD5 that encodePassword gives.
        server.store().addAccount("13900000007", SignatureUtil.encodePassword("newpass123"));
        logIn("13900000007", "newpass123");
        MainActivity main = mainOnMineTab();
        // A nickname equal to the phone shows as the first three digits, four '*' and the last
        // four, while the phone row stays in full.
        assertEquals("139****0007", text(main, R.id.tv_name));
        assertEquals("手机号：13900000007", text(main, R.id.tv_phone));
    }

    // ---- job 8: delete account ----

    @Test
    public void deleteAccountWithTheLogoutCodeThenItCannotLogIn() {
        Harness.loggedInAs("13800000002", "abc123", "10002");
        DeleAccountNoActivity delete = open(DeleAccountNoActivity.class);
        type(delete, R.id.code_et, "123456");
        // Submitting before any code has been requested is refused.
        assertEquals("请先获取验证码！", clickForToast(delete, R.id.submit_btn));
        assertEquals("验证码发送成功", clickForToast(delete, R.id.send_code));
        String code = lastCode("13800000002");
        assertNotNull(code);
        // Uses the same trick to pick a code that cannot match.
        type(delete, R.id.code_et, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", clickForToast(delete, R.id.submit_btn));

        type(delete, R.id.code_et, code);
        assertEquals("注销成功！", clickForToast(delete, R.id.submit_btn));
        Intent next = shadowOf(delete).getNextStartedActivity();
        // After deleting, WXEntryActivity is started and the account is gone from the store, so
        // logging in with it fails.
        assertEquals(WXEntryActivity.class.getName(), next.getComponent().getClassName());
        assertNull(server.store().accountByPhone("13800000002"));

        logIn("13800000002", "abc123");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
