package com.parse;

import static org.junit.Assert.assertEquals;

import bolts.Task;

import fm.pause.Device;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.log.AppLog;

/**
 * Error log lines reach Parse's analytics as "Error" events through the tree the app plants; this
 * test sits in Parse's package to watch its analytics controller.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorReportingTreeTest {

    @Test
    public void errorLinesBecomeParseErrorEventsAndOthersDoNot() throws Exception {
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        ParseCorePlugins.getInstance().registerAnalyticsController(new ParseAnalyticsController(null) {
            @Override
            public Task<Void> trackEventInBackground(String name, JSONObject dimensions, String sessionToken) {
                events.add(name + " " + dimensions);
                return Task.forResult(null);
            }
        });

        AppLog.d("Issue Count: %d", 2);
        AppLog.e("%s observable returned onError.", "collections");
        AppLog.e(new IllegalStateException("no issue"), null);
        Device.waitFor(() -> events.size() >= 2);

        assertEquals("Error {\"message\":\"collections observable returned onError.\"}", events.get(0));
        assertEquals(true, events.get(1).startsWith("Error {\"message\":\"java.lang.IllegalStateException: no issue"));
        assertEquals(2, events.size());
    }
}
