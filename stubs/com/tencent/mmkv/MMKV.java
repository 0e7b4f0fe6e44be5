/* Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library does not load on this JVM: each MMKV id keeps
 * its values in one file under <files dir>/mmkv, rewritten on every change, so they last across restarts. */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static String rootDir;

    private final File file;
    private final HashMap<String, Object> values;

    /**
     * The file is read only here, once per instance, so a later write from another process is not
     * seen and is overwritten by this instance's next save, whereas MMKV in MULTI_PROCESS_MODE
     * keeps processes in step through its shared memory-mapped file.
     */
    @SuppressWarnings("unchecked")
    private MMKV(File file) {
        this.file = file;
        HashMap<String, Object> read = new HashMap<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                read = (HashMap<String, Object>) in.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        values = read;
    }

    public static String initialize(Context context) {
        synchronized (instances) {
            instances.clear();
            rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
            return rootDir;
        }
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        synchronized (instances) {
            if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
            MMKV kv = instances.get(rootDir);
            if (kv == null) instances.put(rootDir, kv = new MMKV(new File(rootDir, "mmkv.default")));
            return kv;
        }
    }

    /** Every process of this host shares one file, so the mode changes nothing; values are not encrypted. */
    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return defaultMMKV();
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Long ? (Long) v : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        return decodeInt(key, defaultValue);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public MMKV putInt(String key, int value) {
        put(key, value);
        return this;
    }

    public void sync() {
        save();
    }

    /**
     * Each change writes the whole map to the file again with Java serialization, on the calling
     * thread, whereas MMKV appends the change to a memory-mapped file.
     */
    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return save();
    }

    private synchronized boolean save() {
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
