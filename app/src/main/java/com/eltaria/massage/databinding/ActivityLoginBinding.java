/*
 * Gives typed access to the login screen's views and its LoginViewModel. The static inflate and
 * bind methods hand the layout id activity_login to ViewDataBinding, and the concrete subclass,
 * ActivityLoginBindingImpl, passes the views it located into the protected constructor. Callers
 * then call setVm; the subclass stores the model in mVm and writes its values into the views on
 * the next rebind. Each view field is final and assigned once, so the set of views never changes
 * for the life of the binding.
 */
package com.eltaria.massage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltaria.massage.R;
import com.eltaria.massage.ui.viewmodel.LoginViewModel;

/**
 * Holds the views of R.layout.activity_login that have ids, plus mVm, the LoginViewModel the
 * concrete subclass binds to them.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * The subclass binds this box both ways to vm.check, so ticking it writes the new state into
   * that LiveData.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPassword;

  /**
   * The subclass binds this field both ways to vm.phone; etPassword and etAuthCode are bound the
   * same way to vm.password and vm.authCode.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Clicks are forwarded to vm.click only while a vm is set.
   */
  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvType;

  /**
   * Null until setVm runs. The subclass listeners read this field when an event fires, so they
   * always act on the current model.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * must stay in this order to land in the matching fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, EditText etAuthCode, EditText etPassword, EditText etPhone,
      ImageView ivAliPay, ImageView ivWeixin, RelativeLayout rlCode, RelativeLayout rlPassword,
      TextView tvForget, TextView tvGetCode, TextView tvLogin, TextView tvLoginType,
      TextView tvProtocol, TextView tvRegister, TextView tvType) {
    // The subclass passes 4 here, one slot for each LiveData it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.etAuthCode = etAuthCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivAliPay = ivAliPay;
    this.ivWeixin = ivWeixin;
    this.rlCode = rlCode;
    this.rlPassword = rlPassword;
    this.tvForget = tvForget;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvLoginType = tvLoginType;
    this.tvProtocol = tvProtocol;
    this.tvRegister = tvRegister;
    this.tvType = tvType;
  }

  /**
   * Implementations store the model, mark every field dirty and request a rebind, so the views
   * change at the next rebind rather than during this call.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The view must be the root inflated from activity_login.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
