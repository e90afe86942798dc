/*
 * Holds the preferences form state. It keeps subscribe, notice and edit flags, a search radius
 * with optional coordinates, a UserRequest, and one lazily built String holder for the address.
 * Only the address holder notifies observers; the other fields are plain values.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.dormedor.network.model.apirequest.UserRequest;

import org.jetbrains.annotations.NotNull;

import app.base.PrefsViewModel;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class PreferencesViewModel extends PrefsViewModel {

	public boolean subscribe;
	public boolean isEdit;
	/**
	 * Defaults to 10; the coordinates stay null until set.
	 */
	public int radius = 10;
	public Double longitude;
	public Double latitude;
	public boolean notice;
	public UserRequest userRequest;
	/**
	 * Built after the super constructor returns; getAddressData gives the same holder on every
	 * call.
	 */
	@NotNull public final Lazy addressData$delegate = LazyKt
			.lazy(AddressLiveDataFactory.INSTANCE);

	/**
	 * The first call runs AddressLiveDataFactory.invoke through the Lazy. The cast matches the
	 * MutableLiveData that factory returns.
	 */
	@NotNull public final MutableLiveData<String> getAddressData() {
		return (MutableLiveData) this.addressData$delegate.getValue();
	}

	public PreferencesViewModel(Application application) {
		super(application);
	}
}
