/*
 * Reads the "name" extra, opens a DataStore over monitor.txt in the app's files directory, and
 * keeps one in-memory list of readings that the adapter shows, the row clicks index and the Check
 * button appends to. Each new reading is written to the file first and then added to that list, so
 * the screen updates without reading the file again.
 */
package com.midevex.fingerbloodpressureprank.activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.midevex.fingerbloodpressureprank.R;
import com.midevex.fingerbloodpressureprank.adapter.DataAdapter;
import com.midevex.fingerbloodpressureprank.model.Data;
import com.midevex.fingerbloodpressureprank.utils.DataStore;
import com.midevex.fingerbloodpressureprank.utils.DateFormats;
import com.midevex.fingerbloodpressureprank.utils.ItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Shows the user name from the "name" extra, stores it in monitor.txt when none is stored yet, and
 * lists the stored readings. The Check button takes a new reading; a tapped row opens DataActivity.
 */
public class MainActivity extends AppCompatActivity {
    private DataStore userStorage;
    private DataAdapter adapter;
    private ArrayList<Data> items;
    private final Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String name = getIntent().getStringExtra("name");
        userStorage = new DataStore(new File(getApplicationContext().getFilesDir(), "monitor.txt"));
        // The name is written only when none is stored yet, so a later start with a different
        // extra leaves the file unchanged but still shows the extra's name in tvName.
        if (!userStorage.isUserNameExist()) {
            userStorage.setUserName(name);
        }
        ((TextView) findViewById(R.id.tvName)).setText(name);

        // Kept as a field so the row handler can look rows up by position and the Check handler
        // can append to the list handed to the adapter.
        items = userStorage.getData();
        adapter = new DataAdapter(items, MainActivity.this, new ItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                Intent intent = new Intent(MainActivity.this, DataActivity.class);
                // Data is Parcelable, so the whole reading goes into the intent as the "data"
                // extra; position indexes items because rows are shown in list order.
                intent.putExtra("data", items.get(position));
                startActivity(intent);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rvData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.btnCheck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date now = new Date();
                // nextInt(n) gives 0 to n-1, so systolic is 100 to 139, diastolic 60 to 89 and
                // pulse 60 to 99; draws of 25, 10 and 5 give "125", "70" and "65".
                Data data = new Data(String.valueOf(100 + random.nextInt(40)), String.valueOf(60 + random.nextInt(30)),
                        String.valueOf(60 + random.nextInt(40)), DateFormats.dateFormat.format(now), String.valueOf(now.getTime()));
                // The file and items get each reading in the same order, so row i matches stored
                // reading i, which MainActivityTest checks.
                userStorage.addData(data);
                items.add(data);
                adapter.updateList(items);
            }
        });
    }
}
