/*
 * Drives the vision-check query screen and the check-result tab through Robolectric against a
 * local backend. Each test picks a pupil and a school year, then taps a round, and expects the
 * detail screen to show that round's stored result. setUp starts the backend and rewrites the
 * schoolYear of every seeded check so that the seed lines up with the years SchoolYearUtil offers,
 * and tearDown stops the backend. The helpers click, pick and detail each wait on Harness, so a
 * test calls them in the order a user would: pupil, then year, then round. A round with no stored
 * check only toasts and starts nothing, and an account with no pupils gets the empty-pupil dialog
 * instead of a picker.
 */
package com.evsatix.ningxia.eyesight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evsatix.ningxia.eyesight.entity.Options;
import com.evsatix.ningxia.eyesight.ui.activity.CheckResultDetailActivity;
import com.evsatix.ningxia.eyesight.ui.activity.VisionCheckActivity;
import com.evsatix.ningxia.eyesight.ui.fragment.CheckResultFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.dialog.EmptyStudentDialog;
import com.evsatix.ningxia.eyesight.util.SchoolYearUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** Job 20: vision check results by pupil, school year, term and round → detail. */
@RunWith(RobolectricTestRunner.class)
public class VisionCheckTest {

    /**
     * Started in every setUp and stopped in every tearDown, so no test shares a running backend
     * with another.
     */
    private BackendServer server;

    /** The school years the screens offer: this one first, then the ones before. */
    private final List<Options> years = SchoolYearUtil.getSchoolYearOptions();

    @Before
    public void setUp() throws Exception {
        server = Harness.startBackend();
        // the seed's checks are of 2025-2026 and 2026-2027: moved to last and this school year, which are always offered
        for (JsonElement e : server.store().table("visionChecks")) {
            // The rewrite edits each check object taken from the store's table directly, and the
            // screens later read these edited values from the server.
            JsonObject check = e.getAsJsonObject();
            // A check of the later seed year takes index 0, this school year, and any other check
            // takes index 1, last school year. Whatever year the clock gives, both of the seed's
            // years therefore land on years the pickers list.
            check.addProperty("schoolYear", years.get(check.get("schoolYear").getAsString().equals("2026-2027") ? 0 : 1).getValue());
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void click(TextView view) {
        // The click handler may start a server query whose answer comes later.
        view.performClick();
        // The condition holds at once, so this wait returns on its first check. Steps that need an
        // outcome, such as pick, detail or a toast check, wait on their own condition.
        Harness.waitFor(() -> true);
    }

    /** Waits for the picker, checks the row with this label and confirms. */
    private static void pick(String label) {
        // Right after the click the picker may not exist yet, or may be an older dialog that is
        // already closed, so the wait needs both a latest dialog and that it is showing.
        Harness.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView rows = picker.getListView();
        int row = 0;
        // Compares the label with the adapter items themselves, so the items must be the label
        // strings. The search has no upper bound and relies on the label being listed.
        while (!label.equals(rows.getAdapter().getItem(row))) {
            row++;
        }
        // Clicking the row view checks that row in the choice list, and the positive button then
        // confirms it, as a user would.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the picker to close so that the next step sees the choice already applied to
        // the screen.
        Harness.waitFor(() -> !picker.isShowing());
    }

    private static CheckResultDetailActivity detail(Activity from) {
        // getNextStartedActivity removes the intent it returns. A later assertNull on the same
        // activity therefore sees only activities started after this call.
        Harness.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Builds the detail screen from the very intent the query screen sent, so the screen's
        // fields come from that intent's extras.
        return Robolectric.buildActivity(CheckResultDetailActivity.class, next).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pupilAndYearsPickedShowTheirRoundsOrNone() {
        // Logs in an account that has a pupil bound, unlike the account in the last test.
        Harness.loggedInAs("13800000001", "abc123", "10001");
        VisionCheckActivity screen = Robolectric.buildActivity(VisionCheckActivity.class).setup().get();
        TextView student = screen.findViewById(R.id.tv_choose_student);
        TextView year = screen.findViewById(R.id.tv_study_year);
        TextView autumn = screen.findViewById(R.id.tv_tip1);
        TextView spring = screen.findViewById(R.id.tv_tip3);

        // With no pupil chosen, tapping a round only toasts and queries nothing.
        click(autumn);
        assertEquals("请先选择学生", ShadowToast.getTextOfLatestToast());

        click(student);
        pick("李明轩");
        assertEquals("李明轩", student.getText().toString());

        // this school year's first round
        click(year);
        // After setUp, the seed's later checks belong to index 0, this school year.
        pick(years.get(0).getTitle());
        click(autumn);
        CheckResultDetailActivity autumnRound = detail(screen);
        assertEquals("李明轩", text(autumnRound, R.id.student_name));
        assertEquals("2026-10-20", text(autumnRound, R.id.check_date));
        assertEquals("框架眼镜", text(autumnRound, R.id.glasses_type));
        assertEquals("双眼低度近视，度数加深，请增加户外活动", text(autumnRound, R.id.conclusion));

        // its spring round has not been held
        click(spring);
        // The "no data" toast follows a server answer, so the test waits for it rather than
        // reading it at once.
        Harness.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // detail() already removed the autumn round's intent, so null here means the spring tap
        // started nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // last school year's spring round
        click(year);
        pick(years.get(1).getTitle());
        // Choosing a year relabels the round rows with that year's title.
        assertEquals(years.get(1).getTitle() + "下学期第一轮视力检查", spring.getText().toString());
        click(spring);
        CheckResultDetailActivity springRound = detail(screen);
        assertEquals("2026-04-09", text(springRound, R.id.check_date));
        assertEquals("是", text(springRound, R.id.if_cycloplegia));
        assertEquals("-1.25", text(springRound, R.id.power_right_eye));
    }

    @Test
    public void resultTabQueriesTheChosenYear() {
        Harness.loggedInAs("13800000001", "abc123", "10001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CheckResultFragment tab = new CheckResultFragment();
        // commitNow attaches the fragment at once, so getView() below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        click(tab.getView().findViewById(R.id.tv_choose_student));
        pick("李明轩");
        click(tab.getView().findViewById(R.id.tv_study_year));
        pick(years.get(1).getTitle());
        click(tab.getView().findViewById(R.id.tv_tip1));
        // The fragment starts the detail screen through its host, so the started intent is
        // recorded on the host activity.
        CheckResultDetailActivity result = detail(host);
        assertEquals("2025-10-14", text(result, R.id.check_date));
        assertEquals("不戴镜", text(result, R.id.glasses_type));
        assertEquals("否", text(result, R.id.if_cycloplegia));

        // opened with no result, the detail screen still opens
        CheckResultDetailActivity none = Robolectric.buildActivity(CheckResultDetailActivity.class).setup().get();
        assertEquals("视力检查结果", none.titleText.getText().toString());
    }

    @Test
    public void accountWithoutPupilsGetsTheEmptyDialogAndCannotQuery() {
        // Logs in an account that has no pupils bound.
        Harness.loggedInAs("13800000002", "abc123", "10002");
        VisionCheckActivity screen = Robolectric.buildActivity(VisionCheckActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_choose_student));
        // Instead of a picker, the screen shows the empty-pupil dialog, which the test finds
        // through the fragment manager.
        Harness.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("") instanceof EmptyStudentDialog);
        // No pupil could be chosen, so the round tap only toasts and starts nothing.
        click(screen.findViewById(R.id.tv_tip1));
        assertEquals("请先选择学生", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
