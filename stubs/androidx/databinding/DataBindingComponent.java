/* Stand-in for databinding-runtime's DataBindingComponent (not served): the binding adapters' holder, unused here. */
package androidx.databinding;

public interface DataBindingComponent {
}
