/*
 * Abstract binding for the change-password layout. It exposes the old, new and repeated password
 * EditTexts and tvChange as final fields and holds the ChangePassViewModel in mVm, with a concrete
 * subclass supplying setVm. The static inflate and bind methods are its entry points: overloads
 * without a component use DataBindingUtil's default component and delegate to the variants that
 * inflate or bind R.layout.activity_change_pass.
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
import com.eltaria.massage.ui.viewmodel.ChangePassViewModel;

public abstract class ActivityChangePassBinding extends ViewDataBinding {

    @NonNull
    public final EditText etNewPassword;
    @NonNull
    public final EditText etOldPassword;
    @NonNull
    public final EditText etReNewPassword;
    @NonNull
    public final TextView tvChange;
    @Bindable
    protected ChangePassViewModel mVm;

    protected ActivityChangePassBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etNewPassword,
                                        EditText etOldPassword, EditText etReNewPassword, TextView tvChange) {
        // _localFieldCount is the number of observer slots the subclass reserves for observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.etReNewPassword = etReNewPassword;
        this.tvChange = tvChange;
    }

    public abstract void setVm(@Nullable ChangePassViewModel vm);

    @Nullable
    public ChangePassViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_change_pass and returns its binding; root and attachToRoot act as they
        // do for LayoutInflater.
        return ViewDataBinding.<ActivityChangePassBinding>inflateInternal(inflater, R.layout.activity_change_pass, root,
                attachToRoot, component);
    }

    @NonNull
    public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the layout is not attached anywhere.
        return ViewDataBinding.<ActivityChangePassBinding>inflateInternal(inflater, R.layout.activity_change_pass, null, false, component);
    }

    public static ActivityChangePassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePassBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from activity_change_pass and casts it
        // to this type.
        return (ActivityChangePassBinding) bind(component, view, R.layout.activity_change_pass);
    }
}
