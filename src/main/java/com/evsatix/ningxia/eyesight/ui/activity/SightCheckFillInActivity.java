/*
 * Collects the fields of a sight check report on one screen and opens SightCheckCommitActivity
 * when the next button is tapped. onClickView sends each tapped row to a chooser. Sex uses a
 * one-column options picker, the check date and age rows use a date picker, and the student and
 * school year rows use a drop-down popup. Each chooser writes its choice straight into the row's
 * TextView, which is the only place the entered values are kept. The sex row also stores the
 * picked index as the view's tag.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.util.KeyboardUtil;
import com.evsatix.ningxia.eyesight.entity.Options;
import com.evsatix.ningxia.eyesight.view.SpinnerPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SightCheckFillInActivity extends BaseActivity {
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_check_date)
    TextView tvCheckDate;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.layout_student_select)
    RelativeLayout layoutStudentSelect;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.layout_year)
    RelativeLayout layoutYear;

    /**
     * Holds the popup built last. The click listeners below read this field to dismiss their
     * popup, which works because the field is reassigned before that popup is shown.
     */
    SpinnerPopWindow spinnerPopWindow;
    private OptionsPickerView pickerView;
    /**
     * Built on the first sex tap and then reused, so the same list instance reaches
     * showOptionsPicker each time.
     */
    private List<Options> sexOptions;
    /**
     * The list the cached pickerView was built for. showOptionsPicker compares it by identity to
     * decide whether that picker can be reused.
     */
    private List<Options> currentOptions;

    @OnClick({R.id.tv_next, R.id.layout_sex, R.id.layout_age, R.id.layout_check_date, R.id.layout_student_select, R.id.layout_year})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                startActivity(new Intent(this,SightCheckCommitActivity.class));
                break;
            case R.id.layout_sex:
                showSexPicker();
                break;
            case R.id.layout_check_date:
                showDatePicker(tvCheckDate);
                break;
            case R.id.layout_age:
                showDatePicker(tvAge);
                break;
            case R.id.layout_student_select:

                List<String> students = new ArrayList<>();
                students.add("张三");students.add("李四");students.add("王五");
                // Selecting an item closes the popup and copies the text at that position into the
                // student row.
                spinnerPopWindow = new SpinnerPopWindow(this, "", students, (parent,itemView,position,id)->{
                    spinnerPopWindow.dismissPopupWindow();
                    tvStudent.setText(students.get(position));
                });
                spinnerPopWindow.showPopupWindow(layoutStudentSelect);

                break;
            case R.id.layout_year:
                List<String> years = new ArrayList<>();
                years.add("2019-2020下学年");
                years.add("2019-2020上学年");
                years.add("2018-2019下学年");
                spinnerPopWindow = new SpinnerPopWindow(this, "", years, (parent,itemView,position,id)->{
                    spinnerPopWindow.dismissPopupWindow();
                    tvYear.setText(years.get(position));
                });
                spinnerPopWindow.showPopupWindow(layoutYear);
                break;
        }
    }

    /**
     * Both branches end in the same call. Only the first tap builds the two options, whose values
     * are "1" and "2".
     */
    private void showSexPicker() {
        if (sexOptions != null) {
            showOptionsPicker(tvSex, sexOptions, "性别选择");
        } else {
            sexOptions = new ArrayList<>();
            sexOptions.add(new Options("男", "1"));
            sexOptions.add(new Options("女", "2"));
            showOptionsPicker(tvSex, sexOptions, "性别选择");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText("数据填报");
        setContentView(R.layout.activity_sight_check_fill_in);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        rightText.setVisibility(View.GONE);
    }

    /**
     * Shows a single-column picker for options and reuses the cached pickerView when it was built
     * for the same list instance. A different list dismisses and drops the old picker, and the
     * recursive call then reaches the null branch and builds a new one. It recurses only once,
     * because currentOptions already equals options by then.
     */
    private void showOptionsPicker(TextView textView, List<Options> options, String title) {
        KeyboardUtil.hideKeyboard(this);
        if (currentOptions != null && currentOptions != options) {
            // 如果当前选项与上次选项不等，则销毁选择器，重新创建一个
            currentOptions = options;
            pickerView.dismiss();
            pickerView = null;
            showOptionsPicker(textView, options, title);
            return;
        }
        if (pickerView == null) {
            currentOptions = options;
            OptionsPickerBuilder builder =
                    new OptionsPickerBuilder(
                            SightCheckFillInActivity.this,
                            (options1, option2, option3, v) -> {
                                textView.setTag(options1);
                                textView.setText(options.get(options1).getTitle());
                            });
            builder.setTitleText(title);
            builder.setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK);
            // The preselected row is read only while building. A reused picker is not rebuilt, so
            // this line does not run again for it.
            builder.setSelectOptions(textView.getTag() == null ? 0 : ((int) textView.getTag()));
            builder.setContentTextSize(20);

            // Attaching to the content view makes the picker draw inside this activity's window.
            builder.setDecorView(getWindow().getDecorView().findViewById(android.R.id.content));
            pickerView = builder.build();
            pickerView.setPicker(options);
        }
        pickerView.show();
    }

    /**
     * Builds a new date picker on every call, so nothing is cached. The chosen date is written to
     * textView as a four-digit year, month and day joined by hyphens, with month and day padded to
     * two digits.
     */
    private void showDatePicker(TextView textView) {
        KeyboardUtil.hideKeyboard(this);
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = sdf.format(date);
                textView.setText(dateStr);
            }
        });
        builder.setDecorView(getWindow().getDecorView().findViewById(android.R.id.content));
        TimePickerView pvTime = builder.build();
        pvTime.setTitleText("选择日期");
        pvTime.show();
    }

}
