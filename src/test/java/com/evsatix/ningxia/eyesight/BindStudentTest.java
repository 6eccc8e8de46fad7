/*
 * Drives the pupil-binding and pupil-list screens under Robolectric against a local BackendServer
 * started for each test. It then checks both what the screens show and the account's studentIds in
 * server.store(). Each test stores a login with Harness.loggedInAs first. Every request answers on
 * another thread, so each action is followed by Harness.waitFor.
 */
package com.evsatix.ningxia.eyesight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evsatix.ningxia.eyesight.ui.activity.RelatedStudentActivity;
import com.evsatix.ningxia.eyesight.ui.activity.RelatedSuccessActivity;
import com.evsatix.ningxia.eyesight.ui.activity.StudentInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;

/** Job 9: bind a student by pupil number, then the student list with unbind. */
@RunWith(RobolectricTestRunner.class)
public class BindStudentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Also points backend.url at this server, so it must run before any activity is built.
        server = Harness.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RelatedStudentActivity lookUp(String pupilNumber) {
        RelatedStudentActivity related = Robolectric.buildActivity(RelatedStudentActivity.class).setup().get();
        ((TextView) related.findViewById(R.id.et_cardno)).setText(pupilNumber);
        // With old toasts cleared, a non-null latest toast can only come from this lookup.
        ShadowToast.reset();
        related.findViewById(R.id.btn_related_student).performClick();
        // Stops at whichever comes first: an error toast, or the dialog fragment showing the found
        // pupil.
        Harness.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                || !related.getSupportFragmentManager().getFragments().isEmpty());
        return related;
    }

    private static String dialogText(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    /**
     * The cast assumes the list has a header, so the count of data rows comes from the wrapped
     * adapter; the list loads asynchronously, hence the wait.
     */
    private static ListView studentList(StudentInfoActivity info, int count) {
        ListView lv = info.findViewById(R.id.lv);
        Harness.waitFor(() -> ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount() == count);
        return lv;
    }

    @Test
    public void bindTwoStudentsByNumberThenUnbindOneFromTheList() {
        // This account starts with no pupils: after two binds its list is exactly the two new ids.
        Harness.loggedInAs("13800000002", "abc123", "10002");
        String[][] pupils = {{"20220115", "王雨桐", "女", "四年级1班"}, {"20210309", "马浩然", "男", "七年级3班"}};
        for (String[] pupil : pupils) {
            RelatedStudentActivity related = lookUp(pupil[0]);
            // After a successful lookup the only fragment is the pupil's confirmation dialog.
            DialogFragment dialog = (DialogFragment) related.getSupportFragmentManager().getFragments().get(0);
            assertEquals(pupil[1], dialogText(dialog, R.id.tv_name));
            assertEquals(pupil[2], dialogText(dialog, R.id.tv_sex));
            assertEquals(pupil[3], dialogText(dialog, R.id.tv_class));
            assertEquals(pupil[0], dialogText(dialog, R.id.tv_student_code));
            dialog.getDialog().findViewById(R.id.btn_ok).performClick();
            // peek leaves the intent queued, so getNextStartedActivity below still returns it.
            Harness.waitFor(() -> shadowOf(related).peekNextStartedActivity() != null);
            Intent next = shadowOf(related).getNextStartedActivity();
            assertEquals(RelatedSuccessActivity.class.getName(), next.getComponent().getClassName());
            // The next pass builds a new RelatedStudentActivity, one per pupil.
            Robolectric.buildActivity(RelatedSuccessActivity.class, next).setup();
        }
        assertEquals(Arrays.asList("S002", "S003"), server.store().accountByPhone("13800000002").studentIds);

        StudentInfoActivity info = Robolectric.buildActivity(StudentInfoActivity.class).setup().get();
        ListView lv = studentList(info, 2);
        // Position 0 is the header, so position 1 is the first pupil bound above.
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("王雨桐", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.tv_cancel).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // On this dialog the negative button confirms the unbind, as the list dropping to one row
        // shows.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Used as a wait: it returns once the reloaded list has one row.
        studentList(info, 1);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("S003"), server.store().accountByPhone("13800000002").studentIds);
    }

    @Test
    public void unknownEmptyOrAlreadyBoundNumberGetsItsMessage() {
        Harness.loggedInAs("13800000001", "abc123", "10001");
        assertEquals("没有查询结果记录", lookUpToast("20990000"));
        assertEquals("该学生已绑定", lookUpToast("20230201"));
        // Empty input gets its own message, and none of the three attempts changes the stored
        // list.
        assertEquals("请输入学生的学籍号", lookUpToast(""));
        assertEquals(Arrays.asList("S001"), server.store().accountByPhone("13800000001").studentIds);
    }

    private static String lookUpToast(String pupilNumber) {
        RelatedStudentActivity related = lookUp(pupilNumber);
        // A failed lookup must not open another screen.
        assertNull(shadowOf(related).getNextStartedActivity());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void cancellingTheUnbindKeepsTheStudent() {
        Harness.loggedInAs("13800000001", "abc123", "10001");
        StudentInfoActivity info = Robolectric.buildActivity(StudentInfoActivity.class).setup().get();
        ListView lv = studentList(info, 1);
        // Position 1 is the account's single pupil; on the dialog that follows, the positive
        // button keeps it.
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An always-true condition just runs pending main-looper work once before the check.
        Harness.waitFor(() -> true);
        assertEquals(Arrays.asList("S001"), server.store().accountByPhone("13800000001").studentIds);
    }
}
