/*
 * Spinner rows inflate item_modelo and show each string in its R.id.modelo text view; modelos is
 * the list the adapter shows.
 */
package helpers;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.app.manualcell.R;

import java.util.ArrayList;

/**
 * Linhas do seletor de marca, com o texto em R.id.modelo.
 */
public final class ModelSpinnerAdapter extends ArrayAdapter<String> {
    public ModelSpinnerAdapter(Context context, ArrayList<String> modelos) {
        super(context, R.layout.item_modelo, R.id.modelo, modelos);
    }
}
