/*
 * Adds an Authorization header of the form Token token="value" to every request, reading the value
 * under pref_user_token in the private AppPref preferences each time. Because the read happens per
 * request, a token saved after the client was built is still picked up. A missing preference
 * yields an empty value, giving Token token="".
 */
package app.network;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.dormedor.base.MyBaseApp;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TokenInterceptor implements Interceptor {
	@Override
	public final Response intercept(Interceptor.Chain chain) throws IOException {
		Request.Builder builder = chain.request().newBuilder();
		StringBuilder stringBuilder = new StringBuilder("Token token=\"");
		// When MyBaseApp.instance is null the read is skipped and token stays null, which
		// StringBuilder.append writes as null inside the quotes.
		Application application = MyBaseApp.instance;
		String token = null;
		if (application != null) {
			Context applicationContext = application.getApplicationContext();
			Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
			SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("AppPref", Context.MODE_PRIVATE);
			Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(\"Ap\u2026f\", Context.MODE_PRIVATE)");
			// Typed preference read; the stored token is a String, so the other branches only fall back to defaults
			KClass type = Reflection.getOrCreateKotlinClass(String.class);
			Object defaultValue = "";
			if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
				token = sharedPreferences.getString("pref_user_token", "");
			} else {
				Object value;
				if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
					Integer intDefault = defaultValue instanceof Integer ? (Integer) defaultValue : null;
					value = sharedPreferences.getInt("pref_user_token", intDefault != null ? intDefault.intValue() : -1);
				} else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
					Boolean booleanDefault = defaultValue instanceof Boolean ? (Boolean) defaultValue : null;
					value = sharedPreferences.getBoolean("pref_user_token", booleanDefault != null ? booleanDefault.booleanValue() : false);
				} else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
					Float floatDefault = defaultValue instanceof Float ? (Float) defaultValue : null;
					value = sharedPreferences.getFloat("pref_user_token", floatDefault != null ? floatDefault.floatValue() : -1.0F);
				} else {
					if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
						// Only String, int, boolean, float and long are handled; any other
						// requested type throws here.
						throw new UnsupportedOperationException("Not yet implemented");
					}
					Long longDefault = defaultValue instanceof Long ? (Long) defaultValue : null;
					value = sharedPreferences.getLong("pref_user_token", longDefault != null ? longDefault.longValue() : -1L);
				}
				token = (String) value;
			}
			if (token == null) {
				token = "";
			}
		}
		// header replaces any Authorization value already on the request. Example: a stored value
		// abc gives Token token="abc".
		return chain.proceed(builder.header("Authorization", stringBuilder.append(token).append('"').toString()).build());
	}
}
