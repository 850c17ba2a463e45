/*
 * Contract for a plugin that the hybrid host drives: the host calls execute once per call and
 * destroy to end the plugin.
 */
package com.talsaza.femas.estar;

/**
 * 插件接口: the hybrid host calls execute with its context, a call id and a JSON param.
 */
public interface EsPlugin {

    void execute(PluginContext ctx, String id, String param);

    void destroy();
}
