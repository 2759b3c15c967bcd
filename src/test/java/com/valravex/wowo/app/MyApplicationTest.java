package com.valravex.wowo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import com.shawnlin.preferencesmanager.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Application's start: what MyApplication sets up for every screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startSetsUpPreferencesFileAndCrashHandler() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);

        PreferencesManager.putString("uid", "42");
        // PreferencesManager must write to the private "my_sp_file" preferences, which
        // MyApplication sets up before any screen reads uid.
        assertEquals("42", app.getSharedPreferences("my_sp_file", Context.MODE_PRIVATE).getString("uid", null));
        // A key never stored reads as "", not null.
        assertEquals("", PreferencesManager.getString("token"));

        // The crash handler of ZXApp.init is in the chain of default handlers (Bugly wraps it): an
        // uncaught exception is logged under files/crash.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("test crash"));
        File[] logs = new File(app.getFilesDir(), "crash").listFiles();
        // Exactly one file is expected, so this must be the only crash logged in this test.
        assertEquals(1, logs.length);
    }
}
