/*
 * Drives OpenPlugin.execute with an activity supplier, an id and a JSON parameter, and checks the
 * outcome. The host window gets FLAG_SECURE, and the broker is looked up in a table file named by
 * a system property. Then either one of two activities starts with extras, or a toast is posted.
 * The lookup answers on a worker thread, so results are polled with await. Calls that follow too
 * closely are dropped by isFastOperate, so the helpers advance Robolectric's clock after each call
 * and setUp moves it further ahead for every test.
 */
package com.talsaza.femas.open.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.WindowManager;

import com.cfmmc.app.cfmmckh.activity.CfmmcMainActivity;
import com.cfmmc.app.sjkh.SjkhMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Supplier;

/** Calls OpenPlugin as a hybrid host does; the CFMMC stand-in answers from a broker table. */
@RunWith(RobolectricTestRunner.class)
public class OpenPluginTest {

    // Robolectric's clock starts again in each test, isFastOperate's last time does not:
    // each test runs an hour later than the one before.
    private static int sTestNo;

    /**
     * Holds the broker table file, which is removed after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The n-th test advances n hours, so its clock is ahead of every earlier test's.
        ShadowSystemClock.advanceBy(Duration.ofHours(++sTestNo));
        File table = tmp.newFile("brokers.txt");
        // Each line gives broker id, a flag and a path; 0001 has flag 5, 0002 and 7310 flag 4,
        // 0003 flag 9, and 0009 is absent, which the toast test relies on.
        Files.write(table.toPath(), "0001 5 /kh/cfmmc\n0002 4 /kh/sjkh\n0003 9 /kh/other\n7310 4 /kh/sjkh\n"
                .getBytes(StandardCharsets.UTF_8));
        // tearDown clears this property; one test points it at a file that does not exist.
        System.setProperty("cfmmc.brokers", table.getPath());
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("cfmmc.brokers");
    }

    private void execute(Activity host, String param) {
        // The supplier returns the given host whenever the plugin asks for it.
        new OpenPlugin().execute(() -> host, "1", param);
    }

    private Intent openedBy(String param) {
        return openedBy(activity, param);
    }

    /** Runs a call, moves the clock past isFastOperate's interval, waits for the page it opens. */
    private Intent openedBy(Activity host, String param) {
        execute(host, param);
        // Ten seconds is past isFastOperate's interval, so the next call in the same test is not
        // dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        // Started activities are read from the shadow application, not from the host activity.
        return await(() -> shadowOf(app).getNextStartedActivity());
    }

    private String toastFor(String param) {
        execute(activity, param);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        // the toast is posted to the main looper
        return await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowToast.getTextOfLatestToast();
        });
    }

    // the answer comes on the stand-in's worker thread
    private static <T> T await(Supplier<T> result) {
        // Polls up to 500 times at 10 ms, about five seconds, returning the first non-null value;
        // a null throughout fails the test.
        for (int i = 0; i < 500; i++) {
            T value = result.get();
            if (value != null) {
                return value;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no answer from the worker thread");
    }

    private void setMetaData(Bundle metaData) {
        // Replaces the application's metadata bundle in the shadow package manager, which is where
        // the plugin reads its settings.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    private static boolean isSecure(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void windowGetsFlagSecure() {
        openedBy("{\"brokerId\":\"0001\"}");
        assertTrue(isSecure(activity));
    }

    @Test
    public void flagFiveOpensCfmmcPageAndFourSjkhPageWithExtras() {
        // mobileUser fills all three phone extras and takes precedence over phone; channel fills
        // both channel extras.
        Intent intent = openedBy("{\"brokerId\":\"0001\",\"mobileUser\":\"13800000001\","
                + "\"phone\":\"13900000002\",\"channel\":\"web\"}");
        assertEquals(CfmmcMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(app.getPackageName(), intent.getStringExtra("packName"));
        assertEquals("0001", intent.getStringExtra("brokerId"));
        // Flag 5 opens the first page class, with the table's path appended to the production
        // host.
        assertEquals("https://app5bus.cfmmc.com/kh/cfmmc", intent.getStringExtra("cfmmcUrl"));
        for (String key : new String[]{"mobile", "phoneNumber", "mobileNo"}) {
            assertEquals("13800000001", intent.getStringExtra(key));
        }
        assertEquals("web", intent.getStringExtra("channel"));
        assertEquals("web", intent.getStringExtra("parChannel"));

        // Flag 4 opens the other page class; without mobileUser, phone goes into mobileNo.
        intent = openedBy("{\"brokerId\":\"0002\",\"phone\":\"13900000002\",\"channel\":\"web\"}");
        assertEquals(SjkhMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("0002", intent.getStringExtra("brokerId"));
        assertEquals("https://app5bus.cfmmc.com/kh/sjkh", intent.getStringExtra("cfmmcUrl"));
        assertEquals("13900000002", intent.getStringExtra("mobileNo"));
        assertEquals("web", intent.getStringExtra("parChannel"));
    }

    @Test
    public void missingOrBadParamLeavesFieldsEmptyAndBrokerComesFromMetaData() {
        Bundle meta = new Bundle();
        // aapt stores android:value="7310" as an integer
        meta.putInt("FEMASAPP_CFMMC_BROKERID", 7310);
        setMetaData(meta);
        // Null, broken JSON and an empty object behave alike: the broker id falls back to the
        // metadata value 7310, which the table maps to flag 4, and no phone or channel extras are
        // set.
        for (String param : new String[]{null, "{not json", "{}"}) {
            Intent intent = openedBy(param);
            assertEquals(SjkhMainActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("7310", intent.getStringExtra("brokerId"));
            assertFalse(intent.hasExtra("mobile") || intent.hasExtra("channel"));
        }
    }

    @Test
    public void metaDataChannelReplacesParamsAndNonProdTakesTestHost() {
        Bundle meta = new Bundle();
        meta.putString("FEMASAPP_CFMMC_CHANNEL", "app");
        // The metadata channel overrides the parameter's channel, and a false production flag
        // switches cfmmcUrl to the test host.
        meta.putBoolean("FEMASAPP_IS_PROD_ENVIRONMENT", false);
        setMetaData(meta);
        Intent intent = openedBy("{\"brokerId\":\"0001\",\"channel\":\"web\"}");
        assertEquals("app", intent.getStringExtra("channel"));
        assertEquals("app", intent.getStringExtra("parChannel"));
        assertEquals("https://apptest5bus.cfmmc.com/kh/cfmmc", intent.getStringExtra("cfmmcUrl"));
    }

    @Test
    public void unknownBrokerOtherFlagAndUnreadableTableToast() {
        // Three failures, three messages: 0009 is not in the table, 0003 has an unhandled flag 9,
        // and the last table file does not exist; resetting between them stops toastFor from
        // returning an older toast.
        assertEquals("获取访问地址为空", toastFor("{\"brokerId\":\"0009\"}"));
        ShadowToast.reset();
        assertEquals("响应值无效", toastFor("{\"brokerId\":\"0003\"}"));
        ShadowToast.reset();
        System.setProperty("cfmmc.brokers", new File(tmp.getRoot(), "missing.txt").getPath());
        assertEquals("获取访问地址失败", toastFor("{\"brokerId\":\"0001\"}"));
        // None of the failing calls starts an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void secondCallRightAfterFirstDoesNothing() {
        execute(activity, "{\"brokerId\":\"0001\"}");
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // The second call comes at the same clock time, so isFastOperate drops it: its window
        // never gets FLAG_SECURE.
        execute(second, "{\"brokerId\":\"0001\"}");
        assertFalse(isSecure(second));
        // Consumes the first call's started activity, so openedBy below waits for a new one.
        await(() -> shadowOf(app).getNextStartedActivity());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        // Ten seconds later the same host is accepted and gets FLAG_SECURE.
        openedBy(second, "{\"brokerId\":\"0001\"}");
        assertTrue(isSecure(second));
    }
}
