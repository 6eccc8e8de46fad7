/*
 * Walks the multi-page student health survey of SightCheckStuHealthyActivity under Robolectric
 * against a local BackendServer. Each test fills the pages, provokes their validation toasts, and
 * reads the saved healthReports back from the server's store. Each page is a fragment: page waits
 * until the fragment of the wanted class is visible and returns its view, so every step names the
 * page it expects next. Whether the survey is new comes from a sticky Healths event posted before
 * the screen is built. tearDown removes sticky events and ends every opened screen, so neither
 * reaches the next test.
 */
package com.evsatix.ningxia.eyesight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evsatix.ningxia.eyesight.entity.Healths;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckResultActivity;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckStuHealthyActivity;
import com.evsatix.ningxia.eyesight.ui.fragment.dialog.ConfirmDialog;
import com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus.AdolescenceFirstFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus.AdolescenceSecondFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus.BadEarFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus.DamageRelatedFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus.EatAndExerciseFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus.InternetUseFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus.SmokeAndDrinkFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus.StudentHealthBaseInfoFragment;
import com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus.StudentHealthFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Job 12: the health survey, a new one submitted (addHealthInfo) and a stored one updated (updateHealthInfo). */
@RunWith(RobolectricTestRunner.class)
public class HealthSurveyTest {

    /**
     * Fresh per test; tests both seed its store and read it back.
     */
    private BackendServer server;
    /**
     * Every controller that openSurvey built, in order, so tearDown can end them and a test can
     * recreate one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Harness.startBackend();
        // All tests run as the first account, whose only pupil at the start is S001.
        Harness.loggedInAs("13800000001", "abc123", "10001");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // Ends each screen's lifecycle so no open screen survives into the next test.
            c.pause().stop().destroy();
        }
        // A leftover sticky Healths would otherwise be delivered to the next test's screen.
        EventBus.getDefault().removeAllStickyEvents();
        server.stop();
    }

    /** Opens the survey as the data tab does: a sticky Healths of mode "1" (new), then the screen. */
    private SightCheckStuHealthyActivity openSurvey(Intent intent) {
        // Any sticky Healths must be posted before this, since setup creates, starts and resumes
        // the screen in one go.
        ActivityController<SightCheckStuHealthyActivity> c = Robolectric.buildActivity(SightCheckStuHealthyActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The view of the step now shown. */
    private static View page(FragmentActivity a, Class<? extends Fragment> type) {
        // The fragment is looked up again after the wait because the lambda's result is not kept.
        Harness.waitFor(() -> shown(a, type) != null);
        return shown(a, type).getView();
    }

    private static Fragment shown(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Only a visible fragment counts, so pages still held but hidden are skipped; the
            // first match in manager order wins.
            if (type.isInstance(f) && f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        // Drains the main looper once so the click's effects, toasts included, are in place before
        // the next step.
        Harness.waitFor(() -> true);
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps the options at these positions in each of the grids. */
    private static void tap(View page, int[] grids, int... positions) {
        // Every position is tapped in every grid, so one call gives the same answer to a whole row
        // of questions.
        for (int id : grids) {
            GridView grid = page.findViewById(id);
            for (int p : positions) {
                // Children exist only after layout, so each is awaited; getChildAt counts laid-out
                // children, which match option positions while the grid shows its first option at
                // the top.
                Harness.waitFor(() -> grid.getChildAt(p) != null);
                // The tap goes to the option's title view rather than to the grid item.
                grid.getChildAt(p).findViewById(R.id.tv_title).performClick();
                Harness.waitFor(() -> true);
            }
        }
    }

    private static int[] ids(int... ids) {
        // Varargs turn the listed grid ids into the array that tap takes.
        return ids;
    }

    /** Chooses the pupil at this position in the first step and waits for the pupil's school. */
    private static void choosePupil(View first, int index) {
        // The current dialog, kept so that a newly opened picker is recognised by identity.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Harness.waitFor(() -> {
            // Clicks again every round until a different dialog appears, so a click that opens
            // nothing at first is retried.
            first.findViewById(R.id.tv_choose_student).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != before;
        });
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Selects the pupil at index, then confirms with the positive button.
        picker.getListView().performItemClick(null, index, index);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Every pupil picked in these tests has this school; after a failed load the previous
        // pupil's school may still show, and the wait then passes at once.
        Harness.waitFor(() -> "银川市第一小学".equals(text(first, R.id.et_school_name)));
    }

    private JsonObject storedOf(String studentId) {
        // Walks all reports and keeps the last match for this pupil and the current school year,
        // or null if there is none.
        JsonObject found = null;
        for (JsonElement e : server.store().table("healthReports")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("stuId").getAsString().equals(studentId)
                    && r.get("schoolYear").getAsString().equals(SchoolYearUtil.getCurrentSchoolYear())) {
                found = r;
            }
        }
        return found;
    }

    @Test
    public void newSurveyOfMiddleSchoolGradeSubmittedAndStored() {
        // Adding S003 to the account in the store gives the picker a second pupil, picked below at
        // index 1.
        server.store().accountByPhone("13800000001").studentIds.add("S003");
        // Posted sticky so the screen, built afterwards, still receives it.
        EventBus.getDefault().postSticky(new Healths("1"));
        SightCheckStuHealthyActivity survey = openSurvey(new Intent());
        View p = page(survey, StudentHealthFragment.class);
        // Submitting before a pupil is chosen is refused.
        click(p, R.id.sbumit);
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());
        choosePupil(p, 1);
        assertEquals("马浩然", text(p, R.id.tv_choose_student));
        // County, area and test point are filled once the pupil's details load.
        assertEquals("兴庆区", text(p, R.id.tv_choose_county));
        assertEquals("好片", text(p, R.id.tv_choose_area));
        assertEquals("城区", text(p, R.id.tv_choose_testPoint));
        click(p, R.id.sbumit);

        p = page(survey, StudentHealthBaseInfoFragment.class);
        // Grade and sex come from the chosen pupil.
        assertEquals("七年级", text(p, R.id.tv_class));
        assertTrue(((RadioButton) p.findViewById(R.id.rb_man)).isChecked());
        click(p, R.id.tv_next);
        // The code field is checked before the other answers.
        assertEquals("请输入编码", ShadowToast.getTextOfLatestToast());
        type(p, R.id.tv_code, "0302");
        click(p, R.id.rb_yes);
        // Options are counted from 0 and stored from 1, so nation position 4 is saved as "5".
        tap(p, ids(R.id.gridView_nation), 4);
        type(p, R.id.tv_number, "4");
        // Positions 1 and 2 are stored together as "2,3" in aWho.
        tap(p, ids(R.id.gridView_family), 1, 2);
        tap(p, ids(R.id.gv_brush_teeth), 0);
        // Answers yes to leave, so a number of days follows.
        click(p, R.id.tv_leave);
        type(p, R.id.tv_leave_days, "15");
        tap(p, ids(R.id.gv_suspension_for_illness), 1);
        click(p, R.id.tv_next);
        // 15 days is out of range and refused; 3, typed next, is accepted and saved as aIllDays.
        assertEquals("A07填写时间超出正常范围", ShadowToast.getTextOfLatestToast());
        type(p, R.id.tv_leave_days, "3");
        click(p, R.id.tv_next);

        // grade code "1107" is past grade 6: the middle-school version, with B08 sitting time
        p = page(survey, EatAndExerciseFragment.class);
        assertEquals(View.VISIBLE, p.findViewById(R.id.lay_midleschool).getVisibility());
        tap(p, ids(R.id.gv_1, R.id.gv_2, R.id.gv_3, R.id.gv_4, R.id.gv_5, R.id.gv_6, R.id.gv_7), 1);
        View sit = p.findViewById(R.id.ed_sitdownTime);
        long now = SystemClock.uptimeMillis();
        // Touches the sitting-time field with a down and an up event, as a finger would, before
        // its text is typed.
        sit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        sit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // The 90 minutes typed here are saved as bSitMm.
        type(p, R.id.ed_sitdownTime, "90");
        tap(p, ids(R.id.gv_8), 3);
        click(p, R.id.tv_next);

        p = page(survey, DamageRelatedFragment.class);
        // Hurt is answered yes, with one time, saved as the integer cHurtTimes 1.
        click(p, R.id.tv_huirt);
        type(p, R.id.ed_huirt_number, "1");
        tap(p, ids(R.id.GV1, R.id.GV2, R.id.GV3, R.id.GV4, R.id.GV5, R.id.GV6, R.id.GV7, R.id.GV8), 0);
        click(p, R.id.tv_safe_swim_no);
        click(p, R.id.tv_beat_no);
        click(p, R.id.tv_next);

        p = page(survey, SmokeAndDrinkFragment.class);
        click(p, R.id.tv_smoke_no2);
        tap(p, ids(R.id.gv_2), 0);
        click(p, R.id.tv_drink_no);
        // Position 15 of the harmful-substance grid is saved as "16" in dDrugs.
        tap(p, ids(R.id.gv_harmfull), 15);
        click(p, R.id.tv_next);

        p = page(survey, InternetUseFragment.class);
        click(p, R.id.tv_net_no);
        // A lone dot is not a number, so submit is refused with E011's message; 1.5 then goes
        // through as netNettime.
        type(p, R.id.ed_internet_time, ".");
        click(p, R.id.submit);
        assertEquals("E011没有填写", ShadowToast.getTextOfLatestToast());
        type(p, R.id.ed_internet_time, "1.5");
        tap(p, ids(R.id.gv1, R.id.gv2, R.id.gv3, R.id.gv4, R.id.gv5, R.id.gv6, R.id.gv7, R.id.gv8, R.id.gv9), 1);
        click(p, R.id.submit);

        p = page(survey, BadEarFragment.class);
        // For this grade the earphone page is not the last, so its button reads next.
        assertEquals("下一步", text(p, R.id.tv_next));
        click(p, R.id.tv_earphone_no);
        click(p, R.id.tv_next);

        p = page(survey, AdolescenceFirstFragment.class);
        tap(p, ids(R.id.gridview1, R.id.gv2), 1);
        click(p, R.id.tv_next);

        p = page(survey, AdolescenceSecondFragment.class);
        // The last page of this version reads submit.
        assertEquals("提交", text(p, R.id.tv_next));
        tap(p, ids(R.id.gv1, R.id.gv2, R.id.gv3, R.id.gv4, R.id.gv5, R.id.gv6, R.id.gv7, R.id.gv8, R.id.gv9, R.id.gv10,
                R.id.gv11, R.id.gv12, R.id.gv13, R.id.gv14, R.id.gv15, R.id.gv16, R.id.gv17, R.id.gv18, R.id.gv19), 0);
        click(p, R.id.tv_next);
        // A blank twentieth question is named in the toast.
        assertEquals("第20题没有选择", ShadowToast.getTextOfLatestToast());
        tap(p, ids(R.id.gv20), 1);
        click(p, R.id.tv_next);
        // The submit answers on another thread, and the success toast marks its reply.
        Harness.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent result = shadowOf(survey).getNextStartedActivity();
        assertEquals(SightCheckResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("health", result.getStringExtra("type"));
        assertTrue(survey.isFinishing());

        JsonObject data = storedOf("S003").getAsJsonObject("data");
        // The server started with two reports, so one new row was added and none overwritten.
        assertEquals(3, server.store().table("healthReports").size());
        // Version "2" for this grade, while the grade-3 test expects "1".
        assertEquals("2", data.get("versionType").getAsString());
        assertEquals("0302", data.get("fcode").getAsString());
        assertEquals("5", data.get("nation").getAsString());
        assertEquals("2,3", data.get("aWho").getAsString());
        assertEquals("3", data.get("aIllDays").getAsString());
        assertEquals("90", data.get("bSitMm").getAsString());
        assertEquals(1, data.get("cHurtTimes").getAsInt());
        assertEquals("16", data.get("dDrugs").getAsString());
        assertEquals("1.5", data.get("netNettime").getAsString());
        assertEquals("2", data.get("hSlow").getAsString());
    }

    @Test
    public void openedWithNoRecordPostedItStartsANewSurvey() {
        // the pupil's school has no monitor point
        server.store().table("schools").get(0).getAsJsonObject().remove("monitorId");
        // Adds S002 so the picker offers two pupils; the test picks index 1, then index 0.
        server.store().accountByPhone("13800000001").studentIds.add("S002");
        // No Healths is posted in this test, so the screen opens without one.
        SightCheckStuHealthyActivity survey = openSurvey(new Intent());
        View first = page(survey, StudentHealthFragment.class);
        choosePupil(first, 1);
        // the next pupil's details fail to load: submit says so instead of going on with the last pupil's
        String backend = System.getProperty("backend.url");
        // Nothing listens on loopback port 1, so the next pupil's details request fails.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        // With old toasts cleared, the wait below sees only the failure toast.
        ShadowToast.reset();
        choosePupil(first, 0);
        Harness.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The working address is restored before any further request.
        System.setProperty("backend.url", backend);
        click(first, R.id.sbumit);
        // The failed load blocks submit rather than going on with the previous pupil's details.
        assertEquals("该学生信息请求失败", ShadowToast.getTextOfLatestToast());
        choosePupil(first, 0);
        // The area is awaited too, since the school name may still be showing from the earlier
        // choice.
        Harness.waitFor(() -> "好片".equals(text(first, R.id.tv_choose_area)));
        click(first, R.id.sbumit);
        // Index 0 is a third-grade pupil.
        assertEquals("三年级", text(page(survey, StudentHealthBaseInfoFragment.class), R.id.tv_class));

        // the screen turns: its pages are not doubled
        survey = (SightCheckStuHealthyActivity) opened.get(0).recreate().get();
        // After recreation only one fragment is held, because restored pages are not added a
        // second time.
        assertEquals(1, survey.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void surveyOfThisYearOpenedAndUpdated() {
        // The live table, so rows added here are what the server reads.
        JsonArray reports = server.store().table("healthReports");
        // A copy of the second report, so the original row is untouched; its new id and current
        // school year make it this year's survey for S001.
        JsonObject existing = reports.get(1).getAsJsonObject().deepCopy();
        existing.addProperty("id", "2-3");
        existing.addProperty("schoolYear", SchoolYearUtil.getCurrentSchoolYear());
        // CO1 answered, CO5 and CO6 not yet
        existing.getAsJsonObject("data").remove("cSwimming");
        existing.getAsJsonObject("data").remove("cParentHurt");
        // There are three reports now, and the update must leave the count at three.
        reports.add(existing);

        EventBus.getDefault().postSticky(new Healths("1"));
        SightCheckStuHealthyActivity survey = openSurvey(new Intent());
        View first = page(survey, StudentHealthFragment.class);
        choosePupil(first, 0);
        click(first, R.id.sbumit);
        // For a pupil already surveyed this year, submit asks through a ConfirmDialog instead of
        // moving on.
        Harness.waitFor(() -> survey.getSupportFragmentManager().findFragmentByTag("") instanceof ConfirmDialog);
        ConfirmDialog confirm = (ConfirmDialog) survey.getSupportFragmentManager().findFragmentByTag("");
        confirm.getView().findViewById(R.id.btn_confirm).performClick();
        // Confirming finishes this screen and starts a new survey screen for the stored report.
        Harness.waitFor(() -> survey.isFinishing());
        Intent next = shadowOf(survey).getNextStartedActivity();
        assertEquals(SightCheckStuHealthyActivity.class.getName(), next.getComponent().getClassName());

        // the stored answers are shown for editing, from the first page of questions
        SightCheckStuHealthyActivity edit = openSurvey(next);
        // Editing opens on the base-info page, and the pupil page is skipped.
        View p = page(edit, StudentHealthBaseInfoFragment.class);
        assertEquals("0202", text(p, R.id.tv_code));
        assertEquals("4", text(p, R.id.tv_number));
        // Changes the household number from 4 to 5, checked later as aPeople.
        type(p, R.id.tv_number, "5");
        click(p, R.id.tv_next);
        p = page(edit, EatAndExerciseFragment.class);
        assertEquals("60", text(p, R.id.ed_sitdownTime));
        click(p, R.id.tv_next);
        p = page(edit, DamageRelatedFragment.class);
        // The button's state is read from the drawable resource its background was made from.
        assertEquals(R.drawable.shape_select_button, shadowOf(p.findViewById(R.id.tv_safe_swim_no).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, p.findViewById(R.id.lay_beat).getVisibility());
        // Both answers are given so the page can be left.
        click(p, R.id.tv_safe_swim_no);
        click(p, R.id.tv_beat_no);
        click(p, R.id.tv_next);
        p = page(edit, SmokeAndDrinkFragment.class);
        // a lone answer of two digits ("16", none of these) is shown again and goes on as it is
        GridView drugs = p.findViewById(R.id.gv_harmfull);
        Harness.waitFor(() -> drugs.getChildAt(15) != null);
        // Option 16 keeps the plain background, yet the saved dDrugs below is still "16".
        assertEquals(R.drawable.health_normal_bg, shadowOf(drugs.getChildAt(15).findViewById(R.id.tv_title).getBackground()).getCreatedFromResId());
        click(p, R.id.tv_next);
        click(page(edit, InternetUseFragment.class), R.id.submit);
        click(page(edit, BadEarFragment.class), R.id.tv_next);
        click(page(edit, AdolescenceFirstFragment.class), R.id.tv_next);
        p = page(edit, AdolescenceSecondFragment.class);
        // Editing an existing report labels the last button modify instead of submit.
        assertEquals("修改", text(p, R.id.tv_next));
        click(p, R.id.tv_next);
        Harness.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SightCheckResultActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());

        // The row was updated in place: there are still three reports, and the current-year row
        // keeps its id.
        assertEquals(3, reports.size());
        JsonObject data = storedOf("S001").getAsJsonObject("data");
        assertEquals("2-3", storedOf("S001").get("id").getAsString());
        assertEquals(5, data.get("aPeople").getAsInt());
        assertEquals("16", data.get("dDrugs").getAsString());
        assertEquals("0202", data.get("fcode").getAsString());
    }

    @Test
    public void primaryGradeEndsOnEarphonePageAndOneSurveyAYear() {
        EventBus.getDefault().postSticky(new Healths("1"));
        SightCheckStuHealthyActivity survey = openSurvey(new Intent());
        View p = page(survey, StudentHealthFragment.class);
        // the account's pupil is in grade 3 (grade code "1103")
        choosePupil(p, 0);
        assertEquals("李明轩", text(p, R.id.tv_choose_student));
        click(p, R.id.sbumit);

        p = page(survey, StudentHealthBaseInfoFragment.class);
        type(p, R.id.tv_code, "0101");
        // Answers no where the middle-school test answered yes.
        click(p, R.id.rb_no);
        tap(p, ids(R.id.gridView_nation), 0);
        type(p, R.id.tv_number, "3");
        tap(p, ids(R.id.gridView_family), 1, 2);
        tap(p, ids(R.id.gv_brush_teeth), 0);
        // No leave, so no days are typed.
        click(p, R.id.tv_leave_no);
        tap(p, ids(R.id.gv_suspension_for_illness), 1);
        click(p, R.id.tv_next);

        // no sitting-time question: physical education is B08
        p = page(survey, EatAndExerciseFragment.class);
        assertEquals(View.GONE, p.findViewById(R.id.lay_midleschool).getVisibility());
        tap(p, ids(R.id.gv_1, R.id.gv_2, R.id.gv_3, R.id.gv_4, R.id.gv_5, R.id.gv_6, R.id.gv_7), 0);
        click(p, R.id.tv_next);
        // B08 must be answered before the page can be left.
        assertEquals("B08没有选择", ShadowToast.getTextOfLatestToast());
        tap(p, ids(R.id.gv_8), 2);
        click(p, R.id.tv_next);

        p = page(survey, DamageRelatedFragment.class);
        click(p, R.id.tv_hurt_no);
        tap(p, ids(R.id.GV1, R.id.GV2, R.id.GV3, R.id.GV4, R.id.GV5, R.id.GV6, R.id.GV7, R.id.GV8), 0);
        click(p, R.id.tv_safe_swim_no);
        click(p, R.id.tv_beat_no);
        click(p, R.id.tv_next);

        p = page(survey, SmokeAndDrinkFragment.class);
        // The harmful-substance grid is hidden for this grade.
        assertEquals(View.GONE, p.findViewById(R.id.gv_harmfull).getVisibility());
        click(p, R.id.tv_smoke_no2);
        tap(p, ids(R.id.gv_2), 0);
        click(p, R.id.tv_drink_no);
        click(p, R.id.tv_next);

        // the internet page is left out; the earphone page, now the only one shown, submits
        p = page(survey, BadEarFragment.class);
        // The internet and smoking pages are no longer visible.
        assertNull(shown(survey, InternetUseFragment.class));
        assertNull(shown(survey, SmokeAndDrinkFragment.class));
        assertEquals("提交", text(p, R.id.tv_next));
        assertEquals("E01、你是否使用耳机（至少连续30分钟）", text(p, R.id.tv_1));
        // Choosing earphone use makes its follow-up answers required, and without them submit
        // shows E01's message.
        click(p, R.id.tv_earphone);
        click(p, R.id.tv_next);
        assertEquals("E01没有填写", ShadowToast.getTextOfLatestToast());
        type(p, R.id.ed_use_age, "6");
        type(p, R.id.ed_use_networkTime, "30");
        tap(p, ids(R.id.gv_1, R.id.gv_2, R.id.gv_3), 0);

        // meanwhile the other parent has sent this pupil's survey of this year
        JsonObject other = server.store().table("healthReports").get(1).getAsJsonObject().deepCopy();
        other.addProperty("id", "2-3");
        other.addProperty("schoolYear", SchoolYearUtil.getCurrentSchoolYear());
        // Added to the live table while the page is open, so the server sees it at submit time.
        server.store().table("healthReports").add(other);
        click(p, R.id.tv_next);
        Harness.waitFor(() -> "该学生已上报".equals(ShadowToast.getTextOfLatestToast()));
        // The refused report leaves the screen open and the table at three rows.
        assertFalse(survey.isFinishing());
        assertEquals(3, server.store().table("healthReports").size());

        // Removing the added report lets the same page submit again.
        server.store().table("healthReports").remove(other);
        click(p, R.id.tv_next);
        Harness.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject data = storedOf("S001").getAsJsonObject("data");
        assertEquals("1", data.get("versionType").getAsString());
        assertEquals("2", data.get("eEarphone").getAsString());
        // The 30 typed as network time is saved as the integer eAvedate.
        assertEquals(30, data.get("eAvedate").getAsInt());
        // Questions not in the primary version are either absent or JSON null.
        assertTrue(data.get("bSit") == null || data.get("bSit").isJsonNull());
        assertTrue(data.get("netIft") == null || data.get("netIft").isJsonNull());
    }
}
