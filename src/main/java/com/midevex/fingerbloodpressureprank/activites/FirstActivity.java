/*
 * One-time intro screen. Its button clears the "isFirst" flag in the default shared preferences,
 * then opens HomeActivity and finishes itself so that pressing back does not return here.
 */
package com.midevex.fingerbloodpressureprank.activites;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.midevex.fingerbloodpressureprank.R;

public class FirstActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        // The editor is made once in onCreate and reused by every click.
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();

        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putBoolean("isFirst", false);
                // commit writes synchronously, so the flag is stored before the next screen
                // starts.
                editor.commit();
                startActivity(new Intent(FirstActivity.this, HomeActivity.class));
                finish();
            }
        });
    }
}
