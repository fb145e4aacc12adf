/*
 * Declares the binding for the service detail screen: typed references to thirteen views with ids,
 * plus the view model slot that a concrete subclass fills through setVm. The inflate methods
 * inflate R.layout.activity_service_detail through ViewDataBinding.inflateInternal, and bind
 * attaches to a view already inflated from it. Both return the concrete binding for that layout,
 * cast to this type. The view references are fixed at construction, while the view model can be
 * read or replaced at any time afterwards.
 */
package com.eltaria.massage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.massage.R;
import com.eltaria.massage.ui.viewmodel.ServiceDetailViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the views of R.layout.activity_service_detail that have ids, plus mVm, the
 * ServiceDetailViewModel the concrete subclass binds to them.
 */
public abstract class ActivityServiceDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIntro;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNotice;

  @NonNull
  public final EditText etPart;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etPrompt;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleDraweeView sdCover;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUpload;

  /**
   * Null until a subclass stores a model; getVm returns whatever was stored last.
   */
  @Bindable
  protected ServiceDetailViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * must stay in this order to land in the matching fields.
   */
  protected ActivityServiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIntro, EditText etName, EditText etNotice, EditText etPart, EditText etPrice,
      EditText etPrompt, EditText etTime, ImageView ivClear, RecyclerView recyclerView,
      SimpleDraweeView sdCover, TextView tvProject, TextView tvType, TextView tvUpload) {
    // ViewDataBinding sets up the root and the observable slots before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etIntro = etIntro;
    this.etName = etName;
    this.etNotice = etNotice;
    this.etPart = etPart;
    this.etPrice = etPrice;
    this.etPrompt = etPrompt;
    this.etTime = etTime;
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.sdCover = sdCover;
    this.tvProject = tvProject;
    this.tvType = tvType;
    this.tvUpload = tvUpload;
  }

  /**
   * Abstract so the layout's concrete binding decides how a new model reaches its views; the
   * nullable parameter allows the model to be cleared.
   */
  public abstract void setVm(@Nullable ServiceDetailViewModel vm);

  @Nullable
  public ServiceDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ActivityServiceDetailBinding>inflateInternal(inflater, R.layout.activity_service_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root receives no layout parameters from one and stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceDetailBinding>inflateInternal(inflater, R.layout.activity_service_detail, null, false, component);
  }

  /**
   * The view must be the root inflated from activity_service_detail.
   */
  public static ActivityServiceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, so a view from another layout does not yield this
    // type.
    return (ActivityServiceDetailBinding)bind(component, view, R.layout.activity_service_detail);
  }
}
