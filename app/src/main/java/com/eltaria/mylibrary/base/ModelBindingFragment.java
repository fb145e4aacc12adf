package com.eltaria.mylibrary.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A fragment whose layout is bound to its view model, with the same observers as
 * ModelBindingActivity. initView() runs once, after the view exists.
 */
public abstract class ModelBindingFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment {
    protected VM viewModel;
    protected DB dataBinding;
    private ProgressDialog loadDialog;

    protected abstract int setContentView();

    protected abstract VM initViewModel();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            dataBinding = DataBindingUtil.inflate(inflater, setContentView(), container, false);
            dataBinding.setLifecycleOwner(this);
            mView = dataBinding.getRoot();
        }
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (first) {
            first = false;
            viewModel = initViewModel();
            viewModel.showDialog.observe(this, o -> {
                if (o instanceof String) {
                    if (loadDialog == null) {
                        loadDialog = new ProgressDialog(mActivity);
                        loadDialog.setCancelable(false);
                    }
                    loadDialog.setMessage((String) o);
                    if (!loadDialog.isShowing()) {
                        loadDialog.show();
                    }
                } else if (loadDialog != null && loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
            });
            viewModel.error.observe(this, msg -> {
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            });
            viewModel.errorCode.observe(this, code -> {
                if (code != null && code == 401) {
                    mActivity.sendBroadcast(new Intent("ACTION_LOG_OUT").setPackage(mActivity.getPackageName()));
                }
            });
            initView();
        }
    }

    public DB getDataBinding() {
        return dataBinding;
    }

    @Override
    public void onDestroy() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        super.onDestroy();
    }
}
