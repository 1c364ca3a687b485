/*
 * Robolectric tests of the reading list. They start MainActivity with the name "Ann", lay out its
 * RecyclerView by hand, and compare the rows with what a fresh DataStore reads from monitor.txt.
 * The second test also sends the started intent through a Parcel and checks what DataActivity
 * shows.
 */
package com.midevex.fingerbloodpressureprank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.midevex.fingerbloodpressureprank.activites.DataActivity;
import com.midevex.fingerbloodpressureprank.activites.MainActivity;
import com.midevex.fingerbloodpressureprank.model.Data;
import com.midevex.fingerbloodpressureprank.utils.DataStore;
import com.midevex.fingerbloodpressureprank.utils.DateFormats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity startMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("name", "Ann");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private RecyclerView laidOutList(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rvData);
        // Measuring and laying out at an exact 1000 by 1000 px makes the list bind rows, so
        // getChildCount and getChildAt can see them; the size leaves room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void checkAddsReadingsThatAreListedAndStored() {
        MainActivity main = startMain();
        laidOutList(main);
        main.findViewById(R.id.btnCheck).performClick();
        main.findViewById(R.id.btnCheck).performClick();
        // Laid out again after the clicks so the two new readings are bound as rows.
        RecyclerView list = laidOutList(main);

        // A new DataStore over the same path reads the file itself, so this checks what was
        // written, not the activity's list.
        ArrayList<Data> stored = new DataStore(new File(main.getFilesDir(), "monitor.txt")).getData();
        assertEquals(2, stored.size());
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            Data data = stored.get(i);
            // The time field is epoch milliseconds as text; rows show it through DateFormats, so
            // the test formats it the same way for both the date and the time.
            Date time = new Date(Long.parseLong(data.getTime()));
            assertEquals(data.getSystolic(), text(row, R.id.tvSystolic));
            assertEquals(data.getDiastolic(), text(row, R.id.tvDiastolic));
            assertEquals(data.getPulse(), text(row, R.id.tvPulse));
            assertEquals(DateFormats.dateFormat.format(time), text(row, R.id.tvDate));
            assertEquals(DateFormats.timeFormat.format(time), text(row, R.id.tvTime));
        }
        // A second MainActivity built from scratch gets both readings back from the file, so they
        // outlast the first instance.
        assertEquals(2, laidOutList(startMain()).getAdapter().getItemCount());
    }

    @Test
    public void tappingRowOpensItsReading() {
        DataStore store = new DataStore(new File(RuntimeEnvironment.getApplication().getFilesDir(), "monitor.txt"));
        store.setUserName("Ann");
        store.addData(new Data("120", "80", "70", "01-02-2026", "1769904000000"));
        MainActivity main = startMain();
        laidOutList(main).getChildAt(0).findViewById(R.id.itemLayout).performClick();

        // across processes the extra travels as a parcel
        Parcel parcel = Parcel.obtain();
        // Writing and rereading the whole Intent sends Data through writeToParcel and CREATOR
        // instead of handing over the same object.
        shadowOf(main).getNextStartedActivity().writeToParcel(parcel, 0);
        // Rewinds to the start so createFromParcel reads what was just written.
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        // The Bundle needs a class loader that can find Data to rebuild the "data" extra from the
        // parcel.
        intent.setExtrasClassLoader(Data.class.getClassLoader());
        View screen = Robolectric.buildActivity(DataActivity.class, intent).setup().get().getWindow().getDecorView();
        assertEquals("120", text(screen, R.id.tvSystolic));
        assertEquals("80", text(screen, R.id.tvDiastolic));
        assertEquals("70", text(screen, R.id.tvPulse));
        assertEquals("01-02-2026", text(screen, R.id.tvDate));
        // DataActivity shows the stored time text as it is, whereas list rows format it with
        // timeFormat.
        assertEquals("1769904000000", text(screen, R.id.tvTime));
    }
}
