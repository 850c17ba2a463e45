/*
 * Plain holder for one crash log entry: a title, the log content, the version it came from and a
 * flag for whether it still needs uploading.
 */
package com.zenbenia.data.common.bean;

/**
 * 崩溃日志
 */
public class CrashData {

    private String title;        //标题（发生时间）
    private String content;      //内容
    private String version;      //版本
    /**
     * False for a new instance until set.
     */
    private boolean needUpload;  //是否需要上传

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isNeedUpload() {
        return needUpload;
    }

    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
    }
}
