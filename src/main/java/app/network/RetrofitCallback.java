/*
 * Adapts Retrofit's Callback to two optional Kotlin function fields: onSuccess gets the whole
 * Response, and onFailure gets either an error body or a Throwable, never both. A field left null
 * makes that outcome a silent no-op, while null call, response or throwable arguments throw
 * NullPointerException.
 */
package app.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RetrofitCallback<T> implements Callback<T> {
	public Function2<? super ResponseBody, ? super Throwable, Unit> onFailure;
	public Function1<? super Response<T>, Unit> onSuccess;

	@Override
	public void onFailure(Call<T> call, Throwable t) {
		if (call != null) {
			if (t != null) {
				Function2<? super ResponseBody, ? super Throwable, Unit> failure = this.onFailure;
				if (failure != null) {
					// A transport failure has no response, so the body argument is null.
					failure.invoke(null, t);
					return;
				}
				return;
			}
			Intrinsics.throwJavaNpe("t");
			throw null;
		}
		Intrinsics.throwJavaNpe("call");
		throw null;
	}

	@Override
	public void onResponse(Call<T> call, Response<T> response) {
		if (call != null) {
			if (response != null) {
				// isSuccessful covers codes 200 to 299; a 404, for example, goes to onFailure with
				// its error body and a null Throwable.
				if (response.isSuccessful()) {
					Function1<? super Response<T>, Unit> success = this.onSuccess;
					if (success != null) {
						success.invoke(response);
						return;
					}
					return;
				}
				Function2<? super ResponseBody, ? super Throwable, Unit> failure = this.onFailure;
				if (failure != null) {
					failure.invoke(response.errorBody(), null);
					return;
				}
				return;
			}
			Intrinsics.throwJavaNpe("response");
			throw null;
		}
		Intrinsics.throwJavaNpe("call");
		throw null;
	}
}
