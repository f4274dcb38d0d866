package com.ad.iptracker;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    double lat,lng;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady reads lat and lng, which are filled in below on the main thread.
        mapFragment.getMapAsync(this);

        // Both extras arrive as strings and are parsed here. A missing extra or non-numeric text
        // throws and is only logged. Any value parsed before the failure is kept, so lat can be
        // set while lng stays 0.0.
        try {
            Intent i = getIntent();
            lat = Double.parseDouble(i.getStringExtra("lat"));
            lng = Double.parseDouble(i.getStringExtra("lug"));
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("getStringExtra_EX", ex + "");
        }

    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Adds a marker at the IP location passed in the intent and zooms the camera to it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // lat and lng are 0.0 unless onCreate parsed both extras, so a bad or missing extra puts
        // the marker at 0,0. Zoom 8 is a regional view.
        LatLng ipLocation = new LatLng(lat, lng);
        mMap.addMarker(new MarkerOptions().position(ipLocation).title("IP Location"));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(ipLocation,8));

    }
}
