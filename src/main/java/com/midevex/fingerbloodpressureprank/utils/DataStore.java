package com.midevex.fingerbloodpressureprank.utils;

import com.midevex.fingerbloodpressureprank.model.Data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Keeps the user name and the readings in one plain text file: the name on the first line, then a
 * line for each reading with its five fields separated by tabs.
 */
public class DataStore {
    private File file;

    public DataStore(File file) {
        this.file = file;
    }

    private ArrayList<String> readLines() {
        ArrayList<String> lines = new ArrayList<>();
        // A missing file reads as no lines, so getUserName gives null and getData an empty list
        // until the first write.
        if (!file.exists()) {
            return lines;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            // A read error is only printed, and the lines read before it are still returned.
            e.printStackTrace();
        }
        return lines;
    }

    private void writeLines(ArrayList<String> lines) {
        // FileWriter without the append flag truncates the file, so callers must pass every line,
        // the name included.
        try (FileWriter writer = new FileWriter(file)) {
            for (String line : lines) {
                // Each line ends in "\n", the last one too, and readLine strips it again, so a
                // write and a read give back the same lines.
                writer.write(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getUserName() {
        ArrayList<String> lines = readLines();
        // A name line of "" (written by addData before any name) comes back as "", which
        // isUserNameExist also counts as no name.
        return lines.isEmpty() ? null : lines.get(0);
    }

    public boolean isUserNameExist() {
        String name = getUserName();
        return name != null && !name.isEmpty();
    }

    public void setUserName(String name) {
        ArrayList<String> lines = readLines();
        if (lines.isEmpty()) {
            lines.add(name);
        } else {
            // For example, ["", "120\t80\t70\t01-02-2026\t1769904000000"] becomes ["Ann", the same
            // reading line].
            lines.set(0, name);
        }
        writeLines(lines);
    }

    public ArrayList<Data> getData() {
        ArrayList<Data> items = new ArrayList<>();
        ArrayList<String> lines = readLines();
        for (int i = 1; i < lines.size(); i++) {
            // "120\t80\t70\t01-02-2026\t1769904000000" splits into five fields in constructor
            // order.
            String[] fields = lines.get(i).split("\t");
            items.add(new Data(fields[0], fields[1], fields[2], fields[3], fields[4]));
        }
        return items;
    }

    public void addData(Data data) {
        ArrayList<String> lines = readLines();
        if (lines.isEmpty()) {
            lines.add("");
        }
        lines.add(data.getSystolic() + "\t" + data.getDiastolic() + "\t" + data.getPulse() + "\t" + data.getDate() + "\t" + data.getTime());
        writeLines(lines);
    }
}
