/*
 * Runs a personal-details form: it prefills name, nationality, country, city, state, phone, date
 * of birth, gender, push consent and avatar from the session user data. When the next button is
 * tapped it checks them in a fixed order and hands a UserRequest, plus any cropped image path, to
 * the host activity through SocialLoginCallback. onViewCreated must run first, because it creates
 * cropOptions and autocompleteMapUtils, which the camera, gallery and place paths read, and it
 * registers the fragment as click, place and prediction listener. Form values live in the view
 * model, which the binding, the pickers, the place callback and the submit path all read and
 * write. The stored login type decides whether the name fields are editable, relabelled or hidden,
 * and whether a last name is required.
 */
package app.preferences;

import app.utils.CommonUtils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.material.button.MaterialButton;
import com.dormedor.R;
import com.dormedor.network.model.apirequest.UserRequest;
import com.dormedor.network.model.login.AllLocationItem;
import com.dormedor.network.model.login.AllNationalityItem;
import com.dormedor.network.model.login.UserData;
import com.obrolio.googlemap.customview.CustomAutoCompleteTextview;

import app.databinding.ResourceIds;
import app.base.ViewModelFragment;
import app.ui.binding.ProfileFormBaseBinding;
import app.callbacks.SocialLoginCallback;
import app.cv.list.NationalityAdapter;
import app.login.DataHelper;
import app.login.DateFormatter;
import app.login.DatePickerListener;
import app.login.DialogHelper;
import app.text.HintedSpinnerOffsetListener;
import app.viewmodel.PersonalDetailsViewModel;

import app.location.MapPlaceSearch;
import app.location.PlaceCallback;
import app.location.PredictionListener;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.crypto.IllegalBlockSizeException;

import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo;
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Options;
import com.yalantis.ucrop.UCrop;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

/**
 * This class represents fragment of personal details
 *
 */
public final class PersonalDetailsFragment extends ViewModelFragment<ProfileFormBaseBinding, PersonalDetailsViewModel> implements PlaceCallback, PredictionListener {

    /**
     * The single instance of the empty Companion holder; the null argument fills the marker
     * parameter its constructor requires.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Simple class name of this fragment, passed as the first argument of onSocialLogin on a valid
     * submit and checked for null in checkTag.
     */
    public static final String logTag = PersonalDetailsFragment.class.getSimpleName();
    /**
     * Google Places autocomplete helper bound to the city field
     */
    public MapPlaceSearch autocompleteMapUtils;
    /**
     * Host activity cast in onAttach; it stays null when the host does not implement
     * SocialLoginCallback, and a valid submit then sends nothing.
     */
    public SocialLoginCallback callback;
    /**
     * Options passed to the image picker and crop library.
     */
    public Options cropOptions;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_details;
    }

    /**
     * Calls only the superclass; the view cache is emptied in onCleanup, not here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Clears the cached views
     */
    @Override
    public void onCleanup() {
        // The map is created lazily by findCachedView, so it may still be null when no view was
        // ever looked up; cleared views are found again on the next findCachedView call.
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public KClass<PersonalDetailsViewModel> getViewModelClass() {
        // Wraps PersonalDetailsViewModel.class as the Kotlin KClass this override must return.
        return Reflection.getOrCreateKotlinClass(PersonalDetailsViewModel.class);
    }

    @Override
    public void onInitView() {
        // onClick posts validation messages through getMessage().
        // When every check passes it hands null to the same LiveData, and this observer shows
        // nothing for null.
        getViewModel().getMessage().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                String message = (String) value;
                // The ternary maps non-null text with at least one non-whitespace character to 0;
                // null or blank text, such as three spaces, maps to 1 and is not shown.
                if ((message != null && !StringsKt.isBlank(message) ? 0 : 1) == 0) {
                    PersonalDetailsFragment.this.showMessage(message);
                }
            }
        });
    }

    /**
     * Setup runs in this order: edit flag and binding, click listeners, crop options, Places
     * helper, country and nationality pickers, gender listener, Places settings, prefill from user
     * data, the deferred city task, the pending image, then the login-type rules for the name
     * fields. Later steps read fields that earlier steps set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A null view throws a NullPointerException naming the parameter before any setup happens.
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);
        PersonalDetailsViewModel viewModel = getViewModel();
        Bundle arguments = getArguments();
        // The edit flag comes from the is_edit argument. When the fragment has no arguments,
        // null is passed in its place.
        viewModel.isEdit = CommonUtils.orFalse(arguments != null ? Boolean.valueOf(arguments.getBoolean("is_edit", false)) : null);
        // Gives the binding this view model; onClick reads first name, last name, city, state,
        // phone and date of birth from the view model's LiveData, not from the views.
        getBinding().setModel(getViewModel());
        ((MaterialButton) findCachedView(ResourceIds.btnNext)).setOnClickListener(this);
        ((AppCompatEditText) findCachedView(ResourceIds.etDOB)).setOnClickListener(this);
        ((AppCompatImageView) findCachedView(ResourceIds.ivPickImage)).setOnClickListener(this);
        // The crop options are created anew on each view creation and kept in cropOptions;
        // openCamera and openGallery throw an uninitialized-property error if this step has not
        // run.
        Options options = cropOptions = new Options();
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // getContext is read again before each colour; when the fragment is not attached it
        // returns null and setup stops with a NullPointerException.
        int toolbarColor = ContextCompat.getColor(context, R.color.colorPrimary);
        options.setToolbarColor(toolbarColor);
        UCrop.Options statusBarOptions = cropOptions;
        if (statusBarOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        Context context1 = getContext();
        if (context1 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The status bar and the active crop widget both use colorPrimaryDark, while the toolbar
        // uses colorPrimary.
        int statusBarColor = ContextCompat.getColor(context1, R.color.colorPrimaryDark);
        statusBarOptions.setStatusBarColor(statusBarColor);
        UCrop.Options widgetOptions = cropOptions;
        if (widgetOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        Context context2 = getContext();
        if (context2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int widgetColor = ContextCompat.getColor(context2, R.color.colorPrimaryDark);
        widgetOptions.setActiveWidgetColor(widgetColor);
        Options aspectOptions = cropOptions;
        if (aspectOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        // A 1:1 ratio makes every cropped image square, which suits the circular crop that
        // loadAvatar applies.
        aspectOptions.setAspectRatio(1.0F, 1.0F);
        Context context3 = getContext();
        if (context3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(context3, "context!!");
        DataHelper dataHelper = DataHelper.INSTANCE;
        // The Places API key is stored in a string resource in an encrypted form and decrypted
        // here at runtime by DataHelper.
        String string = getString(R.string.google_place_api_key);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.google_place_api_key)");
        String apiKey;
        try {
            apiKey = dataHelper.decryptString(string);
        } catch (IllegalBlockSizeException thrown) {
            // A failed decryption stops view creation: the checked IllegalBlockSizeException is
            // rethrown as it is through sneakyThrow, not wrapped.
            throw sneakyThrow(thrown);
        }
        CustomAutoCompleteTextview textview = (CustomAutoCompleteTextview) findCachedView(ResourceIds.acCity);
        Intrinsics.checkNotNullExpressionValue(textview, "acCity");
        // Binds the Places helper to the city field. Its request settings are filled in further
        // down, after the country name is known.
        autocompleteMapUtils = new MapPlaceSearch(context3, apiKey, textview);
        UserData userData = getBaseActivity().getUserData();
        List<AllLocationItem> allLocationList;
        // The country spinner is built only when the session has user data with a location list;
        // otherwise its adapter is left as it was.
        if (userData != null) {
            allLocationList = userData.getAllLocation();
        } else {
            allLocationList = null;
        }
        if (allLocationList != null) {
            AppCompatSpinner spinner = (AppCompatSpinner) findCachedView(ResourceIds.spCountry);
            Intrinsics.checkNotNullExpressionValue(spinner, "spCountry");
            String countryhint = getString(R.string.country);
            // The selection handler receives the location list without the hint item, while the
            // spinner shows the hint first, so spinner position p matches list index p - 1;
            // HintedSpinnerOffsetListener receives the hint text together with this handler.
            LocationSelectionHandler adapterSelectionListener = new LocationSelectionHandler(allLocationList, this);
            ArrayList<AllLocationItem> list = new ArrayList<>();
            // The hint item, with id 0 and the country label, goes first, followed by every
            // location in the order given. Example: locations A, B, C appear as hint, A, B, C at
            // positions 0 to 3.
            if (countryhint != null) {
                Integer hintId = 0;
                list.add(new AllLocationItem(hintId, countryhint));
            }
            Iterator<AllLocationItem> iterator = allLocationList.iterator();
            while (iterator.hasNext()) {
                list.add(iterator.next());
            }
            Context spinnerContext = spinner.getContext();
            // spinner_item lays out the closed spinner and spinner_dropdown_item lays out each row
            // of the open list.
            ArrayAdapter<AllLocationItem> hintAddedAdapter = new ArrayAdapter<>(spinnerContext, R.layout.spinner_item, list);
            hintAddedAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spinner.setAdapter(hintAddedAdapter);
            spinner.setOnItemSelectedListener(new HintedSpinnerOffsetListener(countryhint, adapterSelectionListener));
        }
        Context context4 = getContext();
        if (context4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(context4, "context!!");
        UserData data0 = getBaseActivity().getUserData();
        // NationalityAdapter receives null when the session has no user data or no nationality
        // list.
        List<AllNationalityItem> list0 = data0 != null ? data0.getAllNationality() : null;
        NationalityAdapter nationalityAdapter = new NationalityAdapter(context4, android.R.layout.simple_spinner_dropdown_item, list0);
        ((AppCompatAutoCompleteTextView) findCachedView(ResourceIds.acNationality)).setAdapter(nationalityAdapter);
        AutoCompleteTextView nationalityView = (AppCompatAutoCompleteTextView) findCachedView(ResourceIds.acNationality);
        Intrinsics.checkNotNullExpressionValue(nationalityView, "acNationality");
        // A threshold of 1 shows suggestions after the first typed character instead of the
        // default two.
        nationalityView.setThreshold(1);
        ((AppCompatAutoCompleteTextView) findCachedView(ResourceIds.acNationality)).setOnItemClickListener(new NationalitySelectionListener(this));
        ((RadioGroup) findCachedView(ResourceIds.rgGender)).setOnCheckedChangeListener(new GenderRadioListener(this, view));
        // ADDRESS_COMPONENTS is requested so onPlaceSelected can read the first-level
        // administrative area as the state, and LAT_LNG feeds its geocoder fallback when no
        // components come back.
        List fieldList = CollectionsKt.listOf(new Place.Field[]{Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG,
                Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS});
        UserData data1;
        String countryName;
        // A country name is looked up only when DataHelper reports a resume build and user data
        // exists; otherwise null goes to getCountryCode. The stored country id must parse as an
        // integer, or parseInt throws NumberFormatException.
        if (DataHelper.INSTANCE.isResumeBuild() && (data1 = getBaseActivity().getUserData()) != null) {
            String countryId = data1.getCountryId();
            countryName = CommonUtils.getLocationName(countryId != null ? Integer.valueOf(Integer.parseInt(countryId)) : null,
                    data1.getAllLocation());
        } else {
            countryName = null;
        }
        MapPlaceSearch map = autocompleteMapUtils;
        if (map == null) {
            Intrinsics.throwUninitializedPropertyAccessException("autocompletemaputils");
            throw null;
        }
        // Configures the place request: fetch the location, the field list above, and the country
        // code derived from the country name.
        map.requestLocation = true;
        map.placeFields = fieldList;
        map.countryCode = DataHelper.INSTANCE.getCountryCode(countryName);
        MapPlaceSearch build = autocompleteMapUtils;
        if (build == null) {
            Intrinsics.throwUninitializedPropertyAccessException("autocompletemaputils");
            throw null;
        }
        // TypeFilter.CITIES limits the suggestions offered in the city field to cities.
        build.setTypeFilter(TypeFilter.CITIES);
        MapPlaceSearch current = autocompleteMapUtils;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("autocompletemaputils");
            throw null;
        }
        // This fragment receives the chosen place details in onPlaceSelected and the raw
        // prediction in onPredictionSelected, which does nothing.
        current.placeDetailsListener = this;
        current.selectionListener = this;
        UserData data = getBaseActivity().getUserData();
        if (data != null) {
            // Only an avatar value that isHttpUrl accepts is loaded from the session; any other
            // value leaves ivProfile as the layout sets it, unless a pending crop is loaded
            // further down.
            if (DataHelper.INSTANCE.isHttpUrl(data.getAvatar())) {
                loadAvatar(data.getAvatar());
            }
            // onClick validates and submits these fields.
            getViewModel().getFirstName().setValue(data.getFirstName());
            getViewModel().getLastName().setValue(data.getLastName());
            // Ids arrive as strings and are stored as Integer. A null id stays null, which onClick
            // later rejects with the nationality or country message, and a non-numeric id throws
            // NumberFormatException here.
            PersonalDetailsViewModel nationalityModel = getViewModel();
            String nationalityId = data.getNationalityId();
            nationalityModel.nationalityId = nationalityId != null ? Integer.valueOf(Integer.parseInt(nationalityId)) : null;
            PersonalDetailsViewModel countryModel = getViewModel();
            String countryId1 = data.getCountryId();
            countryModel.countryId = countryId1 != null ? Integer.valueOf(Integer.parseInt(countryId1)) : null;
            // City, state and phone are copied as given; empty values are only caught at submit
            // time.
            getViewModel().getCity().setValue(data.getCurrentLocation());
            getViewModel().getState().setValue(data.getState());
            getViewModel().getPhone().setValue(data.getPhoneNumber());
            // The date of birth is stored as dd-MM-yyyy and shown as dd-MMM-yyyy, the form onClick
            // converts back to yyyy-MM-dd. Example: 05-03-1990 is shown with a short month name,
            // such as 05-Mar-1990.
            if (!TextUtils.isEmpty(data.getDateOfBirth())) {
                MutableLiveData<String> dateOfBirthValue = getViewModel().getDateOfBirth();
                DateFormatter dateFormatter = DateFormatter.INSTANCE;
                String dateofBirth = data.getDateOfBirth();
                if (dateofBirth == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                dateOfBirthValue.setValue(dateFormatter.convertDate("dd-MM-yyyy", "dd-MMM-yyyy", dateofBirth));
            }
            // Gender is copied as given; a null gender blocks submission until the radio group
            // sets one.
            getViewModel().gender = data.getGender();
            PersonalDetailsViewModel nationalityModel1 = getViewModel();
            String nationalityId1 = data.getNationalityId();
            nationalityModel1.nationalityId = nationalityId1 != null ? Integer.valueOf(Integer.parseInt(nationalityId1)) : null;
            PersonalDetailsViewModel countryModel1 = getViewModel();
            String countryId2 = data.getCountryId();
            countryModel1.countryId = countryId2 != null ? Integer.valueOf(Integer.parseInt(countryId2)) : null;
            // Finds the nationality name for the autocomplete text by its id. A user with a
            // nationality id but no nationality list throws a NullPointerException.
            String nationalityId2 = data.getNationalityId();
            if (nationalityId2 != null) {
                AutoCompleteTextView autoCompleteTextView = (AppCompatAutoCompleteTextView) findCachedView(ResourceIds.acNationality);
                int parseInt = Integer.parseInt(nationalityId2);
                UserData data2 = getBaseActivity().getUserData();
                Iterable allNationality;
                if (data2 != null) {
                    allNationality = data2.getAllNationality();
                } else {
                    allNationality = null;
                }
                if (allNationality == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Linear scan that stops at the first item whose id equals the parsed id. With no
                // match the text is set empty, and a matching name passes through orDefault first.
                // The index is counted only so that an int overflow is detected.
                Iterator iterator = allNationality.iterator();
                int index = 0;
                String nationalityName;
                while (true) {
                    if (!iterator.hasNext()) {
                        nationalityName = "";
                        break;
                    }
                    Object first = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    AllNationalityItem nItem = (AllNationalityItem) first;
                    Integer nationalityId3 = nItem.getNationalityId();
                    if (nationalityId3 != null && parseInt == nationalityId3.intValue()) {
                        nationalityName = CommonUtils.orDefault(nItem.getNationalityName());
                        break;
                    }
                    index = nextIndex;
                }
                autoCompleteTextView.setText(nationalityName);
            }
            // Selects the stored country by scanning the same location list the spinner adapter
            // was built from; a missing list throws a NullPointerException.
            String countryId3 = data.getCountryId();
            if (countryId3 != null) {
                Spinner spinner2 = (AppCompatSpinner) findCachedView(ResourceIds.spCountry);
                int parseInt = Integer.parseInt(countryId3);
                UserData data2 = getBaseActivity().getUserData();
                Iterable allLocation;
                if (data2 != null) {
                    allLocation = data2.getAllLocation();
                } else {
                    allLocation = null;
                }
                if (allLocation == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Iterator iterator = allLocation.iterator();
                int index = 0;
                // Position in the spinner, which is shifted by one for the hint item
                int indexNow;
                // indexNow is set to index + 1 before the match test, so a match at list index 2
                // selects spinner position 3, which skips the hint; with no match position 0, the
                // hint itself, is selected.
                while (true) {
                    if (!iterator.hasNext()) {
                        indexNow = 0;
                        break;
                    }
                    Object first = iterator.next();
                    indexNow = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Integer locationId = ((AllLocationItem) first).getLocationId();
                    if (locationId != null && parseInt == locationId.intValue()) {
                        break;
                    }
                    index = indexNow;
                }
                spinner2.setSelection(indexNow);
            }
            // consentPush is a plain boolean, so the nullable stored value goes through
            // CommonUtils.orFalse.
            getViewModel().consentPush = CommonUtils.orFalse(data.isConsentPush());
        }
        // Handler() uses the current thread's looper, so DismissCityDropdownTask runs after
        // onViewCreated and the current message finish, not inline.
        new Handler().post(new DismissCityDropdownTask(this));
        // imagePath holds the path of the last cropped image and lives in the view model, so it
        // survives recreation of the view. It is loaded after the session avatar above, so an
        // unsubmitted pick is shown instead of the stored avatar.
        String pendingImage = getViewModel().imagePath;
        // The ternary yields 0 only for a non-null, non-empty path.
        if ((pendingImage != null && pendingImage.length() != 0 ? 0 : 1) == 0) {
            String imagePath = getViewModel().imagePath;
            if (imagePath == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            loadAvatar(imagePath);
        }
        // Login type 2 shows a user name instead of first and last name
        SharedPreferences preferences = getSharedPreferences();
        // Typed preference read written out for Integer: the KClass comparisons pick the getter
        // that matches the requested type, and the int branch reads pref_login_type with default
        // 0, so a missing key counts as type 0. A type with no branch throws
        // UnsupportedOperationException.
        Integer defaultType = 0;
        KClass prefType = Reflection.getOrCreateKotlinClass(Integer.class);
        boolean isString = Intrinsics.areEqual(prefType, Reflection.getOrCreateKotlinClass(String.class));
        float defaultFloat = -1.0F;
        Object stored;
        Integer loginType;
        if (isString) {
            stored = preferences.getString("pref_login_type",
                    (String) (Object) (!((Object) defaultType instanceof String) ? null : defaultType));
            loginType = (Integer) stored;
        } else if (Intrinsics.areEqual(prefType, Reflection.getOrCreateKotlinClass(int.class))) {
            loginType = preferences.getInt("pref_login_type", defaultType != null ? defaultType.intValue() : -1);
        } else {
            if (Intrinsics.areEqual(prefType, Reflection.getOrCreateKotlinClass(boolean.class))) {
                Boolean bo = (Boolean) (Object) (!((Object) defaultType instanceof Boolean) ? null : defaultType);
                stored = preferences.getBoolean("pref_login_type", bo != null ? bo.booleanValue() : false);
            } else if (Intrinsics.areEqual(prefType, Reflection.getOrCreateKotlinClass(float.class))) {
                Float fl = (Float) (Object) (!((Object) defaultType instanceof Float) ? null : defaultType);
                stored = preferences.getFloat("pref_login_type", fl != null ? fl.floatValue() : -1.0F);
            } else {
                if (!Intrinsics.areEqual(prefType, Reflection.getOrCreateKotlinClass(long.class))) {
                    throw new UnsupportedOperationException("Not yet implemented");
                }
                Long lo = (Long) (Object) (!((Object) defaultType instanceof Long) ? null : defaultType);
                stored = preferences.getLong("pref_login_type", lo != null ? lo.longValue() : -1L);
            }
            loginType = (Integer) stored;
        }
        // Type 2 relabels the first-name field as the user name, locks it and hides the last name;
        // any other value, null included, goes on to the checks for types 1 and 3.
        if (loginType == null || loginType.intValue() != 2) {
            // Login types 1 and 3 lock the name fields
            SharedPreferences preferences1 = getSharedPreferences();
            Integer defaultType1 = 0;
            KClass prefType1 = Reflection.getOrCreateKotlinClass(Integer.class);
            Object stored1;
            Integer loginType1;
            if (Intrinsics.areEqual(prefType1, Reflection.getOrCreateKotlinClass(String.class))) {
                stored1 = preferences1.getString("pref_login_type",
                        (String) (Object) (!((Object) defaultType1 instanceof String) ? null : defaultType1));
                loginType1 = (Integer) stored1;
            } else if (Intrinsics.areEqual(prefType1, Reflection.getOrCreateKotlinClass(int.class))) {
                loginType1 = preferences1.getInt("pref_login_type", defaultType1 != null ? defaultType1.intValue() : -1);
            } else if (Intrinsics.areEqual(prefType1, Reflection.getOrCreateKotlinClass(boolean.class))) {
                Boolean bo2 = (Boolean) (Object) (!((Object) defaultType1 instanceof Boolean) ? null : defaultType1);
                stored1 = preferences1.getBoolean("pref_login_type", bo2 != null ? bo2.booleanValue() : false);
                loginType1 = (Integer) stored1;
            } else if (!Intrinsics.areEqual(prefType1, Reflection.getOrCreateKotlinClass(float.class))) {
                if (!Intrinsics.areEqual(prefType1, Reflection.getOrCreateKotlinClass(long.class))) {
                    throw new UnsupportedOperationException("Not yet implemented");
                }
                Long lo2 = (Long) (Object) (!((Object) defaultType1 instanceof Long) ? null : defaultType1);
                loginType1 = (Integer) (Object) Long.valueOf(preferences1.getLong("pref_login_type",
                        lo2 != null ? lo2.longValue() : -1L));
            } else {
                Float fl2 = (Float) (Object) (!((Object) defaultType1 instanceof Float) ? null : defaultType1);
                stored1 = preferences1.getFloat("pref_login_type", fl2 != null ? fl2.floatValue() : -1.0F);
                loginType1 = (Integer) stored1;
            }
            // Type 1 skips the third read and goes straight to locking; any type other than 1 or
            // 3, such as 0, returns here and leaves both name fields editable.
            if (loginType1 == null || loginType1.intValue() != 1) {
                SharedPreferences preferences2 = getSharedPreferences();
                Integer defaultType2 = 0;
                KClass prefType2 = Reflection.getOrCreateKotlinClass(Integer.class);
                Object stored2;
                Integer loginType2;
                if (Intrinsics.areEqual(prefType2, Reflection.getOrCreateKotlinClass(String.class))) {
                    stored2 = preferences2.getString("pref_login_type",
                            (String) (Object) (!((Object) defaultType2 instanceof String) ? null : defaultType2));
                    loginType2 = (Integer) stored2;
                } else if (Intrinsics.areEqual(prefType2, Reflection.getOrCreateKotlinClass(int.class))) {
                    loginType2 = preferences2.getInt("pref_login_type", defaultType2 != null ? defaultType2.intValue() : -1);
                } else {
                    if (Intrinsics.areEqual(prefType2, Reflection.getOrCreateKotlinClass(boolean.class))) {
                        Boolean bo3 = (Boolean) (Object) (!((Object) defaultType2 instanceof Boolean) ? null : defaultType2);
                        stored2 = preferences2.getBoolean("pref_login_type", bo3 != null ? bo3.booleanValue() : false);
                    } else if (Intrinsics.areEqual(prefType2, Reflection.getOrCreateKotlinClass(float.class))) {
                        Float fl3 = (Float) (Object) (!((Object) defaultType2 instanceof Float) ? null : defaultType2);
                        stored2 = preferences2.getFloat("pref_login_type", fl3 != null ? fl3.floatValue() : defaultFloat);
                    } else {
                        if (!Intrinsics.areEqual(prefType2, Reflection.getOrCreateKotlinClass(long.class))) {
                            throw new UnsupportedOperationException("Not yet implemented");
                        }
                        Long lo3 = (Long) (Object) (!((Object) defaultType2 instanceof Long) ? null : defaultType2);
                        stored2 = preferences2.getLong("pref_login_type", lo3 != null ? lo3.longValue() : -1L);
                    }
                    loginType2 = (Integer) stored2;
                }
                if (loginType2 == null || loginType2.intValue() != 3) {
                    return;
                }
            }
            // Locking only stops editing; the prefilled values stay in the view model and are
            // still validated and sent.
            EditText etFName = (AppCompatEditText) findCachedView(ResourceIds.etFirstname);
            Intrinsics.checkNotNullExpressionValue(etFName, "etFirstname");
            etFName.setEnabled(false);
            EditText etSurname = (AppCompatEditText) findCachedView(ResourceIds.etLastname);
            Intrinsics.checkNotNullExpressionValue(etSurname, "etLastname");
            etSurname.setEnabled(false);
        } else {
            TextView tvFName = (AppCompatTextView) findCachedView(ResourceIds.txtFirstName);
            Intrinsics.checkNotNullExpressionValue(tvFName, "txtFirstName");
            tvFName.setText(getString(R.string.username));
            EditText etFName = (AppCompatEditText) findCachedView(ResourceIds.etFirstname);
            Intrinsics.checkNotNullExpressionValue(etFName, "etFirstname");
            etFName.setHint(getString(R.string.username));
            EditText etFName1 = (AppCompatEditText) findCachedView(ResourceIds.etFirstname);
            Intrinsics.checkNotNullExpressionValue(etFName1, "etFirstname");
            etFName1.setEnabled(false);
            TextView tvSurname = (AppCompatTextView) findCachedView(ResourceIds.txtLastName);
            Intrinsics.checkNotNullExpressionValue(tvSurname, "txtLastName");
            // The last-name label and field are hidden, not just disabled; onClick requires a last
            // name only for type 0, so type 2 can submit without one.
            tvSurname.setVisibility(View.GONE);
            EditText etSurname = (AppCompatEditText) findCachedView(ResourceIds.etLastname);
            Intrinsics.checkNotNullExpressionValue(etSurname, "etLastname");
            etSurname.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        }
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement SocialLoginCallback;
        // the exception is swallowed and callback stays null.
        try {
            callback = (SocialLoginCallback) context;
        } catch (Throwable ex) {
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id: the image button opens the photo-source dialog, btnNext validates
        // and submits, and etDOB opens the date picker. A null view or any other id does nothing.
        Integer viewId;
        if (v != null) {
            viewId = v.getId();
        } else {
            viewId = null;
        }
        if (viewId == null || viewId.intValue() != R.id.ivPickImage) {
            // status stays 1 unless a validation message is posted, and the request is built only
            // while it is still 1.
            int status = 1;
            if (viewId == null || viewId.intValue() != R.id.btnNext) {
                if (viewId != null && viewId.intValue() == R.id.etDOB) {
                    Calendar calender = Calendar.getInstance();
                    // Field 1 is Calendar.YEAR, so the picker opens on the date exactly 16 years
                    // before now; fields 2 and 5 below are MONTH and DAY_OF_MONTH. The same
                    // instant is the maximum date, so no date less than 16 years before today can
                    // be chosen.
                    calender.add(1, -16);
                    FragmentActivity it = getActivity();
                    // getActivity is null once the fragment is detached; the tap is then ignored.
                    if (it != null) {
                        Intrinsics.checkNotNullExpressionValue(calender, "calender");
                        Long maxDate = calender.getTimeInMillis();
                        // Receives the date string chosen through DatePickerListener and stores it
                        // in dateOfBirth. The submit path parses that value as dd-MMM-yyyy, so it
                        // must arrive in that form.
                        final class DateSelectedCallback extends Lambda<Unit> implements Function1<String, Unit> {
                            @Override
                            public Unit invoke(String value) {
                                String date = (String) value;
                                if (date == null) {
                                    Intrinsics.throwJavaNpe("it");
                                    throw null;
                                }
                                PersonalDetailsFragment.this.getViewModel().getDateOfBirth().setValue(date);
                                return Unit.INSTANCE;
                            }

                            public DateSelectedCallback() {
                                super(1);
                            }
                        }
                        DateSelectedCallback onDateSelected = new DateSelectedCallback();
                        DatePickerListener listener = new DatePickerListener(onDateSelected);
                        int year = calender.get(1);
                        int month = calender.get(2);
                        int day = calender.get(5);
                        // Calendar months start at 0, the same numbering DatePickerDialog expects,
                        // so the month is passed on unchanged.
                        DatePickerDialog dialog = new DatePickerDialog(it, listener, year, month, day);
                        if (maxDate != null) {
                            DatePicker datePicker = dialog.getDatePicker();
                            Intrinsics.checkNotNullExpressionValue(datePicker, "dpd.datePicker");
                            datePicker.setMaxDate(maxDate);
                        }
                        dialog.show();
                    }
                }
            } else {
                PersonalDetailsViewModel viewModel = getViewModel();
                Context context = getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                // Checks run in a fixed order and stop at the first failure, which posts its
                // message: first name, last name for login type 0 only, nationality, country,
                // city, non-empty phone, valid phone, date of birth, gender. Only when all of them
                // pass is null posted and the request built.
                CharSequence firstName = viewModel.getFirstName().getValue();
                // Labelled blocks stand in for early returns: break showError jumps to posting the
                // chosen message and clearing status, while break validation skips the posting and
                // leaves status at 1.
                validation: {
                    MutableLiveData<String> errorMessage;
                    int messageRes;
                    showError: {
                        if ((firstName != null && firstName.length() != 0 ? 0 : 1) != 0) {
                            errorMessage = viewModel.getMessage();
                            messageRes = R.string.msg_blank_firstname;
                        } else {
                            // The last name is only required for login type 0
                            SharedPreferences preferences = viewModel.getPrefs();
                            // Same written-out Integer read as in onViewCreated, but through the
                            // view model's preferences; a missing key gives 0, so by default a
                            // last name is required.
                            Integer defaultType = 0;
                            KClass prefType = Reflection.getOrCreateKotlinClass(Integer.class);
                            Object stored;
                            Integer loginType;
                            if (Intrinsics.areEqual(prefType, Reflection.getOrCreateKotlinClass(String.class))) {
                                stored = preferences.getString("pref_login_type",
                                        (String) (Object) (!((Object) defaultType instanceof String) ? null : defaultType));
                                loginType = (Integer) stored;
                            } else if (Intrinsics.areEqual(prefType, Reflection.getOrCreateKotlinClass(int.class))) {
                                loginType = preferences.getInt("pref_login_type",
                                        defaultType != null ? defaultType.intValue() : -1);
                            } else {
                                if (Intrinsics.areEqual(prefType, Reflection.getOrCreateKotlinClass(boolean.class))) {
                                    Boolean bo = (Boolean) (Object) (!((Object) defaultType instanceof Boolean) ? null
                                            : defaultType);
                                    stored = preferences.getBoolean("pref_login_type",
                                            bo != null ? bo.booleanValue() : false);
                                } else if (Intrinsics.areEqual(prefType, Reflection.getOrCreateKotlinClass(float.class))) {
                                    Float fl = (Float) (Object) (!((Object) defaultType instanceof Float) ? null : defaultType);
                                    stored = preferences.getFloat("pref_login_type",
                                            fl != null ? fl.floatValue() : -1.0F);
                                } else {
                                    if (!Intrinsics.areEqual(prefType, Reflection.getOrCreateKotlinClass(long.class))) {
                                        throw new UnsupportedOperationException("Not yet implemented");
                                    }
                                    Long lo = (Long) (Object) (!((Object) defaultType instanceof Long) ? null : defaultType);
                                    stored = preferences.getLong("pref_login_type", lo != null ? lo.longValue() : -1L);
                                }
                                loginType = (Integer) stored;
                            }
                            // Types 1, 2 and 3 skip the last-name check, because their name fields
                            // are locked or hidden.
                            if (loginType != null && loginType.intValue() == 0) {
                                CharSequence lastName = viewModel.getLastName().getValue();
                                if ((lastName != null && lastName.length() != 0 ? 0 : 1) != 0) {
                                    errorMessage = viewModel.getMessage();
                                    messageRes = R.string.msg_blank_lastname;
                                    break showError;
                                }
                            }
                            // The ids are checked for null only, not looked up in the lists, so
                            // any prefilled or selected id passes.
                            if (viewModel.nationalityId == null) {
                                errorMessage = viewModel.getMessage();
                                messageRes = R.string.msg_blank_nationality;
                            } else if (viewModel.countryId == null) {
                                errorMessage = viewModel.getMessage();
                                messageRes = R.string.msg_blank_country;
                            } else {
                                CharSequence city = viewModel.getCity().getValue();
                                if ((city != null && city.length() != 0 ? 0 : 1) != 0) {
                                    errorMessage = viewModel.getMessage();
                                    messageRes = R.string.msg_blank_city;
                                } else {
                                    CharSequence phone = viewModel.getPhone().getValue();
                                    if ((phone != null && phone.length() != 0 ? 0 : 1) != 0) {
                                        errorMessage = viewModel.getMessage();
                                        messageRes = R.string.msg_blank_mobile;
                                    } else {
                                        // The phone must be 10 to 12 characters long, match
                                        // Patterns.PHONE, and not be ten or twelve zeros. Example:
                                        // 9876543210 meets the length rule, 12345 fails on length,
                                        // and 0000000000 is refused by the explicit check even
                                        // though its length fits.
                                        String mobile = String.valueOf(viewModel.getPhone().getValue());
                                        if ((!TextUtils.isEmpty(mobile) && !Intrinsics.areEqual(mobile, "0000000000")
                                                && !Intrinsics.areEqual(mobile, "000000000000")
                                                && Patterns.PHONE.matcher(mobile).matches() && mobile.length() >= 10
                                                && mobile.length() <= 12 ? 1 : 0) == 0) {
                                            errorMessage = viewModel.getMessage();
                                            messageRes = R.string.msg_valid_mobile;
                                        } else {
                                            CharSequence dateOfBirth = viewModel.getDateOfBirth().getValue();
                                            if ((dateOfBirth != null && dateOfBirth.length() != 0 ? 0 : 1) != 0) {
                                                errorMessage = viewModel.getMessage();
                                                messageRes = R.string.msg_select_dob;
                                            } else {
                                                // Gender is the last check; when it is set, the
                                                // message LiveData is cleared and validation exits
                                                // with status still 1.
                                                Integer genderId = viewModel.gender;
                                                errorMessage = viewModel.getMessage();
                                                if (genderId != null) {
                                                    errorMessage.setValue(null);
                                                    break validation;
                                                }
                                                messageRes = R.string.msg_select_gender;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only after a failed check: posts the localised message for the
                    // observer set in onInitView and sets status to 0, so no request is sent.
                    errorMessage.setValue(context.getString(messageRes));
                    status = 0;
                }
                if (status != 0) {
                    UserData data2 = getBaseActivity().getUserData();
                    // The email is not on the form; it comes from the session user data and may be
                    // null.
                    String email = data2 != null ? data2.getEmail() : null;
                    String fname = getViewModel().getFirstName().getValue();
                    String surname = getViewModel().getLastName().getValue();
                    Integer nationalityId = getViewModel().nationalityId;
                    String nationality = nationalityId != null ? String.valueOf(nationalityId.intValue()) : null;
                    // countryId is non-null here because validation passed, so String.valueOf
                    // gives its digits, not the text null.
                    String countryId = String.valueOf(getViewModel().countryId);
                    String city = getViewModel().getCity().getValue();
                    String state = getViewModel().getState().getValue();
                    String phone = getViewModel().getPhone().getValue();
                    DateFormatter dateFormatter = DateFormatter.INSTANCE;
                    Object dateOfBirth = getViewModel().getDateOfBirth().getValue();
                    if (dateOfBirth == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.checkNotNullExpressionValue(dateOfBirth, "viewModel.dateOfBirth.value!!");
                    // Converts the shown dd-MMM-yyyy date to yyyy-MM-dd for the request; for
                    // example, a shown 05-Mar-1990 becomes 1990-03-05.
                    String convertDate = dateFormatter.convertDate("dd-MMM-yyyy", "yyyy-MM-dd", (String) dateOfBirth);
                    Integer genderId = getViewModel().gender;
                    CheckBox cbPushContent = (AppCompatCheckBox) findCachedView(ResourceIds.cbPushContent);
                    Intrinsics.checkNotNullExpressionValue(cbPushContent, "cbPushContent");
                    // Push consent is read from the checkbox at submit time, not from
                    // viewModel.consentPush.
                    Boolean pushConsent = cbPushContent.isChecked();
                    // Positional constructor: nulls fill the fields this form does not collect,
                    // and avatar.png is sent as the avatar name, while the image file path goes to
                    // onSocialLogin as a separate argument.
                    UserRequest requestBody = new UserRequest(null, email, fname, surname, nationality, countryId, null, null, null, city, state, null, phone,
                            convertDate, genderId, null, null, null, null, null, null, null, null, null, pushConsent, "avatar.png", null, null,
                            null, null, null);
                    SocialLoginCallback callback = this.callback;
                    if (callback != null) {
                        String TAG = logTag;
                        Intrinsics.checkNotNullExpressionValue(TAG, "TAG");
                        // imagePath stays null unless onCropResult stored the cropped file's
                        // absolute path.
                        callback.onSocialLogin(TAG, requestBody, getViewModel().imagePath, null);
                    }
                }
            }
        } else {
            FragmentActivity fragment = getActivity();
            if (fragment != null) {
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                // The dialog options come from the pick_photo array, and their positions select
                // the source in PhotoSourceCallback.
                String[] stringArray = getResources().getStringArray(R.array.pick_photo);
                Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.pick_photo)");
                final class PhotoSourceCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
                    @Override
                    public Unit invoke(Integer value) {
                        // Option 0 is the camera and option 1 the gallery, in pick_photo order;
                        // any other index does nothing.
                        int option = ((Number) value).intValue();
                        if (option != 0) {
                            if (option == 1) {
                                PersonalDetailsFragment.openGallery(PersonalDetailsFragment.this);
                            }
                        } else {
                            PersonalDetailsFragment.openCamera(PersonalDetailsFragment.this);
                        }
                        return Unit.INSTANCE;
                    }

                    public PhotoSourceCallback() {
                        super(1);
                    }
                }
                DialogHelper.showChooseOptionDialogDefault(dialogHelper, fragment, null, null, stringArray, new PhotoSourceCallback(), 3);
            }
        }
    }

    /**
     * Works for a remote avatar URL and for a local cropped file path alike; a null argument does
     * nothing. Glide shows ic_profile_img while loading and on failure, and circleCrop turns the
     * square crop into a circle in ivProfile.
     */
    public final void loadAvatar(String imageurl) {
        if (imageurl != null) {
            RequestManager request = Glide.with(this);
            RequestBuilder<Drawable> url = request.load(imageurl);
            BaseRequestOptions placeholderOptions = new RequestOptions().placeholder(R.drawable.ic_profile_img)
                    .error(R.drawable.ic_profile_img);
            url.apply(placeholderOptions.circleCrop()).into((CircleImageView) findCachedView(ResourceIds.ivProfile));
        }
    }

    /**
     * This static method is used to open to camera to capture an image
     */
    public static final void openCamera(PersonalDetailsFragment personalDetailsFragment) {
        if (personalDetailsFragment == null) {
            throw null;
        }
        // cropOptions exists only after onViewCreated; called earlier, this throws an
        // uninitialized-property error naming options.
        Options options = personalDetailsFragment.cropOptions;
        if (options == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        // Capture and crop run on the io scheduler, and the result is delivered on the main thread
        // to the shared CameraCropObserver instance.
        RxPaparazzo.single(personalDetailsFragment).crop(options).usingCamera()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(CameraCropObserver.INSTANCE);
    }

    /**
     * This static method stores the picked image path and shows the image
     */
    public static final void onCropResult(PersonalDetailsFragment personalDetailsFragment, FileData result) {
        // Stores the file's absolute path in the view model before loading it, so one value feeds
        // both the avatar shown here and the imagePath argument of onSocialLogin.
        PersonalDetailsViewModel viewModel = personalDetailsFragment.getViewModel();
        File file = result.getFile();
        Intrinsics.checkNotNullExpressionValue(file, "data.file");
        viewModel.imagePath = file.getAbsolutePath();
        String imagePath = personalDetailsFragment.getViewModel().imagePath;
        if (imagePath == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        personalDetailsFragment.loadAvatar(imagePath);
    }

    /**
     * This static method is used to open the default gallery of the device
     */
    public static final void openGallery(PersonalDetailsFragment personalDetailsFragment) {
        if (personalDetailsFragment == null) {
            throw null;
        }
        Options options = personalDetailsFragment.cropOptions;
        if (options == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        // Same pipeline as openCamera, with the device gallery as the source and
        // GalleryCropObserver receiving the result.
        RxPaparazzo.single(personalDetailsFragment).crop(options).usingGallery()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(GalleryCropObserver.INSTANCE);
    }

    /**
     * This static method is used to check the TAG for the class
     */
    public static final void checkTag(PersonalDetailsFragment personalDetailsFragment) {
        if (personalDetailsFragment == null) {
            throw null;
        }
        // Only asserts that logTag is non-null; it has no other effect.
        Intrinsics.checkNotNullExpressionValue(logTag, "TAG");
    }

    @Override
    public void onPlaceSelected(Place place, String type) {
        try {
            List<AddressComponent> list = null;
            // type must be non-null, although it is not read further.
            if (type == null) {
                Intrinsics.throwJavaNpe("type");
                throw null;
            }
            if (place != null) {
                AddressComponents addressComponents = place.getAddressComponents();
                if (addressComponents != null) {
                    list = addressComponents.asList();
                }
                // Every component typed administrative_area_level_1 overwrites the state, so when
                // several match the last one wins. A non-empty list with no such component leaves
                // the state as it was and skips the geocoder.
                if (list != null && CommonUtils.orDefault(list.size()) > 0) {
                    for (AddressComponent component : list) {
                        Intrinsics.checkNotNullExpressionValue(component, "addressComponent");
                        if (component.getTypes().contains("administrative_area_level_1")) {
                            getViewModel().getState().setValue(component.getName());
                        }
                    }
                } else {
                    // Without address components the coordinates are reverse-geocoded; a place
                    // without coordinates changes nothing.
                    LatLng latLng = place.getLatLng();
                    if (latLng != null) {
                        double lat = latLng.latitude;
                        double lng = latLng.longitude;
                        // Geocoder.getFromLocation blocks the calling thread and can throw
                        // IOException, e.g. offline, which leaves the state unchanged. Only the
                        // first result's admin area is used, and an empty result or a null admin
                        // area leaves the state unchanged.
                        try {
                            List<Address> addresses = new Geocoder(getContext(), Locale.getDefault())
                                    .getFromLocation(lat, lng, 1);
                            Intrinsics.checkNotNullExpressionValue(addresses, "geocoder.getFromLocation(lat, lon, 1)");
                            if (!addresses.isEmpty() && addresses.get(0).getAdminArea() != null) {
                                String adminArea = addresses.get(0).getAdminArea();
                                Intrinsics.checkNotNullExpressionValue(adminArea, "addresses[0].adminArea");
                                getViewModel().getState().setValue(adminArea);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any other exception, checked or not, leaves this method unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Nothing happens when the autocomplete is dismissed.
     */
    @Override
    public void onDismiss() {
    }

    /**
     * Prediction taps need no action; the state is filled from the place details in
     * onPlaceSelected.
     */
    @Override
    public void onPredictionSelected(AutocompletePrediction prediction) {
    }

    /**
     * Map from view id to view, filled lazily by findCachedView and emptied by onCleanup.
     */
    public HashMap viewCache;

    /**
     * Returns the cached view for an id, or finds it under getView and caches it. Without a root
     * view it returns null and caches nothing. A null lookup result is stored, but since get
     * returns null for it, the id is looked up again on the next call.
     */
    public View findCachedView(int viewIds) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View v = (View) viewCache.get(viewIds);
        if (v == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            v = view.findViewById(viewIds);
            viewCache.put(viewIds, v);
        }
        return v;
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the original exception object is
        // thrown as it is. The RuntimeException return type lets callers write throw
        // sneakyThrow(e), so the compiler sees that the path ends there.
        throw (T) thrown;
    }

    /**
     * Has no members; the constructor ignores its marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
