/*
 * Shows saved IP lookups from an ArrayList of item_data, one item_list row each, with a delete
 * button and a map button on every row. onCreateViewHolder inflates a row and Holder caches its
 * views. onBindViewHolder copies the item's strings into those views and attaches click listeners
 * that use the bound position. The list is shared with the caller, and deleting removes the
 * database row through sqlite_helper before the same list entry, so the two stay in step. The map
 * button passes the row's coordinates to MapsActivity.
 */
package com.ad.iptracker.DAT;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ad.iptracker.MapsActivity;
import com.ad.iptracker.R;

import java.util.ArrayList;

public class Adapter_view extends RecyclerView.Adapter<Adapter_view.Holder> {
    Context context;

    /**
     * The list is kept by reference, so removals made here also change the caller's list.
     */
    public Adapter_view(Context context, ArrayList<item_data> arrayList) {
        this.arrayList = arrayList;
        this.context = context;

    }

    ArrayList<item_data> arrayList;

    /**
     * Looks up each row view once by id, so binding does not search the layout again.
     */
    public class Holder extends RecyclerView.ViewHolder {

        TextView  ip, type, continent_code, continent_name, country_code, country_name, region_code, region_name, city, zip,
                latitude, longitude, country_flag;
        Button btndelete,btnmap;


        public Holder(@NonNull View itemView) {
            super(itemView);

            ip = itemView.findViewById(R.id.tvip);
            type = itemView.findViewById(R.id.tvtype);

            continent_code = itemView.findViewById(R.id.continent_code);
            continent_name = itemView.findViewById(R.id.continent_name);
            country_code = itemView.findViewById(R.id.country_code);
            country_name = itemView.findViewById(R.id.country_name);
            region_code = itemView.findViewById(R.id.region_code);
            region_name = itemView.findViewById(R.id.region_name);
            city = itemView.findViewById(R.id.city);
            zip = itemView.findViewById(R.id.zip);

            continent_code = itemView.findViewById(R.id.continent_code);
            country_flag = itemView.findViewById(R.id.country_flag);
            btnmap = itemView.findViewById(R.id.btnmap);
            btndelete = itemView.findViewById(R.id.btndelete);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list, parent, false);
        return new Holder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.ip.setText(arrayList.get(position).getIp());
        holder.type.setText(arrayList.get(position).getType());
        holder.continent_code.setText(arrayList.get(position).getContinent_code());
        holder.continent_name.setText(arrayList.get(position).getContinent_name());
        holder.country_code.setText(arrayList.get(position).getCountry_code());
        holder.country_name.setText(arrayList.get(position).getCountry_name());
        holder.region_code.setText(arrayList.get(position).getRegion_code());
        holder.region_name.setText(arrayList.get(position).getRegion_name());
        holder.city.setText(arrayList.get(position).getCity());
        holder.zip.setText(arrayList.get(position).getZip());
        // country_flag shows the item's calling code as text, not a flag image.
        holder.country_flag.setText(arrayList.get(position).getCalling_code());



        // The stored id is held as a string and parsed here. The database row goes first, then the
        // list entry. notifyItemRangeChanged rebinds rows from this position onward so their
        // listeners capture the shifted positions. For example, after deleting index 1 of four
        // rows, the old index 2 is rebound as index 1.
        holder.btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final sqlite_helper dbHelper = new sqlite_helper(v.getContext());
                dbHelper.deletedata(Integer.parseInt(arrayList.get (position).getId()));
                dbHelper.close();
                arrayList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position,arrayList.size());
            }
        });

        holder.btnmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null latitude is stored when view_details saved a row without coordinates. The
                // extra keys lat and lug are the ones MapsActivity reads with getStringExtra.
                if (arrayList.get(position).getLatitude() != null) {

                    Intent intent = new Intent(v.getContext(), MapsActivity.class);
                    intent.putExtra("lat", arrayList.get(position).latitude);
                    intent.putExtra("lug", arrayList.get(position).longitude);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "Location not found", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


}
