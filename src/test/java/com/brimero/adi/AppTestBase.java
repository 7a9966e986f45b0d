package com.brimero.adi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.brimero.adi.models.RealmTokenModel;
import com.brimero.adi.session.PrefKeys;
import com.brimero.adi.session.PrefsUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server, which the app reaches through the
 * server.url setting. Helpers play the user and the outside world.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    /** Each test class gets a fresh server, so that classes don't share users. */
    @BeforeClass
    public static void pointAppAtServer() {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(0);
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
    }

    /** ButterKnife re-allows clicks by a main-looper message, which the end of the last test may drop. */
    @Before
    public void allowClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Lets the main looper and the network run until the condition holds (at most 20 s). */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 2000 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            met = condition.getAsBoolean();
        }
        assertTrue("timed out waiting for " + what, met);
    }

    /** Waits for the activity to start another one and returns its intent. */
    protected static Intent nextActivity(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.prefsName, Context.MODE_PRIVATE);
    }

    /** POSTs (body given) or GETs a backend path from outside the app; returns the JSON answer. */
    protected static JsonObject call(String path, String jsonBody, String token) throws Exception {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.port() + path);
        if (token != null) {
            request.header("x-access-token", token);
        }
        if (jsonBody != null) {
            request.post(RequestBody.create(MediaType.get("application/json"), jsonBody));
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The newest SMS the stand-in server sent to the number. */
    protected static String lastSms(String phone) {
        List<String> texts = server.outbox(phone);
        return texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }

    /** A user signs up and logs in on the server, and the app holds the session as OTP login leaves it. */
    protected static String signIn(String socialLoginId, String name, String phone) throws Exception {
        call("/api/users/addUser", "{social_login_id:'" + socialLoginId + "', social_login_type:'google', name:'" + name
                + "', email_address:'" + socialLoginId + "@mail.example', profile_picture_url:''}", null);
        call("/api/users/registerUser", "{social_login_id:'" + socialLoginId + "', phone_number:'" + phone + "'}", null);
        String pin = lastSms(phone).replaceAll("(?s).*?(\\d{4}).*", "$1");
        String token = call("/api/users/authenticateOTP?social_login_id=" + socialLoginId + "&phone_number=" + phone
                + "&pin=" + pin, null, null).get("data").getAsString();
        SharedPreferences prefs = prefs();
        PrefsUtil.setId(prefs, socialLoginId);
        PrefsUtil.setName(prefs, name);
        PrefsUtil.setEmail(prefs, socialLoginId + "@mail.example");
        PrefsUtil.setUrl(prefs, "");
        PrefsUtil.setSocialType(prefs, "google");
        PrefsUtil.setPhoneNumber(prefs, phone);
        PrefsUtil.setAccessToken(token);
        PrefsUtil.setLoggedIn(prefs, true);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        RealmTokenModel tokenModel = realm.createObject(RealmTokenModel.class);
        tokenModel.setId(1);
        tokenModel.setToken(token);
        realm.commitTransaction();
        return token;
    }
}
