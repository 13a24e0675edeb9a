/*
 * Reports a failed request on the access key screen, first passing itself to the request queue's
 * remove method. A missing HTTP response shows the no-connection message, and status 500 shows the
 * server-unavailable message.
 */
package app.accesskey;

import android.content.Context;

import com.app.manualcell.Chave_de_acesso;

import network.NetworkError;
import network.RequestQueue;
import network.Response;

/**
 * Processador resultado erros requisição
 */
public final class RetryErrorListener implements Response.ErrorListener {
    public final Chave_de_acesso activity; //Referência a activity
    public final RequestQueue request;
    public final Context context;//Context Objeto
    public RetryErrorListener(Chave_de_acesso activity, RequestQueue request, Context context){
        super();
        this.activity = activity;
        this.request = request;
        this.context = context;
    }

    //Processando falhas na requisição
    @Override public final void onErrorResponse(NetworkError error) {

        // Runs before any message, whatever the failure was.
        request.remove(this);

        if(error.networkResponse  == null){

            activity.showMessage(context, "Sem Internet"); //Exibindo mensagem
        }
        else{

            // Other status codes match no case, so the failure passes without any message.
            switch(error.networkResponse.statusCode){
                case 500:
                    activity.showMessage(context, "Servidor Indisponivel Tente mais tarde"); //Exibindo mensagem
                    break;
            }
        }

    }
}
