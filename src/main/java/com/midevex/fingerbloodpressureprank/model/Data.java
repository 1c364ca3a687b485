/*
 * A value holder for one reading that can travel in an Intent. writeToParcel writes the five
 * strings in field order, and CREATOR reads them back in that same order into the constructor, so
 * the two sequences must stay aligned.
 */
package com.midevex.fingerbloodpressureprank.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One reading: systolic, diastolic and pulse as text, the formatted date, and the time in epoch
 * milliseconds as text.
 */
public class Data implements Parcelable {
    private String systolic, diastolic, pulse, date, time;

    public Data(String systolic, String diastolic, String pulse, String date, String time) {
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.pulse = pulse;
        this.date = date;
        this.time = time;
    }

    public String getSystolic() {
        return systolic;
    }

    public String getDiastolic() {
        return diastolic;
    }

    public String getPulse() {
        return pulse;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in createFromParcel; swapping two writes would swap, for
        // example, systolic and diastolic after a trip through a Parcel.
        dest.writeString(systolic);
        dest.writeString(diastolic);
        dest.writeString(pulse);
        dest.writeString(date);
        dest.writeString(time);
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the five readString calls return
            // systolic, diastolic, pulse, date and time in the order they were written.
            return new Data(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}
