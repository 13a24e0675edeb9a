// Stand-in for AndroidX's DrawerLayout: a plain layout that shows or hides its drawer child
// (the child whose layout_gravity is start or end) and tells its listeners.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);
    }

    public ArrayList<DrawerListener> mListeners;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = findDrawerWithGravity(Gravity.START);
        if (drawer != null) drawer.setVisibility(View.GONE);
    }

    /** The drawer child of that gravity, or null. */
    public View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if ((childGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)) {
                return child;
            }
        }
        return null;
    }

    /** Whether the drawer is open. */
    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == View.VISIBLE;
    }

    public void openDrawer(int gravity) {
        show(findDrawerWithGravity(gravity), true);
    }

    public void closeDrawer(int gravity) {
        show(findDrawerWithGravity(gravity), false);
    }

    private void show(View drawer, boolean open) {
        // A gravity with no drawer leaves drawer null, and this throws NullPointerException where
        // DrawerLayout throws IllegalArgumentException; the real drawer also slides in and out
        // instead of switching visibility.
        drawer.setVisibility(open ? View.VISIBLE : View.GONE);
        if (open) drawer.bringToFront();
        if (mListeners != null) {
            for (DrawerListener listener : mListeners) listener.onDrawerSlide(drawer, open ? 1f : 0f);
        }
    }
}
