// Stand-in for the CFMMC SDK's account-opening page (com.cfmmc.app): a plain activity.
package com.cfmmc.app.cfmmckh.activity;

import android.app.Activity;

public class CfmmcMainActivity extends Activity {
}
