/*
 * Keeps the login screen's four input views and the view model's four LiveData values in step
 * through one bitmask, mDirtyFlags. setVm, invalidateAll and the LiveData observers set bits, then
 * requestRebind schedules executeBindings. executeBindings takes and clears the mask under the
 * lock, re-reads only the LiveData whose masks the bits hit, and writes their values to the views.
 * Edits and checks made in the views go back through four InverseBindingListeners into whichever
 * vm is current, and tvLogin clicks reach vm.click through the click listener with source id 1.
 * mDirtyFlags is read and written only inside synchronized(this).
 */
package com.eltaria.massage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltaria.massage.BR;
import com.eltaria.massage.R;

/**
 * Binds the phone, password and code fields and the agreement check box of activity_login both
 * ways to LoginViewModel, and routes tvLogin clicks to vm.click. The flag mapping at the end
 * gives each dirty bit.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.eltaria.massage.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other binding layouts, so mapBindings has no
        // included bindings to fill.
        sIncludes = null;
        // Views that have an id but no binding expression, found by id at the slots after the
        // bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 15 come after the bound slots 1 to 5 and index the bindings array that the
        // private constructor casts, for example tvType at 6 and ivAliPay at 15.
        sViewsWithIds.put(R.id.tvType, 6);
        sViewsWithIds.put(R.id.rlPassword, 7);
        sViewsWithIds.put(R.id.rlCode, 8);
        sViewsWithIds.put(R.id.tvGetCode, 9);
        sViewsWithIds.put(R.id.tvLoginType, 10);
        sViewsWithIds.put(R.id.tvForget, 11);
        sViewsWithIds.put(R.id.tvRegister, 12);
        sViewsWithIds.put(R.id.tvProtocol, 13);
        sViewsWithIds.put(R.id.ivWeixin, 14);
        sViewsWithIds.put(R.id.ivAliPay, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phone.getValue()
            //         is vm.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // vm
            com.eltaria.massage.ui.viewmodel.LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPhone = null;
            // vm.phone != null
            boolean vmPhoneJavaLangObjectNull = false;


            // With no vm, or a null LiveData, the edit stays only in the view.
            vmJavaLangObjectNull = (vm) != (null);
            // The vm and its LiveData are looked up each time the text changes, so the edit lands
            // in the vm that is set at that moment, not the one present when the listener was
            // installed.
            if (vmJavaLangObjectNull) {


                vmPhone = vm.getPhone();

                vmPhoneJavaLangObjectNull = (vmPhone) != (null);
                if (vmPhoneJavaLangObjectNull) {




                    // setValue wakes the observer on slot 0, which sets bit 0x1 and leads to a
                    // rebind. TextViewBindingAdapter.setText leaves the view alone when its text
                    // already matches, so the round trip does not loop.
                    vmPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the phone listener, for etPassword and the LiveData watched in slot 1 (bit
     * 0x2).
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password.getValue()
            //         is vm.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // vm
            com.eltaria.massage.ui.viewmodel.LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.password
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPassword = null;
            // vm.password != null
            boolean vmPasswordJavaLangObjectNull = false;


            // With no vm, or a null LiveData, the edit stays only in the view.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPassword = vm.getPassword();

                vmPasswordJavaLangObjectNull = (vmPassword) != (null);
                if (vmPasswordJavaLangObjectNull) {




                    vmPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etAuthCode and the LiveData in slot 2 (bit 0x4).
     */
    private androidx.databinding.InverseBindingListener etAuthCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.authCode.getValue()
            //         is vm.authCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAuthCode);
            // localize variables for thread safety
            // vm
            com.eltaria.massage.ui.viewmodel.LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.authCode
            androidx.lifecycle.MutableLiveData<java.lang.String> vmAuthCode = null;
            // vm.authCode != null
            boolean vmAuthCodeJavaLangObjectNull = false;


            // With no vm, or a null LiveData, the edit stays only in the view.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAuthCode = vm.getAuthCode();

                vmAuthCodeJavaLangObjectNull = (vmAuthCode) != (null);
                if (vmAuthCodeJavaLangObjectNull) {




                    vmAuthCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The check box reads isChecked as a primitive boolean, and it is boxed to Boolean when
     * written to vm.check.
     */
    private androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.check.getValue()
            //         is vm.check.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = checkBox.isChecked();
            // localize variables for thread safety
            // vm
            com.eltaria.massage.ui.viewmodel.LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.check
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCheck = null;
            // vm.check != null
            boolean vmCheckJavaLangObjectNull = false;


            // With no vm, or a null LiveData, the edit stays only in the view.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCheck = vm.getCheck();

                vmCheckJavaLangObjectNull = (vmCheck) != (null);
                if (vmCheckJavaLangObjectNull) {




                    // Writing here wakes the slot 3 observer, sets bit 0x8 and makes
                    // executeBindings call setChecked again. That adapter only changes the box
                    // when the value differs.
                    vmCheck.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    // Guarded By: this
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree once and fills a 16-entry array, which the private
     * constructor then takes apart.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0, the bound views at 1 to 5 and the views found by id after them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts must follow the parameter order of the ActivityLoginBinding
     * constructor, not slot order. For example, checkBox comes first from slot 5, and tvType comes
     * last from slot 6.
     */
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags that mapBindings used to find the bound views leaves them free for
        // other uses. The root keeps its own tag through setRootTag.
        this.checkBox.setTag(null);
        this.etAuthCode.setTag(null);
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.eltaria.massage.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x20, so the first executeBindings installs every listener and reads every
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x20 lies inside all four field masks (0x31,
                // 0x32, 0x34, 0x38) and the 0x3f gate. Any bits already pending are covered by it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1L, so a new binding reports pending work even before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted, and any other id returns false so the caller can tell the
        // variable was not taken. A wrong object type for vm fails the cast with
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.eltaria.massage.ui.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.eltaria.massage.ui.viewmodel.LoginViewModel Vm) {
        // mVm is written outside the lock. executeBindings reads it only after taking the flags,
        // so a rebind queued by this call sees the new vm.
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in every per-field mask, so a new vm makes every LiveData be re-read and
            // re-registered.
            mDirtyFlags |= 0x10L;
        }
        // Lets anything observing this binding object hear that vm changed, in addition to
        // scheduling the view update.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 phone, 1 password, 2
        // authCode, 3 check. Any other id is ignored and returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmAuthCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCheck((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhone, int fieldId) {
        // LiveData observers report their change with BR._all. Returning true tells the base class
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> VmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAuthCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmAuthCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheck(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that arrives while the
        // views are being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltaria.massage.ui.viewmodel.LoginViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhone = null;
        java.lang.String vmPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPassword = null;
        java.lang.String vmPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAuthCode = null;
        java.lang.String vmAuthCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCheck = null;
        java.lang.Boolean vmCheckGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCheckGetValue = false;

        // 0x3f is the union of all six bits. When it is zero, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is phone's own bit 0x1 plus vm 0x10 plus init 0x20. For example, after setVm
            // the flags are 0x10, so all four blocks run and re-register their LiveData. After a
            // phone edit the flags are 0x1, so only this block runs.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.phone
                        vmPhone = vm.getPhone();
                    }
                    // Moves the slot 0 observer to the LiveData just read. When vm is null, this
                    // passes null and the slot is left watching nothing.
                    updateLiveDataRegistration(0, vmPhone);


                    // If the LiveData is missing, vmPhoneGetValue stays null and etPhone is given
                    // null text below.
                    if (vmPhone != null) {
                        // read vm.phone.getValue()
                        vmPhoneGetValue = vmPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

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
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.authCode
                        vmAuthCode = vm.getAuthCode();
                    }
                    updateLiveDataRegistration(2, vmAuthCode);


                    if (vmAuthCode != null) {
                        // read vm.authCode.getValue()
                        vmAuthCodeGetValue = vmAuthCode.getValue();
                    }
            }
            // 0x38 combines check 0x8, vm 0x10 and init 0x20. safeUnbox below turns a null
            // Boolean, from a missing vm, a missing LiveData or an unset value, into false, so the
            // box shows unchecked.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.check
                        vmCheck = vm.getCheck();
                    }
                    updateLiveDataRegistration(3, vmCheck);


                    if (vmCheck != null) {
                        // read vm.check.getValue()
                        vmCheckGetValue = vmCheck.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.check.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmCheckGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Only the views whose masks matched are written, and a view whose value did not
            // change is left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmPhoneGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmPasswordGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAuthCode, vmAuthCodeGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The unboxed value is used so that a null never reaches setChecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, androidxDatabindingViewDataBindingSafeUnboxVmCheckGetValue);
        }
        // Runs only on construction or invalidateAll. The listeners read mVm when they fire, so a
        // new vm needs no new listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAuthCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAuthCodeandroidTextAttrChanged);
            // mCallback14 was built once in the constructor and reads mVm at click time, so it
            // survives changes of vm.
            this.tvLogin.setOnClickListener(mCallback14);
            // The OnCheckedChangeListener is passed as null, so the check box carries only the
            // inverse listener that writes back to vm.check.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is tvLogin. A click before any vm is set does nothing.
        switch(sourceId) {
            // Source id 1 matches the id that the constructor gave to mCallback14.
            case 1: {
                // localize variables for thread safety
                // vm
                com.eltaria.massage.ui.viewmodel.LoginViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // vm.click(callbackArg_0)
                    vm.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.phone
        flag 1 (0x2L): vm.password
        flag 2 (0x4L): vm.authCode
        flag 3 (0x8L): vm.check
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
