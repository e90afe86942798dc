package app.network;

import com.google.gson.internal.Excluder;

import d.f.c.FieldNamingPolicy;
import d.f.c.Gson;
import d.f.c.LongSerializationPolicy;
import d.f.c.TypeAdapterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import o.r.c.Intrinsics;

import s.Retrofit;
import s.m0.a.GsonConverterFactory;
import s.m0.b.k_2;

/**
 * Every call builds a new client and Retrofit instance, so no connection pool is shared between
 * services.
 */
public final class RetrofitFactory {
	public static final RetrofitFactory instance = new RetrofitFactory();

	public final <S> S createService(Class<S> serviceClass, boolean withoutToken) {
		if (serviceClass != null) {
			Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
			// Connect waits up to 1 minute and read and write up to 5 minutes each, which leaves
			// room for multipart uploads.
			OkHttpClient.Builder builder = new okhttp3.OkHttpClient().newBuilder().connectTimeout(1, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES).writeTimeout(5, TimeUnit.MINUTES);
			// When withoutToken is true the Authorization header is not added, and callers must
			// send their own.
			if (!withoutToken) {
				builder.addInterceptor(new TokenInterceptor());
			}
			OkHttpClient client = builder.build();
			Objects.requireNonNull(client, "client == null");
			Objects.requireNonNull(client, "factory == null");
			retrofitBuilder.callFactory = client;
			retrofitBuilder.baseUrl("https://www.backend.example/api/v1/");
			Excluder excluder = Excluder.DEFAULT;
			LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
			FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
			HashMap map = new HashMap<>();
			ArrayList<TypeAdapterFactory> factories = new ArrayList<>();
			ArrayList<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
			// Both lists are empty, so the capacity is 0 + (0 + 3) = 3 and allFactories stays
			// empty.
			int size = factories.size() + (hierarchyFactories.size() + 3);
			ArrayList<TypeAdapterFactory> allFactories = new ArrayList<>(size);
			allFactories.addAll(factories);
			Collections.reverse(allFactories);
			ArrayList<TypeAdapterFactory> reversedHierarchy = new ArrayList<>(hierarchyFactories);
			Collections.reverse(reversedHierarchy);
			allFactories.addAll(reversedHierarchy);
			Gson gson = new Gson(excluder, namingPolicy, map, false, false, false, true, false, true, false, longPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);
			GsonConverterFactory gsonFactory = new GsonConverterFactory(gson);
			Objects.requireNonNull(gsonFactory, "factory == null");
			List list = retrofitBuilder.converterFactories;
			// Retrofit asks converter factories in the order they were added, so Gson is tried
			// before the next one.
			list.add(gsonFactory);
			k_2 converterFactory = new k_2();
			Objects.requireNonNull(converterFactory, "factory == null");
			list.add(converterFactory);
			Retrofit retrofit = retrofitBuilder.build();
			Intrinsics.b(retrofit, "Retrofit.Builder()\n     \u2026ies.\n            .build()");
			return retrofit.create(serviceClass);
		}
		// A null serviceClass never returns a service, because this path always ends in a throw.
		Intrinsics.g("serviceClass");
		throw null;
	}
}
