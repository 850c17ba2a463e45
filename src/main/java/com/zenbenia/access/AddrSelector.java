/*
 * Picks the quickest reachable server from a list of AddrInfo by racing plain TCP connects. select
 * moves the work to its own thread. selectFastest starts one connect per address, in a pool as
 * large as the list, and reads the results in the order they finish. The first success goes to
 * onAddrSelected. If none succeeds, onSelectFailed receives STATUS_NO_ADDR for a null or empty
 * list and STATUS_NO_ANSWER otherwise. No state is kept between calls.
 */
package com.zenbenia.access;

import com.zenbenia.data.common.bean.AddrInfo;
import com.zenbenia.data.util.EsLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 地址选择：对每个地址同时试连 TCP，最先连上的（最快的）胜出。
 * 回调在选择线程上执行，不在调用线程上。
 */
public class AddrSelector {
    private static final String TAG = "AddrSelector";

    /** 没有可选的地址 */
    public static final int STATUS_NO_ADDR = 1;
    /** 所有地址都连不上 */
    public static final int STATUS_NO_ANSWER = 2;

    /**
     * Connect timeout for each attempt, in ms. The attempts run in parallel, so a list where
     * nothing answers fails after about this long, not this long times the count.
     */
    private static final int CONNECT_TIMEOUT = 3000;

    public interface AddrSelectCallback {
        void onAddrSelected(AddrInfo addrInfo);

        void onSelectFailed(int status);
    }

    public void select(final AddrInfo[] addrInfos, final AddrSelectCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AddrInfo selected = selectFastest(addrInfos);
                if (selected != null) {
                    callback.onAddrSelected(selected);
                } else {
                    // An interrupted wait or a crashed attempt also ends here as STATUS_NO_ANSWER,
                    // since selectFastest returns null in those cases too.
                    callback.onSelectFailed(addrInfos == null || addrInfos.length == 0
                            ? STATUS_NO_ADDR : STATUS_NO_ANSWER);
                }
            }
        }, TAG).start();
    }

    private AddrInfo selectFastest(AddrInfo[] addrInfos) {
        if (addrInfos == null || addrInfos.length == 0) {
            return null;
        }
        // One thread per address, so every connect starts at once; a smaller pool would queue
        // attempts and distort the race.
        ExecutorService executor = Executors.newFixedThreadPool(addrInfos.length);
        CompletionService<AddrInfo> service = new ExecutorCompletionService<>(executor);
        for (final AddrInfo info : addrInfos) {
            service.submit(new Callable<AddrInfo>() {
                @Override
                public AddrInfo call() {
                    return tryConnect(info) ? info : null;
                }
            });
        }
        try {
            // 按完成先后取结果，第一个连上的就是最快的
            for (int i = 0; i < addrInfos.length; i++) {
                // take() blocks until the next attempt finishes. Say A is refused at once, B
                // connects in 40 ms and C times out at 3 s: the loop reads A's null, then B, and
                // returns B without waiting for C.
                AddrInfo info = service.take().get();
                if (info != null) {
                    return info;
                }
            }
        } catch (InterruptedException | ExecutionException e) {
            EsLog.e(TAG, "selectFastest", e);
        } finally {
            // Runs on every path. shutdownNow interrupts the attempts still running and returns
            // without waiting for them.
            executor.shutdownNow();
        }
        return null;
    }

    private boolean tryConnect(AddrInfo info) {
        long start = System.currentTimeMillis();
        try (Socket socket = new Socket()) {
            // Try-with-resources closes the socket right after a successful connect; only
            // reachability and time are measured.
            socket.connect(new InetSocketAddress(info.getIp(), info.getPort()), CONNECT_TIMEOUT);
            EsLog.d(TAG, info.getIp() + ":" + info.getPort() + " connected in "
                    + (System.currentTimeMillis() - start) + " ms");
            return true;
        } catch (IOException | IllegalArgumentException e) {
            EsLog.d(TAG, info.getIp() + ":" + info.getPort() + " failed: " + e.getMessage());
            return false;
        }
    }
}
