/*
 * Caches scanned page bitmaps at two stages, cropped and filtered. Each stage looks in a two-entry
 * in-memory LRU map of soft references, then in a JPEG file under scan_cache, and only then asks
 * the scan engine to produce the bitmap. getCutBitmap decodes and crops the source image.
 * applyFilter takes such a cropped bitmap and filters and adjusts it. Both stages share cacheDir
 * and name files by hashing their key.
 */
package app.archive;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;

import com.cydafen.commonlib.DirsDefine;
import com.cydafen.pdfscan.funclist.imgprocess.edit.dataex.CutShapeEx;
import com.cydafen.pdfscan.funclist.photograph.PictureBean;
import com.cydafen.scan.core.Scanner;
import com.cydafen.scan.img.utils.ImageProcessUtils;

import app.image.ImageAdjuster;
import app.bitmap.BitmapLoader;
import app.util2.ExifHelper;
import app.util2.hash.Md5Hasher;

import kotlin.Unit;

import java.io.File;
import java.lang.ref.SoftReference;

public class ScanBitmapCache {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile ScanBitmapCache instance;

    // 磁盘缓存目录
    public String cacheDir;

    // 内存缓存（只存最近2张）
    public final LruCache<String, SoftBitmapRef> cutBitmapCache = new LruCache<>(2);

    /**
     * LruCache counts each entry as size one by default, so each map holds at most two bitmaps and
     * a third put evicts the least recently used key. The garbage collector may also clear the
     * soft references, and lookups then fall through to disk.
     */
    public final LruCache<String, SoftBitmapRef> filterBitmapCache = new LruCache<>(2);

    public ScanBitmapCache() {
        initCacheDir();
    }

    public static ScanBitmapCache getInstance() {
        if (instance == null) {
            synchronized (ScanBitmapCache.class) {
                if (instance == null) {
                    instance = new ScanBitmapCache();
                }
            }
        }
        return instance;
    }

    /**
     * 应用颜色滤镜 + 调整对比度/亮度/细化
     *
     * @param bean      图片Bean
     * @param cutBitmap 裁剪后的原图
     * @return 应用滤镜后的Bitmap
     */
    public Bitmap applyFilter(PictureBean bean, Bitmap cutBitmap) {
        // 无滤镜 → 直接返回
        CutShapeEx cutShape = bean.cutShape;
        // Unfiltered pages return the input as is, so no filtered copy is kept in memory or
        // written to disk.
        if (cutShape != null && cutShape.getFilterType() == Scanner.FilterType.FILTER_NONE) {
            return cutBitmap;
        }
        // 1. 生成滤镜缓存 Key
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("originalPath = " + bean.getPath()).append(" ");
        builder.append("id = " + bean.id);

        if (bean.cutShape != null) {
            builder.append(bean.cutShape.toFilterKey());
        }
        builder.append("}");

        // Path /a.jpg and id 3 give "{originalPath = /a.jpg id = 3" plus the shape's filter key
        // and "}". Changed filter settings therefore produce a new key and a new disk file.
        String filterKey = builder.toString();

        // 2. 获取滤镜后的Bitmap（内存→磁盘→生成）
        Bitmap filterBitmap = null;
        SoftBitmapRef filterSoftRef = filterBitmapCache.get(filterKey);

        // 软引用取图
        if (filterSoftRef != null) {
            filterBitmap = filterSoftRef.get();
        }

        // 内存没有 → 磁盘取图
        if (filterBitmap == null || filterBitmap.isRecycled()) {
            // A recycled bitmap is discarded so that, with no disk file, the null check below
            // regenerates it.
            filterBitmap = null;
            ensureCacheDir();
            File filterFile = new File(cacheDir, toCacheFileName(filterKey));
            if (filterFile.exists()) {
                filterBitmap = BitmapLoader.decodeFile(filterFile.getAbsolutePath());
                // 存内存
                filterBitmapCache.put(filterKey, new SoftBitmapRef(filterBitmap));
            }
        }

        // 内存/磁盘都没有 → 生成滤镜并存缓存
        if (filterBitmap == null) {
            filterBitmap = Scanner.INSTANCE.filter(cutBitmap, bean.cutShape.getFilterType());

            // 不存null，不存已回收的Bitmap
            if (filterBitmap != null && !filterBitmap.isRecycled()) {
                // 生成后立即存入双缓存
                filterBitmapCache.put(filterKey, new SoftBitmapRef(filterBitmap));
                // 存磁盘
                ensureCacheDir();
                File filterFile = new File(cacheDir, toCacheFileName(filterKey));
                if (!filterFile.exists() && !filterBitmap.isRecycled()) {
                    ImageProcessUtils.saveBitmap(filterBitmap, filterFile.getAbsolutePath(), 100);
                }
            }
        }

        // 3. 最后按需调整对比度、亮度、细化
        if (bean.cutShape.getContrast() != 0.5f
                || bean.cutShape.getLuminance() != 0.5f
                || bean.cutShape.getRefined() != 0f) {
            // This runs after caching, so cached entries hold only the plain filter output. The
            // adjustment is redone on every call whenever contrast or luminance differs from 0.5
            // or refined from 0.
            filterBitmap = ImageAdjuster.INSTANCE.adjust(filterBitmap, bean);
        }

        return filterBitmap;
    }

    public static class SoftBitmapRef extends SoftReference<Bitmap> {
        public SoftBitmapRef(Bitmap bitmap) {
            super(bitmap);
        }
    }

    /**
     * Called from the constructor, so cacheDir is set before any lookup.
     */
    public final void initCacheDir() {
        File dir = new File(DirsDefine.INSTANCE.getCacheDirPath(), "scan_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        this.cacheDir = dir.getAbsolutePath();
    }

    /**
     * Removes the directory itself along with its files. The return value is always null.
     */
    public Unit clearCache() {
        deleteRecursively(new File(cacheDir));
        return null;
    }

    // key 的哈希值作为缓存文件名
    public final String toCacheFileName(String key) {
        // Hashing turns keys containing spaces, braces and path separators into a usable file
        // name, and equal keys always map to the same file.
        return Md5Hasher.hash(key) + ".jpg";
    }

    // 保证缓存目录存在
    public final void ensureCacheDir() {
        if (TextUtils.isEmpty(cacheDir)) {
            initCacheDir();
        }
        // 二次保障文件夹存在
        File dir = new File(cacheDir);
        // Needed after clearCache, which leaves cacheDir set but deletes the directory.
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Returns null when the source cannot be decoded. On a miss it may also fill bean.cutShape
     * with the EXIF rotation and a detected quadrangle.
     */
    public Bitmap getCutBitmap(PictureBean bean) {
        String cacheKey = bean.getCacheKey();
        Bitmap filterBitmap = null;

        // 1. 内存缓存
        SoftBitmapRef softRef = cutBitmapCache.get(cacheKey);
        if (softRef != null) filterBitmap = softRef.get();

        if (filterBitmap != null && !filterBitmap.isRecycled()) {
            android.util.Log.i("ScannerManager", "--------------get cutBitmap from  MemoryCache----------");
        } else {
            // 2. 内存杀了 → 取磁盘
            ensureCacheDir();
            File file = new File(cacheDir, toCacheFileName(cacheKey));
            if (file.exists()) {
                android.util.Log.i("ScannerManager", "--------------get cutBitmap from  dishCache----------");
                filterBitmap = BitmapLoader.decodeFile(file.getAbsolutePath());
                // 存入内存
                cutBitmapCache.put(cacheKey, new SoftBitmapRef(filterBitmap));
            } else {
                filterBitmap = null;
            }
        }

        // 3. 内存、磁盘都没有 → 生成图片
        if (filterBitmap == null) {
            android.util.Log.i("ScannerManager", "--------------get cutBitmap from engine----------");
            Bitmap cutBitmap = null;
            // A null result skips cropping and caching, and the method returns null.
            Bitmap originalBitmap = BitmapLoader.decodeFileWithLimit(bean.getPath(), 25000000L);
            if (originalBitmap != null) {
                // 还没有裁剪区域 → 读取旋转角度并自动识别四边形
                if (!bean.cutShape.hasValue()) {
                    bean.cutShape.setRotation(ExifHelper.INSTANCE.readRotation(bean.getPath()));
                    float[] points = Scanner.INSTANCE.getQuadrangle(originalBitmap).toPointArray();
                    bean.cutShape.setPoints(points, originalBitmap.getWidth(), originalBitmap.getHeight());
                }
                if (bean.cutShape.isSelectAll()) {
                    // Select-all keeps the decoded bitmap uncropped, so the cached entry is the
                    // full original.
                    cutBitmap = originalBitmap;
                } else {
                    cutBitmap = ImageAdjuster.INSTANCE.cropByShape(originalBitmap, bean.cutShape);
                }
            }
            // 裁剪区域可能已更新，重新取 key
            String newKey = bean.getCacheKey();
            if (cutBitmap != null && !cutBitmap.isRecycled()) {
                // 存内存
                cutBitmapCache.put(newKey, new SoftBitmapRef(cutBitmap));
                // 存磁盘
                ensureCacheDir();
                File fileCache = new File(cacheDir, toCacheFileName(newKey));
                if (!fileCache.exists()) {
                    ImageProcessUtils.saveBitmap(cutBitmap, fileCache.getAbsolutePath(), 100);
                }
            }
            filterBitmap = cutBitmap;
        }

        return filterBitmap;
    }

    /**
     * 递归删除文件夹及其所有内容
     *
     * @param fileOrDirectory 要删除的文件或目录
     * @return 删除是否成功
     */
    public static boolean deleteRecursively(File fileOrDirectory) {
        // Children go first because a directory can be deleted only when empty. The first failure
        // stops the walk and returns false, leaving the remaining entries in place.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                if (!deleteRecursively(child)) {
                    return false;
                }
            }
        }
        // 删除文件或空目录
        return fileOrDirectory.delete();
    }
}
