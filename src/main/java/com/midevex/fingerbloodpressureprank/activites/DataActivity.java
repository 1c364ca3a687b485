/*
 * Shows one reading on its own screen. onCreate reads the Data parcel passed under the "data"
 * extra, binds the five TextViews, then copies the reading's fields into them.
 */
package com.midevex.fingerbloodpressureprank.activites;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.midevex.fingerbloodpressureprank.R;
import com.midevex.fingerbloodpressureprank.model.Data;

public class DataActivity extends AppCompatActivity {
    private Data data;

    private TextView systolicText, diastolicText, pulseText, dateText, timeText;

    private void bindViews() {
        systolicText = findViewById(R.id.tvSystolic);
        diastolicText = findViewById(R.id.tvDiastolic);
        pulseText = findViewById(R.id.tvPulse);
        dateText = findViewById(R.id.tvDate);
        timeText = findViewById(R.id.tvTime);
    }

    /**
     * Needs bindViews to have run and data to be set first; if the "data" extra is missing, data
     * is null and the first getter call throws.
     */
    private void showData() {
        systolicText.setText(data.getSystolic());
        diastolicText.setText(data.getDiastolic());
        pulseText.setText(data.getPulse());
        dateText.setText(data.getDate());
        timeText.setText(data.getTime());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data);

        data = getIntent().getParcelableExtra("data");
        bindViews();
        showData();
    }
}
