/*
 * Shows a menu of reference documents. After checking the stored access key, it gives each of
 * seven buttons a listener that either opens a PDF or shows a menu, and all the listeners share
 * the default preferences.
 */
package com.app.manualcell.Mais_recursos;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.Toolbar;

import appbar.SupportBar;

import app.accesskey.BaseActivity;

import app.pdf.PdfMenuClickListener;
import app.pdf.PdfOpenClickListener;

import com.app.manualcell.R;

public class Mais_recursos extends BaseActivity {

    /**
     * Holds this same instance; it is set before checkAccessKey and passed to it.
     */
    public Mais_recursos activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mais_recursos);
        activity = this;

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // When no key has been saved under "chave", the default is passed on, and checkAccessKey
        // decides the outcome.
        String chave = pref.getString("chave", "");
        checkAccessKey(chave, activity);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        SupportBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpEnabled(true);


        Button button1 = (Button) findViewById(R.id.conectores_compativel);
        // Open listeners and menu listeners each number their buttons from 0, so a button is
        // identified by its listener type and index together. Buttons 1, 3, 5 and 7 use open
        // indices 0 to 3, and the others use menu indices 0 to 2.
        button1.setOnClickListener(new PdfOpenClickListener(this,pref, 0));

        Button button2 = (Button) findViewById(R.id.DIAGNOSTICO_DO_DEFEITO_pdf);
        button2.setOnClickListener(new PdfMenuClickListener(this,pref,0));

        Button button3 = (Button) findViewById(R.id.microfones_compativel);
        button3.setOnClickListener(new PdfOpenClickListener(this,pref,1));

        Button button4 = (Button) findViewById(R.id.peliculas);
        button4.setOnClickListener(new PdfMenuClickListener(this,pref,1));

        Button button5 = (Button) findViewById(R.id.tabela_de_tela);
        button5.setOnClickListener(new PdfOpenClickListener(this,pref,2));

        Button button6 = (Button) findViewById(R.id.peliculas3d);
        button6.setOnClickListener(new PdfMenuClickListener(this,pref,2));

        Button button7 = (Button) findViewById(R.id.tensao);
        button7.setOnClickListener(new PdfOpenClickListener(this,pref,3));

    }

}
