/*
 * Turns a scheduled prayer-time broadcast into an alert. onReceive reads the prayer code, gun,
 * channel id and vibrate flag from the extras and hands them to showPrayerNotification. That
 * method wakes the screen, switches resources to the chosen language, starts the adhan sound and
 * posts a notification with a full-screen call-to-prayer screen. The sound state lives in the
 * static playMode, mediaPlayer and ringtone fields: showPrayerNotification sets them and stopAlert
 * reads them. The notification's delete intent sends a notification_cancelled broadcast back to
 * this receiver, and onReceive answers it with stopAlert, so dismissing the notification silences
 * the sound.
 */
package com.melnetro.brodcast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;

import com.melnetro.activty.Ayarlar;
import com.melnetro.activty.GelismisAyarlar;
import com.melnetro.activty.Ezan_Activity;
import com.melnetro.activty.MainActivity;
import com.melnetro.qiblacompass.R;

import app.util.AdsHelper;

import androidx.core.app.NotificationCompat;

import power.ScreenWakeLock;

import java.util.Locale;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    public static NotificationManager notificationManager;
    /**
     * Channel id used from API 26 on. onReceive overwrites it with the Channel extra on every
     * alert, so the shared value is whatever the last broadcast carried.
     */
    public static String channelId = "CHANNEL_ID_1";

    /**
     * stopAlert reads this to decide what to stop. showPrayerNotification sets it to 0 first and
     * switches it to 1 only when the ringtone branch is taken.
     */
    public static int playMode = 0; // 0 - MediaPlayer, 1 - Ringtone
    public static MediaPlayer mediaPlayer;
    public static Ringtone ringtone;

    /**
     * Posts the alert for one prayer. The text comes from nextPrayerCode: 1025 Fajr, 1020 Shorouk,
     * 1021 Duhr, 1022 Asr, 1023 Maghrib, 1024 Ishaa, and any other code leaves it empty. Failures
     * are caught in separate blocks: a wake-lock or locale error still lets the notification go
     * out, a sound error still lets it post, and any other error ends the method quietly.
     */
    public static void showPrayerNotification(int nextPrayerCode, int gun, Context context, boolean vibrate) {
        //noinspection deprecation
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // A bright screen lock with ACQUIRE_CAUSES_WAKEUP turns the screen on, and
            // ON_AFTER_RELEASE keeps it lit a little after release, so the alert is seen on a
            // sleeping device.
            PowerManager.WakeLock wakelock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.ON_AFTER_RELEASE, ScreenWakeLock.class.getCanonicalName());
            // The timeout form releases the lock by itself after 60 000 ms, so no release call is
            // made later.
            wakelock.acquire(60 * 1000L);

            String LANG = "";
            try {
                // The language setting is mapped to a code and written into the shared Resources
                // configuration. The getString calls below then return text in that language; if
                // this throws, the current configuration is kept.
                int lang = Ayarlar.AppSettings.getLanguage(context);
                LANG = AdsHelper.languageCode(lang);

                Locale myLocale = new Locale(LANG);
                Resources res = context.getResources();

                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();

                conf.locale = myLocale;

                res.updateConfiguration(conf, dm);
            } catch (Exception e) {
            }
        } catch (Exception e1) {
        }

        // Pattern in ms: wait 0, vibrate 100, pause 200, vibrate 300.
        long[] vibration = {0, 100, 200, 300};

        try {
            String zaman = "";

            if (nextPrayerCode == 1025) {
                zaman = context.getResources().getString(R.string.fajr) + " " + context.getResources().getString(R.string.namaz_vakti_hat);
            } else if (nextPrayerCode == 1020) {
                zaman = context.getResources().getString(R.string.shorouk) + " " + context.getResources().getString(R.string.namaz_vakti_hat);
            } else if (nextPrayerCode == 1021) {
                zaman = context.getResources().getString(R.string.duhr) + " " + context.getResources().getString(R.string.namaz_vakti_hat);
            } else if (nextPrayerCode == 1022) {
                zaman = context.getResources().getString(R.string.asr) + " " + context.getResources().getString(R.string.namaz_vakti_hat);
            } else if (nextPrayerCode == 1023) {
                zaman = context.getResources().getString(R.string.maghrib) + " " + context.getResources().getString(R.string.namaz_vakti_hat);
            } else if (nextPrayerCode == 1024) {
                zaman = context.getResources().getString(R.string.ishaa) + " " + context.getResources().getString(R.string.namaz_vakti_hat);
            }

            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Tapping opens MainActivity with cancel=true. CLEAR_TOP delivers it to a MainActivity
            // already in the task instead of stacking a new one.
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("cancel", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent;
            // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used
            // there.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            else
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The call-to-prayer screen, shown over the lock screen when the time comes.
            Intent ezan = new Intent(context, Ezan_Activity.class).putExtra("nextPrayerCode", nextPrayerCode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The prayer code is the request code, so each prayer gets its own PendingIntent and
            // one prayer's extra does not overwrite another's. FLAG_UPDATE_CURRENT refreshes the
            // extra when the same prayer comes again.
            PendingIntent ezanIntent = PendingIntent.getActivity(context, nextPrayerCode, ezan, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            // Sound plays only for gun 0 or above; -1 or below gives a silent notification.
            if (gun > -1) {
                // Müəzzin səsi var?
                try {
                    // the last reminder's player, played out or unused, is let go
                    if (mediaPlayer != null) mediaPlayer.release();
                    // Starts in MediaPlayer mode, so stopAlert treats this new player as the live
                    // one unless the ringtone branch switches the mode.
                    playMode = 0;
                    mediaPlayer = new MediaPlayer();

                    // Type 0 plays a bundled adhan from the assets; any other type goes through a
                    // ringtone URI.
                    if (GelismisAyarlar.AlarmSettingsFragment.getAlarmSoundType(nextPrayerCode, context, gun) == 0) {
                        int adhan = GelismisAyarlar.AlarmSettingsFragment.getEzanSound(nextPrayerCode, context, gun);

                        // The default covers adhan 0 and any value outside 1 to 4; for example, 7
                        // plays sabah.mp3.
                        String soundName = "sabah.mp3";
                        if (adhan == 1) {
                            soundName = "ogle.mp3";
                        } else if (adhan == 2) {
                            soundName = "ikindi.mp3";
                        } else if (adhan == 3) {
                            soundName = "aksam.mp3";
                        } else if (adhan == 4) {
                            soundName = "yatsi.mp3";
                        }
                        // openFd works on assets stored uncompressed in the package; the offset
                        // and length locate the file inside it.
                        AssetFileDescriptor afd = context.getAssets().openFd(soundName);
                        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        // The player holds its own reference once setDataSource returns, so the
                        // descriptor can be closed before prepare.
                        afd.close();

                        // prepare is synchronous, so start runs only once the player is ready.
                        mediaPlayer.prepare();
                        mediaPlayer.setLooping(false);
                        mediaPlayer.start();
                    } else {
                        playMode = 1;

                        // A blank stored sound means nothing plays. When a non-blank content
                        // string is also stored, that string is parsed as the URI; otherwise the
                        // sound string itself is.
                        String ringtone = GelismisAyarlar.AlarmSettingsFragment.getAlarmSound(nextPrayerCode, context, gun);
                        if (ringtone.trim().length() > 0) {
                            String ringtoneContent = GelismisAyarlar.AlarmSettingsFragment.getAlarmSoundContent(nextPrayerCode, context, gun);
                            if (ringtoneContent.trim().length() == 0) {
                                Uri notificationUri = Uri.parse(ringtone);
                                NotificationBroadcastReceiver.ringtone = RingtoneManager.getRingtone(context, notificationUri);
                                // getRingtone can return null for a URI it cannot resolve; then
                                // nothing plays and stopAlert finds no ringtone to stop.
                                if (NotificationBroadcastReceiver.ringtone != null)
                                    NotificationBroadcastReceiver.ringtone.play();
                            } else {
                                Uri notificationUri = Uri.parse(ringtoneContent);
                                NotificationBroadcastReceiver.ringtone = RingtoneManager.getRingtone(context, notificationUri);
                                if (NotificationBroadcastReceiver.ringtone != null)
                                    NotificationBroadcastReceiver.ringtone.play();
                            }
                        }
                    }
                } catch (Exception ezanException) {
                }

            }


            // API 25 and below have no channels, so the builder gets a null channel and lights and
            // vibration go on the notification itself. This one is posted with id 1.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) null);
                builder.setTicker(context.getString(R.string.app_name));
                builder.setSmallIcon(R.mipmap.ic_launcher_round);

                builder.setContentText(zaman);
                builder.setAutoCancel(true);
                builder.setContentIntent(pendingIntent);
                builder.setDeleteIntent(createCancelIntent(context));
                builder.setFullScreenIntent(ezanIntent, true);
                builder.setWhen(System.currentTimeMillis());
                builder.setColor(context.getResources().getColor(R.color.colorPrimary));

                // Below API 24 the app name is set as the title; from 24 the system header already
                // shows it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    builder.setContentTitle(context.getResources().getString(R.string.app_name));
                }

                builder.setLights(Color.GREEN, 500, 500);

                Notification notification = builder.build();

                if (vibrate) {
                    try {
                        notification.vibrate = vibration;
                    } catch (Exception v1) {
                    }
                }
                notificationManager.notify(1, notification);
            } else {
                // From API 26 the alert settings belong to the channel, and IMPORTANCE_HIGH lets
                // it show as heads-up. Once a channel with this id exists, creating it again does
                // not change its lights or vibration, so a new vibrate choice only applies under a
                // new channel id.
                NotificationChannel notificationChannel = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationChannel = new NotificationChannel(channelId, context.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.GREEN);
                    if (vibrate) {
                        try {
                            notificationChannel.setVibrationPattern(vibration);
                        } catch (Exception v1) {

                        }
                    }
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                // The builder uses the same channelId as the channel just created, so that
                // channel's sound and vibration settings apply.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

                builder.setContentText(zaman);
                builder.setTicker(context.getString(R.string.app_name));
                builder.setWhen(System.currentTimeMillis());
                builder.setContentIntent(pendingIntent);
                builder.setDeleteIntent(createCancelIntent(context));
                builder.setFullScreenIntent(ezanIntent, true);
                builder.setAutoCancel(true);
                builder.setSmallIcon(R.mipmap.ic_launcher_round);
                builder.setColor(context.getResources().getColor(R.color.colorPrimary));


                // Within this branch the level is at least 26, so only API 26 itself gets builder
                // lights.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                    builder.setLights(Color.GREEN, 500, 500);
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    if (vibrate) {
                        builder.setVibrate(vibration);
                    }
                }

                Notification notification = builder.build();
                // Id 12 here versus 1 on older versions; a later alert with the same id replaces
                // this one.
                notificationManager.notify(12, notification);
            }
        } catch (Exception showException) {
        }
    }

    /**
     * Builds the delete intent: a broadcast to this receiver with action notification_cancelled,
     * which onReceive routes to stopAlert. Request code 0 makes every call return the same
     * PendingIntent; before API 31, FLAG_CANCEL_CURRENT replaces the previous one.
     */
    public static PendingIntent createCancelIntent(Context context) {
        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.setAction("notification_cancelled");

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        else
            return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Stops whichever sound playMode says was started. Mode 0 releases the player but keeps the
     * field. Mode 1 stops the ringtone and clears the field, so a second call does nothing. A null
     * player or any other error ends in the empty catch.
     */
    public static void stopAlert() {
        try {
            if (playMode == 0) {
                mediaPlayer.release();
            }

            if (playMode == 1) {
                if (ringtone != null) {
                    ringtone.stop();
                    Ringtone r = ringtone;
                    ringtone = null;
                    r.stop();
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only the cancel action stops sound; any other action is read as a new alert.
        boolean iscanceled = action.equals("notification_cancelled");

        try {
            if (iscanceled) {
                // Notification alerti dayandir

                stopAlert();
            } else {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // Missing keys read as 0 or false. So an intent without gun still plays sound,
                    // and one without nextPrayerCode gives empty text.
                    int nextPrayerCode = extras.getInt("nextPrayerCode");
                    int gun = extras.getInt("gun");
                    // The Channel extra replaces the static channelId for this notification and
                    // every later one.
                    channelId = extras.getString("Channel");
                    boolean vibrate = extras.getBoolean("vibrate");

                    showPrayerNotification(nextPrayerCode, gun, context, vibrate);
                }
            }
        } catch (Exception e) {
        }
    }

}
