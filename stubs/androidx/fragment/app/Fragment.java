// Stand-in for androidx.fragment.app.Fragment (androidx fragment library, not served here):
// only the members FmPermissionHelper and the EasyPermissions stand-in call. Its host is the
// context given to onAttach; permission calls go to that host activity.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Fragment {
    private Context context;

    public void onAttach(@NonNull Context context) {
        this.context = context;
    }

    @Nullable
    public Context getContext() {
        return context;
    }

    @NonNull
    public final String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * The result reaches the activity's onRequestPermissionsResult, unlike androidx, which routes
     * it back to this fragment.
     */
    public final void requestPermissions(@NonNull String[] permissions, int requestCode) {
        ((Activity) context).requestPermissions(permissions, requestCode);
    }

    public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
        return ((Activity) context).shouldShowRequestPermissionRationale(permission);
    }
}
