/*
 * Pushes five LiveData<String> values of MineViewModel into the avatar view and four text views,
 * using mDirtyFlags, shared under the lock on this, to rebind only what changed. The constructor
 * maps the views into slots and sets the initial bit. setVm sets the vm bit, and LiveData
 * observers, reaching onFieldChange, set one bit per field. executeBindings then takes and clears
 * the flags, re-reads and re-registers each LiveData whose mask is hit, and writes its value to
 * the matching view.
 */
package com.eltaria.massage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltaria.massage.BR;
import com.eltaria.massage.R;

/**
 * Shows MineViewModel's store avatar and name and its wallet figures in fragment_mine. The flag
 * mapping at the end gives each dirty bit.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, found by id at the slots after the
        // bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 is passed on as tvInfo, 7 as tvAvailableMoneyDetail and 8 as tvSet in the private
        // constructor, so these numbers and those casts must change together.
        sViewsWithIds.put(R.id.tvInfo, 6);
        sViewsWithIds.put(R.id.tvAvailableMoneyDetail, 7);
        sViewsWithIds.put(R.id.tvSet, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    // Inverse Binding Event Handlers
    // Guarded By: this
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills the slot array by binding tag and by
     * the ids registered above.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, the bound views at 1 to 5 and the views found by id after them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots do not follow the parameter order: tvAvailable is slot 3 but the second view argument,
     * and tvName is slot 2 but the sixth.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to locate these views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdHead.setTag(null);
        this.tvAvailable.setTag(null);
        this.tvCredit.setTag(null);
        this.tvName.setTag(null);
        this.tvWithdraw.setTag(null);
        // Ties this binding to root so later lookups of the binding from that view find this
        // instance; invalidateAll afterwards schedules the first full bind.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x40 alone is enough because every mask in
                // executeBindings contains it, so all five views are rebound.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x40, means executeBindings still has work; there
            // are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only vm is declared in the layout; any other id returns false and leaves the binding
        // unchanged.
        if (BR.vm == variableId) {
            setVm((com.eltaria.massage.ui.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.eltaria.massage.ui.viewmodel.MineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is in every per-field mask, so a new vm makes every LiveData be re-read and
            // re-registered.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners of this binding that its vm property changed, then schedules the rebind
        // that reads the new view model.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 head,
        // 1 name, 2 available, 3 withdraw, 4 credit. Returning true asks the base class for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHead((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmAvailable((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmWithdraw((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCredit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is only in the mask 0x61, so a new head value rebinds sdHead alone.
     */
    private boolean onChangeVmHead(androidx.lifecycle.MutableLiveData<java.lang.String> VmHead, int fieldId) {
        // A LiveData change arrives with BR._all; any other field id is ignored and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 meets only mask 0x62, so only tvName is rewritten.
     */
    private boolean onChangeVmName(androidx.lifecycle.MutableLiveData<java.lang.String> VmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 meets only mask 0x64, which drives tvAvailable.
     */
    private boolean onChangeVmAvailable(androidx.lifecycle.MutableLiveData<java.lang.String> VmAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 meets only mask 0x68, which drives tvWithdraw.
     */
    private boolean onChangeVmWithdraw(androidx.lifecycle.MutableLiveData<java.lang.String> VmWithdraw, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 meets only mask 0x70, which drives tvCredit.
     */
    private boolean onChangeVmCredit(androidx.lifecycle.MutableLiveData<java.lang.String> VmCredit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that lands while the
            // views are being written sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; when vm is null every LiveData and value below stays null.
        com.eltaria.massage.ui.viewmodel.MineViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmHead = null;
        java.lang.String vmHeadGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;
        java.lang.String vmNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAvailable = null;
        java.lang.String vmAvailableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmWithdraw = null;
        java.lang.String vmWithdrawGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCredit = null;
        java.lang.String vmCreditGetValue = null;

        // 0x7f covers all seven flags, so this holds whenever any bit was taken.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is a field's own bit plus 0x20 and 0x40. Example: only name changed, so
            // dirtyFlags is 0x2; 0x2 & 0x61 is 0 and the head is skipped, while 0x2 & 0x62 is 0x2
            // and name is read.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.head
                        vmHead = vm.getHead();
                    }
                    // Observes the current head LiveData in slot 0, replacing any earlier one, so
                    // a new vm stops updates from the old view model; with null the slot is only
                    // cleared.
                    updateLiveDataRegistration(0, vmHead);


                    if (vmHead != null) {
                        // read vm.head.getValue()
                        vmHeadGetValue = vmHead.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                    }
                    updateLiveDataRegistration(1, vmName);


                    if (vmName != null) {
                        // read vm.name.getValue()
                        vmNameGetValue = vmName.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.available
                        vmAvailable = vm.getAvailable();
                    }
                    updateLiveDataRegistration(2, vmAvailable);


                    if (vmAvailable != null) {
                        // read vm.available.getValue()
                        vmAvailableGetValue = vmAvailable.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.withdraw
                        vmWithdraw = vm.getWithdraw();
                    }
                    updateLiveDataRegistration(3, vmWithdraw);


                    if (vmWithdraw != null) {
                        // read vm.withdraw.getValue()
                        vmWithdrawGetValue = vmWithdraw.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.credit
                        vmCredit = vm.getCredit();
                    }
                    // Slot 4; the slot numbers used here must agree with the cases of
                    // onFieldChange.
                    updateLiveDataRegistration(4, vmCredit);


                    if (vmCredit != null) {
                        // read vm.credit.getValue()
                        vmCreditGetValue = vmCredit.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs under the same mask as the read above, so the value is the one just read; it is
            // null when vm or its head is null.
            com.eltaria.massage.utils.NormalBindsKt.binds(this.sdHead, vmHeadGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null value leaves tvName with empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmNameGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvailable, vmAvailableGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdraw, vmWithdrawGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Like the others, tvCredit is only written when its bit, the vm bit or the initial
            // bit was taken.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCredit, vmCreditGetValue);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.head
        flag 1 (0x2L): vm.name
        flag 2 (0x4L): vm.available
        flag 3 (0x8L): vm.withdraw
        flag 4 (0x10L): vm.credit
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
