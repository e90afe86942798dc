package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the profile holder; each invoke returns a new MutableLiveData of String, null until
 * set.
 */
public final class UserProfileLiveDataFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
	public static final UserProfileLiveDataFactory INSTANCE = new UserProfileLiveDataFactory();

	@NotNull
	@Override
	public MutableLiveData<String> invoke() {
		return new MutableLiveData<>();
	}

	public UserProfileLiveDataFactory() {
		super(0);
	}
}
