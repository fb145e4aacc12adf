/*
 * Gives typed access to the register screen's views and its RegisterViewModel. The inflate and
 * bind methods pass activity_register to ViewDataBinding, and ActivityRegisterBindingImpl feeds
 * the located views into the protected constructor. After setVm, the subclass pushes the model's
 * values into the views on the next rebind; getVm only reads the field back.
 */
package com.eltaria.massage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltaria.massage.R;
import com.eltaria.massage.ui.viewmodel.RegisterViewModel;

/**
 * Holds the views of R.layout.activity_register that have ids, plus mVm, the RegisterViewModel
 * the concrete subclass binds to them.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Clicks are forwarded to vm.click only while a vm is set.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPassword;

  /**
   * The subclass binds this field both ways to vm.phone; etAuthCode and etPassword are bound the
   * same way to vm.authCode and vm.password.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Null until setVm runs; the subclass listeners read it when an event fires.
   */
  @Bindable
  protected RegisterViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * must stay in this order to land in the matching fields.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, EditText etAuthCode, EditText etPassword, EditText etPhone,
      RelativeLayout rlLeft, TextView tvGetCode, TextView tvProtocol) {
    // The subclass passes 3, one slot for each LiveData it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etAuthCode = etAuthCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.rlLeft = rlLeft;
    this.tvGetCode = tvGetCode;
    this.tvProtocol = tvProtocol;
  }

  /**
   * Implementations store the model and request a rebind, so the views update later rather than
   * during this call.
   */
  public abstract void setVm(@Nullable RegisterViewModel vm);

  @Nullable
  public RegisterViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller must attach the root view.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * The view must be the root inflated from activity_register.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_register.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
