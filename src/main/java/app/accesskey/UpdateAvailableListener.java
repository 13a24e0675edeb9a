/*
 * Reacts to an update check result. When the result reports availability 2 and carries an update
 * intent, it inflates the upgrade layout, wires its update button to UpdateButtonListener and
 * shows it in a dialog. Any other availability value, or a null intent, leaves the screen
 * unchanged.
 */
package app.accesskey;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import appupdate.UpdateInfo;

import com.app.manualcell.R;

import tasks.SuccessListener;

/**
 * Processador resultado informando disponibilidade Atualizações
 */
public final class UpdateAvailableListener implements SuccessListener {
    public final BaseActivity activity;
    public final Context context;

    public UpdateAvailableListener(BaseActivity activity, Context context){
        this.activity = activity;
        this.context = context;
    }

    @Override public final void onSuccess(Object x) {
        // The cast throws ClassCastException if the task hands over anything other than an
        // UpdateInfo.
        UpdateInfo result = (UpdateInfo) x;
        if (result.availability == 2) {//Se houver atualizações disponíveis
            //Opções da atualização: tipo e exclusão de pacotes, ambas definidas
            byte flags = 1 | 2;
            // flags is 1 | 2 = 3, so this check finds both bits set and throws nothing. A cleared
            // bit would name the matching property in the exception text.
            if (flags != 3) {
                StringBuilder missing = new StringBuilder();
                if ((flags & 1) == 0) {
                    missing.append(" appUpdateType");
                }
                if ((flags & 2) == 0) {
                    missing.append(" allowAssetPackDeletion");
                }
                throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
            }
            PendingIntent updateIntent = result.updateIntent;
            if (updateIntent != null) { //Se a atualização for permitida
                //Inflando layout
                final View view = activity.getLayoutInflater().inflate(R.layout.layout_upgrade, null);

                //Respondedor clique atualização
                Button btn_atualizar = (Button) view.findViewById(R.id.btn_atualizar);
                btn_atualizar.setOnClickListener(new UpdateButtonListener(activity));

                //Construindo
                AlertDialog.Builder builder = new AlertDialog.Builder(context); //Builder alerta
                // With cancellation off, back presses and touches outside the dialog do not close
                // it.
                builder.setCancelable(false); //Desabilitando fechar modal
                builder.setView(view);//Atribuindo layout
                AlertDialog dialog = builder.create();

                //Exibindo
                dialog.show();
            }
        }
    }
}
