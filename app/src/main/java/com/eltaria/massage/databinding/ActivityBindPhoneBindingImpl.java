/*
 * Binds the phone-binding screen to a PhoneBindViewModel in both directions: the view model's
 * phone and authCode LiveData fill etPhone and etAuthCode, and text typed into them is written
 * back. LiveData observers and setVm record what changed as bits in mDirtyFlags. requestRebind
 * then schedules a pass, and executeBindings clears the flags and refreshes only the views whose
 * bits are set. Bit 0x1 marks phone, 0x2 authCode, 0x4 a new view model and 0x8 a full refresh,
 * which also attaches the text watchers, so the constructor's invalidateAll is what wires
 * everything up.
 */
package com.eltaria.massage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.eltaria.massage.BR;
import com.eltaria.massage.R;
import com.eltaria.massage.ui.viewmodel.PhoneBindViewModel;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Runs on each edit of etAuthCode and copies its text into vm.authCode; with a null view model
     * or LiveData the edit is dropped. The setValue fires onFieldChange and a rebind that sets the
     * same text back, which the adapter's setText skips because the content is equal, so the loop
     * ends there.
     */
    private InverseBindingListener etAuthCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.authCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAuthCode);
            PhoneBindViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmAuthCode = vm.getAuthCode();
                if (vmAuthCode != null) {
                    vmAuthCode.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same path for etPhone into vm.phone; it only fires after executeBindings has attached it
     * during a 0x8 pass.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phone
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            PhoneBindViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmPhone = vm.getPhone();
                if (vmPhone != null) {
                    vmPhone.setValue(callbackArg_0);
                }
            }
        }
    };
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces that with 0x8 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with these ids go into slots 3 to 5 without tags; slots 0 to 2 (root, etPhone,
        // etAuthCode) are found by tag, and the constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlCode, 3);
        sViewsWithIds.put(R.id.tvGetCode, 4);
        sViewsWithIds.put(R.id.tvAuth, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false, which tells the caller this layout
        // has no such variable.
        if (BR.vm == variableId) {
            setVm((PhoneBindViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public ActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots, 0 for phone and 1 for authCode, matching
        // the indices used in executeBindings.
        super(bindingComponent, root, 2
                , (EditText) bindings[2]
                , (EditText) bindings[1]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.etAuthCode.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but both masks 0xd and 0xe contain it, so a full pass re-reads
                // both fields and also re-attaches the watchers.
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
        // localFieldId is the index given to updateLiveDataRegistration, so 0 routes to phone and
        // 1 to authCode.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhone((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmAuthCode((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhone(MutableLiveData<String> VmPhone, int fieldId) {
        // LiveData reports its changes as BR._all; any other field id returns false and schedules
        // no rebind.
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
    private boolean onChangeVmAuthCode(MutableLiveData<String> VmAuthCode, int fieldId) {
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
    public void setVm(@Nullable PhoneBindViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies in both masks, so the next pass reads both LiveData from the new view model
            // and moves the observers to them; with a null view model both fields get null text
            // and both slots are cleared.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmAuthCodeGetValue = null;
        String vmPhoneGetValue = null;
        PhoneBindViewModel vm = mVm;
        MutableLiveData<String> vmPhone = null;
        MutableLiveData<String> vmAuthCode = null;

        // Example: typing in etPhone sets 0x1; 0x1 & 0xd is 1, so phone is re-read and re-set,
        // while 0x1 & 0xe is 0, so authCode is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.phone
                    vmPhone = vm.getPhone();
                }
                // Observes the current phone LiveData in slot 0, replacing any earlier observer;
                // passing null just clears the slot.
                updateLiveDataRegistration(0, vmPhone);


                if (vmPhone != null) {
                    // read vm.phone.getValue()
                    vmPhoneGetValue = vmPhone.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.authCode
                    vmAuthCode = vm.getAuthCode();
                }
                updateLiveDataRegistration(1, vmAuthCode);


                if (vmAuthCode != null) {
                    // read vm.authCode.getValue()
                    vmAuthCodeGetValue = vmAuthCode.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.etAuthCode, vmAuthCodeGetValue);
        }
        // The watchers are attached only on a full refresh, so they are installed once rather than
        // again on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etAuthCode, (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , etAuthCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, vmPhoneGetValue);
        }
    }
}
