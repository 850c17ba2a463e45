/*
 * Shows a title and body as a dialog pinned to the top of an activity, filled from an
 * EasyTopAlertContent; the style argument is not read. The caller keeps the returned dialog and
 * must dismiss it, because it cannot be cancelled.
 */
package com.talsaza.femas.common;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talsaza.femas.common.util.perm.bean.EasyTopAlertContent;
import com.talsaza.femas.common.util.perm.bean.EasyTopAlertStyle;

/**
 * 在页面顶部显示一条提示
 */
public class TopAlertHelper {

    /**
     * 显示顶部提示，由调用者关闭
     *
     * @return 提示弹窗；页面正在关闭时为 null
     */
    public static Dialog showTopAlert(Activity activity, EasyTopAlertContent content, EasyTopAlertStyle style) {
        // Nothing is built for a finishing activity, so callers must handle a null result.
        if (activity.isFinishing()) {
            return null;
        }

        // STYLE_DEFAULT is the only style: the layout's own look.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fm_top_alert);
        TextView titleView = dialog.findViewById(R.id.fm_top_alert_title);
        titleView.setText(content.getTitle());
        // An empty or null title hides the title row instead of leaving a blank line.
        titleView.setVisibility(TextUtils.isEmpty(content.getTitle()) ? View.GONE : View.VISIBLE);
        TextView contentView = dialog.findViewById(R.id.fm_top_alert_content);
        contentView.setText(content.getContent());
        // Back and outside touches do not close it; only dismiss() on the returned dialog does.
        dialog.setCancelable(false);

        // 贴在顶部，不遮暗页面
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            // Full screen width, with the height of the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
        return dialog;
    }
}
