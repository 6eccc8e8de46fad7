/*
 * Drives the pupil-choice screen and the injury form through Robolectric against a backend started
 * fresh for each test, then checks both the messages shown and the records the backend stores.
 * Each test logs in and opens DataProvidedActivity. It picks a pupil from the screen's dialog,
 * then either follows the started intent into StudentDamageActivity or reads the sticky Students
 * event. Tests also change server.store() mid-flow to alter what the app sees next. Every screen
 * opened through open is recorded so tearDown can destroy it before the sticky events are cleared
 * and the server stops.
 */
package com.evsatix.ningxia.eyesight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evsatix.ningxia.eyesight.entity.Students;
import com.evsatix.ningxia.eyesight.entity.event.AddStudentEvent;
import com.evsatix.ningxia.eyesight.ui.activity.DataProvidedActivity;
import com.evsatix.ningxia.eyesight.ui.activity.MainActivity;
import com.evsatix.ningxia.eyesight.ui.activity.StudentDamageActivity;
import com.evsatix.ningxia.eyesight.ui.activity.studentLeave.StudentLeaveActivity;
import com.evsatix.ningxia.eyesight.ui.fragment.dialog.EmptyStudentDialog;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Job 15: the pupils of the account for leave and injury, and an injury report saved. */
@RunWith(RobolectricTestRunner.class)
public class InjuryTest {

    /**
     * Tests edit its store directly, for example binding or unbinding a pupil, so the app's next
     * request sees the change.
     */
    private BackendServer server;
    /**
     * Holds every controller made by open, so tearDown can take each screen through its remaining
     * lifecycle.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Harness.startBackend();
    }

    @After
    public void tearDown() {
        // Screens are destroyed before the server stops, so nothing they still run reaches a
        // stopped backend.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        // EventBus.getDefault() is process-wide, so a sticky Students event posted when a pupil is
        // handed on would otherwise survive into the next test.
        EventBus.getDefault().removeAllStickyEvents();
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume, so its first load has
        // begun by the time the caller gets it.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens the picker of a view (retrying while the list is loading), checks item `index` and confirms. */
    private static void pick(TextView field, int index) {
        // Only a dialog created after this point counts as the picker; without this, a picker left
        // from an earlier step would end the wait at once.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Harness.waitFor(() -> {
            field.performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != before;
        });
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Position and id are both set to index, and the positive button then confirms the checked
        // row.
        picker.getListView().performItemClick(null, index, index);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Harness.waitFor is called with a condition that is already true; the caller's next
        // assertion runs only after it returns.
        Harness.waitFor(() -> true);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Harness.waitFor(() -> true);
    }

    @Test
    public void pupilsListedAndInjurySaved() {
        Harness.loggedInAs("13800000001", "abc123", "10001");
        server.store().accountByPhone("13800000001").studentIds.add("S003");
        DataProvidedActivity list = open(DataProvidedActivity.class, new Intent());
        // With no "type" extra the screen shows the injury heading; with type 1 it shows the leave
        // heading, as the third and fourth tests check.
        assertEquals("学生意外伤害", ((TextView) list.findViewById(R.id.tv_content)).getText().toString());

        // both pupils are offered; none picked yet is the code's own message
        click(list, R.id.tv_next);
        // Pressing next before a pupil is chosen only raises this toast and starts no screen.
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());
        pick(list.findViewById(R.id.tv_choose_student), 1);
        // The picker just confirmed is still the latest dialog, and its two entries are the
        // account's existing pupil plus S003, bound above.
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
        // Row 1 is S003, and choosing it fills sex, nationality and birthday from that pupil's
        // record.
        assertEquals("马浩然", ((TextView) list.findViewById(R.id.tv_choose_student)).getText().toString());
        assertEquals("男", ((TextView) list.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("回族", ((TextView) list.findViewById(R.id.tv_national)).getText().toString());
        assertEquals("2013-05-21", ((TextView) list.findViewById(R.id.tv_birthday)).getText().toString());
        click(list, R.id.tv_next);
        // getNextStartedActivity hands the intent over, and the test starts the form from it, so
        // the extras arrive exactly as the list set them.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(StudentDamageActivity.class.getName(), next.getComponent().getClassName());

        StudentDamageActivity form = open(StudentDamageActivity.class, next);
        click(form, R.id.tv_submit);
        // Submitting with nothing filled stops at the first missing field, the time frame.
        assertEquals("请选择发生时段！", ShadowToast.getTextOfLatestToast());
        pick(form.findViewById(R.id.tv_timeFrame), 1);
        click(form, R.id.tv_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 9 appears as 10 in the field text
        // checked below.
        date.updateDate(2026, 9, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The field is updated from the dialog's callback, so it is polled rather than read at
        // once.
        Harness.waitFor(() -> "2026-10-15".equals(((TextView) form.findViewById(R.id.tv_time)).getText().toString()));
        pick(form.findViewById(R.id.tv_hurt_intent), 0);
        pick(form.findViewById(R.id.tv_area), 1);
        pick(form.findViewById(R.id.tv_action), 1);
        pick(form.findViewById(R.id.tv_part), 4);
        pick(form.findViewById(R.id.tv_way), 2);
        pick(form.findViewById(R.id.tv_result), 0);
        click(form, R.id.tv_submit);
        // Once every picker is set, the next missing field reported is the description.
        assertEquals("请填写伤害描述！", ShadowToast.getTextOfLatestToast());
        GridView days = form.findViewById(R.id.gv_days);
        // The grid choice plus one press of add gives 2.5 days; it is stored below as abStime
        // "2.5", without the unit.
        days.performItemClick(null, 3, 3);
        click(form, R.id.tv_add);
        assertEquals("2.5天", ((TextView) form.findViewById(R.id.tv_days)).getText().toString());
        ((EditText) form.findViewById(R.id.etDescribe)).setText("课间在操场奔跑时摔倒，左膝擦伤");
        click(form, R.id.tv_submit);
        Harness.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // On success the form starts MainActivity and finishes itself.
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());

        // Exactly one report exists, because the two refused submits above stored nothing.
        assertEquals(1, server.store().table("damageReports").size());
        JsonObject saved = server.store().table("damageReports").get(0).getAsJsonObject();
        assertEquals("S003", saved.get("stuId").getAsString());
        JsonObject data = saved.getAsJsonObject("data");
        assertEquals("马浩然", data.get("stname").getAsString());
        // Time-frame row 1 is saved as "02", and part row 4 as "05" below, so the stored code here
        // is the position plus one, padded to two digits.
        assertEquals("02", data.get("htTimeFrame").getAsString());
        assertEquals("2026-10-15", data.get("htTime").getAsString());
        assertEquals("05", data.get("htPart").getAsString());
        assertEquals("2.5", data.get("abStime").getAsString());
        assertEquals("课间在操场奔跑时摔倒，左膝擦伤", data.get("htDesc").getAsString());
    }

    @Test
    public void pupilUnboundMeanwhileShowsServerMessage() {
        Harness.loggedInAs("13800000001", "abc123", "10001");
        DataProvidedActivity list = open(DataProvidedActivity.class, new Intent());
        // Row 0 is S001, the pupil that is unbound later in this test.
        pick(list.findViewById(R.id.tv_choose_student), 0);
        click(list, R.id.tv_next);
        StudentDamageActivity form = open(StudentDamageActivity.class, shadowOf(list).getNextStartedActivity());
        // Each picker on the form takes its first entry, and the date dialog is confirmed with its
        // default date.
        for (int id : new int[] {R.id.tv_timeFrame, R.id.tv_hurt_intent, R.id.tv_area, R.id.tv_action, R.id.tv_part, R.id.tv_way, R.id.tv_result}) {
            pick(form.findViewById(id), 0);
        }
        click(form, R.id.tv_time);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.waitFor(() -> true);
        ((EditText) form.findViewById(R.id.etDescribe)).setText("放学途中摔倒");

        // The pupil is unbound only after the form is complete, so only the submit request meets
        // the change.
        server.store().accountByPhone("13800000001").studentIds.remove("S001");
        click(form, R.id.tv_submit);
        // The toast shows the backend's reply; the form remains open and no report is stored.
        Harness.waitFor(() -> "学生不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(0, server.store().table("damageReports").size());
    }

    @Test
    public void leaveListHandsChosenPupilToLeaveForm() {
        Harness.loggedInAs("13800000001", "abc123", "10001");
        // Type 1 selects the leave flow: the heading changes, and next goes to
        // StudentLeaveActivity.
        DataProvidedActivity list = open(DataProvidedActivity.class, new Intent().putExtra("type", 1));
        assertEquals("学生因病请假", ((TextView) list.findViewById(R.id.tv_content)).getText().toString());
        pick(list.findViewById(R.id.tv_choose_student), 0);
        // The ID number is masked by default, and the checkbox toggles the full number.
        assertEquals("640104********0030", ((TextView) list.findViewById(R.id.tv_idCard)).getText().toString());
        click(list, R.id.checkbox_password);
        assertEquals("640104201503120030", ((TextView) list.findViewById(R.id.tv_idCard)).getText().toString());
        click(list, R.id.tv_next);
        assertEquals(StudentLeaveActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // The chosen pupil travels as a sticky Students event rather than as an intent extra, and
        // StudentLeaveActivity reads it from there.
        assertEquals("S001", EventBus.getDefault().getStickyEvent(Students.class).getStudentId());

        // a pupil bound meanwhile is offered the next time
        server.store().accountByPhone("13800000001").studentIds.add("S002");
        // AddStudentEvent makes the list reload the account's pupils.
        EventBus.getDefault().post(new AddStudentEvent());
        // The picker is opened and dismissed until it shows two entries. Dismissing it keeps the
        // later pick() from mistaking this dialog for its own.
        Harness.waitFor(() -> {
            list.findViewById(R.id.tv_choose_student).performClick();
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            picker.dismiss();
            return picker.getListView().getAdapter().getCount() == 2;
        });
        // Row 1 is now S002, the newly bound pupil.
        pick(list.findViewById(R.id.tv_choose_student), 1);
        assertEquals("王雨桐", ((TextView) list.findViewById(R.id.tv_choose_student)).getText().toString());
    }

    @Test
    public void noPupilsOpensEmptyStudentDialog() {
        // This account has no pupils bound.
        Harness.loggedInAs("13800000002", "abc123", "10002");
        DataProvidedActivity list = open(DataProvidedActivity.class, new Intent().putExtra("type", 1));
        assertEquals("学生因病请假", ((TextView) list.findViewById(R.id.tv_content)).getText().toString());
        // An account with no pupils gets EmptyStudentDialog, shown under the tag the screen uses.
        Harness.waitFor(() -> list.getSupportFragmentManager().findFragmentByTag("") instanceof EmptyStudentDialog);
        click(list, R.id.tv_choose_student);
        // With no list loaded, tapping the pupil field shows a load-failure toast instead of a
        // picker.
        assertEquals("学生信息加载失败", ShadowToast.getTextOfLatestToast());
    }
}
