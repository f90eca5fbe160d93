/*
 * Plain Dialog that shows the dialog_loading layout on a transparent window: a progress bar tinted
 * with the app's primary colour, plus a message line. The constructor does all the setup, so
 * setMsg works as soon as an instance exists.
 */
package cn.com.weldedor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import io.github.alrerel.igniterast.R;

public class LoadingDialog extends Dialog {
    private TextView mMsgTv;

    public LoadingDialog(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        Window window = getWindow();
        if (window != null) {
            // Clears the default window background so only the layout's own views are visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_loading);
        ContentLoadingProgressBar progressBar = findViewById(R.id.dialogLoadingPb);
        // MULTIPLY blends the indeterminate drawable with colorPrimary, which tints the spinner.
        progressBar.getIndeterminateDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY));
        mMsgTv = findViewById(R.id.dialogLoadingMsgTv);
    }

    public void setMsg(String msg) {
        mMsgTv.setText(msg);
    }
}
