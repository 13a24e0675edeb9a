/*
 * Sends an access key to the server as form parameters, along with the app's package name and the
 * device's ANDROID_ID. The URL and both listeners come from the caller.
 */
package app.accesskey;

import android.provider.Settings;

import com.app.manualcell.Chave_de_acesso;

import network.Response;

import requests.TextRequest;

import java.util.HashMap;
import java.util.Map;

public final class AccessKeyRequest extends TextRequest {
    public final Chave_de_acesso activity;
    public final String chave;


    public AccessKeyRequest(Chave_de_acesso activity, String url, Response.Listener listener, Response.ErrorListener errorListener, String chave){
        super(url, listener, errorListener);
        this.activity = activity;
        this.chave = chave;
    }

    /**
     * Passando parâmetros para requisição
     */
    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();

        //Atribuindo parâmetros retorno
        hashMap.put("myChave",chave);  //Chave recebida
        hashMap.put("app_name", activity.getPackageName());
        // Read from the activity's content resolver each time getParams runs. The server receives
        // it under id_device.
        hashMap.put("id_device", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        return hashMap;

    }
}
