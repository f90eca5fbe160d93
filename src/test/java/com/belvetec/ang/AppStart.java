/*
 * CacheObject is the hand-off between this runner and the app: the server's address goes in as the
 * only cached API line, and the line index selects it. After the launcher, at most one further
 * screen is built. Its views are printed by a depth-first walk of the decor view, and the server
 * is stopped at the end.
 */
package com.belvetec.ang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import astarstub.AstarApiServer;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.CacheObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of the test run): starts the stand-in API server on this machine, points the
 * app's API-line setting at it, launches the launcher activity as Android would, and prints the screen that opened.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The port system property picks the port, 0 when unset; everything after reads the port
        // back from getPort instead of using the requested value.
        AstarApiServer server = AstarApiServer.start(Integer.getInteger("port", 0));
        CacheObject.getInstance().putString("rootUrl", "ip127.0.0.1:" + server.getPort());
        // An index equal to the number of built-in lines selects the first cached entry, the ip
        // line just stored, so API requests go to this server.
        CacheObject.getInstance().putInt("lineIndex", AstarConstants.SERVER_LINE.length);
        System.out.println("API server (stand-in) on 127.0.0.1:" + server.getPort());
        Activity activity = Robolectric.buildActivity(AstarMainActivity.class).setup().get();
        // setup() runs create, start and resume. A launcher that routes elsewhere finishes and
        // leaves its started intent, which is passed to the rebuilt activity so its extras arrive.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (activity.isFinishing() && next != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Screen opened: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    /**
     * A view that is not VISIBLE hides its whole subtree. Buttons are TextViews, so their labels
     * print too. An empty text prints the hint instead, which may be null.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(hint) " + text.getHint();
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
