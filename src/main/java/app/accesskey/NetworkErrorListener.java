/*
 * Shows an error message on the access key screen when a request fails. One text appears when no
 * HTTP response arrived at all, and another for status 500.
 */
package app.accesskey;

import android.content.Context;

import com.app.manualcell.Chave_de_acesso;

import network.NetworkError;
import network.Response;

/**
 * Processador resultado erros requisição
 */
public final class NetworkErrorListener implements Response.ErrorListener {
    public final Chave_de_acesso activity; //Referência a activity
    public final Context context;//Context Objeto
    public NetworkErrorListener(Chave_de_acesso activity, Context context){
        super();
        this.activity = activity;
        this.context = context;
    }

    @Override public final void onErrorResponse(NetworkError error) {
        if(error.networkResponse  == null){
            activity.showMessage(context, "Sem Internet"); //Exibindo mensagem
        }
        else{
            // Any other status, such as 404, matches no case and shows nothing.
            switch(error.networkResponse.statusCode){
                case 500: activity.showMessage(context, "Servidor Indisponivel Tente mais tarde"); //Exibindo mensagem
                    break;
            }
        }
    }
}
