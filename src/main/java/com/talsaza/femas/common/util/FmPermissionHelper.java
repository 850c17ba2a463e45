/*
 * Requests Android runtime permissions through EasyPermissions for an Activity or Fragment host,
 * and calls a listener once the request settles. Each request is keyed by a request code in one
 * static PermissionArray, which holds the permissions, the force flag, the tip text, a weakly held
 * listener and an optional top-alert dialog. dispatchRequest registers that state and calls back
 * at once when everything is already granted. Otherwise it swaps the EasyPermissions helper for
 * PermissionsHelperProxy before requesting. The host must forward its own
 * onRequestPermissionsResult to this class, which either calls back directly or routes forced
 * requests through Receiver, where a permanent denial leads to an app-settings prompt.
 */
package com.talsaza.femas.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talsaza.femas.common.R;
import com.talsaza.femas.common.TopAlertHelper;
import com.talsaza.femas.common.activity.FmHybridActivity;
import com.talsaza.femas.common.manager.FmStorageManager;
import com.talsaza.femas.common.util.perm.bean.EasyTopAlertContent;
import com.talsaza.femas.common.util.perm.bean.EasyTopAlertStyle;
import com.talsaza.femas.common.view.dialog.FmConfirmDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;
import pub.devrel.easypermissions.helper.BaseSupportPermissionsHelper;
import pub.devrel.easypermissions.helper.PermissionHelper;

public class FmPermissionHelper {
    /**
     * 权限申请回调
     */
    public interface OnPermissionListener {
        /**
         * For non-forced requests this runs whether or not the permissions were granted; forced
         * requests call it only when every requested permission is held.
         */
        void callBack();
    }

    /**
     * 权限数组持有类
     */
    private static class PermissionArray extends SparseArray<String[]> {
        /**
         * Per-code side tables kept in step with the inherited permission arrays; remove clears
         * every one of them for a code.
         */
        private final SparseBooleanArray forceFlags = new SparseBooleanArray();
        private final SparseArray<String> tips = new SparseArray<>();
        /**
         * Listeners are held weakly, so a listener referenced nowhere else may be collected before
         * the result arrives, and it is then silently skipped.
         */
        private final SparseArray<WeakReference<OnPermissionListener>> listeners = new SparseArray<>();

        /**
         * 弹窗
         */
        private final SparseArray<WeakReference<Dialog>> dialogs = new SparseArray<>();

        /**
         * Runs the listener if it is still reachable, then remove() drops every record for the
         * code and dismisses its dialog, so a second callBack for the same code finds nothing and
         * does nothing.
         */
        public final void callBack(int requestCode) {
            @Nullable WeakReference<OnPermissionListener> l = listeners.get(requestCode);
            if (l != null) {
                OnPermissionListener listener = l.get();
                if (listener != null) {
                    listener.callBack();
                }
            }

            remove(requestCode);
        }

        @Nullable
        public final Dialog getDialog(int requestCode) {
            @Nullable WeakReference<Dialog> reference = dialogs.get(requestCode);
            if (reference != null) {
                return reference.get();
            }

            return null;
        }

        public final String getTip(int requestCode) {
            return tips.get(requestCode);
        }

        @SuppressWarnings("BooleanMethodIsAlwaysInverted")
        public final boolean isForce(int requestCode) {
            return forceFlags.get(requestCode, false);
        }

        /**
         * Attaches a dialog only to a code already registered through the permissions put, so the
         * permissions must be stored first or the dialog is ignored.
         */
        public final void put(int requestCode, Dialog dialog) {
            if (get(requestCode) != null) {
                dialogs.put(requestCode, new WeakReference<>(dialog));
            }
        }

        public final void put(int requestCode, String[] permissions, boolean isForce, String tip) {
            put(requestCode, permissions, isForce, tip, null);
        }

        /**
         * Registering a code that is already present overwrites its permissions, flag and tip; a
         * null listener leaves any earlier listener for that code in place.
         */
        public final void put(int requestCode, String[] permissions, boolean isForce, String tip, OnPermissionListener listener) {
            // Once 10 codes are pending, the permissions, flags, tips and listeners of all of them
            // are discarded before the new one is added, so their later results are no longer
            // recognised by onRequestPermissionsResult.
            if (size() >= 10) { // 记录过多时清空，避免无限堆积
                clear();
                forceFlags.clear();
                tips.clear();
                listeners.clear();
            }

            super.put(requestCode, permissions);
            forceFlags.put(requestCode, isForce);
            tips.put(requestCode, tip);
            if (listener != null) {
                listeners.put(requestCode, new WeakReference<>(listener));
            }
        }

        @Override
        public final void remove(int requestCode) {
            super.remove(requestCode);
            forceFlags.delete(requestCode);
            tips.remove(requestCode);
            listeners.remove(requestCode);
            // The dialog is dismissed before its reference goes; the extra dialogs.remove also
            // clears an entry whose dialog was already collected, which removeDialog leaves
            // behind.
            removeDialog(requestCode);
            dialogs.remove(requestCode);
        }

        /**
         * The reference is removed only when the dialog is still reachable; otherwise nothing
         * happens.
         */
        public final void removeDialog(int requestCode) {
            Dialog dialog = getDialog(requestCode);
            if (dialog != null) {
                dialog.dismiss();
                dialog.cancel();
                dialogs.remove(requestCode);
            }
        }
    }

    /**
     * Shared by every host and request for the life of the process; entries leave only through
     * callBack, remove or the 10-entry reset.
     */
    private static final PermissionArray permissionArray = new PermissionArray();

    /**
     * Handles the split results of a forced request for one host; only Activity and Fragment hosts
     * give it a context, and a host of any other type leaves permanentlyDenied false.
     */
    private static class Receiver implements EasyPermissions.PermissionCallbacks {
        private final Object host;

        public Receiver(Object host) {
            this.host = host;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // No need to implement
            Log.d("FmPermissionHelper", "onRequestPermissionsResult: ");
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
            boolean isForce = permissionArray.isForce(requestCode);
            Context context = null;
            boolean permanentlyDenied = false;

            // Activity
            if (host instanceof Activity) {
                Activity activity = (Activity) host;
                context = activity;
                permanentlyDenied = EasyPermissions.somePermissionPermanentlyDenied(activity, perms);
            }

            // Fragment
            if (host instanceof Fragment) {
                Fragment fragment = (Fragment) host;
                context = fragment.getContext();
                permanentlyDenied = EasyPermissions.somePermissionPermanentlyDenied(fragment, perms);
            }

            // 未被永久拒绝时只关闭提示弹窗
            if (!permanentlyDenied) {
                permissionArray.removeDialog(requestCode);
                return;
            }

            // 已勾选不再询问，引导去设置页授权
            final Context fcontext = context;
            // With a forced request the negative button is hidden and the dialog is not
            // cancelable, so the only way out is the settings button.
            FmConfirmDialog dialog = new FmConfirmDialog.Builder<>(context)
                    .setContent(permissionArray.getTip(requestCode)
                            + "\n"
                            + context.getString(R.string.rationale_ask_again))
                    .setPositiveButton(context.getString(R.string.fm_go_shouquan),
                            (di, which) -> openAppSettings(fcontext, di, which))
                    .setNegativeButtonVisibility(isForce ? View.GONE : View.VISIBLE)
                    .build();
            dialog.setCancelable(false);
            // Dismissing the settings prompt, for example from openAppSettings, also dismisses the
            // top alert, but it leaves the request registered and does not call the listener.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    permissionArray.removeDialog(requestCode);
                }
            });
            dialog.show();
        }

        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // The listener fires only when every permission recorded for the code is now held, so
            // a partial grant does not call back; a Fragment with no context calls back
            // regardless.
            String[] permissions = permissionArray.get(requestCode);
            if (host instanceof Activity && hasPermissions((Activity) host, permissions)) {
                permissionArray.callBack(requestCode);
            }

            if (host instanceof Fragment) {
                Context context = ((Fragment) host).getContext();
                if (context == null || hasPermissions(context, permissions)) {
                    permissionArray.callBack(requestCode);
                }
            }
        }

        private static void openAppSettings(Context context, DialogInterface di, int which) {
            // Opens this app's details page in system settings, then dismisses the prompt, which
            // triggers its dismiss listener and so removes the top alert.
            Uri uri = Uri.parse("package:" + context.getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            context.startActivity(intent);
            di.dismiss();
        }
    }

    /**
     * 动态申请权限的代理
     *
     * @param <T> Activity or Fragment
     */
    private static class PermissionsHelperProxy<T> extends PermissionHelper<T> {
        /**
         * The helper EasyPermissions built for the host; real requests and the context are
         * delegated to it, while this proxy only changes the rationale behaviour.
         */
        @SuppressLint("RestrictedApi")
        private final PermissionHelper<T> delegate;
        private final boolean force;

        @SuppressLint("RestrictedApi")
        private PermissionsHelperProxy(T host, PermissionHelper<T> delegate, boolean force) {
            super(host);
            this.delegate = delegate;
            this.force = force;
        }

        @SuppressLint("RestrictedApi")
        public PermissionsHelperProxy(PermissionHelper<T> delegate) {
            this(delegate.getHost(), delegate, false);
        }

        @SuppressLint("RestrictedApi")
        public PermissionsHelperProxy(PermissionHelper<T> delegate, boolean force) {
            this(delegate.getHost(), delegate, force);
        }

        @SuppressLint("RestrictedApi")
        @Override
        public void directRequestPermissions(int requestCode, @NonNull String... perms) {
            delegate.directRequestPermissions(requestCode, perms);
        }

        @Override
        public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
            // Reports false for every permission, whatever the platform state.
            return false;
        }

        @Override
        public void showRequestPermissionRationale(@NonNull String rationale, String positiveButton,
                                                   String negativeButton, int theme, int requestCode,
                                                   @NonNull String... perms) {
            // A non-forced request skips any rationale dialog and asks the system straight away.
            if (!force) {
                delegate.directRequestPermissions(requestCode, perms);
                return;
            }

            // Forced: a non-cancelable confirm dialog shows the rationale. force is always true
            // here, so the negative button is hidden and the positive button, which requests and
            // dismisses, is the only way on.
            FmConfirmDialog dialog = new FmConfirmDialog.Builder<>(getContext())
                    .setContent(rationale)
                    .setPositiveButton(positiveButton, (di, which) ->
                            requestFromDialog(requestCode, perms, di, which))
                    .setNegativeButtonVisibility(force ? View.GONE : View.VISIBLE)
                    .build();
            dialog.setCancelable(false);
            dialog.show();
        }

        /**
         * Uses the same code the request was registered under, so the result finds its
         * PermissionArray entry.
         */
        private void requestFromDialog(int requestCode, @NonNull String[] perms, DialogInterface di, int which) {
            delegate.directRequestPermissions(requestCode, perms);
            di.dismiss();
        }

        @SuppressLint("RestrictedApi")
        @Override
        public Context getContext() {
            return delegate.getContext();
        }
    }

    /**
     * 动态申请权限的代理
     *
     * @param <T> Activity or Fragment
     */
    @Deprecated
    private static class FmPermissionsHelperProxy<T> extends BaseSupportPermissionsHelper<T> {
        /**
         * Mirrors PermissionsHelperProxy for BaseSupportPermissionsHelper delegates, with the same
         * force rules, and also forwards getSupportFragmentManager to the delegate.
         */
        @SuppressLint("RestrictedApi")
        private final BaseSupportPermissionsHelper<T> delegate;
        private final boolean force;

        @SuppressLint("RestrictedApi")
        private FmPermissionsHelperProxy(T host, BaseSupportPermissionsHelper<T> delegate, boolean force) {
            super(host);
            this.delegate = delegate;
            this.force = force;
        }

        @SuppressLint("RestrictedApi")
        public FmPermissionsHelperProxy(BaseSupportPermissionsHelper<T> delegate) {
            this(delegate.getHost(), delegate, false);
        }

        @SuppressLint("RestrictedApi")
        public FmPermissionsHelperProxy(BaseSupportPermissionsHelper<T> delegate, boolean force) {
            this(delegate.getHost(), delegate, force);
        }

        @SuppressLint("RestrictedApi")
        @Override
        public void directRequestPermissions(int requestCode, @NonNull String... perms) {
            delegate.directRequestPermissions(requestCode, perms);
        }

        @Override
        public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
            return false;
        }

        @Override
        public void showRequestPermissionRationale(@NonNull String rationale, String positiveButton,
                                                   String negativeButton, int theme, int requestCode,
                                                   @NonNull String... perms) {
            // Same rule as the other proxy: without force, the request goes straight to the
            // system.
            if (!force) {
                delegate.directRequestPermissions(requestCode, perms);
                return;
            }

            FmConfirmDialog dialog = new FmConfirmDialog.Builder<>(getContext())
                    .setContent(rationale)
                    .setPositiveButton(positiveButton, (di, which) ->
                            requestFromDialog(requestCode, perms, di, which))
                    .setNegativeButtonVisibility(force ? View.GONE : View.VISIBLE)
                    .build();
            dialog.setCancelable(false);
            dialog.show();
        }

        private void requestFromDialog(int requestCode, @NonNull String[] perms, DialogInterface di, int which) {
            delegate.directRequestPermissions(requestCode, perms);
            di.dismiss();
        }

        @SuppressLint("RestrictedApi")
        @Override
        public Context getContext() {
            return delegate.getContext();
        }

        @SuppressLint("RestrictedApi")
        @Override
        public FragmentManager getSupportFragmentManager() {
            return delegate.getSupportFragmentManager();
        }
    }

    /**
     * 判断是否已拥有权限
     *
     * @param context     上下文
     * @param permissions 权限名，可以传入多个
     * @return 是否已经授权
     */
    public static boolean hasPermissions(@NonNull Context context, @NonNull String... permissions) {
        // True only when every listed permission is granted.
        return EasyPermissions.hasPermissions(context, permissions);
    }

    /**
     * 接收权限申请结果
     *
     * @param host         可以是 Activity，也可以是 Fragment
     * @param requestCode  请求码
     * @param permissions  请求权限
     * @param grantResults 请求结果
     * @return 是否执行结果
     */
    public static boolean onRequestPermissionsResult(Object host,
                                                     int requestCode,
                                                     String[] permissions,
                                                     int[] grantResults) {
        // 判断是否为这里发起的申请
        if (permissionArray.get(requestCode) != null) {
            // Forced requests rely on Receiver, which calls back only on a full grant or prompts
            // for settings on a permanent denial; non-forced ones call the listener and drop their
            // state whatever the outcome.
            if (permissionArray.isForce(requestCode)) {
                // 强制申请交给 Receiver 处理
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Receiver(host));
            } else {
                // 非强制的直接回调
                permissionArray.callBack(requestCode);
            }

            // Example: grantResults {GRANTED, DENIED} gives succeed 1 and failed 1, which shows
            // permit_failed; an empty array also shows permit_failed because succeed stays 0.
            int succeed = 0, failed = 0;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    succeed++;
                } else {
                    failed++;
                }
            }

            Log.d("FmPermissionHelper", "Permit Succeed:" + succeed + " Failed:" + failed);
            // Any host that is not a Fragment is cast to Context, so callers must pass an Activity
            // or a Fragment; a detached Fragment yields null and no toast.
            Context context = host instanceof Fragment ? ((Fragment) host).getContext() : (Context) host;
            if (context != null) {
                showToast(context, context.getString(succeed > 0 && failed == 0 ? R.string.permit_succeed : R.string.permit_failed));
            }

            // True tells the caller that the code belonged to this helper and has been handled.
            return true;
        }
        // Unknown code: any dialog still stored under it is dismissed, and false lets the host
        // handle the result itself.
        permissionArray.removeDialog(requestCode);
        return false;
    }

    /**
     * 强制申请权限
     */
    public static void requestForcePermissions(@NonNull Object host,
                                               @NonNull String[] permissions,
                                               @NonNull String tip,
                                               OnPermissionListener listener) {
        // The code comes from the array's hash, so requests for the same permissions in the same
        // order share one code and one PermissionArray slot, and a later request replaces the
        // earlier one's flag and tip.
        dispatchRequest(host, permissions, tip, true, Math.abs(Arrays.hashCode(permissions)), listener);
    }

    /**
     * 申请权限
     *
     * @param host        可以是 Activity 或 Fragment
     * @param permissions 要申请的权限
     * @param tip         提示文案
     * @param isForce     是否强制
     * @param listener    申请完成的回调
     */
    @Deprecated
    public static void requestPermissions(@NonNull Object host,
                                          @NonNull String[] permissions,
                                          @NonNull String tip,
                                          boolean isForce,
                                          OnPermissionListener listener) {
        dispatchRequest(host, permissions, tip, isForce, Math.abs(Arrays.hashCode(permissions)), listener);
    }

    /**
     * 申请权限
     */
    @Deprecated
    public static void requestPermissions(Object host, String[] permissions, String tip,
                                          OnPermissionListener listener) {
        // Non-forced shortcut; the listener runs once the result arrives, granted or not.
        requestPermissions(host, permissions, tip, false, listener);
    }

    /**
     * 申请权限
     *
     * @param host        可以是 Activity 或 Fragment
     * @param permissions 要申请的权限
     * @param tip         提示文案
     * @param isForce     是否为强制申请，通过 {@link PermissionsHelperProxy}
     * @param requestCode 申请时的请求码
     */
    private static void dispatchRequest(@NonNull Object host,
                                        @NonNull String[] permissions,
                                        @NonNull String tip,
                                        boolean isForce,
                                        int requestCode,
                                        OnPermissionListener listener) {
        // Keeps a non-negative code within 0 to 65534; for example 70000 becomes 4465, which is
        // the code stored and sent to the system.
        requestCode = Math.abs(requestCode) % 65535;
        if (host instanceof Activity) {
            Activity activity = (Activity) host;
            // Registered before the permission check so that callBack below can find the listener.
            permissionArray.put(requestCode, permissions, isForce, tip, listener);
            if (hasPermissions(activity, permissions)) { // 有权限直接回调
                permissionArray.callBack(requestCode);
            } else {
                // 封装了一个代理来实现定制内容
                PermissionRequest.Builder builder = new PermissionRequest.Builder(activity, requestCode, permissions)
                        .setRationale(tip).setPositiveButtonText(activity.getString(R.string.femas_ok))
                        .setNegativeButtonText(activity.getString(R.string.femas_cancel));

                PermissionRequest request = builder.build();
                // Must run after build and before requestPermissions so the request goes through
                // the proxy's rationale handling.
                wrapWithProxy(request, isForce);

                // Any exception from the alert or the request is only printed; the entry stays
                // registered and the listener is not called.
                try {
                    if (activity instanceof FmHybridActivity) {
                        // Only FmHybridActivity hosts get a top alert with the tip; it is stored
                        // after the entry exists so put accepts it, and it is dismissed when the
                        // request ends.
                        Dialog dialog = TopAlertHelper.showTopAlert(activity,
                                new EasyTopAlertContent("", tip),
                                new EasyTopAlertStyle(EasyTopAlertStyle.AlertStyle.STYLE_DEFAULT));
                        if (dialog != null) {
                            permissionArray.put(requestCode, dialog);
                        }
                    }

                    EasyPermissions.requestPermissions(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Fragment hosts follow the same steps without a top alert; a host that is neither an
        // Activity nor a Fragment registers nothing and gets no call.
        if (host instanceof Fragment) {
            Fragment fragment = (Fragment) host;
            permissionArray.put(requestCode, permissions, isForce, tip, listener);
            Context context = fragment.getContext();
            if (context == null || hasPermissions(context, permissions)) {
                permissionArray.callBack(requestCode); // 有权限直接回调
            } else {
                // 封装了一个代理来实现定制内容
                PermissionRequest.Builder builder = new PermissionRequest.Builder(fragment, requestCode, permissions)
                        .setRationale(tip).setPositiveButtonText(fragment.getString(R.string.femas_ok))
                        .setNegativeButtonText(fragment.getString(R.string.femas_cancel));
                PermissionRequest request = builder.build();
                wrapWithProxy(request, isForce);

                try {
                    EasyPermissions.requestPermissions(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 专门给反射封装好的代理换成我们自定义的
     */
    @SuppressWarnings("unchecked")
    private static void wrapWithProxy(PermissionRequest request, boolean isForce) {
        // 给反射封装好的代理换成我们自定义的代理
        Class<PermissionHelper> superClass = PermissionHelper.class;
        // Scans only fields declared on the request's own class and replaces the first one typed
        // as a PermissionHelper, wrapping the original so it still performs the real request. The
        // loop stops after that field even if replacing it failed, leaving the original helper in
        // place.
        Field[] fields = request.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (superClass.isAssignableFrom(field.getType())) { //判断是否为此类类型
                field.setAccessible(true);
                try {
                    PermissionHelper origin = (PermissionHelper) field.get(request);
                    field.set(request, new PermissionsHelperProxy(origin, isForce));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * 非强制申请权限
     * 48小时内不再询问
     *
     * @param context     上下文，一般为 Activity
     * @param permissions 要申请的权限
     * @param tip         提示文案
     * @param requestCode 请求码
     */
    public static void requestUnForcePermissions(Context context, String[] permissions, String tip,
                                                 int requestCode,
                                                 OnPermissionListener listener) {
        // Time of the last attempt for this code in milliseconds; -1 means it was never asked.
        long preTimeMillis = (Long) FmStorageManager.getItem(context, "fm_permission_" + requestCode, -1L);
        long currentTimeMillis = System.currentTimeMillis();

        // Within 48 hours (172,800,000 ms) of the last attempt, the request is skipped and the
        // listener is called at once without checking permissions; an attempt 10 hours ago calls
        // back, one 50 hours ago asks again.
        if (preTimeMillis > 0L && currentTimeMillis > 0L && (currentTimeMillis - preTimeMillis) < 48 * 60 * 60 * 1000L) {
            if (listener != null) {
                listener.callBack();
            }
        } else {
            // The key uses the caller's code, not the value dispatchRequest reduces modulo 65535.
            // The timestamp is written even if nothing is requested because the context is not an
            // Activity.
            dispatchRequest(context, permissions, tip, false, requestCode, listener);
            FmStorageManager.setItem(context, "fm_permission_" + requestCode, currentTimeMillis);
        }
    }

    private static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Centres the short toast on screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
