/*
 * Settings screen with a toolbar that offers up navigation and one button that opens the
 * access-key screen.
 */
package com.app.manualcell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toolbar;

import app.accesskey.BaseActivity;

public class Config extends BaseActivity {
    public Config context;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_config);
        // Kept so the click listener below can build its Intent from the activity.
        this.context = this;
        y0.a_2.a(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpEnabled(true);
        ((Button) findViewById(R.id.chave_de_acesso)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Config.this.startActivity(new Intent(Config.this.context, Chave_de_acesso.class));
            }
        });
    }
}
