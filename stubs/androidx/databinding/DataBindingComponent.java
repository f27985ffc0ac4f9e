// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which no
// registry here serves.
package androidx.databinding;

/**
 * Hands instance binding adapters to the bindings; the build tool generates its getters from the
 * app's adapters, and this app's bindings call none.
 */
public interface DataBindingComponent {
}
