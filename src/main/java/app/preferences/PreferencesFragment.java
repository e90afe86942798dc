/*
 * Collects search preferences into a UserRequest held by PreferencesViewModel: a location picked
 * on a separate place screen, a distance radius from a seek bar in 5-mile steps, and newsletter
 * and notification choices. onViewCreated reads the is_edit flag and any passed request from the
 * arguments, prefills the view model from the host's user data in edit mode, and wires up the
 * controls. Tapping the location field starts the picker with request code 1003, and
 * onActivityResult stores the coordinates and address it returns. Submit stops if there are no
 * coordinates; otherwise it fills the request and hands it to the host through
 * SocialLoginCallback.
 */
package app.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.dormedor.R;
import com.dormedor.network.model.apirequest.UserRequest;
import com.dormedor.network.model.login.UserData;
import com.dormedor.views.location.AutocompletePlaceActivity;

import app.base.ViewModelFragment;
import app.callbacks.SocialLoginCallback;
import app.databinding.ResourceIds;
import app.ui.binding.DistanceBinding;
import app.viewmodel.PreferencesViewModel;

import app.utils.CommonUtils;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Fragment to select the search preferences
 * Distance, location etc.
 */
public final class PreferencesFragment extends ViewModelFragment<DistanceBinding, PreferencesViewModel> {

	/**
	 * Has no members of its own.
	 */
	public static final Companion companion = new Companion(null);

	/**
	 * Simple class name, sent to the callback as the source tag on submit.
	 */
	public static final String TAG = PreferencesFragment.class.getSimpleName();

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// 1003 is the request code used when the place picker is started from onClick
		if (requestCode == 1003 && resultCode == Activity.RESULT_OK && data != null) {
			// Missing extras become 0.0, so a result without coordinates still passes the submit
			// check, with a location of 0, 0.
			getViewModel().latitude = data.getDoubleExtra("latitude", 0.0D);
			getViewModel().longitude = data.getDoubleExtra("longitude", 0.0D);
			
			getViewModel().getAddressData().setValue(CommonUtils.orDefault(data.getStringExtra("address")));
		}
	}

	@Override
	public void onAttach(Context context) {
		if (context == null) {
			Intrinsics.throwJavaNpe("context");
			throw null;
		} else {
			super.onAttach(context);
			// The cast fails when the host does not implement SocialLoginCallback. The exception
			// is swallowed and callback stays null, so submit then builds the request but sends it
			// nowhere.
			try {
				callback = (SocialLoginCallback) context;
			} catch (Throwable e) {
			}
		}
	}

	@Override
	public void onClick(View view) {
		// A null view gives a null id, and neither branch runs.
		Integer viewId = view != null ? view.getId() : null;
		
		if (viewId != null && viewId == R.id.btnSubmit) {
			// Coordinates stay null until a place is picked or edit mode prefills them; without
			// them an error message is shown and nothing is sent.
			if (getViewModel().latitude == null || getViewModel().longitude == null) {
				String string = getString(R.string.please_add_location);
				Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.please_add_location)");
				showErrorMessage(string);
				return;
			}
			// A request passed in the arguments is reused and updated in place; otherwise a new
			// one is created once and kept on the view model.
			if (getViewModel().userRequest == null) {
				getViewModel().userRequest = new UserRequest();
			}
			UserRequest userRequest = getViewModel().userRequest;
			if (userRequest != null) {
				userRequest.setLatitude(getViewModel().latitude);
				userRequest.setLongitude(getViewModel().longitude);
				userRequest.setAddress(getViewModel().getAddressData().getValue());
				// radius holds the distance in miles, as set by the seek bar or by the stored
				// radius.
				userRequest.setRadius(getViewModel().radius);
				// Checkbox states are read straight from the views at submit time.
				CheckBox checkBox = (AppCompatCheckBox) findChildView(ResourceIds.cbNewsLetter);
				Intrinsics.checkNotNullExpressionValue(checkBox, "cbNewsLetter");
				userRequest.setSubscribe(checkBox.isChecked());
				CheckBox checkBox2 = (AppCompatCheckBox) findChildView(ResourceIds.cbNotification);
				Intrinsics.checkNotNullExpressionValue(checkBox2, "cbNotification");
				userRequest.setNotice(checkBox2.isChecked());
				SocialLoginCallback socialLoginCallback = this.callback;
				if (socialLoginCallback != null) {
					String tag = TAG;
					Intrinsics.checkNotNullExpressionValue(tag, "TAG");
					socialLoginCallback.onSocialLogin(tag, userRequest, null, null);
				}
			}
		} else if (viewId != null && viewId == R.id.etLocation) {
			Context context = getContext();
			if (context != null) {
				// This request code must match the 1003 checked in onActivityResult, or the picked
				// place is ignored.
				startActivityForResult(new Intent(context, AutocompletePlaceActivity.class), 1003);
			} else {
				// A null context throws a NullPointerException instead of starting the picker.
				Intrinsics.throwNpe();
				throw null;
			}
		}
}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		if (view == null) {
			Intrinsics.throwJavaNpe("view");
			throw null;
		} else {
			super.onViewCreated(view, bundle);
			PreferencesViewModel viewModel = this.getViewModel();
			Bundle arguments = this.getArguments();
			// A missing key reads as false; FragmentTabAdapter sets is_edit to true for every tab
			// it adds.
			viewModel.isEdit = CommonUtils.orFalse(arguments != null ? arguments.getBoolean("is_edit", false) : null);

			Bundle arguments2 = this.getArguments();
			// Read under the key "udate_user" exactly as spelled, so callers must use the same key
			// or the request is null.
			UserRequest parcelable = arguments2 != null ? (UserRequest) arguments2.getParcelable("udate_user") : null;

			// Assigned even when null, which drops any request the view model already held.
			this.getViewModel().userRequest = parcelable;
			this.getBinding().setViewModel(this.getViewModel());
			((MaterialButton) this.findChildView(ResourceIds.btnSubmit)).setOnClickListener(this);
			((AppCompatEditText) this.findChildView(ResourceIds.etLocation)).setOnClickListener(this);
			// In edit mode the form is prefilled from the host activity's user data. A null radius
			// keeps the current radius and distance label.
			if (this.getViewModel().isEdit) {
				// When the host has no user data, the view model keeps its current values.
				UserData userData = this.getBaseActivity().getUserData();
				if (userData != null) {
					this.getViewModel().latitude = userData.getLatitude();
					this.getViewModel().longitude = userData.getLongitude();

					this.getViewModel().getAddressData().setValue(CommonUtils.orDefault(userData.getAddress()));
					Number radius = userData.getRadius();
					if (radius != null) {
						// Truncated to an int, so a stored radius of 12.7 becomes 12 with the
						// label "12 Miles".
						int intValue = radius.intValue();
						this.getViewModel().radius = intValue;
						TextView textView = (AppCompatTextView) this.findChildView(ResourceIds.tvDistanceValue);
						Intrinsics.checkNotNullExpressionValue(textView, "tvDistanceValue");
						textView.setText(intValue + " Miles");
					}
					this.getViewModel().subscribe = CommonUtils.orFalse(userData.getSubscribe());

					this.getViewModel().notice = CommonUtils.orFalse(userData.getNotice());
				}
			}
			// If the seek bar is absent from the layout, the radius keeps whatever value it
			// already has.
			SeekBar seekBar = (AppCompatSeekBar) this.findChildView(ResourceIds.sbDistance);

			if (seekBar != null) {
				seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						if (seekBar == null) {
							Intrinsics.throwJavaNpe("seek");
							throw null;
						} else {
							// Each seek bar step is 5 miles: progress 4 gives radius 20 and the
							// label "20 Miles".
							PreferencesFragment.this.getViewModel().radius = seekBar.getProgress() * 5;
							// The label is rewritten on every progress change, whether it comes
							// from the user or from code.
							TextView textView = (AppCompatTextView) PreferencesFragment.this.findChildView(ResourceIds.tvDistanceValue);
							Intrinsics.checkNotNullExpressionValue(textView, "tvDistanceValue");
							textView.setText(PreferencesFragment.this.getViewModel().radius + " Miles");
						}
					}

					// Starting and stopping a touch need no action; only the null check runs.
					public void onStartTrackingTouch(SeekBar seekBar) {
						if (seekBar == null) {
							Intrinsics.throwJavaNpe("seek");
							throw null;
						}
					}

					public void onStopTrackingTouch(SeekBar seekBar) {
						if (seekBar == null) {
							Intrinsics.throwJavaNpe("seek");
							throw null;
						}
					}
				});
			}
		}
	}
		
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

	@Override
	public void onCleanup() {
		// After this, findChildView looks each id up again instead of returning views cached from
		// an earlier layout.
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}
	
	/**
	 * The host activity as a SocialLoginCallback, set in onAttach; it is null if the host does not
	 * implement the interface.
	 */
	public SocialLoginCallback callback;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_preferences;
	}

	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public KClass<PreferencesViewModel> getViewModelClass() {
		return Reflection.getOrCreateKotlinClass(PreferencesViewModel.class);
	}

	/**
	 * Map from view id to view used by findChildView, created on the first lookup.
	 */
	public HashMap viewCache;

	/**
	 * Returns null without caching when the fragment has no view. Found views and null results are
	 * both stored by id, but a stored null is looked up again the next time because it cannot be
	 * told apart from a miss.
	 */
	public View findChildView(int id) {
		View view;
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view2 = (View) this.viewCache.get(Integer.valueOf(id));
		if (view2 == null) {
			View view3 = this.getView();
			if (view3 == null) {
				return null;
			}
			view = view3.findViewById(id);
			this.viewCache.put(Integer.valueOf(id), view);

		} else {
			view = view2;
		}
		return view;
	}

}
