/*
 * Lists every saved IP lookup. onCreate opens sqlite_helper, reads all rows of its table through a
 * cursor, turns each row into an item_data and hands the list to Adapter_view, which fills a
 * horizontal RecyclerView. The column names read here must match the table created in
 * sqlite_helper.onCreate.
 */
package com.ad.iptracker.DAT;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ad.iptracker.R;

import java.util.ArrayList;

public class Save_Data extends AppCompatActivity {

    RecyclerView recyclerView;

    Adapter_view myListAdapter;

    String id;
    String ip,latitude;
    String type;
    String continent_code,longitude;
    String continent_name;
    String country_code;
    String country_name;
    String region_code;
    String region_name,country_flag;
    String city;
    String zip;
    ArrayList<item_data> items;
    item_data pojo;
    int rowCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save__data);

        recyclerView = findViewById(R.id.recyclerView);
        items = new ArrayList<>();
        pojo = new item_data();




        sqlite_helper dbHelper = new sqlite_helper(this);
        Cursor cc = dbHelper.getalldata();


        // moveToFirst is false for an empty table, so no adapter is set and the list stays blank.
        if (cc.moveToFirst()) {
            while (!cc.isAfterLast()) {

                // Every value is read from the current row before moveToNext below, so moving the
                // cursor before the item is built does not change it.
                id = cc.getString(cc.getColumnIndex("id"));
                ip = cc.getString(cc.getColumnIndex("ip"));
                type = cc.getString(cc.getColumnIndex("type"));
                continent_code = cc.getString(cc.getColumnIndex("continent_code"));
                continent_name = cc.getString(cc.getColumnIndex("continent_name"));
                country_code = cc.getString(cc.getColumnIndex("country_code"));
                country_name = cc.getString(cc.getColumnIndex("country_name"));
                region_code = cc.getString(cc.getColumnIndex("region_code"));
                region_name = cc.getString(cc.getColumnIndex("region_name"));
                zip = cc.getString(cc.getColumnIndex("zip"));
                city = cc.getString(cc.getColumnIndex("city"));
                latitude = cc.getString(cc.getColumnIndex("latitude"));
                longitude = cc.getString(cc.getColumnIndex("longitude"));
                country_flag = cc.getString(cc.getColumnIndex("country_flag"));

                Log.e("name", "viewdata: " + id);
                rowCount = cc.getCount();
                cc.moveToNext();
                item_data item = new item_data(id,ip,type,continent_code,continent_name,country_code,country_name,region_code,region_name,city,zip,latitude,longitude,country_flag
                );
                    items.add(item);

            }
            // The adapter gets this same list and deletes from it directly.
            myListAdapter = new Adapter_view(this, items);
            recyclerView.setHasFixedSize(true);
            // With reverseLayout true the row starts from the end edge, so in a left-to-right
            // layout the first row read sits at the right.
            recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL, true));
            recyclerView.setAdapter(myListAdapter);
        }
        // Both the cursor and the helper are closed here, and the adapter opens its own helper for
        // each delete.
        cc.close();
        dbHelper.close();
    }
}
