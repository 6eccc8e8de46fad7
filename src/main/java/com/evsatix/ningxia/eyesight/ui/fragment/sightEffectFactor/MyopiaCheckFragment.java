/*
 * Drives a questionnaire screen that fills one shared Factors object and sends it to the server.
 * initData builds six option grids from fixed lists. Unless the mode is "1", updateViews then
 * restores earlier answers and relabels or locks controls. Taps on the three wear buttons write
 * hGlasses straight into factors, while the grids are only read when submitFactors runs.
 * submitFactors copies each answer into factors, checks them in order H01 to H07, and calls
 * addEyesight for mode "1" or updateEyesight for mode "3".
 */
package com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.SightCheckStuAdapter;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.base.BaseFragment;
import com.evsatix.ningxia.eyesight.entity.Factors;
import com.evsatix.ningxia.eyesight.entity.ResponseResult;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckFactorActivity;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckResultActivity;
import com.evsatix.ningxia.eyesight.util.Logger;
import com.evsatix.ningxia.eyesight.util.ResponseParser;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 自查表
 */
public class MyopiaCheckFragment extends BaseFragment {
    /**
     * Views from here down are assigned by the MyopiaCheckFragment_ViewBinding constructor and set
     * back to null by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.gv1)
    NoScrollGridView gv1;
    @BindView(R.id.gv2)
    NoScrollGridView gv2;
    @BindView(R.id.gv3)
    NoScrollGridView gv3;
    @BindView(R.id.gv4)
    NoScrollGridView gv4;
    @BindView(R.id.gv5)
    NoScrollGridView gv5;
    @BindView(R.id.tv_wear1)
    TextView tvWear1;
    @BindView(R.id.et_input_age1)
    EditText etInputAge1;
    @BindView(R.id.tv_wear2)
    TextView tvWear2;
    @BindView(R.id.et_input_age2)
    EditText etInputAge2;
    @BindView(R.id.tv_wear3)
    TextView tvWear3;
    @BindView(R.id.gv6)
    NoScrollGridView gv6;
    /**
     * Shown only while the eye-disease answer is the first option (a tap on index 0, or a stored
     * hEyelt5 of "1"); it holds the problem, treatment and glasses questions.
     */
    @BindView(R.id.layout_eyes)
    LinearLayout layoutEyes;
    /**
     * Holds the wear buttons, the age inputs and the gv6 grid; hidden when the treatment answer is
     * the last option (a tap on index 6, or a stored hTreat of exactly "7").
     */
    @BindView(R.id.layout_no_treat)
    LinearLayout layoutNoTreat;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * One adapter per grid, each created in initData, so updateViews and submitFactors must run
     * after initData.
     */
    private SightCheckStuAdapter parentsAdapter, checkAdapter, eyeDiseaseAdapter,
            problemAdapter, treatAdapter, glassesAdapter;
    /**
     * Shared answer record: taken from the host activity in onAttach, replaced by any sticky
     * Factors event, changed by the wear clicks and by submitFactors, then sent to the server.
     */
    private Factors factors;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myopia_check;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // The order of each list matters, because updateViews and submitFactors compare selections
        // against position-based codes such as "5", "6" and "7".
        List<String> tmp = new ArrayList<>();
        tmp.add("只有父亲近视");
        tmp.add("只有母亲近视");
        tmp.add("父母都近视");
        tmp.add("父母都不近视");
        parentsAdapter = new SightCheckStuAdapter(activity, tmp);
        gv1.setAdapter(parentsAdapter);

        List<String> tmp2 = new ArrayList<>();
        tmp2.add("0次");
        tmp2.add("1次");
        tmp2.add("2次");
        tmp2.add("3次");
        tmp2.add("4次及以上");
        checkAdapter = new SightCheckStuAdapter(activity, tmp2);
        gv2.setAdapter(checkAdapter);

        List<String> tmp3 = new ArrayList<>();
        tmp3.add("是");
        tmp3.add("否");
        eyeDiseaseAdapter = new SightCheckStuAdapter(activity, tmp3);
        gv3.setAdapter(eyeDiseaseAdapter);
        // Tapping index 0 reveals the follow-up block and any other index hides it. Choices
        // already made inside stay in their adapters, but submitFactors blanks them in factors
        // when the answer is not "1".
        eyeDiseaseAdapter.setOnItemClickListener(position -> {
            if (position == 0) {
                layoutEyes.setVisibility(View.VISIBLE);
            } else {
                layoutEyes.setVisibility(View.GONE);
            }
        });

        List<String> tmp4 = new ArrayList<>();
        tmp4.add("近视");
        tmp4.add("远视");
        tmp4.add("斜视");
        tmp4.add("弱视");
        tmp4.add("其他请填写");
        tmp4.add("没看过医生");
        problemAdapter = new SightCheckStuAdapter(activity, tmp4);
        // Multi-select, with index 4 as the free-text cell; updateViews puts the saved text back
        // when hProblems contains "5".
        problemAdapter.setSingleChoice(false);
        problemAdapter.setEditPosition(4);
        gv4.setAdapter(problemAdapter);

        List<String> tmp5 = new ArrayList<>();
        tmp5.add("眼部手术");
        tmp5.add("药物治疗\n（如阿托品滴眼液）");
        tmp5.add("角膜塑形镜");
        tmp5.add("框架眼镜");
        tmp5.add("隐形眼镜");
        tmp5.add("其他请填写");
        tmp5.add("都没有");
        treatAdapter = new SightCheckStuAdapter(activity, tmp5);
        treatAdapter.setSingleChoice(false);
        // Multi-select, with index 5 as the free-text cell; its text is restored when hTreat
        // contains "6".
        treatAdapter.setEditPosition(5);
        gv5.setAdapter(treatAdapter);
        // The listener receives only the tapped position: tapping index 6 hides the glasses block,
        // and tapping any other option shows it again.
        treatAdapter.setOnItemClickListener(position -> {
            if (position == 6) {
                layoutNoTreat.setVisibility(View.GONE);
            } else {
                layoutNoTreat.setVisibility(View.VISIBLE);
            }
        });

        List<String> tmp6 = new ArrayList<>();
        tmp6.add("验光");
        tmp6.add("散瞳（散瞳后，你在太亮的地方会睁不开眼）");
        tmp6.add("散瞳和验光");
        tmp6.add("都没有");
        glassesAdapter = new SightCheckStuAdapter(activity, tmp6);
        gv6.setAdapter(glassesAdapter);

        // factors and its mode must already be set here. Mode "1" starts from a blank form, and
        // every other mode replays the saved answers.
        if (!factors.getMode().equals("1")) {
            updateViews();
        }

    }

    /**
     * Sticky, so a Factors posted earlier is delivered as soon as onCreateView registers,
     * replacing the object taken in onAttach.
     */
    @Subscribe(sticky = true)
    public void getFactors(Factors factors) {
        this.factors = factors;
        Logger.log("mode:" + factors.getMode());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering before super.onCreateView lets a stored sticky Factors replace factors
        // before the view is built.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first, so a fragment that never reached onCreateView is not unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Replays saved answers onto the grids and wear buttons, passing mode to each adapter. Mode
     * "2" relabels next to close and disables the inputs, and mode "3" relabels it to modify.
     * Follow-up answers are restored only when hEyelt5 is "1", and glasses data only when hTreat
     * is not exactly "7".
     */
    protected void updateViews() {
        if ("2".equals(factors.getMode())) {
            tvNext.setText("关闭");
        }
        if ("3".equals(factors.getMode())) {
            tvNext.setText("修改");
        }
        parentsAdapter.setSelected(factors.gethParents(), factors.getMode());
        checkAdapter.setSelected(factors.gethCheck(), factors.getMode());
        eyeDiseaseAdapter.setSelected(factors.gethEyelt5(), factors.getMode());
        if ("1".equals(factors.gethEyelt5())) {
            layoutEyes.setVisibility(View.VISIBLE);
            problemAdapter.setSelected(factors.gethProblems(), factors.getMode());
            // Uses contains rather than equals because hProblems may hold several codes; code "5"
            // pairs with the free-text cell at index 4.
            if (factors.gethProblems().contains("5")) {
                problemAdapter.setInputText(factors.gethOtherProblems());
            }
            treatAdapter.setSelected(factors.gethTreat(), factors.getMode());
            if (factors.gethTreat().contains("6")) {
                treatAdapter.setInputText(factors.gethOtherTreat());
            }

            if ("2".equals(factors.getMode())) {
                problemAdapter.disableEditText();
                treatAdapter.disableEditText();
            }

            // Exact match: a value holding "7" together with other codes still shows the glasses
            // block.
            if ("7".equals(factors.gethTreat())) {
                layoutNoTreat.setVisibility(View.GONE);
            } else {
                layoutNoTreat.setVisibility(View.VISIBLE);

                if ("2".equals(factors.getMode())) {
                    tvWear1.setEnabled(false);
                    tvWear2.setEnabled(false);
                    tvWear3.setEnabled(false);
                    etInputAge1.setEnabled(false);
                    etInputAge2.setEnabled(false);
                }

                // Mirrors the tv_wear click handlers: one button is marked, only its own age field
                // is visible, and the saved hWearage goes into that field. Choice "3" shows no age
                // field.
                if ("1".equals(factors.gethGlasses())) {
                    tvWear1.setBackgroundResource(R.drawable.choose);
                    etInputAge1.setVisibility(View.VISIBLE);
                    tvWear2.setBackgroundResource(R.drawable.unchoose);
                    etInputAge2.setVisibility(View.GONE);
                    tvWear3.setBackgroundResource(R.drawable.unchoose);
                    etInputAge1.setText(factors.gethWearage());
                } else if ("2".equals(factors.gethGlasses())) {
                    tvWear2.setBackgroundResource(R.drawable.choose);
                    etInputAge2.setVisibility(View.VISIBLE);
                    tvWear1.setBackgroundResource(R.drawable.unchoose);
                    etInputAge1.setVisibility(View.GONE);
                    tvWear3.setBackgroundResource(R.drawable.unchoose);
                    etInputAge2.setText(factors.gethWearage());
                } else if ("3".equals(factors.gethGlasses())) {
                    tvWear1.setBackgroundResource(R.drawable.unchoose);
                    etInputAge1.setVisibility(View.GONE);
                    tvWear2.setBackgroundResource(R.drawable.unchoose);
                    etInputAge2.setVisibility(View.GONE);
                    tvWear3.setBackgroundResource(R.drawable.choose);
                }
                glassesAdapter.setSelected(factors.gethBcheck(), factors.getMode());
            }
        } else {
            layoutEyes.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be SightCheckFactorActivity. The field refers to that
        // activity's own Factors instance, so edits made here are seen by the activity.
        factors = ((SightCheckFactorActivity) context).factors;
    }

    /**
     * 校验并提交视力影响因素
     */
    private void submitFactors() {
        // The three top answers are stored before any check, so an early return still leaves them
        // on the shared factors object.
        factors.sethParents(parentsAdapter.getSelectedValues());
        factors.sethCheck(checkAdapter.getSelectedValues());
        factors.sethEyelt5(eyeDiseaseAdapter.getSelectedValues());
        // Checks run in order from H01 to H07 and stop at the first value isEmptyText flags,
        // passing that code into the Input_hint message.
        if (isEmptyText(factors.gethParents())) {
            ToastUtil.showToast(activity, getString(R.string.Input_hint, "H01"));
            return;
        }
        if (isEmptyText(factors.gethCheck())) {
            ToastUtil.showToast(activity, getString(R.string.Input_hint, "H02"));
            return;
        }
        if (isEmptyText(factors.gethEyelt5())) {
            ToastUtil.showToast(activity, getString(R.string.Input_hint, "H03"));
            return;
        }
        if ("1".equals(factors.gethEyelt5())) {
            factors.sethProblems(problemAdapter.getSelectedValues());
            // The free text is kept only when code "5" is among the chosen problems; otherwise it
            // is cleared, so old text is not sent.
            if (factors.gethProblems().indexOf("5") >= 0)
                factors.sethOtherProblems(problemAdapter.getInputText());
            else
                factors.sethOtherProblems("");
            factors.sethTreat(treatAdapter.getSelectedValues());
            // The same rule applies to treatments, using code "6" and the treatment free-text
            // cell.
            if (factors.gethTreat().indexOf("6") >= 0)
                factors.sethOtherTreat(treatAdapter.getInputText());
            else
                factors.sethOtherTreat("");
            if (isEmptyText(factors.gethProblems())) {
                ToastUtil.showToast(activity, getString(R.string.Input_hint, "H04"));
                return;
            }
            if (isEmptyText(factors.gethTreat())) {
                ToastUtil.showToast(activity, getString(R.string.Input_hint, "H05"));
                return;
            }
            // A treatment answer of exactly "7" skips the glasses questions and blanks their three
            // fields.
            if ("7".equals(factors.gethTreat())) {
                factors.sethGlasses("");
                factors.sethWearage("");
                factors.sethBcheck("");
            } else {
                // hGlasses is never read from a grid; it comes from the tv_wear clicks or from the
                // saved value.
                if (isEmptyText(factors.gethGlasses())) {
                    ToastUtil.showToast(activity, getString(R.string.Input_hint, "H06"));
                    return;
                }
                // The age is read from the input of the chosen button. For example, hGlasses "2"
                // takes etInputAge2, and "3" stores an empty age.
                if ("1".equals(factors.gethGlasses()))
                    factors.sethWearage(etInputAge1.getText().toString().trim());
                else if ("2".equals(factors.gethGlasses()))
                    factors.sethWearage(etInputAge2.getText().toString().trim());
                else
                    factors.sethWearage("");
                factors.sethBcheck(glassesAdapter.getSelectedValues());
                // An age is required for every choice except "3"; this check shows the
                // Input_hint_1 message with code H06.
                if (!"3".equals(factors.gethGlasses()) && isEmptyText(factors.gethWearage())) {
                    ToastUtil.showToast(activity, getString(R.string.Input_hint_1, "H06"));
                    return;
                }
                if (isEmptyText(factors.gethBcheck())) {
                    ToastUtil.showToast(activity, getString(R.string.Input_hint, "H07"));
                    return;
                }
            }
        } else {
            // When the eye answer is not "1", every follow-up field is blanked so earlier answers
            // are not sent.
            factors.sethProblems("");
            factors.sethOtherProblems("");
            factors.sethTreat("");
            factors.sethOtherTreat("");
            factors.sethGlasses("");
            factors.sethWearage("");
            factors.sethBcheck("");
        }
        // The loading indicator stays up until a callback runs, and both callbacks hide it. For
        // modes other than "1" and "3", the final branch hides it at once.
        showLoading();
        if ("1".equals(factors.getMode())) {
            EyesightApi.addEyesight(factors, activity, new EyesightApi.ErrorHandlingCallback(activity) {
                @Override
                public void onError(Response<String> response) {
                    // super.onError runs first, so ErrorHandlingCallback's shared handling happens
                    // before the indicator is hidden.
                    super.onError(response);
                    hideLoading();
                }

                @Override
                public void onSuccess(Response<String> response) {
                    hideLoading();
                    // The body is parsed for its code. 0 opens SightCheckResultActivity with type
                    // "factor" and closes this activity, 70002 shows an already-reported message
                    // and keeps the form open, and any other code shows a failure message.
                    ResponseResult<String> result = new ResponseParser<>(String.class,
                            response.body()).parseResult();
                    if (result.getCode() == 0) {
                        ToastUtil.showToast(activity, "提交成功");
                        Intent intent = new Intent(activity, SightCheckResultActivity.class);
                        intent.putExtra("type", "factor");
                        startActivity(intent);
                        activity.finish();
                    } else if (result.getCode() == 70002) {
                        ToastUtil.showToast(activity, "该学生已上报");
                    } else
                        ToastUtil.showToast(activity, "提交失败");
                }
            });
        } else if ("3".equals(factors.getMode())) {
            EyesightApi.updateEyesight(factors, activity, new EyesightApi.ErrorHandlingCallback(activity) {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    hideLoading();
                }

                @Override
                public void onSuccess(Response<String> response) {
                    hideLoading();
                    ResponseResult<String> result = new ResponseParser<>(String.class,
                            response.body()).parseResult();
                    // The update path has no special code: anything but 0 shows the failure
                    // message.
                    if (result.getCode() == 0) {
                        ToastUtil.showToast(activity, "提交成功");
                        Intent intent = new Intent(activity, SightCheckResultActivity.class);
                        intent.putExtra("type", "factor");
                        startActivity(intent);
                        activity.finish();
                    } else
                        ToastUtil.showToast(activity, "提交失败");
                }
            });
        } else {
            hideLoading();
        }
    }

    /**
     * One handler serves all five clickable views, wired up by MyopiaCheckFragment_ViewBinding.
     */
    @OnClick({R.id.btn_back, R.id.tv_next, R.id.tv_wear1, R.id.tv_wear2, R.id.tv_wear3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Pops the fragment back stack rather than finishing the activity.
                activity.getSupportFragmentManager().popBackStack();
                break;

            case R.id.tv_next:
                // In mode "2" the button only closes the activity; nothing is checked or sent.
                if ("2".equals(factors.getMode())) {
                    activity.finish();
                } else
                    submitFactors();
                break;
            // Each wear button sets exactly one choose background, shows at most its own age field
            // and stores its code in hGlasses; updateViews repeats the same layout.
            case R.id.tv_wear1:
                tvWear1.setBackgroundResource(R.drawable.choose);
                etInputAge1.setVisibility(View.VISIBLE);
                tvWear2.setBackgroundResource(R.drawable.unchoose);
                etInputAge2.setVisibility(View.GONE);
                tvWear3.setBackgroundResource(R.drawable.unchoose);
                factors.sethGlasses("1");
                break;
            case R.id.tv_wear2:
                tvWear2.setBackgroundResource(R.drawable.choose);
                etInputAge2.setVisibility(View.VISIBLE);
                tvWear1.setBackgroundResource(R.drawable.unchoose);
                etInputAge1.setVisibility(View.GONE);
                tvWear3.setBackgroundResource(R.drawable.unchoose);
                factors.sethGlasses("2");
                break;
            case R.id.tv_wear3:
                tvWear1.setBackgroundResource(R.drawable.unchoose);
                etInputAge1.setVisibility(View.GONE);
                tvWear2.setBackgroundResource(R.drawable.unchoose);
                etInputAge2.setVisibility(View.GONE);
                tvWear3.setBackgroundResource(R.drawable.choose);
                factors.sethGlasses("3");
                break;

        }
    }


}
