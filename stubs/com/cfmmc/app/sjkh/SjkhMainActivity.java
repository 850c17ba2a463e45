// Stand-in for the CFMMC SDK's second account-opening page (com.cfmmc.app): a plain activity.
package com.cfmmc.app.sjkh;

import android.app.Activity;

public class SjkhMainActivity extends Activity {
}
