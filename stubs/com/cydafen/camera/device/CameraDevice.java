// Stand-in for the phone's camera (the camera module's device layer: preview and capture through
// the camera hardware). It hands back, shot by shot, the pictures placed in the folder "camera" of
// the device storage (/sdcard/camera), in name order, starting again after the last one.
package com.cydafen.camera.device;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CameraDevice {
    private static int nextShot = 0;

    private CameraDevice() {
    }

    /** The folder the shots come from. */
    public static File shotsDir() {
        return new File(Environment.getExternalStorageDirectory(), "camera");
    }

    /** The pictures the camera can hand back, in name order. */
    public static List<File> shots() {
        File[] files = shotsDir().listFiles(f -> {
            String name = f.getName().toLowerCase();
            return f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"));
        });
        List<File> list = new ArrayList<>(files == null ? List.of() : Arrays.asList(files));
        list.sort((a, b) -> a.getName().compareTo(b.getName()));
        return list;
    }

    /** Whether the camera can be opened (there is something to shoot). */
    public static boolean isAvailable() {
        return !shots().isEmpty();
    }

    /** Takes one picture into dest; false when there is nothing to shoot or it cannot be written. */
    public static synchronized boolean takePicture(File dest) {
        List<File> shots = shots();
        if (shots.isEmpty()) {
            return false;
        }
        File shot = shots.get(nextShot % shots.size());
        nextShot++;
        try {
            dest.getParentFile().mkdirs();
            Files.copy(shot.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Starts again from the first picture (a fresh camera session). */
    public static synchronized void reset() {
        nextShot = 0;
    }
}
