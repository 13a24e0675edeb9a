/*
 * Shows each string from a JSON array as one simple_list_item_1 row, in array order.
 */
package app.inicio;

import android.content.Context;
import android.widget.ArrayAdapter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Lista os resultados da busca: uma linha por texto do array.
 */
public final class JsonItemsAdapter extends ArrayAdapter<String> {
    public JsonItemsAdapter(Context context, JSONArray array, ArrayList<String> items) throws JSONException {
        super(context, android.R.layout.simple_list_item_1, items);
        // super keeps this same list, so filling it after the call still shows; whatever the
        // caller's list held before is dropped.
        items.clear();
        for (int i = 0; i < array.length(); i++) {
            items.add(array.getString(i));
        }
    }
}
