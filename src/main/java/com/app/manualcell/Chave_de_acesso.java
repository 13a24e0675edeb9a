/*
 * Screen where the user types an access key and either submits it for checking or asks the server
 * for contact details. Keys shorter than six characters after trimming are rejected locally with
 * an error on the text field. Otherwise the progress bar is shown, the add button stops taking
 * taps, and an AccessKeyRequest goes onto the queue from RequestQueueFactory. The activity itself
 * and the typed key are handed to the request and its listeners, so they receive this screen's
 * state rather than a copy. The back key opens MainActivity instead of taking the default back
 * behaviour.
 */
package com.app.manualcell;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toolbar;

import app.accesskey.AccessKeyRequest;
import app.accesskey.AccessKeyResponseListener;
import app.accesskey.BaseActivity;
import accesskey.ContactResponseListener;
import app.accesskey.NetworkErrorListener;
import app.accesskey.RetryErrorListener;

import com.app.manualcell.Inicio.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import network.RequestQueue;

import requests.TextRequest;

import toolbox.RequestQueueFactory;

public class Chave_de_acesso extends BaseActivity {
    public Button addButton;
    public Chave_de_acesso context;
    public SharedPreferences.Editor editor;
    public TextInputLayout keyLayout;
    public ProgressBar progressBar;

    @Override
    public final void onBackPressed() {
        startActivity(new Intent(this.context, MainActivity.class));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chave_de_acesso);
        // Set before any listener is attached; the click handlers read this field when building
        // queues and listeners.
        this.context = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_chave_de_acesso);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpEnabled(true);
        this.progressBar = (ProgressBar) findViewById(R.id.load_processo);
        this.editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        this.keyLayout = (TextInputLayout) findViewById(R.id.textField_chave);
        Button button = (Button) findViewById(R.id.add_chave);
        this.addButton = button;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Clears the error left by an earlier attempt so only the current check's result
                // is shown.
                Chave_de_acesso.this.keyLayout.setError("");
                String key = Chave_de_acesso.this.keyLayout.getEditText().getText().toString();
                // Only the trimmed length is checked: "  abc12  " trims to 5 characters and is
                // rejected, while " abc123 " passes and the untrimmed text in key is what gets
                // sent.
                if (key.trim().length() < 6) {
                    Chave_de_acesso.this.keyLayout.setError("Chave esta Errada");
                } else {
                    // Disabling the button keeps repeated taps from queuing
                    // duplicate validation requests.
                    Chave_de_acesso.this.progressBar.setVisibility(View.VISIBLE);
                    Chave_de_acesso.this.addButton.setClickable(false);
                    RequestQueue requestQueue = RequestQueueFactory.getInstance(context);
                    // Builds the endpoint by appending a fixed path to the base URL string
                    // resource, with no separator added between them.
                    String url = getString(R.string.url).concat("pagamento/validar_chave.php");
                    requestQueue.add(new AccessKeyRequest(Chave_de_acesso.this, url, new AccessKeyResponseListener(Chave_de_acesso.this, key, context), new NetworkErrorListener(Chave_de_acesso.this, context), key));
                }
            }
        });
        ((Button) findViewById(R.id.btn_solicita_chave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RequestQueue requestQueue = RequestQueueFactory.getInstance(context);
                String url = getString(R.string.url).concat("pagamento/contato.php");
                // Unlike the key request, this one shows no progress and leaves its button
                // clickable, and its error listener is given the queue itself.
                requestQueue.add(new TextRequest(url, new ContactResponseListener(context), new RetryErrorListener(Chave_de_acesso.this, requestQueue, context)));
            }
        });
    }
}
