/*
 * Declares the typed view fields, the bindable view-model field and the static inflate and bind
 * entry points for the change-phone layout. Every inflate variant ends in inflateInternal with
 * R.layout.activity_change_phone. Every bind variant goes through the data-binding mapper, which
 * checks the root's tag before building the concrete binding.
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
import com.eltaria.massage.ui.viewmodel.ChangePhoneViewModel;

/**
 * Holds the views of R.layout.activity_change_phone that have ids, plus mVm, the
 * ChangePhoneViewModel the concrete subclass binds to them.
 */
public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
  /**
   * The five view fields are final and set once in the constructor, so a binding never points at
   * different views.
   */
  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvGetCode;

  @Bindable
  protected ChangePhoneViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * must stay in this order to land in the matching fields.
   */
  protected ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAuthCode, EditText etPassword, EditText etPhone, TextView tvChange,
      TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAuthCode = etAuthCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvChange = tvChange;
    this.tvGetCode = tvGetCode;
  }

  /**
   * The implementation stores vm and schedules a rebind. A null vm is allowed.
   */
  public abstract void setVm(@Nullable ChangePhoneViewModel vm);

  @Nullable
  public ChangePhoneViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root is only used for layout parameters, and the returned
    // binding's root is left unattached.
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
  }

  /**
   * The view must be the root inflated from activity_change_phone.
   */
  public static ActivityChangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The app's mapper throws RuntimeException for an untagged root and IllegalArgumentException
    // for a root tagged with another layout's tag.
    return (ActivityChangePhoneBinding)bind(component, view, R.layout.activity_change_phone);
  }
}
