/*
 * Forwards straight to MainActivity and finishes itself in onCreate, so its layout is set but the
 * screen closes right away.
 */
package com.app.manualcell;

import android.content.Intent;
import android.os.Bundle;

import app.accesskey.BaseActivity;

import com.app.manualcell.Inicio.MainActivity;

public class Processar extends BaseActivity {
    public Processar context;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_processar);
        this.context = this;
        startActivity(new Intent(this.context, MainActivity.class));
        finish();
    }
}
