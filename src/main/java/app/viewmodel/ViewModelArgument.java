package app.viewmodel;

/**
 * Holds at most one of value, message or flag. The others are forced to null by the mask.
 */
public abstract class ViewModelArgument<T> {
   public final Boolean flag;
   public final String message;
   public final T value;

   // Each set bit of defaultsMask makes the matching argument fall back to null.
   public ViewModelArgument(Object value, String message, Boolean flag, int defaultsMask) {
      // Bit 1 clears value, bit 2 clears message and bit 4 clears flag.
      if ((defaultsMask & 1) != 0) {
         value = null;
      }

      if ((defaultsMask & 2) != 0) {
         message = null;
      }

      if ((defaultsMask & 4) != 0) {
         flag = null;
      }

      this.value = (T) value;
      this.message = message;
      this.flag = flag;
   }

   public static final class LoadingArgument extends ViewModelArgument {
      public LoadingArgument(boolean flag) {
         // 3 = 1|2, so value and message are null and only flag is kept.
         super(null, null, flag, 3);
      }
   }

   public static final class MessageArgument extends ViewModelArgument {
      public MessageArgument(String message) {
         // 5 = 1|4, so value and flag are null and only message is kept.
         super(null, message, null, 5);
      }
   }

   public static final class SessionExpiredArgument extends ViewModelArgument {
      public SessionExpiredArgument(String message) {
         super(null, message, null, 5);
      }
   }

   public static final class NoInternetArgument extends ViewModelArgument {
      public NoInternetArgument(String message) {
         super(null, message, null, 5);
      }
   }

   public static final class NetworkErrorArgument extends ViewModelArgument {
      public NetworkErrorArgument(String message) {
         super(null, message, null, 5);
      }
   }

   public static final class ValueArgument extends ViewModelArgument {
      public ValueArgument(Object value) {
         // 6 = 2|4, so message and flag are null and only value is kept.
         super(value, null, null, 6);
      }
   }
}
