/*
 * RecyclerView adapter that lists Data readings, one data_list_item row each. onCreateViewHolder
 * inflates a row, and the holder finds its views once. onBindViewHolder fills those views from the
 * item at that position and attaches a click handler to the row layout. Clicks reach the
 * ItemClickListener given in the constructor as the row's adapter position, and updateList swaps
 * in a new list and redraws every row.
 */
package com.midevex.fingerbloodpressureprank.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midevex.fingerbloodpressureprank.R;
import com.midevex.fingerbloodpressureprank.model.Data;
import com.midevex.fingerbloodpressureprank.utils.DateFormats;
import com.midevex.fingerbloodpressureprank.utils.ItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.DataViewHolder> {
    private Context context;
    private ArrayList<Data> items;
    private ItemClickListener listener;

    public DataAdapter(ArrayList<Data> items, Context context, ItemClickListener itemClickListener){
        this.items = items;
        this.context = context;
        listener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, final int position) {
        // The holder is passed to its own methods, so both work on the holder being bound. The
        // click handler is set again on every bind and replaces the previous one.
        holder.bindData(items.get(position), holder);
        holder.setListener(holder);
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.data_list_item,parent,false);
        return new DataViewHolder(view);
    }

    public void updateList(ArrayList<Data> items) {
        // The adapter keeps the given list itself, not a copy, so later changes to that list show
        // only after another notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    public class DataViewHolder extends RecyclerView.ViewHolder{
        private TextView systolicText, diastolicText, pulseText, dateText, timeText;
        private LinearLayout itemLayout;

        public DataViewHolder(View v) {
            super(v);

            systolicText = v.findViewById(R.id.tvSystolic);
            diastolicText = v.findViewById(R.id.tvDiastolic);
            pulseText = v.findViewById(R.id.tvPulse);
            dateText = v.findViewById(R.id.tvDate);
            timeText = v.findViewById(R.id.tvTime);
            itemLayout = v.findViewById(R.id.itemLayout);
        }

        public void bindData(Data data, DataViewHolder dh) {
            dh.systolicText.setText(data.getSystolic());
            dh.diastolicText.setText(data.getDiastolic());
            dh.pulseText.setText(data.getPulse());

            // the stored time is a string of epoch milliseconds
            Calendar calendar = Calendar.getInstance();
            // A time string that is not a whole number makes parseLong throw NumberFormatException
            // during binding.
            calendar.setTimeInMillis(Long.parseLong(data.getTime()));
            Date date = calendar.getTime();
            dh.dateText.setText(DateFormats.dateFormat.format(date));
            dh.timeText.setText(DateFormats.timeFormat.format(date));
        }

        public void setListener(final DataViewHolder dh) {
            dh.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not captured at bind time, so it follows
                    // rows that have moved since they were bound.
                    listener.onItemClicked(dh.getAdapterPosition());
                }
            });
        }
    }
}
