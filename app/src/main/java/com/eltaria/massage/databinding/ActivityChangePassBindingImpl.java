/*
 * Keeps the change-password screen's three EditTexts and three MutableLiveData<String> fields of
 * ChangePassViewModel in step, in both directions, and forwards tvChange clicks to the view model.
 * From model to view, a LiveData change or a new vm sets bits in mDirtyFlags under the object's
 * lock and asks for a rebind. executeBindings then takes and clears the bits, re-reads only the
 * affected LiveData and writes them into the fields. From view to model, a text watcher per field
 * fires an InverseBindingListener that writes the field's text back into its LiveData. The
 * watchers and the click listener are installed only on the first bind after construction.
 */
package com.eltaria.massage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltaria.massage.BR;

/**
 * Binds the three password fields of activity_change_pass both ways to ChangePassViewModel and
 * routes tvChange clicks to vm.click. The flag mapping at the end gives each dirty bit.
 */
public class ActivityChangePassBindingImpl extends ActivityChangePassBinding implements com.eltaria.massage.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings has no included layouts and no id-only views to
     * collect. It finds the five views by their tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etOldPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher set in executeBindings after each edit. The setValue it makes
        // marks bit 0x1, and the rebind that follows writes the same text back, which
        // TextViewBindingAdapter.setText skips when the text is unchanged, so the loop ends.
        @Override
        public void onChange() {
            // Inverse of vm.oldPassword.getValue()
            //         is vm.oldPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOldPassword);
            // localize variables for thread safety
            // vm
            com.eltaria.massage.ui.viewmodel.ChangePassViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.oldPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> vmOldPassword = null;
            // vm.oldPassword != null
            boolean vmOldPasswordJavaLangObjectNull = false;


            // With no vm, or a null LiveData, the edit stays only in the view.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmOldPassword = vm.getOldPassword();

                vmOldPasswordJavaLangObjectNull = (vmOldPassword) != (null);
                if (vmOldPasswordJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which is where text
                    // watchers fire.
                    vmOldPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the old-password listener, writing etNewPassword's text into vm.newPassword
     * and marking bit 0x2 through the LiveData callback.
     */
    private androidx.databinding.InverseBindingListener etNewPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.newPassword.getValue()
            //         is vm.newPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNewPassword);
            // localize variables for thread safety
            // vm
            com.eltaria.massage.ui.viewmodel.ChangePassViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.newPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> vmNewPassword = null;
            // vm.newPassword != null
            boolean vmNewPasswordJavaLangObjectNull = false;


            // With no vm, or a null LiveData, the edit stays only in the view.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmNewPassword = vm.getNewPassword();

                vmNewPasswordJavaLangObjectNull = (vmNewPassword) != (null);
                if (vmNewPasswordJavaLangObjectNull) {




                    vmNewPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the confirmation field, writing into vm.renewPassword and marking bit 0x4.
     */
    private androidx.databinding.InverseBindingListener etReNewPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.renewPassword.getValue()
            //         is vm.renewPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etReNewPassword);
            // localize variables for thread safety
            // vm
            com.eltaria.massage.ui.viewmodel.ChangePassViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.renewPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> vmRenewPassword = null;
            // vm.renewPassword != null
            boolean vmRenewPasswordJavaLangObjectNull = false;


            // With no vm, or a null LiveData, the edit stays only in the view.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmRenewPassword = vm.getRenewPassword();

                vmRenewPasswordJavaLangObjectNull = (vmRenewPassword) != (null);
                if (vmRenewPasswordJavaLangObjectNull) {




                    vmRenewPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Guarded By: this
    private long mDirtyFlags = -1L;

    /**
     * This is the constructor the app's DataBinderMapperImpl calls after it has checked that the
     * root's tag is "layout/activity_change_pass_0".
     */
    public ActivityChangePassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, the bound views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts must match the superclass constructor's view parameters, or views
     * would land in the wrong fields.
     */
    private ActivityChangePassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to locate these views.
        this.etNewPassword.setTag(null);
        this.etOldPassword.setTag(null);
        this.etReNewPassword.setTag(null);
        // Slot 0 of the bindings array is always the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChange.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.eltaria.massage.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, with bit 0x10, which is the only pass that installs the text
        // watchers and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, which drops any pending bits. That loses
                // nothing, because 0x10 lies inside every mask executeBindings tests: 0x19, 0x1a,
                // 0x1c and 0x1f.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a single changed field or a full invalidate, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable belongs to this layout, and any other id returns false. A variable
        // of another type makes the cast throw ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.eltaria.massage.ui.viewmodel.ChangePassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.eltaria.massage.ui.viewmodel.ChangePassViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in every per-field mask, so a new vm makes every LiveData be re-read and
            // re-registered.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding's vm property about the change; the rebind itself is
        // requested on the next line.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // oldPassword, 1 for newPassword, 2 for renewPassword. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOldPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmRenewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOldPassword(androidx.lifecycle.MutableLiveData<java.lang.String> VmOldPassword, int fieldId) {
        // LiveData changes arrive with fieldId BR._all. Marking 0x1 makes only the old-password
        // block of executeBindings re-read and re-set its field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> VmNewPassword, int fieldId) {
        // Marks 0x2, which selects the newPassword block through mask 0x1a.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRenewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> VmRenewPassword, int fieldId) {
        // Marks 0x4, which selects the renewPassword block through mask 0x1c.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes arriving while this pass runs
        // set fresh bits and get their own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltaria.massage.ui.viewmodel.ChangePassViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmOldPassword = null;
        java.lang.String vmOldPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNewPassword = null;
        java.lang.String vmNewPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRenewPassword = null;
        java.lang.String vmRenewPasswordGetValue = null;

        // 0x1f covers all five flags, so with no flag set nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10, meaning oldPassword changed, vm changed or a full
            // invalidate. For example, setVm sets 0x8, and 0x8 & 0x19 = 0x8, so this block runs,
            // as do the next two blocks.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.oldPassword
                        vmOldPassword = vm.getOldPassword();
                    }
                    // Moves slot 0's observer to the current LiveData, and passing null removes
                    // it. LiveData updates reach onFieldChange only once a lifecycle owner is set
                    // on the binding.
                    updateLiveDataRegistration(0, vmOldPassword);


                    // A null vm, null LiveData or null value leaves null here, which setText shows
                    // as an empty field.
                    if (vmOldPassword != null) {
                        // read vm.oldPassword.getValue()
                        vmOldPasswordGetValue = vmOldPassword.getValue();
                    }
            }
            // 0x1a is 0x2 | 0x8 | 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.newPassword
                        vmNewPassword = vm.getNewPassword();
                    }
                    updateLiveDataRegistration(1, vmNewPassword);


                    if (vmNewPassword != null) {
                        // read vm.newPassword.getValue()
                        vmNewPasswordGetValue = vmNewPassword.getValue();
                    }
            }
            // 0x1c is 0x4 | 0x8 | 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.renewPassword
                        vmRenewPassword = vm.getRenewPassword();
                    }
                    updateLiveDataRegistration(2, vmRenewPassword);


                    if (vmRenewPassword != null) {
                        // read vm.renewPassword.getValue()
                        vmRenewPasswordGetValue = vmRenewPassword.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The views are written only after all reads are done. With dirty 0x2, only
            // etNewPassword is set and the other two fields keep their text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOldPassword, vmOldPasswordGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPassword, vmNewPasswordGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReNewPassword, vmRenewPasswordGetValue);
        }
        // Runs only on construction or invalidateAll. The listeners read mVm when they fire, so a
        // new vm needs no new listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the after-change inverse listener is passed; the before, on and after callbacks
            // stay null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOldPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOldPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNewPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReNewPasswordandroidTextAttrChanged);
            // mCallback4 carries source id 1, so clicks reach _internalCallbackOnClick as case 1.
            this.tvChange.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is tvChange. A click before any vm is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.eltaria.massage.ui.viewmodel.ChangePassViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                // The clicked view, which is tvChange, is passed on to vm.click.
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
        flag 0 (0x1L): vm.oldPassword
        flag 1 (0x2L): vm.newPassword
        flag 2 (0x4L): vm.renewPassword
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
