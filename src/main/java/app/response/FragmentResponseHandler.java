package app.response;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;
import android.widget.Button;
import android.widget.ListView;

import com.app.manualcell.Inicio.Fragment_inicio;
import com.app.manualcell.R;

import app.inicio.DialogButtonListener;
import app.inicio.JsonItemsAdapter;
import app.inicio.SupportButtonListener;
import app.support.ContentPayload;
import app.support.ViewSupport;

import org.json.JSONArray;
import org.json.JSONObject;

import network.Response;

/**
 * The target is cast differently in each method: onResponse needs a Fragment_inicio and
 * commitImageContent needs a View, so the wrong kind throws ClassCastException.
 */
public final class FragmentResponseHandler implements CommitContentListener, Response.Listener {
    public final Object target;

    public FragmentResponseHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onResponse(Object response) {
        Fragment_inicio fragment = (Fragment_inicio) target;
        String body = (String) response;
        // The bar is hidden before parsing, so it disappears even when
        // the response is not valid JSON.
        fragment.progressBar.setVisibility(View.GONE);

        // Any failure, including a "sucesso" value that is not JSON array text, is only printed,
        // and the list stays unchanged.
        try {
            // Cria um objeto JSONObject a partir da resposta
            JSONObject jsonObject = new JSONObject(body);

            // Acesse as chaves "error" e "sucesso" e receba as strings correspondentes
            String errorMessage = jsonObject.optString("error");
            // optString gives "" for a missing key, so empty means absent. "error" is checked
            // first and wins when both keys are filled.
            String successMessage = jsonObject.optString("sucesso");

            // Verifique se a chave "error" está vazia ou não e faça algo com as strings obtidas
            if (!errorMessage.isEmpty()) {
                // A chave "error" está preenchida: exibe um diálogo de erro

                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
                LayoutInflater dialogInflater = (LayoutInflater) fragment.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = dialogInflater.inflate(R.layout.custom_esquema_nao_encontrado, null);

                builder.setView(view);

                Dialog dialog = builder.create();
                dialog.show();

                Button suporte = view.findViewById(R.id.suporte);

                suporte.setOnClickListener(new SupportButtonListener(fragment));

                Button sair = view.findViewById(R.id.sair);

                sair.setOnClickListener(new DialogButtonListener(dialog, 0));

            } else if (!successMessage.isEmpty()) {
                // A chave "sucesso" está preenchida

                JSONArray results = new JSONArray(successMessage);
                ListView listView = fragment.view.findViewById(R.id.listView_inicio);
                // Crie o adaptador e defina-o no ListView

                JsonItemsAdapter adapter = new JsonItemsAdapter(fragment.context, results, fragment.items);
                listView.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean commitImageContent(ContentInfoHolder inputContentInfo, int flags, Bundle bundle) {
        ContentPayload.Builder contentInfo;
        View view = (View) target;
        // Com a flag de permissão de leitura, pede a permissão antes de repassar o conteúdo
        if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The bundle is copied rather than changed in place, so the caller's bundle is left
            // untouched.
            bundle = (bundle == null) ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (InputContentInfo) inputContentInfo.impl.getInputContentInfo());
        }
        ClipData clip = new ClipData(inputContentInfo.impl.getDescription(), new ClipData.Item(inputContentInfo.impl.getContentUri()));

        // Both builders get the same clip and the same source, and only the API level
        // picks which one is used.
        if (Build.VERSION.SDK_INT >= 31) {
            contentInfo = new ContentPayload.PlatformBuilder(clip, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            contentInfo = new ContentPayload.LegacyBuilder(clip, ContentInfo.SOURCE_INPUT_METHOD);
        }

        // The extras include the INPUT_CONTENT_INFO entry only when read permission was requested
        // above.
        contentInfo.setLinkUri(inputContentInfo.impl.getLinkUri());
        contentInfo.setExtras(bundle);

        return ViewSupport.performReceiveContent(view, contentInfo.build()) == null;
    }
}
