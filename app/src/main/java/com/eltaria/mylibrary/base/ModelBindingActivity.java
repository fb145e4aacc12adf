package com.eltaria.mylibrary.base;

import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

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
        observe(viewModel, this, this);
    }

    /**
     * Shows what the view model reports on this screen: the loading dialog, the messages, and a
     * refused token (401) as ACTION_LOG_OUT. The fragments report on their screen the same way.
     */
    static void observe(BaseViewModel viewModel, LifecycleOwner owner, BaseActivity screen) {
        viewModel.showDialog.observe(owner, o -> {
            if (o instanceof String) {
                screen.showLoad((String) o);
            } else {
                screen.dismissload();
            }
        });
        viewModel.error.observe(owner, msg -> {
            if (!TextUtils.isEmpty(msg)) {
                screen.shortToast(msg);
            }
        });
        viewModel.errorCode.observe(owner, code -> {
            if (code != null && code == 401) {
                screen.sendBroadcast(new Intent("ACTION_LOG_OUT").setPackage(screen.getPackageName()));
            }
        });
    }

    public DB getDataBinding() {
        return dataBinding;
    }
}
