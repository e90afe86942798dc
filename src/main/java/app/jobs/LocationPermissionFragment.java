/*
 * Job list fragment that, on each visibility change, reads the show_job_loc preference to choose
 * between loading jobs at once and first asking the user about location. On the first ask it
 * stores show_job_loc as true, then shows a full-screen dialog. Its two buttons and its cancel
 * path all report to one callback: true requests location permission, and false loads jobs without
 * it. The view cache follows the fragment view's lifecycle.
 */
package app.jobs;

import app.utils.CommonUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import app.login.CancelListener;
import app.login.PrefsHelper;
import app.databinding.ResourceIds;
import app.viewmodel.JobSearchViewModel;

import com.google.android.material.button.MaterialButton;
import com.dormedor.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.Unit;

public final class LocationPermissionFragment extends BaseJobListFragment {
   public static final LocationPermissionFragment.Companion companion = new LocationPermissionFragment.Companion((DefaultConstructorMarker)null);
   public HashMap viewCache;

   /**
    * isRecommended is set before the base setup runs.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      this.getViewModel().isRecommended = true;
      super.onViewCreated(view, savedInstanceState);
   }

   @Override
   public void onUserVisibilityChanged(boolean isVisible) {
      SharedPreferences preferences = this.getSharedPreferences();
      Boolean defaultValue = Boolean.FALSE;
      // valueClass is the Boolean KClass. Each branch below compares it with another type's KClass
      // and reads show_job_loc through the getter for that type.
      KClass valueClass = Reflection.getOrCreateKotlinClass(Boolean.class);
      Object stored;
      Boolean locationShown;
      // read the preference by the requested value type
      if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(String.class))) {
         stored = preferences.getString("show_job_loc", (String)(Object)(!((Object)defaultValue instanceof String) ? null : defaultValue));
         locationShown = (Boolean)stored;
      } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
         Integer defaultInt = (Integer)(Object)(!((Object)defaultValue instanceof Integer) ? null : defaultValue);
         stored = preferences.getInt("show_job_loc", defaultInt != null ? defaultInt.intValue() : -1);
         locationShown = (Boolean)stored;
      } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
         // Reads the flag with false as the fallback, so a preference that was never written leads
         // to the prompt path below.
         locationShown = preferences.getBoolean("show_job_loc", false);
      } else {
         if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            Float defaultFloat = (Float)(Object)(!((Object)defaultValue instanceof Float) ? null : defaultValue);
            stored = preferences.getFloat("show_job_loc", defaultFloat != null ? defaultFloat.floatValue() : -1.0F);
         } else {
            if (!Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
               throw new UnsupportedOperationException("Not yet implemented");
            }

            Long defaultLong = (Long)(Object)(!((Object)defaultValue instanceof Long) ? null : defaultValue);
            stored = preferences.getLong("show_job_loc", defaultLong != null ? defaultLong.longValue() : -1L);
         }

         locationShown = (Boolean)stored;
      }

      // orFalse turns a null flag into false, so only a stored true skips the dialog and loads
      // jobs directly.
      if (CommonUtils.orFalse(locationShown)) {
         JobSearchViewModel.loadJobs(this.getViewModel(), this.getViewModel().listType, null, Boolean.TRUE, null, this.getViewModel().page, 10);
      } else {
         // Stores show_job_loc as true before the dialog is shown, so a later read takes the
         // direct-load branch whatever the user picks.
         PrefsHelper.INSTANCE.putValue(this.getSharedPreferences(), "show_job_loc", Boolean.TRUE);
         Context context = this.getContext();
         // Without an attached context, the flag is still stored, but no dialog appears and no
         // jobs are loaded.
         if (context != null) {
            // true: enable location, false: search manually
            final class LocationChoiceCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
               public LocationChoiceCallback() {
                  super(1);
               }

               @Override
               public Unit invoke(Boolean enableLocation) {
                  if (enableLocation) {
                     LocationPermissionFragment.this.requestLocationPermission();
                  } else {
                     JobSearchViewModel viewModel = LocationPermissionFragment.this.getViewModel();
                     JobSearchViewModel.loadJobs(viewModel, LocationPermissionFragment.this.getViewModel().listType, null, Boolean.TRUE, null, LocationPermissionFragment.this.getViewModel().page, 10);
                  }

                  return Unit.INSTANCE;
               }
            }

            LocationChoiceCallback callback = new LocationChoiceCallback();
            // Full-screen dialog using the app theme. Its window gets no title and a transparent
            // background before the layout is set, because requestFeature must be called before
            // setContentView.
            Dialog dialog = new Dialog(context, R.style.AppTheme);
            Window window = dialog.getWindow();
            if (window != null) {
               window.requestFeature(Window.FEATURE_NO_TITLE);
            }

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
               dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            dialog.setContentView(R.layout.layout_location_permission);
            // Touches outside the dialog do not cancel it. The user has to press a button or
            // cancel with back, which is handed to CancelListener together with the same callback.
            dialog.setCanceledOnTouchOutside(false);
            ((MaterialButton)dialog.findViewById(ResourceIds.btnEnableLocation))
                    .setOnClickListener(new DialogButtonListener(0, callback, dialog));
            ((AppCompatTextView)dialog.findViewById(ResourceIds.tvSearchManually))
                    .setOnClickListener(new DialogButtonListener(1, callback, dialog));
            dialog.setOnCancelListener(new CancelListener(callback));
            dialog.show();
         }
      }

   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   /**
    * Lazy id-to-View cache. A miss, or a null that was cached earlier, triggers a fresh
    * findViewById on the root view, and the result is stored.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
