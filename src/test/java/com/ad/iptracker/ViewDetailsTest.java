package com.ad.iptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ad.iptracker.DAT.Save_Data;
import com.ad.iptracker.DAT.sqlite_helper;
import com.sun.net.httpserver.HttpServer;

import geolocation.GeoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** MainActivity to view_details, with the geolocation stand-in on the port that lookup_url names. */
@RunWith(RobolectricTestRunner.class)
public class ViewDetailsTest {
    static final String PARIS = "IP : 192.0.2.1\nType : ipv4\nContinent Code : EU\nContinent Name : Europe\n"
            + "Country Code : FR\nCountry Name : France\nRegion Code : IDF\nRegion Name : Ile-de-France\n"
            + "City : Paris\nZip : 75001\nCalling Code : 33\n";
    private HttpServer server;

    @Before
    public void startService() throws Exception {
        server = GeoServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.lookup_url)).getPort());
    }

    @After
    public void stopService() {
        server.stop(0);
    }

    /** Types the address on MainActivity, presses its button and opens view_details with its intent. */
    private static view_details lookUp(String address) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.etip)).setText(address);
        main.findViewById(R.id.btnsearch).performClick();
        view_details details = Robolectric.buildActivity(view_details.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Volley answers on the main looper: run it until the reply shows in the fields or as a
        // toast, for 2 s at most.
        TextView ip = details.findViewById(R.id.tvip);
        for (int i = 0; i < 200 && ip.getText().length() == 0 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return details;
    }

    /** The texts of the eleven lookup fields, a line each. */
    static String texts(View root) {
        StringBuilder texts = new StringBuilder();
        for (int id : new int[]{R.id.tvip, R.id.tvtype, R.id.continent_code, R.id.continent_name, R.id.country_code,
                R.id.country_name, R.id.region_code, R.id.region_name, R.id.city, R.id.zip, R.id.country_flag}) {
            texts.append(((TextView) root.findViewById(id)).getText()).append('\n');
        }
        return texts.toString();
    }

    @Test
    public void typedAddressShowsItsLocation() throws Exception {
        view_details details = lookUp("192.0.2.1");
        assertEquals(PARIS, texts(details.getWindow().getDecorView()));
    }

    @Test
    public void mapButtonOpensTheLocationOrToastsWhenNoneCameBack() throws Exception {
        view_details details = lookUp("192.0.2.1");
        details.findViewById(R.id.btnmap).performClick();
        Intent map = shadowOf(details).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("48.8566", map.getStringExtra("lat"));
        assertEquals("2.3522", map.getStringExtra("lug"));

        view_details unknown = lookUp("192.0.3.1");
        unknown.findViewById(R.id.btnmap).performClick();
        assertEquals("Location not found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void menuItemShowOpensSavedIps() throws Exception {
        view_details details = lookUp("192.0.2.1");
        shadowOf(details).clickMenuItem(R.id.show);
        assertEquals(Save_Data.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveButtonStoresTheShownTextsAndOpensSavedIps() throws Exception {
        view_details details = lookUp("192.0.2.1");
        details.findViewById(R.id.btnsave).performClick();
        assertEquals("IP Saved ", ShadowToast.getTextOfLatestToast());
        assertEquals(Save_Data.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        Cursor row = new sqlite_helper(details).getalldata();
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("IP : 192.0.2.1", row.getString(row.getColumnIndex("ip")));
        assertEquals("Zip : 75001", row.getString(row.getColumnIndex("zip")));
        assertEquals("48.8566", row.getString(row.getColumnIndex("latitude")));
        assertEquals("2.3522", row.getString(row.getColumnIndex("longitude")));
        assertEquals("Calling Code : 33", row.getString(row.getColumnIndex("country_flag")));
    }
}
