/*
 * Turns a layout resource id and an inflated root view into the matching binding object, and turns
 * a root tag string back into its layout id. getDataBinder first looks the layout id up in
 * layoutIndexes to get a small case number. It then reads the root view's tag, and the switch on
 * that number checks the tag and builds one binding class. getLayoutId runs the reverse lookup
 * through LayoutTagMap, the array overload of getDataBinder can only throw or return null, and
 * collectDependencies hands the data binding library one more mapper. Both tables are filled by
 * static initializers when their class is first loaded.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dormedor.R;

import app.ui.binding.ApplyJobBinding;
import app.ui.binding.ToolbarContainerBindingImpl;
import app.ui.binding.IndustryItemBindingImpl;
import app.ui.binding.IndustrySearchBinding;
import app.ui.binding.JobCardBinding;
import app.ui.binding.ChangePasswordBinding;
import app.ui.binding.CompanyDetailBinding;
import app.ui.binding.SignUpBinding;
import app.ui.binding.ChipBinding;
import app.ui.binding.UserDetailsBinding;
import app.ui.binding.ThumbnailBinding;
import app.ui.binding.FilterDialogBinding;
import app.ui.binding.JobDetailFragmentBinding;
import app.ui.binding.EnableLocationBinding;
import app.ui.binding.ForgotPasswordBinding;
import app.ui.binding.JobSearchBinding;
import app.ui.binding.DrawerItemBinding;
import app.ui.binding.ViewPagerBinding;
import app.ui.binding.ProfileBindingImpl;
import app.ui.binding.TitleToolbarBindingImpl;
import app.ui.binding.JobTitleBindingImpl;
import app.ui.binding.DistanceBindingImpl;
import app.ui.binding.NoRecordBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.JobInfoBinding;
import app.ui.binding.LoadingContainerBinding;
import app.ui.binding.VideoListWithEmptyBinding;
import app.ui.binding.SearchFormBindingImpl;
import app.ui.binding.LoadingBinding;
import app.ui.binding.TabsBinding;
import app.ui.binding.VideoListBinding;
import app.ui.binding.ProfileSettingsBinding;
import app.ui.binding.HomeMenuBinding;
import app.ui.binding.WebViewBinding;
import app.ui.binding.JobQuestionBinding;
import app.ui.binding.CvItemBinding;

import app.util.text.common.Strings;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to binding classes. Three pieces must stay in step: layoutIndexes, the
 * switch in getDataBinder and LayoutTagMap. A layout added to only some of them either returns null
 * or fails the tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Key is an R.layout id and value is a case number for the switch in getDataBinder.
    * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here,
    * which is why numbering starts at 1. The capacity of 36 matches the entries added below.
    */
   public static final SparseIntArray layoutIndexes = new SparseIntArray(36);

   static {
      // Numbers run 1 to 36 in layout-name order; each must match its case label in getDataBinder,
      // and no two layouts may share one.
      layoutIndexes.put(R.layout.activity_apply_job, 1);
      // Keys are R constants, so the table is keyed by resource value rather than by layout name;
      // nothing in this file writes to it after this block.
      layoutIndexes.put(R.layout.activity_change_password, 2);
      layoutIndexes.put(R.layout.activity_company_profile, 3);
      layoutIndexes.put(R.layout.activity_filter, 4);
      layoutIndexes.put(R.layout.activity_forgot_password, 5);
      layoutIndexes.put(R.layout.activity_job_details, 6);
      layoutIndexes.put(R.layout.activity_job_title, 7);
      layoutIndexes.put(R.layout.activity_login, 8);
      layoutIndexes.put(R.layout.activity_my_cv, 9);
      layoutIndexes.put(R.layout.activity_my_profile, 10);
      layoutIndexes.put(R.layout.activity_my_video, 11);
      layoutIndexes.put(R.layout.activity_option, 12);
      layoutIndexes.put(R.layout.activity_pre_questions, 13);
      layoutIndexes.put(R.layout.activity_search_results, 14);
      layoutIndexes.put(R.layout.activity_select_industry, 15);
      layoutIndexes.put(R.layout.activity_signup, 16);
      layoutIndexes.put(R.layout.activity_user_details, 17);
      // Fragment layouts start at 18 only because of their place in the sorted names. Keeping that
      // order when a layout is inserted means shifting every later number together with its case
      // label.
      layoutIndexes.put(R.layout.fragment_job_details, 18);
      layoutIndexes.put(R.layout.fragment_job_list, 19);
      layoutIndexes.put(R.layout.fragment_personal_details, 20);
      layoutIndexes.put(R.layout.fragment_preferences, 21);
      layoutIndexes.put(R.layout.fragment_professional_details, 22);
      layoutIndexes.put(R.layout.fragment_search_jobs, 23);
      layoutIndexes.put(R.layout.fragment_settings, 24);
      layoutIndexes.put(R.layout.fragment_static_page, 25);
      layoutIndexes.put(R.layout.item_cv, 26);
      layoutIndexes.put(R.layout.item_industry, 27);
      layoutIndexes.put(R.layout.item_job_list, 28);
      layoutIndexes.put(R.layout.item_job_title, 29);
      layoutIndexes.put(R.layout.item_video, 30);
      layoutIndexes.put(R.layout.layout_location_permission, 31);
      layoutIndexes.put(R.layout.row_menu, 32);
      layoutIndexes.put(R.layout.toolbar, 33);
      layoutIndexes.put(R.layout.view_empty_item, 34);
      layoutIndexes.put(R.layout.view_footer_loading, 35);
      // 36 is both the highest index and the last case label. An index with no matching case would
      // pass the index > 0 test and still reach the final return null.
      layoutIndexes.put(R.layout.view_loading_progressbar, 36);
   }

   /**
    * Builds a new list on each call holding one mapper from the data binding library's base
    * adapters, so the library can use that mapper alongside this one.
    */
   @Override
   public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
      dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return dependencies;
   }

   /**
    * Returns a binding only when layoutId is listed and the root tag names that same layout. An
    * unlisted layout gives null, a listed layout with no tag throws RuntimeException, and a listed
    * layout whose tag names another layout throws IllegalArgumentException.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      // Example: R.layout.item_cv yields 26, while an id not in the table yields 0 and skips
      // straight to the final return null.
      int index = layoutIndexes.get(layoutId);
      if (index > 0) {
         Object tag = view.getTag();
         // The tag is read only for listed layouts, so an untagged view of an unknown layout still
         // returns null instead of throwing.
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            // Each case ends in a return or a throw, so no case falls through into the next, and
            // indexes 1 to 36 never leave the switch normally.
            switch (index) {
               // Binding class names do not always follow layout names: activity_job_details builds
               // ViewPagerBinding, and activity_my_profile builds TabsBinding. Check
               // this switch, not the name, to learn which binding a layout gets.
               case 1:
                  // The literal is the receiver of equals, so a tag of any other type or value
                  // just fails the match. Each expected tag is the layout name with a layout/
                  // prefix and a _0 suffix.
                  if ("layout/activity_apply_job_0".equals(tag)) {
                     return new ApplyJobBinding(bindingComponent, view);
                  }

                  // The message carries the tag actually found. For example, a root tagged
                  // layout/activity_login_0 that is passed with activity_apply_job's id fails
                  // here.
                  throw new IllegalArgumentException(Strings.concat("The tag for activity_apply_job is invalid. Received: ", tag));
               case 2:
                  if ("layout/activity_change_password_0".equals(tag)) {
                     return new ChangePasswordBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for activity_change_password is invalid. Received: ", tag));
               case 3:
                  if ("layout/activity_company_profile_0".equals(tag)) {
                     return new CompanyDetailBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for activity_company_profile is invalid. Received: ", tag));
               case 4:
                  if ("layout/activity_filter_0".equals(tag)) {
                     return new FilterDialogBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for activity_filter is invalid. Received: ", tag));
               case 5:
                  if ("layout/activity_forgot_password_0".equals(tag)) {
                     return new ForgotPasswordBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for activity_forgot_password is invalid. Received: ", tag));
               case 6:
                  if ("layout/activity_job_details_0".equals(tag)) {
                     return new ViewPagerBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for activity_job_details is invalid. Received: ", tag));
               case 7:
                  if ("layout/activity_job_title_0".equals(tag)) {
                     return new JobTitleBindingImpl(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for activity_job_title is invalid. Received: ", tag));
               case 8:
                  // Trace: R.layout.activity_login gives index 8 from the table above. A root
                  // tagged layout/activity_login_0 returns a LoginBinding, while a root tagged
                  // layout/activity_signup_0 throws below, even though that tag is valid for case
                  // 16.
                  if ("layout/activity_login_0".equals(tag)) {
                     return new LoginBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for activity_login is invalid. Received: ", tag));
               case 9:
                  if ("layout/activity_my_cv_0".equals(tag)) {
                     return new VideoListWithEmptyBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for activity_my_cv is invalid. Received: ", tag));
               case 10:
                  if ("layout/activity_my_profile_0".equals(tag)) {
                     return new TabsBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for activity_my_profile is invalid. Received: ", tag));
               case 11:
                  if ("layout/activity_my_video_0".equals(tag)) {
                     return new VideoListBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for activity_my_video is invalid. Received: ", tag));
               case 12:
                  if ("layout/activity_option_0".equals(tag)) {
                     return new HomeMenuBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for activity_option is invalid. Received: ", tag));
               case 13:
                  if ("layout/activity_pre_questions_0".equals(tag)) {
                     return new JobQuestionBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for activity_pre_questions is invalid. Received: ", tag));
               case 14:
                  if ("layout/activity_search_results_0".equals(tag)) {
                     // Two layouts get toolbar-container bindings: this one gets
                     // ToolbarContainerBindingImpl, while activity_user_details gets
                     // UserDetailsBinding.
                     return new ToolbarContainerBindingImpl(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for activity_search_results is invalid. Received: ", tag));
               case 15:
                  if ("layout/activity_select_industry_0".equals(tag)) {
                     return new IndustrySearchBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for activity_select_industry is invalid. Received: ", tag));
               case 16:
                  if ("layout/activity_signup_0".equals(tag)) {
                     return new SignUpBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for activity_signup is invalid. Received: ", tag));
               case 17:
                  if ("layout/activity_user_details_0".equals(tag)) {
                     return new UserDetailsBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for activity_user_details is invalid. Received: ", tag));
               case 18:
                  if ("layout/fragment_job_details_0".equals(tag)) {
                     return new JobDetailFragmentBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for fragment_job_details is invalid. Received: ", tag));
               case 19:
                  if ("layout/fragment_job_list_0".equals(tag)) {
                     return new JobSearchBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for fragment_job_list is invalid. Received: ", tag));
               case 20:
                  if ("layout/fragment_personal_details_0".equals(tag)) {
                     return new ProfileBindingImpl(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for fragment_personal_details is invalid. Received: ", tag));
               case 21:
                  if ("layout/fragment_preferences_0".equals(tag)) {
                     return new DistanceBindingImpl(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for fragment_preferences is invalid. Received: ", tag));
               case 22:
                  if ("layout/fragment_professional_details_0".equals(tag)) {
                     return new JobInfoBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for fragment_professional_details is invalid. Received: ", tag));
               case 23:
                  // Same pattern with a different class name: fragment_search_jobs maps to 23, and
                  // its tag must be exactly layout/fragment_search_jobs_0 to get a
                  // SearchFormBindingImpl.
                  if ("layout/fragment_search_jobs_0".equals(tag)) {
                     return new SearchFormBindingImpl(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for fragment_search_jobs is invalid. Received: ", tag));
               case 24:
                  if ("layout/fragment_settings_0".equals(tag)) {
                     return new ProfileSettingsBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for fragment_settings is invalid. Received: ", tag));
               case 25:
                  if ("layout/fragment_static_page_0".equals(tag)) {
                     return new WebViewBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for fragment_static_page is invalid. Received: ", tag));
               case 26:
                  if ("layout/item_cv_0".equals(tag)) {
                     return new CvItemBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for item_cv is invalid. Received: ", tag));
               case 27:
                  if ("layout/item_industry_0".equals(tag)) {
                     return new IndustryItemBindingImpl(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for item_industry is invalid. Received: ", tag));
               case 28:
                  if ("layout/item_job_list_0".equals(tag)) {
                     return new JobCardBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for item_job_list is invalid. Received: ", tag));
               case 29:
                  if ("layout/item_job_title_0".equals(tag)) {
                     return new ChipBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for item_job_title is invalid. Received: ", tag));
               case 30:
                  if ("layout/item_video_0".equals(tag)) {
                     return new ThumbnailBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for item_video is invalid. Received: ", tag));
               case 31:
                  if ("layout/layout_location_permission_0".equals(tag)) {
                     return new EnableLocationBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for layout_location_permission is invalid. Received: ", tag));
               case 32:
                  if ("layout/row_menu_0".equals(tag)) {
                     return new DrawerItemBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for row_menu is invalid. Received: ", tag));
               case 33:
                  // The toolbar layout has no activity_ or fragment_ prefix, yet its tag still
                  // follows the layout/ plus file name plus _0 form.
                  if ("layout/toolbar_0".equals(tag)) {
                     return new TitleToolbarBindingImpl(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for toolbar is invalid. Received: ", tag));
               case 34:
                  if ("layout/view_empty_item_0".equals(tag)) {
                     return new NoRecordBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for view_empty_item is invalid. Received: ", tag));
               case 35:
                  if ("layout/view_footer_loading_0".equals(tag)) {
                     return new LoadingContainerBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for view_footer_loading is invalid. Received: ", tag));
               case 36:
                  // Last case, so a new layout would take index 37 here, in layoutIndexes and in
                  // LayoutTagMap.
                  if ("layout/view_loading_progressbar_0".equals(tag)) {
                     return new LoadingBinding(bindingComponent, view);
                  }

                  throw new IllegalArgumentException(Strings.concat("The tag for view_loading_progressbar is invalid. Received: ", tag));
            }
         }
      }

      // Reached only when index is 0, that is, when the layout is not listed, because each listed
      // index returns or throws inside the switch.
      return null;
   }

   /**
    * Handles layouts whose root is several views. No listed layout gets a binding this way, so the
    * result is null unless it throws.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
      // The null and length checks come first, so views[0] is never read from a null or empty
      // array. Only a listed layout whose first view has no tag throws.
      if (views != null && views.length != 0 && layoutIndexes.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         // Also returned for a listed layout whose first view is tagged, so callers must handle
         // null even for known layouts.
         return null;
      }
   }

   /**
    * Example: layout/toolbar_0 returns R.layout.toolbar. Null and unknown tags both return 0, the
    * same value layoutIndexes gives for a missing key.
    */
   @Override
   public int getLayoutId(String tag) {
      int result = 0;
      if (tag == null) {
         return 0;
      } else {
         // HashMap.get returns null for an absent key, so the Integer is checked before unboxing.
         // Assigning a null Integer to an int would throw NullPointerException.
         Integer layout = LayoutTagMap.tagToLayoutId.get(tag);
         if (layout != null) {
            result = layout;
         }

         return result;
      }
   }

   /**
    * Keys must equal, character for character, the tag strings tested in getDataBinder. Each value is a layout
    * id that also appears in layoutIndexes.
    */
   public static class LayoutTagMap {
      /**
       * Key is the full root tag and value is the R.layout id; getLayoutId is its only reader in
       * this file.
       */
      public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(36);

      static {
         // Filled once during class initialization; nothing here writes to the map afterwards, so
         // lookups in getLayoutId see a fixed table.
         tagToLayoutId.put("layout/activity_apply_job_0", R.layout.activity_apply_job);
         tagToLayoutId.put("layout/activity_change_password_0", R.layout.activity_change_password);
         tagToLayoutId.put("layout/activity_company_profile_0", R.layout.activity_company_profile);
         tagToLayoutId.put("layout/activity_filter_0", R.layout.activity_filter);
         tagToLayoutId.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
         tagToLayoutId.put("layout/activity_job_details_0", R.layout.activity_job_details);
         tagToLayoutId.put("layout/activity_job_title_0", R.layout.activity_job_title);
         tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
         tagToLayoutId.put("layout/activity_my_cv_0", R.layout.activity_my_cv);
         tagToLayoutId.put("layout/activity_my_profile_0", R.layout.activity_my_profile);
         tagToLayoutId.put("layout/activity_my_video_0", R.layout.activity_my_video);
         tagToLayoutId.put("layout/activity_option_0", R.layout.activity_option);
         tagToLayoutId.put("layout/activity_pre_questions_0", R.layout.activity_pre_questions);
         tagToLayoutId.put("layout/activity_search_results_0", R.layout.activity_search_results);
         tagToLayoutId.put("layout/activity_select_industry_0", R.layout.activity_select_industry);
         tagToLayoutId.put("layout/activity_signup_0", R.layout.activity_signup);
         tagToLayoutId.put("layout/activity_user_details_0", R.layout.activity_user_details);
         tagToLayoutId.put("layout/fragment_job_details_0", R.layout.fragment_job_details);
         tagToLayoutId.put("layout/fragment_job_list_0", R.layout.fragment_job_list);
         tagToLayoutId.put("layout/fragment_personal_details_0", R.layout.fragment_personal_details);
         tagToLayoutId.put("layout/fragment_preferences_0", R.layout.fragment_preferences);
         tagToLayoutId.put("layout/fragment_professional_details_0", R.layout.fragment_professional_details);
         tagToLayoutId.put("layout/fragment_search_jobs_0", R.layout.fragment_search_jobs);
         tagToLayoutId.put("layout/fragment_settings_0", R.layout.fragment_settings);
         tagToLayoutId.put("layout/fragment_static_page_0", R.layout.fragment_static_page);
         tagToLayoutId.put("layout/item_cv_0", R.layout.item_cv);
         tagToLayoutId.put("layout/item_industry_0", R.layout.item_industry);
         tagToLayoutId.put("layout/item_job_list_0", R.layout.item_job_list);
         tagToLayoutId.put("layout/item_job_title_0", R.layout.item_job_title);
         tagToLayoutId.put("layout/item_video_0", R.layout.item_video);
         tagToLayoutId.put("layout/layout_location_permission_0", R.layout.layout_location_permission);
         tagToLayoutId.put("layout/row_menu_0", R.layout.row_menu);
         tagToLayoutId.put("layout/toolbar_0", R.layout.toolbar);
         tagToLayoutId.put("layout/view_empty_item_0", R.layout.view_empty_item);
         tagToLayoutId.put("layout/view_footer_loading_0", R.layout.view_footer_loading);
         // 36 entries in all, one for each key in layoutIndexes and each case in getDataBinder.
         tagToLayoutId.put("layout/view_loading_progressbar_0", R.layout.view_loading_progressbar);
      }
   }
}
