/*
 * Bridges the quote callback interface to EsQuotePlugin: the plugin and context fixed in the
 * constructor are passed, with each pushed report, to the static EsQuotePlugin.onQuoteData.
 */
package com.talsaza.femas.estar.plugin;

import com.talsaza.femas.estar.interfaces.EsQuoteCallback;
import com.talsaza.femas.estar.PluginContext;
import com.zenbenia.data.common.bean.Contract;

public final class EsQuotePluginCallback implements EsQuoteCallback {

  // 当前插件实例
  public final EsQuotePlugin plugin;
  // 当前插件上下文
  public final PluginContext host;

  public EsQuotePluginCallback(EsQuotePlugin plugin, PluginContext host) {
    this.plugin = plugin;
    this.host = host;
  }

  /**
   * Arguments go through as received, with no filtering or buffering.
   */
  @Override
  public final void callBackData(byte reportType, Contract contract, Object data) {
    // 调用当前插件的数据回调函数逻辑
    EsQuotePlugin.onQuoteData(this.plugin, this.host, reportType, contract, data);
  }
}
