/*
 * Drives the school manager's zero-report screen and the teacher home screens through Robolectric,
 * against a backend server that setUp starts and tearDown stops for each test. logIn walks the
 * login screen with a school account, types the verification code the server recorded and returns
 * the Intent the login screen starts. open builds a SchoolManageActivity from such an Intent and
 * waits for its load through settle. Tests then click rows, wait for toasts, read the labels and
 * check the server's zeroReports table through todays. The teacher-home test builds each screen
 * from the Intent the screen before it started.
 */
package com.evsatix.ningxia.eyesight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evsatix.ningxia.eyesight.ui.activity.SchoolManageActivity;
import com.evsatix.ningxia.eyesight.ui.activity.studentLeave.StudentLeaveActivity;
import com.evsatix.ningxia.eyesight.ui.activity.teach.LeaveInformActivity;
import com.evsatix.ningxia.eyesight.ui.activity.teach.LeaveInformDetailActivity;
import com.evsatix.ningxia.eyesight.ui.activity.teach.StuInformationActivity;
import com.evsatix.ningxia.eyesight.ui.activity.teach.StuInformationDetailActivity;
import com.evsatix.ningxia.eyesight.ui.activity.teach.TeachHomeActivity;
import com.evsatix.ningxia.eyesight.ui.activity.teach.VacateOneActivity;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;
import com.evsatix.ningxia.eyesight.wxapi.WXEntryActivity;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Job 24: the school manager's zero reports (SchoolManageActivity); job 25: the teacher home screens. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest {

    /**
     * Replaced for each test by setUp and stopped by tearDown.
     */
    private BackendServer server;
    /**
     * Application context, used to read and write the preference the app keeps its JWT under.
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

    /**
     * Clicks the view with this id, then calls Harness.waitFor with a condition that is already
     * true, so whatever that call does before its first check runs once before the test reads the
     * screen.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Harness.waitFor(() -> true);
    }

    /**
     * Keeps waiting until the latest toast carries exactly this text; a toast with other text, or
     * no toast, does not end the wait.
     */
    private static void toast(String text) {
        Harness.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the screen's request has answered (its loading dialog is gone). */
    private static void settle() {
        // ShadowDialog.getLatestDialog must already hold a dialog, so settle is only called after
        // a screen that shows a loading dialog, and it looks at the newest dialog, whichever
        // screen showed it.
        Harness.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A school account logs in on the login screen; answers the screen it goes on to. */
    private Intent logIn(String account, String password) {
        // The login screen is built fresh on every call, so a test can log in more than once and
        // each login starts from the screen's first state.
        WXEntryActivity login = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        click(login, R.id.rb_teacher);
        ((EditText) login.findViewById(R.id.et_iphone)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // tv_time asks the server for a code; the wait below reads it back through Harness.smsCode
        // under the key "account:" plus the account, and the same key is read again to type it.
        click(login, R.id.tv_time);
        Harness.waitFor(() -> Harness.smsCode(server, "account:" + account) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(Harness.smsCode(server, "account:" + account));
        click(login, R.id.btn_login);
        // Login is done once the login screen finishes; the screen it started is returned as an
        // Intent, which callers reuse to open the school screen more than once.
        Harness.waitFor(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Every call builds a new screen from the same Intent, so two screens can be open at once, and
     * settle waits for the newest one's loading dialog.
     */
    private static SchoolManageActivity open(Intent intent) {
        SchoolManageActivity a = Robolectric.buildActivity(SchoolManageActivity.class, intent).setup().get();
        settle();
        return a;
    }

    /**
     * Returns the given column ("mon" or "illness" in these tests) of the first zeroReports row
     * for the school, or "none" when the school has no row; the tests expect "1" after filing and
     * "0" after cancelling.
     */
    private String todays(String schoolId, String type) {
        for (JsonElement e : server.store().table("zeroReports")) {
            if (e.getAsJsonObject().get("schoolId").getAsString().equals(schoolId)) {
                return e.getAsJsonObject().get(type).getAsString();
            }
        }
        return "none";
    }

    /**
     * Filing turns each label into its cancel form and writes "1"; cancelling one type writes "0"
     * for it and leaves the other at "1". Reopening with a bad JWT still shows and files without
     * leaving the screen, and a second school's manager sees only that school's state.
     */
    @Test
    public void managerFilesAndCancelsZeroReportsOfOwnSchool() {
        Intent intent = logIn("yc1x_admin", "school123");
        SchoolManageActivity a = open(intent);
        assertEquals("晨午检零报告", text(a, R.id.tvMon));
        click(a, R.id.llMon);
        // Each click is followed by its toast and then settle, so the next click starts only after
        // this one's loading dialog has closed.
        toast("已上报零报告");
        settle();
        click(a, R.id.llIllness);
        settle();
        assertEquals("取消晨午检零报告", text(a, R.id.tvMon));
        assertEquals("取消因病缺课零报告", text(a, R.id.tvIllness));
        assertEquals("1", todays("SC01", "mon"));
        click(a, R.id.llMon);
        toast("已取消零报告");
        settle();
        assertEquals("晨午检零报告", text(a, R.id.tvMon));
        assertEquals("0", todays("SC01", "mon"));
        assertEquals("1", todays("SC01", "illness"));

        // the stand-in has forgotten the jwt: RequestHelper logs the teacher in again with the saved phone and password
        PrefsUtil.putString(context, "JWT", "stale-jwt");
        // A new screen reads its state from the server again, so the illness filing made above is
        // still shown.
        SchoolManageActivity again = open(intent);
        assertEquals("取消因病缺课零报告", text(again, R.id.tvIllness));
        click(again, R.id.llMon);
        toast("已上报零报告");
        settle();
        assertEquals("1", todays("SC01", "mon"));
        // No screen was started, so the bad JWT did not send the user back to the login screen.
        assertNull(shadowOf(again).getNextStartedActivity());

        // another school's manager sees his own school's state
        SchoolManageActivity other = open(logIn("yc2x_admin", "school456"));
        // SC01's illness filing does not show here: the label is in its un-filed form.
        assertEquals("因病缺课零报告", text(other, R.id.tvIllness));
    }

    /**
     * Both screens load the un-filed state. After the newer one files, the older one's click gets
     * the server's already-filed toast, switches to the cancel label, and the row stays "1"
     * instead of being cancelled.
     */
    @Test
    public void staleScreenGetsTheServersAnswerAndFollowsIt() {
        Intent intent = logIn("yc1x_admin", "school123");
        SchoolManageActivity stale = open(intent);
        SchoolManageActivity fresh = open(intent);
        click(fresh, R.id.llMon);
        toast("已上报零报告");
        settle();
        click(stale, R.id.llMon);
        toast("今日晨午检零报告已上报");
        settle();
        assertEquals("取消晨午检零报告", text(stale, R.id.tvMon));
        assertEquals("1", todays("SC01", "mon"));
    }

    /**
     * A parent session with an empty Intent: the screen toasts that the account is no school
     * manager, a click then only toasts that no school data was loaded, and no zeroReports row
     * exists for SC01.
     */
    @Test
    public void parentAccountGetsNoZeroReport() {
        Harness.loggedInAs("13800000001", "abc123", "10001");
        SchoolManageActivity a = open(new Intent());
        toast("非学校管理员账号");
        click(a, R.id.llMon);
        toast("学校零报告信息未获取到");
        assertEquals("none", todays("SC01", "mon"));
    }

    @Test
    public void logOutAndBackTwiceToLeave() {
        Intent intent = logIn("yc1x_admin", "school123");
        SchoolManageActivity a = open(intent);
        // onKeyDown is called directly with a back key-down event; the first press only toasts and
        // keeps the screen, the second finishes it.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        toast("再按一次退出程序");
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());

        SchoolManageActivity b = open(intent);
        click(b, R.id.tvLogout);
        assertTrue(b.isFinishing());
        assertEquals(WXEntryActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        // With "x" as the fallback, the check passes only when the stored JWT reads back as the
        // empty string.
        assertEquals("", PrefsUtil.getString(context, "JWT", "x"));
    }

    /**
     * Builds the row through the adapter's getView instead of reading a laid-out child, clicks it
     * with the position also used as its id, and returns the Intent that click started, or null if
     * none.
     */
    private static Intent clickRow(Activity activity, int id, int position) {
        ListView lv = activity.findViewById(id);
        View row = lv.getAdapter().getView(position, null, lv);
        lv.performItemClick(row, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * No login is needed here. Each home click's Intent is taken right after that click, so each
     * one matches the entry clicked, and each Intent then builds its own screen.
     */
    @Test
    public void teacherHomeOpensLeaveAndStudentScreens() {
        TeachHomeActivity home = Robolectric.buildActivity(TeachHomeActivity.class).setup().get();
        assertEquals("首页", home.titleText.getText().toString());
        assertEquals(4, ((ListView) home.findViewById(R.id.lv_vacate)).getAdapter().getCount());
        click(home, R.id.view_vacate);
        Intent vacate = shadowOf(home).getNextStartedActivity();
        click(home, R.id.view_student);
        Intent students = shadowOf(home).getNextStartedActivity();
        click(home, R.id.iv_more_vacate);
        Intent leaves = shadowOf(home).getNextStartedActivity();

        VacateOneActivity one = Robolectric.buildActivity(VacateOneActivity.class, vacate).setup().get();
        ListView lv = one.findViewById(R.id.lv);
        assertEquals(10, lv.getAdapter().getCount());
        // The row is built by the adapter directly; the first row keeps its iv_right view hidden.
        assertEquals(View.GONE, lv.getAdapter().getView(0, null, lv).findViewById(R.id.iv_right).getVisibility());
        one.rightText.performClick();
        assertEquals(StudentLeaveActivity.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());

        LeaveInformActivity leave = Robolectric.buildActivity(LeaveInformActivity.class, leaves).setup().get();
        assertEquals(4, ((ListView) leave.findViewById(R.id.lv)).getAdapter().getCount());
        Intent leaveDetail = clickRow(leave, R.id.lv, 1);
        assertEquals("请假信息", Robolectric.buildActivity(LeaveInformDetailActivity.class, leaveDetail).setup().get().titleText.getText().toString());

        StuInformationActivity info = Robolectric.buildActivity(StuInformationActivity.class, students).setup().get();
        assertEquals(10, ((ListView) info.findViewById(R.id.lv)).getAdapter().getCount());
        Intent infoDetail = clickRow(info, R.id.lv, 3);
        assertEquals("学生信息", Robolectric.buildActivity(StuInformationDetailActivity.class, infoDetail).setup().get().titleText.getText().toString());
    }
}
