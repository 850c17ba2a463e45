package com.talsaza.femas.common.activity;

import android.app.Activity;

/**
 * 混合页面的宿主 Activity。FmPermissionHelper 只看它的类型：在它上面申请权限时显示顶部提示。
 */
public class FmHybridActivity extends Activity {
}
