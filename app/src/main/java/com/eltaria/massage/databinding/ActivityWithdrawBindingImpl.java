/*
 * Binds the withdraw screen's views to a WithDrawViewModel whose six string LiveData fields fill
 * the text views, with the amount and code fields also written back as the user types. Changes
 * arrive through setVm or through LiveData observers, each setting one bit in mDirtyFlags and
 * requesting a rebind. executeBindings then takes and clears the flags under the lock and
 * refreshes only the views whose bits are set. The constructor must end with invalidateAll so the
 * first pass attaches the click listeners and text watchers, which are only attached on passes
 * where that full-invalidate bit is set. Clicks on tvBank and tvUpload are routed by number
 * through _internalCallbackOnClick to vm.click.
 */
package com.eltaria.massage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltaria.massage.R;

/**
 * Implementing the callback wrapper's Listener lets both click listeners funnel into
 * _internalCallbackOnClick with their own source number.
 */
public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding implements com.eltaria.massage.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapping only has to resolve tagged views and the one
        // id below.
        sIncludes = null;
        // tvGetCode is found by id rather than by tag and is stored at slot 9 of the 10-slot
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvGetCode, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Fires source number 1 and is attached to tvBank; mCallback13 fires number 2 and is attached
     * to tvUpload.
     */
    private final android.view.View.OnClickListener mCallback12;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher attached in executeBindings; the stored value then reaches
        // onChangeVmAuthCode through the LiveData observer and leads to a setText on tvCode with
        // the same text.
        @Override
        public void onChange() {
            // writes the edited text back into vm.authCode
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCode);
            // localize variables for thread safety
            // vm.authCode != null
            boolean vmAuthCodeJavaLangObjectNull = false;
            // vmAuthCode
            androidx.lifecycle.MutableLiveData<java.lang.String> vmAuthCode = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.eltaria.massage.ui.viewmodel.WithDrawViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            // With no model or no authCode LiveData the typed text is dropped, not kept for later.
            if (vmJavaLangObjectNull) {


                vmAuthCode = vm.getAuthCode();

                vmAuthCodeJavaLangObjectNull = (vmAuthCode) != (null);
                if (vmAuthCodeJavaLangObjectNull) {




                    // setValue is used directly because text watcher callbacks run on the main
                    // thread.
                    vmAuthCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvMoneyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the tvCode listener, but fed by tvMoney and ending in onChangeVmAmount.
        @Override
        public void onChange() {
            // writes the edited text back into vm.amount
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvMoney);
            // localize variables for thread safety
            // vm.amount != null
            boolean vmAmountJavaLangObjectNull = false;
            // vm
            com.eltaria.massage.ui.viewmodel.WithDrawViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vmAmount
            androidx.lifecycle.MutableLiveData<java.lang.String> vmAmount = null;



            vmJavaLangObjectNull = (vm) != (null);
            // With no model or no amount LiveData the typed text is dropped.
            if (vmJavaLangObjectNull) {


                vmAmount = vm.getAmount();

                vmAmountJavaLangObjectNull = (vmAmount) != (null);
                if (vmAmountJavaLangObjectNull) {




                    vmAmount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    public ActivityWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 is the root, eight tagged views and tvGetCode.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The ten mapped slots are placed in the base constructor's order: slot 5 tvAvailableMoney, 2
     * tvBank, 3 tvBankStr, 7 tvCode, 9 tvGetCode, 4 tvMoney, 6 tvPhone, 1 tvType, 8 tvUpload, and
     * slot 0 the root LinearLayout.
     */
    private ActivityWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observer slots, ids 0 to 5, that updateLiveDataRegistration and
        // onFieldChange use for the six LiveData fields.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tagged view has its lookup tag cleared once mapped; tvGetCode, found by id, is left
        // as it is.
        this.mboundView0.setTag(null);
        this.tvAvailableMoney.setTag(null);
        this.tvBank.setTag(null);
        this.tvBankStr.setTag(null);
        this.tvCode.setTag(null);
        this.tvMoney.setTag(null);
        this.tvPhone.setTag(null);
        this.tvType.setTag(null);
        this.tvUpload.setTag(null);
        // Stores this binding on the root view so that a later lookup or bind on that view finds
        // this instance.
        setRootTag(root);
        // listeners
        mCallback13 = new com.eltaria.massage.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.eltaria.massage.generated.callback.OnClickListener(this, 1);
        // Runs after both listeners exist, because the first executeBindings attaches them; it
        // replaces the initial -1 flags with 0x80, and that bit is in every mask, so the first
        // pass refreshes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x80 alone matches every section mask, so any finer
                // pending bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a LiveData change, a model swap or a full invalidate, means a pass
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable exists here; any other id returns false so the caller knows nothing
        // was applied.
        if (com.eltaria.massage.BR.vm == variableId) {
            setVm((com.eltaria.massage.ui.viewmodel.WithDrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.eltaria.massage.ui.viewmodel.WithDrawViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is in every section mask, so the next pass re-reads all six LiveData from
            // the new model and moves each observer slot onto them.
            mDirtyFlags |= 0x40L;
        }
        // Lets callbacks registered on this binding for BR.vm react to the swap.
        notifyPropertyChanged(com.eltaria.massage.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 amount, 1 account, 2
        // phone, 3 available, 4 authCode, 5 type. For example, a change to available arrives as 3
        // and sets 0x8. Unknown ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmAvailable((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmAuthCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAmount(androidx.lifecycle.MutableLiveData<java.lang.String> VmAmount, int fieldId) {
        // LiveData observers report BR._all; returning true asks the base class for a rebind, and
        // any other field id is ignored.
        if (fieldId == com.eltaria.massage.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccount(androidx.lifecycle.MutableLiveData<java.lang.String> VmAccount, int fieldId) {
        if (fieldId == com.eltaria.massage.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhone, int fieldId) {
        if (fieldId == com.eltaria.massage.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAvailable(androidx.lifecycle.MutableLiveData<java.lang.String> VmAvailable, int fieldId) {
        if (fieldId == com.eltaria.massage.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAuthCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmAuthCode, int fieldId) {
        if (fieldId == com.eltaria.massage.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches only the tvType section, so a type change leaves the other five texts
     * untouched.
     */
    private boolean onChangeVmType(androidx.lifecycle.MutableLiveData<java.lang.String> VmType, int fieldId) {
        if (fieldId == com.eltaria.massage.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.amount
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAmount = null;
        // vm.account
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAccount = null;
        // vm.amount.getValue()
        java.lang.String vmAmountGetValue = null;
        // vm.authCode.getValue()
        java.lang.String vmAuthCodeGetValue = null;
        // vm.phone.getValue()
        java.lang.String vmPhoneGetValue = null;
        // vm.type
        androidx.lifecycle.MutableLiveData<java.lang.String> vmType = null;
        // vm
        com.eltaria.massage.ui.viewmodel.WithDrawViewModel vm = mVm;
        // vm.available
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAvailable = null;
        // vm.authCode
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAuthCode = null;
        // vm.type.getValue()
        java.lang.String vmTypeGetValue = null;
        // vm.available.getValue()
        java.lang.String vmAvailableGetValue = null;
        // vm.account.getValue()
        java.lang.String vmAccountGetValue = null;
        // vm.phone
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhone = null;

        // 0xff covers all eight bits; when none is set nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {


                // Each section mask is its own LiveData bit plus 0xc0, the model-swap and
                // full-invalidate bits. For example, a change to available sets only 0x8; 0x8 &
                // 0xc1 is 0, so this section is skipped while the 0xc8 section runs.
                if ((dirtyFlags & 0xc1L) != 0) {


                        if (vm != null) {
                            // read vm.amount
                            vmAmount = vm.getAmount();
                        }
                        // Called even when vmAmount is null, so slot 0 stops observing the old
                        // LiveData once the model or its amount field is gone; the text then
                        // becomes null.
                        updateLiveDataRegistration(0, vmAmount);


                        if (vmAmount != null) {
                            // read vm.amount.getValue()
                            vmAmountGetValue = vmAmount.getValue();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {


                        if (vm != null) {
                            // read vm.account
                            vmAccount = vm.getAccount();
                        }
                        // Same rule for slot 1: a null account LiveData drops the old observer and
                        // tvBankStr is set to null.
                        updateLiveDataRegistration(1, vmAccount);


                        if (vmAccount != null) {
                            // read vm.account.getValue()
                            vmAccountGetValue = vmAccount.getValue();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {


                        if (vm != null) {
                            // read vm.phone
                            vmPhone = vm.getPhone();
                        }
                        updateLiveDataRegistration(2, vmPhone);


                        if (vmPhone != null) {
                            // read vm.phone.getValue()
                            vmPhoneGetValue = vmPhone.getValue();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {


                        if (vm != null) {
                            // read vm.available
                            vmAvailable = vm.getAvailable();
                        }
                        updateLiveDataRegistration(3, vmAvailable);


                        if (vmAvailable != null) {
                            // read vm.available.getValue()
                            vmAvailableGetValue = vmAvailable.getValue();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {


                        if (vm != null) {
                            // read vm.authCode
                            vmAuthCode = vm.getAuthCode();
                        }
                        updateLiveDataRegistration(4, vmAuthCode);


                        if (vmAuthCode != null) {
                            // read vm.authCode.getValue()
                            vmAuthCodeGetValue = vmAuthCode.getValue();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {


                        if (vm != null) {
                            // read vm.type
                            vmType = vm.getType();
                        }
                        updateLiveDataRegistration(5, vmType);


                        if (vmType != null) {
                            // read vm.type.getValue()
                            vmTypeGetValue = vmType.getValue();
                        }
                }
        }
        // Each setter uses the same mask as its read above, so a view is written only when its
        // value was re-read in this pass; the null defaults of skipped values are never applied.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvailableMoney, vmAvailableGetValue);
        }
        // Only a full invalidate attaches listeners and watchers; setVm alone (0x40) does not,
        // since the callbacks read mVm when an event fires.
        if ((dirtyFlags & 0x80L) != 0) {

            this.tvBank.setOnClickListener(mCallback12);
            // The inverse listener goes in the last slot, so every text change in tvCode reaches
            // tvCodeandroidTextAttrChanged; the three other callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMoney, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMoneyandroidTextAttrChanged);
            this.tvUpload.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankStr, vmAccountGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // TextViewBindingAdapter.setText skips text that is already equal, so echoing back a
            // value the user just typed neither resets the cursor nor fires the watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, vmAuthCodeGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The same skip on equal text keeps the tvMoney write-back from looping through its
            // watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, vmAmountGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, vmPhoneGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, vmTypeGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener got in the constructor: 1 for tvBank, 2 for
        // tvUpload; any other number does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.eltaria.massage.ui.viewmodel.WithDrawViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                // With no model bound the click is ignored.
                if (vmJavaLangObjectNull) {


                    // Both cases call the same vm.click with the clicked view, so this switch
                    // itself does no per-view handling.
                    vm.click(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.eltaria.massage.ui.viewmodel.WithDrawViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.click(callbackArg_0);
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): vm.amount
//   flag 1 (0x2L): vm.account
//   flag 2 (0x4L): vm.phone
//   flag 3 (0x8L): vm.available
//   flag 4 (0x10L): vm.authCode
//   flag 5 (0x20L): vm.type
//   flag 6 (0x40L): vm
//   flag 7 (0x80L): null
// flag mapping end
