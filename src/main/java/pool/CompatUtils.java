/*
 * Static helpers that each wrap one Android platform call or field write, taking the object they
 * act on as the first argument. Every receiver helper registers with flag 4, which is
 * Context.RECEIVER_NOT_EXPORTED, so the receiver gets no broadcasts from other apps. The other
 * helpers build notification channels and a short vibration, and set or clear the color fields of
 * bitmap decode options.
 */
package pool;

import broadcast.BroadcastHandler;
import broadcast.ReceiverCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.IBinder;
import android.os.StrictMode;
import android.os.VibrationEffect;

import androidx.core.app.JobIntentService;

public abstract class CompatUtils {
  public static void registerReceiver(Context $this$registerReceiverCompat, BroadcastHandler receiver, IntentFilter filter) {
    $this$registerReceiverCompat.registerReceiver(receiver, filter, 4);
  }

  public static void clearColorSpace(BitmapFactory.Options $this$clearColorSpace) {
    $this$clearColorSpace.outColorSpace = null;
  }

  public static void clearConfig(BitmapFactory.Options $this$clearConfig) {
    $this$clearConfig.outConfig = null;
  }

  /**
   * The fixed channel id here must match the id that getOfflineChannel looks up, or the lookup
   * will not find this channel.
   */
  public static NotificationChannel createOfflineChannel(int importance) {
    return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
  }

  public static NotificationChannel getOfflineChannel(NotificationManager $this$getOfflineChannelCompat) {
    // Returns null when no channel with this id has been created yet.
    return $this$getOfflineChannelCompat.getNotificationChannel("offline_notification_channel");
  }

  public static NotificationChannel createChannel(String id, CharSequence name) {
    // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
    return new NotificationChannel(id, name, 3);
  }

  public static IBinder getBinder(android.app.job.JobServiceEngine $this$getBinderCompat) {
    return $this$getBinderCompat.getBinder();
  }

  public static VibrationEffect createVibration() {
    // Builds an 80 ms one-shot vibration; amplitude -1 is DEFAULT_AMPLITUDE, so the device picks
    // the strength.
    return VibrationEffect.createOneShot(80L, -1);
  }

  public static void setChannelId(Notification.Builder builder, String id) {
    builder.setChannelId(id);
  }

  public static void disableBadge(NotificationChannel $this$setChannelBadgeCompat) {
    $this$setChannelBadgeCompat.setShowBadge(false);
  }

  public static void registerCompatReceiver(Context context, BroadcastHandler br, IntentFilter filter) {
    context.registerReceiver(br, filter, 4);
  }

  public static void registerTypedReceiver(Context context, ReceiverCompat br, IntentFilter filter) {
    context.registerReceiver(br, filter, 4);
  }

  public static void registerPlainReceiver(Context context, BroadcastReceiver br, IntentFilter filter) {
    context.registerReceiver(br, filter, 4);
  }

  public static void setColorMode(Configuration $this$colorMode, int colorMode) {
    $this$colorMode.colorMode = colorMode;
  }

  public static void clearPreferredColorSpace(BitmapFactory.Options $this$clearPreferredColorSpace) {
    // With inPreferredColorSpace null, the decoder chooses the color space itself.
    $this$clearPreferredColorSpace.inPreferredColorSpace = null;
  }

  public static void setPreferredColorSpace(BitmapFactory.Options $this$preferredColorSpace, ColorSpace colorSpace) {
    $this$preferredColorSpace.inPreferredColorSpace = colorSpace;
  }

  public static void enableUnbufferedIo(StrictMode.ThreadPolicy.Builder $this$enableUnbufferedIo) {
    $this$enableUnbufferedIo.detectUnbufferedIo();
  }
}
