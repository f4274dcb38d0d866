package com.ad.iptracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen where an IP address is typed. Its button opens view_details with the lookup URL of
 * that address in the "ip" extra.
 */
public class MainActivity extends AppCompatActivity {
    EditText etip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        etip = findViewById(R.id.etip);
    }

    public void search(View v) {
        Intent intent = new Intent(this, view_details.class);
        intent.putExtra("ip", getString(R.string.lookup_url, etip.getText().toString()));
        startActivity(intent);
    }
}
