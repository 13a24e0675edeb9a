// Stand-in for AndroidX's ActionBarDrawerToggle: the toolbar's navigation button opens and
// closes the drawer, and its icon follows the drawer.
package appbar;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import drawable.ArrowDrawable;

public final class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public final ArrowDrawable arrowDrawable;
    public final Delegate delegate;
    /**
     * Fixed at 0 here and in closeDescription, so no content description is ever set;
     * ActionBarDrawerToggle takes both ids from its constructor.
     */
    public final int openDescription = 0;
    public final int closeDescription = 0;
    public boolean warnedNoIcon;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        this.arrowDrawable = new ArrowDrawable();
        this.delegate = new Delegate(toolbar);
        toolbar.setNavigationOnClickListener(view -> {
            View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
            if (drawerLayout.isDrawerOpen(drawer)) drawerLayout.closeDrawer(Gravity.START);
            else drawerLayout.openDrawer(Gravity.START);
        });
    }

    public void setPosition(float position) {
        arrowDrawable.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        setPosition(slideOffset);
    }

    public static final class Delegate {
        public final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean isNavigationVisible() {
            return toolbar.getNavigationIcon() != null;
        }

        public void setNavigationIcon(Drawable icon, int contentDescription) {
            toolbar.setNavigationIcon(icon);
            if (contentDescription != 0) toolbar.setNavigationContentDescription(contentDescription);
        }
    }
}
