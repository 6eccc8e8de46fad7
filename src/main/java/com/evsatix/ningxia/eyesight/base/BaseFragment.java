/*
 * Fragment base that fixes the setup order for subclasses. onAttach keeps the host activity, and
 * onCreateView inflates getLayoutId, binds ButterKnife and calls initViews. onActivityCreated then
 * builds the loading dialog before calling initData, so initData can show loading and use bound
 * views. onDestroyView hides the dialog and unbinds, after which bound views must not be used.
 */
package com.evsatix.ningxia.eyesight.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.util.Logger;

public abstract class BaseFragment extends Fragment {

    private Dialog loadingDialog;
    TextView loadingText;

    protected FragmentActivity activity;
    protected View rootView;
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a FragmentActivity.
        activity = (FragmentActivity) context;
    }

    protected abstract void initViews(View view, Bundle savedInstanceState);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initLoadingDialog();
        initData();
    }

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        rootView = LayoutInflater.from(activity).inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews(rootView, savedInstanceState);

        Logger.log(getClass().getName() + "onCreateView");
        return rootView;
    }

    protected abstract int getLayoutId();


    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void initLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getContext(), R.style.loadingDialog);
            loadingDialog.setContentView(R.layout.loadingpage2);
            loadingText = loadingDialog.getWindow().findViewById(R.id.tv_loadmore_text);
            loadingText.setText("加载中");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        Logger.log(getClass().getName() + "onDestroyView");
        unbinder.unbind();
    }

    protected boolean isEmptyText(String text) {
        // Only null and "" count as empty; a string of spaces does not.
        if (text == null || text.length() == 0) {
            return true;
        }
        return false;
    }
}
