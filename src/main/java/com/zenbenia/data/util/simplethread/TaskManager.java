/*
 * A lazily created singleton owns one single-thread executor, so tasks submitted from any thread
 * run one at a time, in submission order, on a thread named TaskManager.
 */
package com.zenbenia.data.util.simplethread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 后台任务管理：一个后台线程，任务按提交顺序执行
 */
public class TaskManager {
    private static volatile TaskManager instance;

    // 守护线程：不拖住进程退出
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "TaskManager");
            thread.setDaemon(true);
            return thread;
        }
    });

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        if (instance == null) {
            synchronized (TaskManager.class) {
                if (instance == null) {
                    instance = new TaskManager();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        // A task that throws ends its worker thread, and the executor builds a new one through the
        // factory for the next task.
        executor.execute(task);
    }
}
