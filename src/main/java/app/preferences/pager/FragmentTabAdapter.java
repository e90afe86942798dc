/*
 * Backs a view pager with fragments and titles added in order, serving each page from two parallel
 * lists. Every fragment added through addFragment is switched into edit mode by its arguments.
 */
package app.preferences.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment pager adapter to show tabs using view pager.
 */
public final class FragmentTabAdapter extends FragmentPagerAdapter {

	/**
	 * Both lists grow together in addFragment, so index i in one matches index i in the other.
	 */
	public final ArrayList<Fragment> mFragmentList = new ArrayList<>();
	public final ArrayList<String> mFragmentTitleList = new ArrayList<>();

	@Override
	public int getCount() {
		return this.mFragmentList.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return this.mFragmentTitleList.get(position);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = this.mFragmentList.get(position);
		Intrinsics.checkNotNullExpressionValue(fragment, "mFragmentList[position]");
		return fragment;
	}
	
	/**
	 * Adds a tab; the fragment gets the "is_edit" argument set to true.
	 */
	public final void addFragment(Fragment fragment, String title) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("is_edit", true);
		// Replaces any arguments the fragment already had. It must run before the fragment's state
		// is saved, because setArguments throws after that.
		fragment.setArguments(bundle);

		this.mFragmentList.add(fragment);
		this.mFragmentTitleList.add(title);
	}

	public FragmentTabAdapter(FragmentManager fragmentManager) {
		// Only the current page's fragment reaches the resumed state; the other pages stop at
		// started.
		super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
	}
}
