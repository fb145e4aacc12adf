/*
 * Gives typed access to the forget-password screen's views and view model, and creates bindings
 * for that layout. The inflate overloads that take no component pass DataBindingUtil's default
 * component. Each inflate path ends in ViewDataBinding.inflateInternal, and each bind path in
 * ViewDataBinding.bind, with R.layout.activity_forget_password, and the result is cast to this
 * type. setVm is left to the subclass, which stores the model in mVm and schedules a rebind.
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
import com.eltaria.massage.ui.viewmodel.ForgetPassWordViewModel;

/**
 * Holds the views of R.layout.activity_forget_password that have ids, plus mVm, the
 * ForgetPassWordViewModel the concrete subclass binds to them.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvReset;

  /**
   * Null until the subclass's setVm runs; while it is null, the subclass's text listeners and
   * click handler do nothing.
   */
  @Bindable
  protected ForgetPassWordViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * must stay in this order to land in the matching fields.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAuthCode, EditText etPassword, EditText etPhone, TextView tvGetCode,
      TextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes bindings[2], [3], [1], [5] and [4] for these five views, so the order of
    // the parameters, not the order in the layout, decides which view lands in which field.
    this.etAuthCode = etAuthCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvGetCode = tvGetCode;
    this.tvReset = tvReset;
  }

  /**
   * The subclass's version also sets the vm dirty bit and requests a rebind, so writing mVm
   * directly would leave the views unrefreshed.
   */
  public abstract void setVm(@Nullable ForgetPassWordViewModel vm);

  @Nullable
  public ForgetPassWordViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a root that is not attached, so the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  /**
   * The view must be the root inflated from activity_forget_password.
   */
  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
