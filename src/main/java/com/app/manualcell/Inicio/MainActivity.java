/*
 * Runs the main screen. It reports the launch to a counter endpoint, places Fragment_inicio in the
 * content area and wires the navigation drawer, whose items start Mais_recursos or Config. The
 * drawer toggle is attached by hand: it is added to the layout's listener list, and its position
 * and description are set from whether the start drawer is open. The activity then gets or creates
 * the process-wide ServiceManager, listens for update checks, and asks for write-storage
 * permission. If that permission is refused, it opens Error_Permissao. toolbar is public so that
 * Fragment_inicio can make it visible.
 */
package com.app.manualcell.Inicio;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import app.accesskey.BaseActivity;
import app.accesskey.UpdateAvailableListener;

import com.app.manualcell.Config;
import com.app.manualcell.Error_Permissao;
import com.app.manualcell.Mais_recursos.Mais_recursos;
import com.app.manualcell.R;
import com.google.android.material.navigation.NavigationView;

import network.RequestQueue;

import toolbox.RequestQueueFactory;

import helpers.UserCounterRequest;

import java.util.ArrayList;

import update.ServiceComponent;
import update.ServiceManager;
import update.ServiceManagerHolder;
import update.ServiceOptions;

import tasks.TaskClient;
import tasks.UpdateTypes;

import appbar.DrawerToggle;

import drawable.ArrowDrawable;

import activityutil.ActivityPermissions;

import contextutil.ContextPermissions;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The counter request is sent on every creation of this activity, since savedInstanceState
        // is not checked.
        RequestQueue rq = RequestQueueFactory.getInstance(this);
        String url = getString(R.string.url).concat("contador_de_usuarios/contador.php");
        UserCounterRequest counterRequest = new UserCounterRequest(this, url);
        rq.add(counterRequest);
        toolbar = (Toolbar) findViewById(R.id.toolbar_MainActivity);
        setSupportActionBar(toolbar);
        // replace runs whatever savedInstanceState holds, so a recreated activity gets a new
        // Fragment_inicio in place of any restored one.
        getFragmentManager().beginTransaction().replace(R.id.content_MainActivity, new Fragment_inicio()).commit();
        NavigationView navigationView = (NavigationView) findViewById(R.id.navView_MainActivity);
        navigationView.setNavigationItemSelectedListener(this);
        setSupportActionBar(toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout_MainActivity);
        navigationView.setItemIconTintList(null);
        DrawerToggle toggle = new DrawerToggle(this, drawerLayout, toolbar);

        // register the toggle as a drawer listener
        if (drawerLayout.mListeners == null) {
            drawerLayout.mListeners = new ArrayList<>();
        }
        drawerLayout.mListeners.add(toggle);

        // sync the toggle with the current drawer state
        DrawerLayout toggleLayout = toggle.drawerLayout;
        // Position 1.0 is used when the start drawer is open and 0.0 otherwise; when no drawer has
        // START gravity, the drawer counts as closed.
        View startDrawer = toggleLayout.findDrawerWithGravity(Gravity.START);
        if (startDrawer != null ? toggleLayout.isDrawerOpen(startDrawer) : false) {
            toggle.setPosition(1.0F);
        } else {
            toggle.setPosition(0.0F);
        }
        ArrowDrawable arrowDrawable = toggle.arrowDrawable;
        DrawerLayout stateLayout = toggle.drawerLayout;
        View stateDrawer = stateLayout.findDrawerWithGravity(Gravity.START);
        // When the drawer is open the icon gets closeDescription, because a tap would close it;
        // otherwise it gets openDescription.
        int contentDescription = (stateDrawer != null ? stateLayout.isDrawerOpen(stateDrawer) : false) ? toggle.closeDescription : toggle.openDescription;
        // warnedNoIcon is set after logging, so this warning appears at most once per toggle.
        if (!toggle.warnedNoIcon && !toggle.delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedNoIcon = true;
        }
        toggle.delegate.setNavigationIcon(arrowDrawable, contentDescription);

        ServiceManager serviceManager;
        // Lazy creation under the holder's class lock gives at most one ServiceManager per
        // process, even if several threads reach this point together; the activity is used as the
        // context only when getApplicationContext returns null.
        synchronized (ServiceManagerHolder.class) {
            if (ServiceManagerHolder.instance == null) {
                Context applicationContext = getApplicationContext();
                ServiceOptions options = new ServiceOptions(applicationContext == null ? this : applicationContext);
                ServiceManagerHolder.instance = new ServiceManager(options);
            }
            serviceManager = ServiceManagerHolder.instance;
        }
        TaskClient taskClient = ((ServiceComponent) serviceManager.componentProvider.get()).getTaskClient();
        // The listener receives this activity in both arguments and is registered for UPDATE_CHECK
        // events only.
        UpdateAvailableListener updateListener = new UpdateAvailableListener(this, this);
        taskClient.addListener(UpdateTypes.UPDATE_CHECK, updateListener);

        // Only an outright denial triggers the request; the inherited permissionRequestCode must
        // match the code checked in onRequestPermissionsResult.
        int writeExternalStoragePermission = ContextPermissions.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean isStoragePermissionNotGranted = writeExternalStoragePermission == PackageManager.PERMISSION_DENIED;
        if (isStoragePermissionNotGranted) {
            ActivityPermissions.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
        }

    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Any other item only closes the drawer; returning true marks the item as handled either
        // way.
        if (item.getItemId() == R.id.nav_mais_recursos) {
            startActivity(new Intent(this, Mais_recursos.class));
        } else if (item.getItemId() == R.id.nav_config) {
            startActivity(new Intent(this, Config.class));
        }
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Sem permissão de armazenamento, abre a tela de erro
        if (requestCode == permissionRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            startActivity(new Intent(this, Error_Permissao.class));
        }
    }
}
