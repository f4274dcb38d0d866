/*
 * Acts as a splash screen: it shows its layout with the action bar hidden, then after
 * SPLASH_DISPLAY_LENGTH milliseconds (3000, so three seconds) opens MainActivity and finishes
 * itself so Back does not return here.
 */
package com.ad.iptracker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class f_screen extends AppCompatActivity {
    private final int SPLASH_DISPLAY_LENGTH = 3000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f_screen);
        getSupportActionBar().hide();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent home = new Intent(f_screen.this,MainActivity.class);
                startActivity(home);

                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }
}
