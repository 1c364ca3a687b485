/*
 * Robolectric tests of the start-up flow, driven through real views and shadows. They cover
 * FirstActivity's next button, HomeActivity's name form, HomeActivity's direct start of
 * MainActivity once a name is stored, its storage-permission dialog, and EditActivity's layout.
 * Each test builds activities with setup(), which runs create, start and resume. It then checks
 * the intents started and whether the activity is finishing.
 */
package com.midevex.fingerbloodpressureprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midevex.fingerbloodpressureprank.activites.EditActivity;
import com.midevex.fingerbloodpressureprank.activites.FirstActivity;
import com.midevex.fingerbloodpressureprank.activites.HomeActivity;
import com.midevex.fingerbloodpressureprank.activites.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void firstActivityNextStoresFlagAndOpensHome() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.findViewById(R.id.btn_next).performClick();
        // The default of true means the assertion fails if the flag was never written, so it
        // proves the click stored false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(first).getBoolean("isFirst", true));
        // getNextStartedActivity removes and returns the oldest intent the shadow recorded.
        assertEquals(HomeActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    @Test
    public void newUserNameOpensMainWhichStoresItForTheNextStart() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With an empty name the click only shows a toast, and the activity stays open.
        home.findViewById(R.id.btnNext).performClick();
        assertEquals("Please enter the name", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        ((EditText) home.findViewById(R.id.etUserName)).setText("Ann");
        home.findViewById(R.id.btnNext).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ann", next.getStringExtra("name"));
        assertTrue(home.isFinishing());

        // Passing next gives MainActivity the same "name" extra, and its onCreate writes "Ann" to
        // monitor.txt because no name is stored yet.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Ann", ((TextView) main.findViewById(R.id.tvName)).getText().toString());

        // This new HomeActivity gets no input yet starts MainActivity with "Ann", so it must read
        // the name MainActivity stored above.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        next = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ann", next.getStringExtra("name"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void deniedStoragePermissionAsksAgainAfterSettings() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Drops intents queued during setup so that the next getNextStartedActivity returns only
        // what the dialog starts.
        shadowOf(home).clearNextStartedActivities();

        // Robolectric does not answer permission requests by itself, so the test calls the
        // callback with a denial, reusing the request's own code and permission list.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a handler message, so the main looper must
        // run before the listener's effect can be seen.
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data is "package:" followed by this app's package name, the URI form the app-details
        // settings screen takes.
        assertEquals("package:" + home.getPackageName(), settings.getDataString());

        // Coming back from settings is mimicked by pause then resume; resume must ask again with a
        // new dialog, not show the first one.
        controller.pause().resume();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }

    @Test
    public void editActivityShowsItsLayout() {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        // android.R.id.content holds the view given to setContentView, so child 0 is the root of
        // EditActivity's layout.
        assertTrue(((ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0) instanceof LinearLayout);
    }
}
