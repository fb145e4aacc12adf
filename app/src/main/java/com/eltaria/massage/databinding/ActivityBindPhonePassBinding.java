/*
 * Declares the binding for the activity_bind_phone_pass layout: it holds the password,
 * repeat-password and next views together with a PhoneBindPassViewModel, and offers static inflate
 * and bind entry points. Each factory ends in inflateInternal or bind with
 * R.layout.activity_bind_phone_pass, and the overloads without a component pass DataBindingUtil's
 * default one. A concrete subclass supplies the views through the constructor and implements
 * setVm.
 */
package com.eltaria.massage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltaria.massage.R;
import com.eltaria.massage.ui.viewmodel.PhoneBindPassViewModel;

public abstract class ActivityBindPhonePassBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etRePassword;
    @NonNull
    public final TextView tvNext;
    /**
     * Starts null; getVm returns whatever the subclass has stored, so callers must allow for null.
     */
    @Bindable
    protected PhoneBindPassViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable slots to keep; the views are final
     * and fixed at construction.
     */
    protected ActivityBindPhonePassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etPassword
        , EditText etRePassword
        , TextView tvNext
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.etRePassword = etRePassword;
        this.tvNext = tvNext;
    }
    public abstract void setVm(@Nullable PhoneBindPassViewModel vm);
    @Nullable
    public PhoneBindPassViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityBindPhonePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBindPhonePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityBindPhonePassBinding>inflateInternal(inflater, R.layout.activity_bind_phone_pass, root, attachToRoot, bindingComponent);

    }

    @NonNull
    public static ActivityBindPhonePassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBindPhonePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the result is detached and uses the layout's own parameters.
        return ViewDataBinding.<ActivityBindPhonePassBinding>inflateInternal(inflater, R.layout.activity_bind_phone_pass, null, false, bindingComponent);

    }

    @Nullable
    public static ActivityBindPhonePassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ActivityBindPhonePassBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view; the cast assumes the view is the root of an
        // activity_bind_phone_pass layout.
        return (ActivityBindPhonePassBinding)bind(bindingComponent, view, R.layout.activity_bind_phone_pass);
    }
}
