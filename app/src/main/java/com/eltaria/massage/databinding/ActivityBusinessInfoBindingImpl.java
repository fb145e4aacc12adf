/*
 * Binds a business-info form layout to a BusinessInfoViewMode. Eight MutableLiveData string
 * properties of the view model are pushed into five EditTexts, the city TextView and the two image
 * views, and text typed into the five EditTexts is written back through the inverse listeners into
 * the matching LiveData. Each change is recorded as a bit in mDirtyFlags: LiveData observers set
 * bits 0–7 through onFieldChange, setVm sets bit 8 and invalidateAll sets bit 9. executeBindings
 * then takes and clears the mask under the object lock, reads only the dirty properties and writes
 * them to their views. A tvCity click travels through mCallback17 into _internalCallbackOnClick
 * and on to vm.click.
 */
package com.eltaria.massage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltaria.massage.R;

/**
 * Implements the click Listener so the shared callback object can hand tvCity clicks back to this
 * binding by source id.
 */
public class ActivityBusinessInfoBindingImpl extends ActivityBusinessInfoBinding implements com.eltaria.massage.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are located by id and stored at fixed slots of the
        // bindings array; slots 9, 10 and 11 must match the casts passed to the superclass
        // constructor (ImageView, RecyclerView, TextView).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClear, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.tvUpload, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One click listener with source id 1, created in the constructor and attached to tvCity only
     * on the full-invalidate pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    // listeners
    private androidx.databinding.InverseBindingListener etAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher on etAddress after each edit. If vm or its address LiveData
        // is null the edit is dropped. Setting the value fires the observer in slot 5, which sets
        // flag 0x20 and schedules a rebind; that rebind writes the same text back, and
        // TextViewBindingAdapter.setText skips text that has not changed, so the loop stops there.
        @Override
        public void onChange() {
            // Inverse of vm.address: writes the edited text back into vm.address
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddress);
            // localize variables for thread safety
            // vm
            com.eltaria.massage.ui.viewmodel.BusinessInfoViewMode vm = mVm;
            // vm.address
            androidx.lifecycle.MutableLiveData<java.lang.String> vmAddress = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.address != null
            boolean vmAddressJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAddress = vm.getAddress();

                vmAddressJavaLangObjectNull = (vmAddress) != (null);
                if (vmAddressJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which holds here because the
                    // watcher fires from the EditText.
                    vmAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the address listener, for etAliPay and vm.alipayAccount (observer slot 7,
     * flag 0x80).
     */
    private androidx.databinding.InverseBindingListener etAliPayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.alipayAccount: writes the edited text back into vm.alipayAccount
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAliPay);
            // localize variables for thread safety
            // vm
            com.eltaria.massage.ui.viewmodel.BusinessInfoViewMode vm = mVm;
            // vm.alipayAccount
            androidx.lifecycle.MutableLiveData<java.lang.String> vmAlipayAccount = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.alipayAccount != null
            boolean vmAlipayAccountJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAlipayAccount = vm.getAlipayAccount();

                vmAlipayAccountJavaLangObjectNull = (vmAlipayAccount) != (null);
                if (vmAlipayAccountJavaLangObjectNull) {




                    vmAlipayAccount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for etContact and vm.contactName (observer slot 1, flag 0x2).
     */
    private androidx.databinding.InverseBindingListener etContactandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.contactName: writes the edited text back into vm.contactName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContact);
            // localize variables for thread safety
            // vm
            com.eltaria.massage.ui.viewmodel.BusinessInfoViewMode vm = mVm;
            // vm.contactName
            androidx.lifecycle.MutableLiveData<java.lang.String> vmContactName = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.contactName != null
            boolean vmContactNameJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContactName = vm.getContactName();

                vmContactNameJavaLangObjectNull = (vmContactName) != (null);
                if (vmContactNameJavaLangObjectNull) {




                    vmContactName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for etName and vm.name (observer slot 6, flag 0x40).
     */
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.name: writes the edited text back into vm.name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // vm
            com.eltaria.massage.ui.viewmodel.BusinessInfoViewMode vm = mVm;
            // vm.name
            androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.name != null
            boolean vmNameJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmName = vm.getName();

                vmNameJavaLangObjectNull = (vmName) != (null);
                if (vmNameJavaLangObjectNull) {




                    vmName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for etNameShow and vm.nameShow (observer slot 2, flag 0x4).
     */
    private androidx.databinding.InverseBindingListener etNameShowandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.nameShow: writes the edited text back into vm.nameShow
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNameShow);
            // localize variables for thread safety
            // vm
            com.eltaria.massage.ui.viewmodel.BusinessInfoViewMode vm = mVm;
            // vm.nameShow
            androidx.lifecycle.MutableLiveData<java.lang.String> vmNameShow = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.nameShow != null
            boolean vmNameShowJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmNameShow = vm.getNameShow();

                vmNameShowJavaLangObjectNull = (vmNameShow) != (null);
                if (vmNameShowJavaLangObjectNull) {




                    vmNameShow.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit mask of pending work, with bit meanings listed in the flag mapping at the end; it is
     * read and written only inside synchronized(this). It starts with every bit set, and the
     * constructor's invalidateAll replaces that with 0x200.
     */
    private long mDirtyFlags = -1L;

    public ActivityBusinessInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 12-entry array: tagged views by their binding
        // tags, the other three through sViewsWithIds. sIncludes is null, so no included layouts
        // are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBusinessInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData observer slots, numbered 0–7 as used by
        // updateLiveDataRegistration and onFieldChange. The order of the bindings indices must
        // follow the superclass constructor's parameter order.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags that mapBindings used to find these views, so their tags are
        // null afterwards.
        this.etAddress.setTag(null);
        this.etAliPay.setTag(null);
        this.etContact.setTag(null);
        this.etName.setTag(null);
        this.etNameShow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdHead.setTag(null);
        this.sdLicense.setTag(null);
        this.tvCity.setTag(null);
        // Stores this binding on the root view so that a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback17 = new com.eltaria.massage.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which reads every property and attaches the watchers and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x200 is part of every mask in
                // executeBindings and so already covers any bits it discards.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including one set by a LiveData change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id leaves the binding unchanged and returns
        // false. A value of the wrong type fails the cast with ClassCastException.
        if (com.eltaria.massage.BR.vm == variableId) {
            setVm((com.eltaria.massage.ui.viewmodel.BusinessInfoViewMode) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.eltaria.massage.ui.viewmodel.BusinessInfoViewMode Vm) {
        // mVm is assigned before the flag is set so the next executeBindings sees the new model.
        // Bit 0x100 is in every property mask, so all eight LiveData are read again and their
        // observers moved from the old model to the new one.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.eltaria.massage.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 license, 1 contactName,
        // 2 nameShow, 3 location, 4 head, 5 address, 6 name, 7 alipayAccount. Returning true tells
        // the base class to request a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLicense((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmContactName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmNameShow((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmHead((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmAlipayAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLicense(androidx.lifecycle.MutableLiveData<java.lang.String> VmLicense, int fieldId) {
        // LiveData observers report with BR._all, so any other field id is ignored. The same rule
        // holds for the seven handlers below, each setting its own bit.
        if (fieldId == com.eltaria.massage.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContactName(androidx.lifecycle.MutableLiveData<java.lang.String> VmContactName, int fieldId) {
        if (fieldId == com.eltaria.massage.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNameShow(androidx.lifecycle.MutableLiveData<java.lang.String> VmNameShow, int fieldId) {
        if (fieldId == com.eltaria.massage.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLocation(androidx.lifecycle.MutableLiveData<java.lang.String> VmLocation, int fieldId) {
        if (fieldId == com.eltaria.massage.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHead(androidx.lifecycle.MutableLiveData<java.lang.String> VmHead, int fieldId) {
        if (fieldId == com.eltaria.massage.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddress(androidx.lifecycle.MutableLiveData<java.lang.String> VmAddress, int fieldId) {
        if (fieldId == com.eltaria.massage.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(androidx.lifecycle.MutableLiveData<java.lang.String> VmName, int fieldId) {
        if (fieldId == com.eltaria.massage.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAlipayAccount(androidx.lifecycle.MutableLiveData<java.lang.String> VmAlipayAccount, int fieldId) {
        if (fieldId == com.eltaria.massage.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmHeadGetValue = null;
        java.lang.String vmContactNameGetValue = null;
        com.eltaria.massage.ui.viewmodel.BusinessInfoViewMode vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLicense = null;
        java.lang.String vmAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNameShow = null;
        java.lang.String vmLicenseGetValue = null;
        java.lang.String vmNameShowGetValue = null;
        java.lang.String vmLocationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLocation = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAlipayAccount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmHead = null;
        java.lang.String vmAlipayAccountGetValue = null;
        java.lang.String vmNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmContactName = null;

        // 0x3ff covers all ten bits, so this guard passes whenever any work is pending.
        if ((dirtyFlags & 0x3ffL) != 0) {



                    // read vm != null
                    boolean vmJavaLangObjectNull = (vm) != (null);



            // 0x301 is license (0x1), vm (0x100) and invalidate-all (0x200). For example, if only
            // the head value changed, dirtyFlags is 0x10: 0x10 & 0x301 is 0, so license is skipped
            // and only the 0x310 block runs.
            if ((dirtyFlags & 0x301L) != 0) {


                    if (vmJavaLangObjectNull) {
                        // read vm.license
                        vmLicense = vm.getLicense();
                    }
                    // Moves observer slot 0 onto the current LiveData, or removes it when that is
                    // null. It runs even for a null value so that the observer on the previous
                    // model's LiveData is removed.
                    updateLiveDataRegistration(0, vmLicense);


                    // A null LiveData leaves the value null, and that null is then written to
                    // sdLicense.
                    if (vmLicense != null) {
                        // read vm.license.getValue()
                        vmLicenseGetValue = vmLicense.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {


                    if (vmJavaLangObjectNull) {
                        // read vm.contactName
                        vmContactName = vm.getContactName();
                    }
                    // Slot 1 follows contactName; the later blocks register slots 2–7 the same
                    // way, each guarded by its own flag plus 0x300.
                    updateLiveDataRegistration(1, vmContactName);


                    if (vmContactName != null) {
                        // read vm.contactName.getValue()
                        vmContactNameGetValue = vmContactName.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {


                    if (vmJavaLangObjectNull) {
                        // read vm.nameShow
                        vmNameShow = vm.getNameShow();
                    }
                    updateLiveDataRegistration(2, vmNameShow);


                    if (vmNameShow != null) {
                        // read vm.nameShow.getValue()
                        vmNameShowGetValue = vmNameShow.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    if (vmJavaLangObjectNull) {
                        // read vm.location
                        vmLocation = vm.getLocation();
                    }
                    updateLiveDataRegistration(3, vmLocation);


                    if (vmLocation != null) {
                        // read vm.location.getValue()
                        vmLocationGetValue = vmLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {


                    if (vmJavaLangObjectNull) {
                        // read vm.head
                        vmHead = vm.getHead();
                    }
                    updateLiveDataRegistration(4, vmHead);


                    if (vmHead != null) {
                        // read vm.head.getValue()
                        vmHeadGetValue = vmHead.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {


                    if (vmJavaLangObjectNull) {
                        // read vm.address
                        vmAddress = vm.getAddress();
                    }
                    updateLiveDataRegistration(5, vmAddress);


                    if (vmAddress != null) {
                        // read vm.address.getValue()
                        vmAddressGetValue = vmAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {


                    if (vmJavaLangObjectNull) {
                        // read vm.name
                        vmName = vm.getName();
                    }
                    updateLiveDataRegistration(6, vmName);


                    if (vmName != null) {
                        // read vm.name.getValue()
                        vmNameGetValue = vmName.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {


                    if (vmJavaLangObjectNull) {
                        // read vm.alipayAccount
                        vmAlipayAccount = vm.getAlipayAccount();
                    }
                    updateLiveDataRegistration(7, vmAlipayAccount);


                    if (vmAlipayAccount != null) {
                        // read vm.alipayAccount.getValue()
                        vmAlipayAccountGetValue = vmAlipayAccount.getValue();
                    }
            }
        }
        // View writes use the same masks as the reads above, so a view is written only when its
        // value was read in this pass. Without that match, an unread local would still be null and
        // would blank the view.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, vmAddressGetValue);
        }
        // Runs only on the full-invalidate pass, so the watchers and the click listener are
        // attached once rather than on every property change.
        if ((dirtyFlags & 0x200L) != 0) {

            // Before, on and after callbacks are null; only the inverse listener is installed, so
            // the watcher's sole job is to copy text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAliPay, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAliPayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContactandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNameShow, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameShowandroidTextAttrChanged);
            this.tvCity.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAliPay, vmAlipayAccountGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContact, vmContactNameGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, vmNameGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNameShow, vmNameShowGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Hands the head string to the app's binds helper for the sdHead image view; the
            // license image below takes the same path.
            com.eltaria.massage.utils.NormalBindsKt.binds(this.sdHead, vmHeadGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.eltaria.massage.utils.NormalBindsKt.binds(this.sdLicense, vmLicenseGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // tvCity shows the location text and is also the click target wired above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, vmLocationGetValue);
        }
    }
    // tvCity click: forwards to vm.click(view) when a view model is set
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback17, with id 1, is the only callback. A click
        // that arrives while no view model is set is dropped.
        boolean vmJavaLangObjectNull = false;
        com.eltaria.massage.ui.viewmodel.BusinessInfoViewMode vm = mVm;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.click(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.license
        flag 1 (0x2L): vm.contactName
        flag 2 (0x4L): vm.nameShow
        flag 3 (0x8L): vm.location
        flag 4 (0x10L): vm.head
        flag 5 (0x20L): vm.address
        flag 6 (0x40L): vm.name
        flag 7 (0x80L): vm.alipayAccount
        flag 8 (0x100L): vm
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
