/*
 * Checks where Splash sends the app. With nothing stored it opens PrivacyStatementActivity, whose
 * WebView loads the bundled privacy page. A stored login the server accepts leads to MainActivity,
 * and one whose token the server refuses falls back to the privacy statement.
 */
package com.brimero.adi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.brimero.adi.activities.MainActivity;
import com.brimero.adi.activities.PrivacyStatementActivity;
import com.brimero.adi.activities.Splash;
import com.brimero.adi.session.PrefsUtil;

import org.junit.Test;

/** Splash decides where the app starts. */
public class StartTest extends AppTestBase {

    private String startFromSplash() throws Exception {
        // Returns the class name of the activity that Splash starts.
        return nextActivity(open(Splash.class, new Intent())).getComponent().getClassName();
    }

    @Test
    public void freshInstallShowsThePrivacyStatement() throws Exception {
        Intent next = nextActivity(open(Splash.class, new Intent()));
        assertEquals(PrivacyStatementActivity.class.getName(), next.getComponent().getClassName());
        PrivacyStatementActivity privacy = open(PrivacyStatementActivity.class, next);
        WebView page = privacy.findViewById(R.id.privacyStatementText);
        assertEquals("file:///android_asset/privacy.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void storedLoginThatTheServerAcceptsOpensTheDashboard() throws Exception {
        signIn("start-user-1", "Asha Rao", "919811100001");
        assertEquals(MainActivity.class.getName(), startFromSplash());
    }

    @Test
    public void storedLoginThatTheServerRefusesShowsThePrivacyStatement() throws Exception {
        signIn("start-user-2", "Ravi Iyer", "919811100002");
        // Replacing the access token after sign-in leaves a stored login whose token the server
        // refuses.
        PrefsUtil.setAccessToken("expired-token");
        assertEquals(PrivacyStatementActivity.class.getName(), startFromSplash());
    }
}
