/*
 * Builds a plain message dialog from a view-binding layout and routes its OK button and cancel
 * event to an optional listener set after construction. With no listener, OK dismisses the dialog
 * and cancelling just closes it.
 */
package cn.com.weldedor.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import io.github.alrerel.igniterast.databinding.MessageDialogBinding;

/**
 * A dialog with a title, a message and an OK button (layout message_dialog). OK calls
 * onOKClick; cancelling the dialog (back, outside touch, when cancelable) calls onCancelClick.
 */
public class MessageDialog extends Dialog {
    /**
     * Null until setOnDialogClickListener runs; both handlers read it when the event fires, so a
     * listener set after showing still takes effect.
     */
    private OnDialogClickListener onDialogClickListener;

    public interface OnDialogClickListener {
        void onOKClick();

        void onCancelClick();
    }

    public MessageDialog(Context context, String title, String message) {
        super(context);
        // Must come before setContentView, since a window feature cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        MessageDialogBinding binding = MessageDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.titleName.setText(title);
        binding.textView.setText(message);
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    // With a listener set, OK does not dismiss by itself; the listener must call
                    // dismiss to close the dialog.
                    onDialogClickListener.onOKClick();
                } else {
                    dismiss();
                }
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onCancelClick();
                }
            }
        });
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }
}
