/*
 * Robolectric tests of StarApiManager's crash-log calls over the CrashLog table, run after
 * EsDataApi.init has been refused with a dummy licence. Each test starts from an emptied table,
 * inserts rows directly with titles in timestamp text form, and reads them back through
 * getCrashLogs and getLatestCrash. Deletes and uploads run on the TaskManager thread, so tests
 * call drain before checking their results. Upload failures are seen through ShadowLog entries
 * tagged EsWebApi and through a local proxy that records each request line.
 */
package com.zenbenia.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenbenia.data.api.event.NewsEvent;
import com.zenbenia.data.common.bean.CrashData;
import com.zenbenia.data.util.simplethread.TaskManager;
import com.zenbenia.database.DatabaseManager;
import com.zenbenia.database.entity.CrashLog;
import com.zenbenia.database.gen.CrashLogDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** StarApiManager's crash-log calls over the CrashLog table, behind the refused licence. */
@RunWith(RobolectricTestRunner.class)
public class StarApiManagerCrashLogTest {

    private Application app;
    private StarApiManager mgr;
    private CrashLogDao dao;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // init installs the crash handler each time it is refused: only the handler test keeps it
        Thread.UncaughtExceptionHandler keep = Thread.getDefaultUncaughtExceptionHandler();
        // A refused start still returns a negative code and installs the crash handler, so the
        // previous default handler is put back straight after.
        assertTrue(EsDataApi.init(app, "any key") < 0);
        Thread.setDefaultUncaughtExceptionHandler(keep);
        dao = DatabaseManager.getInstance().getDaoSession().getCrashLogDao();
        // Rows left by an earlier test would break the counts and the newest-first order checked
        // below.
        dao.deleteAll();
        mgr = StarApiManager.getInstance();
    }

    private void insert(String title, boolean needUpload) {
        // The content is derived from the title, so an assertion on content shows which row was
        // returned; the id is null so the DAO assigns it.
        dao.insert(new CrashLog(null, title, "trace " + title, needUpload, "1.0"));
    }

    /** Waits until the TaskManager thread has run every task queued before this call. */
    private static void drain() throws InterruptedException {
        // Tasks run in order on that thread, so once this latch task runs, every task queued
        // before it has finished; the 60 second bound turns a stuck queue into a failure instead
        // of a hang.
        final CountDownLatch done = new CountDownLatch(1);
        TaskManager.getInstance().execute(done::countDown);
        assertTrue(done.await(60, TimeUnit.SECONDS));
    }

    private static List<String> failedUploads() {
        List<String> titles = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EsWebApi")) {
            // Only failure lines count, and each must carry its exception.
            if (item.msg.endsWith(" failed")) {
                assertNotNull(item.throwable);
                // The title is cut out of the message: for "uploadDaily 2024-03-04 10:00:00
                // failed" it drops the 12-character prefix and the 7-character " failed" suffix.
                titles.add(item.msg.substring("uploadDaily ".length(), item.msg.length() - 7));
            }
        }
        return titles;
    }

    @Test
    public void uncaughtExceptionIsSavedThenHandedToThePreviousHandler() throws Exception {
        Thread.UncaughtExceptionHandler keep = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> handed = new ArrayList<>();
        // This recording handler is the one the crash handler must pass the exception on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handed.add(e));
        final RuntimeException boom = new RuntimeException("boom");
        try {
            // a second refused start does not chain the handler to itself
            EsDataApi.init(app, "any key");
            EsDataApi.init(app, "any key");
            Thread worker = new Thread(() -> {
                throw boom;
            });
            worker.start();
            worker.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(keep);
        }

        assertEquals(Arrays.asList(boom), handed);
        assertEquals(1, dao.count());
        CrashData log = mgr.getLatestCrash();
        // The title is the crash time in yyyy-MM-dd HH:mm:ss form.
        assertTrue(log.getTitle(), log.getTitle().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        String content = log.getContent();
        assertTrue(content.startsWith("App Version: "));
        // Device details, including the model, come before the stack trace in the saved content.
        assertTrue(content.indexOf("Model: ") < content.indexOf("java.lang.RuntimeException: boom"));
        assertTrue(log.isNeedUpload());
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        // String.valueOf makes a null versionName compare as the text "null".
        assertEquals(String.valueOf(version), log.getVersion());
    }

    @Test
    public void listsNewestFirstAndPendingFollowsTheNewestFlag() {
        // An empty table still gives a CrashData object, with a null title rather than a null
        // result.
        CrashData none = mgr.getLatestCrash();
        assertNull(none.getTitle());
        assertFalse(mgr.hasPendingUpload());

        insert("2024-03-01 10:00:00", true);
        insert("2024-03-02 10:00:00", false);
        insert("2023-12-31 23:59:59", true);

        // The rows were inserted out of date order, so newest-first here comes from the titles and
        // not from insertion order.
        List<CrashData> logs = mgr.getCrashLogs();
        assertEquals(3, logs.size());
        assertEquals("2024-03-02 10:00:00", logs.get(0).getTitle());
        assertEquals("2024-03-01 10:00:00", logs.get(1).getTitle());
        assertEquals("2023-12-31 23:59:59", logs.get(2).getTitle());
        assertEquals("trace 2024-03-02 10:00:00", mgr.getLatestCrash().getContent());
        // Pending follows only the newest row, 03-02 with false, even though older rows are
        // flagged true.
        assertFalse(mgr.hasPendingUpload());

        insert("2024-03-03 10:00:00", true);
        assertTrue(mgr.hasPendingUpload());
    }

    @Test
    public void setCrashNeedUploadFlipsOnlyTheNewestOpposite() {
        insert("2024-03-01 10:00:00", false);
        insert("2024-03-02 10:00:00", false);
        insert("2024-03-03 10:00:00", true);

        // true changes only the newest row whose flag is false, 03-02; 03-03 is already true and
        // 03-01 stays false. false then clears only the newest true row, 03-03.
        mgr.setCrashNeedUpload(true);
        List<CrashData> logs = mgr.getCrashLogs();
        assertTrue(logs.get(0).isNeedUpload());
        assertTrue(logs.get(1).isNeedUpload());
        assertFalse(logs.get(2).isNeedUpload());

        mgr.setCrashNeedUpload(false);
        logs = mgr.getCrashLogs();
        assertFalse(logs.get(0).isNeedUpload());
        assertTrue(logs.get(1).isNeedUpload());
        assertFalse(logs.get(2).isNeedUpload());
    }

    /**
     * Public and static so EventBus can call it; it also records the delivering thread so the test
     * can show the post came from the task thread.
     */
    public static class NewsRecorder {
        final List<Integer> actions = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        @Subscribe
        public void onNews(NewsEvent event) {
            actions.add(event.getAction());
            threads.add(Thread.currentThread());
        }
    }

    @Test
    public void deleteCrashLogsRemovesTheTitleOnTheTaskThreadAndPostsOnlyWhenRowsWent()
            throws Exception {
        insert("2024-03-01 10:00:00", true);
        // Both rows sharing this title must go.
        insert("2024-03-01 10:00:00", false);
        insert("2024-03-02 10:00:00", true);
        NewsRecorder recorder = new NewsRecorder();
        EventBus.getDefault().register(recorder);
        try {
            mgr.deleteCrashLogs("2024-03-01 10:00:00");
            drain();
            // No rows match this title, so no event may be posted; the recorder must hold exactly
            // one action.
            mgr.deleteCrashLogs("2024-01-01 00:00:00");
            drain();
        } finally {
            EventBus.getDefault().unregister(recorder);
        }

        List<CrashData> logs = mgr.getCrashLogs();
        assertEquals(1, logs.size());
        assertEquals("2024-03-02 10:00:00", logs.get(0).getTitle());
        assertEquals(1, recorder.actions.size());
        assertEquals(4608, (int) recorder.actions.get(0));
        // The post happens on the task thread, not on the test thread.
        assertNotSame(Thread.currentThread(), recorder.threads.get(0));
    }

    @Test
    public void uploadsGoToUploadDailyOffTheCallingThreadAndFailWithoutThrowing()
            throws Exception {
        insert("2024-03-01 10:00:00", true);
        insert("2024-03-02 10:00:00", false);
        insert("2024-03-03 10:00:00", true);
        insert("2024-03-04 10:00:00", false);

        // the feedback address is reached through a proxy on this machine, which records each
        // request line and then hangs up, so every post fails
        final List<String> requests = new ArrayList<>();
        final ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                // After reading the first request line the socket is closed, so the upload never
                // gets past the proxy.
                try (Socket socket = proxy.accept()) {
                    String line = new BufferedReader(new InputStreamReader(
                            socket.getInputStream(), "UTF-8")).readLine();
                    synchronized (requests) {
                        requests.add(line);
                    }
                } catch (IOException e) {
                    // Closing the proxy in the finally block makes accept throw, which ends this
                    // loop.
                    return;
                }
            }
        });
        accept.start();
        // These properties send HTTPS connections through the local proxy, so every post fails
        // without leaving the machine.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        try {
            // the task thread is held: nothing may be posted on the calling thread
            final CountDownLatch gate = new CountDownLatch(1);
            // This task holds the task thread, so the upload can only be queued; an empty failure
            // log afterwards shows nothing ran on the calling thread.
            TaskManager.getInstance().execute(() -> {
                try {
                    gate.await();
                } catch (InterruptedException ignored) {
                }
            });
            mgr.uploadLatestCrash();
            assertTrue(failedUploads().isEmpty());
            gate.countDown();
            drain();
            // The newest row, 03-04, is uploaded even though its flag is false.
            assertEquals(Arrays.asList("2024-03-04 10:00:00"), failedUploads());

            ShadowLog.clear();
            mgr.uploadAllCrashLogs();
            // The second drain waits for the posts that the first drained task queued.
            drain(); // uploadAllCrashLogs has queued its posts
            drain();
            // Only the flagged rows are sent, newest first.
            assertEquals(Arrays.asList("2024-03-03 10:00:00", "2024-03-01 10:00:00"),
                    failedUploads());
            String host = new URL(StarApiManager.getFeedbackAddUrl()).getHost();
            synchronized (requests) {
                // Three requests: one from uploadLatestCrash and two from uploadAllCrashLogs, each
                // a CONNECT to the feedback host on port 443.
                assertEquals(3, requests.size());
                for (String request : requests) {
                    assertTrue(request, request.startsWith("CONNECT " + host + ":443"));
                }
            }
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
            proxy.close();
            // The wait is bounded so a stuck accept thread cannot hang the test.
            accept.join(5000);
        }
    }
}
