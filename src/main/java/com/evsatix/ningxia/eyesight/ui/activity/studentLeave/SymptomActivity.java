/*
 * Shows a pick list of illnesses or symptoms and posts the user's picks back over EventBus. A
 * sticky SymptomEvent, delivered on registration, sets the mode and the earlier picks: 1 shows the
 * illness list in a ListView, and 2 shows the symptom list in a GridView. onCreate then builds the
 * matching adapter and loads both lists from the server. On success, the list for the current mode
 * replaces the empty placeholder, earlier picks are marked again by code, and the adapter is
 * refreshed. The confirm button accepts one or two picks, posts them in a new SymptomEvent and
 * closes the screen.
 */
package com.evsatix.ningxia.eyesight.ui.activity.studentLeave;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.DiseaseAdapter;
import com.evsatix.ningxia.eyesight.adapter.SymptomAdapter;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.entity.Symptom;
import com.evsatix.ningxia.eyesight.entity.SymptomsIlnessBean;
import com.evsatix.ningxia.eyesight.entity.event.SymptomEvent;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class SymptomActivity extends BaseActivity {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.gv)
    GridView gv;//症状展示列表
    /**
     * Earlier picks supplied by the sticky event; the same list is emptied and refilled as the
     * output on confirm.
     */
    private List<Symptom> chosenSymptoms;
    private List<Symptom> symptoms;
    private DiseaseAdapter diseaseAdapter;
    private SymptomAdapter symptomAdapter;  //疾病，症状适配器
    private int type = 1;//1 疾病，2 症状
    /**
     * The whole incoming event, kept for its free-text other values when an earlier pick carries
     * none.
     */
    private SymptomEvent symptomEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptom);
        ButterKnife.bind(this);
        // Registering delivers any sticky SymptomEvent to getSymptom right here on the main
        // thread, so type is set before the title and adapter choice below read it.
        EventBus.getDefault().register(this);
        titleText.setText(type == 1 ? "选择疾病" : "选择症状");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("添加");
        rightText.setTextColor(Color.parseColor("#0091A7"));
        // Starts empty; the adapter shows nothing until loadSymptoms swaps in the server list.
        symptoms = new ArrayList<>();
        if (type == 2) {
            symptomAdapter = new SymptomAdapter(this, symptoms, this::onSymptomCountChanged);
            gv.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            gv.setAdapter(symptomAdapter);

        } else {
            lv.setVisibility(View.VISIBLE);
            gv.setVisibility(View.GONE);
            diseaseAdapter = new DiseaseAdapter(this, type, symptoms, this::onDiseaseCountChanged);
            lv.setAdapter(diseaseAdapter);
        }

        rightText.setOnClickListener(this::onConfirmClick);
        loadSymptoms();
    }

    /**
     * Both count callbacks show the plain label at zero and the count otherwise; for example, 2
     * gives 添加(2).
     */
    private void onSymptomCountChanged(int count) {
        rightText.setText(count == 0 ? "添加" : MessageFormat.format("添加({0})", count));
    }

    private void onDiseaseCountChanged(int count) {
        rightText.setText(count == 0 ? "添加" : MessageFormat.format("添加({0})", count));
    }

    /**
     * Accepts only one or two picks: zero and more than two each stop with a toast. For example,
     * three checked symptoms in mode 2 pass the zero test and fail the limit test.
     */
    private void onConfirmClick(View v) {
        if (type == 2 && symptomAdapter.countChosen() == 0) {
            ToastUtil.showToast(this, "请选择!");
            return;
        }

        if (type == 1 && diseaseAdapter.countChosen() == 0) {
            ToastUtil.showToast(this, "请选择!");
            return;
        }
        if (type == 2 && symptomAdapter.countChosen() > 2) {
            ToastUtil.showToast(this, "最多选择两个症状!");
            return;
        }
        if (type == 1 && diseaseAdapter.countChosen() > 2) {
            ToastUtil.showToast(this, "最多选择两个疾病!");
            return;
        }
        // Rebuilds the output from the choose flags on the current entries, so the posted list
        // reflects what the adapter shows as picked.
        chosenSymptoms.clear();
        for (Symptom s : symptoms) {
            if (s.isChoose()) chosenSymptoms.add(s);
        }
        // Carries the current type, so the receiver knows which list the picks came from.
        EventBus.getDefault().post(new SymptomEvent(type, chosenSymptoms, true));
        finish();
    }

    private void loadSymptoms() {
        initLoadingDialog();
        showLoading(); //显示对话框
        EyesightApi.getSymptomsAndIllness(this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The empty view is attached on both outcomes, so a failed load shows emptyText in
                // place of entries.
                lv.setEmptyView(emptyText);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                lv.setEmptyView(emptyText);
                // The parser turns the body into a typed result, and the mode picks which of its
                // two lists replaces the placeholder.
                ResponseResult<SymptomsIlnessBean> result = new ResponseParser<>(SymptomsIlnessBean.class, response.body()).parseResult();
                if (type == 2) {
                    //展示症状列表
                    symptoms = result.getResult().getSysSymptoms();
                } else {
                    symptoms = result.getResult().getSysIllness();//展示疾病列表
                }

                // Restores earlier picks only when both lists have entries; each earlier code
                // marks the first server entry with the same code, and the break stops at that
                // match.
                if (!(symptoms.size() <= 0 || chosenSymptoms.size() <= 0)) {
                    for (Symptom chosen : chosenSymptoms) {
                        for (Symptom symptom : symptoms) {
                            if (chosen.getCode().equals(symptom.getCode())) {
                                // For the entry named 其他, the free text comes from the earlier
                                // pick, or, when that is empty, from the event's other field for
                                // the current mode.
                                if (symptom.getName().equals("其他")) {
                                    if (!TextUtils.isEmpty(chosen.getOther())) {
                                        symptom.setOther(chosen.getOther());
                                    } else {
                                        symptom.setOther(type == 2 ? symptomEvent.getOtherSymptom() : symptomEvent.getOtherIllness());
                                    }
                                }
                                symptom.setChoose(true);
                                break;
                            }
                        }
                    }
                }
                // The label counts earlier picks, not matched entries, so a code missing from the
                // server list still adds to the number.
                rightText.setText(chosenSymptoms.size() == 0 ? "添加" : MessageFormat.format("添加({0})", chosenSymptoms.size()));

                // The adapter needs the new list because the field no longer refers to the list it
                // was built with.
                if (type == 2) {
                    symptomAdapter.setSymptoms(symptoms);
                } else {
                    diseaseAdapter.setSymptoms(symptoms);
                }
                hideLoading();
            }
        });

    }


    /**
     * Sticky and main-thread, so it runs during registration in onCreate; each event that arrives
     * replaces the type, the picks and the stored event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getSymptom(SymptomEvent s) {
        chosenSymptoms = s.getData();
        type = s.getType();
        symptomEvent = s;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
