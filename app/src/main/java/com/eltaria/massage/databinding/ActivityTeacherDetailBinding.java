/*
 * Abstract binding for the teacher detail layout. It holds non-null references to the layout's
 * edit fields, text views, image view, two RecyclerViews and the SimpleDraweeView, plus the bound
 * TeacherDetailViewModel. Static inflate and bind methods create or attach an instance for
 * R.layout.activity_teacher_detail. A concrete subclass implements setVm and binds the view
 * model's data to these views.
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
import com.eltaria.massage.ui.viewmodel.TeacherDetailViewModel;

/**
 * Subclasses must implement setVm; the view fields are final and set once in the constructor.
 */
public abstract class ActivityTeacherDetailBinding extends ViewDataBinding {
    @NonNull
    public final EditText etHeight;
    @NonNull
    public final EditText etName;
    @NonNull
    public final TextView etPhone;
    @NonNull
    public final EditText etWeight;
    @NonNull
    public final ImageView ivAuditState;
    @NonNull
    public final RecyclerView rvCert;
    @NonNull
    public final RecyclerView rvImg;
    @NonNull
    public final SimpleDraweeView sdHead;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAuditState;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvInterest;
    @NonNull
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvUpload;
    /**
     * Holds the bound view model; it is null until setVm is called and is read back through getVm.
     */
    @Bindable
    protected TeacherDetailViewModel mVm;

    /**
     * _localFieldCount is the number of observable fields the subclass will register. The view
     * arguments must come in this exact order, since each one is stored in the field of the same
     * name.
     */
    protected ActivityTeacherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etHeight
            , EditText etName
            , TextView etPhone
            , EditText etWeight
            , ImageView ivAuditState
            , RecyclerView rvCert
            , RecyclerView rvImg
            , SimpleDraweeView sdHead
            , TextView tvAddress
            , TextView tvAuditState
            , TextView tvBirthday
            , TextView tvInterest
            , TextView tvOrderNum
            , TextView tvService
            , TextView tvSex
            , TextView tvState
            , TextView tvUpload
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etHeight = etHeight;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etWeight = etWeight;
        this.ivAuditState = ivAuditState;
        this.rvCert = rvCert;
        this.rvImg = rvImg;
        this.sdHead = sdHead;
        this.tvAddress = tvAddress;
        this.tvAuditState = tvAuditState;
        this.tvBirthday = tvBirthday;
        this.tvInterest = tvInterest;
        this.tvOrderNum = tvOrderNum;
        this.tvService = tvService;
        this.tvSex = tvSex;
        this.tvState = tvState;
        this.tvUpload = tvUpload;
    }

    /**
     * Implementations store the view model in mVm and schedule a rebind.
     */
    public abstract void setVm(@Nullable TeacherDetailViewModel vm);

    @Nullable
    public TeacherDetailViewModel getVm() {
        return mVm;
    }

    /**
     * Uses the app-wide default binding component. When attachToRoot is true, the inflated layout
     * is added to root.
     */
    public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTeacherDetailBinding>inflateInternal(inflater, R.layout.activity_teacher_detail, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so layout parameters from a container are not applied and the
     * root is left unattached.
     */
    public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTeacherDetailBinding>inflateInternal(inflater, R.layout.activity_teacher_detail, null, false, component);
    }

    /**
     * Attaches a binding to a view that was already inflated from this layout, using the default
     * component.
     */
    public static ActivityTeacherDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeacherDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was inflated from a different layout, because then the
        // returned binding is not an ActivityTeacherDetailBinding.
        return (ActivityTeacherDetailBinding) bind(component, view, R.layout.activity_teacher_detail);
    }
}
