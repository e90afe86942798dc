package app.viewmodel;

/**
 * Holds at most one of value, key or flag. The others are forced to null by the mask.
 */
public abstract class ViewModelArgument<T> {
   public final Boolean flag;
   public final String key;
   public final T value;

   // Each set bit of defaultsMask makes the matching argument fall back to null.
   public ViewModelArgument(Object value, String key, Boolean flag, int defaultsMask) {
      // Bit 1 clears value, bit 2 clears key and bit 4 clears flag.
      if ((defaultsMask & 1) != 0) {
         value = null;
      }

      if ((defaultsMask & 2) != 0) {
         key = null;
      }

      if ((defaultsMask & 4) != 0) {
         flag = null;
      }

      this.value = (T) value;
      this.key = key;
      this.flag = flag;
   }

   public static final class FlagArgument extends ViewModelArgument {
      public FlagArgument(boolean flag) {
         // 3 = 1|2, so value and key are null and only flag is kept.
         super(null, null, flag, 3);
      }
   }

   public static final class KeyArgument extends ViewModelArgument {
      public KeyArgument(String key) {
         // 5 = 1|4, so value and flag are null and only key is kept.
         super(null, key, null, 5);
      }
   }

   public static final class LabelArgument extends ViewModelArgument {
      public LabelArgument(String key) {
         super(null, key, null, 5);
      }
   }

   public static final class NameArgument extends ViewModelArgument {
      public NameArgument(String key) {
         super(null, key, null, 5);
      }
   }

   public static final class TagArgument extends ViewModelArgument {
      public TagArgument(String key) {
         super(null, key, null, 5);
      }
   }

   public static final class ValueArgument extends ViewModelArgument {
      public ValueArgument(Object value) {
         // 6 = 2|4, so key and flag are null and only value is kept.
         super(value, null, null, 6);
      }
   }
}
