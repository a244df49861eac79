/*
 * Checks DramaSearchPresenter against a recording SearchView. Saved records must come back through
 * loadRecordList in their saved order. A query of only a space must give exactly one result
 * callback, with an empty list. Only the record and result callbacks are captured; the others do
 * nothing.
 */
package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DramaItem;
import unnamed.SearchView;

@RunWith(RobolectricTestRunner.class)
public class DramaSearchTest {

    @Test
    public void searchKeepsItsHistoryAndABlankQueryFindsNothing() throws Exception {
        List<List<String>> records = new ArrayList<>();
        List<List<DramaItem>> results = new ArrayList<>();
        DramaSearchPresenter presenter = new DramaSearchPresenter(new SearchView() {
            public void searchRecordListCallback(List<String> l) { records.add(l); }
            public void guestYouLikeDramaListCallback(List<DramaItem> l) { }
            public void searchDramaTipCallback(List<DramaItem> l) { }
            public void searchDramaResultCallback(List<DramaItem> l) { results.add(l); }
            public void allSeeDramaListCallback(List<DramaItem> l) { }
        });

        presenter.saveSearchRecords(Arrays.asList("Noodle", "Bridge"));
        ShadowLooper.idleMainLooper();
        presenter.loadRecordList();
        // The record list can arrive late, so the loop sleeps 25 ms and drains the main looper at
        // most 40 times (about 1 s), stopping as soon as one callback has landed.
        for (int i = 0; i < 40 && records.isEmpty(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        presenter.searchDrama(" ", "");

        assertEquals(Arrays.asList("Noodle", "Bridge"), records.get(0));
        assertEquals(1, results.size());
        assertEquals(0, results.get(0).size());
    }
}
