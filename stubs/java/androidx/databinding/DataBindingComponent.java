/* Stand-in for the androidx.databinding runtime's DataBindingComponent (databinding-runtime is not
 * served on Maven Central). The app declares no instance binding adapters, so it has no members. */
package androidx.databinding;

public interface DataBindingComponent {
}
