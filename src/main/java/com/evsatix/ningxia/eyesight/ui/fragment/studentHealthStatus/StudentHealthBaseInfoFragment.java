/*
 * Shows and edits the basic-information page of a student health record held in a Healths object
 * that it shares with the hosting SightCheckStuHealthyActivity. onAttach takes that activity's
 * healths object and uses the activity itself as the IntCallback. initData reads the mode, builds
 * four grid adapters and fills the views from the record. A Healths event on EventBus replaces the
 * record and fills the views again. The two-button choices in onClick write into healths straight
 * away. submitForm checks the rest of the inputs in a fixed order, copies them into healths and
 * reports onResult(2). In mode "2" it skips all of that and only reports.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.studentHealthStatus;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.HealthyBaseAdapter;
import com.evsatix.ningxia.eyesight.base.BaseFragment;
import com.evsatix.ningxia.eyesight.callback.IntCallback;
import com.evsatix.ningxia.eyesight.util.Logger;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.Healths;
import com.evsatix.ningxia.eyesight.entity.ItemEntity;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckStuHealthyActivity;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentHealthBaseInfoFragment extends BaseFragment {

    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_feman)
    RadioButton rbFeman;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rg_residence)
    RadioGroup rgResidence;
    @BindView(R.id.tv_number)
    EditText tvNumber;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.tv_code)
    EditText tvCode;
    @BindView(R.id.tv_leave_days)
    EditText tvLeaveDays;
    @BindView(R.id.tv_leave_no)
    TextView tvLeaveNo;
    @BindView(R.id.lay_leave_number)
    RelativeLayout layLeaveNumber;
    @BindView(R.id.gv_brush_teeth)
    NoScrollGridView gvBrushTeeth;
    @BindView(R.id.gv_suspension_for_illness)
    NoScrollGridView gvSuspensionForIllness;


    /**
     * The attaching context, cast in onAttach. Its only call here is onResult(2) at the end of
     * submitForm.
     */
    private IntCallback listener;
    /**
     * The same object as the activity's healths until changeStudents replaces it. onClick and
     * submitForm write into it directly, so the activity sees the changes without any copying.
     */
    private Healths healths;
    /**
     * Copied from healths.getMode() in initData and changeStudents. It is passed to each adapter
     * and compared with "2" in fillForm and submitForm.
     */
    private String mode;


    @OnClick({R.id.tv_next, R.id.iv_back, R.id.tv_leave, R.id.tv_leave_no, R.id.rb_yes, R.id.rb_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // submitForm may show a toast and return early. The record is logged either way.
                submitForm();
                Logger.log(healths.toString());
                break;
            case R.id.iv_back:
                // When the record's mode is "1", back goes through activity.getSupportFragmentManager().popBackStack() instead of
                // finishing the activity.
                if ("1".equals(healths.getMode())) {
                    activity.getSupportFragmentManager().popBackStack();
                } else {
                    activity.finish();
                }
                break;
            case R.id.tv_leave:
                // tv_leave and tv_leave_no act as one two-way choice. The chosen one gets the
                // active drawable and the other the normal one. aIll "1" shows the days row and
                // "2" hides it. The days text is not cleared here, but submitForm writes "" to
                // aIllDays whenever aIll is not "1".
                tvLeave.setBackground(getResources().getDrawable(R.drawable.ic_button_active));
                tvLeaveNo.setBackground(getResources().getDrawable(R.drawable.ic_button_normal));
                layLeaveNumber.setVisibility(View.VISIBLE);
                healths.setaIll("1");
                break;
            case R.id.tv_leave_no:
                healths.setaIll("2");
                tvLeave.setBackground(getResources().getDrawable(R.drawable.ic_button_normal));
                tvLeaveNo.setBackground(getResources().getDrawable(R.drawable.ic_button_active));
                layLeaveNumber.setVisibility(View.GONE);
                break;
            case R.id.rb_yes:
                // The residence answer is stored as soon as a button is clicked. submitForm only
                // checks that it is non-empty.
                healths.setIfResident("1");
                break;
            case R.id.rb_no:
                healths.setIfResident("2");
                break;
        }
    }

    @BindView(R.id.gridView_nation)
    NoScrollGridView gridViewNation;
    private HealthyBaseAdapter nationAdapter;

    private List<ItemEntity> nationItems;

    @BindView(R.id.gridView_family)
    NoScrollGridView gridViewFamily;
    private HealthyBaseAdapter familyAdapter;
    private List<ItemEntity> familyItems;

    private HealthyBaseAdapter brushTeethAdapter;
    private List<ItemEntity> brushTeethItems;
    private HealthyBaseAdapter illnessAdapter;
    private List<ItemEntity> illnessItems;

    /**
     * The item lists are created once per instance here. initAdapters appends to them, so it runs
     * once, from initData.
     */
    public StudentHealthBaseInfoFragment() {
        nationItems = new ArrayList<>();
        familyItems = new ArrayList<>();
        brushTeethItems = new ArrayList<>();
        illnessItems = new ArrayList<>();
    }

    private void initAdapters() {
        nationItems.add(new ItemEntity("汉族"));
        nationItems.add(new ItemEntity("蒙古族"));
        nationItems.add(new ItemEntity("藏族"));
        nationItems.add(new ItemEntity("壮族"));
        nationItems.add(new ItemEntity("回族"));
        nationItems.add(new ItemEntity("其他"));
        // The false and true arguments come from the adapter's constructor. The family adapter is
        // the only one built with true. Its selected values go into aWho, which fillForm reads
        // back as comma-separated positions.
        nationAdapter = new HealthyBaseAdapter(activity, nationItems, false, mode);
        gridViewNation.setAdapter(nationAdapter);

        familyItems.add(new ItemEntity("爷爷奶奶或外公外婆"));
        familyItems.add(new ItemEntity("父亲"));
        familyItems.add(new ItemEntity("母亲"));
        familyItems.add(new ItemEntity("继父（后爸）"));
        familyItems.add(new ItemEntity("继母（后妈）"));
        familyItems.add(new ItemEntity("兄弟姐妹"));
        familyItems.add(new ItemEntity("其他"));
        familyAdapter = new HealthyBaseAdapter(activity, familyItems, true, mode);
        gridViewFamily.setAdapter(familyAdapter);

        brushTeethItems.add(new ItemEntity("早晚刷牙"));
        brushTeethItems.add(new ItemEntity("仅早上刷牙"));
        brushTeethItems.add(new ItemEntity("仅晚上刷牙"));
        brushTeethItems.add(new ItemEntity("偶尔或从不刷牙"));
        brushTeethAdapter = new HealthyBaseAdapter(activity, brushTeethItems, false, mode);
        gvBrushTeeth.setAdapter(brushTeethAdapter);

        illnessItems.add(new ItemEntity("是"));
        illnessItems.add(new ItemEntity("否"));
        illnessAdapter = new HealthyBaseAdapter(activity, illnessItems, false, mode);
        gvSuspensionForIllness.setAdapter(illnessAdapter);
    }

    /**
     * Every branch sets both the checked or selected state and the text, so refilling from a new
     * record leaves nothing behind from the previous one.
     */
    private void fillForm() {
        if (!TextUtils.isEmpty(healths.getGname())) {
            tvClass.setText(healths.getGname());
        } else {
            tvClass.setText("");
        }
        if (!TextUtils.isEmpty(healths.getFcode())) {
            tvCode.setText(healths.getFcode());
        } else {
            tvCode.setText("");
        }
        // An empty sex unchecks both buttons. "1" checks rbMan and any other value checks rbFeman.
        // Both buttons are disabled at the end of this method in every case.
        if (TextUtils.isEmpty(healths.getSex())) {
            rbMan.setChecked(false);
            rbFeman.setChecked(false);
            rbMan.setEnabled(false);
            rbFeman.setEnabled(false);
        } else if ("1".equals(healths.getSex())) {
            rbMan.setChecked(true);
            rbFeman.setChecked(false);
        } else {
            rbMan.setChecked(false);
            rbFeman.setChecked(true);
        }

        // The group is cleared first so that its checked id is reset before the buttons are set
        // one by one.
        rgResidence.clearCheck();
        if (TextUtils.isEmpty(healths.getIfResident())) {
            rbYes.setChecked(false);
            rbNo.setChecked(false);
        } else if ("1".equals(healths.getIfResident())) {
            rbYes.setChecked(true);
            rbNo.setChecked(false);
        } else {
            rbYes.setChecked(false);
            rbNo.setChecked(true);
        }

        if (!isEmptyText(healths.getNation())) {
            nationAdapter.setSelectedFromString(healths.getNation());
        } else {
            nationAdapter.clearSelection();
        }


        // A negative aPeople means no value, so -1 shows an empty field while 0 shows "0".
        if (healths.getaPeople() > -1) {
            tvNumber.setText(String.valueOf(healths.getaPeople()));
        } else {
            tvNumber.setText("");
        }

        // aWho holds the selected family positions, comma-separated
        List<Integer> list = new ArrayList<>();
        if (!isEmptyText(healths.getaWho())) {
            String s = healths.getaWho();
            // For example, "0,2" gives [0, 2] and "3" gives [3]. A value like "12" has no comma
            // and a length of 2, so nothing is added and no position is selected. A piece that is
            // not a number makes Integer.valueOf throw.
            if (s.contains(",")) {
                String[] split = s.split(",");
                for (String s1 : split) {
                    list.add(Integer.valueOf(s1));
                }
            } else {
                if (s.length() == 1) {
                    list.add(Integer.valueOf(s));
                }
            }
        }
        // When aWho is empty, the empty list is passed here, which sets no selected positions.
        familyAdapter.setSelectedPositions(list);

        if (!TextUtils.isEmpty(healths.getaTeeth())) {
            brushTeethAdapter.setSelectedFromString(healths.getaTeeth());
        } else {
            brushTeethAdapter.clearSelection();
        }

        // An empty aIll leaves both buttons normal and hides the days row. "1" activates tv_leave
        // and shows the stored days. Any other value activates tv_leave_no.
        if (TextUtils.isEmpty(healths.getaIll())) {
            tvLeave.setBackground(getResources().getDrawable(R.drawable.ic_button_normal));
            tvLeaveNo.setBackground(getResources().getDrawable(R.drawable.ic_button_normal));
            layLeaveNumber.setVisibility(View.GONE);
            tvLeaveDays.setText("");
        } else if ("1".equals(healths.getaIll())) {
            tvLeave.setBackground(getResources().getDrawable(R.drawable.ic_button_active));
            tvLeaveNo.setBackground(getResources().getDrawable(R.drawable.ic_button_normal));
            layLeaveNumber.setVisibility(View.VISIBLE);
            if (!isEmptyText(healths.getaIllDays())) {
                tvLeaveDays.setText(healths.getaIllDays());
            } else {
                tvLeaveDays.setText("");
            }
        } else {
            tvLeave.setBackground(getResources().getDrawable(R.drawable.ic_button_normal));
            tvLeaveNo.setBackground(getResources().getDrawable(R.drawable.ic_button_active));
            layLeaveNumber.setVisibility(View.GONE);
            tvLeaveDays.setText("");
        }

        if (!isEmptyText(healths.getaSuspension())) {
            illnessAdapter.setSelectedFromString(healths.getaSuspension());
        } else {
            illnessAdapter.clearSelection();
        }

        // mode "2" only shows the record, so the inputs are locked
        if (mode.equals("2")) {
            rbYes.setEnabled(false);
            rbNo.setEnabled(false);
            tvNumber.setEnabled(false);
            tvLeave.setEnabled(false);
            tvLeaveNo.setEnabled(false);
            tvCode.setEnabled(false);
        }
        // Sex stays read-only in every mode. It is only shown from the record.
        rbFeman.setEnabled(false);
        rbMan.setEnabled(false);
    }

    /**
     * The checks run in order, and the first one that fails shows a toast and returns. In that
     * case nothing is written to healths and listener is not called.
     */
    private void submitForm() {
        if (!mode.equals("2")) {
            if (isEmptyText(tvCode.getText().toString())) {
                ToastUtil.showToast(getContext(), "请输入编码");
                return;
            }
            // The code is trimmed before its length is checked, so " 1234 " passes and "123"
            // fails.
            if (tvCode.getText().toString().trim().length() != 4) {
                ToastUtil.showToast(getContext(), "请输入4位编码");
                return;
            }

            if (TextUtils.isEmpty(healths.getIfResident())) {
                ToastUtil.showToast(activity, "A03没有选择");
                return;
            }


            if (TextUtils.isEmpty(nationAdapter.getSelectedValues())) {
                ToastUtil.showToast(activity, "A04没有选择");
                return;
            }

            if (TextUtils.isEmpty(tvNumber.getText().toString())) {
                ToastUtil.showToast(activity, "A05没有填写");
                return;
            }

            if (TextUtils.isEmpty(familyAdapter.getSelectedValues())) {
                ToastUtil.showToast(activity, "A051没有选择");
                return;
            }

            if (TextUtils.isEmpty(brushTeethAdapter.getSelectedValues())) {
                ToastUtil.showToast(activity, "A06没有选择");
                return;
            }

            if (TextUtils.isEmpty(healths.getaIll())) {
                ToastUtil.showToast(activity, "A07没有选择");
                return;
            }

            if ("1".equals(healths.getaIll()) && TextUtils.isEmpty(tvLeaveDays.getText().toString())) {
                ToastUtil.showToast(getContext(), "A07没有填写");
                return;
            }
            // A days value over 14 is rejected, so 14 passes and 15 fails. This is checked only
            // when aIll is "1".
            if ("1".equals(healths.getaIll()) && Integer.parseInt(tvLeaveDays.getText().toString()) > 14) {
                ToastUtil.showToast(getContext(), "A07填写时间超出正常范围");
                return;
            }
            if (TextUtils.isEmpty(illnessAdapter.getSelectedValues())) {
                ToastUtil.showToast(activity, "A08没有选择");
                return;
            }

            // Values are copied into healths only after every check has passed.
            healths.setFcode(tvCode.getText().toString().trim());
            healths.setNation(nationAdapter.getSelectedValues());
            healths.setaPeople(Integer.valueOf(tvNumber.getText().toString()));
            healths.setaWho(familyAdapter.getSelectedValues());
            Logger.log("family:" + familyAdapter.getSelectedValues());
            healths.setaTeeth(brushTeethAdapter.getSelectedValues());
            // When aIll is not "1", aIllDays is set to "". This drops any days that were typed
            // before the user switched to tv_leave_no.
            healths.setaIllDays("1".equals(healths.getaIll()) ? tvLeaveDays.getText().toString() : "");
            healths.setaSuspension(illnessAdapter.getSelectedValues());

            // Both modes report the same value 2. Mode "2" reports it without any checking or
            // writing.
            listener.onResult(2);
        } else {
            listener.onResult(2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_student_health_base_info;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        // The guard keeps unregister from being called for a fragment that is not registered. The
        // matching register is in onActivityCreated().
        if (EventBus.getDefault().isRegistered(StudentHealthBaseInfoFragment.this)) {
            EventBus.getDefault().unregister(StudentHealthBaseInfoFragment.this);
        }
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement IntCallback and be a SightCheckStuHealthyActivity, or these
        // casts throw at attach time.
        listener = (IntCallback) context;
        healths = ((SightCheckStuHealthyActivity) context).healths;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering happens after onAttach, so healths is already set when the first event
        // arrives.
        EventBus.getDefault().register(StudentHealthBaseInfoFragment.this);

    }

    // Called when a Healths event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeStudents(Healths message) {
        // Runs on the main thread. mode is always replaced, but the views are refilled only when
        // isAdded() is true.
        healths = message;
        mode = healths.getMode();
        if (isAdded()) {
            fillForm();
        }
    }


    @Override
    protected void initData() {
        // mode must be set before initAdapters, because every adapter receives it. fillForm needs
        // the adapters to exist first.
        mode = healths.getMode();

        initAdapters();
        fillForm();
    }
}
