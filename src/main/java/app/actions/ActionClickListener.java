/*
 * Click listener that turns a fixed integer action code into an update on the view model of a
 * job-info binding. On each click the handler is cast to JobInfoBinding and its view model is
 * read, so a binding whose view model is null makes the click do nothing. Codes outside 1 to 5
 * fall to the default branch and change nothing.
 */
package app.actions;

import android.view.View;

import app.ui.binding.BaseJobInfoBinding;
import app.ui.binding.JobInfoBinding;
import app.viewmodel.ProfessionalDetailsViewModel;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionHandler handler;
    public final int action;

    public interface ActionHandler {
        boolean onClick(ActionClickListener listener);
    }

    public final int getActionType() {
        return action;
    }

    @Override
    public void onClick(View view) {
        // A null handler passes this cast and reaches the throw below, which raises a
        // NullPointerException.
        BaseJobInfoBinding binding = (JobInfoBinding) this.handler;
        if (binding == null) {
            throw null;
        }
        ProfessionalDetailsViewModel viewModel;
        // Actions 1-3 select a job type, 4 and 5 post a job duration.
        switch(this.action) {
            // The job type is the action minus one, so action 2 selects type 1.
            case 1:
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    viewModel.setJobType(0);
                }
                break;
            case 2:
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    viewModel.setJobType(1);
                }
                break;
            case 3:
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    viewModel.setJobType(2);
                }
                break;
            case 4:
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    // The duration written is the action minus four: action 4 sets 0 and action 5
                    // sets 1.
                    viewModel.getJobDuration().setValue(0);
                }
                break;
            case 5:
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    viewModel.getJobDuration().setValue(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both fields are final, so a listener instance fires the same action against the same handler
     * for its whole life.
     */
    public ActionClickListener(ActionHandler handler, int action) {
        this.handler = handler;
        this.action = action;
    }
}
