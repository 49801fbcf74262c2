/*
 * Shows the about layout, then finds its AdView and passes it a request object built from e_2.a_2
 * through adView.a; the callback given to o_2.a has an empty body.
 */
package com.drataro.wordup;

import android.os.Bundle;

import androidx.appcompat.widget.o_2;

import com.google.android.gms.ads.AdView;

import c2.a_2;
import c2.b_2;

import x1.e_2;

import androidx.appcompat.app.AppCompatActivity;

public class About extends AppCompatActivity
{

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        o_2.a(this, new b_2() {
            @Override
            public void a(a_2 initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        e_2.a_2 builder = new e_2.a_2();
        e_2 adRequest = new e_2(builder);
        adView.a(adRequest);
    }
}
