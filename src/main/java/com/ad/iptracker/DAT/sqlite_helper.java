/*
 * Stores IP lookups in one SQLite table with an autoincrement id and thirteen text columns.
 * Callers create a helper, call insertdata, getalldata or deletedata, then close it. Insert and
 * delete also show a toast through the context given to the constructor.
 */
package com.ad.iptracker.DAT;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import androidx.annotation.Nullable;

public class sqlite_helper extends SQLiteOpenHelper {


    private static String DATABASE = "ipdatabase.db";
    private static String TABLENAME = "TAB";
    Context ctx;

    public sqlite_helper(@Nullable Context context) {
        // Version 1 with the default cursor factory. Raising the version number makes onUpgrade
        // run.
        super(context, DATABASE, null, 1);
        this.ctx = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except id is TEXT, so coordinates and codes are kept as strings, and nulls
        // are allowed.
        String sql = "CREATE TABLE " + TABLENAME + "(id INTEGER PRIMARY KEY AUTOINCREMENT,ip TEXT,type TEXT,continent_code TEXT,continent_name TEXT,country_code TEXT,country_name TEXT,region_code TEXT,region_name TEXT,city TEXT,zip TEXT,latitude TEXT,longitude TEXT,country_flag TEXT)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "DROP TABLE IF EXISTS " + TABLENAME;
        db.execSQL(sql);
    }


//save data

    public void insertdata(String ip, String type, String continent_code, String continent_name, String country_code, String country_name, String region_code, String region_name, String city, String zip, String latitude, String longitude, String country_flag) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues insert = new ContentValues();

        insert.put("ip", ip);
        insert.put("type", type);
        insert.put("continent_code", continent_code);
        insert.put("continent_name", continent_name);
        insert.put("country_code", country_code);
        insert.put("country_name", country_name);
        insert.put("region_code", region_code);
        insert.put("region_name", region_name);
        insert.put("city", city);
        insert.put("zip", zip);
        insert.put("latitude", latitude);
        insert.put("longitude", longitude);
        insert.put("country_flag", country_flag);


        // The ContentValues keys must match the column names above. The row id that insert returns
        // is ignored, so the toast appears whatever the outcome.
        db.insert(TABLENAME, null, insert);

        Toast.makeText(ctx, "IP Saved ", Toast.LENGTH_SHORT).show();

    }


    //get all data

    public Cursor getalldata() {
        // The caller must close the returned cursor, as Save_Data does.
        SQLiteDatabase db = this.getReadableDatabase();

        return db.rawQuery("SELECT * FROM " + TABLENAME, null);
    }


    public void deletedata(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        // The id is bound as a parameter. An id with no matching row deletes nothing but still
        // shows the toast.
        db.delete(TABLENAME,"id=?",new String[]{Integer.toString(id)});
        Toast.makeText(ctx, "IP delete", Toast.LENGTH_SHORT).show();
    }
}
