/*
 * Looks up one IP and shows the result. The launching intent supplies the full request URL under
 * the key "ip". onCreate binds the TextViews and calls getipdata, which sends a Volley GET and
 * fills the views from the JSON reply. The reply's latitude and longitude are kept as strings for
 * goamp, which opens MapsActivity. savedata writes the shown text through sqlite_helper and opens
 * Save_Data, and the menu's show item also opens Save_Data.
 */
package com.ad.iptracker;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ad.iptracker.DAT.Save_Data;
import com.ad.iptracker.DAT.sqlite_helper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class view_details extends AppCompatActivity {
    /**
     * url holds the whole request address, not just an IP. lat and lng stay null until a response
     * reaches the latitude key.
     */
    String ipaddress, url, lat, lng;
    TextView ip, type, continent_code, continent_name, country_code, country_name, region_code, region_name, city, zip,
            latitude, longitude, country_flag;
    RequestQueue rq;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_details);
        setTitle("IP Detail");


        ip = findViewById(R.id.tvip);
        type = findViewById(R.id.tvtype);

        continent_code = findViewById(R.id.continent_code);
        continent_name = findViewById(R.id.continent_name);
        country_code = findViewById(R.id.country_code);
        country_name = findViewById(R.id.country_name);
        region_code = findViewById(R.id.region_code);
        region_name = findViewById(R.id.region_name);
        city = findViewById(R.id.city);
        zip = findViewById(R.id.zip);

        country_flag = findViewById(R.id.country_flag);

        // A missing extra leaves url null rather than throwing.
        try {
            Intent i = getIntent();
            url = i.getStringExtra("ip");
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("getStringExtra_EX", "" + ex);
        }
        // Called after the views are bound, because the response handler writes to them.
        getipdata();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's worker threads, so each new screen does not leave another running.
        rq.stop();
    }

    @Override

    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu1, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Only the show item is handled here, and every item is still passed to the superclass.
        if (item.getItemId() == R.id.show) {
            Intent savedList = new Intent(this, Save_Data.class);
            startActivity(savedList);
        }

        return super.onOptionsItemSelected(item);
    }


    private void getipdata() {
        // The queue is created here, so rq is set only once onCreate has run getipdata, and
        // onDestroy relies on that.
        rq = Volley.newRequestQueue(this);
        // Volley delivers the listener on the main thread, so it can set view text directly.
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    // getString throws JSONException on any missing key, and the fields after that
                    // key are left unset; a toast tells so. If that happens before latitude, lat
                    // stays null and goamp shows "Location not found".
                    ipaddress = response.getString("ip");
                    ip.setText("IP : " + response.getString("ip"));
                    type.setText("Type : " + response.getString("type"));
                    continent_code.setText("Continent Code : " + response.getString("continent_code"));
                    continent_name.setText("Continent Name : " + response.getString("continent_name"));
                    country_code.setText("Country Code : " + response.getString("country_code"));
                    country_name.setText("Country Name : " + response.getString("country_name"));
                    region_code.setText("Region Code : " + response.getString("region_code"));
                    region_name.setText("Region Name : " + response.getString("region_name"));
                    city.setText("City : " + response.getString("city"));
                    zip.setText("Zip : " + response.getString("zip"));

                    // The coordinates are kept as raw strings without labels so MapsActivity can
                    // parse them. The country_flag view below shows location.calling_code with a
                    // label.
                    lat = response.getString("latitude");
                    lng = response.getString("longitude");

                    // A reply without a location object throws here after lat and lng are already
                    // set. The map still opens in that case, but the calling code stays unset.
                    JSONObject location = response.getJSONObject("location");
                    String imgurl = location.getString("country_flag");

                    country_flag.setText("Calling Code : " + location.get("calling_code"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Some details were not found", Toast.LENGTH_SHORT).show();


                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors land here. The views keep their layout text and lat
                // stays null.
                Toast.makeText(getApplicationContext(), "Lookup failed", Toast.LENGTH_SHORT).show();

            }
        });

        rq.add(objectRequest);
    }

    /**
     * lat is null until a response has set it. lng is not checked separately.
     */
    public void goamp(View view) {
        if (lat == null) {
            Toast.makeText(getApplicationContext(), "Location not found", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, MapsActivity.class);
            // The keys lat and lug match what MapsActivity reads with getStringExtra.
            intent.putExtra("lat", lat);
            intent.putExtra("lug", lng);

            startActivity(intent);
        }
    }

    /**
     * What gets stored is the displayed text, labels included (for example "IP : ..."), not the
     * raw JSON values. lat and lng may be null, which stores NULL. Adapter_view checks for that
     * before opening the map.
     */
    public void savedata(View v) {
        sqlite_helper dbHelper = new sqlite_helper(this);
        // ip is the TextView found in onCreate, so this tests that the view exists, not whether a
        // lookup filled it.
        if (ip != null) {
            dbHelper.insertdata(ip.getText().toString(), type.getText().toString(), continent_code.getText().toString(), continent_name.getText().toString(), country_code.getText().toString(), country_name.getText().toString(),
                    region_code.getText().toString(), region_name.getText().toString(), city.getText().toString(), zip.getText().toString(), lat, lng, country_flag.getText().toString());
            dbHelper.close();

            // Opens the saved list after the insert, so the new row appears there.
            startActivity(new Intent(getApplicationContext(), Save_Data.class));
        }
    }
}
