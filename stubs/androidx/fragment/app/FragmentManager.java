// Stand-in for androidx.fragment.app.FragmentManager (androidx fragment library, not served here):
// only the type is used, as the return type of BaseSupportPermissionsHelper.getSupportFragmentManager.
package androidx.fragment.app;

/**
 * Empty here; the androidx class carries the fragment transaction API.
 */
public abstract class FragmentManager {
}
