/*
 * Exercises the Data tab of the main screen, the multi-page eyesight-factor survey, its records
 * list and the filling-in of a check. Each test is logged in as one parent account against a fresh
 * backend server. Screens are opened through open or follow, which register their controllers in
 * OPENED, so tearDown can destroy them and clear sticky EventBus events before the next test.
 * Survey pages are fragments: page finds the one on show, and nextPage waits for it to change
 * after a click. Results are checked both on screen and in the server's eyesightReports table.
 */
package com.evsatix.ningxia.eyesight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evsatix.ningxia.eyesight.entity.Factors;
import com.evsatix.ningxia.eyesight.entity.Healths;
import com.evsatix.ningxia.eyesight.ui.activity.MainActivity;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckCommitActivity;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckFactorActivity;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckFillInActivity;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckRecordActivity;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckResultActivity;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckStuHealthyActivity;
import com.evsatix.ningxia.eyesight.util.SchoolYearUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Jobs 10, 11, 13, 14: the Data tab, the eyesight-factor survey, the survey records, filling in a check. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {
    /**
     * Replaced in setUp for each test and stopped in tearDown; its store is read and altered
     * directly by the tests.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Harness.startBackend();
        // Every test runs as this account; tests that need a second pupil add S002 to its
        // studentIds before opening a screen.
        Harness.loggedInAs("13800000001", "abc123", "10001");
    }

    /** The screens a test opened; left open, their survey steps would still answer other tests' EventBus posts. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : OPENED) {
            // Runs each screen through pause, stop and destroy, the order the lifecycle requires.
            controller.pause().stop().destroy();
        }
        OPENED.clear();
        // Otherwise the sticky Factors and Healths events posted by the Data tab would still be
        // waiting for the next test's screens.
        EventBus.getDefault().removeAllStickyEvents();
        server.stop();
    }

    /**
     * Each entry's Intent is read right after its click; the survey and health entries also leave
     * a sticky event with mode "1" for the screen they open.
     */
    @Test
    public void dataTabOpensTheFourEntries() {
        View tab = dataTab();
        click(tab, R.id.ll_factor);
        assertEquals(SightCheckFactorActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1", EventBus.getDefault().getStickyEvent(Factors.class).getMode());
        click(tab, R.id.ll_health_qs);
        assertEquals(SightCheckStuHealthyActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1", EventBus.getDefault().getStickyEvent(Healths.class).getMode());
        click(tab, R.id.ll_case_number);
        assertEquals(SightCheckFillInActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(tab, R.id.ll_check_record);
        assertEquals(SightCheckRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Job 11 then 13: a new survey is sent, listed with this school year's others, opened again, changed and sent back. */
    @Test
    public void surveyIsSubmittedListedAndEdited() {
        // S002 gives the pupil picker a second row, and the seeded survey is moved into the
        // current school year so it is listed beside the new one.
        server.store().accountByPhone("13800000001").studentIds.add("S002");
        seededReport().addProperty("schoolYear", SchoolYearUtil.getCurrentSchoolYear());
        SightCheckFactorActivity survey = openSurvey();
        View first = page(survey);
        chooseStudent(first, 1);
        assertEquals("王雨桐", text(first, R.id.tv_choose_student));
        assertEquals("兴庆区", text(first, R.id.tv_choose_area));
        assertEquals("城区", text(first, R.id.tv_choose_test_point));
        click(first, R.id.tv_next);
        View info = nextPage(survey, first);
        // Nothing was typed yet, so the female choice comes from the chosen pupil's data, as do
        // the area and test point checked above.
        assertTrue(((RadioButton) info.findViewById(R.id.rb_feman)).isChecked());
        // With seat 2, answerAll taps gv_seat position 1, which the report stores as bExplaces
        // "2", checked below.
        answerAll(survey, info, 2);
        Harness.waitFor(survey::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonArray reports = server.store().table("eyesightReports");
        // The new survey is appended after the seeded row, so it sits at index 1.
        assertEquals(2, reports.size());
        JsonObject report = reports.get(1).getAsJsonObject();
        assertEquals("S002", report.get("stuId").getAsString());
        assertEquals(SchoolYearUtil.getCurrentSchoolYear(), report.get("schoolYear").getAsString());
        assertEquals("1234", report.getAsJsonObject("data").get("fcode").getAsString());
        assertEquals("2", report.getAsJsonObject("data").get("bExplaces").getAsString());

        // the result screen's link leads to this school year's records, newest first
        SightCheckResultActivity result = follow(SightCheckResultActivity.class);
        click(result.findViewById(android.R.id.content), R.id.to_fill_in);
        SightCheckRecordActivity records = follow(SightCheckRecordActivity.class);
        ListView list = records.findViewById(R.id.mlv);
        Harness.waitFor(() -> list.getAdapter().getCount() == 3); // two rows and the footer
        // Newest first: the survey just sent is row 0 and the seeded one is row 1.
        assertEquals("王雨桐", text(list.getChildAt(0), R.id.tv_record_name));
        assertEquals("视力影响因素调查", text(list.getChildAt(0), R.id.tv_record_type));
        assertEquals("李明轩", text(list.getChildAt(1), R.id.tv_record_name));

        // 修改 opens the survey with its answers, to change and send again
        click(list.getChildAt(0), R.id.tv_record_modify);
        SightCheckFactorActivity edit = follow(SightCheckFactorActivity.class);
        View page = page(edit);
        assertEquals("1234", text(page, R.id.et_code));
        click(page, R.id.tv_next);
        page = nextPage(edit, page);
        // Position 4 changes the seat answer, stored as "5". The loop then passes the remaining
        // pages with their kept answers, using tv_next on three pages and btn_submit on the two
        // pages that have it.
        pick(page, R.id.gv_seat, 4);
        for (int next : new int[] {R.id.tv_next, R.id.tv_next, R.id.tv_next, R.id.btn_submit, R.id.btn_submit}) {
            click(page, next);
            page = nextPage(edit, page);
        }
        // In an edit, the last page's tv_next shows the 修改 label.
        assertEquals("修改", text(page, R.id.tv_next));
        click(page, R.id.tv_next);
        Harness.waitFor(edit::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        follow(SightCheckResultActivity.class);
        // The edit replaces the report in place: the table still holds two rows, the seat answer
        // is now "5" and the code is unchanged.
        assertEquals(2, reports.size());
        assertEquals("5", reports.get(1).getAsJsonObject().getAsJsonObject("data").get("bExplaces").getAsString());
        assertEquals("1234", reports.get(1).getAsJsonObject().getAsJsonObject("data").get("fcode").getAsString());
    }

    /** Job 11's mistakes: no pupil chosen, no 4-digit code, an unanswered question. */
    @Test
    public void missingAnswersGiveTheCodesMessages() {
        SightCheckFactorActivity survey = openSurvey();
        View first = page(survey);
        click(first, R.id.tv_next);
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());
        chooseStudent(first, 0);
        click(first, R.id.tv_next);
        View info = nextPage(survey, first);
        ((EditText) info.findViewById(R.id.et_code)).setText("123");
        click(info, R.id.tv_next);
        assertEquals("请输入4位编码", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.et_code)).setText("1234");
        click(info, R.id.rb_no);
        pick(info, R.id.gv_nation, 0);
        click(info, R.id.tv_next);
        View inSchool = nextPage(survey, info);
        pick(inSchool, R.id.gv_seat, 1);
        pick(inSchool, R.id.gv_desk, 1);
        click(inSchool, R.id.tv_next);
        assertEquals("请完成B03题", ShadowToast.getTextOfLatestToast());
        // The failed check leaves the same page on show and sends nothing, so only the seeded row
        // is in the table.
        assertEquals(inSchool, page(survey));
        assertEquals(1, server.store().table("eyesightReports").size());
    }

    /** Job 11: back on the first page another pupil is chosen; the code typed for the first is not kept. */
    @Test
    public void anotherPupilStartsWithAnEmptyCode() {
        server.store().accountByPhone("13800000001").studentIds.add("S002");
        SightCheckFactorActivity survey = openSurvey();
        View first = page(survey);
        chooseStudent(first, 0);
        click(first, R.id.tv_next);
        View info = nextPage(survey, first);
        ((EditText) info.findViewById(R.id.et_code)).setText("1234");
        // tb_back returns to the first page, which nextPage picks up as a change of the page on
        // show.
        click(info, R.id.tb_back);
        first = nextPage(survey, info);
        chooseStudent(first, 1);
        click(first, R.id.tv_next);
        info = nextPage(survey, first);
        assertEquals("", text(info, R.id.et_code));
    }

    /** Job 11: a pupil already surveyed this school year is asked about, and confirming opens that report to change. */
    @Test
    public void surveyedPupilOpensTheExistingReport() {
        // The seeded survey belongs to S001, the first pupil, and is put in the current year, so
        // choosing that pupil and pressing next brings up a confirm dialog instead of the next
        // page.
        seededReport().addProperty("schoolYear", SchoolYearUtil.getCurrentSchoolYear());
        SightCheckFactorActivity survey = openSurvey();
        View first = page(survey);
        chooseStudent(first, 0);
        click(first, R.id.tv_next);
        Harness.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        // The confirm button is clicked through its dialog's root view, using the same click
        // helper as the pages.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).getRootView(), R.id.btn_confirm);
        SightCheckFactorActivity edit = follow(SightCheckFactorActivity.class);
        assertTrue(survey.isFinishing());
        // Confirming finishes this survey and opens another in mode "3" with the seeded code,
        // still editable; the read-only view below uses mode "2".
        assertEquals("3", edit.factors.getMode());
        View info = page(edit);
        assertEquals("0001", text(info, R.id.et_code));
        assertTrue(info.findViewById(R.id.et_code).isEnabled());
    }

    /** Job 13: another school year's records, and 查看 opens a report read only. */
    @Test
    public void recordsFollowTheSchoolYearAndViewIsReadOnly() {
        // Index 1 of the school-year options serves as last year; choose(1) below must pick the
        // same year, so the picker is expected to list the options in this order.
        String lastYear = SchoolYearUtil.getSchoolYearOptions().get(1).getValue();
        seededReport().addProperty("schoolYear", lastYear);
        SightCheckRecordActivity records = open(SightCheckRecordActivity.class, null);
        ListView list = records.findViewById(R.id.mlv);
        Harness.waitFor(() -> records.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        // The current year now has no survey for this account, so only the footer row remains and
        // the empty layout shows.
        assertEquals(1, list.getAdapter().getCount()); // only the footer
        click(records.findViewById(android.R.id.content), R.id.tv_study_year);
        choose(1);
        // The expected row count is taken from the server's tables for both survey kinds, plus one
        // for the footer.
        int rows = reportsIn(lastYear);
        Harness.waitFor(() -> list.getAdapter().getCount() == rows + 1);
        assertEquals(lastYear + "学年", text(records.findViewById(android.R.id.content), R.id.tv_study_year));
        View row = null;
        // The last row whose type is the eyesight-factor survey is kept; the test expects such a
        // row to exist.
        for (int i = 0; i < rows; i++) {
            if (text(list.getChildAt(i), R.id.tv_record_type).equals("视力影响因素调查")) {
                row = list.getChildAt(i);
            }
        }
        assertEquals("2026-03-18 19:20:00", text(row, R.id.tv_record_time));

        click(row, R.id.tv_record_look);
        SightCheckFactorActivity view = follow(SightCheckFactorActivity.class);
        assertEquals("2", view.factors.getMode());
        View info = page(view);
        assertEquals("0001", text(info, R.id.et_code));
        // In view mode the code field is shown but disabled.
        assertFalse(info.findViewById(R.id.et_code).isEnabled());
    }

    /** Job 14: fill in a check, commit it, reach the result screen. */
    @Test
    public void checkIsFilledInAndCommitted() {
        View tab = dataTab();
        click(tab, R.id.ll_case_number);
        SightCheckFillInActivity fillIn = follow(SightCheckFillInActivity.class);
        View form = fillIn.findViewById(android.R.id.content);
        click(form, R.id.layout_sex);
        choose(1);
        assertEquals("女", text(form, R.id.tv_sex));
        click(form, R.id.layout_check_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 10 appears as the eleventh month in the
        // label checked next.
        date.updateDate(2026, 10, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.waitFor(() -> !date.isShowing());
        assertEquals("2026-11-05", text(form, R.id.tv_check_date));
        click(form, R.id.layout_student_select);
        // Student and year come from drop-down lists rather than pickers, so chooseFromList taps a
        // row of the latest popup.
        chooseFromList(1);
        assertEquals("李四", text(form, R.id.tv_student));
        click(form, R.id.layout_year);
        chooseFromList(0);
        assertEquals("2019-2020下学年", text(form, R.id.tv_year));
        click(form, R.id.tv_next);
        Activity commit = follow(SightCheckCommitActivity.class);
        View c = commit.findViewById(android.R.id.content);
        click(c, R.id.rbGlassesTypeFirst);
        click(c, R.id.rbGlassesTypeFour);
        // The glasses-type buttons exclude each other: choosing the fourth unchecks the first.
        assertFalse(((RadioButton) c.findViewById(R.id.rbGlassesTypeFirst)).isChecked());
        // tv_right commits the check, and the result screen must follow.
        click(c, R.id.tv_right);
        follow(SightCheckResultActivity.class);
    }

    // ---- helpers

    /** The seed's survey of S001 (school year 2025-2026), to move into another year. */
    private JsonObject seededReport() {
        return server.store().table("eyesightReports").get(0).getAsJsonObject();
    }

    /** The Data tab of the main screen, as a logged-in user first sees it. */
    private static View dataTab() {
        MainActivity main = open(MainActivity.class, null);
        // The Data tab's views are not there as soon as MainActivity is set up, so the wait holds
        // until ll_factor can be found; its root view lets all four entries be found from one
        // View.
        Harness.waitFor(() -> main.findViewById(R.id.ll_factor) != null);
        return main.findViewById(R.id.ll_factor).getRootView();
    }

    /** Opens the survey from the Data tab and waits for the pupils to load. */
    private static SightCheckFactorActivity openSurvey() {
        click(dataTab(), R.id.ll_factor);
        SightCheckFactorActivity survey = follow(SightCheckFactorActivity.class);
        // The survey is ready once a page is on show and a loading dialog has been shown and
        // closed; until a dialog exists, the wait keeps going.
        Harness.waitFor(() -> page(survey) != null && ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        return survey;
    }

    /** How many surveys of either kind the stand-in holds for the account's pupils in the school year. */
    private int reportsIn(String schoolYear) {
        // Every row of both tables must have schoolYear and stuId, since Gson's get returns null
        // for a missing member and getAsString then fails.
        List<String> pupils = server.store().accountByPhone("13800000001").studentIds;
        int count = 0;
        for (String table : new String[] {"eyesightReports", "healthReports"}) {
            for (JsonElement e : server.store().table(table)) {
                JsonObject report = e.getAsJsonObject();
                if (report.get("schoolYear").getAsString().equals(schoolYear) && pupils.contains(report.get("stuId").getAsString())) {
                    count++;
                }
            }
        }
        return count;
    }

    private static void chooseStudent(View first, int index) {
        click(first, R.id.tv_choose_student);
        choose(index);
        // Returns once the city text is filled, the sign that the chosen pupil's details have
        // reached the page.
        Harness.waitFor(() -> text(first, R.id.tv_choose_city).length() > 0);
    }

    /** Answers every page from the pupil's details to the self-check and sends it; seat answer = option seat. */
    private static void answerAll(SightCheckFactorActivity survey, View info, int seat) {
        ((EditText) info.findViewById(R.id.et_code)).setText("1234");
        click(info, R.id.rb_yes);
        pick(info, R.id.gv_nation, 0);
        click(info, R.id.tv_next);
        View inSchool = nextPage(survey, info);
        // seat counts from 1 and positions from 0, so seat 2 taps position 1.
        pick(inSchool, R.id.gv_seat, seat - 1);
        pick(inSchool, R.id.gv_desk, 1);
        pick(inSchool, R.id.gv_eye, 0);
        pick(inSchool, R.id.gv_activity, 1);
        click(inSchool, R.id.tv_next);
        View outSchool = nextPage(survey, inSchool);
        pick(outSchool, R.id.gv_task, 1);
        pick(outSchool, R.id.gv_tutoring, 5);
        pick(outSchool, R.id.gv_learn, 2);
        // Two positions on one grid tap two options of the same question.
        pick(outSchool, R.id.gv_learn_ago, 0, 2);
        pick(outSchool, R.id.gv_activity_time, 0);
        click(outSchool, R.id.tv_no);
        click(outSchool, R.id.tv_next);
        View posture = nextPage(survey, outSchool);
        for (int grid : new int[] {R.id.gv1, R.id.gv2, R.id.gv3, R.id.gv4, R.id.gv5}) {
            pick(posture, grid, 1);
        }
        click(posture, R.id.tv_next);
        View electronic = nextPage(survey, posture);
        pick(electronic, R.id.gv1, 2);
        pick(electronic, R.id.gv2, 0);
        click(electronic, R.id.tv_no);
        // The electronic-device page and the close-range page move on with btn_submit, the others
        // with tv_next.
        click(electronic, R.id.btn_submit);
        View closeRange = nextPage(survey, electronic);
        for (int grid : new int[] {R.id.gv1, R.id.gv2, R.id.gv3, R.id.gv4, R.id.gv5, R.id.gv6, R.id.gv7, R.id.gv8, R.id.gv}) {
            pick(closeRange, grid, 0);
        }
        ((EditText) closeRange.findViewById(R.id.et_input_time)).setText("9");
        click(closeRange, R.id.btn_submit);
        View myopia = nextPage(survey, closeRange);
        pick(myopia, R.id.gv1, 3);
        pick(myopia, R.id.gv2, 1);
        pick(myopia, R.id.gv3, 1);
        // This last tap sends the survey; callers wait for the screen to finish.
        click(myopia, R.id.tv_next);
    }

    /** The root view of the survey page on show. */
    private static View page(FragmentActivity activity) {
        // If several fragments are visible, the last one in the manager's list wins; null means no
        // page is on show yet.
        View shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) {
                shown = f.getView();
            }
        }
        return shown;
    }

    private static View nextPage(FragmentActivity activity, View current) {
        // A click that leaves the same page on show keeps this waiting for as long as
        // Harness.waitFor allows.
        Harness.waitFor(() -> page(activity) != null && page(activity) != current);
        return page(activity);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Waits with a condition that holds at once, so whatever Harness.waitFor runs before its
        // first check happens after every click.
        Harness.waitFor(() -> true);
    }

    /** Taps the options at these positions of a grid. */
    private static void pick(View root, int gridId, int... positions) {
        GridView grid = root.findViewById(gridId);
        for (int position : positions) {
            // The tap goes to the tv_conent view inside the cell, and the cell must already exist
            // as a child of the laid-out grid.
            grid.getChildAt(position).findViewById(R.id.tv_conent).performClick();
            Harness.waitFor(() -> true);
        }
    }

    /** Checks an item of the picker on show and confirms it. */
    private static void choose(int index) {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The item is checked with clickOnItem and then confirmed with the positive button; the
        // wait ends once the picker is dismissed.
        shadowOf(picker).clickOnItem(index);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.waitFor(() -> !picker.isShowing());
    }

    /** Taps a row of the drop-down list on show. */
    private static void chooseFromList(int position) {
        PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        // Rows exist only after the popup lays out its list, so the wait holds until the wanted
        // row is there; the tap must then close the popup.
        Harness.waitFor(() -> list.getChildCount() > position);
        list.performItemClick(list.getChildAt(position), position, position);
        Harness.waitFor(() -> true);
        assertFalse(popup.isShowing());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        // peek leaves the Intent in place while waiting, and only get removes it, so each started
        // screen is taken once.
        Harness.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the screen the app asked for last, as Android would. */
    private static <T extends Activity> T follow(Class<T> expected) {
        Intent next = nextStarted();
        // Fails at once if the app started a screen other than the expected one.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    /** Starts a screen as Android would; it stays open (and subscribed to EventBus) until tearDown. */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs the screen from creation to resumed, and its controller is kept so tearDown
        // can destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }
}
