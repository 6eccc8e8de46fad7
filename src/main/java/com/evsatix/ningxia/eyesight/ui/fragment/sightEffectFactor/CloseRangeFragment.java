/*
 * Collects answers to a set of near-work, lighting and screen-use questions (F01–F08, G01–G02)
 * into the Factors object held by the hosting SightCheckFactorActivity. onAttach takes the host
 * both as the result callback and as the owner of the shared Factors. initData then builds one
 * option-grid adapter per question and, unless the mode is "1", calls fillForm to show the saved
 * answers. On submit, every answer is copied into Factors first and then checked in question
 * order; the first empty one shows a toast and stops, and only a full pass reports result 7 to the
 * activity. Back pops the fragment back stack without writing anything to Factors.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.adapter.SightCheckStuAdapter;
import com.evsatix.ningxia.eyesight.base.BaseFragment;
import com.evsatix.ningxia.eyesight.callback.IntCallback;
import com.evsatix.ningxia.eyesight.util.ToastUtil;
import com.evsatix.ningxia.eyesight.entity.Factors;
import com.evsatix.ningxia.eyesight.ui.activity.SightCheckFactorActivity;
import com.evsatix.ningxia.eyesight.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class CloseRangeFragment extends BaseFragment {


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
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.layout_edit)
    LinearLayout layoutEdit;
    @BindView(R.id.gv6)
    NoScrollGridView gv6;
    @BindView(R.id.gv7)
    NoScrollGridView gv7;
    @BindView(R.id.gv8)
    NoScrollGridView gv8;
    @BindView(R.id.gv)
    NoScrollGridView gv;
    @BindView(R.id.et_input_time)
    TextView etInputTime;
    /**
     * One adapter per question grid. Each is created in initData and read again on submit and in
     * fillForm, so both of those assume initData has already run.
     */
    private SightCheckStuAdapter sunAdapter, darkAdapter, lieAdapter, walkAdapter, lightTypeAdapter, gt66Adapter, gt3Adapter, restAdapter, playAdapter;
    private IntCallback listener;
    private Factors factors;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException if the host is not a SightCheckFactorActivity
        // implementing IntCallback. The fragment keeps the activity's own Factors reference, so
        // every write below is seen by the activity directly.
        listener = (IntCallback) context;
        factors = ((SightCheckFactorActivity) context).factors;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {

        // These four frequency labels back the first four grids (F01–F04), and the same list
        // instance is passed to all four adapters.
        List<String> strArr = new ArrayList<>();
        strArr.add("从不");
        strArr.add("偶尔");
        strArr.add("经常");
        strArr.add("总是");

        sunAdapter = new SightCheckStuAdapter(activity, strArr);
        gv1.setAdapter(sunAdapter);


        darkAdapter = new SightCheckStuAdapter(activity, strArr);
        gv2.setAdapter(darkAdapter);


        lieAdapter = new SightCheckStuAdapter(activity, strArr);
        gv3.setAdapter(lieAdapter);


        walkAdapter = new SightCheckStuAdapter(activity, strArr);
        gv4.setAdapter(walkAdapter);


        List<String> arr = new ArrayList<>();
        arr.add("同时使用台灯和屋顶灯");
        arr.add("仅使用台灯");
        arr.add("仅使用屋顶灯");
        arr.add("其他");


        lightTypeAdapter = new SightCheckStuAdapter(activity, arr);
        // The light-type adapter is given layoutEdit, the container around the free-text field
        // etOther. That text is saved only when the light-type value is "4".
        lightTypeAdapter.setOtherView(layoutEdit);
        gv5.setAdapter(lightTypeAdapter);


        // The computer and TV grids (F06, F07) have the same four frequencies as above, plus a
        // fifth option for never using that device.
        List<String> arr1 = new ArrayList<>();
        arr1.add("从不");
        arr1.add("偶尔");
        arr1.add("经常");
        arr1.add("总是");
        arr1.add("从不用电脑");


        gt66Adapter = new SightCheckStuAdapter(activity, arr1);
        gv6.setAdapter(gt66Adapter);


        List<String> arr2 = new ArrayList<>();
        arr2.add("从不");
        arr2.add("偶尔");
        arr2.add("经常");
        arr2.add("总是");
        arr2.add("从不看电视");


        gt3Adapter = new SightCheckStuAdapter(activity, arr2);
        gv7.setAdapter(gt3Adapter);


        // The rest-interval options are ordered, non-overlapping duration ranges, from 15 minutes
        // or less up to 3 hours or more.
        List<String> arr3 = new ArrayList<>();
        arr3.add("15分钟及以内");
        arr3.add("超过15分钟，但不到半小时");
        arr3.add("0.5-1(不含1)小时");
        arr3.add("1-2(不含2)小时");
        arr3.add("2-3(不含3)小时");
        arr3.add("3小时及以上");

        restAdapter = new SightCheckStuAdapter(activity, arr3);
        gv8.setAdapter(restAdapter);


        List<String> arr4 = new ArrayList<>();
        arr4.add("不到1小时");
        arr4.add("1-2(不含2)小时");
        arr4.add("2-3(不含3)小时");
        arr4.add("3小时及以上");
        arr4.add("不知道");


        playAdapter = new SightCheckStuAdapter(activity, arr4);
        gv.setAdapter(playAdapter);

        // Any mode other than "1" restores the saved answers. equals is called on the mode itself,
        // so a null mode throws a NullPointerException here.
        if (!factors.getMode().equals("1")) {
            fillForm();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.getSupportFragmentManager().popBackStack();
                break;
            case R.id.btn_submit:
                // All answers are written into Factors before any check runs, so a rejected submit
                // still leaves these partial answers in the shared object.
                factors.setfSun(sunAdapter.getSelectedValues());
                factors.setfDark(darkAdapter.getSelectedValues());
                factors.setfLie(lieAdapter.getSelectedValues());
                factors.setfWalk(walkAdapter.getSelectedValues());

                factors.setfLighttype(lightTypeAdapter.getSelectedValues());

                // The free-text answer is kept only for light type "4". Any other choice stores an
                // empty string, so text typed under an earlier selection is not carried along.
                if ("4".equals(factors.getfLighttype())) {
                    factors.setfOther(etOther.getText().toString().trim());
                } else {
                    factors.setfOther("");
                }


                factors.setfGt66(gt66Adapter.getSelectedValues());
                factors.setfGt3(gt3Adapter.getSelectedValues());
                factors.setfRest(restAdapter.getSelectedValues());
                factors.setgPlay(playAdapter.getSelectedValues());
                // Sleep time is read from a TextView and trimmed, so input made only of spaces
                // becomes empty and fails the G02 check.
                factors.setgSleep(etInputTime.getText().toString().trim());

                // Checks follow on-screen order and return at the first failure, so only one
                // question is named. For example, if F02 and F06 are both unanswered, the toast
                // reports F02 only.
                if (isEmptyText(factors.getfSun())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "F01"));
                    return;
                }
                if (isEmptyText(factors.getfDark())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "F02"));
                    return;
                }

                if (isEmptyText(factors.getfLie())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "F03"));
                    return;
                }

                if (isEmptyText(factors.getfWalk())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "F04"));
                    return;
                }
                if (isEmptyText(factors.getfLighttype())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "F05"));
                    return;
                }

                // This uses the box_empty_input message rather than box_empty_format, which sets
                // an empty text field apart from an unchosen option for the same question F05.
                if ("4".equals(factors.getfLighttype()) && isEmptyText(factors.getfOther())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_input, "F05"));

                    return;
                }
                if (isEmptyText(factors.getfGt66())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "F06"));
                    return;
                }
                if (isEmptyText(factors.getfGt3())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "F07"));
                    return;
                }
                if (isEmptyText(factors.getfRest())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "F08"));
                    return;
                }

                if (isEmptyText(factors.getgPlay())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "G01"));
                    return;
                }
                if (isEmptyText(factors.getgSleep())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_input, "G02"));
                    return;
                }
                // 7 is the value this fragment passes through IntCallback after a valid submit;
                // ElectronicFragment passes 6 through the same callback.
                listener.onResult(7);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_vision_sec;
    }

    /**
     * Restores every grid from Factors, passing the current mode to each adapter's setSelected. In
     * mode "2" the two text inputs are also disabled.
     */
    protected void fillForm() {


        sunAdapter.setSelected(factors.getfSun(), factors.getMode());
        darkAdapter.setSelected(factors.getfDark(), factors.getMode());
        lieAdapter.setSelected(factors.getfLie(), factors.getMode());
        walkAdapter.setSelected(factors.getfWalk(), factors.getMode());

        lightTypeAdapter.setSelected(factors.getfLighttype(), factors.getMode());

        // The other-text container is made visible here only for light type "4"; for any other
        // value its visibility is left as the layout sets it.
        if ("4".equals(factors.getfLighttype())) {
            etOther.setText(factors.getfOther());
            layoutEdit.setVisibility(View.VISIBLE);

            if ("2".equals(factors.getMode())) {
                etOther.setEnabled(false);
            }
        }


        gt66Adapter.setSelected(factors.getfGt66(), factors.getMode());
        gt3Adapter.setSelected(factors.getfGt3(), factors.getMode());
        restAdapter.setSelected(factors.getfRest(), factors.getMode());
        playAdapter.setSelected(factors.getgPlay(), factors.getMode());

        etInputTime.setText(factors.getgSleep());
        if ("2".equals(factors.getMode())) {
            etInputTime.setEnabled(false);
        }

    }
}
