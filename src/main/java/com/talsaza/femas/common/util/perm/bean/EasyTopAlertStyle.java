/*
 * Wraps the chosen alert look; STYLE_DEFAULT is the only value the enum offers.
 */
package com.talsaza.femas.common.util.perm.bean;

/**
 * 顶部提示的样式
 */
public class EasyTopAlertStyle {
    public enum AlertStyle {
        STYLE_DEFAULT
    }

    private final AlertStyle alertStyle;

    public EasyTopAlertStyle(AlertStyle alertStyle) {
        this.alertStyle = alertStyle;
    }
}
