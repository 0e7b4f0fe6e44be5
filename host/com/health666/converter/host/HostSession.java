/*
 * The one Robolectric-run class the start command hands to JUnit (that is how Robolectric builds its
 * sandbox). It is not a test: it gives the app the emulated device's kept storage (and the cloud server's
 * accounts kept with it, as a server keeps them between a phone's starts, and the permissions the app was
 * granted, as a phone keeps them), copies the input files in,
 * starts the app from its launch intent, then either shows the screen in a window (mouse presses are
 * touches, typed keys go to the focused view, Esc is Back) until the window closes, or writes a PNG
 * of the screen once the start has settled. At the end it keeps the accounts for the next start (a permission is kept as it is granted).
 */
package com.health666.converter.host;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.os.SystemClock;
import cloudserver.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowUiAutomation;
import org.robolectric.util.TempDirectory;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HostSession {

    private static final double SCALE = 0.6;
    /** The cloud server's state, kept beside the device's folders (the app does not see it). */
    private static final String SERVER_FILE = "cloudserver.json";
    /** The runtime permissions the app held, kept with its storage: a phone keeps them between the app's starts. */
    private static final String PERMISSIONS_FILE = "permissions.txt";
    /** The kept permissions restore read, granted again when the app is next launched (Device). */
    static List<String> keptPermissions = List.of();
    /** The device storage restore made the app's, where a grant is written as soon as it is made (keepPermissions). */
    private static Path keptDevice;

    @Test
    public void run() throws Exception {
        String deviceDir = System.getProperty("host.device");
        if (deviceDir != null) {
            restore(Path.of(deviceDir));
        }
        Path base = RuntimeEnvironment.getTempDirectory().getBasePath();
        String input = System.getProperty("host.input");
        if (input != null) {
            // the emulated external storage root (/sdcard)
            copyTree(Path.of(input), base.resolve("external-cache"));
        }
        try {
            Device device = Device.launch();
            if (Boolean.getBoolean("host.display")) {
                showWindow(device);
            } else {
                device.settle(Long.getLong("host.settle", 4000));
                File png = new File(System.getProperty("host.png", "target/screen.png"));
                ImageIO.write(Screen.toImage(Screen.capture()), "png", png);
                System.out.println("screen written to " + png.getAbsolutePath()
                        + (device.closed() ? " (the app has closed)" : " (" + device.top().getClass().getName() + ")"));
            }
        } finally {
            if (deviceDir != null) {
                keep(Path.of(deviceDir));
            }
        }
    }

    /**
     * Makes the kept device storage the app's storage, before the app starts: Robolectric's folders for the app (its data
     * dir, /sdcard) are made in it, so the paths the app stores stay the same from one start to the next, as a phone's
     * do. The cloud server's accounts kept beside it are loaded.
     */
    public static void restore(Path deviceDir) throws IOException {
        Files.createDirectories(deviceDir);
        RuntimeEnvironment.setTempDirectory(new KeptStorage(deviceDir.toAbsolutePath()));
        Path base = RuntimeEnvironment.getTempDirectory().getBasePath();
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        CloudServer.load(base.resolve(SERVER_FILE).toFile());
        Path permissions = base.resolve(PERMISSIONS_FILE);
        keptPermissions = Files.exists(permissions) ? Files.readAllLines(permissions) : List.of();
        keptDevice = base;
    }

    /** Keeps the cloud server's accounts and the granted permissions with the device storage (restore's), for the next start. */
    public static void keep(Path deviceDir) throws IOException {
        CloudServer.save(deviceDir.resolve(SERVER_FILE).toFile());
        keepPermissions(deviceDir);
    }

    /** Writes the permissions granted now with the device storage restore made the app's, if any: as on a phone, a grant holds however the app ends. */
    static void keepPermissions() throws IOException {
        if (keptDevice != null) keepPermissions(keptDevice);
    }

    private static void keepPermissions(Path deviceDir) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        try {
            String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            Files.write(deviceDir.resolve(PERMISSIONS_FILE), Arrays.stream(requested)
                    .filter(p -> app.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED).collect(Collectors.toList()));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The kept device storage in place of Robolectric's temporary folder for the app's files (which it still makes, and deletes at the end). */
    private static final class KeptStorage extends TempDirectory {
        private final Path root;

        KeptStorage(Path root) {
            super("HostSession");
            this.root = root;
        }

        @Override
        public Path getBasePath() {
            return root;
        }

        @Override
        public Path create(String name) {
            return createIfNotExists(name);
        }

        @Override
        public Path createIfNotExists(String name) {
            try {
                return Files.createDirectories(root.resolve(name));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private void showWindow(Device device) throws Exception {
        System.setProperty("java.awt.headless", "false");
        ConcurrentLinkedQueue<Runnable> events = new ConcurrentLinkedQueue<>();
        BufferedImage[] frameImage = {Screen.toImage(Screen.capture())};
        boolean[] closed = {false};
        JPanel panel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                BufferedImage image = frameImage[0];
                g.drawImage(image, 0, 0, (int) (image.getWidth() * SCALE), (int) (image.getHeight() * SCALE), null);
            }
        };
        BufferedImage first = frameImage[0];
        panel.setPreferredSize(new Dimension((int) (first.getWidth() * SCALE), (int) (first.getHeight() * SCALE)));
        long[] downTime = {0};
        MouseAdapter mouse = new MouseAdapter() {
            private void touch(MouseEvent e, int action) {
                float x = (float) (e.getX() / SCALE), y = (float) (e.getY() / SCALE);
                events.add(() -> {
                    if (action == MotionEvent.ACTION_DOWN) downTime[0] = SystemClock.uptimeMillis();
                    Device.touch(downTime[0], action, x, y);
                });
            }

            @Override
            public void mousePressed(MouseEvent e) {
                SwingUtilities.getWindowAncestor(panel).requestFocus(); // a touched window takes the keys
                touch(e, MotionEvent.ACTION_DOWN);
            }
            @Override public void mouseDragged(MouseEvent e) { touch(e, MotionEvent.ACTION_MOVE); }
            @Override public void mouseReleased(MouseEvent e) { touch(e, MotionEvent.ACTION_UP); }
        };
        panel.addMouseListener(mouse);
        panel.addMouseMotionListener(mouse);
        JFrame[] frame = new JFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new JFrame("PDF Converter (Robolectric)");
            frame[0].setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame[0].add(panel);
            frame[0].pack();
            frame[0].setFocusable(true);
            frame[0].addWindowListener(new WindowAdapter() {
                @Override public void windowClosed(WindowEvent e) { closed[0] = true; }
            });
            frame[0].addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(java.awt.event.KeyEvent e) {
                    int code;
                    switch (e.getKeyCode()) {
                        case java.awt.event.KeyEvent.VK_ESCAPE: code = KeyEvent.KEYCODE_BACK; break;
                        case java.awt.event.KeyEvent.VK_BACK_SPACE: code = KeyEvent.KEYCODE_DEL; break;
                        case java.awt.event.KeyEvent.VK_ENTER: code = KeyEvent.KEYCODE_ENTER; break;
                        case java.awt.event.KeyEvent.VK_LEFT: code = KeyEvent.KEYCODE_DPAD_LEFT; break;
                        case java.awt.event.KeyEvent.VK_RIGHT: code = KeyEvent.KEYCODE_DPAD_RIGHT; break;
                        default: return;
                    }
                    events.add(() -> device.key(code));
                }

                @Override
                public void keyTyped(java.awt.event.KeyEvent e) {
                    char c = e.getKeyChar();
                    if (c < ' ' || c == 127) return;
                    events.add(() -> {
                        KeyEvent[] keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(new char[] {c});
                        if (keys != null) for (KeyEvent k : keys) ShadowUiAutomation.injectInputEvent(k);
                    });
                }
            });
            frame[0].setVisible(true);
            frame[0].requestFocus(); // the shown window takes the keys: with no window manager nothing hands them over
        });
        long lastFrame = 0;
        while (!closed[0] && !device.closed()) {
            Runnable event;
            while ((event = events.poll()) != null) event.run();
            device.step();
            if (System.currentTimeMillis() - lastFrame > 40) {
                frameImage[0] = Screen.toImage(Screen.capture());
                panel.repaint();
                lastFrame = System.currentTimeMillis();
            }
            Thread.sleep(10);
        }
        SwingUtilities.invokeLater(() -> frame[0].dispose());
    }

    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES); // files keep their times, as on a phone
                }
            }
        }
    }
}
