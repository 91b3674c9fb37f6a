/*
 * Rate-limits a request to a remote service and updates flags in the shared FlagHolder from its
 * reply. checkAndRun first clears some flags. It sends a request only if the check interval has
 * passed since the last check and either the send interval has passed or two flag tests both hold.
 * request records the check time and connects a client whose callback is onResult, which records
 * the send time, updates flags by reply kind, counts repeated misses and unbinds the service.
 */
package unnamed;

import android.content.Context;

public class Reporter {
   public static long lastSentTime = 0L;
    public static long lastCheckTime = 0L;
   public static int count;

   public static boolean isSupportedType(int type) {
      // Only these three values of what take the second reply branch.
      return type == 561 || type == 8 || type == 7;
   }

    public static void check(Context context, boolean allowMobileData) {
      checkAndRun( context, allowMobileData, false);
   }

   public static void checkAndRun(Context context, boolean allowMobileData, boolean specialRequest) {
      FlagHolder status = FlagHolder.getDefault();
      status.removeFlags(1048640);
      boolean localTimeIllegal = Bits.hasFlag(576, status.getFlags()) && Bits.hasFlag(4128, status.getFlags());
      // lastCheckTime is set when the request starts, not when the reply arrives, so calls within
      // the check interval are skipped even while a reply is pending.
      if (ToastUtils.hasPassed(lastCheckTime + 30000L) && (ToastUtils.hasPassed(lastSentTime + 43200000L) || localTimeIllegal)) {
         request(context, allowMobileData, specialRequest);
      } 
   }

   public static void request(Context context, boolean allowMobileData, boolean specialRequest) {
      lastCheckTime = ToastUtils.now();
      Context applicationContext = context.getApplicationContext();
      RemoteServiceClient service = new RemoteServiceClient(applicationContext);
      service.connect((type, action, what, allow) -> onResult(allowMobileData, applicationContext, specialRequest, service, type, action, what, allow), 1);
   }

   public static void onResult(boolean allowMobileData, Context context, boolean specialRequest, RemoteServiceClient service, int type, int action, int what, boolean allow) {
      FlagHolder status = FlagHolder.getDefault();
      // previousTime keeps the send time from before this reply, so the last branch measures from
      // the prior reply and not from this one.
      long previousTime = lastSentTime;
      lastSentTime = ToastUtils.now();
      if (action == 161 || what == 256) {
         status.removeFlags(2080);
         status.removeFlags(528);
         status.removeFlags(Scale.scaleInt(what));
         status.addFlags(18432);
         count = 0;
      } else if (action == 162 && isSupportedType(what)) {
         status.removeFlags(16512);
         boolean previousLT = Bits.hasFlag(576, status.getFlags());
         boolean currentLT = allowMobileData && Bits.hasFlag(32896, status.getFlags());
         if (currentLT && previousLT) {
            ToastUtils.showToast(context, ToastUtils.formatMessage(StringDecoder.decode(-54782852358319L)));
         }

         if (specialRequest || Bits.hasFlag(33280, status.getFlags())) {
            ProfileManager.migrateAllProfiles(context);
         }

         status.addFlags(680);
      } else if (ToastUtils.hasPassed(previousTime + 614544000L)) {
         // count rises only on replies that match neither earlier branch after the long interval.
         // The 5th and the 10th such replies each change flags, later ones change nothing, and the
         // first branch resets count to 0.
         if (++count == 5) {
            status.addFlags(8200);
            status.removeFlags(16);
         } else if (count == 10) {
            status.addFlags(2080);
            status.removeFlags(8);
         }
      }

      // The client is unbound after every reply, whichever branch ran.
      service.unbind(context);
   }

}
