/*
 * Small stand-in for Google Maps' SupportMapFragment (play-services-maps), whose real map comes from
 * the Google Play services app, which Robolectric does not have. It shows an empty view and hands its
 * GoogleMap stand-in to getMapAsync once that view exists. Same name as the class in the real jar,
 * which the build must leave out.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> callbacks = new ArrayList<>();
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        map = new GoogleMap();
        for (OnMapReadyCallback callback : callbacks) {
            getMapAsync(callback);
        }
        callbacks.clear();
    }

    /**
     * The callback runs on the main thread, after the caller has returned.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        // There is no main-thread check. The real getMapAsync throws IllegalStateException when it
        // is called off the main thread.
        if (map == null) {
            callbacks.add(callback);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
    }
}
