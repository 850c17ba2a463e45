/*
 * Drives OpenPlugin from a Robolectric test the way a host would. It builds a resumed Activity,
 * calls execute with a broker JSON param, waits for the plugin to start a screen, and prints that
 * screen's class and extras. It then starts the data SDK through EsDataApi.init with a licence
 * string and prints the code that comes back.
 */
package com.talsaza.femas.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.talsaza.femas.open.plugin.OpenPlugin;
import com.zenbenia.data.api.EsDataApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TreeSet;

/**
 * The start (README, "Start"): does the host's part under Robolectric and prints what came back.
 * Run by `mvn -B -q test -Pexample`; the profile sets cfmmc.brokers to example/brokers.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    private static final String PARAM = "{\"brokerId\":\"8001\",\"mobileUser\":\"13800000001\",\"channel\":\"web\"}";
    private static final String LICENCE = "example-licence";

    @Test
    public void run() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // setup() runs the activity through create, start and resume, so the plugin gets an
        // activity that is ready to show UI.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        System.out.println("OpenPlugin.execute param=" + PARAM);
        // PluginContext has a single method, so a lambda returning the activity serves as the
        // context; "1" is the call id.
        new OpenPlugin().execute(() -> activity, "1", PARAM);

        // the CFMMC SDK answers on its own thread
        Intent intent = null;
        // Polls at most 500 times at 10 ms each, about five seconds, before giving up.
        for (int i = 0; i < 500 && intent == null; i++) {
            Thread.sleep(10);
            // Robolectric records the intents an app starts; this takes the next one off that
            // queue, or null if there is none yet.
            intent = shadowOf(app).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("OpenPlugin started no screen");
        }
        System.out.println("started " + intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        // The TreeSet sorts the keys, so the printed extras come out in the same order on every
        // run.
        for (String key : new TreeSet<>(extras.keySet())) {
            System.out.println("  " + key + " = " + extras.get(key));
        }

        // A negative result is the core's error code. It is printed rather than asserted, so the
        // test still passes.
        int ret = EsDataApi.init(app, LICENCE);
        System.out.println("EsDataApi.init(app, \"" + LICENCE + "\") = " + ret
                + (ret < 0 ? " (the core refused the licence)" : ""));
    }
}
