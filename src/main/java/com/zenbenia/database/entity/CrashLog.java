/*
 * greenDAO entity for crash reports. With no nameInDb, its table takes greenDAO's default name for
 * the class, CRASH_LOG. A row holds a time title, the device and stack text, the app version and
 * an upload flag.
 */
package com.zenbenia.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 崩溃日志.
 */
@Entity
public class CrashLog {

    @Id(autoincrement = true)
    private Long id;
    /**
     * The zero-padded, fixed-width fields make text order match time order.
     */
    private String title; // "yyyy-MM-dd HH:mm:ss"
    private String content; // 设备信息和堆栈
    /**
     * greenDAO stores this as the integer 1 or 0, and the getter is getNeedUpload, not
     * isNeedUpload.
     */
    private boolean needUpload; // 是否需要上传
    private String version; // app 版本

    public CrashLog(Long id, String title, String content, boolean needUpload, String version) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.needUpload = needUpload;
        this.version = version;
    }

    public CrashLog() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getNeedUpload() {
        return this.needUpload;
    }

    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
