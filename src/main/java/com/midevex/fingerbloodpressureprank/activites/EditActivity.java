/*
 * Only shows the edit screen layout; nothing is read, stored or passed on from here.
 */
package com.midevex.fingerbloodpressureprank.activites;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.midevex.fingerbloodpressureprank.R;

public class EditActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
    }
}
