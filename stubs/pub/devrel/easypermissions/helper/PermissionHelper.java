// Stand-in for pub.devrel.easypermissions.helper.PermissionHelper (EasyPermissions, which needs
// androidx libraries not served here): the members FmPermissionHelper uses, done on the Android
// framework's own permission calls for an Activity or a Fragment host.
package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

public abstract class PermissionHelper<T> {
    private final T mHost;

    /**
     * Always an Activity helper here; EasyPermissions instead picks a low-API helper below Android
     * 6.0 and an AppCompat helper for an AppCompatActivity.
     */
    public static PermissionHelper<? extends Activity> newInstance(Activity host) {
        return new ActivityPermissionHelper(host);
    }

    /**
     * Below Android 6.0 EasyPermissions returns a low-API helper instead; here the Fragment's own
     * calls are always used.
     */
    public static PermissionHelper<Fragment> newInstance(Fragment host) {
        return new FragmentPermissionHelper(host);
    }

    public PermissionHelper(@NonNull T host) {
        mHost = host;
    }

    /**
     * 有需要说明的权限时先显示说明，否则直接申请
     */
    public void requestPermissions(@NonNull String rationale, @NonNull String positiveButton,
                                   @NonNull String negativeButton, int theme, int requestCode,
                                   @NonNull String... perms) {
        for (String perm : perms) {
            if (shouldShowRequestPermissionRationale(perm)) {
                showRequestPermissionRationale(rationale, positiveButton, negativeButton, theme, requestCode, perms);
                return;
            }
        }
        directRequestPermissions(requestCode, perms);
    }

    /**
     * After a denial, a permission whose rationale the system no longer shows was denied for good
     * ("don't ask again").
     */
    public boolean somePermissionPermanentlyDenied(@NonNull List<String> perms) {
        for (String perm : perms) {
            if (!shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public T getHost() {
        return mHost;
    }

    public abstract void directRequestPermissions(int requestCode, @NonNull String... perms);

    public abstract boolean shouldShowRequestPermissionRationale(@NonNull String perm);

    public abstract void showRequestPermissionRationale(@NonNull String rationale, String positiveButton,
                                                        String negativeButton, int theme, int requestCode,
                                                        @NonNull String... perms);

    public abstract Context getContext();

    private static class ActivityPermissionHelper extends PermissionHelper<Activity> {
        ActivityPermissionHelper(Activity host) {
            super(host);
        }

        @Override
        public void directRequestPermissions(int requestCode, @NonNull String... perms) {
            getHost().requestPermissions(perms, requestCode);
        }

        @Override
        public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
            return getHost().shouldShowRequestPermissionRationale(perm);
        }

        @Override
        public void showRequestPermissionRationale(@NonNull String rationale, String positiveButton,
                                                   String negativeButton, int theme, int requestCode,
                                                   @NonNull String... perms) {
            // The stand-in has no rationale dialog of its own: it asks directly.
            directRequestPermissions(requestCode, perms);
        }

        @Override
        public Context getContext() {
            return getHost();
        }
    }

    private static class FragmentPermissionHelper extends PermissionHelper<Fragment> {
        FragmentPermissionHelper(Fragment host) {
            super(host);
        }

        @Override
        public void directRequestPermissions(int requestCode, @NonNull String... perms) {
            getHost().requestPermissions(perms, requestCode);
        }

        @Override
        public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
            return getHost().shouldShowRequestPermissionRationale(perm);
        }

        @Override
        public void showRequestPermissionRationale(@NonNull String rationale, String positiveButton,
                                                   String negativeButton, int theme, int requestCode,
                                                   @NonNull String... perms) {
            // The stand-in has no rationale dialog of its own: it asks directly.
            directRequestPermissions(requestCode, perms);
        }

        @Override
        public Context getContext() {
            return getHost().getContext();
        }
    }
}
