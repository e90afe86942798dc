/*
 * Reads a UserData object stored as JSON in app preferences. It opens the private AppPref file,
 * fetches the user_info string and hands it to a new Gson instance for parsing. Each call repeats
 * the preference read and the parse, and nothing is cached between calls.
 */
package app.text;

import android.content.Context;
import android.content.SharedPreferences;

import com.dormedor.network.model.login.UserData;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class UserDataKt {

  /**
   * Reads the "user_info" entry of the "AppPref" preferences and returns gson.fromJson of it as UserData.
   */
  public static final UserData userData(Context context) {
    String noDefault = null;
    // A null context fails fast: throwJavaNpe raises a NullPointerException that names the
    // receiver, so the throw after it is never reached.
    if (context == null) {
      Intrinsics.throwJavaNpe("$this$userData");
      throw null;
    }
    Gson gson = new Gson();
    boolean falseDefault = false;
    SharedPreferences prefs = context.getSharedPreferences("AppPref", Context.MODE_PRIVATE);
    // Throws a NullPointerException carrying this expression text if getSharedPreferences returns
    // null.
    Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(\"Ap\u2026f\", Context.MODE_PRIVATE)");
    // Inlined generic preference read; the requested type is String, so only that branch runs.
    KClass type = Reflection.getOrCreateKotlinClass(String.class);
    String string;
    if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
      // With no saved entry, the empty string is what gets passed to gson.fromJson.
      string = prefs.getString("user_info", "");
    } else {
      Object value;
      if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
        // A String default is never an Integer, so this resolves to null and getInt falls back to
        // -1. The boolean, float and long branches below follow the same pattern with false, -1.0F
        // and -1L.
        Integer intDefault = (Integer) ((Object) "" instanceof Integer ? (Object) "" : noDefault);
        value = prefs.getInt("user_info", intDefault != null ? intDefault.intValue() : -1);
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
        Boolean boolDefault = (Boolean) ((Object) "" instanceof Boolean ? (Object) "" : noDefault);
        value = prefs.getBoolean("user_info", boolDefault != null ? boolDefault.booleanValue() : falseDefault);
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
        Float floatDefault = (Float) ((Object) "" instanceof Float ? (Object) "" : noDefault);
        value = prefs.getFloat("user_info", floatDefault != null ? floatDefault.floatValue() : -1.0F);
      } else {
        if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
          throw new UnsupportedOperationException("Not yet implemented");
        }

        Long longDefault = (Long) ((Object) "" instanceof Long ? (Object) "" : noDefault);
        value = prefs.getLong("user_info", longDefault != null ? longDefault.longValue() : -1L);
      }
      string = (String) value;
    }
    // Gson.fromJson throws JsonSyntaxException on malformed JSON, and that exception is not caught
    // here.
    return gson.fromJson(string, UserData.class);
  }
}
