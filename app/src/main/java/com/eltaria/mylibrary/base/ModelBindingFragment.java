/*
 * Inflates the layout through data binding only on the first onCreateView and keeps the root in
 * mView, so a recreated view hierarchy gets the same views back. On the first onViewCreated only,
 * it makes the view model, hooks the shared observers to the host screen, then runs initView.
 */
package com.eltaria.mylibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

    protected abstract int setContentView();

    protected abstract VM initViewModel();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            dataBinding = DataBindingUtil.inflate(inflater, setContentView(), container, false);
            // Bound LiveData is observed with the fragment's lifecycle.
            dataBinding.setLifecycleOwner(this);
            mView = dataBinding.getRoot();
        }
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Running this again would add a second set of observers.
        if (first) {
            first = false;
            viewModel = initViewModel();
            // The host must be a BaseActivity, or this cast throws.
            ModelBindingActivity.observe(viewModel, this, (BaseActivity) mActivity);
            initView();
        }
    }

    public DB getDataBinding() {
        return dataBinding;
    }
}
