/*
 * Connects the password-setting screen to a PhoneBindPassViewModel: the password and renewPassword
 * LiveData fill etPassword and etRePassword, edits flow back through two inverse listeners, and a
 * click on tvNext is passed to vm.click. Changes set bits in mDirtyFlags (0x1 renewPassword, 0x2
 * password, 0x4 new view model, 0x8 full refresh), and executeBindings applies them, re-reading a
 * field when its mask 0xd or 0xe matches. The constructor creates the click callback before
 * invalidateAll, so the first pass can attach it together with the text watchers.
 */
package com.eltaria.massage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.eltaria.massage.BR;
import com.eltaria.massage.generated.callback.OnClickListener;
import com.eltaria.massage.ui.viewmodel.PhoneBindPassViewModel;

public class ActivityBindPhonePassBindingImpl extends ActivityBindPhonePassBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Copies each edit of etPassword into vm.password, dropping it when the view model or LiveData
     * is null; the resulting LiveData change marks bit 0x2 and the rebind writes equal text back
     * without effect.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            PhoneBindPassViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmPassword = vm.getPassword();
                if (vmPassword != null) {
                    vmPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes etRePassword edits into vm.renewPassword, whose change marks bit 0x1.
     */
    private InverseBindingListener etRePasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.renewPassword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etRePassword);
            PhoneBindPassViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmRenewPassword = vm.getRenewPassword();
                if (vmRenewPassword != null) {
                    vmRenewPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback20;
    /**
     * Starts as all ones, but invalidateAll in the constructor replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // No views are mapped by id: all four slots (root, etPassword, etRePassword, tvNext) are
        // found by tag, and the constructor clears those tags.
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((PhoneBindPassViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public ActivityBindPhonePassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityBindPhonePassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 holds renewPassword and 1 holds password, the reverse of the order
        // of the views.
        super(bindingComponent, root, 2
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (TextView) bindings[3]
        );
        this.etPassword.setTag(null);
        this.etRePassword.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        // Must come after mCallback20 is created, because the 0x8 pass it schedules hands that
        // listener to tvNext.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Indices match updateLiveDataRegistration: 0 is renewPassword and 1 is password; unknown
        // ids or field ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRenewPassword((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmPassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRenewPassword(MutableLiveData<String> VmRenewPassword, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmPassword(MutableLiveData<String> VmPassword, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVm(@Nullable PhoneBindPassViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both masks, so the next pass re-reads and re-observes both LiveData of the
            // new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmRenewPasswordGetValue = null;
        PhoneBindPassViewModel vm = mVm;
        MutableLiveData<String> vmRenewPassword = null;
        String vmPasswordGetValue = null;
        MutableLiveData<String> vmPassword = null;

        // Example: a new view model sets 0x4; 0x4 & 0xd and 0x4 & 0xe are both 4, so both fields
        // refresh, while a renewPassword change (0x1) only passes 0xd.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.renewPassword
                    vmRenewPassword = vm.getRenewPassword();
                }
                // Moves the slot 0 observer to the current renewPassword LiveData; null clears it.
                updateLiveDataRegistration(0, vmRenewPassword);


                if (vmRenewPassword != null) {
                    // read vm.renewPassword.getValue()
                    vmRenewPasswordGetValue = vmRenewPassword.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.password
                    vmPassword = vm.getPassword();
                }
                updateLiveDataRegistration(1, vmPassword);


                if (vmPassword != null) {
                    // read vm.password.getValue()
                    vmPasswordGetValue = vmPassword.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, vmPasswordGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRePassword, (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , etRePasswordandroidTextAttrChanged);
            // The click listener is set only on a full refresh; it reads mVm at click time, so a
            // later setVm needs no re-attach.
            this.tvNext.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.etRePassword, vmRenewPasswordGetValue);
        }
    }

    /**
     * Receives tvNext clicks through mCallback20; sourceId is not checked because 1 is the only id
     * this binding creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        PhoneBindPassViewModel vm = mVm;

        boolean vmJavaLangObjectNull = false;



        // mVm is read once into a local, so a setVm on another thread between the check and the
        // call cannot make it null; with no view model the click is dropped.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.click(callbackArg_0);
        }
    }
}
