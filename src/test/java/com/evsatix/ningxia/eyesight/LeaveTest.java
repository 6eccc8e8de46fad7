/*
 * Drives StudentLeaveActivity for new, refused and deleted leaves, with SymptomActivity picks and
 * photos supplied through the activity-result shadow. It checks toasts and the "holidays" rows the
 * backend stores. The static helpers here are shared with LeaveListTest, so every screen either
 * class opens goes into the static OPEN list, and closeAll must empty that list after each test. A
 * finished screen is destroyed only when closeFinished runs. newLeave and choose call it, so
 * screens that are done do not linger while the next one starts.
 */
package com.evsatix.ningxia.eyesight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evsatix.ningxia.eyesight.entity.Students;
import com.evsatix.ningxia.eyesight.ui.activity.ApplyActivity;
import com.evsatix.ningxia.eyesight.ui.activity.studentLeave.StudentLeaveActivity;
import com.evsatix.ningxia.eyesight.ui.activity.studentLeave.StudentLeaveInfoActivity;
import com.evsatix.ningxia.eyesight.ui.activity.studentLeave.SymptomActivity;
import com.google.gson.Gson;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import backend.BackendServer;

/** Job 21: apply for leave (StudentLeaveActivity with SymptomActivity and photos). */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    /**
     * Started fresh for each test, and stopped in tearDown after the screens are closed.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Harness.startBackend();
        Harness.loggedInAs("13800000001", "abc123", "10001");
    }

    @After
    public void tearDown() {
        closeAll();
        server.stop();
    }

    @Test
    public void addsSickLeaveWithSymptomsAndPhotoThenOffersExtensionOnTheSameDay() throws Exception {
        Activity a = newLeave();
        LocalDate today = LocalDate.now();
        click(a, R.id.tv_time);
        // The start date is today, so the second leave below can start on the same day.
        pickDate(today);
        GridView days = a.findViewById(R.id.gv_days);
        // The real row view is passed with position 2, and the stored end comes out one day after
        // the start.
        days.performItemClick(days.getAdapter().getView(2, null, days), 2, 2);
        click(a, R.id.rb_disease);
        click(a, R.id.tv_commit);
        // Choosing illness makes symptoms required before submit.
        assertEquals("请选择症状", ShadowToast.getTextOfLatestToast());

        // Two names are ticked, and both the field and the stored symptomCode join them with
        // commas in the order listed.
        choose(a, R.id.tv_symptom, "发热", "咳嗽");
        assertEquals("发热,咳嗽", text(a, R.id.tv_symptom));
        ((EditText) a.findViewById(R.id.ed_bodt)).setText("37.2");
        click(a, R.id.tv_commit);
        assertEquals("发热体温必须为37.3度以上", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.ed_bodt)).setText("38.2");
        choose(a, R.id.tv_disease, "感冒");
        click(a, R.id.rb_out);
        ((EditText) a.findViewById(R.id.et_hospital)).setText("银川市第一人民医院");
        pickPhoto(a, a.findViewById(R.id.gv));
        click(a, R.id.tv_commit);
        Harness.waitFor(() -> "提交申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(StudentLeaveInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        JsonObject leave = leaveOn(today.toString());
        assertEquals("symptom_01,symptom_02", leave.get("symptomCode").getAsString());
        assertEquals("illness_01", leave.get("illnessCode").getAsString());
        assertEquals("38.2", leave.get("bodyTemperature").getAsString());
        assertEquals(today.plusDays(1).toString(), leave.get("absenceEnd").getAsString());
        String prove = leave.getAsJsonArray("proves").get(0).getAsString();
        // The proof name maps through "files" to a path on disk, and a non-empty file there shows
        // the photo was uploaded.
        assertTrue(Files.size(Paths.get(leave.getAsJsonObject("files").get(prove).getAsString())) > 0);

        // a second leave starting that day, after a rotation, is turned to an extension of the first
        Activity again = Harness.rotate(OPEN, newLeave());
        click(again, R.id.tv_time);
        pickDate(today);
        // Choosing a start date that already has a leave raises an AlertDialog; confirming it
        // opens ApplyActivity for the existing leave instead of creating a second one.
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.waitFor(() -> true);
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(ApplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(leave.get("abId").getAsString(), next.getStringExtra("abId"));
    }

    @Test
    public void updatesRefusedLeaveWhoseInfectiousIllnessNeedsAProof() throws Exception {
        Activity a = edit("L003");
        GridView photos = a.findViewById(R.id.gv);
        assertEquals("发热", text(a, R.id.tv_symptom));
        // The only proof is removed, so the infectious illness on L003 fails the proof check on
        // the first submit.
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.img_delete).performClick();
        click(a, R.id.ll_add);
        click(a, R.id.tv_modify);
        assertEquals("传染病请选择诊断证明", ShadowToast.getTextOfLatestToast());

        pickPhoto(a, photos);
        click(a, R.id.tv_modify);
        Harness.waitFor(() -> "提交申请成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject leave = leave("L003");
        // Resubmitting a refused leave sets auditState back to "0", and the stored days and end
        // reflect the form's values.
        assertEquals("0", leave.get("auditState").getAsString());
        assertEquals("3.5", leave.get("absenceDayNum").getAsString());
        assertEquals("2026-11-13", leave.get("absenceEnd").getAsString());
        assertEquals(1, leave.getAsJsonArray("proves").size());
        // Exactly one proof remains, and it is the new upload, not the deleted original.
        assertFalse(leave.getAsJsonArray("proves").get(0).getAsString().equals("/upload/holiday/L003_1.jpg"));
    }

    @Test
    public void deletesLeave() {
        Activity a = edit("L003");
        click(a, R.id.tv_delete);
        Harness.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, leave("L003"));
        // After a successful delete the form finishes itself.
        assertTrue(a.isFinishing());
    }

    /** StudentLeaveActivity as DataProvidedActivity opens it: the chosen pupil posted sticky. */
    private Activity newLeave() {
        // Finished screens left by earlier steps are destroyed before the new form reads the
        // sticky pupil.
        closeFinished();
        EventBus.getDefault().postSticky(new Gson().fromJson(server.store().table("students").get(0), Students.class));
        return open(StudentLeaveActivity.class, new Intent());
    }

    /** StudentLeaveActivity as the leave list opens it for a leave not passed. */
    private Activity edit(String abId) {
        // Opened this way, the form loads the leave by abId and the pupil by studentId, rather
        // than reading a sticky event.
        Intent intent = new Intent().putExtra("abId", abId).putExtra("studentId", "S001");
        Activity a = open(StudentLeaveActivity.class, intent);
        Harness.waitFor(() -> text(a, R.id.student_name).equals("李明轩"));
        return a;
    }

    private JsonObject leaveOn(String date) {
        for (JsonElement e : server.store().table("holidays")) {
            // Returns the first row whose start date matches, or null when none does.
            if (e.getAsJsonObject().get("absenceStart").getAsString().equals(date)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject leave(String abId) {
        for (JsonElement e : server.store().table("holidays")) {
            if (e.getAsJsonObject().get("abId").getAsString().equals(abId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Harness.waitFor is called with a condition that is already true; callers read the screen
        // only after it returns.
        Harness.waitFor(() -> true);
    }

    /** Picks the date in the open date dialog and confirms; a time dialog that follows is confirmed as it is. */
    static void pickDate(LocalDate date) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // LocalDate months run from 1 and DatePickerDialog months from 0, so month 11 is passed as
        // 10.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.waitFor(() -> true);
        Dialog next = ShadowDialog.getLatestDialog();
        // Comparing with the date dialog keeps the time dialog from being confirmed when the date
        // dialog is still the latest.
        if (next != dialog && next instanceof android.app.TimePickerDialog) {
            ((android.app.TimePickerDialog) next).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Harness.waitFor(() -> true);
        }
    }

    /** Opens SymptomActivity from the field, ticks the named rows and confirms. */
    static void choose(Activity a, int field, String... names) {
        click(a, field);
        // The field starts SymptomActivity by intent, and the test starts it as a real screen from
        // that intent.
        Intent intent = shadowOf(a).getNextStartedActivity();
        SymptomActivity picker = open(SymptomActivity.class, intent);
        // The picker shows either a grid or a list, and whichever is visible is used.
        AbsListView list = picker.findViewById(picker.findViewById(R.id.gv).getVisibility() == android.view.View.VISIBLE ? R.id.gv : R.id.lv);
        Harness.waitFor(() -> list.getAdapter().getCount() > 0);
        for (String name : names) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                android.view.View row = list.getAdapter().getView(i, null, list);
                if (((TextView) row.findViewById(R.id.tv_content)).getText().toString().equals(name)) {
                    // Every row whose label matches a name gets its tick control clicked.
                    row.findViewById(R.id.iv).performClick();
                }
            }
        }
        // The title bar's right text confirms the choice and finishes the picker.
        picker.rightText.performClick();
        Harness.waitFor(() -> picker.isFinishing());
        // The finished picker is destroyed, so it does not remain in OPEN.
        closeFinished();
    }

    /**
     * Static so that both test classes share it; closeAll must empty it after each test, or
     * controllers carry over into the next one.
     */
    static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    /** Starts the screen as Android would; it stays open (and subscribed) until closed. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /** Destroys the screens that finished, as Android does once they leave. */
    static void closeFinished() {
        // An explicit iterator lets finished controllers be removed while the list is walked.
        for (Iterator<ActivityController<? extends Activity>> i = OPEN.iterator(); i.hasNext(); ) {
            ActivityController<? extends Activity> controller = i.next();
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                i.remove();
            }
        }
    }

    /** Destroys every screen a test opened, and the sticky events it left. */
    static void closeAll() {
        for (ActivityController<? extends Activity> controller : OPEN) {
            // Every screen is marked finishing first, so that closeFinished then destroys them all
            // and empties OPEN in one pass.
            controller.get().finish();
        }
        closeFinished();
        // Sticky pupils posted by newLeave or the check helper would otherwise reach the next
        // test's screens.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Taps the grid's add tile and answers the picker with a small image from the app's cache. */
    static void pickPhoto(Activity a, GridView grid) throws Exception {
        // System.nanoTime() gives each pick its own file name, so two picks in one test do not
        // overwrite each other.
        File image = new File(a.getCacheDir(), "pick-" + System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(image)) {
            // An 8 by 8 PNG is enough for a non-empty upload; PNG is lossless, so the quality
            // value of 100 has no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The add tile is the last item; with one photo already shown the count is 2, so the add
        // tile is at index 1.
        int addTile = grid.getAdapter().getCount() - 1;
        grid.getAdapter().getView(addTile, null, grid).findViewById(R.id.img_photo).performClick();
        Harness.waitFor(() -> true);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The picker request the app started is answered with the cached file's Uri, as a gallery
        // result would be.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The grid growing past the old add-tile index shows the picked photo was inserted.
        Harness.waitFor(() -> grid.getAdapter().getCount() > addTile);
    }
}
