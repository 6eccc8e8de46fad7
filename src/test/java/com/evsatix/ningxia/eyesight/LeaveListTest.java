/*
 * Exercises the leave list, the leave detail screen (ApplyActivity), the check screen and the
 * undecided screen against a backend started for each test. It asserts on toasts, labels and the
 * backend's "holidays" table. The class shares LeaveTest's static helpers, so every screen it
 * opens lands in LeaveTest.OPEN and is torn down by LeaveTest.closeAll before the server stops.
 * leave(abId) returns the live row object from the store. A change made before a screen opens is
 * therefore what that screen loads, and a read after a submit shows what the app sent.
 */
package com.evsatix.ningxia.eyesight;

import static com.evsatix.ningxia.eyesight.LeaveTest.choose;
import static com.evsatix.ningxia.eyesight.LeaveTest.click;
import static com.evsatix.ningxia.eyesight.LeaveTest.open;
import static com.evsatix.ningxia.eyesight.LeaveTest.pickDate;
import static com.evsatix.ningxia.eyesight.LeaveTest.pickPhoto;
import static com.evsatix.ningxia.eyesight.LeaveTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evsatix.ningxia.eyesight.entity.Students;
import com.evsatix.ningxia.eyesight.ui.activity.ApplyActivity;
import com.evsatix.ningxia.eyesight.ui.activity.studentLeave.StudentLeaveActivity;
import com.evsatix.ningxia.eyesight.ui.activity.studentLeave.StudentLeaveInfoActivity;
import com.evsatix.ningxia.eyesight.ui.activity.studentLeave.StudentLeaveNoSureActivity;
import com.evsatix.ningxia.eyesight.ui.activity.studentLeave.StudentLeaveVerifyActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;

import backend.BackendServer;

/** Job 22: the leave list, the leave's actions (extend, cancel, back to school), check and undecided screens. */
@RunWith(RobolectricTestRunner.class)
public class LeaveListTest {

    /**
     * Started fresh for each test; tests seed and inspect its "holidays" rows in place.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Harness.startBackend();
        // Every test runs as the same account, whose pupil S001 the detail helper passes as
        // studentId.
        Harness.loggedInAs("13800000001", "abc123", "10001");
    }

    @After
    public void tearDown() {
        LeaveTest.closeAll();
        server.stop();
    }

    @Test
    public void listsThePupilsLeavesPageByPageAndOpensEachByItsState() {
        // Rows added to this array are what the app lists, because the store returns the live
        // table.
        JsonArray table = server.store().table("holidays");
        for (int i = 1; i <= 9; i++) {
            // deepCopy is needed because adding the same object nine times would alias one row,
            // and setting abId on it would change them all.
            JsonObject copy = leave("L001").deepCopy();
            copy.addProperty("abId", "L20" + i);
            // Single-digit suffixes give nine distinct start dates. Added to the three seeded
            // rows, they make 12 leaves, one page of 10 plus two more.
            copy.addProperty("absenceStart", "2026-10-0" + i);
            table.add(copy);
        }
        ActivityController<StudentLeaveInfoActivity> screen = Robolectric.buildActivity(StudentLeaveInfoActivity.class, new Intent()).setup();
        Activity a = screen.get();
        ListView list = a.findViewById(R.id.lv);
        Harness.waitFor(() -> list.getAdapter().getCount() == 10);
        // a load-more that fails is asked for again by the next one
        String backend = System.getProperty("backend.url");
        // Pointing backend.url where nothing listens makes the next load-more fail with a toast;
        // the old value is restored before the retry.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        // After reset the latest toast is null, so the wait below ends only on a toast from this
        // failed load.
        ShadowToast.reset();
        ((SmartRefreshLayout) a.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        Harness.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        System.setProperty("backend.url", backend);
        // Advancing the main looper by one second of virtual time lets timed work left by the
        // failed load run before the second load-more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((SmartRefreshLayout) a.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        // Reaching 12, rather than staying at 10, shows the retry asked for the page that failed.
        Harness.waitFor(() -> list.getAdapter().getCount() == 12);
        // Row labels come from the adapter's own views; rows 0, 1 and 2 are L002, L003 and L001 in
        // their seeded states.
        assertEquals("请假申请暂未确认", state(list, 0));
        assertEquals("请假申请未通过", state(list, 1));
        assertEquals("请假申请已通过，暂未复课", state(list, 2));

        // A pending leave opens ApplyActivity, and a refused one opens StudentLeaveActivity for
        // editing. Both pass the row's abId as an extra.
        list.performItemClick(null, 0, 0);
        Intent pending = shadowOf(a).getNextStartedActivity();
        assertEquals(ApplyActivity.class.getName(), pending.getComponent().getClassName());
        assertEquals("L002", pending.getStringExtra("abId"));
        list.performItemClick(null, 1, 1);
        Intent refused = shadowOf(a).getNextStartedActivity();
        assertEquals(StudentLeaveActivity.class.getName(), refused.getComponent().getClassName());
        assertEquals("L003", refused.getStringExtra("abId"));

        // back from a detail screen the list starts again at page 1
        screen.pause().resume();
        Harness.waitFor(() -> list.getAdapter().getCount() == 10);
        // This screen was built directly rather than through open, so it is not in LeaveTest.OPEN
        // and must be destroyed here.
        screen.pause().stop().destroy();
    }

    @Test
    public void extendsPassedLeaveThenWithdrawsTheExtension() {
        Activity a = detail("L001");
        // Extending without first changing the end date is refused with a toast.
        click(a, R.id.tv_new_leave);
        assertEquals("续假请修改请假结束时间", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_end_date);
        pickDate(LocalDate.of(2026, 11, 5));
        click(a, R.id.tv_new_leave);
        Harness.waitFor(() -> "续假申请提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend marks the extension with holidayType "0", stores the extra day count, and
        // records the requested end in auditExtend.
        assertEquals("0", leave("L001").get("holidayType").getAsString());
        assertEquals("4", leave("L001").get("absenceExtendNum").getAsString());
        assertEquals("2026-11-05", leave("L001").get("auditExtend").getAsString());

        Activity again = detail("L001");
        // Reopened, the detail shows the extension awaiting review and the day count of 4.
        assertEquals("续假申请待审核", text(again, R.id.tv_state));
        assertEquals("4天", text(again, R.id.tv_days));
        // While an extension waits, the bottom button withdraws it, and holidayType becomes JSON
        // null.
        click(again, R.id.tv_sure);
        Harness.waitFor(() -> "请假申请信息已撤销".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(leave("L001").get("holidayType").isJsonNull());
    }

    @Test
    public void extendsRunningLeavePastItsEnd() {
        // An end two days ahead keeps the leave running, so its end date stays editable.
        LocalDate end = LocalDate.now().plusDays(2);
        leave("L001").addProperty("absenceEnd", end.toString());
        Activity a = detail("L001");
        click(a, R.id.tv_end_date);
        pickDate(end.plusDays(3));
        // The picker accepts a date three days past the old end, and the field shows it in ISO
        // form.
        assertEquals(end.plusDays(3).toString(), text(a, R.id.tv_end_date));
    }

    @Test
    public void detailButtonCancelsOrResubmitsAsItSays() {
        // a leave sent with no audit state shows as pending, and its button asks to cancel (the stand-in refuses)
        leave("L002").remove("auditState");
        Activity pending = detail("L002");
        // With no auditState the button reads as cancel; the backend's refusal arrives as a toast.
        assertEquals("撤销请假申请", text(pending, R.id.tv_sure));
        click(pending, R.id.tv_sure);
        Harness.waitFor(() -> "请假已审核，不能撤销".equals(ShadowToast.getTextOfLatestToast()));

        // back at school refused with an extension pending: the button asks to be back again (the
        // stand-in refuses that while the extension waits) and cancels nothing
        JsonObject leave = leave("L001");
        leave.addProperty("backState", "4");
        leave.addProperty("holidayType", "0");
        leave.addProperty("backTime", "2026-11-05 08:00");
        Activity refused = detail("L001");
        assertEquals("重新提交复课申请", text(refused, R.id.tv_sure));
        click(refused, R.id.tv_sure);
        Harness.waitFor(() -> "该请假不能申请复课".equals(ShadowToast.getTextOfLatestToast()));
        // The extension flag is untouched, because this button asks to be back at school rather
        // than to withdraw anything.
        assertEquals("0", leave("L001").get("holidayType").getAsString());
    }

    @Test
    public void cancelsLeaveNotYetConfirmed() {
        Activity a = detail("L002");
        assertEquals("撤销请假申请", text(a, R.id.tv_sure));
        click(a, R.id.tv_sure);
        Harness.waitFor(() -> "请假申请信息已撤销".equals(ShadowToast.getTextOfLatestToast()));
        // A successful cancel finishes the detail screen, and the backend sets cancelled on the
        // row.
        assertTrue(a.isFinishing());
        assertTrue(leave("L002").get("cancelled").getAsBoolean());
        Activity list = open(StudentLeaveInfoActivity.class, new Intent());
        // A new list shows 2 of the 3 seeded leaves, leaving out the cancelled one.
        Harness.waitFor(() -> ((ListView) list.findViewById(R.id.lv)).getAdapter().getCount() == 2);
    }

    @Test
    public void appliesToBeBackAtSchoolWithAPhoto() throws Exception {
        Activity a = detail("L001");
        assertEquals("提交复课申请", text(a, R.id.tv_sure));
        click(a, R.id.tv_sure);
        // Submitting checks the resume date first.
        assertEquals("请选择复课时间", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_resume_date);
        pickDate(LocalDate.now());
        // Once rb_yse is chosen, a proof image is also required, as the next toast shows.
        click(a, R.id.rb_yse);
        click(a, R.id.tv_sure);
        assertEquals("请选择复课资料", ShadowToast.getTextOfLatestToast());
        pickPhoto(a, a.findViewById(R.id.photo_grid));
        click(a, R.id.tv_sure);
        Harness.waitFor(() -> "提交申请成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject leave = leave("L001");
        // The stored backTime equals the field text, so the field's format is what the backend
        // receives.
        assertEquals("3", leave.get("backState").getAsString());
        assertEquals(text(a, R.id.tv_resume_date), leave.get("backTime").getAsString());
        String image = leave.getAsJsonArray("images").get(0).getAsString();
        // The image name maps through "files" to a stored path, and a non-empty file there shows
        // the bytes were uploaded.
        assertTrue(Files.size(Paths.get(leave.getAsJsonObject("files").get(image).getAsString())) > 0);
    }

    @Test
    public void checkScreenChangesTheSymptomKeepingProofsThenDeletes() {
        // Starting at 0.5 days, one press of add gives 1.0, so add raises the count by half a day.
        leave("L003").addProperty("absenceDayNum", "0.5");
        Activity a = check("L003");
        assertEquals("发热", text(a, R.id.tv_symptom));
        click(a, R.id.tv_add);
        assertEquals("1.0天", text(a, R.id.tv_days));
        // Switching to personal leave requires a reason before saving; the test then switches back
        // to illness.
        click(a, R.id.rb_things);
        click(a, R.id.tv_newCommet);
        assertEquals("请填写事假原因", ShadowToast.getTextOfLatestToast());
        click(a, R.id.rb_disease);
        choose(a, R.id.tv_symptom, "咳嗽");
        click(a, R.id.tv_newCommet);
        Harness.waitFor(() -> "提交申请成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject leave = leave("L003");
        // Cough replaces fever as the symptom, so only its code is stored.
        assertEquals("symptom_02", leave.get("symptomCode").getAsString());
        assertEquals("咳嗽", leave.get("symptom").getAsString());
        assertEquals("1.0", leave.get("absenceDayNum").getAsString());
        // The existing proof path survives the symptom change, and auditState returns to "0" for a
        // new review.
        assertEquals("/upload/holiday/L003_1.jpg", leave.getAsJsonArray("proves").get(0).getAsString());
        assertEquals("0", leave.get("auditState").getAsString());

        // Finished screens are destroyed before the check screen is opened again.
        LeaveTest.closeFinished();
        // The check screen is rotated before use, so the delete below runs on the recreated
        // instance once it has reloaded the pupil.
        Activity again = Harness.rotate(LeaveTest.OPEN, check("L003"));
        Harness.waitFor(() -> text(again, R.id.student_name).equals("李明轩"));
        click(again, R.id.tv_delete);
        Harness.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // A deleted leave has no row left, so leave() returns null.
        assertEquals(null, leave("L003"));
    }

    @Test
    public void undecidedScreenClosesOnlyByItsCloseButton() {
        Activity a = open(StudentLeaveNoSureActivity.class, new Intent().putExtra("abId", "L002"));
        click(a, R.id.iv_confirm);
        // The confirm icon leaves this screen open; only the close button finishes it.
        assertFalse(a.isFinishing());
        click(a, R.id.close);
        assertTrue(a.isFinishing());
    }

    /** ApplyActivity as the list opens it, loaded. */
    private Activity detail(String abId) {
        Activity a = open(ApplyActivity.class, new Intent().putExtra("abId", abId).putExtra("studentId", "S001"));
        // Waiting for the pupil's name on the screen shows the leave and pupil have loaded.
        Harness.waitFor(() -> text(a, R.id.iv_name).equals("李明轩"));
        return a;
    }

    /** StudentLeaveVerifyActivity with the pupil posted sticky, loaded. */
    private Activity check(String abId) {
        // The screen reads its pupil from the sticky event, so the first row of the "students"
        // table is posted as a Students object before it opens.
        EventBus.getDefault().postSticky(new Gson().fromJson(server.store().table("students").get(0), Students.class));
        Activity a = open(StudentLeaveVerifyActivity.class, new Intent().putExtra("abId", abId));
        Harness.waitFor(() -> text(a, R.id.student_name).equals("李明轩"));
        return a;
    }

    private static String state(ListView list, int position) {
        // The row is built straight from the adapter, so any position can be read whether or not
        // the ListView has laid it out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_state)).getText().toString();
    }

    private JsonObject leave(String abId) {
        // A linear scan that returns the live row object, or null when no row has that abId.
        for (JsonElement e : server.store().table("holidays")) {
            if (e.getAsJsonObject().get("abId").getAsString().equals(abId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
