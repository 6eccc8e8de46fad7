/*
 * Second step of the survey: shows the selected student's class and sex read-only, and collects
 * residence, a 4-character code and nation into the shared Factors. Residence is written as soon
 * as a radio button is checked; code and nation are written only when Next passes validation,
 * which then reports step 2 to the host. Factors' mode decides whether saved answers are restored,
 * whether residence and code are locked, and whether Back pops the fragment or finishes the
 * activity. A ChangeStudentEvent from FactorFragment rebuilds the form for the newly chosen
 * student.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.SightCheckStuAdapter;
import com.evsatix.ningxia.eyesight.base.BaseFragment;
import com.evsatix.ningxia.eyesight.callback.IntCallback;
import com.evsatix.ningxia.eyesight.entity.event.ChangeStudentEvent;
import com.evsatix.ningxia.eyesight.entity.Factors;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckFactorActivity;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学生基本信息
 */
public class FactorStudentInfoFragment extends BaseFragment {

    @BindView(R.id.layout_titlebar)
    RelativeLayout layoutTitlebar;
    @BindView(R.id.tb_back)
    ImageView tbBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_feman)
    RadioButton rbFeman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rg_residence)
    RadioGroup rgResidence;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.gv_nation)
    NoScrollGridView gvNation;

    /**
     * Taken from the host activity without a null check, so the activity must have factors, with a
     * mode, before initData, a change event or Back.
     */
    private Factors factors;
    private IntCallback stepCallback;
    private SightCheckStuAdapter nationAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement IntCallback and be a SightCheckFactorActivity, or these casts
        // throw.
        stepCallback = (IntCallback) context;
        factors = ((SightCheckFactorActivity) context).factors;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeStudents(ChangeStudentEvent message) {
        initData();
        restoreFormState();
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The order of this list sets each nation's position in the grid.
        List<String> nations = new ArrayList<>();
        nations.add("汉族");
        nations.add("蒙古族");
        nations.add("藏族");
        nations.add("壮族");
        nations.add("回族");
        nations.add("其他");
        // A new adapter each time drops any selection made in the old one.
        nationAdapter = new SightCheckStuAdapter(activity, nations);
        gvNation.setAdapter(nationAdapter);

        tvClass.setText(factors.getGname());
        // A sex of "1" checks the first button; any other value, null included, checks the second.
        if ("1".equals(factors.getSex())) {
            rbMan.setChecked(true);
        } else {
            rbFeman.setChecked(true);
        }
        // Sex comes only from the student record, so neither button can be changed by tapping.
        rbFeman.setClickable(false);
        rbMan.setClickable(false);
        // Mode "1" starts with residence, code and nation blank; other modes refill them from
        // factors.
        if (!factors.getMode().equals("1")) {
            restoreFormState();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_factor_student_info;
    }

    /**
     * Mode "2" locks residence and the code field. A residence value other than "1" or "2" checks
     * neither button. The code field shows the student's fcode, empty when there is none.
     */
    protected void restoreFormState() {
        if (factors.getMode().equals("2")) {
            rbYes.setClickable(false);
            rbNo.setClickable(false);
            etCode.setEnabled(false);
        }
        if ("1".equals(factors.getIfResident())) {
            rbYes.setChecked(true);
        } else if ("2".equals(factors.getIfResident())) {
            rbNo.setChecked(true);
        } else {
            rgResidence.clearCheck();
        }
        if (!isEmptyText(factors.getFcode())) {
            etCode.setText(factors.getFcode());
        } else {
            etCode.setText("");
        }
        nationAdapter.setSelected(factors.getNation(), factors.getMode());
    }

    @OnCheckedChanged({R.id.rb_man, R.id.rb_feman, R.id.rb_yes, R.id.rb_no})
    public void OnCheckedChangeListener(CompoundButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.rb_no:
                if (isChecked) {
                    factors.setIfResident("2");
                }
                break;
            case R.id.rb_yes:
                if (isChecked) {
                    factors.setIfResident("1");
                }
                break;
        }
    }

    @OnClick({R.id.tb_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tb_back:
                // In mode "1" Back returns to the previous fragment in the same activity; in any
                // other mode it closes the activity.
                if (factors.getMode().equals("1")) {
                    activity.getSupportFragmentManager().popBackStack();
                } else {
                    activity.finish();
                }
                break;
            case R.id.tv_next:
                // The trimmed code must be exactly 4 characters. For example, " 12 " trims to
                // "12", length 2, and is rejected. The characters themselves are not checked.
                if (isEmptyText(etCode.getText().toString().trim())||etCode.getText().toString().trim().length()!=4) {
                    ToastUtil.showToast(getContext(), "请输入4位编码");
                    return;
                }
                // Checks run in order and stop at the first failure, so only one toast shows at a
                // time.
                if (factors.getSex() == null) {
                    ToastUtil.showToast(getContext(), "请选择性别");
                    return;
                }
                if (factors.getIfResident() == null) {
                    ToastUtil.showToast(getContext(), "请选择是否住校");
                    return;
                }
                if (nationAdapter.getSelectedValues().length() == 0) {
                    ToastUtil.showToast(getContext(), "请选择你的民族");
                    return;
                }
                // Code and nation are stored only after every check passes.
                factors.setFcode(etCode.getText().toString().trim());
                factors.setNation(nationAdapter.getSelectedValues());
                stepCallback.onResult(2);
                break;
        }
    }

}
