/*
 * Entry screen that asks for a user name and hands it to MainActivity. onCreate builds a DataStore
 * over monitor.txt in the app's files folder. If that store already has a name, the activity
 * finishes at once and forwards the stored name; otherwise the button forwards the typed name
 * under the same "name" extra. On Android M and later it also requests write access to external
 * storage. A denial opens a blocking dialog whose Ok leads to the app's settings page and whose
 * Exit closes the screen, and onResume repeats the dialog while access is still missing.
 */
package com.midevex.fingerbloodpressureprank.activites;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.midevex.fingerbloodpressureprank.R;
import com.midevex.fingerbloodpressureprank.utils.DataStore;

import java.io.File;

public class HomeActivity extends AppCompatActivity {
    private DataStore userStorage;
    private final int permissionRequestCode = 0;
    /**
     * Set when the user leaves for the settings page, so that onResume knows to re-check the
     * permission; it stays set afterwards, so every later resume checks again.
     */
    boolean returningFromSettings = false;

    private void showPermissionDialog() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(HomeActivity.this);
        // The dialog cannot be cancelled, so the user must pick Ok or Exit; pressing back or
        // tapping outside does not dismiss it.
        alertDialog.setCancelable(false);
        alertDialog.setTitle("App requires Storage permissions to work perfectly..!");
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                returningFromSettings = true;
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        alertDialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        alertDialog.show();
    }

    /**
     * Returns true only if write access is already granted. Otherwise it starts the system
     * request, whose answer arrives later in onRequestPermissionsResult with code 0, and returns
     * false.
     */
    public boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);

            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        File file = new File(getApplicationContext().getFilesDir(), "monitor.txt");
        userStorage = new DataStore(file);

        // The request runs only from M on, where storage permission is granted at runtime. The
        // result is not awaited, so the name check below runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermission();
        }

        if (userStorage.isUserNameExist()){
            // Calling finish before startActivity still launches MainActivity; the return skips
            // wiring the input, since this screen is closing.
            finish();
            Intent intent = new Intent(HomeActivity.this, MainActivity.class);
            intent.putExtra("name", userStorage.getUserName());
            startActivity(intent);
            return;
        }

        final EditText nameInput = findViewById(R.id.etUserName);
        Button button = findViewById(R.id.btnNext);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(nameInput.getText().toString())){
                    Toast.makeText(HomeActivity.this, "Please enter the name", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(HomeActivity.this, MainActivity.class);
                intent.putExtra("name", nameInput.getText().toString());
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case permissionRequestCode:
                // An empty grantResults array, which happens when the request is interrupted,
                // counts as a denial and shows the dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    showPermissionDialog();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // ask again if the permission is still missing after visiting the app settings
        if (returningFromSettings) {
            int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
            }
        }
    }
}
