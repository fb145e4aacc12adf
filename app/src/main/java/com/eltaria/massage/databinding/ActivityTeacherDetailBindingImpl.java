/*
 * Keeps a teacher detail screen's views in step with a TeacherDetailViewModel. Thirteen
 * MutableLiveData<String> fields on the view model feed view text and custom binders, six views
 * write their edited text back, and five views pass clicks to the view model's click method. All
 * changes go through one shared bit set, mDirtyFlags: setVm, invalidateAll and the LiveData
 * observers only set bits and request a rebind. executeBindings later takes and clears those bits
 * and refreshes just the views whose bits are set. Each LiveData is observed under a fixed local
 * field id from 0 to 12, and that id, its dirty bit and its onFieldChange case must stay aligned.
 */
package com.eltaria.massage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltaria.massage.BR;
import com.eltaria.massage.R;

/**
 * Implements the callback Listener interface so the five click wrappers created in the constructor
 * can call back into _internalCallbackOnClick with their numeric ids.
 */
public class ActivityTeacherDetailBindingImpl extends ActivityTeacherDetailBinding implements com.eltaria.massage.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound here, so sIncludes stays null and mapBindings has nothing
     * extra to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag. Slots 16 and 17 hold the two RecyclerViews, which this class passes to the parent but
     * never updates.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvImg, 16);
        sViewsWithIds.put(R.id.rvCert, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * The five click wrappers are final and built once in the constructor, so each full
     * invalidation reattaches the same instances.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks root and fills an 18-slot array, slots 0 to 17, which the private
     * constructor casts into typed view fields. A slot whose view type disagrees with its cast
     * fails with a ClassCastException.
     */
    public ActivityTeacherDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * After super stores the typed views, the instance field initializers create the six inverse
     * listeners before the rest of this body runs, so they exist before any pass attaches them.
     */
    private ActivityTeacherDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the count of observable local fields, matching the local field ids 0 to 12
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 13
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            );
        // The binding tags were only needed by mapBindings to locate the views, so each mapped
        // view has its tag cleared.
        this.etHeight.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.etWeight.setTag(null);
        this.ivAuditState.setTag(null);
        // The root LinearLayout has no binding expressions of its own, so it is kept in a private
        // field instead of being passed to the parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdHead.setTag(null);
        this.tvAddress.setTag(null);
        this.tvAuditState.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvInterest.setTag(null);
        this.tvOrderNum.setTag(null);
        this.tvService.setTag(null);
        this.tvSex.setTag(null);
        this.tvState.setTag(null);
        this.tvUpload.setTag(null);
        // Associates this binding object with the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback11 = new com.eltaria.massage.generated.callback.OnClickListener(this, 5);
        // Each id given here comes back as sourceId in _internalCallbackOnClick: ids 1 to 5 belong
        // to mCallback7 through mCallback11, which executeBindings hangs on ivAuditState,
        // tvAuditState, tvSex, tvAddress and tvBirthday.
        mCallback9 = new com.eltaria.massage.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.eltaria.massage.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.eltaria.massage.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.eltaria.massage.generated.callback.OnClickListener(this, 1);
        // Must come after the callbacks exist, because the first pass, with bit 0x4000 set,
        // attaches them and the text watchers. It also replaces the all-ones initial value of
        // mDirtyFlags with exactly 0x4000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x4000 alone is enough because every refresh mask in
        // executeBindings includes 0x4000, so a full invalidation re-reads all thirteen LiveData
        // fields and also runs the listener block.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Only schedules work; executeBindings runs later and consumes the bits.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including a LiveData bit set by an observer after the last pass,
            // counts as a pending binding.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns true only for BR.vm, which goes through setVm. Any other id leaves all state
     * unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.eltaria.massage.ui.viewmodel.TeacherDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.eltaria.massage.ui.viewmodel.TeacherDetailViewModel Vm) {
        // The field is written before the lock. executeBindings and the click and text handlers
        // each copy mVm into a local once, so each of them works with a single view model for its
        // whole run.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2000 is part of every LiveData refresh mask. A new view model, or null,
            // therefore makes the next pass re-read all thirteen fields and move each observer
            // registration to the new LiveData instances. Listeners are not reattached, since they
            // look up mVm when they fire.
            mDirtyFlags |= 0x2000L;
        }
        // Observers of this binding's own properties hear that vm changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration for that LiveData, so
        // case n must handle the field registered under n. Unknown ids return false and mark
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAuditState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmNickName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmHeight((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPhoto((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmSex((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmServiceState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmWeight((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmBirthday((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmInterest((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmServiceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmOrderNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change is reported with BR._all, so only that id sets the bit, and returning true
     * tells the base class a rebind is needed. Example: auditState emitting sets 0x1, and the next
     * pass refreshes the three views fed by auditState and nothing else.
     */
    private boolean onChangeVmAuditState(androidx.lifecycle.MutableLiveData<java.lang.String> VmAuditState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNickName(androidx.lifecycle.MutableLiveData<java.lang.String> VmNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds etHeight, which also writes back through etHeightandroidTextAttrChanged. This
     * method therefore also runs after every edit typed into etHeight.
     */
    private boolean onChangeVmHeight(androidx.lifecycle.MutableLiveData<java.lang.String> VmHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoto(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSex(androidx.lifecycle.MutableLiveData<java.lang.String> VmSex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmServiceState(androidx.lifecycle.MutableLiveData<java.lang.String> VmServiceState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWeight(androidx.lifecycle.MutableLiveData<java.lang.String> VmWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBirthday(androidx.lifecycle.MutableLiveData<java.lang.String> VmBirthday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInterest(androidx.lifecycle.MutableLiveData<java.lang.String> VmInterest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmServiceName(androidx.lifecycle.MutableLiveData<java.lang.String> VmServiceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddress(androidx.lifecycle.MutableLiveData<java.lang.String> VmAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x1000 is the highest LiveData bit; its refresh mask 0x7000 is that bit plus 0x2000 and
     * 0x4000.
     */
    private boolean onChangeVmOrderNum(androidx.lifecycle.MutableLiveData<java.lang.String> VmOrderNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, and views are touched outside it. A
            // change that arrives during the pass sets fresh bits and triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a concurrent setVm cannot mix two view models in one pass.
        com.eltaria.massage.ui.viewmodel.TeacherDetailViewModel Vm = mVm;
        // Every value starts null and stays null when Vm or its LiveData is null. A view is only
        // updated when its own block ran, so a skipped block never pushes a stale null into a
        // view.
        androidx.lifecycle.MutableLiveData<java.lang.String> VmNickName = null;
        java.lang.String VmAuditStateGetValue = null;
        java.lang.String VmNickNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmServiceState = null;
        java.lang.String VmServiceStateGetValue = null;
        java.lang.String VmWeightGetValue = null;
        java.lang.String VmBirthdayGetValue = null;
        java.lang.String VmInterestGetValue = null;
        java.lang.String VmPhoneGetValue = null;
        java.lang.String VmServiceNameGetValue = null;
        java.lang.String VmAddressGetValue = null;
        java.lang.String VmOrderNumGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmAuditState = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmHeight = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoto = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmSex = null;
        java.lang.String VmPhotoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmWeight = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmBirthday = null;
        java.lang.String VmSexGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmInterest = null;
        java.lang.String VmHeightGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmServiceName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmOrderNum = null;

        // 0x7fff covers bits 0 to 14, so this test fails only when nothing is dirty. Each inner
        // block then checks its own mask: one LiveData bit plus 0x2000 and 0x4000.
        if ((dirtyFlags & 0x7fffL) != 0) {


            if ((dirtyFlags & 0x6001L) != 0) {
                    if (Vm != null) {
                        // read Vm.auditState
                        VmAuditState = Vm.getAuditState();
                    }
                    // Runs even when VmAuditState is null, which drops any observer on the
                    // previously registered LiveData; a different instance gets the observer moved
                    // to it. Registering before getValue means later emissions of this LiveData
                    // set bit 0x1.
                    updateLiveDataRegistration(0, VmAuditState);


                    // getValue may still be null before the view model sets a value, and that null
                    // is handed to the three binders below unchanged.
                    if (VmAuditState != null) {
                        // read Vm.auditState.getValue()
                        VmAuditStateGetValue = VmAuditState.getValue();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (Vm != null) {
                        // read Vm.nickName
                        VmNickName = Vm.getNickName();
                    }
                    updateLiveDataRegistration(1, VmNickName);


                    if (VmNickName != null) {
                        // read Vm.nickName.getValue()
                        VmNickNameGetValue = VmNickName.getValue();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    if (Vm != null) {
                        // read Vm.height
                        VmHeight = Vm.getHeight();
                    }
                    updateLiveDataRegistration(2, VmHeight);


                    if (VmHeight != null) {
                        // read Vm.height.getValue()
                        VmHeightGetValue = VmHeight.getValue();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    if (Vm != null) {
                        // read Vm.photo
                        VmPhoto = Vm.getPhoto();
                    }
                    updateLiveDataRegistration(3, VmPhoto);


                    if (VmPhoto != null) {
                        // read Vm.photo.getValue()
                        VmPhotoGetValue = VmPhoto.getValue();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    if (Vm != null) {
                        // read Vm.sex
                        VmSex = Vm.getSex();
                    }
                    updateLiveDataRegistration(4, VmSex);


                    if (VmSex != null) {
                        // read Vm.sex.getValue()
                        VmSexGetValue = VmSex.getValue();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    if (Vm != null) {
                        // read Vm.serviceState
                        VmServiceState = Vm.getServiceState();
                    }
                    updateLiveDataRegistration(5, VmServiceState);


                    if (VmServiceState != null) {
                        // read Vm.serviceState.getValue()
                        VmServiceStateGetValue = VmServiceState.getValue();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    if (Vm != null) {
                        // read Vm.weight
                        VmWeight = Vm.getWeight();
                    }
                    updateLiveDataRegistration(6, VmWeight);


                    if (VmWeight != null) {
                        // read Vm.weight.getValue()
                        VmWeightGetValue = VmWeight.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    if (Vm != null) {
                        // read Vm.birthday
                        VmBirthday = Vm.getBirthday();
                    }
                    updateLiveDataRegistration(7, VmBirthday);


                    if (VmBirthday != null) {
                        // read Vm.birthday.getValue()
                        VmBirthdayGetValue = VmBirthday.getValue();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    if (Vm != null) {
                        // read Vm.interest
                        VmInterest = Vm.getInterest();
                    }
                    updateLiveDataRegistration(8, VmInterest);


                    if (VmInterest != null) {
                        // read Vm.interest.getValue()
                        VmInterestGetValue = VmInterest.getValue();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    if (Vm != null) {
                        // read Vm.phone
                        VmPhone = Vm.getPhone();
                    }
                    updateLiveDataRegistration(9, VmPhone);


                    if (VmPhone != null) {
                        // read Vm.phone.getValue()
                        VmPhoneGetValue = VmPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    if (Vm != null) {
                        // read Vm.serviceName
                        VmServiceName = Vm.getServiceName();
                    }
                    updateLiveDataRegistration(10, VmServiceName);


                    if (VmServiceName != null) {
                        // read Vm.serviceName.getValue()
                        VmServiceNameGetValue = VmServiceName.getValue();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    if (Vm != null) {
                        // read Vm.address
                        VmAddress = Vm.getAddress();
                    }
                    updateLiveDataRegistration(11, VmAddress);


                    if (VmAddress != null) {
                        // read Vm.address.getValue()
                        VmAddressGetValue = VmAddress.getValue();
                    }
            }
            // Example: with only orderNum changed, dirtyFlags is 0x1000, and 0x1000 & 0x7000 is
            // nonzero. Only this block reads a value, and only tvOrderNum is updated below.
            if ((dirtyFlags & 0x7000L) != 0) {
                    if (Vm != null) {
                        // read Vm.orderNum
                        VmOrderNum = Vm.getOrderNum();
                    }
                    updateLiveDataRegistration(12, VmOrderNum);


                    if (VmOrderNum != null) {
                        // read Vm.orderNum.getValue()
                        VmOrderNumGetValue = VmOrderNum.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6004L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // which stops the round trip between this call and the etHeight text watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHeight, VmHeightGetValue);
        }
        // Bit 0x4000 is set only by invalidateAll, so click listeners and text watchers are
        // attached on a full invalidation, not on LiveData or setVm changes.
        if ((dirtyFlags & 0x4000L) != 0) {

            // With the before, on and after callbacks passed as null, the adapter's watcher only
            // reports changes to the inverse listener, which copies the text into Vm.height.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHeight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHeightandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWeight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWeightandroidTextAttrChanged);
            // All five click wrappers end in Vm.click with the clicked view, so the view model has
            // to tell the views apart by the View it receives.
            this.ivAuditState.setOnClickListener(mCallback7);
            this.tvAddress.setOnClickListener(mCallback10);
            // tvAddress, tvBirthday and tvSex get both a click listener and a text watcher. Any
            // text setText puts on them fires the watcher, which writes that same string back into
            // the LiveData. Its observer then sets a dirty bit, and the next setText finds equal
            // text and stops there.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAddressandroidTextAttrChanged);
            this.tvAuditState.setOnClickListener(mCallback8);
            this.tvBirthday.setOnClickListener(mCallback11);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBirthday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvBirthdayandroidTextAttrChanged);
            this.tvSex.setOnClickListener(mCallback9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSex, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSexandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, VmNickNameGetValue);
        }
        // etPhone gets text from Vm.phone but has no text watcher, so edits in it are not written
        // back to the view model.
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, VmPhoneGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWeight, VmWeightGetValue);
        }
        // One auditState value drives three views through the NormalBindsKt helpers bind and
        // auditBind. Keeping them in one block keeps all three in step.
        if ((dirtyFlags & 0x6001L) != 0) {

            com.eltaria.massage.utils.NormalBindsKt.bind(this.ivAuditState, VmAuditStateGetValue);
            com.eltaria.massage.utils.NormalBindsKt.auditBind(this.tvAuditState, VmAuditStateGetValue);
            com.eltaria.massage.utils.NormalBindsKt.bind(this.tvUpload, VmAuditStateGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // sdHead, a SimpleDraweeView, gets the photo string through NormalBindsKt.binds. A
            // null photo, including the case where Vm is null, is passed through as null.
            com.eltaria.massage.utils.NormalBindsKt.binds(this.sdHead, VmPhotoGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, VmAddressGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, VmBirthdayGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // tvInterest, tvOrderNum, tvService and tvState are one-way: they show view model
            // values and have no watcher writing back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInterest, VmInterestGetValue);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNum, VmOrderNumGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvService, VmServiceNameGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, VmSexGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, VmServiceStateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback.OnClickListener in the constructor: 1
        // ivAuditState, 2 tvAuditState, 3 tvSex, 4 tvAddress, 5 tvBirthday.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Vm != null
                boolean VmJavaLangObjectNull = false;
                // Vm
                com.eltaria.massage.ui.viewmodel.TeacherDetailViewModel Vm = mVm;



                // With no view model bound, the click is dropped without any effect.
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {




                    Vm.click(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Vm != null
                boolean VmJavaLangObjectNull = false;
                // Vm
                com.eltaria.massage.ui.viewmodel.TeacherDetailViewModel Vm = mVm;



                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {




                    Vm.click(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Vm != null
                boolean VmJavaLangObjectNull = false;
                // Vm
                com.eltaria.massage.ui.viewmodel.TeacherDetailViewModel Vm = mVm;



                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {




                    Vm.click(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Vm != null
                boolean VmJavaLangObjectNull = false;
                // Vm
                com.eltaria.massage.ui.viewmodel.TeacherDetailViewModel Vm = mVm;



                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {




                    Vm.click(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Vm != null
                boolean VmJavaLangObjectNull = false;
                // Vm
                com.eltaria.massage.ui.viewmodel.TeacherDetailViewModel Vm = mVm;



                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {




                    Vm.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etHeightandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires from the etHeight text watcher with the view's current text. The value goes into
        // Vm.height through setValue, which LiveData accepts only on the main thread, where text
        // watchers run.
        @Override
        public void onChange() {
            // Inverse of Vm.height.getValue()
            //         is Vm.height.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etHeight);
            // localize variables for thread safety
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm != null
            boolean VmJavaLangObjectNull1 = false;
            // Vm.height != null
            boolean VmHeightJavaLangObjectNull = false;
            // Vm
            com.eltaria.massage.ui.viewmodel.TeacherDetailViewModel Vm = mVm;
            // Vm.height
            androidx.lifecycle.MutableLiveData<java.lang.String> VmHeight = null;


            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {


                VmJavaLangObjectNull1 = (Vm) != (null);
                if (VmJavaLangObjectNull1) {

                    // The LiveData is fetched fresh from Vm rather than taken from the last pass,
                    // so the write goes to the view model bound right now.
                    VmHeight = Vm.getHeight();

                    VmHeightJavaLangObjectNull = (VmHeight) != (null);
                    if (VmHeightJavaLangObjectNull) {




                        // setValue notifies this binding's own observer, which marks bit 0x4 and
                        // schedules a pass. setText then sees the same text and leaves etHeight
                        // unchanged.
                        VmHeight.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same write-back as the height listener, from etName into Vm.nickName. A null Vm or nickName
     * drops the edit.
     */
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.nickName.getValue()
            //         is Vm.nickName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm != null
            boolean VmJavaLangObjectNull1 = false;
            // Vm.nickName != null
            boolean VmNickNameJavaLangObjectNull = false;
            // Vm.nickName
            androidx.lifecycle.MutableLiveData<java.lang.String> VmNickName = null;
            // Vm
            com.eltaria.massage.ui.viewmodel.TeacherDetailViewModel Vm = mVm;


            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {


                VmJavaLangObjectNull1 = (Vm) != (null);
                if (VmJavaLangObjectNull1) {

                    VmNickName = Vm.getNickName();

                    VmNickNameJavaLangObjectNull = (VmNickName) != (null);
                    if (VmNickNameJavaLangObjectNull) {




                        VmNickName.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies etWeight's text into Vm.weight. The resulting emission sets bit 0x40, and the
     * following setText on etWeight finds equal text.
     */
    private androidx.databinding.InverseBindingListener etWeightandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.weight.getValue()
            //         is Vm.weight.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWeight);
            // localize variables for thread safety
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm != null
            boolean VmJavaLangObjectNull1 = false;
            // Vm.weight != null
            boolean VmWeightJavaLangObjectNull = false;
            // Vm.weight
            androidx.lifecycle.MutableLiveData<java.lang.String> VmWeight = null;
            // Vm
            com.eltaria.massage.ui.viewmodel.TeacherDetailViewModel Vm = mVm;


            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {


                VmJavaLangObjectNull1 = (Vm) != (null);
                if (VmJavaLangObjectNull1) {

                    VmWeight = Vm.getWeight();

                    VmWeightJavaLangObjectNull = (VmWeight) != (null);
                    if (VmWeightJavaLangObjectNull) {




                        VmWeight.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies tvAddress's text into Vm.address. Because the binding also sets tvAddress's text,
     * every refresh of it passes through here once with the same string.
     */
    private androidx.databinding.InverseBindingListener tvAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.address.getValue()
            //         is Vm.address.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvAddress);
            // localize variables for thread safety
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm != null
            boolean VmJavaLangObjectNull1 = false;
            // Vm.address != null
            boolean VmAddressJavaLangObjectNull = false;
            // Vm.address
            androidx.lifecycle.MutableLiveData<java.lang.String> VmAddress = null;
            // Vm
            com.eltaria.massage.ui.viewmodel.TeacherDetailViewModel Vm = mVm;


            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {


                VmJavaLangObjectNull1 = (Vm) != (null);
                if (VmJavaLangObjectNull1) {

                    VmAddress = Vm.getAddress();

                    VmAddressJavaLangObjectNull = (VmAddress) != (null);
                    if (VmAddressJavaLangObjectNull) {




                        VmAddress.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies tvBirthday's text into Vm.birthday. Text set by the binding comes back through here
     * and ends at setText's equality check.
     */
    private androidx.databinding.InverseBindingListener tvBirthdayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.birthday.getValue()
            //         is Vm.birthday.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvBirthday);
            // localize variables for thread safety
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm != null
            boolean VmJavaLangObjectNull1 = false;
            // Vm.birthday != null
            boolean VmBirthdayJavaLangObjectNull = false;
            // Vm.birthday
            androidx.lifecycle.MutableLiveData<java.lang.String> VmBirthday = null;
            // Vm
            com.eltaria.massage.ui.viewmodel.TeacherDetailViewModel Vm = mVm;


            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {


                VmJavaLangObjectNull1 = (Vm) != (null);
                if (VmJavaLangObjectNull1) {

                    VmBirthday = Vm.getBirthday();

                    VmBirthdayJavaLangObjectNull = (VmBirthday) != (null);
                    if (VmBirthdayJavaLangObjectNull) {




                        VmBirthday.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies tvSex's text into Vm.sex. A null Vm or sex LiveData drops the change without error.
     */
    private androidx.databinding.InverseBindingListener tvSexandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.sex.getValue()
            //         is Vm.sex.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSex);
            // localize variables for thread safety
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm != null
            boolean VmJavaLangObjectNull1 = false;
            // Vm.sex != null
            boolean VmSexJavaLangObjectNull = false;
            // Vm.sex
            androidx.lifecycle.MutableLiveData<java.lang.String> VmSex = null;
            // Vm
            com.eltaria.massage.ui.viewmodel.TeacherDetailViewModel Vm = mVm;


            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {


                VmJavaLangObjectNull1 = (Vm) != (null);
                if (VmJavaLangObjectNull1) {

                    VmSex = Vm.getSex();

                    VmSexJavaLangObjectNull = (VmSex) != (null);
                    if (VmSexJavaLangObjectNull) {




                        VmSex.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.auditState
        flag 1 (0x2L): Vm.nickName
        flag 2 (0x4L): Vm.height
        flag 3 (0x8L): Vm.photo
        flag 4 (0x10L): Vm.sex
        flag 5 (0x20L): Vm.serviceState
        flag 6 (0x40L): Vm.weight
        flag 7 (0x80L): Vm.birthday
        flag 8 (0x100L): Vm.interest
        flag 9 (0x200L): Vm.phone
        flag 10 (0x400L): Vm.serviceName
        flag 11 (0x800L): Vm.address
        flag 12 (0x1000L): Vm.orderNum
        flag 13 (0x2000L): vm
        flag 14 (0x4000L): null
    flag mapping end*/
}
