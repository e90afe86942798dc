/*
 * Supplies, through the shared INSTANCE, the no-argument factory that a Kotlin lazy delegate calls
 * to build a String LiveData holder. PreferencesViewModel passes it to LazyKt.lazy for its address
 * holder, so the holder is built on the first read.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the profile holder; each invoke returns a new MutableLiveData of String, null until
 * set.
 */
public final class AddressLiveDataFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
	public static final AddressLiveDataFactory INSTANCE = new AddressLiveDataFactory();

	@NotNull
	@Override
	public MutableLiveData<String> invoke() {
		return new MutableLiveData<>();
	}

	public AddressLiveDataFactory() {
		// Lambda takes the function's arity, and zero matches Function0's no-argument invoke.
		super(0);
	}
}
