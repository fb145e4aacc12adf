/*
 * Gives typed access to the id-bearing views of fragment_mine and to the MineViewModel bound to
 * them. Callers create it through the inflate or bind overloads, which all pass through
 * ViewDataBinding with the fragment_mine layout id and a binding component, the default one unless
 * given. The object returned is the concrete subclass, which fills these fields and supplies
 * setVm. getVm only reads back what setVm last stored.
 */
package com.eltaria.massage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltaria.massage.R;
import com.eltaria.massage.ui.viewmodel.MineViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the views of R.layout.fragment_mine that have ids, plus mVm, the MineViewModel the
 * concrete subclass binds to them.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView sdHead;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableMoneyDetail;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvWithdraw;

  @Bindable
  protected MineViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * must stay in this order to land in the matching fields.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView sdHead, TextView tvAvailable, TextView tvAvailableMoneyDetail,
      TextView tvCredit, TextView tvInfo, TextView tvName, TextView tvSet, TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdHead = sdHead;
    this.tvAvailable = tvAvailable;
    this.tvAvailableMoneyDetail = tvAvailableMoneyDetail;
    this.tvCredit = tvCredit;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvSet = tvSet;
    this.tvWithdraw = tvWithdraw;
  }

  /**
   * The subclass stores the value in mVm, flags it dirty and requests a rebind, so the views
   * update on the next binding pass rather than at once.
   */
  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the inflated view is
    // returned unattached.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root gets no layout params from a parent until it is added
    // to one.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_mine.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for fragment_mine by layout id and casts it to this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
