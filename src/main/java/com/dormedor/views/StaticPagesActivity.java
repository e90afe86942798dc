/*
 * Shows one static page. It reads the page title and URL extras from the launching intent, sets
 * the toolbar title, builds a StaticPageFragment, and places that fragment in the container view.
 */
package com.dormedor.views;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.auth.StaticPageFragment;
import app.base.BaseActivity;
import com.dormedor.R;
import app.utils.CommonUtils;

import androidx.fragment.app.FragmentManager;

public final class StaticPagesActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_static_pages);
        BaseActivity.setupToolbarDefault(this, getIntent().getStringExtra("static_page_title"), 0, 2, null);
        Fragment staticPageFragment = StaticPageFragment.Factory.newInstance(StaticPageFragment.factory, null, 1);
        Bundle bundle = new Bundle();
        bundle.putString("static_page_url", getIntent().getStringExtra("static_page_url"));
        // The URL travels as a fragment argument under static_page_url. It is set before the
        // fragment is added, so the fragment can read it once it is created.
        staticPageFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        CommonUtils.replaceFragment(fragmentManager, R.id.container, staticPageFragment);
    }
}
