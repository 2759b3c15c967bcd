package com.valravex.wowo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valravex.wowo.backend.ApiBackend;
import com.valravex.wowo.backend.PushServer;
import com.valravex.wowo.ui.activity.LauncherActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would, with Robolectric as its host and the backend stand-in on its
 * default data: the Application, the launcher, the guide, the login (a sample phone and password
 * typed in) and the main screen. Prints each screen's visible texts and saves a PNG of it under
 * target/start/. Run it with the command in README.md; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiBackend backend = new ApiBackend().useDefaultData().start();
        PushServer push = new PushServer().start();
        try {
            // With no stored preferences, the launcher opens the guide.
            Activity guide = ScreenTest.next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
            show(guide, "1-guide");
            ((ViewPager) guide.findViewById(R.id.in_viewpager)).setCurrentItem(2);
            // performClick does not idle the looper; next() settles it while waiting.
            guide.findViewById(R.id.bt_next).performClick();

            Activity login = ScreenTest.next(guide);
            ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000000");
            ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
            show(login, "2-login");
            login.findViewById(R.id.bt_login).performClick();

            Activity main = ScreenTest.next(login);
            // Two seconds for the main screen's first replies to arrive before its picture is
            // taken.
            ScreenTest.settle(2000);
            show(main, "3-main");
        } finally {
            backend.stop();
            push.stop();
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(root);
        // The root must be laid out: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory of the run.
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // Views not shown are skipped together with all their children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty field prints its hint instead, so the typed-in fields still print
            // something.
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                System.out.println("   " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
