/*
 * Collects an injury report for one student and sends it to the server. The student arrives as a
 * sticky EventBus event once onCreate registers. Clicks on the form's text views open option or
 * date pickers, and each pick writes both the on-screen label and a code into the shared
 * damageInfo. The day count comes from the grid or from half-day steps. Submit copies the
 * student's identity into damageInfo, checks the required fields in order, posts the report, and
 * returns to MainActivity on success.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.LeaveAdapter;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.JsonHelper;
import com.evsatix.ningxia.eyesight.util.Logger;
import com.evsatix.ningxia.eyesight.util.DateUtils;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.DamageInfo;
import com.evsatix.ningxia.eyesight.entity.Options;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.entity.Students;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Switching on R.id values in onClick and onOptionSelected raises the NonConstantResourceId lint
 * warning, which this annotation suppresses.
 */
@SuppressLint("NonConstantResourceId")
public class StudentDamageActivity extends BaseActivity {
    @BindView(R.id.tv_timeFrame)
    TextView tvTimeFrame;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.etDescribe)
    EditText etDescribe;
    @BindView(R.id.tv_hurt_intent)
    TextView tvHurtIntent;
    @BindView(R.id.tv_hurt_type)
    TextView tvHurtType;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_nature)
    TextView tvNature;
    @BindView(R.id.gv_days)
    NoScrollGridView gvDays;
    @BindView(R.id.tv_days)
    TextView tvDays;
    /**
     * Set by getStudent. onClick reads it for the date range and on submit, so the event must have
     * arrived before those clicks.
     */
    private Students student;
    private LeaveAdapter adapter;
    /**
     * Reused by every option picker: each case clears and refills this same list. showOptionPicker
     * hands it both to the picker and to onOptionSelected, which maps the picked index back to a
     * code.
     */
    private final List<Options> options = new ArrayList<>();
    /**
     * Counted in steps of 0.5 from 0 upward. On submit it is sent as its string form, so 1.5f
     * becomes "1.5".
     */
    private float days = 0;
    /**
     * A single report object, filled field by field as pickers close and read in full on submit.
     */
    private final DamageInfo damageInfo = new DamageInfo();

    /**
     * Sticky delivery means a Students posted before this activity exists still reaches it when
     * onCreate registers. MAIN keeps the field write on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getStudent(Students students) {
        this.student = students;
        // The student is only needed once, so stop listening after receiving it
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_timeFrame, R.id.tv_time, R.id.tv_hurt_intent, R.id.tv_hurt_type, R.id.tv_area, R.id.tv_action, R.id.tv_part, R.id.tv_way, R.id.tv_result, R.id.tv_decrease, R.id.tv_add, R.id.tv_submit, R.id.tv_nature})
    public void onClick(View view) {
        // Each picker case fills options with label and code pairs. The codes are two-digit
        // strings in list order, so picked index 0 maps to "01" and index 6 maps to "07".
        switch (view.getId()) {
            case R.id.tv_timeFrame: {
                options.clear();
                options.add(new Options("上课", "01"));
                options.add(new Options("课间休息", "02"));
                options.add(new Options("早锻炼或课外活动", "03"));
                options.add(new Options("上放学途中", "04"));
                options.add(new Options("放学后", "05"));
                options.add(new Options("节假日", "06"));
                options.add(new Options("其他", "07"));
                showOptionPicker(tvTimeFrame, "发生时段", options);
            }
            break;
            case R.id.tv_time:
                Calendar startDate = Calendar.getInstance();
                // The earliest selectable date is the student's birth date. An empty birth date
                // falls back to 2010-01-01.
                startDate.setTime(DateUtils.parseDate(TextUtils.isEmpty(student.getStBirth()) ? "2010-01-01" : student.getStBirth()));
                // The latest selectable date is the current moment, because getInstance starts at
                // now.
                Calendar endDate = Calendar.getInstance();
                Calendar selectedDate = Calendar.getInstance();
                // On reopening, the picker shows the date already chosen instead of today.
                if (!TextUtils.isEmpty(damageInfo.getHtTime())) {
                    selectedDate.setTime(DateUtils.parseDate(damageInfo.getHtTime()));
                }
                // The six flags keep the year, month and day columns and hide hour, minute and
                // second. The chosen Date goes to onTimePicked.
                new TimePickerBuilder(this, this::onTimePicked)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setTitleText("伤害发生时间选择")
                        .setSubmitColor(Color.BLACK)
                        .setRangDate(startDate, endDate)
                        .setDate(selectedDate)
                        .setCancelColor(Color.BLACK)
                        .setContentTextSize(18)
                        .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                        .build()
                        .show();
                break;
            case R.id.tv_hurt_intent: {
                options.clear();
                options.add(new Options("非故意", "01"));
                options.add(new Options("自己故意", "02"));
                options.add(new Options("他人故意", "03"));
                options.add(new Options("无法判断意图", "04"));
                showOptionPicker(tvHurtIntent, "伤害意图", options);
            }
            break;
            case R.id.tv_hurt_type: {
                options.clear();
                options.add(new Options("道路交通事件", "01"));
                options.add(new Options("挤压", "02"));
                options.add(new Options("坠落、绊倒", "03"));
                options.add(new Options("擦伤、刮蹭", "04"));
                options.add(new Options("刺伤或割伤", "05"));
                options.add(new Options("咬伤、扎伤", "06"));
                options.add(new Options("爆炸力冲击", "07"));
                options.add(new Options("封闭的空间缺氧", "08"));
                options.add(new Options("淹溺水", "09"));
                options.add(new Options("电/辐射暴露", "10"));
                options.add(new Options("化学品或其他物质中毒", "11"));
                options.add(new Options("其他原因", "12"));
                showOptionPicker(tvHurtType, "伤害外部原因", options);
            }
            break;
            case R.id.tv_area:
                options.clear();
                options.add(new Options("家里", "01"));
                options.add(new Options("学校", "02"));
                options.add(new Options("公路/街道", "03"));
                options.add(new Options("其他地点", "04"));
                showOptionPicker(tvArea, "发生地点", options);
                break;
            case R.id.tv_action:
                options.clear();
                options.add(new Options("学校教育，包括上学、放学以及体育课", "01"));
                options.add(new Options("体育课之外的运动、锻炼", "02"));
                options.add(new Options("休闲/玩耍", "03"));
                options.add(new Options("交通/旅行", "04"));
                options.add(new Options("其他", "05"));
                showOptionPicker(tvAction, "伤害时活动", options);
                break;
            case R.id.tv_part:
                options.clear();
                options.add(new Options("多部位受伤", "01"));
                options.add(new Options("头颈部", "02"));
                options.add(new Options("躯干", "03"));
                options.add(new Options("上肢", "04"));
                options.add(new Options("下肢", "05"));
                options.add(new Options("手指或脚趾", "06"));
                options.add(new Options("其他部位", "07"));
                showOptionPicker(tvPart, "受伤部位", options);
                break;
            case R.id.tv_way:
                options.clear();
                options.add(new Options("住院治疗", "01"));
                options.add(new Options("门诊处置", "02"));
                options.add(new Options("自己或他人简单处理", "03"));
                options.add(new Options("未处理", "04"));
                showOptionPicker(tvWay, "处理方式", options);
                break;
            case R.id.tv_result:
                options.clear();
                options.add(new Options("轻度伤害", "01"));
                options.add(new Options("中度伤害", "02"));
                options.add(new Options("重度伤害", "03"));
                options.add(new Options("死亡", "04"));
                showOptionPicker(tvResult, "伤害严重程度", options);
                break;
            case R.id.tv_decrease:
                // The check stops days from going below 0; from 0.5, one tap gives 0.
                if (days <= 0) {
                    return;
                }
                days -= 0.5f;
                // After a half-day step the value may match no grid cell, for example 1.5. The
                // grid selection is therefore set to -1, a position no cell has.
                adapter.setSelectedPosition(-1);
                // Float formatting gives text such as "1.5天" or "2.0天".
                tvDays.setText(String.format("%s天", days));
                break;
            case R.id.tv_add:
                // The check runs before the step. At 2500 one more tap reaches 2500.5, and taps
                // after that are ignored.
                if (days > 2500) {
                    return;
                }
                days += 0.5f;
                adapter.setSelectedPosition(-1);
                tvDays.setText(String.format("%s天", days));
                break;
            case R.id.tv_nature: {
                options.clear();
                options.add(new Options("骨折", "01"));
                options.add(new Options("扭/拉伤", "02"));
                options.add(new Options("切割/叮咬伤，开放性伤口", "03"));
                options.add(new Options("擦伤", "04"));
                options.add(new Options("烧烫伤和腐蚀伤", "05"));
                options.add(new Options("脑震荡", "06"));
                options.add(new Options("器官系统伤害", "07"));
                options.add(new Options("其他", "08"));
                options.add(new Options("不清", "09"));
                showOptionPicker(tvNature, "伤害性质", options);
            }
            break;
            case R.id.tv_submit:
                // The identity fields are copied from the student on every submit attempt, even
                // one that then fails the checks below.
                damageInfo.setStudentId(student.getStudentId());
                damageInfo.setStBirth(student.getStBirth());
                damageInfo.setStname(student.getStudentName());
                damageInfo.setIdcard(student.getStIdCard());
                damageInfo.setStudentcode(student.getStudentCode());
                damageInfo.setGender(student.getStudentSex());
                damageInfo.setSid(student.getSid());
                // The checks run in form order and stop at the first missing choice with a toast.
                // Nothing is sent until all of them pass.
                if (TextUtils.isEmpty(damageInfo.getHtTimeFrame())) {
                    ToastUtil.showToast(this, "请选择发生时段！");
                    return;
                }
                if (TextUtils.isEmpty(damageInfo.getHtTime())) {
                    ToastUtil.showToast(this, "请选择发生具体时间！");
                    return;
                }
                if (TextUtils.isEmpty(damageInfo.getHtIntent())) {
                    ToastUtil.showToast(this, "请选择伤害意图！");
                    return;
                }
                if (TextUtils.isEmpty(damageInfo.getHtSpace())) {
                    ToastUtil.showToast(this, "请选择发生地点！");
                    return;
                }
                if (TextUtils.isEmpty(damageInfo.getHtContent())) {
                    ToastUtil.showToast(this, "请选择伤害时活动！");
                    return;
                }
                if (TextUtils.isEmpty(damageInfo.getHtPart())) {
                    ToastUtil.showToast(this, "请选择受伤部位！");
                    return;
                }
                if (TextUtils.isEmpty(damageInfo.getHtProcess())) {
                    ToastUtil.showToast(this, "请选择处理方式！");
                    return;
                }
                if (TextUtils.isEmpty(damageInfo.getHtResult())) {
                    ToastUtil.showToast(this, "请选择伤害严重程度！");
                    return;
                }
                // The day count needs no check, because 0 is an accepted value.
                damageInfo.setAbStime(String.valueOf(days));
                // Only an empty description blocks submit. Text made only of spaces passes,
                // because TextUtils.isEmpty checks length alone.
                if (TextUtils.isEmpty(etDescribe.getText().toString())) {
                    ToastUtil.showToast(this, "请填写伤害描述！");
                    return;
                }
                damageInfo.setHtDesc(etDescribe.getText().toString());
                // The full report is logged as JSON just before it is sent.
                Logger.log(JsonHelper.toJson(damageInfo));
                submitDamage();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_damage);
        // Registering delivers any pending sticky Students at once through getStudent.
        EventBus.getDefault().register(this);
        // Must run before the grid setup below, which uses gvDays and tvDays filled in by the
        // binding.
        ButterKnife.bind(this);
        titleText.setText("数据填报");
        rightText.setVisibility(View.GONE);
        // The grid labels match the position mapping in the click listener: zero days, half a day,
        // then whole days from 1 to 6.
        List<String> list = new ArrayList<>();
        list.add("0天");
        list.add("半天");
        list.add("1天");
        list.add("2天");
        list.add("3天");
        list.add("4天");
        list.add("5天");
        list.add("6天");
        adapter = new LeaveAdapter(this, list);
        gvDays.setAdapter(adapter);
        // Position 0 is zero days, 1 is half a day, later positions are (position - 1) days
        gvDays.setOnItemClickListener((adapterView, view, i, l) -> {
            // Example: tapping position 4 sets days to 3 and shows "3.0天".
            adapter.setSelectedPosition(i);
            if (i == 0) {
                days = 0;
            } else if (i == 1) {
                days = 0.5f;
            } else {
                days = i - 1;
            }
            tvDays.setText(String.format("%s天", days));
        });
    }

    /**
     * The date picker calls this. The same formatted string is shown and stored, and the stored
     * string is parsed back later to preselect the date when the picker reopens.
     */
    private void onTimePicked(Date date, View v) {
        tvTime.setText(DateUtils.formatDate(date));
        damageInfo.setHtTime(DateUtils.formatDate(date));
    }

    private void submitDamage() {
        // The loading dialog is shown before the request starts. Each callback below hides it.
        initLoadingDialog();
        showLoading();
        EyesightApi.saveDamageInfo(damageInfo, this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                // The base callback handles the error first, and the dialog is hidden after that.
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // The body is parsed into a ResponseResult. Code 0 means the report was saved.
                ResponseResult<String> results = new ResponseParser<>(String.class, response.body()).parseResult();
                if (results.getCode() == 0) {
                    ToastUtil.showToast(StudentDamageActivity.this, "保存成功");
                    // FLAG_ACTIVITY_CLEAR_TOP with FLAG_ACTIVITY_SINGLE_TOP brings an existing
                    // MainActivity forward and removes the activities above it, instead of
                    // starting a new copy. finish also closes this screen.
                    startActivity(new Intent(StudentDamageActivity.this, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                } else {
                    // For any other code the form stays filled so the user can retry, and the
                    // server's message is shown.
                    ToastUtil.showToast(StudentDamageActivity.this, results.getMessage());
                }
            }
        });
    }

    private void showOptionPicker(TextView view, String title, List<Options> optionsData) {
        // A new picker is built on each call. The view's tag holds the index last picked for that
        // view, so the picker reopens on that row. An untagged view starts at row 0.
        OptionsPickerView<Options> optionsPicker = new OptionsPickerBuilder(this, (options1, options2, options3, pickerView) -> onOptionSelected(view, optionsData, options1, options2, options3, pickerView))
                .setTitleText(title)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSelectOptions(view.getTag() != null ? (int) view.getTag() : 0)
                .setContentTextSize(18)
                .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The data is attached after build, and it is the same list that onOptionSelected indexes
        // into.
        optionsPicker.setPicker(optionsData);
        optionsPicker.show();
    }

    /**
     * Only the first column is used, so option2 and option3 are ignored. The index is stored in
     * the tag for showOptionPicker, and the label is shown. The code goes to the damageInfo field
     * that matches the clicked view's id; an id not listed here only updates the label.
     */
    private void onOptionSelected(TextView view, List<Options> optionsData, int option1, int option2, int option3, View v) {
        view.setTag(option1);
        view.setText(optionsData.get(option1).getTitle());
        switch (view.getId()) {
            case R.id.tv_timeFrame:
                damageInfo.setHtTimeFrame(optionsData.get(option1).getValue());
                break;
            case R.id.tv_hurt_intent:
                damageInfo.setHtIntent(optionsData.get(option1).getValue());
                break;
            case R.id.tv_hurt_type:
                damageInfo.setHtType(optionsData.get(option1).getValue());
                break;
            case R.id.tv_area:
                damageInfo.setHtSpace(optionsData.get(option1).getValue());
                break;
            case R.id.tv_action:
                damageInfo.setHtContent(optionsData.get(option1).getValue());
                break;
            case R.id.tv_part:
                damageInfo.setHtPart(optionsData.get(option1).getValue());
                break;
            case R.id.tv_way:
                damageInfo.setHtProcess(optionsData.get(option1).getValue());
                break;
            case R.id.tv_result:
                damageInfo.setHtResult(optionsData.get(option1).getValue());
                break;
            case R.id.tv_nature:
                damageInfo.setHtNature(optionsData.get(option1).getValue());
                break;
        }
    }

    @Override
    public void onDestroy() {
        // getStudent has usually unregistered already. The check skips a second unregister in that
        // case and still covers the case where no event ever arrived.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
