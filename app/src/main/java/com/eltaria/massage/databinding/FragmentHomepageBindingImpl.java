/*
 * Keeps the homepage fragment's text views in step with nine LiveData strings of
 * HomePageViewModel, and forwards two clicks to it. Each LiveData has a slot number from 0 to 8
 * and a dirty bit with the same index. onFieldChange sets that bit when the LiveData changes,
 * setVm sets bit 9 and invalidateAll sets bit 10. executeBindings takes a copy of mDirtyFlags and
 * clears it under the lock. Then, for each field whose mask matches, it re-reads the LiveData from
 * vm, registers it again in its slot and writes its value to one TextView. Every read and write of
 * mDirtyFlags is synchronized on this, so flag updates and the snapshot do not interleave.
 */
package com.eltaria.massage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltaria.massage.BR;
import com.eltaria.massage.R;

/**
 * Shows HomePageViewModel's title, date range and statistics in fragment_homepage, and routes
 * tvDate and tvTime clicks to vm.click. The flag mapping at the end gives each dirty bit.
 */
public class FragmentHomepageBindingImpl extends FragmentHomepageBinding implements com.eltaria.massage.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested binding to create.
        sIncludes = null;
        // Views that have an id but no binding expression, found by id at the slots after the
        // bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTop, 10);
        sViewsWithIds.put(R.id.ivMessage, 11);
        sViewsWithIds.put(R.id.tvDealNumStr, 12);
        sViewsWithIds.put(R.id.tvDealMoneyStr, 13);
        sViewsWithIds.put(R.id.tvOrderNumStr, 14);
        sViewsWithIds.put(R.id.tvFiveStr, 15);
        sViewsWithIds.put(R.id.tvNewStr, 16);
        sViewsWithIds.put(R.id.tvHeatStr, 17);
        sViewsWithIds.put(R.id.tvService, 18);
        sViewsWithIds.put(R.id.tvTechnician, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers
    // Guarded By: this
    private long mDirtyFlags = -1L;

    public FragmentHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0, the bound views at 1 to 9 and the views found by id after them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of LiveData slots used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvDealMoney.setTag(null);
        this.tvDealNum.setTag(null);
        this.tvFive.setTag(null);
        this.tvHeat.setTag(null);
        this.tvNew.setTag(null);
        this.tvOrderNum.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on root, so a later lookup on the same root view returns this
        // instance and does not create a new one.
        setRootTag(root);
        // listeners
        mCallback5 = new com.eltaria.massage.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.eltaria.massage.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind, which fills every text and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which replaces the -1 start value. Bit 10 alone is
                // enough because every per-field mask and the listener check include 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bit 9 (a new vm) and bit 10 (a full
            // invalidation).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only vm is declared for this layout. Any other id returns false so the caller knows the
        // variable was not taken. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.eltaria.massage.ui.viewmodel.HomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.eltaria.massage.ui.viewmodel.HomePageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x200 is in every per-field mask, so a new vm makes every LiveData be re-read and
            // re-registered.
            mDirtyFlags |= 0x200L;
        }
        // Tells any property-change callbacks registered on this binding that vm changed.
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // case n must handle the LiveData registered at slot n. An unknown slot returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmDealNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmDealMoney((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmOrderNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmFiveNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmNewNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmNewHeat((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        // A LiveData change arrives with fieldId BR._all; only then is bit 0 set, and returning
        // true asks for a rebind. Any other fieldId leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTime(androidx.lifecycle.MutableLiveData<java.lang.String> VmTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDealNum(androidx.lifecycle.MutableLiveData<java.lang.String> VmDealNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDealMoney(androidx.lifecycle.MutableLiveData<java.lang.String> VmDealMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOrderNum(androidx.lifecycle.MutableLiveData<java.lang.String> VmOrderNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFiveNum(androidx.lifecycle.MutableLiveData<java.lang.String> VmFiveNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewNum(androidx.lifecycle.MutableLiveData<java.lang.String> VmNewNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewHeat(androidx.lifecycle.MutableLiveData<java.lang.String> VmNewHeat, int fieldId) {
        // The nine handlers differ only in their bit, which is 1 shifted left by the slot number.
        // For example, slot 5 sets 0x20 and slot 8 sets 0x100.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen together under the lock. A change flagged while this pass
        // runs sets a fresh bit and leads to another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every field below uses the same vm even if setVm runs during the pass.
        com.eltaria.massage.ui.viewmodel.HomePageViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDate = null;
        java.lang.String vmDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTime = null;
        java.lang.String vmTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDealNum = null;
        java.lang.String vmDealNumGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDealMoney = null;
        java.lang.String vmDealMoneyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmOrderNum = null;
        java.lang.String vmOrderNumGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmFiveNum = null;
        java.lang.String vmFiveNumGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNewNum = null;
        java.lang.String vmNewNumGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNewHeat = null;
        java.lang.String vmNewHeatGetValue = null;

        // 0x7ff covers bits 0 to 10. With no bit set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 combines bit 0 (title), bit 9 (vm) and bit 10 (invalidateAll). Example: after
            // setVm, dirtyFlags is 0x200, and 0x200 & 0x601 is nonzero, so title is read again.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    // When vm or its title is null, null is registered, which drops any earlier
                    // observer in slot 0. An old model's LiveData then no longer marks this
                    // binding dirty.
                    updateLiveDataRegistration(0, vmTitle);


                    // A null LiveData or an unset value leaves the string null, which setText
                    // below shows as empty text.
                    if (vmTitle != null) {
                        // read vm.title.getValue()
                        vmTitleGetValue = vmTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (vm != null) {
                        // read vm.date
                        vmDate = vm.getDate();
                    }
                    updateLiveDataRegistration(1, vmDate);


                    if (vmDate != null) {
                        // read vm.date.getValue()
                        vmDateGetValue = vmDate.getValue();
                    }
            }
            // Example: if only time changed, dirtyFlags is 0x4. Then 0x4 & 0x604 is nonzero but
            // 0x4 & 0x602 is 0, so only tvTime is read and set again.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (vm != null) {
                        // read vm.time
                        vmTime = vm.getTime();
                    }
                    updateLiveDataRegistration(2, vmTime);


                    if (vmTime != null) {
                        // read vm.time.getValue()
                        vmTimeGetValue = vmTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (vm != null) {
                        // read vm.dealNum
                        vmDealNum = vm.getDealNum();
                    }
                    updateLiveDataRegistration(3, vmDealNum);


                    if (vmDealNum != null) {
                        // read vm.dealNum.getValue()
                        vmDealNumGetValue = vmDealNum.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (vm != null) {
                        // read vm.dealMoney
                        vmDealMoney = vm.getDealMoney();
                    }
                    updateLiveDataRegistration(4, vmDealMoney);


                    if (vmDealMoney != null) {
                        // read vm.dealMoney.getValue()
                        vmDealMoneyGetValue = vmDealMoney.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (vm != null) {
                        // read vm.orderNum
                        vmOrderNum = vm.getOrderNum();
                    }
                    updateLiveDataRegistration(5, vmOrderNum);


                    if (vmOrderNum != null) {
                        // read vm.orderNum.getValue()
                        vmOrderNumGetValue = vmOrderNum.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (vm != null) {
                        // read vm.fiveNum
                        vmFiveNum = vm.getFiveNum();
                    }
                    updateLiveDataRegistration(6, vmFiveNum);


                    if (vmFiveNum != null) {
                        // read vm.fiveNum.getValue()
                        vmFiveNumGetValue = vmFiveNum.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (vm != null) {
                        // read vm.newNum
                        vmNewNum = vm.getNewNum();
                    }
                    updateLiveDataRegistration(7, vmNewNum);


                    if (vmNewNum != null) {
                        // read vm.newNum.getValue()
                        vmNewNumGetValue = vmNewNum.getValue();
                    }
            }
            // 0x700 is bit 8 (newHeat) together with the vm and invalidateAll bits 0x600.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (vm != null) {
                        // read vm.newHeat
                        vmNewHeat = vm.getNewHeat();
                    }
                    updateLiveDataRegistration(8, vmNewHeat);


                    if (vmNewHeat != null) {
                        // read vm.newHeat.getValue()
                        vmNewHeatGetValue = vmNewHeat.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x601L) != 0) {

            // Each setText uses the same mask as its read above, so a view is written only when
            // its value was just read. Without that match, the local would still be null and would
            // blank the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, vmDateGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmTimeGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealNum, vmDealNumGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealMoney, vmDealMoneyGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNum, vmOrderNumGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // fiveNum feeds tvFive, newNum feeds tvNew and newHeat feeds tvHeat; the view names do
            // not follow the model names.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFive, vmFiveNumGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNew, vmNewNumGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeat, vmNewHeatGetValue);
        }
        // Runs only on construction or invalidateAll. The listeners read mVm when they fire, so a
        // new vm needs no new listeners.
        if ((dirtyFlags & 0x400L) != 0) {

            this.tvDate.setOnClickListener(mCallback5);
            this.tvTime.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is tvDate, 2 is tvTime. A click before any vm is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.eltaria.massage.ui.viewmodel.HomePageViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // The check runs on the local copy of mVm. A setVm(null) between the check and the
                // call therefore cannot cause a NullPointerException.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // vm.click(callbackArg_0)
                    vm.click(callbackArg_0);
                }
                break;
            }
            // Both ids call the same vm.click, so the model has to tell the two views apart by the
            // View it receives.
            case 2: {
                // localize variables for thread safety
                // vm
                com.eltaria.massage.ui.viewmodel.HomePageViewModel vm = mVm;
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
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.date
        flag 2 (0x4L): vm.time
        flag 3 (0x8L): vm.dealNum
        flag 4 (0x10L): vm.dealMoney
        flag 5 (0x20L): vm.orderNum
        flag 6 (0x40L): vm.fiveNum
        flag 7 (0x80L): vm.newNum
        flag 8 (0x100L): vm.newHeat
        flag 9 (0x200L): vm
        flag 10 (0x400L): null
    flag mapping end*/
}
