/*
 * Robolectric tests that drive the screens through their real clicks and callbacks. They cover the
 * update dialog, the storage permission denial, the drawer, the ads web view and its links, the
 * resource buttons that need an access key, the PDF viewer and its errors, and the settings and
 * key screens. Helpers start MainActivity with the looper drained, read the next started activity
 * and find a toolbar's navigation button. TaskClient.answer is shared static state, so the update
 * test puts its default back when done.
 */
package com.app.manualcell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import appupdate.UpdateInfo;

import com.app.manualcell.Inicio.Fragment_inicio;
import com.app.manualcell.Inicio.MainActivity;
import com.app.manualcell.Mais_recursos.Mais_recursos;
import com.app.manualcell.Mais_recursos.PdfView;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.ByteArrayInputStream;
import java.util.Map;

import listeners.PdfErrorListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pdfsource.StreamSource;

import tasks.TaskClient;

/** The screens as the running app joins them: update check, permission, drawer, ads view, more
 * resources, PDF viewer and settings. */
@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest {
    /**
     * File names paired by index with BUTTONS: button i must open PDFS[i].
     */
    static final String[] PDFS = {"conector.pdf", "DIAGNOSTICO_DO_DEFEITO.pdf", "microfones.pdf", "pelicula_compativeis.pdf",
            "tabela_de_tela.pdf", "Pelicula 3d compativel.pdf", "Tensão_Primária_e_Secundária.pdf"};
    static final int[] BUTTONS = {R.id.conectores_compativel, R.id.DIAGNOSTICO_DO_DEFEITO_pdf, R.id.microfones_compativel,
            R.id.peliculas, R.id.tabela_de_tela, R.id.peliculas3d, R.id.tensao};

    /**
     * Builds and resumes MainActivity, then drains the main looper so its posted startup work has
     * run.
     */
    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static String nextStarted(android.app.Activity activity) {
        // Expects a started activity; with none, getNextStartedActivity gives null and this throws
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Takes the first ImageButton child as the navigation button and fails the test if the toolbar
     * has none.
     */
    static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no navigation button");
    }

    @Test
    public void updateCheckShowsTheDialogOnlyForAnUpdate() {
        // With the default answer, no dialog appears.
        startMain();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // An UpdateInfo holding 2 and a PendingIntent makes the next start show the update dialog.
        // The finally block restores the value 1 with no intent, under which no dialog shows.
        TaskClient.answer = new UpdateInfo(2, PendingIntent.getActivity(org.robolectric.RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        try {
            MainActivity main = startMain();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertFalse(shadowOf(dialog).isCancelable());
            // The update button opens the store listing for this package as a VIEW intent.
            dialog.findViewById(R.id.btn_atualizar).performClick();
            Intent store = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(Uri.parse("market://details?id=com.app.manualcell"), store.getData());
        } finally {
            TaskClient.answer = new UpdateInfo(1, null);
        }
    }

    @Test
    public void deniedStoragePermissionOpensErrorScreenWhoseButtonComesBack() {
        MainActivity main = startMain();
        // Starting MainActivity first requests storage write permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Feeding back a denial with the activity's own request code must open Error_Permissao.
        main.onRequestPermissionsResult(main.permissionRequestCode, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Error_Permissao.class.getName(), nextStarted(main));

        Error_Permissao error = Robolectric.buildActivity(Error_Permissao.class).setup().get();
        // Its button returns to MainActivity and closes the error screen.
        error.findViewById(R.id.bt_permissao).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(error));
        assertTrue(error.isFinishing());
    }

    @Test
    public void drawerOpensAndClosesAndItsItemsOpenTheirScreens() {
        MainActivity main = startMain();
        View drawer = main.findViewById(R.id.navView_MainActivity);
        View toggle = navigationButton(main.toolbar);
        // The toolbar toggle switches the drawer between VISIBLE and GONE.
        toggle.performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        toggle.performClick();
        assertEquals(View.GONE, drawer.getVisibility());

        // Drawer child 0 opens Mais_recursos and child 1 opens Config; each item click also closes
        // the drawer.
        String[] screens = {Mais_recursos.class.getName(), Config.class.getName()};
        for (int i = 0; i < screens.length; i++) {
            // Reopens the drawer before each item click.
            toggle.performClick();
            ((ViewGroup) drawer).getChildAt(i).performClick();
            assertEquals(screens[i], nextStarted(main));
            assertEquals(View.GONE, drawer.getVisibility());
        }
    }

    @Test
    public void adsViewLoadsItsPageAndOpensLinks() {
        MainActivity main = startMain();
        Fragment_inicio tab = (Fragment_inicio) main.getFragmentManager().findFragmentById(R.id.content_MainActivity);
        // The home tab's web view loads the ads page on start.
        assertEquals("https://portal.example/apps/app_catalog/anuncios/anuncios.php", shadowOf(tab.webView).getLastLoadedUrl());

        // showToast1 opens a chooser wrapping a VIEW intent for the given link.
        tab.showToast1("https://loja.example/produto");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://loja.example/produto", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
        // showToast2 builds a chat link from the number, adding its own prefix, and also wraps it
        // in a chooser.
        tab.showToast2("11988887777");
        Intent chat = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(chat.getDataString().startsWith("http://api.whatsapp.com/send?1=pt_BR&phone=5511988887777&text="));

        // A hand-built main-frame GET request and an error, which is all onReceivedError needs
        // here.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://portal.example/"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "sem rede"; }
        };
        // A main-frame error hides the web view.
        shadowOf(tab.webView).getWebViewClient().onReceivedError(tab.webView, request, error);
        assertEquals(View.GONE, tab.webView.getVisibility());
    }

    @Test
    public void moreResourcesOpenTheirPdfsWithAKeyOnly() {
        // Without a saved key, the screen opens Chave_de_acesso on start and again on each
        // resource button.
        Mais_recursos noKey = Robolectric.buildActivity(Mais_recursos.class).setup().get();
        assertEquals(Chave_de_acesso.class.getName(), nextStarted(noKey));
        noKey.findViewById(R.id.conectores_compativel).performClick();
        assertEquals(Chave_de_acesso.class.getName(), nextStarted(noKey));
        noKey.findViewById(R.id.peliculas).performClick();
        assertEquals(Chave_de_acesso.class.getName(), nextStarted(noKey));

        // commit writes synchronously, so the next screen built reads the key.
        PreferenceManager.getDefaultSharedPreferences(noKey).edit().putString("chave", "chave-123").commit();
        Mais_recursos screen = Robolectric.buildActivity(Mais_recursos.class).setup().get();
        // With a key, nothing is started on create.
        assertNull(shadowOf(screen).getNextStartedActivity());
        for (int i = 0; i < BUTTONS.length; i++) {
            // Each button opens PdfView with its file name in the pdf extra.
            screen.findViewById(BUTTONS[i]).performClick();
            Intent pdf = shadowOf(screen).getNextStartedActivity();
            assertEquals(PdfView.class.getName(), pdf.getComponent().getClassName());
            assertEquals(PDFS[i], pdf.getStringExtra("pdf"));
        }
    }

    /**
     * Builds PdfView with the asset name in the pdf extra it reads.
     */
    static PdfView openPdf(String name) {
        return Robolectric.buildActivity(PdfView.class, new Intent().putExtra("pdf", name)).setup().get();
    }

    @Test
    public void pdfViewLoadsEachAssetAndGoesBack() {
        for (String name : PDFS) {
            PdfView viewer = openPdf(name);
            // Every listed asset must open to a non-null document; the name labels the failure.
            assertNotNull(name, ((PDFView) viewer.findViewById(R.id.pdfView)).document);
        }
        PdfView viewer = openPdf(PDFS[0]);
        // The toolbar's navigation button goes back to Mais_recursos and finishes the viewer.
        navigationButton(viewer.findViewById(R.id.toolbar_pdfview)).performClick();
        assertEquals(Mais_recursos.class.getName(), nextStarted(viewer));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void pdfViewErrorsShowTheirMessage() {
        // A missing asset reaches the error listener, which shows its toast.
        PdfView missing = openPdf("nao_existe.pdf");
        assertEquals("Error ao abrir", ShadowToast.getTextOfLatestToast());

        // Clears the toast record so the next check sees only the second error.
        ShadowToast.reset();
        PDFView pdfView = missing.findViewById(R.id.pdfView);
        // Bytes that are not a PDF, loaded through a configurator given PdfErrorListener, leave no
        // document and raise the same toast.
        PDFView.Configurator configurator = pdfView.new Configurator(new StreamSource(new ByteArrayInputStream("texto".getBytes())));
        configurator.onErrorListener = new PdfErrorListener(missing);
        configurator.load();
        assertNull(pdfView.document);
        assertEquals("Error ao abrir", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void configOpensTheAccessKeyScreenWhoseBackGoesHome() {
        Config config = Robolectric.buildActivity(Config.class).setup().get();
        // The key entry in settings opens Chave_de_acesso.
        config.findViewById(R.id.chave_de_acesso).performClick();
        assertEquals(Chave_de_acesso.class.getName(), nextStarted(config));

        Chave_de_acesso key = Robolectric.buildActivity(Chave_de_acesso.class).setup().get();
        // Pressing back on the key screen starts MainActivity.
        key.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(key));
    }
}
