// Stand-in for pub.devrel.easypermissions.helper.BaseSupportPermissionsHelper (EasyPermissions,
// which needs androidx libraries not served here): a PermissionHelper whose host has a
// FragmentManager. Only the members FmPermissionHelper uses.
package pub.devrel.easypermissions.helper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

/**
 * Unlike EasyPermissions, implements no rationale dialog here.
 */
public abstract class BaseSupportPermissionsHelper<T> extends PermissionHelper<T> {

    public BaseSupportPermissionsHelper(@NonNull T host) {
        super(host);
    }

    public abstract FragmentManager getSupportFragmentManager();
}
