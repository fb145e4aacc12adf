// Stand-in for the androidx data-binding runtime: DataBindingComponent. The generator makes this
// interface hold one getter per non-static binding adapter; this app's adapters are all static, so
// it has no members and the default component is null.
package androidx.databinding;

public interface DataBindingComponent {
}
