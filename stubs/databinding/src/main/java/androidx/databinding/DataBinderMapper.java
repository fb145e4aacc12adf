// Stand-in for the androidx data-binding runtime: DataBinderMapper, which the generated mapper of
// each module extends to turn a layout id (and the root's "layout/<name>_0" tag) into the
// layout's binding class.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /**
     * The binding for view, the root inflated from layoutId, or null if this mapper does not know
     * the layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * The layout id for a root tag such as "layout/activity_login_0", or 0 if unknown.
     */
    public abstract int getLayoutId(String tag);
}
