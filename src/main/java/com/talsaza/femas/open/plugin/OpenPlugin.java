/*
 * Starts an external account-opening flow: execute reads broker, channel and phone from a JSON
 * param, fills gaps from app metadata, asks ManagerUtil for an entry URL, and in the asynchronous
 * HttpCallback starts one of two activities depending on the returned flag. Each failure path in
 * the callback ends in a short Toast posted to the main thread. The plugin keeps no state, and
 * destroy does nothing.
 */
package com.talsaza.femas.open.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.talsaza.femas.common.util.FmSystemInfoUtil;
import com.talsaza.femas.estar.EsPlugin;
import com.talsaza.femas.estar.PluginContext;
import com.cfmmc.app.cfmmckh.activity.CfmmcMainActivity;
import com.cfmmc.app.cfmmckh.common.HttpCallback;
import com.cfmmc.app.cfmmckh.common.ManagerUtil;
import com.cfmmc.app.sjkh.SjkhMainActivity;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class OpenPlugin implements EsPlugin {

    private static final String TAG = "OpenPlugin";

    @Override
    public void execute(PluginContext ctx, String id, String param) {
        if (FmSystemInfoUtil.isFastOperate()) {
            return;
        }

        Activity activity = ctx.getActivity();
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // 获取应用上下文
        Context applicationContext = activity.getApplicationContext();
        // 声明brokerId,channel,mobileUser
        String brokerId = "", channel = "", mobileOrPhone = "";
        // A null or malformed param is caught here, leaving all three values empty so the metadata
        // fallbacks below take over; mobileUser wins over phone when both are present.
        try {
            Objects.requireNonNull(param);
            JSONObject paramJson = new JSONObject(param);
            brokerId = paramJson.optString("brokerId");
            channel = paramJson.optString("channel");
            mobileOrPhone = paramJson.optString("mobileUser");

            if (TextUtils.isEmpty(mobileOrPhone)) {
                mobileOrPhone = paramJson.optString("phone");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String finalBrokerId;
        if (TextUtils.isEmpty(brokerId)) {
            finalBrokerId = FmSystemInfoUtil.getAppMetaStr(activity.getApplication(), "FEMASAPP_CFMMC_BROKERID");
        } else {
            finalBrokerId = brokerId;
        }
        // Channel works the other way round from brokerId: a non-empty metadata value overrides
        // the one from param.
        String metaChannel = FmSystemInfoUtil.getAppMetaStr(activity.getApplication(), "FEMASAPP_CFMMC_CHANNEL");
        if (!TextUtils.isEmpty(metaChannel)) {
            channel = metaChannel;
        }

        String cfmmcPreUrl = "";
        // Defaults to true, so the production base URL is chosen unless the metadata says
        // otherwise.
        boolean isProd = FmSystemInfoUtil.getAppMetaBool(activity.getApplication(), "FEMASAPP_IS_PROD_ENVIRONMENT", true);
        if (isProd) {
            cfmmcPreUrl = "https://app5bus.cfmmc.com";
        } else {
            cfmmcPreUrl = "https://apptest5bus.cfmmc.com";
        }
        // Copied into final locals because the anonymous callback can only capture effectively
        // final variables, and brokerId, channel and mobileOrPhone are reassigned above.
        final String finalMobileOrPhone = mobileOrPhone;
        final String finalChannel = channel;
        ManagerUtil.getCfmmcUrl(cfmmcPreUrl, finalBrokerId,
                new HttpCallback() {
                    @Override
                    public void success(Map<String, Object> info) {
                        if (info == null) {
                            // The callback thread has no Looper: the Toast is shown on the main one.
                            new Handler(Looper.getMainLooper()).post(
                                    () -> Toast.makeText(applicationContext, "获取访问地址为空", Toast.LENGTH_SHORT).show());
                            return;
                        }
                        Log.d(TAG, "info=" + info.toString());
                        String flag = (String) info.get("flag");
                        String cfmmcUrl = (String) info.get("url");


                        Intent intent;
                        // Flags "5" and "4" select the two activities; any other value, including
                        // a missing one, gets a Toast and no launch.
                        if ("5".equals(flag)) {
                            intent = new Intent(applicationContext, CfmmcMainActivity.class);

                        } else if ("4".equals(flag)) {
                            intent = new Intent(applicationContext, SjkhMainActivity.class);

                        } else {
                            new Handler(Looper.getMainLooper()).post(
                                    () -> Toast.makeText(applicationContext, "响应值无效", Toast.LENGTH_SHORT).show());
                            return;
                        }


                        intent.putExtra("packName", applicationContext.getPackageName());

                        intent.putExtra("brokerId", finalBrokerId);
                        intent.putExtra("cfmmcUrl", cfmmcUrl);
                        // The phone number goes under three keys and the channel under two, each
                        // only when non-empty.
                        if (!TextUtils.isEmpty(finalMobileOrPhone)) {
                            intent.putExtra("mobile", finalMobileOrPhone);
                            intent.putExtra("phoneNumber", finalMobileOrPhone);
                            intent.putExtra("mobileNo", finalMobileOrPhone);
                        }
                        if (!TextUtils.isEmpty(finalChannel)) {
                            intent.putExtra("channel", finalChannel);
                            intent.putExtra("parChannel", finalChannel);

                        }
                        // NEW_TASK is required because the activity is started from the
                        // application context, not from an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        applicationContext.startActivity(intent);
                        Log.d(TAG, "success: " + (intent.getExtras().toString()));
                    }

                    @Override
                    public void fail(String resInfo) {
                        // The failure text from the service is not shown; the user sees a fixed
                        // message.
                        new Handler(Looper.getMainLooper()).post(
                                () -> Toast.makeText(applicationContext, "获取访问地址失败", Toast.LENGTH_SHORT).show());
                    }
                }
        );
    }

    @Override
    public void destroy() {

    }
}
