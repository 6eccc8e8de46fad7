/*
 * Walks the report tab (ReportFragment in a bare host activity) through the pupil list, a pupil's
 * medical reports and one report's focus items and checks, then through the common-disease and
 * multi-disease result details, against the local backend. Every activity is built with open(),
 * which records its controller in opened. back() destroys one screen and removes it, and tearDown
 * destroys whatever is left and clears sticky EventBus events. This way no screen stays registered
 * on EventBus and no pupils posted sticky reach other tests. click() waits for a started activity,
 * while clickRow() expects the intent right away. Backend data is edited in the store before any
 * screen loads it.
 */
package com.evsatix.ningxia.eyesight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evsatix.ningxia.eyesight.entity.PhysicalCheckInfo;
import com.evsatix.ningxia.eyesight.ui.activity.DiseaseResultDetailActivity;
import com.evsatix.ningxia.eyesight.ui.activity.MedicalReportFirstActivity;
import com.evsatix.ningxia.eyesight.ui.activity.MedicalReportSecondActivity;
import com.evsatix.ningxia.eyesight.ui.activity.MedicalReportThirdActivity;
import com.evsatix.ningxia.eyesight.ui.fragment.ReportFragment;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Job 19: report tab → pupils → a pupil's reports → medical report / exam result detail. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private BackendServer server;
    /**
     * Controllers of the screens still open, in the order they were built; back() removes entries
     * and tearDown destroys the rest.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Harness.startBackend();
    }

    @After
    public void tearDown() {
        // screens left open would stay registered on EventBus
        for (ActivityController<?> c : opened) {
            // pause, stop, destroy follows the lifecycle order from a resumed screen, which
            // setup() left every controller in.
            c.pause().stop().destroy();
        }
        // nor may the pupils the tab posted sticky reach other tests' screens
        EventBus.getDefault().removeAllStickyEvents();
        server.stop();
    }

    /**
     * The intent may be null, as for the bare host activity.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Goes back from a screen as the back key does. */
    private void back(Activity screen) {
        // Finds the controller of the given screen; a screen not in the list is ignored.
        for (ActivityController<?> c : opened) {
            if (c.get() == screen) {
                c.pause().stop().destroy();
                // Returning right after the removal keeps the loop from iterating over a list that
                // has just changed.
                opened.remove(c);
                return;
            }
        }
    }

    private ReportFragment reportTab() {
        // A null intent is enough for a bare host.
        FragmentActivity host = open(FragmentActivity.class, null);
        ReportFragment tab = new ReportFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    private Intent click(Activity screen, View view) {
        view.performClick();
        // The click may start its activity only after asynchronous work, so the intent is polled
        // with peek, which leaves it in place for the get below.
        Harness.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private Intent clickRow(Activity screen, ListView lv, int row) {
        // The row view is built through the adapter, so it need not be on screen; position and id
        // both equal the row.
        lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pupilsThenMedicalReportsAndOneReport() {
        Harness.loggedInAs("13800000001", "abc123", "10001");
        // Adding a second pupil to the account makes the pupil list show two rows.
        server.store().accountByPhone("13800000001").studentIds.add("S002");
        // The second report gets hearing values, which later show up in the fourth check group.
        JsonObject report = server.store().table("medicalReports").get(1).getAsJsonObject();
        report.addProperty("tiHearingRight", "正常");
        report.addProperty("tiHearingLeft", "异常");
        ReportFragment tab = reportTab();

        Intent toFirst = click(tab.getActivity(), tab.getView().findViewById(R.id.bt_item_two));
        assertEquals(MedicalReportFirstActivity.class.getName(), toFirst.getComponent().getClassName());
        MedicalReportFirstActivity first = Harness.rotate(opened, open(MedicalReportFirstActivity.class, toFirst));
        ListView pupils = first.findViewById(R.id.lv);
        assertEquals(2, pupils.getAdapter().getCount());
        assertEquals("体检报告", first.titleText.getText().toString());

        // the first pupil has two reports
        MedicalReportSecondActivity second = Harness.rotate(opened, open(MedicalReportSecondActivity.class, clickRow(first, pupils, 0)));
        ListView reports = second.findViewById(R.id.lv);
        Harness.waitFor(() -> reports.getAdapter().getCount() == 2);
        // Row 1, the second report, is rendered straight from the adapter to check its date and
        // id-card text.
        View row = reports.getAdapter().getView(1, null, reports);
        assertEquals("2026年09月18日", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("身份证号:640104201503120030", ((TextView) row.findViewById(R.id.tv_id_card)).getText().toString());

        Intent toThird = clickRow(second, reports, 1);
        // The row passes its report's healthId to the next screen.
        assertEquals("3002", toThird.getStringExtra("healthId"));
        MedicalReportThirdActivity third = open(MedicalReportThirdActivity.class, toThird);
        ListView focus = third.findViewById(R.id.lv_focus);
        Harness.waitFor(() -> focus.getAdapter().getCount() == 3);
        // Each focus item becomes a numbered block with its advice, followed by a blank line.
        assertEquals("【1】超重\n建议：控制饮食，加强锻炼。\n\n【2】低度近视,低度近视\n建议：坚持戴镜，每天户外活动两小时。\n\n",
                text(third, R.id.tv_advice_info));
        // Tapping the checks tab switches the screen to the check-group list.
        third.findViewById(R.id.tv_checks).performClick();
        Harness.waitFor(() -> third.findViewById(R.id.lv).getVisibility() == View.VISIBLE);
        assertEquals(7, ((ListView) third.findViewById(R.id.lv)).getAdapter().getCount());
        // Group 3 holds the hearing entries, right then left.
        List<PhysicalCheckInfo.CheckItemInfo> ent = ((PhysicalCheckInfo) ((ListView) third.findViewById(R.id.lv)).getAdapter().getItem(3)).getData();
        assertEquals("听力(右):正常 听力(左):异常", ent.get(0).getKey() + ":" + ent.get(0).getValue() + " " + ent.get(1).getKey() + ":" + ent.get(1).getValue());
        // The screens are closed innermost first, so the pupil list is the top screen again.
        back(third);
        back(second);

        // the second pupil has none
        MedicalReportSecondActivity none = open(MedicalReportSecondActivity.class, clickRow(first, pupils, 1));
        Harness.waitFor(() -> "没有体检信息".equals(ShadowToast.getTextOfLatestToast()));
        // With no reports the toast appears and the list stays empty.
        assertEquals(0, ((ListView) none.findViewById(R.id.lv)).getAdapter().getCount());
    }

    @Test
    public void onePupilGoesStraightToResultsAndTheirDetails() {
        Harness.loggedInAs("13800000001", "abc123", "10001");
        ReportFragment tab = reportTab();

        // 体检结果与建议: two common-disease results, the older one opened
        Intent toSecond = click(tab.getActivity(), tab.getView().findViewById(R.id.bt_complete_report_inquiry_sheet));
        // This button opens the result list with type 2.
        assertEquals(2, toSecond.getIntExtra("type", 0));
        MedicalReportSecondActivity results = open(MedicalReportSecondActivity.class, toSecond);
        ListView lv = results.findViewById(R.id.lv);
        Harness.waitFor(() -> lv.getAdapter().getCount() == 2);
        // Row 0 is the older of the two results, with diseaseId 101.
        Intent toDetail = clickRow(results, lv, 0);
        assertEquals("101", toDetail.getStringExtra("diseaseId"));
        DiseaseResultDetailActivity detail = open(DiseaseResultDetailActivity.class, toDetail);
        Harness.waitFor(() -> "李明轩".equals(text(detail, R.id.tv_student_name)));
        assertEquals("男", text(detail, R.id.tv_sex));
        assertEquals("正常", text(detail, R.id.tv_l_vision_result));
        assertEquals("近视前期", text(detail, R.id.tv_r_vision_result));
        assertEquals("62°", text(detail, R.id.tv_r_se));
        assertEquals("正常", text(detail, R.id.tv_spine_status));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_disease).getVisibility());
        back(detail);
        back(results);

        // 多病共防结果: one result, read through the other detail endpoint
        Intent toPrevention = click(tab.getActivity(), tab.getView().findViewById(R.id.bt_medical_record));
        MedicalReportSecondActivity prevention = open(MedicalReportSecondActivity.class, toPrevention);
        ListView plv = prevention.findViewById(R.id.lv);
        Harness.waitFor(() -> plv.getAdapter().getCount() == 1);
        DiseaseResultDetailActivity other = open(DiseaseResultDetailActivity.class, clickRow(prevention, plv, 0));
        Harness.waitFor(() -> "血压偏高".equals(text(other, R.id.tv_bloodpressureresult)));
        assertEquals("多病共防结果", other.titleText.getText().toString());
        assertEquals("超重", text(other, R.id.tv_weight_result));
        // This result type keeps layout_disease hidden.
        assertEquals(View.GONE, other.findViewById(R.id.layout_disease).getVisibility());
    }

    @Test
    public void accountWithoutPupilsGetsTheEmptyDialogAndUnknownResultItsMessage() {
        // The second account has no pupils.
        Harness.loggedInAs("13800000002", "abc123", "10002");
        ReportFragment tab = reportTab();
        tab.getView().findViewById(R.id.bt_item_two).performClick();
        // The dialog is found by the tag it was shown with, on the fragment's parent manager.
        Harness.waitFor(() -> tab.getParentFragmentManager().findFragmentByTag("") instanceof EmptyStudentDialog);
        // With no pupils no screen is started, only the dialog is shown.
        assertNull(shadowOf(tab.getActivity()).getNextStartedActivity());

        // a result that is gone answers the server's message
        Intent gone = new Intent().putExtra("diseaseId", "999").putExtra("type", 2).putExtra("birthday", "2015-03-12");
        DiseaseResultDetailActivity detail = open(DiseaseResultDetailActivity.class, gone);
        Harness.waitFor(() -> "未找到该检查结果".equals(ShadowToast.getTextOfLatestToast()));
        // The screen shows the server's message as a toast and leaves the student name empty.
        assertTrue(text(detail, R.id.tv_student_name).isEmpty());
    }
}
