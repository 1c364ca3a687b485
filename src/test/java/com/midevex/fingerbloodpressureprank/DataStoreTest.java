package com.midevex.fingerbloodpressureprank;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.midevex.fingerbloodpressureprank.utils.DataStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class DataStoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void noFileYetMeansNoNameAndNoReadings() {
        DataStore store = new DataStore(new File(folder.getRoot(), "monitor.txt"));
        assertFalse(store.isUserNameExist());
        assertTrue(store.getData().isEmpty());
    }
}
