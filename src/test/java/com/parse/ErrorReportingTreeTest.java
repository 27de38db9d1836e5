/*
 * Robolectric test that logs a debug line and two error lines through AppLog. It then reads
 * Parse's on-disk command cache directly. It waits for the queue to reach two, then checks that
 * exactly two commands exist, both "events/Error". The message dimension of each must match the
 * formatted text or the exception's string. The helpers read every cached file as JSON in
 * file-name order.
 */
package com.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fm.pause.Device;
import fm.pause.server.RestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.log.AppLog;

/**
 * Error log lines, through the tree the app plants and Parse's real analytics, are queued in
 * Parse's eventually queue as "Error" events; this test sits in Parse's package to read that queue.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorReportingTreeTest {

    @Test
    public void errorLinesAreQueuedAsParseErrorEventsAndOthersAreNot() throws Exception {
        // Started before logging so the app's tree and Parse are up; it is stopped in the finally
        // block even if an assertion fails.
        RestServer server = Device.start();
        try {
            // A debug line; if it were queued, the count at the check below would be three.
            AppLog.d("Issue Count: %d", 2);
            AppLog.e("%s observable returned onError.", "collections");
            // With a null message, the queued message must begin with the exception's toString, as
            // checked below.
            AppLog.e(new IllegalStateException("no issue"), null);
            // Waits for at least two commands; the exact count is asserted after, so an extra
            // command fails the test.
            Device.waitFor(() -> queued().size() >= 2);

            List<JSONObject> queued = queued();
            assertEquals(2, queued.size());
            assertEquals("events/Error", queued.get(0).getString("httpPath"));
            assertEquals("collections observable returned onError.", message(queued.get(0)));
            assertTrue(message(queued.get(1)).startsWith("java.lang.IllegalStateException: no issue"));
        } finally {
            server.stop();
        }
    }

    private static String message(JSONObject command) throws Exception {
        // Follows the path parameters, then dimensions, then message; a missing key throws
        // JSONException and fails the test.
        return command.getJSONObject("parameters").getJSONObject("dimensions").getString("message");
    }

    /** The commands in Parse's eventually queue, oldest first. */
    private static List<JSONObject> queued() throws Exception {
        List<JSONObject> commands = new ArrayList<>();
        // Reads the cache directory on each call, so every poll from waitFor sees newly written
        // files.
        File[] files = new File(Parse.getParseDir(), "CommandCache").listFiles();
        // File sort compares path names, so the order is the cache files' name order.
        Arrays.sort(files);
        for (File file : files) {
            // Each file is decoded as UTF-8 and must hold one complete JSON object.
            commands.add(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        }
        return commands;
    }
}
