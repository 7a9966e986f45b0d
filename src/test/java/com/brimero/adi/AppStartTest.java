/*
 * Checks that the application Robolectric creates is the object App.getInstance returns, and that
 * prefs, Realm and networking work once it has started. A token written through PrefsUtil is read
 * back from the named private prefs file. A Realm object is written and then queried back on the
 * default instance. A GET is sent through AndroidNetworking, and the test idles the main looper
 * until the listener has stored an answer.
 */
package com.brimero.adi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.brimero.adi.models.RealmTokenModel;
import com.brimero.adi.session.PrefsUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

/** The application the manifest names starts and leaves prefs, Realm and networking ready. */
public class AppStartTest extends AppTestBase {

    @Test
    public void appStartsReady() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());

        // the one prefs file
        PrefsUtil.setAccessToken("token-42");
        // The file name and key are written out literally, so renaming either one in the app's
        // session code makes this assertion fail.
        assertEquals("token-42", app.getSharedPreferences("atreeprefrence", Context.MODE_PRIVATE).getString("access.token", null));

        // Realm's default configuration
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.createObject(RealmTokenModel.class).setId(4242L);
        realm.commitTransaction();
        // findFirst gives null when nothing matched, so a failed write ends this line with an
        // exception rather than a plain assertion failure.
        assertEquals(4242L, realm.where(RealmTokenModel.class).equalTo("id", 4242L).findFirst().getId());

        // networking through the app's client, which server.url points at the stand-in server
        String[] answer = new String[1];
        // The request goes through the client the App set up at start, so it only reaches the page
        // asserted below if that client honours server.url.
        AndroidNetworking.get("https://prod.acme.example/api/users/privacy").build().getAsString(new StringRequestListener() {
            public void onResponse(String response) {
                answer[0] = response;
            }

            // The error text is kept so that the assertion message shows why the page was not
            // fetched.
            public void onError(ANError error) {
                answer[0] = "error: " + error;
            }
        });
        // Polls up to 500 times at 10 ms, about 5 s, idling the main looper each time so that
        // callbacks posted to it can run.
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(answer[0], answer[0].contains("<title>Privacy statement</title>"));
    }
}
