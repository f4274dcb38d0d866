package com.ad.iptracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MapsActivity's marker and camera, as the map stand-in shows them. */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    private static String shownMap(String lat, String lug) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class)
                .putExtra("lat", lat).putExtra("lug", lug);
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) maps.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
    }

    @Test
    public void markerAndCameraGoToTheExtras() {
        assertEquals("Marker IP Location at (48.8566, 2.3522)\nCamera at (48.8566, 2.3522), zoom 8.0",
                shownMap("48.8566", "2.3522"));
    }

    @Test
    public void nonNumericLugLeavesItAtZero() {
        assertEquals("Marker IP Location at (48.8566, 0.0)\nCamera at (48.8566, 0.0), zoom 8.0",
                shownMap("48.8566", "east"));
    }
}
