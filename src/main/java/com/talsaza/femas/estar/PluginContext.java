/*
 * Gives a plugin the Activity it runs in; because it has a single method, it can be supplied as a
 * lambda.
 */
package com.talsaza.femas.estar;

import android.app.Activity;

/**
 * 插件上下文: what the host hands to a plugin.
 */
public interface PluginContext {

    Activity getActivity();
}
