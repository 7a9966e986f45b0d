/*
 * Turns a push message's data map into a posted notification. handleMessage converts every value
 * to JSON, and showNotification picks a big-text or big-picture style from the payload.
 * buildNotification then fills the common fields and a tap intent, and reply or dismiss buttons
 * are added for matching entries in the actions array. The notification is posted under the
 * payload's notification id. createChannels sets up, on Android O and later, the three channels a
 * payload's channel id can name.
 */
package com.brimero.adi.Utility;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;

import com.brimero.adi.R;
import com.brimero.adi.activities.Splash;
import com.brimero.adi.services.MessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public class NotificationHelper {
    /**
     * The four channel arrays are parallel and read by the same index, so entries must stay in the
     * same order and the arrays the same length.
     */
    private static String[] channelIds = { "atree_general", "atree_updates", "atree_important" };
    private static String[] channelNames = { "General", "Updates", "Important" };
    private static String[] channelDescriptions = {
            "General notifications", "Regarding future updates of app", "Important or urgent notifications"
    };
    private static int[] channelImportances = {
            NotificationManager.IMPORTANCE_DEFAULT,
            NotificationManager.IMPORTANCE_DEFAULT,
            NotificationManager.IMPORTANCE_HIGH,
    };

    private static NotificationCompat.Builder buildNotification(Context context, JsonObject dataElement,
                                              NotificationCompat.Style style) {
        // Tapping opens Splash; request code 0 with FLAG_UPDATE_CURRENT makes every notification
        // share one PendingIntent that each build refreshes.
        Intent notifyIntent = new Intent(context, Splash.class);
        // Create the PendingIntent
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(
                context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, dataElement.get("channel_id").getAsString())
                .setStyle(style)
                .setContentText(dataElement.get("content").getAsString())
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_foreground))
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary))
                .setSubText(dataElement.get("subtext").getAsString())
                .setContentIntent(notifyPendingIntent)
                .setCategory(dataElement.get("category").getAsString())
                .addPerson("support@app.example");
        return builder;
    }

    public static void createChannels(Context context) {
        for(int i = 0; i < channelIds.length; i++) {
            // Below Android O the loop does nothing, since channels do not exist there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                        channelIds[i], channelNames[i], channelImportances[i]);
                channel.setDescription(channelDescriptions[i]);
                channel.enableLights(true);
                NotificationManager notificationManager =
                        context.getSystemService(NotificationManager.class);
                // Calling this again for an existing id keeps the channel and any importance the
                // user has set.
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public static void handleMessage(Context context, RemoteMessage message) {
        // Each data value is parsed as JSON, so a nested object sent as a JSON string becomes a
        // JsonObject that the style builders can cast.
        JsonObject json = toJsonObject(message.getData());
        showNotification(context, json);
    }

    private static NotificationCompat.Style buildBigPictureStyle(Context context, JsonObject dataElement) {
        NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
        // The nested object sits under the same name as the style value, so a payload with style
        // big_picture_style must also carry a big_picture_style object; the cast fails if that
        // value arrived as plain text.
        JsonObject styleData = (JsonObject)dataElement.get("big_picture_style");
        bigPicStyle.bigPicture(ImageLoader.loadBitmap(styleData.get("picture_url").getAsString()));
        // Title and summary are read from the top level of the payload, not from the nested style
        // object.
        bigPicStyle.setBigContentTitle(dataElement.get("title").getAsString());
        bigPicStyle.setSummaryText(dataElement.get("summary").getAsString());
        return bigPicStyle;
    }

    private static NotificationCompat.Style buildBigTextStyle(Context context, JsonObject dataElement) {
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        JsonObject styleData = (JsonObject)dataElement.get("big_text_style");
        bigTextStyle.bigText(styleData.get("big_content_text").getAsString());
        bigTextStyle.setBigContentTitle(dataElement.get("title").getAsString());
        bigTextStyle.setSummaryText(dataElement.get("summary").getAsString());
        return bigTextStyle;
    }

    private static void showNotification(Context context, JsonObject jsonData) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if(!notificationManager.areNotificationsEnabled())
            return;

        NotificationCompat.Style notificationStyle = null;
        // Style names are compared ignoring case, so BIG_TEXT_STYLE also selects the big-text
        // style; any other name leaves the style null.
        if(jsonData.get("style").getAsString().compareToIgnoreCase("big_text_style") == 0)
            notificationStyle = buildBigTextStyle(context, jsonData);
        else if(jsonData.get("style").getAsString().compareToIgnoreCase("big_picture_style") == 0)
            notificationStyle = buildBigPictureStyle(context, jsonData);
        NotificationCompat.Builder builder = buildNotification(context, jsonData, notificationStyle);

        for(JsonElement item: jsonData.get("actions").getAsJsonArray()) {
            // Every actions element is cast to JsonObject, so a non-object element throws
            // ClassCastException; action names other than reply or dismiss add nothing.
            JsonObject actionData = (JsonObject)item;
            if(actionData.get("action").getAsString().compareToIgnoreCase("reply") == 0)
                builder.addAction(createReplyAction(context, jsonData));
            else if(actionData.get("action").getAsString().compareToIgnoreCase("dismiss") == 0)
                builder.addAction(createDismissAction(context, jsonData));
        }
        notificationManager.notify(jsonData.get("notification_id").getAsInt(), builder.build());
    }

    private static NotificationCompat.Action createDismissAction(Context context, JsonObject jsonData) {
        try {
            Intent dismissIntent = new Intent(context, MessagingService.class);
            // The distinct intent actions reply and dismiss keep the two service PendingIntents
            // apart even though both use the notification id as request code.
            dismissIntent.setAction("dismiss");
            dismissIntent.putExtra("notification_id", jsonData.get("notification_id").getAsInt());
            PendingIntent pendingIntent = PendingIntent.getService(context, jsonData.get("notification_id").getAsInt(), dismissIntent, 0);
            return new NotificationCompat.Action.Builder(R.drawable.ic_abc_clear_material, "Dismiss", pendingIntent).build();
        } catch (Exception ex) {
            // Any failure while building the dismiss action yields null instead of an exception.
            return null;
        }
    }

    private static JsonObject toJsonObject(Map<String, String> data) {
        JsonObject jsonData = new JsonObject();
        for(String key: data.keySet())
            jsonData.add(key, parseJsonElement(data.get(key)));
        return jsonData;
    }

    private static NotificationCompat.Action createReplyAction(Context context, JsonObject jsonData) {
        // reply is the result key under which the typed text reaches the service with the intent.
        RemoteInput.Builder remoteInputBuilder  = new RemoteInput.Builder("reply");
        remoteInputBuilder.setLabel("Reply");
        RemoteInput remoteInput = remoteInputBuilder.build();
        Intent replyIntent = new Intent(context, MessagingService.class);
        replyIntent.setAction("reply");
        replyIntent.putExtra("notification_id", jsonData.get("notification_id").getAsInt());
        PendingIntent pendingIntent = PendingIntent.getService(context, jsonData.get("notification_id").getAsInt(), replyIntent, 0);
        NotificationCompat.Action.Builder replyActionBuilder = new NotificationCompat.Action.Builder(
                R.drawable.ic_abc_clear_material, "Reply", pendingIntent);
        replyActionBuilder.addRemoteInput(remoteInput);
        return replyActionBuilder.build();
    }

    private static JsonElement parseJsonElement(String json) {
        try {
            return new Gson().fromJson(json, new com.google.gson.reflect.TypeToken<JsonElement>()
            {
            }.getType());
        }
        catch(Exception ignored) { }

        // A value Gson cannot read as a complete JSON document is kept as a string primitive, so
        // plain text such as a sentence still ends up in the object.
        return new JsonPrimitive(json);
    }
}
