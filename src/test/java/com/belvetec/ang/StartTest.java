/*
 * Runs AstarMainActivity through create, start and resume on a fresh Robolectric application. It
 * then checks three results: the default preferences hold 230010201 under pref_last_version, the
 * activity is finishing, and the next activity it started is LoginActivity.
 */
package com.belvetec.ang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.preference.PreferenceManager;

import cn.com.weldedor.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherWithoutUserOpensLogin() {
        ActivityController<AstarMainActivity> controller = Robolectric.buildActivity(AstarMainActivity.class).setup();
        // The default of 0 means a missing entry fails here with 0 as the actual value.
        assertEquals(230010201, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("pref_last_version", 0));
        assertTrue(controller.get().isFinishing());
        // The shadow gives the intent of the next recorded startActivity call, or null if there
        // was none, in which case the next line fails with a NullPointerException rather than an
        // assertion message.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
