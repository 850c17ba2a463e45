// Stand-in for the CFMMC account-opening SDK (com.cfmmc.app), which is not available here.
package com.cfmmc.app.cfmmckh.common;

import java.util.Map;

public interface HttpCallback {

    void success(Map<String, Object> info);

    void fail(String resInfo);
}
