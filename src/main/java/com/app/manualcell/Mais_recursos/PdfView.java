/*
 * Shows one PDF from the app's assets, named by the "pdf" extra of the starting intent, in a
 * zoomable viewer whose toolbar navigation goes through a PdfMenuClickListener. If the asset
 * cannot be opened, a short toast appears and the viewer stays empty.
 */
package com.app.manualcell.Mais_recursos;

import android.os.Bundle;
import android.widget.Toast;
import android.widget.Toolbar;

import app.accesskey.BaseActivity;

import app.pdf.PdfMenuClickListener;

import com.app.manualcell.R;
import com.github.barteksc.pdfviewer.PDFView;

import listeners.PdfErrorListener;

import pdfsource.StreamSource;

import pdfutil.FitPolicy;

import java.io.IOException;
import java.io.InputStream;

public class PdfView extends BaseActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_pdfview);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpEnabled(true);
        // Index 3 is not used by the menu buttons in Mais_recursos, and here the listener gets
        // this activity as its second argument where those get the preferences.
        toolbar.setNavigationOnClickListener(new PdfMenuClickListener(this,this,3));


        // getExtras() returns null for an intent without extras, so every caller must put a "pdf"
        // string holding the asset path into the intent.
        String pdf = getIntent().getExtras().getString("pdf");
        PDFView pdfView = (PDFView) findViewById(R.id.pdfView);
        try {
            InputStream inputStream = getAssets().open(pdf);
            // viewer options are set directly on the configurator before loading
            PDFView.Configurator configurator = pdfView.new Configurator(new StreamSource(inputStream));
            configurator.b = true;
            configurator.f = false;
            configurator.c = true;
            configurator.e = 0;
            configurator.g = true;
            configurator.h = null;
            // Loading errors reported by the viewer go to a PdfErrorListener for this activity;
            // only the failure to open the asset is caught below.
            configurator.onErrorListener = new PdfErrorListener(this);
            configurator.j = true;
            configurator.k = 10;
            configurator.pageFitPolicy = FitPolicy.WIDTH;
            configurator.load();
            // The zoom limit is applied on the view itself after load() has been called.
            pdfView.setMaxZoom(25);
        } catch (IOException e) {
            Toast.makeText(this, "Error ao abrir", Toast.LENGTH_SHORT).show();
        }
    }
}
