/*
 * Declares the binding for the activity_business_info layout: eleven final view references
 * covering the text inputs, the clear icon, the city and upload labels, the two SimpleDraweeView
 * images and the RecyclerView, plus a BusinessInfoViewMode variable. A subclass passes the views
 * into the constructor and implements setVm, while getVm reads the stored value. Each static
 * inflate and bind method ends in inflateInternal or bind with R.layout.activity_business_info,
 * and the overloads without a component use DataBindingUtil's default one.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.eltaria.massage.R;
import com.eltaria.massage.ui.viewmodel.BusinessInfoViewMode;

public abstract class ActivityBusinessInfoBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etAliPay;
    @NonNull
    public final EditText etContact;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etNameShow;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SimpleDraweeView sdHead;
    @NonNull
    public final SimpleDraweeView sdLicense;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvUpload;
    /**
     * Starts null; getVm returns whatever the subclass has stored, so callers must allow for null.
     */
    @Bindable
    protected BusinessInfoViewMode mVm;

    /**
     * _localFieldCount tells the base class how many observable slots to allocate; the argument
     * order decides which field each view lands in, so it must match the subclass's call.
     */
    protected ActivityBusinessInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etAddress
        , EditText etAliPay
        , EditText etContact
        , EditText etName
        , EditText etNameShow
        , ImageView ivClear
        , RecyclerView recyclerView
        , SimpleDraweeView sdHead
        , SimpleDraweeView sdLicense
        , TextView tvCity
        , TextView tvUpload
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddress = etAddress;
        this.etAliPay = etAliPay;
        this.etContact = etContact;
        this.etName = etName;
        this.etNameShow = etNameShow;
        this.ivClear = ivClear;
        this.recyclerView = recyclerView;
        this.sdHead = sdHead;
        this.sdLicense = sdLicense;
        this.tvCity = tvCity;
        this.tvUpload = tvUpload;
    }
    public abstract void setVm(@Nullable BusinessInfoViewMode vm);
    @Nullable
    public BusinessInfoViewMode getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityBusinessInfoBinding>inflateInternal(inflater, R.layout.activity_business_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, leaving the caller to add the root view.
        return ViewDataBinding.<ActivityBusinessInfoBinding>inflateInternal(inflater, R.layout.activity_business_info, null, false, bindingComponent);
    }

    @Nullable
    public static ActivityBusinessInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ActivityBusinessInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of an activity_business_info layout.
        return (ActivityBusinessInfoBinding)bind(bindingComponent, view, R.layout.activity_business_info);
    }
}
