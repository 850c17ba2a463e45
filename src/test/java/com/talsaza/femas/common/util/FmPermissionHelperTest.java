/*
 * Exercises FmPermissionHelper's forced, plain and time-limited permission requests inside a
 * Robolectric activity whose result callback forwards to the helper, the same way the app's pages
 * do. Each test starts a request and inspects the system permission request the shadow activity
 * recorded. It then feeds grants or denials back through receiveResult, so the activity's own
 * dispatch reaches HostActivity.onRequestPermissionsResult. Grants on the shadow application
 * decide what later permission checks see, and the rationale flag on the shadow package manager
 * tells a one-time denial from a permanent one. Assertions follow dialogs, toasts, started
 * intents, stored timestamps and the listener's count in calls.
 */
package com.talsaza.femas.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talsaza.femas.common.R;
import com.talsaza.femas.common.activity.FmHybridActivity;
import com.talsaza.femas.common.manager.FmStorageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FmPermissionHelperTest {
    /**
     * G and D keep the result arrays passed to answer short; there is one entry per asked
     * permission, in the asked order.
     */
    private static final int G = PackageManager.PERMISSION_GRANTED;
    private static final int D = PackageManager.PERMISSION_DENIED;

    /** 宿主页面：把系统的申请结果交给 FmPermissionHelper，和应用里一样 */
    public static class HostActivity extends FmHybridActivity {
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Both the activity's own handling and the helper see every result; the helper's
            // boolean return is ignored here.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            FmPermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    private Application app;
    private HostActivity activity;
    /**
     * Counts listener invocations within one test; each test gets a new instance, so it starts at
     * zero.
     */
    private int calls;
    // 监听器只被弱引用持有，测试里要保留强引用
    private final FmPermissionHelper.OnPermissionListener listener = () -> calls++;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setup() drives the activity through create, start and resume, so the helper can show
        // dialogs on it.
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /** 系统收到的申请，没有时为 null */
    private ShadowActivity.IntentForResult asked() {
        // Peeking leaves the request queued, so answer can later take the same request with
        // getNextStartedActivityForResult.
        return shadowOf(activity).peekNextStartedActivityForResult();
    }

    private String[] askedPermissions() {
        // The asked names travel as an extra of the recorded intent; with nothing asked, asked()
        // is null and this line throws.
        return asked().intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    }

    /** 像系统一样把结果交回页面（经 Activity 的 dispatch，再到宿主的 onRequestPermissionsResult） */
    private ShadowActivity.IntentForResult answer(int... results) {
        // Asserting first gives a readable failure instead of a NullPointerException from
        // askedPermissions.
        assertNotNull("system was asked", asked());
        // The reply echoes the asked names and carries one result per name, in the same order as
        // results is passed.
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, askedPermissions())
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Taking the request removes it, so asked() is null afterwards unless the helper asks
        // again.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Delivering RESULT_OK with the names and results makes the activity call
        // onRequestPermissionsResult with the recorded request code.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        return request;
    }

    private static String text(Dialog dialog, int id) {
        // Fails with an exception if the id is not a TextView in the dialog's layout.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void grantedPermissionsCallBackAtOnceWithoutAsking() {
        // With the permission already granted, the helper calls back synchronously and never
        // reaches the system.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FmPermissionHelper.requestForcePermissions(activity, new String[]{Manifest.permission.CAMERA}, "相机", listener);

        assertEquals(1, calls);
        assertNull(asked());
    }

    @Test
    public void forcedRequestAllGrantedShowsTopAlertThenCallsBack() {
        String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS};
        // Nothing is granted yet, so the helper shows its top alert with the given text and asks
        // for both permissions in the given order.
        FmPermissionHelper.requestForcePermissions(activity, perms, "需要录音和通讯录", listener);

        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("需要录音和通讯录", text(alert, R.id.fm_top_alert_content));
        assertEquals(0, calls);
        assertArrayEquals(perms, askedPermissions());

        // Granting on the shadow application before answering keeps the device state in line with
        // the G, G results.
        shadowOf(app).grantPermissions(perms);
        answer(G, G);
        assertEquals(1, calls);
        assertFalse(alert.isShowing());
        assertEquals(app.getString(R.string.permit_succeed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forcedRequestPermanentlyDeniedLeadsToAppSettings() {
        FmPermissionHelper.requestForcePermissions(activity, new String[]{Manifest.permission.READ_CALENDAR}, "需要日历", listener);
        Dialog alert = ShadowDialog.getLatestDialog();
        // 被拒绝且系统不再显示说明：永久拒绝
        answer(D);

        // A second dialog, distinct from the top alert, signals the permanent denial.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm != alert && confirm.isShowing());
        // The confirm text is the caller's text, a newline, then rationale_ask_again; only the
        // positive button stays visible.
        assertEquals("需要日历\n" + app.getString(R.string.rationale_ask_again), text(confirm, R.id.fm_confirm_content));
        assertEquals(View.GONE, confirm.findViewById(R.id.fm_confirm_negative).getVisibility());
        assertEquals(app.getString(R.string.fm_go_shouquan), text(confirm, R.id.fm_confirm_positive));

        confirm.findViewById(R.id.fm_confirm_positive).performClick();
        // Idling the main looper runs the work the click posted before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
        assertFalse(confirm.isShowing());
        assertFalse(alert.isShowing());
        // Sending the user to settings does not invoke the listener, and both dialogs end up
        // closed.
        assertEquals(0, calls);
    }

    @Test
    public void forcedRequestDeniedOnceOnlyClosesTopAlert() {
        // A rationale still to be shown makes the denial count as one-time, not permanent.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_SMS, true);
        FmPermissionHelper.requestForcePermissions(activity, new String[]{Manifest.permission.READ_SMS}, "需要短信", listener);
        Dialog alert = ShadowDialog.getLatestDialog();
        answer(D);

        assertFalse(alert.isShowing());
        // The latest dialog is still the alert, proving no confirm dialog was created.
        assertEquals(alert, ShadowDialog.getLatestDialog());
        assertEquals(0, calls);
    }

    @Test
    @SuppressWarnings("deprecation")
    public void plainRequestCallsBackWhateverTheOutcome() {
        FmPermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, "需要电话", listener);
        // The plain request calls back even on denial and shows the permit_failed toast instead of
        // permit_succeed.
        answer(D);

        assertEquals(1, calls);
        assertEquals(app.getString(R.string.permit_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultForUnregisteredCodeReturnsFalse() {
        // 4321 was never used for a request, so the helper reports the result as not its own.
        assertFalse(FmPermissionHelper.onRequestPermissionsResult(activity, 4321,
                new String[]{Manifest.permission.CAMERA}, new int[]{G}));
    }

    @Test
    public void unForceRequestAsksAtMostOnceIn48Hours() {
        String[] perms = {Manifest.permission.BODY_SENSORS};
        String key = "fm_permission_70000";
        // The storage key is "fm_permission_" followed by the caller's code, 70000.
        FmPermissionHelper.requestUnForcePermissions(activity, perms, "需要传感器", 70000, listener);
        ShadowActivity.IntentForResult first = answer(G);
        // 请求码限制在 16 位内，存时间用调用者的原码
        assertEquals(70000 % 65535, first.requestCode);
        // Worked example: 70000 % 65535 is 4465, which fits 16 bits, while the stored time stays
        // under the key built from 70000; the time is checked to be within the last minute.
        long stored = (Long) FmStorageManager.getItem(app, key, -1L);
        assertTrue(System.currentTimeMillis() - stored < 60_000L);
        assertEquals(1, calls);

        // 刚问过：不再询问，直接回调
        FmPermissionHelper.requestUnForcePermissions(activity, perms, "需要传感器", 70000, listener);
        assertEquals(2, calls);
        assertNull(asked());

        // Backdating the stored time by 49 hours puts it outside the 48-hour window, so the next
        // call asks the system again.
        FmStorageManager.setItem(app, key, System.currentTimeMillis() - 49 * 3600_000L);
        FmPermissionHelper.requestUnForcePermissions(activity, perms, "需要传感器", 70000, listener);
        // While the request is pending, calls stays at 2; the denial then still calls back and
        // refreshes the stored time.
        assertEquals(2, calls);
        answer(D);
        assertEquals(3, calls);
        assertTrue((Long) FmStorageManager.getItem(app, key, -1L) > System.currentTimeMillis() - 60_000L);
    }

    @Test
    public void fragmentHostAsksThroughItsActivity() {
        Fragment fragment = new Fragment();
        // The fragment is only attached through onAttach, without a transaction; the helper
        // reaches the activity through it to ask.
        fragment.onAttach(activity);
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        FmPermissionHelper.requestForcePermissions(fragment, perms, "需要定位", listener);
        assertArrayEquals(perms, askedPermissions());

        // 结果交给 Fragment，和 Fragment 的 onRequestPermissionsResult 一样
        shadowOf(app).grantPermissions(perms);
        // The fragment, the recorded code and the names go straight to the helper, which reports
        // the result as handled.
        assertTrue(FmPermissionHelper.onRequestPermissionsResult(fragment, asked().requestCode, perms, new int[]{G}));
        assertEquals(1, calls);
        assertEquals(app.getString(R.string.permit_succeed), ShadowToast.getTextOfLatestToast());
    }
}
