/*
 * Starts the launcher activity under Robolectric and follows it into MainActivity, checking that
 * the toolbar, drawer and home fragment are in place. It then prints every visible text and
 * renders the window to a PNG.
 */
package com.app.manualcell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.manualcell.Inicio.Fragment_inicio;
import com.app.manualcell.Inicio.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as its host would: prints MainActivity's texts and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherOpensMainActivityWithToolbarDrawerAndHomeTab() throws Exception {
        // setup runs create through resume; Processar must start MainActivity and finish itself.
        Processar processar = Robolectric.buildActivity(Processar.class).setup().get();
        Intent next = shadowOf(processar).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(processar.isFinishing());

        // MainActivity is built from the intent Processar sent, so its extras carry over.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs work posted to the main looper, such as fragment commits, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.toolbar, main.findViewById(R.id.toolbar_MainActivity));
        assertNotNull(main.getActionBar());
        assertNotNull(main.drawerLayout.findViewById(R.id.navView_MainActivity));
        assertTrue(main.getFragmentManager().findFragmentById(R.id.content_MainActivity) instanceof Fragment_inicio);
        assertNotNull(main.findViewById(R.id.busca_inicio));

        View root = main.getWindow().getDecorView();
        printTexts(root);
        // Exact 1080 by 1920 specs give the decor view a fixed size before layout and drawing;
        // without them it has no size to draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target folder must already exist, or
        // FileOutputStream throws.
        File png = new File("target/MainActivity.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An INVISIBLE or GONE view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Any TextView counts, buttons included, and empty texts print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
