/*
 * Shows a camera screen by inflating activity_camera and placing one CameraFragment into its
 * container view on first creation.
 */
package com.dormedor.camera;

import android.os.Bundle;

import app.ui.camera.CameraFragment;

import com.dormedor.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class CameraActivity extends AppCompatActivity {
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_camera);
		// The bundle is null only on a fresh start. After a restore the FragmentManager brings
		// back the existing fragment, so adding another here would stack a second CameraFragment
		// on top.
		if (bundle == null) {
			FragmentManager supportFragmentManager = getSupportFragmentManager();
			if (supportFragmentManager == null) {
				throw null;
			}
			FragmentTransaction transaction = supportFragmentManager.beginTransaction();
			transaction.add(R.id.container, new CameraFragment());
			transaction.commit();
		}
	}
}
