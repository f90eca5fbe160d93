/*
 * Shows a dialog that lets the user pick a server line, with labels in Chinese when language is
 * "zh" and in English otherwise. The list holds one numbered entry per element of
 * AstarConstants.SERVER_LINE, then one "X" entry per root URL from AstarUtility.rootUrl2List. The
 * checked position is read from, and written back to, the cached "lineIndex" integer.
 */
package cn.com.weldedor.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.utils.AstarUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * 线路切换界面
 */
public class LinesDialog {
    public static void show(Context context, String language) {
        String[] linesEn = {"Line one", "Line two", "Line three", "Line four", "Line five", "Line six",
                "Line seven", "Line eight"};
        String[] linesCH = {"线路一", "线路二", "线路三", "线路四", "线路五", "线路六", "线路七", "线路八"};
        List<String> lines = new ArrayList<>();
        // Fixed lines come first, so their positions match indexes into SERVER_LINE; each label
        // array has eight entries.
        for (int i = 0; i < AstarConstants.SERVER_LINE.length; i++) {
            if ("zh".equals(language)) {
                lines.add(linesCH[i]);
            } else {
                lines.add(linesEn[i]);
            }
        }
        List<String> rootUrl = AstarUtility.rootUrl2List();
        // Extra lines are numbered from 1 after the fixed ones. With eight fixed lines and two
        // root URLs, "Line X1" sits at position 8 and "Line X2" at position 9.
        for (int i = 0; i < rootUrl.size(); i++) {
            if ("zh".equals(language)) {
                lines.add("线路 X" + (i + 1));
            } else {
                lines.add("Line X" + (i + 1));
            }
        }
        String title;
        String closeBtnText;
        if ("zh".equals(language)) {
            title = "网络异常，请更换线路";
            closeBtnText = "关闭";
        } else {
            title = "The network is abnormal, please change the line";
            closeBtnText = "Close";
        }
        int lineIndex = CacheObject.getInstance().getInt("lineIndex", 0);
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(lines.toArray(new String[]{}), lineIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Tapping an item only saves its position as the new "lineIndex"; the
                        // dialog stays open.
                        CacheObject.getInstance().putInt("lineIndex", which);
                    }
                })
                .setNegativeButton(closeBtnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                }).create();
        // Back presses and outside taps do not close it, so the Close button is the only way out.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
}
