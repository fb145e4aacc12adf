/*
 * Keeps the bank-details form and BankBindingViewModel in sync in both directions. Six LiveData
 * strings in the view model (card, holder, branch, identity, address, name) are observed through
 * local field slots 0 to 5. A change sets one bit in mDirtyFlags, requestRebind later runs
 * executeBindings, and only views whose mask shares a bit with that snapshot are rewritten. In the
 * other direction, each text watcher's InverseBindingListener copies the view's text back into the
 * matching LiveData, and three click callbacks forward taps to vm.click. Bit 0x80, set by
 * invalidateAll from the constructor, makes the first pass also install the watchers and click
 * listeners.
 */
package com.eltaria.massage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.eltaria.massage.BR;
import com.eltaria.massage.ui.viewmodel.BankBindingViewModel;

/**
 * Implementing Listener lets the three OnClickListener instances route taps back into
 * _internalCallbackOnClick together with their source id.
 */
public class ActivityBankBindingBindingImpl extends ActivityBankBindingBinding implements com.eltaria.massage.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings collects only the views
        // tagged for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener etBranchandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every change to etBranch's text, reads it as a String and writes it into
        // vm.branch. If mVm or getBranch() is null the edit is dropped, and the view model does
        // not see it later either. setValue must run on the main thread, which holds here because
        // text watchers fire on the UI thread.
        @Override
        public void onChange() {
            // Inverse of vm.branch.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etBranch);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            BankBindingViewModel vm = mVm;
            // vm.branch
            MutableLiveData<String> vmBranch = null;
            // vm.branch.setValue(((java.lang.String) callbackArg_0))
            boolean vmBranchJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmBranch = vm.getBranch();

                vmBranchJavaLangObjectNull = (vmBranch) != (null);
                if (vmBranchJavaLangObjectNull) {




                    vmBranch.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etHolderandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for etHolder into vm.holder; a null vm or a null holder LiveData drops the
        // edit.
        @Override
        public void onChange() {
            // Inverse of vm.holder.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etHolder);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            BankBindingViewModel vm = mVm;
            // vm.holder
            MutableLiveData<String> vmHolder = null;
            // vm.holder.setValue(((java.lang.String) callbackArg_0))
            boolean vmHolderJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmHolder = vm.getHolder();

                vmHolderJavaLangObjectNull = (vmHolder) != (null);
                if (vmHolderJavaLangObjectNull) {




                    vmHolder.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etIdentityandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for etIdentity into vm.identity; a null vm or a null identity LiveData drops
        // the edit.
        @Override
        public void onChange() {
            // Inverse of vm.identity.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etIdentity);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            BankBindingViewModel vm = mVm;
            // vm.identity.setValue(((java.lang.String) callbackArg_0))
            boolean vmIdentityJavaLangObjectNull = false;
            // vm.identity
            MutableLiveData<String> vmIdentity = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIdentity = vm.getIdentity();

                vmIdentityJavaLangObjectNull = (vmIdentity) != (null);
                if (vmIdentityJavaLangObjectNull) {




                    vmIdentity.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etNumberandroidTextAttrChanged = new InverseBindingListener() {
        // etNumber's text goes into vm.card, not into a field named after the view.
        @Override
        public void onChange() {
            // Inverse of vm.card.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etNumber);
            // vm.card
            MutableLiveData<String> vmCard = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            BankBindingViewModel vm = mVm;
            // vm.card.setValue(((java.lang.String) callbackArg_0))
            boolean vmCardJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCard = vm.getCard();

                vmCardJavaLangObjectNull = (vmCard) != (null);
                if (vmCardJavaLangObjectNull) {




                    vmCard.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener tvAddressandroidTextAttrChanged = new InverseBindingListener() {
        // tvAddress is a plain TextView, so this fires on any text change, including the text
        // executeBindings sets from vm.address, not only on user input.
        @Override
        public void onChange() {
            // Inverse of vm.address.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvAddress);
            // vm.address
            MutableLiveData<String> vmAddress = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            BankBindingViewModel vm = mVm;
            // vm.address.setValue(((java.lang.String) callbackArg_0))
            boolean vmAddressJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAddress = vm.getAddress();

                vmAddressJavaLangObjectNull = (vmAddress) != (null);
                if (vmAddressJavaLangObjectNull) {




                    vmAddress.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener tvBankandroidTextAttrChanged = new InverseBindingListener() {
        // tvBank's text is written into vm.name. As with tvAddress, text set by code also passes
        // through here.
        @Override
        public void onChange() {
            // Inverse of vm.name.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvBank);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.name.setValue(((java.lang.String) callbackArg_0))
            boolean vmNameJavaLangObjectNull = false;
            // vm.name
            MutableLiveData<String> vmName = null;
            // vm
            BankBindingViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmName = vm.getName();

                vmNameJavaLangObjectNull = (vmName) != (null);
                if (vmNameJavaLangObjectNull) {




                    vmName.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    // Guarded By: this
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns the 8 tagged views in an array indexed by their layout
     * tags. The private constructor then hands them to the base class by position.
     */
    public ActivityBankBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBankBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots this binding can observe, matching ids 0 to 5 in
        // onFieldChange and updateLiveDataRegistration. Array positions: 0 root LinearLayout, 1
        // tvBank, 2 tvAddress, 3 etBranch, 4 etNumber, 5 etHolder, 6 etIdentity, 7 tvSave.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Each view's tag is cleared once it has been matched to its field.
        this.etBranch.setTag(null);
        this.etHolder.setTag(null);
        this.etIdentity.setTag(null);
        this.etNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvBank.setTag(null);
        this.tvSave.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.eltaria.massage.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.eltaria.massage.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.eltaria.massage.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier flags, including the initial -1,
                // with 0x80. Every mask in executeBindings contains 0x80, so the next pass
                // re-reads all six LiveData and reinstalls the listeners.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.eltaria.massage.ui.viewmodel.BankBindingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.eltaria.massage.ui.viewmodel.BankBindingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCard((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmHolder((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVmBranch((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmIdentity((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeVmAddress((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeVmName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCard(MutableLiveData<String> VmCard, int fieldId) {
        // Only BR._all, the id LiveData changes arrive with, marks vm.card dirty through bit 0x1;
        // any other id returns false.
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
    private boolean onChangeVmHolder(MutableLiveData<String> VmHolder, int fieldId) {
        // Same rule for vm.holder, bit 0x2; the following handlers use 0x4 for branch, 0x8 for
        // identity, 0x10 for address and 0x20 for name.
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
    private boolean onChangeVmBranch(MutableLiveData<String> VmBranch, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIdentity(MutableLiveData<String> VmIdentity, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmAddress(MutableLiveData<String> VmAddress, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmName(MutableLiveData<String> VmName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. Bits marked while the views
            // are being updated therefore land in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmBranchGetValue = null;
        java.lang.String vmHolderGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmBranch = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmIdentity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCard = null;
        java.lang.String vmCardGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmHolder = null;
        java.lang.String vmIdentityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAddress = null;
        java.lang.String vmAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;
        // mVm is read once, and every read below uses this local; a null vm leaves each LiveData
        // local null.
        com.eltaria.massage.ui.viewmodel.BankBindingViewModel vm = mVm;
        java.lang.String vmNameGetValue = null;

        // 0xff covers all eight bits. With none set, nothing is read and none of the blocks below
        // runs.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is card (0x1) plus vm (0x40) plus full invalidate (0x80). Card is re-read when
            // it changed itself, when a new vm was set, or on a full invalidate; a change to
            // holder alone (0x2) skips it.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.card
                        vmCard = vm.getCard();
                    }
                    // Observes vmCard in slot 0, dropping any earlier registration in that slot;
                    // null when vm or getCard() is null just removes the observation. LiveData
                    // changes reach onFieldChange only once a lifecycle owner is set on this
                    // binding.
                    updateLiveDataRegistration(0, vmCard);


                    // A null LiveData, or one with no value yet, leaves vmCardGetValue null, so
                    // etNumber's text is set to null.
                    if (vmCard != null) {
                        // read vm.card.getValue()
                        vmCardGetValue = vmCard.getValue();
                    }
            }
            // The same read-and-register steps follow for holder (slot 1, mask 0xc2), branch (slot
            // 2, 0xc4), identity (slot 3, 0xc8) and address (slot 4, 0xd0).
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.holder
                        vmHolder = vm.getHolder();
                    }
                    updateLiveDataRegistration(1, vmHolder);


                    if (vmHolder != null) {
                        // read vm.holder.getValue()
                        vmHolderGetValue = vmHolder.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.branch
                        vmBranch = vm.getBranch();
                    }
                    updateLiveDataRegistration(2, vmBranch);


                    if (vmBranch != null) {
                        // read vm.branch.getValue()
                        vmBranchGetValue = vmBranch.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.identity
                        vmIdentity = vm.getIdentity();
                    }
                    updateLiveDataRegistration(3, vmIdentity);


                    if (vmIdentity != null) {
                        // read vm.identity.getValue()
                        vmIdentityGetValue = vmIdentity.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.address
                        vmAddress = vm.getAddress();
                    }
                    updateLiveDataRegistration(4, vmAddress);


                    if (vmAddress != null) {
                        // read vm.address.getValue()
                        vmAddressGetValue = vmAddress.getValue();
                    }
            }
            // 0xe0 is name (0x20) plus 0x40 plus 0x80. The value read in slot 5 is shown in
            // tvBank.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                    }
                    updateLiveDataRegistration(5, vmName);


                    if (vmName != null) {
                        // read vm.name.getValue()
                        vmNameGetValue = vmName.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc4L) != 0) {

            // Each write uses the same mask as its read block, so whenever it runs the value has
            // just been read. It is null only when vm, the LiveData or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBranch, vmBranchGetValue);
        }
        // Only a full invalidate (bit 0x80) installs the watchers and click listeners. setVm and
        // LiveData changes skip this because the listeners read mVm when the event fires.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBranch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBranchandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHolder, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHolderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdentity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdentityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNumberandroidTextAttrChanged);
            // tvAddress and tvBank get both a click listener and a text watcher. A tap goes to
            // vm.click, and any text set on them flows back through the inverse listener.
            this.tvAddress.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAddressandroidTextAttrChanged);
            this.tvBank.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBank, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvBankandroidTextAttrChanged);
            // tvSave has only a click listener and shows no view model value.
            this.tvSave.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHolder, vmHolderGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdentity, vmIdentityGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // etNumber displays vm.card.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNumber, vmCardGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, vmAddressGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // tvBank displays vm.name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBank, vmNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        BankBindingViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is the id each OnClickListener was built with: 1 from tvBank, 2 from tvAddress,
        // 3 from tvSave. All three call the same vm.click with the tapped view, so the view model
        // has to tell them apart by that view. With no vm set, or with any other id, the tap is
        // ignored.
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // vm.click(callbackArg_0)
                    vm.click(callbackArg_0);
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // vm.click(callbackArg_0)
                    vm.click(callbackArg_0);
                }
                break;
            }
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // vm.click(callbackArg_0)
                    vm.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // callback vars
    private final View.OnClickListener mCallback2;
    /**
     * Created once in the constructor and attached during the 0x80 pass; the same instances are
     * kept across later rebinds.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.card
        flag 1 (0x2L): vm.holder
        flag 2 (0x4L): vm.branch
        flag 3 (0x8L): vm.identity
        flag 4 (0x10L): vm.address
        flag 5 (0x20L): vm.name
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
