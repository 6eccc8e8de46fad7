/*
 * Exercises the login screen WXEntryActivity and WXBindPhoneActivity against a local backend that
 * is started before each test and stopped after it. For password logins, fillAndGetCode fills the
 * user and password and asks the backend for a code. It then types the code that Harness.smsCode
 * reports under a key made of a prefix and the user. A WeChat login is simulated by weChatAnswers:
 * the screen reports that no WeChat client is installed, and the test then calls onResp itself
 * with a made-up authorisation code. Each test checks which activity the screen starts when it is
 * done and which login values it wrote through PrefsUtil.
 */
package com.evsatix.ningxia.eyesight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evsatix.ningxia.eyesight.ui.activity.MainActivity;
import com.evsatix.ningxia.eyesight.ui.activity.RelatedStudentActivity;
import com.evsatix.ningxia.eyesight.ui.activity.SchoolManageActivity;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;
import com.evsatix.ningxia.eyesight.util.SignatureUtil;
import com.evsatix.ningxia.eyesight.wxapi.WXBindPhoneActivity;
import com.evsatix.ningxia.eyesight.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.time.Duration;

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

/** Job 23: the login screen of the other version (WXEntryActivity) and WXBindPhoneActivity. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    private BackendServer server;
    /**
     * The application context, used only to read and clear the PrefsUtil values that the screens
     * write.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Harness.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The condition holds at once. Outcomes that arrive later are awaited through toast(),
        // next() or a condition of the test's own.
        Harness.waitFor(() -> true);
    }

    private static void toast(String text) {
        // Server answers arrive after the click, so the test waits until the latest toast has this
        // exact text rather than reading it once.
        Harness.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Fills user and password, asks for a code and types the one the SMS brings. */
    private WXEntryActivity fillAndGetCode(boolean teacher, String user, String password) {
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        if (teacher) {
            // The teacher button switches the screen to account login. The SMS key below then
            // takes the teacher prefix.
            click(a, R.id.rb_teacher);
        }
        ((EditText) a.findViewById(R.id.et_iphone)).setText(user);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        click(a, R.id.tv_time);
        toast("验证码发送成功");
        EditText code = a.findViewById(R.id.et_code);
        // The screen leaves the code field empty after sending, so the test types in the code that
        // was sent.
        assertEquals("", code.getText().toString());
        // The key's prefix follows the role: teachers are keyed by account and parents by phone.
        code.setText(Harness.smsCode(server, (teacher ? "account:" : "parent:") + user));
        return a;
    }

    private static Intent next(WXEntryActivity a) {
        // A successful login finishes the screen, so this waits for that and then takes the
        // activity the screen started.
        Harness.waitFor(a::isFinishing);
        return shadowOf(a).getNextStartedActivity();
    }

    private static WXEntryActivity weChatAnswers(String code) {
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        click(a, R.id.wChatLogin);
        // Robolectric has no WeChat client, so tapping the WeChat button only toasts. The test
        // then delivers the authorisation response itself.
        toast("您的设备未安装微信客户端");
        SendAuth.Resp resp = new SendAuth.Resp();
        // The backend maps the code to a WeChat account: one code is already bound to a phone and
        // the other is not.
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        // onResp is called directly on the entry screen, just as WeChat's callback would call it.
        a.onResp(resp);
        return a;
    }

    @Test
    public void parentLogsInByPhonePasswordAndSmsCode() {
        WXEntryActivity a = fillAndGetCode(false, "13800000001", "abc123");
        EditText code = a.findViewById(R.id.et_code);
        String sent = code.getText().toString();
        // Appending a digit makes a wrong 7-digit code, which is rejected while the password is
        // still right.
        code.setText(sent + "0");
        click(a, R.id.btn_login);
        toast("验证码错误");
        // The code still works after the failed attempt, so a wrong code does not use it up.
        code.setText(sent);
        ((EditText) a.findViewById(R.id.et_password)).setText("abc999");
        click(a, R.id.btn_login);
        // With the right code, a wrong password gets its own error, separate from the code error.
        toast("用户名或密码错误");
        ((EditText) a.findViewById(R.id.et_password)).setText("abc123");
        click(a, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals("13800000001", PrefsUtil.getString(context, "phone_number", ""));
        assertEquals("o9c596ad076edd29369ff6c7527d", PrefsUtil.getString(context, "W_ch_id", ""));
        // The stored password is the encoded form from SignatureUtil.encodePassword, not the typed
        // text.
        assertEquals(SignatureUtil.encodePassword("abc123"), PrefsUtil.getString(context, "wpKsd", ""));

        // the code is used up; a parent with no pupil goes on to bind one
        a = fillAndGetCode(false, "13800000002", "abc123");
        // This account has no pupil, so the login goes on to pupil binding instead of the main
        // screen.
        click(a, R.id.btn_login);
        Intent intent = next(a);
        assertEquals(RelatedStudentActivity.class.getName(), intent.getComponent().getClassName());
        // The screen passes type 2 to RelatedStudentActivity, which this test requires.
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals("10002", PrefsUtil.getString(context, "customer_id", ""));
    }

    @Test
    public void codeCountdownGoesOnWhenTheScreenComesBack() {
        ActivityController<WXEntryActivity> screen = Robolectric.buildActivity(WXEntryActivity.class).setup();
        WXEntryActivity a = screen.get();
        ((EditText) a.findViewById(R.id.et_iphone)).setText("13800000001");
        ((EditText) a.findViewById(R.id.et_password)).setText("abc123");
        click(a, R.id.tv_time);
        toast("验证码发送成功");
        // Pausing and resuming stands for leaving the screen and coming back, which must not stop
        // the countdown.
        screen.pause().resume();
        // Advances the main looper's clock so that every countdown tick already posted runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        TextView time = a.findViewById(R.id.tv_time);
        // When the countdown is done, the button reads "resend" and can be tapped again.
        assertEquals("重新发送", time.getText().toString());
        assertTrue(time.isClickable());
    }

    @Test
    public void teacherLogsInByAccountPasswordAndCode() {
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        click(a, R.id.rb_teacher);
        // Switching to teacher changes the user field's hint to "account".
        assertEquals("请输入账号", ((EditText) a.findViewById(R.id.et_iphone)).getHint().toString());
        click(a, R.id.tv_time);
        // Asking for a code with an empty account only toasts and sends nothing.
        toast("请输入账号！");
        ((EditText) a.findViewById(R.id.et_iphone)).setText("yc9x_admin");
        click(a, R.id.tv_time);
        // An unknown account is rejected by the server before any code is sent.
        toast("账号不存在");

        a = fillAndGetCode(true, "yc1x_admin", "school123");
        click(a, R.id.btn_login);
        assertEquals(SchoolManageActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals("3", PrefsUtil.getString(context, "U_S_T", ""));
        // The phone that is saved is the one the server holds for the teacher account, not the
        // account name that was typed.
        assertEquals("13900000001", PrefsUtil.getString(context, "phone_number", ""));
        assertEquals("20001", PrefsUtil.getString(context, "customer_id", ""));
    }

    @Test
    public void weChatBoundToAPhoneLogsIn() {
        // This code belongs to a WeChat account already bound to a phone, so the login goes
        // straight to the main screen.
        WXEntryActivity a = weChatAnswers("021ZsWx001");
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals("13800000001", PrefsUtil.getString(context, "phone_number", ""));
        assertEquals("10001", PrefsUtil.getString(context, "customer_id", ""));
    }

    @Test
    public void weChatWithoutPhoneBindsOneThenLogsIn() {
        WXEntryActivity a = weChatAnswers("031NewWx777");
        // A WeChat account with no phone gets the bind screen. Unlike the logins above, the entry
        // screen does not finish.
        Harness.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(WXBindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(a.isFinishing());
        // The bind screen receives the openid in the intent. The later asserts compare against it.
        String openid = intent.getStringExtra("openid");

        WXBindPhoneActivity bind = Robolectric.buildActivity(WXBindPhoneActivity.class, intent).setup().get();
        EditText phone = bind.findViewById(R.id.et_iphone);
        phone.setText("13800000001");
        click(bind, R.id.tv_time);
        // A phone already bound to another WeChat account is refused before a code is sent.
        toast("该手机号已绑定其他微信号，请重新填写手机号");
        phone.setText("13800000002");
        click(bind, R.id.tv_time);
        toast("验证码发送成功");
        EditText code = bind.findViewById(R.id.et_code);
        assertEquals("", code.getText().toString());
        // Codes sent by the bind screen are kept under the wx prefix and the phone.
        code.setText(Harness.smsCode(server, "wx:13800000002"));
        click(bind, R.id.btn_sure);
        Harness.waitFor(bind::isFinishing);
        // The newly bound account has no pupil, so binding ends at pupil binding.
        assertEquals(RelatedStudentActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertEquals(openid, PrefsUtil.getString(context, "W_ch_id", ""));

        // the binding is kept: the same WeChat account now logs in to 13800000002
        PrefsUtil.putString(context, "phone_number", "");
        WXEntryActivity again = weChatAnswers("031NewWx777");
        assertEquals(RelatedStudentActivity.class.getName(), next(again).getComponent().getClassName());
        assertEquals("13800000002", PrefsUtil.getString(context, "phone_number", ""));
        // The server's binding table now holds the openid, which is why the second login found the
        // phone.
        assertTrue(server.store().table("wxBindings").toString().contains(openid));
    }
}
