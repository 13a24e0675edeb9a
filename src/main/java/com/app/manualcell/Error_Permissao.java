/*
 * Screen with a single button that opens MainActivity and then finishes itself, so going back from
 * MainActivity does not land here again.
 */
package com.app.manualcell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.app.manualcell.Inicio.MainActivity;

import app.accesskey.BaseActivity;

public class Error_Permissao extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_error__permissao);
        ((Button) findViewById(R.id.bt_permissao)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(Error_Permissao.this, MainActivity.class);
                Error_Permissao.this.startActivity(intent);
                Error_Permissao.this.finish();
            }
        });
    }
}
