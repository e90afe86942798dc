/*
 * Creates a new view model for each requested class, giving every one the stored Application and,
 * for some, a singleton network provider. The create method tests the requested class against each
 * known type in a fixed order and builds the first one that matches. No instance is cached, so
 * each call returns a new object.
 */
package app.viewmodel;

import android.app.Application;

import app.network.callbacks.JobServiceProvider;
import app.network.callbacks.ServiceProvider;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

/**
 * Builds every app view model from the stored Application and, where needed, a shared service
 * provider.
 */
public final class AppViewModelFactory implements ViewModelProvider.Factory {
   /**
    * Read on every create call, so assigning a different Application affects only view models
    * built afterwards.
    */
   public Application application;

   public AppViewModelFactory(Application application) {
      this.application = application;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      // Typed as Object so that every branch can assign its own concrete type before the single
      // cast at the end.
      Object viewModel;
      // The test passes when the requested class is the listed class or one of its supertypes. For
      // example, asking for ViewModel.class matches here first and returns a SignInViewModel, so
      // branch order decides what a supertype request gets.
      if (modelClass.isAssignableFrom(SignInViewModel.class)) {
         // These models share the ServiceProvider.INSTANCE singleton.
         viewModel = new SignInViewModel(this.application, ServiceProvider.INSTANCE);
      } else if (modelClass.isAssignableFrom(ForgotPasswordViewModel.class)) {
         viewModel = new ForgotPasswordViewModel(this.application, ServiceProvider.INSTANCE);
      } else if (modelClass.isAssignableFrom(ChangePasswordViewModel.class)) {
         viewModel = new ChangePasswordViewModel(this.application, ServiceProvider.INSTANCE);
      } else if (modelClass.isAssignableFrom(SignUpViewModel.class)) {
         viewModel = new SignUpViewModel(this.application, ServiceProvider.INSTANCE);
      } else if (modelClass.isAssignableFrom(CvUploadViewModel.class)) {
         viewModel = new CvUploadViewModel(this.application, ServiceProvider.INSTANCE);
      } else if (modelClass.isAssignableFrom(PersonalDetailsViewModel.class)) {
         // This group is built from the application alone and gets no network provider.
         viewModel = new PersonalDetailsViewModel(this.application);
      } else if (modelClass.isAssignableFrom(ProfessionalDetailsViewModel.class)) {
         viewModel = new ProfessionalDetailsViewModel(this.application);
      } else if (modelClass.isAssignableFrom(PreferencesViewModel.class)) {
         viewModel = new PreferencesViewModel(this.application);
      } else if (modelClass.isAssignableFrom(IndustrySelectionViewModel.class)) {
         viewModel = new IndustrySelectionViewModel(this.application);
      } else if (modelClass.isAssignableFrom(TagsViewModel.class)) {
         viewModel = new TagsViewModel(this.application);
      } else if (modelClass.isAssignableFrom(JobSearchViewModel.class)) {
         // This group uses JobServiceProvider.INSTANCE instead.
         viewModel = new JobSearchViewModel(this.application, JobServiceProvider.INSTANCE);
      } else if (modelClass.isAssignableFrom(JobDetailViewModel.class)) {
         // Unlike its neighbours, this one takes no JobServiceProvider.
         viewModel = new JobDetailViewModel(this.application);
      } else if (modelClass.isAssignableFrom(UploadViewModel.class)) {
         viewModel = new UploadViewModel(this.application, JobServiceProvider.INSTANCE);
      } else if (modelClass.isAssignableFrom(CompanyViewModel.class)) {
         viewModel = new CompanyViewModel(this.application, JobServiceProvider.INSTANCE);
      } else {
         // A class matching no branch throws IllegalArgumentException rather than returning null.
         if (!modelClass.isAssignableFrom(SearchFormViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
         }

         viewModel = new SearchFormViewModel(this.application);
      }

      // Unchecked cast. It relies on the branch above having produced a type assignable to T.
      return (T) viewModel;
   }
}
