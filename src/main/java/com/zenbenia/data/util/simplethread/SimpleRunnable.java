package com.zenbenia.data.util.simplethread;

/**
 * 交给 TaskManager 执行的任务
 */
public abstract class SimpleRunnable implements Runnable {
}
