/*
 * The start command's main(): starts the app as a phone does, with Robolectric as the Android host.
 *
 *   --input DIR    copy DIR's files into the emulated device storage (/sdcard), where the app's
 *                  pickers and the camera stand-in find them
 *   --device DIR   the emulated device's storage kept between starts (default target/device)
 *   --fresh        start on a fresh device (empties --device first)
 *   --png FILE     without a display: where the screen is written (default target/screen.png)
 *   --settle MS    without a display: how long the start may run before the picture (default 4000)
 *
 * With a display (DISPLAY set, e.g. Xvfb) the screen shows in a window until it is closed.
 * It starts the local replacement servers the app's code calls and points the app's setting at them.
 */
package com.health666.converter.host;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class AppHost {

    private AppHost() {
    }

    public static void main(String[] args) throws Exception {
        // AWT keeps its first answer; Robolectric later sets java.awt.headless=true.
        boolean display = !GraphicsEnvironment.isHeadless() && System.getenv("DISPLAY") != null;
        String device = new File("target/device").getAbsolutePath();
        boolean fresh = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--input": System.setProperty("host.input", new File(args[++i]).getAbsolutePath()); break;
                case "--device": device = new File(args[++i]).getAbsolutePath(); break;
                case "--fresh": fresh = true; break;
                case "--png": System.setProperty("host.png", new File(args[++i]).getAbsolutePath()); break;
                case "--settle": System.setProperty("host.settle", args[++i]); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        if (fresh && new File(device).exists()) {
            try (Stream<Path> paths = Files.walk(Path.of(device))) {
                paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        System.setProperty("host.device", device);
        System.setProperty("host.display", String.valueOf(display));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(HostSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
