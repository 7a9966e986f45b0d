/*
 * Tests MessagingService under Robolectric. push() fills a data Bundle, passes it to
 * onMessageReceived on a separate thread, waits until that thread has ended, and then reads the
 * posted notification back by id from the shadow NotificationManager. The tests check the fields
 * for each style and that the content intent opens Splash. They send the reply and dismiss action
 * intents and replay the resulting service start through runStartedService(), then check the
 * service log and which notifications remain. Two further checks cover a token given before and
 * after sign-in, judged by the PushTokenUpdater log, and the channels created once MainActivity
 * has run.
 */
package com.brimero.adi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.brimero.adi.activities.MainActivity;
import com.brimero.adi.activities.Splash;
import com.brimero.adi.services.MessagingService;
import com.brimero.adi.session.PrefsUtil;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/** Push messages become notifications; their actions and new push tokens reach the app and server. */
public class PushTest extends AppTestBase {
    /**
     * Base64 PNG data that the big-picture test decodes into a temporary file, so the style has a
     * file URI to load.
     */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The application's NotificationManager; its shadow records each posted notification by id,
     * and that record is what push() and the removal checks read.
     */
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    /** Delivers a data message as the push service does, on a worker thread, and returns its notification. */
    private Notification push(int id, String style, String styleData, String actions) throws Exception {
        Bundle data = new Bundle();
        data.putString("notification_id", String.valueOf(id));
        data.putString("channel_id", "atree_important");
        data.putString("content", "Your order is on its way");
        data.putString("subtext", "Orders");
        data.putString("category", "status");
        data.putString("title", "Order 12");
        data.putString("summary", "Out for delivery");
        data.putString("style", style);
        // The style's own JSON goes under a key named after the style, so the big-text test puts
        // its JSON under "big_text_style"; plain pushes pass null and add no such key.
        if (styleData != null) data.putString(style, styleData);
        data.putString("actions", actions);
        MessagingService service = Robolectric.setupService(MessagingService.class);
        Thread thread = new Thread(() -> service.onMessageReceived(new RemoteMessage(data)));
        thread.start();
        // waitFor is given !isAlive, so push returns only after onMessageReceived has returned on
        // that thread, and the notification it posted can be read at once.
        waitFor("the notification", () -> !thread.isAlive());
        // Gives null if nothing is posted under this id, which would make the callers' field reads
        // throw.
        return shadowOf(manager).getNotification(id);
    }

    /** Runs the service intent that a notification action sent, as the system would. */
    private void runStartedService() {
        // Takes the oldest service intent the shadow application recorded, so each action send
        // must be followed by exactly one call here.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // A new service instance is built for each replayed intent; startCommand(0, 1) delivers
        // the intent to onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(MessagingService.class, sent).create().startCommand(0, 1);
    }

    private static String log(String tag) {
        // Joins the messages logged under the tag, each followed by a newline and starting from
        // "", so a single message "x" gives "x\n"; this is the exact form the token test compares.
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).reduce("", (a, b) -> a + b + "\n");
    }

    @Test
    public void dataMessagesBecomeNotificationsInEachStyleAndOpenSplash() throws Exception {
        Notification plain = push(1, "plain", null, "[]");
        assertEquals("atree_important", plain.getChannelId());
        assertEquals("Your order is on its way", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Orders", plain.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        assertEquals("status", plain.category);
        // With no template extra, no NotificationCompat style was applied for "plain".
        assertNull(plain.extras.getString(Notification.EXTRA_TEMPLATE));

        Notification bigText = push(2, "big_text_style", "{big_content_text:'Rider Arun is 2 km away'}", "[]");
        assertEquals("Rider Arun is 2 km away", bigText.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The big-text title equals the message's "title" field.
        assertEquals("Order 12", bigText.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());

        File png = File.createTempFile("picture", ".png");
        Files.write(png.toPath(), Base64.getDecoder().decode(PNG));
        Notification bigPicture = push(3, "big_picture_style", "{picture_url:'" + png.toURI() + "'}", "[]");
        assertNotNull(bigPicture.extras.getParcelable(Notification.EXTRA_PICTURE));
        // The summary line of the big-picture style carries the message's "summary" field.
        assertEquals("Out for delivery", bigPicture.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());

        bigPicture.contentIntent.send();
        // Idling the main looper lets the activity start that the PendingIntent sent be recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Splash.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void replyReachesTheServiceAndDismissRemovesTheNotification() throws Exception {
        // Notification 7 carries the same actions but is never acted on; the final assertion shows
        // that replying to 8 and dismissing 9 leave it in place.
        push(7, "plain", null, "[{action:'reply'},{action:'dismiss'}]");
        Notification shown = push(8, "plain", null, "[{action:'reply'},{action:'dismiss'}]");
        assertEquals("Reply", shown.actions[0].title.toString());
        Bundle typed = new Bundle();
        typed.putCharSequence("reply", "Please ring the bell");
        Intent filled = new Intent();
        // Puts the typed text into the intent as the action's RemoteInput results; the bundle key
        // "reply" has to match the RemoteInput's result key for the service to find the text.
        RemoteInput.addResultsToIntent(NotificationCompat.getAction(shown, 0).getRemoteInputs(), filled, typed);
        // The fill-in intent's extras are merged into the action's PendingIntent intent, the same
        // way the system delivers a typed reply.
        shown.actions[0].actionIntent.send(app, 0, filled);
        runStartedService();
        assertTrue(log("MessagingService").contains("reply to notification 8: Please ring the bell"));
        // The reply path removes the notification as well as logging the text.
        assertNull(shadowOf(manager).getNotification(8));

        push(9, "plain", null, "[{action:'dismiss'}]").actions[0].actionIntent.send();
        runStartedService();
        assertNull(shadowOf(manager).getNotification(9));
        assertNotNull(shadowOf(manager).getNotification(7));
    }

    @Test
    public void aNewPushTokenReachesTheServerForALoggedInUser() throws Exception {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        // The final assertion allows only one PushTokenUpdater line, so this token given before
        // sign-in must produce no log message there.
        service.onNewToken("token-before-login");
        signIn("push-user-1", "Meena Das", "919833300001");
        service.onNewToken("token-after-login");
        // The update completes asynchronously, so the test waits until the line appears and then
        // requires the whole log to be that single line.
        waitFor("the server's answer", () -> log("PushTokenUpdater").contains("push token update"));
        assertEquals("push token update: true\n", log("PushTokenUpdater"));
    }

    @Test
    public void theChannelsExistOnceTheDashboardHasRun() {
        assertNull(manager.getNotificationChannel("atree_general"));
        PrefsUtil.setName(prefs(), "Meena Das");
        open(MainActivity.class, new Intent());
        // The channel id is the assertion message, so a failure names the missing channel.
        for (String channel : new String[]{"atree_general", "atree_updates", "atree_important"})
            assertNotNull(channel, manager.getNotificationChannel(channel));
    }
}
