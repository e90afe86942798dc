package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.dormedor.network.model.apirequest.UserRequest;

import org.jetbrains.annotations.NotNull;

import app.base.PrefsViewModel;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class UserProfileViewModel2 extends PrefsViewModel {

	public boolean isVerified;
	public boolean isLoading;
	/**
	 * Defaults to 10; the coordinates stay null until set.
	 */
	public int pageSize = 10;
	public Double longitude;
	public Double latitude;
	public boolean isEditing;
	public UserRequest userRequest;
	/**
	 * Built after the super constructor returns; getProfileData gives the same holder on every
	 * call.
	 */
	@NotNull public final Lazy profileData$delegate = LazyKt
			.lazy(UserProfileLiveDataFactory.INSTANCE);

	@NotNull public final MutableLiveData<String> getProfileData() {
		Lazy delegate = this.profileData$delegate;
		return (MutableLiveData) delegate.getValue();
	}

	public UserProfileViewModel2(Application application) {
		super(application);
	}
}
