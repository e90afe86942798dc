/*
 * Checks two fixed web destinations for a signed-in user. The privacy link on the sign-up screen
 * must open a page that shows its title and loads its address into the WebView. The Rate this app
 * menu entry must first target the store scheme and, once a browser for http views is registered,
 * fall back to the store's web page. Each test launches its screen through the shared host and
 * reads the outcome from Robolectric shadows.
 */
package com.dormedor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.webkit.WebView;

import com.dormedor.R;

import host.AppHost;
import host.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web pages of the menu and the privacy page, and Rate this app. */
@RunWith(RobolectricTestRunner.class)
public class StaticPagesTest extends AppTest {
    /**
     * Runs before every test, so each screen opens for the signed-in test account.
     */
    @Before
    public void signInAnna() {
        signIn(EMAIL, PASSWORD);
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private MenuActivity menu() {
        // Written with commit rather than apply, so the preference is stored before the menu is
        // launched on the next line.
        prefs().edit().putBoolean("show_job_loc", true).commit();
        MenuActivity menu = host.launch(MenuActivity.class, new Intent(app, MenuActivity.class));
        // Advances the host by 300 before returning, so posted work such as filling the menu list
        // can run before a test taps a row.
        host.run(300);
        return menu;
    }

    @Test
    public void thePrivacyPageFromSignUpLoadsItsAddressUnderItsTitle() {
        SignUpActivity signUp = host.launch(SignUpActivity.class, new Intent(app, SignUpActivity.class));
        tapLink(signUp.findViewById(R.id.tvTerms), string(R.string.link_privacy_policy));
        StaticPagesActivity privacy = (StaticPagesActivity) host.follow(signUp);
        host.run(300);
        assertTrue(AppHost.texts(privacy).contains(string(R.string.link_privacy_policy)));
        assertEquals("https://www.jobnestadmin.example/statics/privacy_policy", shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void rateThisAppOpensTheStoreOrElseItsWebPage() {
        MenuActivity menu = menu();
        tap(menu.findViewById(R.id.rvMenuItem), string(R.string.rate_this_app));
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.dormedor"), store.getData());

        // With checkActivities on, the shadow starts an activity only when a registered activity
        // can resolve the intent, so the store intent now has no handler. Registering a browser
        // for default-category http VIEW intents gives the fallback something to resolve to.
        shadowOf(app).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // The second tap must take the fallback path, so the next started intent carries the web
        // page rather than the store scheme.
        tap(menu.findViewById(R.id.rvMenuItem), string(R.string.rate_this_app));
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.dormedor"), shadowOf(menu).getNextStartedActivity().getData());
    }
}
