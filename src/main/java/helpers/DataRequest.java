/*
 * Posts a search as a TextRequest. The fragment builds it with the query text and the chosen
 * brand, and getParams hands both back under the keys user_query and spinner_select. Replies and
 * failures go to the listeners given to super.
 */
package helpers;

import com.app.manualcell.Inicio.Fragment_inicio;

import network.Response;

import requests.TextRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Busca de esquemas: envia o texto buscado e a marca escolhida.
 */
public final class DataRequest extends TextRequest {
    public final Fragment_inicio fragment;
    public final String user_query;
    public final String spinner_select;

    public DataRequest(Fragment_inicio fragment, String url, Response.Listener listener, Response.ErrorListener errorListener, String user_query, String spinner_select) {
        super(url, listener, errorListener);
        this.fragment = fragment;
        this.user_query = user_query;
        this.spinner_select = spinner_select;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_query", user_query);
        hashMap.put("spinner_select", spinner_select);
        return hashMap;
    }
}
