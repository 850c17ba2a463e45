/*
 * A dialog with a content text, a positive button and a cancel button. A Builder configures it by
 * editing one dialog instance and returns that instance from build() without showing it.
 */
package com.talsaza.femas.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.talsaza.femas.common.R;

/**
 * 确认弹窗：一段内容，一个确定按钮，一个取消按钮（可隐藏，点击关闭弹窗）
 */
public class FmConfirmDialog extends Dialog {
    private final TextView contentView;
    private final Button positiveButton;
    private final Button negativeButton;

    public FmConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fm_dialog_confirm);
        contentView = findViewById(R.id.fm_confirm_content);
        positiveButton = findViewById(R.id.fm_confirm_positive);
        negativeButton = findViewById(R.id.fm_confirm_negative);
        // The cancel button always dismisses the dialog. The positive button does not, so its
        // listener has to dismiss when needed.
        negativeButton.setOnClickListener(v -> dismiss());
    }

    /**
     * @param <T> 子类的 Builder，让链式调用返回子类类型
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        /**
         * Created in the Builder's constructor, so every setter works on real views and each
         * build() call returns this same object.
         */
        protected final FmConfirmDialog dialog;

        public Builder(Context context) {
            dialog = new FmConfirmDialog(context);
        }

        public T setContent(CharSequence content) {
            dialog.contentView.setText(content);
            // The unchecked cast is correct only when a subclass names itself as T, as in class
            // MyBuilder extends Builder<MyBuilder>.
            return (T) this;
        }

        public T setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.positiveButton.setText(text);
            // The listener receives the dialog and BUTTON_POSITIVE, the same pair a
            // DialogInterface.OnClickListener gets from a standard alert.
            dialog.positiveButton.setOnClickListener(v -> listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            return (T) this;
        }

        /**
         * Takes View.VISIBLE, INVISIBLE or GONE; GONE also frees the space the button takes.
         */
        public T setNegativeButtonVisibility(int visibility) {
            dialog.negativeButton.setVisibility(visibility);
            return (T) this;
        }

        public FmConfirmDialog build() {
            return dialog;
        }
    }
}
