/*
 * Immutable title and body text for a top alert; TopAlertHelper shows the body and hides the title
 * when the title is null or empty.
 */
package com.talsaza.femas.common.util.perm.bean;

/**
 * 顶部提示的内容：标题和正文
 */
public class EasyTopAlertContent {
    private final String title;
    private final String content;

    public EasyTopAlertContent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
