package ru.zenrovik.android;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// temporary check by zres (inflates every layout); removed before the report
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ZresInflateAllCheck {
    @Test
    public void inflateAll() throws Exception {
        Assume.assumeTrue(Boolean.getBoolean("zres.inflate"));
        Application app = RuntimeEnvironment.getApplication();
        ContextThemeWrapper ctx = new ContextThemeWrapper(app, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        List<String> out = new ArrayList<>();
        int ok = 0;
        for (Field f : R.layout.class.getFields()) {
            if (!Files.exists(Paths.get("res/layout/" + f.getName() + ".xml"))) continue;
            try {
                ViewGroup parent = new FrameLayout(ctx);
                inflater.inflate(f.getInt(null), parent, false);
                ok++;
            } catch (Throwable t) {
                Throwable c = t;
                while (c.getCause() != null && c.getCause() != c) c = c.getCause();
                out.add(f.getName() + ": " + t.getClass().getSimpleName() + " " + String.valueOf(t.getMessage()).split("\n")[0] + " <- " + c);
            }
        }
        out.add(0, "ok " + ok + ", failed " + (out.size()));
        Files.write(Paths.get("/tmp/zres-inflate.txt"), out);
    }
}
