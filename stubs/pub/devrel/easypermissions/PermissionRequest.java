// Stand-in for pub.devrel.easypermissions.PermissionRequest (EasyPermissions, which needs androidx
// libraries not served here): one request and the helper that issues it. The helper is kept in a
// field of type PermissionHelper, which FmPermissionHelper.wrapWithProxy replaces by reflection.
package pub.devrel.easypermissions;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import pub.devrel.easypermissions.helper.PermissionHelper;

/**
 * The request carries no theme, unlike EasyPermissions' class, which keeps one and offers
 * getTheme.
 */
public final class PermissionRequest {
    // not final: FmPermissionHelper.wrapWithProxy puts its proxy here
    private PermissionHelper mHelper;
    private final String[] mPerms;
    private final int mRequestCode;
    private final String mRationale;
    private final String mPositiveButtonText;
    private final String mNegativeButtonText;

    private PermissionRequest(PermissionHelper helper, String[] perms, int requestCode, String rationale,
                              String positiveButtonText, String negativeButtonText) {
        mHelper = helper;
        mPerms = perms;
        mRequestCode = requestCode;
        mRationale = rationale;
        mPositiveButtonText = positiveButtonText;
        mNegativeButtonText = negativeButtonText;
    }

    @NonNull
    public PermissionHelper getHelper() {
        return mHelper;
    }

    @NonNull
    public String[] getPerms() {
        return mPerms;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public String getRationale() {
        return mRationale;
    }

    public String getPositiveButtonText() {
        return mPositiveButtonText;
    }

    public String getNegativeButtonText() {
        return mNegativeButtonText;
    }

    public static final class Builder {
        private final PermissionHelper mHelper;
        private final int mRequestCode;
        private final String[] mPerms;
        private String mRationale;
        private String mPositiveButtonText;
        private String mNegativeButtonText;

        public Builder(@NonNull Activity activity, int requestCode, @NonNull String... perms) {
            mHelper = PermissionHelper.newInstance(activity);
            mRequestCode = requestCode;
            mPerms = perms;
        }

        public Builder(@NonNull Fragment fragment, int requestCode, @NonNull String... perms) {
            mHelper = PermissionHelper.newInstance(fragment);
            mRequestCode = requestCode;
            mPerms = perms;
        }

        @NonNull
        public Builder setRationale(String rationale) {
            mRationale = rationale;
            return this;
        }

        @NonNull
        public Builder setPositiveButtonText(String positiveButtonText) {
            mPositiveButtonText = positiveButtonText;
            return this;
        }

        @NonNull
        public Builder setNegativeButtonText(String negativeButtonText) {
            mNegativeButtonText = negativeButtonText;
            return this;
        }

        @NonNull
        public PermissionRequest build() {
            // Unset texts stay null here, whereas EasyPermissions' build fills a null rationale
            // with its default rationale string and null buttons with the system OK and Cancel
            // labels.
            return new PermissionRequest(mHelper, mPerms, mRequestCode, mRationale,
                    mPositiveButtonText, mNegativeButtonText);
        }
    }
}
