/*
 * Two-way data binding between a service detail screen and a ServiceDetailViewModel. Its ten
 * MutableLiveData string fields are copied into seven EditTexts, two clickable TextViews and a
 * SimpleDraweeView, and text edits in those nine text views are written back into the same
 * LiveData. Every change path (setVm, a LiveData update, or invalidateAll) only sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. Text watchers and click listeners are attached
 * once, on the full-rebind pass that invalidateAll starts from the constructor; clicks on the type
 * and project views are passed to the view model's click method.
 */
package com.eltaria.massage.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eltaria.massage.BR;
import com.eltaria.massage.ui.viewmodel.ServiceDetailViewModel;
import com.eltaria.massage.utils.NormalBindsKt;

/**
 * Implements the callback listener interface so that the two OnClickListener objects created in
 * the constructor can route clicks back here by numeric source id (1 or 2).
 */
public class ActivityServiceDetailBindingImpl extends ActivityServiceDetailBinding implements com.eltaria.massage.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout includes no other layouts, so mapBindings has nothing nested
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have ids but no binding
     * expressions; they are looked up by id rather than by layout tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Runs when etIntro's text changes and copies the new text into vm.intro. It reads mVm at call
     * time, so it keeps working after setVm swaps the view model without being re-attached. If the
     * view model or its LiveData is null, the edit is dropped. The setValue call fires
     * onChangeVmIntro, which schedules a rebind that writes the same text back to etIntro;
     * TextViewBindingAdapter.setText leaves a view alone when its text already matches, which
     * keeps this round trip from looping.
     */
    private InverseBindingListener etIntroandroidTextAttrChanged = (new InverseBindingListener() {
        public void onChange() {
        String callbackArg0 = TextViewBindingAdapter.getTextString(etIntro);
        boolean vmJavaLangObjectNull = false;
            boolean vmIntroJavaLangObjectNull = false;
            ServiceDetailViewModel vm = mVm;
        vmJavaLangObjectNull = (vm) != (null);
        androidx.lifecycle.MutableLiveData<java.lang.String> vmIntro = null;
        if (vmJavaLangObjectNull) {



            vmIntro = vm.getIntro();
            vmIntroJavaLangObjectNull = (vmIntro) != (null);
            if (vmIntroJavaLangObjectNull) {




                vmIntro.setValue(((java.lang.String) (callbackArg0)));
            }
                }
    }
});
/**
 * Same write-back as for etIntro, here from etName into vm.name, and likewise skipped when the
 * view model or vm.name is null.
 */
private InverseBindingListener etNameandroidTextAttrChanged = (new InverseBindingListener() {
        public void onChange() {
        String callbackArg0 = TextViewBindingAdapter.getTextString(etName);
        boolean vmJavaLangObjectNull = false;
            boolean vmNameJavaLangObjectNull = false;
            ServiceDetailViewModel vm = mVm;
        vmJavaLangObjectNull = (vm) != (null);
        androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;
        if (vmJavaLangObjectNull) {



            vmName = vm.getName();
            vmNameJavaLangObjectNull = (vmName) != (null);
            if (vmNameJavaLangObjectNull) {




                vmName.setValue(((java.lang.String) (callbackArg0)));
            }
                }
    }
});
/**
 * Copies etNotice's text into vm.notice, with the same null checks on the view model and the
 * LiveData.
 */
private InverseBindingListener etNoticeandroidTextAttrChanged = (new InverseBindingListener() {
        public void onChange() {
        String callbackArg0 = TextViewBindingAdapter.getTextString(etNotice);
        boolean vmJavaLangObjectNull = false;
            boolean vmNoticeJavaLangObjectNull = false;
            ServiceDetailViewModel vm = mVm;
        vmJavaLangObjectNull = (vm) != (null);
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNotice = null;
        if (vmJavaLangObjectNull) {



            vmNotice = vm.getNotice();
            vmNoticeJavaLangObjectNull = (vmNotice) != (null);
            if (vmNoticeJavaLangObjectNull) {




                vmNotice.setValue(((java.lang.String) (callbackArg0)));
            }
                }
    }
});
/**
 * Copies etPart's text into vm.part, with the same null checks on the view model and the LiveData.
 */
private InverseBindingListener etPartandroidTextAttrChanged = (new InverseBindingListener() {
        public void onChange() {
        String callbackArg0 = TextViewBindingAdapter.getTextString(etPart);
        boolean vmJavaLangObjectNull = false;
            boolean vmPartJavaLangObjectNull = false;
            ServiceDetailViewModel vm = mVm;
        vmJavaLangObjectNull = (vm) != (null);
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPart = null;
        if (vmJavaLangObjectNull) {



            vmPart = vm.getPart();
            vmPartJavaLangObjectNull = (vmPart) != (null);
            if (vmPartJavaLangObjectNull) {




                vmPart.setValue(((java.lang.String) (callbackArg0)));
            }
                }
    }
});
/**
 * Copies etPrice's text into vm.price as a raw string. No parsing or number check happens here, so
 * any text typed reaches the LiveData unchanged.
 */
private InverseBindingListener etPriceandroidTextAttrChanged = (new InverseBindingListener() {
        public void onChange() {
        String callbackArg0 = TextViewBindingAdapter.getTextString(etPrice);
        boolean vmJavaLangObjectNull = false;
            boolean vmPriceJavaLangObjectNull = false;
            ServiceDetailViewModel vm = mVm;
        vmJavaLangObjectNull = (vm) != (null);
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPrice = null;
        if (vmJavaLangObjectNull) {



            vmPrice = vm.getPrice();
            vmPriceJavaLangObjectNull = (vmPrice) != (null);
            if (vmPriceJavaLangObjectNull) {




                vmPrice.setValue(((java.lang.String) (callbackArg0)));
            }
                }
    }
});
/**
 * Copies etPrompt's text into vm.prompt, with the same null checks on the view model and the
 * LiveData.
 */
private InverseBindingListener etPromptandroidTextAttrChanged = (new InverseBindingListener() {
        public void onChange() {
        String callbackArg0 = TextViewBindingAdapter.getTextString(etPrompt);
        boolean vmJavaLangObjectNull = false;
            boolean vmPromptJavaLangObjectNull = false;
            ServiceDetailViewModel vm = mVm;
        vmJavaLangObjectNull = (vm) != (null);
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPrompt = null;
        if (vmJavaLangObjectNull) {



            vmPrompt = vm.getPrompt();
            vmPromptJavaLangObjectNull = (vmPrompt) != (null);
            if (vmPromptJavaLangObjectNull) {




                vmPrompt.setValue(((java.lang.String) (callbackArg0)));
            }
                }
    }
});
/**
 * Copies etTime's text into vm.time as a raw string, with the same null checks as the other
 * fields.
 */
private InverseBindingListener etTimeandroidTextAttrChanged = (new InverseBindingListener() {
        public void onChange() {
        String callbackArg0 = TextViewBindingAdapter.getTextString(etTime);
        boolean vmJavaLangObjectNull = false;
            boolean vmTimeJavaLangObjectNull = false;
            ServiceDetailViewModel vm = mVm;
        vmJavaLangObjectNull = (vm) != (null);
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTime = null;
        if (vmJavaLangObjectNull) {



            vmTime = vm.getTime();
            vmTimeJavaLangObjectNull = (vmTime) != (null);
            if (vmTimeJavaLangObjectNull) {




                vmTime.setValue(((java.lang.String) (callbackArg0)));
            }
                }
    }
});
/**
 * tvProject is a TextView that also has a click listener, yet it gets the same text write-back:
 * any text set on it, for example by the binding or by other code, is copied into vm.itemName.
 */
private InverseBindingListener tvProjectandroidTextAttrChanged = (new InverseBindingListener() {
        public void onChange() {
        String callbackArg0 = TextViewBindingAdapter.getTextString(tvProject);
        boolean vmJavaLangObjectNull = false;
            boolean vmItemNameJavaLangObjectNull = false;
            ServiceDetailViewModel vm = mVm;
        vmJavaLangObjectNull = (vm) != (null);
        androidx.lifecycle.MutableLiveData<java.lang.String> vmItemName = null;
        if (vmJavaLangObjectNull) {



            vmItemName = vm.getItemName();
            vmItemNameJavaLangObjectNull = (vmItemName) != (null);
            if (vmItemNameJavaLangObjectNull) {




                vmItemName.setValue(((java.lang.String) (callbackArg0)));
            }
                }
    }
});
/**
 * Copies tvType's text into vm.categoryName. tvType is also clickable and forwards clicks to the
 * view model.
 */
private InverseBindingListener tvTypeandroidTextAttrChanged = (new InverseBindingListener() {
        public void onChange() {
        String callbackArg0 = TextViewBindingAdapter.getTextString(tvType);
        boolean vmJavaLangObjectNull = false;
            boolean vmCategoryNameJavaLangObjectNull = false;
            ServiceDetailViewModel vm = mVm;
        vmJavaLangObjectNull = (vm) != (null);
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCategoryName = null;
        if (vmJavaLangObjectNull) {



            vmCategoryName = vm.getCategoryName();
            vmCategoryNameJavaLangObjectNull = (vmCategoryName) != (null);
            if (vmCategoryNameJavaLangObjectNull) {




                vmCategoryName.setValue(((java.lang.String) (callbackArg0)));
            }
                }
    }
});
    /**
     * Bit set of pending work. Bits 0x1 to 0x200 mark the LiveData fields itemName, categoryName,
     * prompt, intro, time, price, name, notice, part and image in that order. 0x400 marks a new
     * view model, and 0x800 marks a full rebind. It starts as -1L (every bit set), but the
     * constructor's invalidateAll replaces it with 0x800 before the first bind. Every read and
     * write holds the lock on this object.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root LinearLayout of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click listener with source id 1, attached to tvType.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Click listener with source id 2, attached to tvProject.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    static {
        sIncludes = null;
        // Slots 11 to 13 are outside the binding-expression range (0 to 10), so these three views
        // are found by id; they are only passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltaria.massage.R.id.ivClear, 11);
        sViewsWithIds.put(com.eltaria.massage.R.id.recyclerView, 12);
        sViewsWithIds.put(com.eltaria.massage.R.id.tvUpload, 13);
    }

    /**
     * Inflated views are collected into 14 slots (0 to 13) by mapBindings and passed to the
     * private constructor, which casts each slot to its view type.
     */
    public ActivityServiceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityServiceDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // Ten local observable fields, matching the registration indices 0 to 9 used in
        // executeBindings and onFieldChange. The slot order here must match the parameter order of
        // the superclass constructor; a mismatch makes a cast fail at runtime or binds the wrong
        // view.
        super(bindingComponent, root, 10
                , (EditText) bindings[7]
                , (EditText) bindings[1]
                , (EditText) bindings[9]
                , (EditText) bindings[6]
                , (EditText) bindings[4]
                , (EditText) bindings[8]
                , (EditText) bindings[5]
                , (ImageView) bindings[11]
                , (RecyclerView) bindings[12]
                , (SimpleDraweeView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[13]
        );
        // Clears the view tags that mapBindings used to find these views, so the tags do not stay
        // on the views once binding has started.
        this.etIntro.setTag(null);
        this.etName.setTag(null);
        this.etNotice.setTag(null);
        this.etPart.setTag(null);
        this.etPrice.setTag(null);
        this.etPrompt.setTag(null);
        this.etTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdCover.setTag(null);
        this.tvProject.setTag(null);
        this.tvType.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.eltaria.massage.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick receives; 1 and 2
        // must stay unique for each listener.
        mCallback16 = new com.eltaria.massage.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind with the 0x800 bit, which is the only pass that attaches the
        // text watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is 0x800. Assigning it replaces any other pending bits, but since every field
            // mask used in executeBindings includes 0x800, each view is still refreshed.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit means a rebind is still pending; the lock keeps this read from racing
        // with a concurrent setVm or LiveData change.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the vm variable is accepted; any other id returns false and leaves this binding
        // unchanged.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.eltaria.massage.ui.viewmodel.ServiceDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.eltaria.massage.ui.viewmodel.ServiceDetailViewModel Vm) {
        // Sets the view model before raising the 0x400 bit. Every field mask (0xc01 through 0xe00)
        // includes 0x400, so a new view model makes all ten LiveData getters run again and their
        // observers move to the new objects.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, so case N must match
        // registration N: 0 itemName, 1 categoryName, 2 prompt, 3 intro, 4 time, 5 price, 6 name,
        // 7 notice, 8 part, 9 image. Unknown ids return false and schedule nothing.
        switch (localFieldId) {
            case 0:
                return onChangeVmItemName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmCategoryName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmPrompt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeVmIntro((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeVmTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeVmPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeVmName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeVmNotice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeVmPart((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9:
                return onChangeVmImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (fieldId equal to BR._all) sets bit 0x1 and returns true so that
     * a rebind is scheduled; any other fieldId is ignored.
     */
    private boolean onChangeVmItemName(androidx.lifecycle.MutableLiveData<java.lang.String> VmItemName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2 for categoryName under the same whole-object rule.
     */
    private boolean onChangeVmCategoryName(androidx.lifecycle.MutableLiveData<java.lang.String> VmCategoryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4 for prompt under the same whole-object rule.
     */
    private boolean onChangeVmPrompt(androidx.lifecycle.MutableLiveData<java.lang.String> VmPrompt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x8 for intro under the same whole-object rule.
     */
    private boolean onChangeVmIntro(androidx.lifecycle.MutableLiveData<java.lang.String> VmIntro, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x10 for time under the same whole-object rule.
     */
    private boolean onChangeVmTime(androidx.lifecycle.MutableLiveData<java.lang.String> VmTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x20 for price under the same whole-object rule.
     */
    private boolean onChangeVmPrice(androidx.lifecycle.MutableLiveData<java.lang.String> VmPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x40 for name under the same whole-object rule.
     */
    private boolean onChangeVmName(androidx.lifecycle.MutableLiveData<java.lang.String> VmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x80 for notice under the same whole-object rule.
     */
    private boolean onChangeVmNotice(androidx.lifecycle.MutableLiveData<java.lang.String> VmNotice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x100 for part under the same whole-object rule.
     */
    private boolean onChangeVmPart(androidx.lifecycle.MutableLiveData<java.lang.String> VmPart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x200 for image, which feeds sdCover rather than a text view.
     */
    private boolean onChangeVmImage(androidx.lifecycle.MutableLiveData<java.lang.String> VmImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them in one locked step. A change that arrives while
        // this method runs sets fresh bits and starts another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmItemName = null;
        // Reads mVm once into a local, so the whole pass uses one view model even if setVm runs at
        // the same time.
        com.eltaria.massage.ui.viewmodel.ServiceDetailViewModel vm = mVm;
        java.lang.String vmCategoryNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCategoryName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmIntro = null;
        java.lang.String vmTimeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPart = null;
        java.lang.String vmNoticeValue = null;
        java.lang.String vmItemNameValue = null;
        java.lang.String vmPriceValue = null;
        java.lang.String vmPartValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmImage = null;
        java.lang.String vmImageValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPrice = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNotice = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPrompt = null;
        java.lang.String vmNameValue = null;
        java.lang.String vmPromptValue = null;
        java.lang.String vmIntroValue = null;

        // 0xfff covers all twelve bits. If none is set, the read phase is skipped, and every view
        // update below is skipped too because each mask is a subset of 0xfff.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is 0x800 | 0x400 | 0x1, meaning a full rebind, a new view model, or a change
            // to itemName. For example, after setVm the flags are 0x400, 0x400 & 0xc01 is
            // non-zero, so itemName is read again.
            if ((dirtyFlags & 0xc01L) != 0) {

                if (vm != null) {
                    // read vm.itemName
                    vmItemName = vm.getItemName();
                }
                // Always called, even with null, so that a registration left from a previous view
                // model is replaced or dropped; the index must match case 0 in onFieldChange.
                updateLiveDataRegistration(0, vmItemName);

                if (vmItemName != null) {
                    // read vm.itemName.getValue()
                    vmItemNameValue = vmItemName.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                if (vm != null) {
                    // read vm.categoryName
                    vmCategoryName = vm.getCategoryName();
                }
                // Registration index 1 must match case 1 in onFieldChange.
                updateLiveDataRegistration(1, vmCategoryName);

                if (vmCategoryName != null) {
                    // read vm.categoryName.getValue()
                    vmCategoryNameValue = vmCategoryName.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                if (vm != null) {
                    // read vm.prompt
                    vmPrompt = vm.getPrompt();
                }
                // Registration index 2 must match case 2 in onFieldChange.
                updateLiveDataRegistration(2, vmPrompt);

                if (vmPrompt != null) {
                    // read vm.prompt.getValue()
                    vmPromptValue = vmPrompt.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                if (vm != null) {
                    // read vm.intro
                    vmIntro = vm.getIntro();
                }
                // Registration index 3 must match case 3 in onFieldChange.
                updateLiveDataRegistration(3, vmIntro);

                if (vmIntro != null) {
                    // read vm.intro.getValue()
                    vmIntroValue = vmIntro.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                if (vm != null) {
                    // read vm.time
                    vmTime = vm.getTime();
                }
                // Registration index 4 must match case 4 in onFieldChange.
                updateLiveDataRegistration(4, vmTime);

                if (vmTime != null) {
                    // read vm.time.getValue()
                    vmTimeValue = vmTime.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                if (vm != null) {
                    // read vm.price
                    vmPrice = vm.getPrice();
                }
                // Registration index 5 must match case 5 in onFieldChange.
                updateLiveDataRegistration(5, vmPrice);

                if (vmPrice != null) {
                    // read vm.price.getValue()
                    vmPriceValue = vmPrice.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                if (vm != null) {
                    // read vm.name
                    vmName = vm.getName();
                }
                // Registration index 6 must match case 6 in onFieldChange.
                updateLiveDataRegistration(6, vmName);

                if (vmName != null) {
                    // read vm.name.getValue()
                    vmNameValue = vmName.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                if (vm != null) {
                    // read vm.notice
                    vmNotice = vm.getNotice();
                }
                // Registration index 7 must match case 7 in onFieldChange.
                updateLiveDataRegistration(7, vmNotice);

                if (vmNotice != null) {
                    // read vm.notice.getValue()
                    vmNoticeValue = vmNotice.getValue();
                }
            }
            // 0xd00 is 0x800 | 0x400 | 0x100, which covers a full rebind, a new view model or a
            // change to part.
            if ((dirtyFlags & 0xd00L) != 0) {

                if (vm != null) {
                    // read vm.part
                    vmPart = vm.getPart();
                }
                updateLiveDataRegistration(8, vmPart);

                if (vmPart != null) {
                    // read vm.part.getValue()
                    vmPartValue = vmPart.getValue();
                }
            }
            // 0xe00 is 0x800 | 0x400 | 0x200, which covers a full rebind, a new view model or a
            // change to image.
            if ((dirtyFlags & 0xe00L) != 0) {

                if (vm != null) {
                    // read vm.image
                    vmImage = vm.getImage();
                }
                updateLiveDataRegistration(9, vmImage);

                if (vmImage != null) {
                    // read vm.image.getValue()
                    vmImageValue = vmImage.getValue();
                }
            }
        }
        // Uses the same mask as the read of intro, so the value written here has always been read
        // in this pass; with a null view model or LiveData it is null.
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIntro, vmIntroValue);
        }
        // Only a full rebind (0x800) reaches this block. setVm sets 0x400 alone, so watchers and
        // listeners are not attached again; they read mVm when they fire and therefore need no
        // re-attachment.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIntro, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIntroandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNotice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNoticeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPart, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPartandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPrompt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPromptandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTimeandroidTextAttrChanged);
            // Attached before the text watcher on the same view. Each view's click listener and
            // text watcher are set independently, so their order does not change behavior.
            this.tvProject.setOnClickListener(mCallback16);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvProject, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvProjectandroidTextAttrChanged);
            this.tvType.setOnClickListener(mCallback15);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTypeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, vmNameValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNotice, vmNoticeValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPart, vmPartValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPrice, vmPriceValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPrompt, vmPromptValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTime, vmTimeValue);
        }
        // The image URL (or null) is passed to NormalBindsKt.binds for sdCover whenever image, the
        // view model or a full rebind is pending.
        if ((dirtyFlags & 0xe00L) != 0) {

            NormalBindsKt.binds(this.sdCover, vmImageValue);
        }
        // Writing tvProject here also fires its own text watcher, which writes the same value back
        // to vm.itemName.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProject, vmItemNameValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, vmCategoryNameValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // both the type and the project views forward their clicks to the view model
        if (sourceId == 1 || sourceId == 2) {
            // localize variables for thread safety
            com.eltaria.massage.ui.viewmodel.ServiceDetailViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // When no view model is set, the click is silently ignored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.click(callbackArg_0);
            }
        }
    }
}
