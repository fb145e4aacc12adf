package com.eltaria.mylibrary.base;

import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A screen whose layout is bound to its view model: shows the model's showDialog, toasts its error
 * and turns errorCode 401 (not logged in) into the broadcast ACTION_LOG_OUT.
 */
public abstract class ModelBindingActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseActivity {
    protected VM viewModel;
    protected DB dataBinding;

    protected abstract VM initViewModel();

    @Override
    protected void initContentView() {
        dataBinding = DataBindingUtil.setContentView(this, setContentView());
        dataBinding.setLifecycleOwner(this);
        viewModel = initViewModel();
        viewModel.showDialog.observe(this, o -> {
            if (o instanceof String) {
                showLoad((String) o);
            } else {
                dismissload();
            }
        });
        viewModel.error.observe(this, msg -> {
            if (!TextUtils.isEmpty(msg)) {
                shortToast(msg);
            }
        });
        viewModel.errorCode.observe(this, code -> {
            if (code != null && code == 401) {
                sendBroadcast(new Intent("ACTION_LOG_OUT").setPackage(getPackageName()));
            }
        });
    }

    public DB getDataBinding() {
        return dataBinding;
    }
}
