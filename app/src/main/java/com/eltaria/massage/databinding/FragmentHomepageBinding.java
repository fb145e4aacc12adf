/*
 * Holds typed references to the nineteen views of the homepage fragment layout (one ImageView, one
 * LinearLayout and seventeen TextViews) and to the bindable HomePageViewModel. Static inflate and
 * bind overloads all reach the data binding runtime with R.layout.fragment_homepage and return the
 * concrete binding for that layout. The protected constructor assigns every view field once. The
 * model is set through the abstract setVm and read back with getVm, which returns null until a
 * model has been set.
 */
package com.eltaria.massage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltaria.massage.R;
import com.eltaria.massage.ui.viewmodel.HomePageViewModel;

public abstract class FragmentHomepageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDealMoney;

  @NonNull
  public final TextView tvDealMoneyStr;

  @NonNull
  public final TextView tvDealNum;

  @NonNull
  public final TextView tvDealNumStr;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFiveStr;

  @NonNull
  public final TextView tvHeat;

  @NonNull
  public final TextView tvHeatStr;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNewStr;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumStr;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTechnician;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Model currently bound; it stays null until a subclass's setVm stores one.
   */
  @Bindable
  protected HomePageViewModel mVm;

  /**
   * _localFieldCount is how many observable slots the concrete binding tracks; this constructor
   * only forwards it to ViewDataBinding.
   */
  protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMessage, LinearLayout llTop, TextView tvDate, TextView tvDealMoney,
      TextView tvDealMoneyStr, TextView tvDealNum, TextView tvDealNumStr, TextView tvFive,
      TextView tvFiveStr, TextView tvHeat, TextView tvHeatStr, TextView tvNew, TextView tvNewStr,
      TextView tvOrderNum, TextView tvOrderNumStr, TextView tvService, TextView tvTechnician,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMessage = ivMessage;
    this.llTop = llTop;
    this.tvDate = tvDate;
    this.tvDealMoney = tvDealMoney;
    this.tvDealMoneyStr = tvDealMoneyStr;
    this.tvDealNum = tvDealNum;
    this.tvDealNumStr = tvDealNumStr;
    this.tvFive = tvFive;
    this.tvFiveStr = tvFiveStr;
    this.tvHeat = tvHeat;
    this.tvHeatStr = tvHeatStr;
    this.tvNew = tvNew;
    this.tvNewStr = tvNewStr;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumStr = tvOrderNumStr;
    this.tvService = tvService;
    this.tvTechnician = tvTechnician;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract: storing the model and deciding how the views refresh from it, including on null,
   * belong to the concrete subclass.
   */
  public abstract void setVm(@Nullable HomePageViewModel vm);

  @Nullable
  public HomePageViewModel getVm() {
    // Returns the model last stored, or null if none was ever set.
    return mVm;
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; the deprecated four-argument overload below does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout params and the
    // caller adds the view itself.
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, null, false, component);
  }

  public static FragmentHomepageBinding bind(@NonNull View view) {
    // Looks up the binding with the default component; the deprecated overload below does the
    // work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_homepage inflation, since the cast assumes the
    // runtime returns this layout's binding class.
    return (FragmentHomepageBinding)bind(component, view, R.layout.fragment_homepage);
  }
}
