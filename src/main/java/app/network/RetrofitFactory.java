/*
 * Builds a new OkHttpClient and Retrofit on each createService call and returns a proxy for the
 * given interface. Only withoutToken changes the result; timeouts, the ServerSetting interceptor,
 * base URL and converters are the same every time.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class RetrofitFactory {
	public static final RetrofitFactory instance = new RetrofitFactory();

	public final <S> S createService(Class<S> serviceClass, boolean withoutToken) {
		if (serviceClass != null) {
			Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
			// Connect waits at most one minute; reads and writes five minutes each.
			OkHttpClient.Builder builder = new okhttp3.OkHttpClient().newBuilder().connectTimeout(1, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES).writeTimeout(5, TimeUnit.MINUTES);
			if (!withoutToken) {
				builder.addInterceptor(new TokenInterceptor());
			}
			// Added after TokenInterceptor, so application interceptors see the request with the
			// token header already set.
			builder.addInterceptor(new ServerSetting());
			OkHttpClient client = builder.build();
			retrofitBuilder.client(client);
			// Annotation paths resolve against this base; absolute URLs, as in InstagramApi,
			// replace it.
			retrofitBuilder.baseUrl("https://www.backend.example/api/v1/");
			// Lenient Gson accepts JSON that strict parsing would reject.
			Gson gson = new GsonBuilder().setLenient().create();
			retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
			retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
			Retrofit retrofit = retrofitBuilder.build();
			Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     \u2026ies.\n            .build()");
			return retrofit.create(serviceClass);
		}
		Intrinsics.throwJavaNpe("serviceClass");
		throw null;
	}
}
