package com.dormedor.camera;

import android.os.Bundle;

import app.ui.camera.CameraFragment;

import com.dormedor.R;

import j.b.k.i_2;
import j.o.d.q_2;
import j.o.d.z;

public final class CameraActivity extends i_2 {
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_camera);
		// Only on a fresh start. After recreation the restored fragment is already in
		// R.id.container, and adding it again would stack a second CameraFragment.
		if (bundle == null) {
			q_2 supportFragmentManager = getSupportFragmentManager();
			if (supportFragmentManager == null) {
				throw null;
			}
			z transaction = new j.o.d.a(supportFragmentManager);
			CameraFragment.Companion companion = CameraFragment.Companion;
			transaction.i(R.id.container, new CameraFragment());
			transaction.c();
		}
	}
}
