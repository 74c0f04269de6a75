/*
 * Round-trips a folder through ZipManager. A two-level folder is zipped, the archive is unzipped
 * into a new folder, and the file contents are compared. Both calls report success through the
 * same OnNextConsumer, which records each destination, while errors go to a list. waitFor pumps
 * the main looper until a list reaches a given size or ten seconds pass. A missing target folder
 * and a missing archive are both reported as errors.
 */
package com.garrenex.libsdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrenex.libsdk.observable.call.OnNextConsumer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZipManagerTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Polls every 10 ms and runs pending main-looper work each time. On timeout it returns
     * quietly, leaving the following assertions to report the failure.
     */
    private static void waitFor(List<?> list, int size) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (list.size() < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void zipThenUnzipGivesBackTheFiles() throws Exception {
        File source = temp.newFolder("lesson");
        Files.write(new File(source, "index.html").toPath(), "<html/>".getBytes(StandardCharsets.UTF_8));
        File sub = new File(source, "img");
        assertTrue(sub.mkdir());
        Files.write(new File(sub, "a.txt").toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        File zip = new File(temp.getRoot(), "lesson.zip");

        final List<File> done = new ArrayList<>();
        OnNextConsumer<File, File> next = new OnNextConsumer<File, File>() {
            @Override
            public void accept(File from, File to, Object[] extras) {
                done.add(to);
            }
        };
        ZipManager.getInstance().toZip(source, zip, next, null, null);
        // done reaches size 1 once the zip has been written.
        waitFor(done, 1);
        assertTrue(zip.length() > 0);

        File target = temp.newFolder("out");
        final List<Throwable> errors = new ArrayList<>();
        ZipManager.getInstance().unZip(zip, target, next, errors::add, null);
        // The unzip's success is the second entry, bringing done to 2.
        waitFor(done, 2);

        assertTrue(errors.isEmpty());
        // The source folder's own name, lesson, becomes the top directory inside the target.
        assertEquals("<html/>", new String(Files.readAllBytes(new File(target, "lesson/index.html").toPath()), StandardCharsets.UTF_8));
        assertEquals("abc", new String(Files.readAllBytes(new File(target, "lesson/img/a.txt").toPath()), StandardCharsets.UTF_8));

        // a target folder that is not there is an error, not a success
        ZipManager.getInstance().unZip(zip, new File(temp.getRoot(), "missing"), next, errors::add, null);
        waitFor(errors, 1);
        assertEquals(1, errors.size());
        // done is still 2, so the failed unzip did not also report a success.
        assertEquals(2, done.size());
    }

    @Test
    public void unzipOfMissingFileReportsError() {
        final List<Throwable> errors = new ArrayList<>();
        ZipManager.getInstance().unZip(new File(temp.getRoot(), "none.zip"), temp.getRoot(), null, errors::add, null);
        // No waiting is needed: the error for a missing archive is already reported when unZip
        // returns.
        assertEquals(1, errors.size());
        // No folder named after the archive is created in the target.
        assertFalse(new File(temp.getRoot(), "none").exists());
    }
}
