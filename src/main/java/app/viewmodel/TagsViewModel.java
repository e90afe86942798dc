/*
 * Keeps a list of tag strings that starts empty; callers read and change the public tags list
 * directly.
 */
package app.viewmodel;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import app.base.PrefsViewModel;

public final class TagsViewModel extends PrefsViewModel {
	public ArrayList<String> tags = new ArrayList<>();

	public TagsViewModel(Application application) {
		super(application);
		new ArrayList<>();
	}
}
