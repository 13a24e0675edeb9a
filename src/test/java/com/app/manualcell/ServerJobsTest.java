/*
 * Drives the app's home search, device counter, access-key screen and contact buttons under
 * Robolectric against a local HTTP server on port 8089, usually ManualCellServer, and checks the
 * dialogs, toasts, lists and stored preferences they leave behind. Most tests act once with no
 * server running to reach the offline path, then start one and act again. Answers arrive
 * asynchronously, so waitFor polls a condition while running the main looper. count reads the
 * server's counter by posting a device id to it. The server field is the only shared state, and
 * whatever a test leaves there is stopped after it.
 */
package com.app.manualcell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;

import app.accesskey.AccessKeyResponseListener;

import com.app.manualcell.Inicio.Fragment_inicio;
import com.app.manualcell.Inicio.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ManualCellServer;

/** The app's requests to its server through the real request layer: user counter, home search,
 * access key and contact link. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    /**
     * Null whenever no server needs stopping; a test that stops its server itself also clears this
     * field, so stopServer skips it.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // A delay of 0 stops at once and frees the port for the next test's server.
        if (server != null) server.stop(0);
    }

    /**
     * Checks the condition, then sleeps 20 ms and idles the main looper, for up to 500 rounds
     * (about 10 seconds); a condition that already holds returns without sleeping. The final
     * assert fails the test with "timed out" if the condition never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Runs main-thread work posted in the meantime, such as response callbacks and toasts,
            // which would otherwise stay queued.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * setDoOutput makes this a POST with the form body id_device=<device>, and the reply body
     * comes back as text that the tests read as the running count. IOException is rethrown
     * unchecked so that a BooleanSupplier passed to waitFor can call this.
     */
    static String count(String device) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:8089/contador_de_usuarios/contador.php").openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("id_device=" + device).getBytes(StandardCharsets.UTF_8));
            }
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * setup() takes MainActivity through create, start and resume; idling then lets queued
     * fragment work finish before the home fragment is looked up in content_MainActivity.
     */
    private Fragment_inicio homeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (Fragment_inicio) main.getFragmentManager().findFragmentById(R.id.content_MainActivity);
    }

    private static void search(Fragment_inicio tab, int brand, String query) {
        ((Spinner) tab.view.findViewById(R.id.spinner)).setSelection(brand);
        // Idles so the spinner's selection reaches the fragment before the query is submitted;
        // setQuery with true submits it at once.
        shadowOf(Looper.getMainLooper()).idle();
        ((SearchView) tab.view.findViewById(R.id.busca_inicio)).setQuery(query, true);
    }

    @Test
    public void startCountsTheDeviceOnce() throws Exception {
        server = ManualCellServer.start();
        // Both launches below read this ANDROID_ID, so they count as the same device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "aparelho-1");
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Another device makes 2 once both starts were counted as one device; a double count makes 3.
        waitFor(() -> "2".equals(count("outro")));
        // Worked count: aparelho-1 is 1, outro 2, mais-um 3; getting exactly 3 shows that nothing
        // counted aparelho-1 again after the wait.
        assertEquals("3", count("mais-um"));
    }

    @Test
    public void homeSearch() throws Exception {
        // Built before any server runs, so the first search must work without one.
        Fragment_inicio tab = homeTab();
        search(tab, 0, "galaxy");
        // Spinner position 0 gets this prompt instead of a search, and tab.rq stays null.
        assertEquals("Escolha  o modelo primeiro apertando em Opções logo abaixo.",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertNull(tab.rq);

        // Started only now, after the offline check above.
        server = ManualCellServer.start();
        search(tab, 1, "galaxy");
        // The fragment records the brand as soon as position 1 is selected, before any answer
        // arrives.
        assertEquals("Samsung", tab.modelo);
        ListView list = tab.view.findViewById(R.id.listView_inicio);
        // The adapter is set only when the server's answer comes back.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Galaxy J5 SM-J500 - esquema elétrico completo", list.getAdapter().getItem(0));
        assertEquals(View.GONE, tab.progressBar.getVisibility());

        // A query with no match on the server leads to a dialog that has sair and suporte buttons.
        search(tab, 1, "nenhum modelo assim");
        // Finds that dialog by its sair view, because until then the latest dialog is the earlier
        // prompt, which has none.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sair) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.suporte).performClick();
        // The suporte button starts a chooser whose wrapped intent carries the support number with
        // 55 in front.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(chat.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString().contains("phone=55" + tab.getString(R.string.numero_suporte)));
        dialog.findViewById(R.id.sair).performClick();
        assertFalse(dialog.isShowing());

        // Stopped and cleared here, so the next search finds nothing listening and stopServer has
        // nothing left to stop.
        server.stop(0);
        server = null;
        search(tab, 1, "galaxy");
        // With no server the failure shows as the Sem Internet toast, and the progress bar is
        // hidden again.
        waitFor(() -> "Sem Internet".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, tab.progressBar.getVisibility());
    }

    @Test
    public void accessKeyIsCheckedAndTheServerRefuses() throws Exception {
        Chave_de_acesso screen = Robolectric.buildActivity(Chave_de_acesso.class).setup().get();
        EditText field = screen.keyLayout.getEditText();
        // This key is rejected on the device at once, before any server exists: the error appears
        // and the progress bar stays invisible.
        field.setText("  abc12 ");
        screen.addButton.performClick();
        assertEquals("Chave esta Errada", field.getError().toString());
        assertEquals(View.INVISIBLE, screen.progressBar.getVisibility());

        server = ManualCellServer.start();
        field.setText("chave-123");
        screen.addButton.performClick();
        // The button is disabled as soon as the request is sent.
        assertFalse(screen.addButton.isClickable());
        // Waits for the server's refusal to set a non-empty error on the field.
        waitFor(() -> field.getError() != null && !"".contentEquals(field.getError()));
        assertEquals("Chave inválida", field.getError().toString());
        // After the refusal the progress bar is hidden, the button works again and nothing is
        // stored under chave.
        assertEquals(View.INVISIBLE, screen.progressBar.getVisibility());
        assertTrue(screen.addButton.isClickable());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(screen).getString("chave", ""));
    }

    @Test
    public void accessKeyErrorsShowTheirMessages() throws Exception {
        Chave_de_acesso screen = Robolectric.buildActivity(Chave_de_acesso.class).setup().get();
        screen.keyLayout.getEditText().setText("chave-123");
        screen.addButton.performClick();
        // With no server, a failure with no HTTP answer gives the Sem Internet toast.
        waitFor(() -> "Sem Internet".equals(ShadowToast.getTextOfLatestToast()));

        // A bare server on the same loopback port that answers every path with status 500 and no
        // body (length -1), so the request gets an HTTP answer that is an error.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8089), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        screen.addButton.performClick();
        // An error status from a server gives this toast instead of Sem Internet.
        waitFor(() -> "Servidor Indisponivel Tente mais tarde".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void successAnswerSavesTheKeyAndOpensMainActivity() {
        Chave_de_acesso screen = Robolectric.buildActivity(Chave_de_acesso.class).setup().get();
        // Passes a success answer straight to the listener, so no server is needed.
        new AccessKeyResponseListener(screen, "chave-123", screen).onResponse("{\"sucesso\": \"Chave ativada\"}");
        assertEquals("chave-123", PreferenceManager.getDefaultSharedPreferences(screen).getString("chave", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Success saves the key under chave, opens MainActivity and finishes the key screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void requestKeyOpensTheContactLink() throws Exception {
        Chave_de_acesso screen = Robolectric.buildActivity(Chave_de_acesso.class).setup().get();
        // Without a server this button only produces the Sem Internet toast.
        screen.findViewById(R.id.btn_solicita_chave).performClick();
        waitFor(() -> "Sem Internet".equals(ShadowToast.getTextOfLatestToast()));

        server = ManualCellServer.start();
        screen.findViewById(R.id.btn_solicita_chave).performClick();
        // peek leaves the started intent in place, so the next line can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an intent whose data is the link the running server supplied.
        assertEquals("https://wa.me/5511999999999", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
    }
}
