/*
 * Holds typed references to the nine views of the withdraw layout and to the bindable
 * WithDrawViewModel, and offers static methods that inflate that layout or attach to an already
 * inflated one. Every inflate and bind overload ends in the data binding runtime with
 * R.layout.activity_withdraw and returns the concrete binding for it. The view fields are assigned
 * once by the protected constructor. The model is assigned later through the abstract setVm and
 * read back with getVm.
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
import com.eltaria.massage.ui.viewmodel.WithDrawViewModel;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAvailableMoney;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankStr;

  @NonNull
  public final EditText tvCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final EditText tvMoney;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUpload;

  /**
   * Model currently bound; it stays null until setVm stores one.
   */
  @Bindable
  protected WithDrawViewModel mVm;

  protected ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAvailableMoney, TextView tvBank, TextView tvBankStr, EditText tvCode,
      TextView tvGetCode, EditText tvMoney, TextView tvPhone, TextView tvType, TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAvailableMoney = tvAvailableMoney;
    this.tvBank = tvBank;
    this.tvBankStr = tvBankStr;
    this.tvCode = tvCode;
    this.tvGetCode = tvGetCode;
    this.tvMoney = tvMoney;
    this.tvPhone = tvPhone;
    this.tvType = tvType;
    this.tvUpload = tvUpload;
  }

  /**
   * Abstract: storing the model and scheduling the views to refresh from it belong to the concrete
   * subclass, and null is accepted.
   */
  public abstract void setVm(@Nullable WithDrawViewModel vm);

  @Nullable
  public WithDrawViewModel getVm() {
    // Returns whatever setVm last stored, or null if it was never called.
    return mVm;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; the deprecated four-argument overload below does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout params and the
    // caller adds the view itself.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
  }

  public static ActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_withdraw inflation, since the cast assumes the
    // runtime returns this layout's binding class.
    return (ActivityWithdrawBinding)bind(component, view, R.layout.activity_withdraw);
  }
}
