/*
 * Collects the screen-time answers E01–E03 into the Factors object held by
 * SightCheckFactorActivity. Two option grids cover TV and computer time. A yes/no pair of
 * TextViews writes "2" or "1" into Factors as soon as it is tapped and shows the time input only
 * for yes. fillForm restores all of this when the mode is not "1". Submit copies the answers,
 * checks them in order, shows a toast for the first gap and, on success, reports 6 to the
 * activity.
 */
package com.evsatix.ningxia.eyesight.ui.fragment.sightEffectFactor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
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

public class ElectronicFragment extends BaseFragment {


    @BindView(R.id.gv1)
    NoScrollGridView gv1;
    @BindView(R.id.gv2)
    NoScrollGridView gv2;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.et_input_time)
    TextView etInputTime;
    /**
     * Both adapters are created in initData; submit and fillForm read them and assume that setup
     * has run.
     */
    private SightCheckStuAdapter tvAdapter, pcAdapter;
    private IntCallback listener;
    private Factors factors;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw if the host does not implement IntCallback or is not a
        // SightCheckFactorActivity. Factors is the activity's shared instance, not a copy.
        listener = (IntCallback) context;
        factors = ((SightCheckFactorActivity) context).factors;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {

        List<String> strArr = new ArrayList<>();
        strArr.add("我没有看过");
        strArr.add("不到1小时");
        strArr.add("1-2（不含2）小时");
        strArr.add("2-3（不含3）小时");
        strArr.add("3-4（不含4）小时");
        strArr.add("4小时及以上");

        tvAdapter = new SightCheckStuAdapter(activity, strArr);
        gv1.setAdapter(tvAdapter);


        List<String> strArr1 = new ArrayList<>();
        strArr1.add("我从没有用过");
        strArr1.add("不到1小时");
        strArr1.add("1-2（不含2）小时");
        strArr1.add("2-3（不含3）小时");
        strArr1.add("3-4（不含4）小时");
        strArr1.add("4小时及以上");

        pcAdapter = new SightCheckStuAdapter(activity, strArr1);
        gv2.setAdapter(pcAdapter);

        // As in CloseRangeFragment, a null mode throws here, because equals is called on the mode.
        if (!factors.getMode().equals("1")) {
            fillForm();
        }
    }


    @OnClick({R.id.btn_back, R.id.btn_submit, R.id.tv_yes, R.id.tv_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.getSupportFragmentManager().popBackStack();
                break;
            case R.id.btn_submit:
                factors.seteTv(tvAdapter.getSelectedValues());
                factors.setePc(pcAdapter.getSelectedValues());
                // The usage time is stored only when the yes value "2" is set. Otherwise it is
                // cleared, so text left in the hidden input is not submitted.
                if ("2".equals(factors.geteIfuseEp())) {
                    factors.seteUsetime(etInputTime.getText().toString().trim());
                } else {
                    factors.seteUsetime("");
                }
                if (isEmptyText(factors.geteTv())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "E01"));
                    return;
                }
                if (isEmptyText(factors.getePc())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "E02"));
                    return;
                }

                // E03 is empty until yes or no is tapped, or until a value is restored, because in
                // this fragment only those two taps set eIfuseEp.
                if (isEmptyText(factors.geteIfuseEp())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_format, "E03"));
                    return;
                }
                // A yes answer with no time text fails with the input message for E03 rather than
                // the option message.
                if ("2".equals(factors.geteIfuseEp()) && isEmptyText(factors.geteUsetime())) {
                    ToastUtil.showToast(activity, getString(R.string.box_empty_input, "E03"));
                    return;
                }
                listener.onResult(6);
                break;
            // Unlike the grids, the yes/no choice is written to Factors at once, not on submit, so
            // it survives a back press.
            case R.id.tv_yes:
                tvYes.setBackgroundResource(R.drawable.ic_selected);
                etInputTime.setVisibility(View.VISIBLE);
                tvNo.setBackgroundResource(R.drawable.ic_default);
                factors.seteIfuseEp("2");
                break;
            case R.id.tv_no:
                tvNo.setBackgroundResource(R.drawable.ic_selected);
                tvYes.setBackgroundResource(R.drawable.ic_default);
                etInputTime.setVisibility(View.GONE);
                factors.seteIfuseEp("1");
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_vision_first;
    }

    protected void fillForm() {

        tvAdapter.setSelected(factors.geteTv(), factors.getMode());
        pcAdapter.setSelected(factors.getePc(), factors.getMode());


        // Any value other than "1", including null or empty, is shown as yes with the time input
        // visible. For example, a Factors with no E03 answer opens with yes highlighted.
        if ("1".equals(factors.geteIfuseEp())) {
            tvNo.setBackgroundResource(R.drawable.ic_selected);
            tvYes.setBackgroundResource(R.drawable.ic_default);
            etInputTime.setVisibility(View.GONE);
        } else {
            tvYes.setBackgroundResource(R.drawable.ic_selected);
            etInputTime.setVisibility(View.VISIBLE);
            tvNo.setBackgroundResource(R.drawable.ic_default);

            etInputTime.setText(factors.geteUsetime());
            if ("2".equals(factors.getMode())) {
                etInputTime.setEnabled(false);
            }
        }


        // In mode "2" both toggle views are disabled, so their taps no longer reach onViewClicked.
        if ("2".equals(factors.getMode())) {
            tvYes.setEnabled(false);
            tvNo.setEnabled(false);
        }

    }
}
