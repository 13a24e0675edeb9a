/*
 * Shows the home tab. A transparent WebView loads a remote listings page with caching off, while a
 * search box and a brand spinner send queries to the server. The spinner listener stores the
 * chosen brand text in modelo. onQueryTextSubmit reads modelo and either shows a warning dialog or
 * queues a DataRequest on the shared RequestQueue, with response and error handlers that receive
 * this fragment. Page scripts call showToast1 and showToast2 through the JavaScript bridge to open
 * a link or a chat through an ACTION_VIEW chooser. onAttach must run before onCreateView, because
 * the dialog, the adapter and the queue all use the stored context.
 */
package com.app.manualcell.Inicio;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.manualcell.R;

import app.response.FragmentResponseHandler;

import network.RequestQueue;

import toolbox.RequestQueueFactory;

import helpers.DataRequest;
import helpers.ErrorListener;
import helpers.ModelSpinnerAdapter;
import helpers.OkClickListener;

import java.util.ArrayList;

public class Fragment_inicio extends Fragment {
    /**
     * Holds the brand text last shown by the spinner; the search path compares it with "Opções" to
     * decide whether a brand has been chosen.
     */
    public String modelo = "Nenhum";
    public Context context;
    public ProgressBar progressBar;
    public WebView webView;
    public View view;
    public RequestQueue rq;
    public ArrayList<String> items = new ArrayList<>();
    @Override
    public final void onAttach(Context context) {
        // Stored here because the dialog, the spinner adapter, the request queue and showToast2
        // all use this field instead of getActivity().
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tab_inicio, container, false);
        progressBar = view.findViewById(R.id.load);
        // Casts the host to MainActivity to reach its public toolbar, so this fragment can only be
        // shown inside that activity.
        if (((MainActivity) getActivity()).toolbar.getVisibility() == View.GONE) {
            ((MainActivity) getActivity()).toolbar.setVisibility(View.VISIBLE);
        }


        webView = view.findViewById(R.id.webview_anuncios);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // Turning caching off and using LOAD_NO_CACHE makes each creation of the tab fetch the
        // page again.
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl("https://portal.example/apps/app_catalog/anuncios/anuncios.php");

        // The same fragment is registered under two names, so page scripts can reach both
        // @JavascriptInterface methods through either name.
        webView.addJavascriptInterface(this, "AndroidFunction1");
        webView.addJavascriptInterface(this, "AndroidFunction2");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req,
                                        WebResourceError rerr) {
                super.onReceivedError(view, req, rerr);
                // Only a failure of the page itself hides the WebView; failed images or other
                // subresources leave it visible.
                if (req.isForMainFrame()) {
                    webView.setVisibility(View.GONE);
                }
            }
        });
        final SearchView searchView = view.findViewById(R.id.busca_inicio);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Clearing the text and focus right away closes the keyboard and empties the box
                // for the next search; the query is already held in the argument.
                searchView.setQuery("", false);
                searchView.clearFocus();
                // "Opções" is the first spinner entry, so a match means no brand was picked and
                // nothing is sent.
                if (modelo.equals("Opções")) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    alert.setMessage("Escolha  o modelo primeiro apertando em Opções logo abaixo.");
                    alert.setPositiveButton("O.K", OkClickListener.INSTANCE);
                    alert.create().show();
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    Fragment_inicio fragment = Fragment_inicio.this;
                    String user_query = query;
                    String spinner_select = modelo;
                    // The progress bar takes the place of the listings page while the request
                    // runs; the handlers receive this fragment and so can reach both views.
                    webView.setVisibility(View.GONE);

                    rq = RequestQueueFactory.getInstance(context);
                    // The endpoint is the base from the url string resource followed by dados.php;
                    // the query and the brand travel inside the DataRequest.
                    String url = getString(R.string.url) + "dados.php";
                    DataRequest dataRequest = new DataRequest(fragment, url, new FragmentResponseHandler(fragment), new ErrorListener(fragment), user_query, spinner_select);
                    rq.add(dataRequest);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Returning false leaves typing to the SearchView's default handling, so searches
                // are sent only on submit.
                return false;
            }
        });


        // The order fixes the spinner positions: position 0 is the "Opções" placeholder, and the
        // brands follow it.
        ArrayList<String> modeloArrayList = new ArrayList<>();
        modeloArrayList.add("Opções");
        modeloArrayList.add("Samsung");
        modeloArrayList.add("Motorola");
        modeloArrayList.add("LG");
        modeloArrayList.add("Asus");
        modeloArrayList.add("Iphone");
        modeloArrayList.add("Lenovo");
        modeloArrayList.add("Xiaomi");
        modeloArrayList.add("Alcatel");


        Spinner spinner = view.findViewById(R.id.spinner);


        spinner.setAdapter(new ModelSpinnerAdapter(context, modeloArrayList));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The view argument can be null; String.valueOf turns a null reference into
                // "null", so this skips reading text when no row view is given.
                String s = String.valueOf(view);
                if (!s.equals("null")) {
                    TextView txtModelo = (TextView) view.findViewById(R.id.modelo);
                    // The brand is read from the row's R.id.modelo TextView rather than from the
                    // list by position, so modelo holds whatever text the adapter put there.
                    modelo = txtModelo.getText().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return view;
    }

    @JavascriptInterface
    public void showToast1(String i) {
        // Called from page script; the string is used unchanged as the URI offered in a chooser.
        String link = i;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        Intent chooser = Intent.createChooser(intent, "");

        // If no app can handle the URI, the exception is caught and nothing happens.
        try {
            startActivity(chooser);
        } catch (ActivityNotFoundException ex) {
        }
    }

    @JavascriptInterface
    public void showToast2(String i) {
        String number = i;
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        // The page's number is appended after the phone=55 prefix and followed by the fixed
        // message; for example, input 11999999999 yields phone=5511999999999, so the page should
        // pass digits only.
        String url = "http://api.whatsapp.com/send?1=pt_BR&phone=55".concat(number).concat("&text=Vi seu produto no Manual Cell");
        sendIntent.setData(Uri.parse(url));

        Intent chooser = Intent.createChooser(sendIntent, null);

        // Started through the stored context rather than the fragment, and unlike in showToast1 a
        // failure here is not caught.
        context.startActivity(chooser);
    }
}
