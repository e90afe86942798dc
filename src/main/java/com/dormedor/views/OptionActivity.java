/*
 * Shows a menu of seven buttons and routes each tap either to MenuActivity, after storing a list
 * type in preferences, or to an external link opened through a VIEW intent. Each time the activity
 * is created or receives a new intent, it checks preferences for a saved company id or job id,
 * opens the matching detail screen and removes the saved values so they open only once. Button
 * views are looked up through a lazily built cache. The back key must be pressed twice within two
 * seconds to leave the app.
 */
package com.dormedor.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import app.databinding.ResourceIds;
import app.base.BaseViewModelActivity;
import app.base.PrefsViewModel;
import app.ui.binding.HomeMenuBaseBinding;
import app.companydetails.actions.CompanyExtrasSetter;
import app.jobs.IntentExtrasSetter;
import app.login.DataHelper;
import app.login.PrefsHelper;

import com.dormedor.R;
import com.dormedor.views.companydetails.CompanyProfileActivity;
import com.dormedor.views.job.JobDetailsActivity;

import app.utils.CommonUtils;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class OptionActivity extends BaseViewModelActivity<HomeMenuBaseBinding, PrefsViewModel> {
    /**
     * Lazily created in findCachedView; maps a view id to the view found for it, so each button is
     * looked up once.
     */
    public HashMap viewCache;

    /**
     * True only during the two seconds after a first back press; a second press while it is set
     * exits.
     */
    public boolean backPressedOnce;

    public static final Companion Companion = new Companion(null);

    @Override
    public int getLayoutId() {
        return R.layout.activity_option;
    }

    @Override
    public KClass<PrefsViewModel> getViewModelClass() {
        return Reflection.getOrCreateKotlinClass(PrefsViewModel.class);
    }

    /**
     * Stores the list type under pref_list_type before starting MenuActivity, so the preference is
     * already written when the next screen starts.
     */
    public final void openMenuForListType(String listType) {
        PrefsHelper.INSTANCE.putValue(this.getPrefs(), "pref_list_type", listType);
        IntentExtrasSetter extrasPutter = new IntentExtrasSetter(null);
        Intent intent = new Intent(this, MenuActivity.class);
        extrasPutter.invoke(intent);
        this.startActivity(intent, null);
    }

    /**
     * Calls the base setup first, then registers this activity as the click listener on all seven
     * buttons; onClick tells them apart by view id.
     */
    @Override
    public void initViews() {
        super.initViews();
        ((AppCompatButton)this.findCachedView(ResourceIds.btnDormeDor)).setOnClickListener(this);
        ((AppCompatButton)this.findCachedView(ResourceIds.btnSnappExec)).setOnClickListener(this);
        ((AppCompatButton)this.findCachedView(ResourceIds.btnSnappGrad)).setOnClickListener(this);
        ((AppCompatButton)this.findCachedView(ResourceIds.btnSnappApprentice)).setOnClickListener(this);
        ((AppCompatButton)this.findCachedView(ResourceIds.btnECrush)).setOnClickListener(this);
        ((AppCompatButton)this.findCachedView(ResourceIds.btnStudyFoundation)).setOnClickListener(this);
        ((AppCompatButton)this.findCachedView(ResourceIds.btnSnappResume)).setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resume builds hide the apprentice, ECrush and study foundation buttons. View.GONE means
        // the hidden buttons take no layout space.
        if(DataHelper.INSTANCE.isResumeBuild()) {
            AppCompatButton button = (AppCompatButton)this.findCachedView(ResourceIds.btnSnappApprentice);
            button.setVisibility(View.GONE);
            button = (AppCompatButton)this.findCachedView(ResourceIds.btnECrush);
            button.setVisibility(View.GONE);
            button = (AppCompatButton)this.findCachedView(ResourceIds.btnStudyFoundation);
            button.setVisibility(View.GONE);
        }

        // Checked on every create, so a company or job saved in preferences is opened straight
        // away.
        this.openSavedDestination();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats the check when an existing instance gets a new intent, since onCreate does not
        // run again then.
        this.openSavedDestination();
    }

    // Opens the company profile or the job whose id was saved in preferences, then clears the saved id.
    public final void openSavedDestination() {
        String companyId = this.getPrefs().getString("client_id", "");
        Bundle activityDestination;
        int requestCode;
        // A company id takes precedence; the job id is looked at only when client_id is missing or
        // empty.
        if (!TextUtils.isEmpty(companyId)) {
            activityDestination = new Bundle();
            requestCode = -1;
            String companyIdString = this.getPrefs().getString("client_id", "0");
            Integer parsedId;
            if (companyIdString != null) {
                // parseInt throws NumberFormatException if the stored id is not a decimal integer:
                // "42" becomes 42, but "abc" fails before the preference is cleared.
                parsedId = Integer.parseInt(companyIdString);
            } else {
                parsedId = null;
            }

            activityDestination.putInt("company_id", CommonUtils.orDefault(parsedId));
            CompanyExtrasSetter extrasSetter = new CompanyExtrasSetter(activityDestination);
            Intent intent = new Intent(this, CompanyProfileActivity.class);
            extrasSetter.invoke(intent);
            // requestCode is fixed at -1 just above, so the plain startActivity call is the one
            // taken.
            if (requestCode == -1) {
                this.startActivity(intent, null);
            } else {
                this.startActivityForResult(intent, requestCode);
            }

            // Removing the id after launching stops the same profile from opening again on the
            // next create or new intent.
            this.getPrefs().edit().remove("client_id").apply();
        } else {
            String jobId = this.getPrefs().getString("job_id", "");
            if (!TextUtils.isEmpty(jobId)) {
                activityDestination = new Bundle();
                requestCode = -1;
                String prefValue = this.getPrefs().getString("job_id", "0");
                activityDestination.putString("job_id", prefValue);
                // The library flag is passed on as a string, "false" when none was saved.
                prefValue = this.getPrefs().getString("prefs_is_library_job", "false");
                activityDestination.putString("is_library_job", prefValue);
                IntentExtrasSetter extrasSetter = new IntentExtrasSetter(activityDestination);
                Intent intent = new Intent(this, JobDetailsActivity.class);
                extrasSetter.invoke(intent);
                if (requestCode == -1) {
                    this.startActivity(intent, null);
                } else {
                    this.startActivityForResult(intent, requestCode);
                }

                // Both job keys are cleared together, so a later job id is not paired with an old
                // library flag.
                this.getPrefs().edit().remove("job_id").apply();
                this.getPrefs().edit().remove("prefs_is_library_job").apply();
            }
        }

    }

    public final void openUrl(String url) {
        // Uses ACTION_VIEW with the parsed URI, letting the system choose the app; startActivity
        // throws ActivityNotFoundException if nothing can handle it.
        Intent browserIntent = new Intent("android.intent.action.VIEW");
        browserIntent.setData(Uri.parse(url));
        this.startActivity(browserIntent);
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 s shows the toast and sets the flag; a second press at 1.5 s calls
        // finishAffinity, while one at 2.5 s finds the flag reset and shows the toast again.
        if (this.backPressedOnce) {
            this.finishAffinity();
        } else {
            this.backPressedOnce = true;
            Toast.makeText(this, this.getString(R.string.please_click_back_to_exit), Toast.LENGTH_SHORT).show();
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    OptionActivity.this.backPressedOnce = false;
                }
            }, 2000L);
        }

    }

    @Override
    public void onClick(View v) {
        String linkType = null;
        Integer viewId;
        // A null view gives a null id, which fails every match below and returns without action.
        if (v != null) {
            viewId = v.getId();
        } else {
            viewId = null;
        }

        // Each level checks one button; the first four map to the list types any, exec, grad and
        // apprentice for openMenuForListType, and the next two pick a fixed link for openUrl.
        // Example: a tap on btnSnappGrad fails the first two checks and sets linkType to grad.
        if (viewId == null || viewId != R.id.btnDormeDor) {
            if (viewId == null || viewId != R.id.btnSnappExec) {
                if (viewId == null || viewId != R.id.btnSnappGrad) {
                    if (viewId == null || viewId != R.id.btnSnappApprentice) {
                        if (viewId == null || viewId != R.id.btnECrush) {
                            if (viewId == null || viewId != R.id.btnStudyFoundation) {
                                if (viewId == null || viewId != R.id.btnSnappResume) {
                                    return;
                                }

                                // The resume button's link comes from a string resource and opens
                                // directly, skipping the shared openUrl call below.
                                linkType = this.getString(R.string.redirect_app_link);
                                this.openUrl(linkType);
                                return;
                            }

                            linkType = "http://www.foundation.example/apply2";
                        } else {
                            linkType = "https://play.google.com/store/apps/details?id=com.example.careerapp";
                        }

                        this.openUrl(linkType);
                        return;
                    }

                    linkType = "apprentice";
                } else {
                    linkType = "grad";
                }
            } else {
                linkType = "exec";
            }
        } else {
            linkType = "any";
        }

        this.openMenuForListType(linkType);
    }

    /**
     * A missed lookup is stored too; if findViewById returned null, the stored null makes the next
     * call search again.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public static void start(Activity context) {
        // Mask 6 sets bits 2 and 4; bit 4 forces the request code to -1, so the activity opens
        // with startActivity.
        Companion.start$default(Companion, context, null, 0, 6);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        // The extras argument is not forwarded to the started activity.
        public static void start$default(Companion companion, Activity context, Bundle extras, int code, int mask) {
            // Bit 4 of the mask means no request code was given, so -1 is used; any other code
            // goes to startActivityForResult.
            if ((mask & 4) != 0) {
                code = -1;
            }

            IntentExtrasSetter extrasPutter = new IntentExtrasSetter(null);
            Intent intent = new Intent(context, OptionActivity.class);
            extrasPutter.invoke(intent);
            if (code == -1) {
                context.startActivity(intent, null);
            } else {
                context.startActivityForResult(intent, code);
            }

        }
    }
}
