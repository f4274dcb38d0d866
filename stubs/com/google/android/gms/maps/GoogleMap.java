// Stand-in for the Maps SDK's GoogleMap: it keeps the markers added and the camera, and shows them
// as text in SupportMapFragment's view.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
    private final StringBuilder markers = new StringBuilder();
    private CameraUpdate camera;
    TextView view;

    public void addMarker(MarkerOptions options) {
        markers.append(options).append('\n');
        show();
    }

    public void animateCamera(CameraUpdate update) {
        camera = update;
        show();
    }

    void show() {
        if (view != null) {
            view.setText(markers + (camera == null ? "" : camera.toString()));
        }
    }
}
