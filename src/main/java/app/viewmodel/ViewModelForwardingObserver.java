/*
 * Copies every value it observes into the given JobSearchViewModel's resultData. loadJobs attaches
 * it as the observer of each jobs request.
 */
package app.viewmodel;

import androidx.lifecycle.Observer;

public final class ViewModelForwardingObserver<T> implements Observer {
    public final JobSearchViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        viewModel.getResultData().setValue(value);
    }

    public ViewModelForwardingObserver(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
