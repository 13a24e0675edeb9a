/*
 * Handles the server's text reply to an access key request. It hides the progress bar and
 * re-enables the activate button, then parses the reply as JSON. A sucesso field saves the key
 * through the activity's preferences editor and, once that is committed, opens MainActivity and
 * finishes this screen. Otherwise an error text goes onto the key field.
 */
package app.accesskey;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.manualcell.Chave_de_acesso;
import com.app.manualcell.Inicio.MainActivity;

import network.Response;

import org.json.JSONObject;

public final class AccessKeyResponseListener implements Response.Listener {
    public AccessKeyResponseListener(Chave_de_acesso activity, String chave, Context context) {
        this.activity = activity;
        this.chave = chave;
        this.context = context;
    }

    public final Chave_de_acesso activity;
    public final String chave;
    public final Context context;

    //Processando resposta
    @Override public final void onResponse(Object data) {
        String response = (String) data;

        activity.progressBar.setVisibility(View.INVISIBLE);

        //Reabilitando botão ativar
        activity.addButton.setClickable(true);

        try{
            //decodificando
            JSONObject jObject = new JSONObject(response);

            String sucesso = jObject.optString("sucesso");
            String error = jObject.optString("error");
            String errorChaveUsed = jObject.optString("error_chave_used");

            // Fields are checked in the order sucesso, error_chave_used, error. optString returns
            // an empty string for a missing field, so a reply with none of them changes nothing.
            if(!sucesso.isEmpty()){ //Se chave informada for válida

                //armazenando chave nas preferencias compartilhadas
                activity.editor.putString("chave", chave);
                // If commit returns false, the key screen stays open.
                if (activity.editor.commit()) { //Aplicando alterações

                    //Iniciando activity
                    activity.startActivity(new Intent(context, MainActivity.class)); //Abrindo Activity
                    activity.finish(); //Matando painel atual
                }
            }
            else if(!errorChaveUsed.isEmpty()){

                activity.keyLayout.setError(errorChaveUsed);
            }
            else if(!error.isEmpty()){

                activity.keyLayout.setError(error);
            }
        }
        catch (Exception e){ //Se houver exceção
            e.printStackTrace();
        }

    }
}
