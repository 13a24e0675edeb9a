// Stand-in for Material's NavigationView: one row for each item of its app:menu resource; a
// click on a row tells the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                Menu menu = new PopupMenu(context, this).getMenu();
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
                for (int j = 0; j < menu.size(); j++) {
                    MenuItem item = menu.getItem(j);
                    TextView row = new TextView(context);
                    row.setText(item.getTitle());
                    row.setPadding(32, 32, 32, 32);
                    row.setOnClickListener(view -> {
                        // The listener's result is ignored, whereas in NavigationView a result of
                        // true marks the item as selected.
                        if (listener != null) listener.onNavigationItemSelected(item);
                    });
                    addView(row);
                }
            }
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The rows have no icons to tint. */
    public void setItemIconTintList(ColorStateList tint) {
    }
}
