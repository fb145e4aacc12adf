/*
 * Declares the typed handle for the bank-details layout: seven view fields, filled by a concrete
 * subclass from the inflated hierarchy, plus the view model slot mVm. Every inflate and bind
 * overload ends in the data binding library's inflateInternal or bind with
 * R.layout.activity_bank_binding, using the default component when the caller passes none. Callers
 * therefore receive the concrete subclass without naming it. getVm only reads mVm; storing it,
 * marking the views dirty and scheduling a rebind are left to the abstract setVm.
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
import com.eltaria.massage.ui.viewmodel.BankBindingViewModel;

public abstract class ActivityBankBindingBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBranch;

  @NonNull
  public final EditText etHolder;

  @NonNull
  public final EditText etIdentity;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvSave;

  /**
   * ActivityBankBindingBindingImpl reads this once at each rebind, event and click; while it is
   * null the bound texts are set to null, edits are not written back and clicks do nothing.
   */
  @Bindable
  protected BankBindingViewModel mVm;

  protected ActivityBankBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBranch, EditText etHolder, EditText etIdentity, EditText etNumber,
      TextView tvAddress, TextView tvBank, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBranch = etBranch;
    this.etHolder = etHolder;
    this.etIdentity = etIdentity;
    this.etNumber = etNumber;
    this.tvAddress = tvAddress;
    this.tvBank = tvBank;
    this.tvSave = tvSave;
  }

  public abstract void setVm(@Nullable BankBindingViewModel vm);

  @Nullable
  public BankBindingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBankBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new root is not added to root; root then only supplies layout
    // parameters for it.
    return ViewDataBinding.<ActivityBankBindingBinding>inflateInternal(inflater, R.layout.activity_bank_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root view is inflated without layout parameters from any
    // container.
    return ViewDataBinding.<ActivityBankBindingBinding>inflateInternal(inflater, R.layout.activity_bank_binding, null, false, component);
  }

  public static ActivityBankBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a hierarchy inflated from activity_bank_binding, since the cast
    // assumes that layout's binding class comes back.
    return (ActivityBankBindingBinding)bind(component, view, R.layout.activity_bank_binding);
  }
}
