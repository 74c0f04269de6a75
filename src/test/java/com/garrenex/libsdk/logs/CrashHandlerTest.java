/*
 * Registers the crash handler through FrameConfig, feeds it an exception directly, and checks the
 * logs directory. There must be exactly one file there, named with fourteen digits and an .md
 * extension, and it must contain the exception's class and message. The default handler in place
 * before the test is restored at the end.
 */
package com.garrenex.libsdk.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garrenex.storage.files.DirectoryUtils;
import com.garrenex.ttschool.configs.FrameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void anUncaughtCrashIsWrittenToTheLogsDirectory() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Clearing first ensures that a handler seen after registration was installed by
        // registerCrashHandler and not left over from before.
        Thread.setDefaultUncaughtExceptionHandler(null);
        try {
            FrameConfig.getInstance(RuntimeEnvironment.getApplication()).registerCrashHandler();
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            assertTrue(handler instanceof CrashHandler);

            // Calling uncaughtException directly writes the log without a real crash ending the
            // test thread.
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash for the log"));

            File[] logs = DirectoryUtils.getInstance().getDirectory("logs").listFiles();
            assertNotNull(logs);
            assertEquals(1, logs.length);
            assertTrue(logs[0].getName().matches("\\d{14}\\.md"));
            String text = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
            assertTrue(text.contains("IllegalStateException: crash for the log"));
        } finally {
            // Restoring the earlier handler keeps this CrashHandler from staying installed for
            // later tests in the same process.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
