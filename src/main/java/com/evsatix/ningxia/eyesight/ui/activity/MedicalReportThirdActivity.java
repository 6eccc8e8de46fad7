/*
 * Shows one health examination report, fetched by the "healthId" intent extra, as two switchable
 * lists (focus items and grouped check results) plus a collapsible block of advice text. onCreate
 * binds the views, sets up both adapters over empty lists and starts the request. A successful
 * response stores the report, parses its focus JSON into focusList, then calls fillCheckItems and
 * showAdvice, which both read the shared report field. showAdvice builds its text only from
 * focusList, so it has to run after that list is filled. onClick toggles the advice block and
 * switches which list is visible.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.FocusAdapter;
import com.evsatix.ningxia.eyesight.adapter.PhysicalCheckAdapter;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.util.JsonHelper;
import com.evsatix.ningxia.eyesight.util.Logger;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.FocusInfo;
import com.evsatix.ningxia.eyesight.entity.MedicalReport;
import com.evsatix.ningxia.eyesight.entity.PhysicalCheckInfo;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * View fields are filled by ButterKnife.bind in onCreate and stay null before that call.
 */
@SuppressLint("NonConstantResourceId")
public class MedicalReportThirdActivity extends BaseActivity {
    @BindView(R.id.tv_advice)
    TextView tvAdvice;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_advice_info)
    TextView tvAdviceInfo;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_checks)
    TextView tvChecks;
    @BindView(R.id.line_focus)
    View lineFocus;
    @BindView(R.id.line_checks)
    View lineChecks;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.lv_focus)
    ListView lvFocus;

    /**
     * Holds the rows parsed from the report's focus JSON; it is shown by lvFocus and is also the
     * only input to showAdvice.
     */
    private List<FocusInfo> focusList;
    private FocusAdapter focusAdapter;

    /**
     * Set only when the response code is 0; both fillCheckItems and showAdvice return early while
     * it is null.
     */
    private MedicalReport report;
    /**
     * Filled in place by fillCheckItems after it has been handed to checkAdapter, so the adapter
     * must be notified afterwards.
     */
    private List<PhysicalCheckInfo> checkItems;
    private PhysicalCheckAdapter checkAdapter;


    /**
     * One handler serves the advice arrow and the two tab labels, branching on the clicked view's
     * id.
     */
    @OnClick({R.id.iv_advice, R.id.tv_focus, R.id.tv_checks})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_advice:
                // Flips the advice text between VISIBLE and GONE; for example, VISIBLE becomes
                // GONE.
                tvAdviceInfo.setVisibility(tvAdviceInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // This reads the visibility after the flip, so the order of the two lines matters:
                // text that has just been hidden gets point_down, and text that has just been
                // shown gets point_up.
                iv.setImageResource(tvAdviceInfo.getVisibility() == View.VISIBLE ? R.mipmap.point_up : R.mipmap.point_down);
                break;
            case R.id.tv_focus:
                // Focus tab selected: its label and underline take the highlight colour, the other
                // tab goes back to black text with a light grey underline, and only the focus list
                // stays visible.
                tvFocus.setTextColor(Color.parseColor("#FEB901"));
                lineFocus.setBackgroundColor(Color.parseColor("#FEB901"));

                tvChecks.setTextColor(Color.parseColor("#000000"));
                lineChecks.setBackgroundColor(Color.parseColor("#F2F2F2"));

                lvFocus.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
                break;
            case R.id.tv_checks:
                // Mirror of the focus case with the roles swapped, showing the check list instead.
                tvFocus.setTextColor(Color.parseColor("#000000"));
                lineFocus.setBackgroundColor(Color.parseColor("#F2F2F2"));

                tvChecks.setTextColor(Color.parseColor("#FEB901"));
                lineChecks.setBackgroundColor(Color.parseColor("#FEB901"));

                lvFocus.setVisibility(View.GONE);
                lv.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_medical_report_3);
        // Must follow setContentView, because the binding looks up views in the layout that was
        // just inflated.
        ButterKnife.bind(this);

        titleText.setText("体检报告");
        rightText.setVisibility(View.GONE);

        // The focus list is visible at start and the check list is hidden, which matches a first
        // tap on the focus tab.
        focusList = new ArrayList<>();
        focusAdapter = new FocusAdapter(this, focusList);

        lv.setVisibility(View.GONE);
        lvFocus.setVisibility(View.VISIBLE);

        lvFocus.setAdapter(focusAdapter);

        checkItems = new ArrayList<>();
        checkAdapter = new PhysicalCheckAdapter(this, checkItems);
        lv.setAdapter(checkAdapter);


        // A missing "healthId" extra passes null to the request.
        EyesightApi.requestReport(getIntent().getStringExtra("healthId"), this, new EyesightApi.ErrorHandlingCallback(MedicalReportThirdActivity.this) {

            @Override
            public void onError(Response<String> response) {
                // On failure nothing is filled in, so both lists stay empty and the loading
                // indicator is hidden here.
                super.onError(response);

                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                Logger.info("okgo", response.body());
                ResponseResult<MedicalReport> result = new ResponseParser<>(MedicalReport.class, response.body()).parseResult();
                // A code of 0 means success; any other code shows the server message as a toast
                // and leaves the report null.
                if (result.getCode() == 0) {

                    Logger.info("okgo", result.getResult().getTiNeedFocus());

                    report = result.getResult();

                    // An empty or null focus string leaves focusList empty, so showAdvice later
                    // returns without setting any advice text.
                    if(!TextUtils.isEmpty(report.getTiNeedFocus())) {
                        focusList.addAll(JsonHelper.parseList(report.getTiNeedFocus(), FocusInfo.class));
                        focusAdapter.notifyDataSetChanged();
                    }

                    // Each successful response calls this once and adds seven sections to
                    // checkItems; a second call would add duplicate sections.
                    fillCheckItems();

                    showAdvice();
                } else {

                    ToastUtil.showToast(MedicalReportThirdActivity.this, result.getMessage());
                }

                hideLoading();
            }
        });
    }

    /**
     * Sorts the focus rows into buckets by type, joins each bucket's suggestions with commas,
     * appends the report's advice for that department, and numbers the non-empty buckets in a
     * fixed order. Example: with no GENERAL rows and EYE rows "A" and "B", the text starts with
     * "【1】A,B", a new line, the label, then getTiSuggestEye() and a blank line.
     */
    private void showAdvice() {
        if(focusList == null || focusList.size() == 0 || report == null) return;

        StringBuilder result = new StringBuilder();
        StringBuilder generalSuggestions = new StringBuilder();//一般常规 GENERAL
        StringBuilder surgerySuggestions = new StringBuilder();//外科  SURGERY
        StringBuilder internalSuggestions = new StringBuilder();//内科  INTERNAL
        StringBuilder entSuggestions = new StringBuilder();//五官科  DEPARTMENT
        StringBuilder toothSuggestions = new StringBuilder();//口腔科  TOOTH
        StringBuilder eyeSuggestions = new StringBuilder();//眼科  EYE
        StringBuilder laboratorySuggestions = new StringBuilder();//实验室  LABORATORY

        // Every suggestion gets a trailing comma, which the later substring(0, length - 1) strips
        // from each bucket.
        for (FocusInfo focus : focusList) {
            switch (focus.getType()) {
                case "GENERAL":
                    generalSuggestions.append(focus.getSuggestions());
                    generalSuggestions.append(",");
                    break;
                case "SURGERY":
                    surgerySuggestions.append(focus.getSuggestions());
                    surgerySuggestions.append(",");
                    break;
                case "INTERNAL":
                    internalSuggestions.append(focus.getSuggestions());
                    internalSuggestions.append(",");
                    break;
                case "DEPARTMENT":
                    entSuggestions.append(focus.getSuggestions());
                    entSuggestions.append(",");
                    break;
                case "TOOTH":
                    toothSuggestions.append(focus.getSuggestions());
                    toothSuggestions.append(",");
                    break;
                case "EYE":
                    eyeSuggestions.append(focus.getSuggestions());
                    eyeSuggestions.append(",");
                    break;
                // Any type that matches none of the cases above, including unknown ones, lands in
                // the laboratory bucket.
                default:
                    laboratorySuggestions.append(focus.getSuggestions());
                    laboratorySuggestions.append(",");
                    break;
            }
        }

        // The output order (general, eye, tooth, ENT, surgery, internal, laboratory) differs from
        // the switch order. Only non-empty buckets are added, so the numbers stay consecutive.
        List<String> suggestions = new ArrayList<>();
        // TextUtils.isEmpty takes a CharSequence, so the StringBuilder is checked directly; a
        // bucket is empty only when no row of its type was seen.
        if(!TextUtils.isEmpty(generalSuggestions)) {
            suggestions.add(generalSuggestions.substring(0, generalSuggestions.length() - 1) + "\n建议：" + report.getTiSuggestCommon());
        }
        if(!TextUtils.isEmpty(eyeSuggestions)) {
            suggestions.add(eyeSuggestions.substring(0, eyeSuggestions.length() - 1) + "\n建议：" + report.getTiSuggestEye());
        }
        if(!TextUtils.isEmpty(toothSuggestions)) {
            suggestions.add(toothSuggestions.substring(0, toothSuggestions.length() - 1) + "\n建议：" + report.getTiSuggestMouth());
        }
        if(!TextUtils.isEmpty(entSuggestions)) {
            suggestions.add(entSuggestions.substring(0, entSuggestions.length() - 1) + "\n建议：" + report.getTiSuggestEnt());
        }
        if(!TextUtils.isEmpty(surgerySuggestions)) {
            suggestions.add(surgerySuggestions.substring(0, surgerySuggestions.length() - 1) + "\n建议：" + report.getTiSuggestSurgery());
        }
        if(!TextUtils.isEmpty(internalSuggestions)) {
            suggestions.add(internalSuggestions.substring(0, internalSuggestions.length() - 1) + "\n建议：" + report.getTiSuggestInternal());
        }

        if(!TextUtils.isEmpty(laboratorySuggestions)) {
            suggestions.add(laboratorySuggestions.substring(0, laboratorySuggestions.length() - 1) + "\n建议：" + report.getTiSuggestLaboratory());
        }

        // Numbers start at 1, and each entry ends with a blank line that separates it from the
        // next one.
        for(int i=0; i<suggestions.size(); i++) {
            result.append("【");
            result.append(i + 1);
            result.append("】");

            result.append(suggestions.get(i));
            result.append("\n\n");
        }

        tvAdviceInfo.setText(result.toString());
    }

    /**
     * Builds seven display sections in a fixed order: body, eyes, dental, ENT, surgery, internal
     * and laboratory. Each pairs a title with its values and an icon resource. The first section
     * uses a single typed CheckItemInfo; the others use lists of label/value pairs.
     */
    private void fillCheckItems() {
        if(report == null) return;

        // Type 1 marks the body-measurement item, which carries named fields instead of a
        // label/value list.
        PhysicalCheckInfo.CheckItemInfo info = new PhysicalCheckInfo.CheckItemInfo();
        info.setType(1);
        info.setTiHeight(report.getTiHeight());
        info.setTiWeight(report.getTiWeight());
        // the value may come as a JSON object carrying a "sign" marker and the "value"
        if(report.getTiBmiRed() != null && report.getTiBmiRed().contains("\"sign\"")) {
            JsonObject object = JsonParser.parseString(report.getTiBmiRed()).getAsJsonObject();
            info.setSign(object.get("sign").getAsString());
            info.setTiBmi(object.get("value").getAsString());
        } else {
            info.setTiBmi(report.getTiBmiRed());
        }


        // Systolic and diastolic pressure are copied as they are; only the combined result below
        // may carry a marker.
        info.setTiSbp(report.getTiSbp());


        info.setTiDbp(report.getTiDbp());

        // Same unpacking as the BMI field, but the marker goes into sign2 so that the two markers
        // are kept apart.
        if(report.getTiBpResult() != null && report.getTiBpResult().contains("\"sign\"")) {
            JsonObject object = JsonParser.parseString(report.getTiBpResult()).getAsJsonObject();
            info.setSign2(object.get("sign").getAsString());
            info.setTiBpResult(object.get("value").getAsString());
        } else {
            info.setTiBpResult(report.getTiBpResult());
        }
        info.setTiWaistline(report.getTiWaistline());
        info.setTiHipline(report.getTiHipline());
        info.setTiPulmonary(report.getTiPulmonary());
        // The only section built from the single info object instead of a list.
        checkItems.add(new PhysicalCheckInfo("身体形态和生理功能检查", info, R.mipmap.ic_station_13));


        // Each entry pairs a fixed label with the raw report value; right and left readings are
        // listed as separate rows.
        List<PhysicalCheckInfo.CheckItemInfo> eyes = new ArrayList<>();
        eyes.add(new PhysicalCheckInfo.CheckItemInfo("裸视力(右)", report.getTiVisionRight()));
        eyes.add(new PhysicalCheckInfo.CheckItemInfo("裸视力(左)", report.getTiVisionLeft()));
        eyes.add(new PhysicalCheckInfo.CheckItemInfo("戴镜视力(右)", report.getTiGlassesVisionRight()));
        eyes.add(new PhysicalCheckInfo.CheckItemInfo("戴镜视力(左)", report.getTiGlassesVisionLeft()));
        eyes.add(new PhysicalCheckInfo.CheckItemInfo("球镜(右)", report.getTiSphereRight()));
        eyes.add(new PhysicalCheckInfo.CheckItemInfo("球镜(左)", report.getTiSphereLeft()));
        eyes.add(new PhysicalCheckInfo.CheckItemInfo("柱镜(右)", report.getTiCylinderRight()));
        eyes.add(new PhysicalCheckInfo.CheckItemInfo("柱镜(左)", report.getTiCylinderLeft()));
        eyes.add(new PhysicalCheckInfo.CheckItemInfo("轴位(右)", report.getTiAxisRight()));
        eyes.add(new PhysicalCheckInfo.CheckItemInfo("轴位(左)", report.getTiAxisLeft()));
        eyes.add(new PhysicalCheckInfo.CheckItemInfo("串镜检查(右)", report.getTiInspectRight()));
        eyes.add(new PhysicalCheckInfo.CheckItemInfo("串镜检查(左)", report.getTiInspectLeft()));
        eyes.add(new PhysicalCheckInfo.CheckItemInfo("沙眼(右)", report.getTiTrachomaRight()));
        eyes.add(new PhysicalCheckInfo.CheckItemInfo("沙眼(左)", report.getTiTrachomaLeft()));
        eyes.add(new PhysicalCheckInfo.CheckItemInfo("结膜炎", report.getTiConjunctivitis()));
        eyes.add(new PhysicalCheckInfo.CheckItemInfo("色觉", report.getTiColorVision()));
        checkItems.add(new PhysicalCheckInfo("眼科", eyes, R.mipmap.ic_station_2));

        List<PhysicalCheckInfo.CheckItemInfo> dental = new ArrayList<>();
        dental.add(new PhysicalCheckInfo.CheckItemInfo("牙体", report.getToothBody()));
        dental.add(new PhysicalCheckInfo.CheckItemInfo("牙周", report.getToothWeek()));
        checkItems.add(new PhysicalCheckInfo("口腔科", dental, R.mipmap.ic_station_3));


        List<PhysicalCheckInfo.CheckItemInfo> ent = new ArrayList<>();
        ent.add(new PhysicalCheckInfo.CheckItemInfo("听力(右)", report.getTiHearingRight()));
        ent.add(new PhysicalCheckInfo.CheckItemInfo("听力(左)", report.getTiHearingLeft()));
        ent.add(new PhysicalCheckInfo.CheckItemInfo("外耳道(右)", report.getTiAuricleRight()));
        ent.add(new PhysicalCheckInfo.CheckItemInfo("外耳道(左)", report.getTiAuricleLeft()));
        ent.add(new PhysicalCheckInfo.CheckItemInfo("鼓膜", report.getTiDrumhead()));
        ent.add(new PhysicalCheckInfo.CheckItemInfo("乳突部", report.getTiMastoid()));
        ent.add(new PhysicalCheckInfo.CheckItemInfo("鼻腔", report.getTiNasal()));
        ent.add(new PhysicalCheckInfo.CheckItemInfo("嗅觉", report.getTiOlfactory()));
        ent.add(new PhysicalCheckInfo.CheckItemInfo("扁桃体", report.getTiTonsil()));
        checkItems.add(new PhysicalCheckInfo("耳鼻喉科", ent, R.mipmap.ic_station_4));

        List<PhysicalCheckInfo.CheckItemInfo> surgery = new ArrayList<>();
        surgery.add(new PhysicalCheckInfo.CheckItemInfo("头部", report.getTiHead()));
        surgery.add(new PhysicalCheckInfo.CheckItemInfo("颈部", report.getTiNeck()));
        surgery.add(new PhysicalCheckInfo.CheckItemInfo("脊柱", report.getTiChestBending()));
        surgery.add(new PhysicalCheckInfo.CheckItemInfo("甲状腺", report.getTiThyroidea()));
        surgery.add(new PhysicalCheckInfo.CheckItemInfo("胸廓", report.getTiChest()));
        surgery.add(new PhysicalCheckInfo.CheckItemInfo("气管", report.getTiTrachea()));
        surgery.add(new PhysicalCheckInfo.CheckItemInfo("四肢", report.getTiLimb()));
        surgery.add(new PhysicalCheckInfo.CheckItemInfo("皮肤", report.getTiSkin()));
        surgery.add(new PhysicalCheckInfo.CheckItemInfo("淋巴结", report.getTiLymph()));
        surgery.add(new PhysicalCheckInfo.CheckItemInfo("男性外生殖器", report.getTiMaleGenitals()));
        checkItems.add(new PhysicalCheckInfo("外科", surgery, R.mipmap.ic_station_5));

        List<PhysicalCheckInfo.CheckItemInfo> internal = new ArrayList<>();
        internal.add(new PhysicalCheckInfo.CheckItemInfo("心脏", report.getTiHeart()));
        internal.add(new PhysicalCheckInfo.CheckItemInfo("肺部", report.getTiLungs()));

        internal.add(new PhysicalCheckInfo.CheckItemInfo("肝脏大小", report.getTiLiver()));
        internal.add(new PhysicalCheckInfo.CheckItemInfo("肝脏硬度", report.getTiLiverHardness()));
        internal.add(new PhysicalCheckInfo.CheckItemInfo("肝脏表面", report.getTiLiverSurface()));

        internal.add(new PhysicalCheckInfo.CheckItemInfo("脾脏", report.getTiSpleen()));
        checkItems.add(new PhysicalCheckInfo("内科", internal, R.mipmap.ic_station_6));

        List<PhysicalCheckInfo.CheckItemInfo> lab = new ArrayList<>();
        lab.add(new PhysicalCheckInfo.CheckItemInfo("血红蛋白(g/L)", report.getTiHgb()));
        lab.add(new PhysicalCheckInfo.CheckItemInfo("是否贫血", report.getTiAnemia()));
        lab.add(new PhysicalCheckInfo.CheckItemInfo("蛔虫卵", report.getTiAscaridae()));
        lab.add(new PhysicalCheckInfo.CheckItemInfo("丙氨酸氨基转移酶(ALT)(U/L)", report.getTiAltRed()));
        lab.add(new PhysicalCheckInfo.CheckItemInfo("血清总蛋白(TP)", report.getTiTpRed()));
        lab.add(new PhysicalCheckInfo.CheckItemInfo("血清白蛋白(ALB)(g/L)", report.getAlbRed()));
        lab.add(new PhysicalCheckInfo.CheckItemInfo("血清总胆红素(sTB)", report.getTiStbRed()));
        lab.add(new PhysicalCheckInfo.CheckItemInfo("血清结合胆红素(sCB)(umol/L)", report.getTiScbRed()));
        lab.add(new PhysicalCheckInfo.CheckItemInfo("结核菌素试验", report.getTiTbb()));
        checkItems.add(new PhysicalCheckInfo("实验室检查", lab, R.mipmap.ic_station_8));


        Logger.log("data:" + JsonHelper.toJson(checkItems));
        // Needed because checkItems was filled in place after being handed to the adapter.
        checkAdapter.notifyDataSetChanged();
    }
}
