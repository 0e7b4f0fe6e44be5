/*
 * Static helpers grouped by concern, sharing a single static field. XMP helpers check names and
 * namespaces, expand property paths into steps and convert ISO 8601 dates both ways; parseXmpPath
 * builds its root name through buildQualifiedName, which calls validateXmlName, and checks step
 * prefixes with validateQualifiedPrefix. RxJava helpers count requests, take fast paths for
 * Callable sources, drain queues and half-serialize emissions, and the fast paths pass each
 * Throwable through throwIfFatal before sending it to onError. Bundle helpers build, verify,
 * describe and compare plugin extras, using formatMessage, the assert methods and reflective
 * Arrays calls made through invokeStaticMethod. The rest are data-binding adapters, file, zip,
 * thumbnail, cache and URI helpers, and drawing helpers for paints, rectangles and watermarks;
 * only setOnClickCommand reads or writes lastClickTime.
 */
package g.j.c;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.itextpdf.xmp.XMPException;
import com.cydafen.androidftp.ui.FtpMainActivity;
import com.cydafen.commonlib.DirsDefine;
import com.cydafen.commonlib.imgloader.ScaleType;
import com.cydafen.commonlib.util.DensityUtil;
import com.cydafen.commonlib.util.MainHandler;
import com.cydafen.pdfscan.funclist.watermask.SuperCanvas;
import com.cydafen.pdfscan.funclist.watermask.datastructs.Size;
import com.cydafen.pdfscan.funclist.watermask.datastructs.ViewState;
import com.cydafen.pdfscan.funclist.watermask.datastructs.WatermarkData;
import com.cydafen.pdfscan.funclist.webview.model.WebParams;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.nostra13.universalimageloader.utils.IoUtils;
import com.nostra13.universalimageloader.utils.L;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.twofortyfouram.spackle.bundle.BundleKeyComparator;

import app.util2.AppUtil;
import app.util2.file.FileCleaner;
import app.imageload.ImageLoader;
import app.imageload.transform.RoundedCornersTransform;
import app.download.DownloadRecordStore;
import app.downloaddb.entity.DownloadRecord;
import app.pdfscan.binding.BindingCommand;
import app.pdfscan.convert.ConvertListener;
import app.pdfscan.login.CloseDialogListener;
import app.pdfscan.login.WechatLoginListener;
import app.stats.EventReporter;
import app.pdfscan.watermark.TextWatermarkItem;
import app.pdfscan.watermark.WatermarkItem;
import app.pdfscan.webview.WebParamsBuilder;
import shared.base.main.feature.web.config.WebViewFeature;

import g.j.c.h.h;
import g.j.c.h.n;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.MaybeSource;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.observers.BlockingObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.maybe.MaybeToObservable;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;
import io.reactivex.internal.operators.single.SingleToObservable;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.internal.util.ObservableQueueDrain;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.Stack;
import java.util.TreeSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

import unnamed.CommandClickListener;

public class f {
    /**
     * Time in milliseconds of the last click that got through the throttle in setOnClickCommand.
     * It is static, so every throttled view shares one window, and it starts at 0, so the first
     * throttled click after start always passes.
     */
    public static long lastClickTime;

    /**
     * Posts a new list holding the current items followed by list, so observers see a fresh
     * instance. A null current value counts as empty. The merge runs on the main thread, so calls
     * from any thread are allowed.
     */
    public static final void plusAssign(MutableLiveData liveData, List list) {
        MainHandler.INSTANCE.getHandler().post(() -> {
            List value = (List) liveData.getValue();
            List current = value == null ? EmptyList.INSTANCE : value;
            ArrayList merged = new ArrayList<>();
            merged.addAll(current);
            merged.addAll(list);
            liveData.setValue(merged);
        });
    }

    /**
     * From API 24 the path becomes a content URI through getFileProviderUri, which returns null
     * when the file does not exist or the lookup throws. Below 24 a plain file URI is built with
     * no existence check.
     */
    public static final Uri getUriForPath(String filePath, String toPackage) {
        return Build.VERSION.SDK_INT >= 24 ? getFileProviderUri(new File(filePath), toPackage)
                : Uri.fromFile(new File(filePath));
    }

    /**
     * False maps to GONE rather than INVISIBLE, so a hidden view gives up its layout space.
     * setViewVisible registers the same isVisible attribute with the same body.
     */
    @BindingAdapter(requireAll = false, value = "isVisible")
    public static final void setVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(requireAll = false, value = "isVisible")
    public static final void setViewVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The output buffer is pre-sized to the file length cast to int, and the file is copied in
     * 1024-byte chunks until read returns -1. A missing path throws FileNotFoundException before
     * any stream is opened. A failure while closing the input is only printed, so it never
     * replaces the returned bytes or an exception already in flight.
     */
    public static byte[] readFileBytes(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream((int) file.length());
        BufferedInputStream input = null;
        try {
            input = new BufferedInputStream(new FileInputStream(file));
            byte[] buffer = new byte[1024];
            int read;
            while (-1 != (read = input.read(buffer, 0, 1024))) {
                output.write(buffer, 0, read);
            }
            return output.toByteArray();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            output.close();
        }
    }

    /**
     * The colon must follow at least one character, so 'x' and ':x' both fail as ill-formed, as
     * does a prefix that g_2.c rejects. A prefix that passes g_2.c but gets null from the lookup
     * on d.a fails as an unknown prefix. Only the text before the first colon is checked.
     */
    public static void validateQualifiedPrefix(String qname) throws XMPException {
        final int colonPos = qname.indexOf(':');

        if (colonPos > 0) {
            final String prefix = qname.substring(0, colonPos);

            if (g.j.c.h.g_2.c(prefix)) {
                final String uri = ((n) d.a).c(prefix);

                if (null != uri) {
                    return;
                } else {
                    throw new XMPException("Unknown namespace prefix for qualified name", 102);
                }
            }
        }

        throw new XMPException("Ill-formed qualified name", 102);
    }

    /**
     * Name and path syntax errors here use code 102; namespace problems in buildQualifiedName use
     * 101; date string errors use 5; validateSchemaNamespace, validatePropertyName and
     * parseXmpPath report empty or null input with 4.
     */
    public static void validateXmlName(String name) throws XMPException {
        if (!g.j.c.h.g_2.b(name)) {
            throw new XMPException("Bad XML name", 102);
        }
    }

    /**
     * Any key query makes a Bundle unpack its parceled contents, so containsKey(null) forces that
     * unpacking. If the unpacking throws, the bundle is emptied in place and true is returned. A
     * null bundle, or one that unpacks without error, returns false and is left unchanged.
     */
    @CheckResult
    public static boolean clearCorruptBundle(@Nullable final Bundle bundle) {
        if (null != bundle) {
            try {
                bundle.containsKey(null);
            } catch (Exception e) {
                bundle.clear();
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the event-bus channel for this key with values typed as Object; createSettingKey
     * does the lookup.
     */
    public static Observable<Object> getSetting(String setting) {
        return createSettingKey(setting, Object.class);
    }

    /**
     * 判断是否运行在主线程
     *
     * @return 当前是在主线程
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Keys are sorted with BundleKeyComparator and rendered as '{key = value}' pairs joined by ',
     * ', recursing into nested Bundles. Example: a=1 and b=int[]{1,2} give '{a = 1}, {b = [1, 2]}'
     * when a sorts first. Returns 'bad' when clearCorruptBundle had to empty the bundle, which
     * also clears the caller's bundle, 'null' for no bundle and 'empty' for no keys.
     */
    @NonNull
    public static String describeBundle(@Nullable Bundle bundle) {
        if (clearCorruptBundle(bundle)) {
            return "bad";
        }
        if (null == bundle) {
            return "null";
        } else if (bundle.keySet().isEmpty()) {
            return "empty";
        }

        final Set<String> set = new TreeSet<String>(new BundleKeyComparator());
        set.addAll(bundle.keySet());
        final StringBuilder builder = new StringBuilder();

        for (final String key : set) {
            if (builder.length() > 0) {
                builder.append(", ");
            }

            final String keyDisplay = null != key ? key : "null";
            String valueDisplay = null;
            final Object value = bundle.get(key);

            if (null == value) {
                valueDisplay = null;
            } // Special case rendering of sub-Bundles
            else if (value instanceof Bundle) {
                valueDisplay = describeBundle((Bundle) value);
            } // Special case rendering of arrays
            else {
                final Class<?> valueType = value.getClass();

                // Arrays.toString has one overload per primitive array type, so the array's own
                // class selects the overload through reflection. Object arrays go through
                // deepToString, which also expands arrays nested inside them.
                if (valueType.isArray()) {
                    final Class<?> arrayType = valueType.getComponentType();

                    if (arrayType.isPrimitive()) {
                        valueDisplay = (String) invokeStaticMethod(
                                Arrays.class,
                                "toString",
                                new Class<?>[]{valueType},
                                new Object[]{value});
                    } else {
                        valueDisplay =
                                (String) invokeStaticMethod(
                                        Arrays.class,
                                        "deepToString",
                                        new Class<?>[]{Object[].class},
                                        new Object[]{value});
                    }
                } else {
                    valueDisplay = value.toString();
                }
            }
            builder.append(String.format(Locale.US, "{%s = %s}", keyDisplay, valueDisplay));
        }
        return builder.toString();
    }

    /**
     * Inverse of isVisible: true hides the view with GONE. setViewGone registers the same isGone
     * attribute with the same body.
     */
    @BindingAdapter("isGone")
    public static final void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /**
     * Fields are read in a fixed order (year, month, day, hour, minute, whole seconds, fraction,
     * zone), and the nesting means a later field is only reached after the ones before it. Each
     * field must be followed by the separator the code compares against: '-' after year and month,
     * 'T' after day, ':' before minutes and seconds, '.' before the fraction, and 'Z', '+' or '-'
     * before the zone. Any other character throws with code 5 and a message naming the field. An
     * empty or null string is rejected up front.
     */
    public static a parseIsoDate(String iso) throws XMPException {
        if (iso == null || iso.length() == 0) {
            throw new XMPException("Empty convert-string", 5);
        }
        a binValue = new h();
        if (iso.length() != 0) {
            g.j.c.h.f input = new g.j.c.h.f(iso);
            int tzHour = 0;
            if (input.a(0) == '-') {
                input.c();
            }
            int value = input.a("Invalid year in date string", 9999);
            if (input.b() && input.a() != '-') {
                throw new XMPException("Invalid date string, after year", 5);
            }
            binValue.setYear(input.a(0) == '-' ? -value : value);
            if (input.b()) {
                input.c();
                value = input.a("Invalid month in date string", 12);
                if (input.b() && input.a() != '-') {
                    throw new XMPException("Invalid date string, after month", 5);
                }
                binValue.setMonth(value);
                if (input.b()) {
                    input.c();
                    value = input.a("Invalid day in date string", 31);
                    if (input.b() && input.a() != 'T') {
                        throw new XMPException("Invalid date string, after day", 5);
                    }
                    binValue.e(value);
                    if (input.b()) {
                        input.c();
                        binValue.c(input.a("Invalid hour in date string", 23));
                        if (input.b()) {
                            if (input.a() == ':') {
                                input.c();
                                value = input.a("Invalid minute in date string", 59);
                                if (input.b() && input.a() != ':' && input.a() != 'Z' && input.a() != '+'
                                        && input.a() != '-') {
                                    throw new XMPException("Invalid date string, after minute", 5);
                                }
                                binValue.d(value);
                            }
                            if (input.b()) {
                                if (input.b() && input.a() == ':') {
                                    input.c();
                                    value = input.a("Invalid whole seconds in date string", 59);
                                    if (input.b() && input.a() != '.' && input.a() != 'Z' && input.a() != '+'
                                            && input.a() != '-') {
                                        throw new XMPException("Invalid date string, after whole seconds", 5);
                                    }
                                    binValue.i(value);
                                    if (input.a() == '.') {
                                        input.c();
                                        int digitsStart = input.b;
                                        int nanoSeconds = input.a("Invalid fractional seconds in date string",
                                                999999999);
                                        if (input.b() && input.a() != 'Z' && input.a() != '+' && input.a() != '-') {
                                            throw new XMPException("Invalid date string, after fractional second", 5);
                                        }
                                        // scale the fraction to exactly nine digits
                                        int digits;
                                        // Examples: ".25" has 2 digits and scales to 250000000 ns,
                                        // and ".1234567891" has 10 digits, is capped at 999999999
                                        // and drops to 99999999 ns. Digits beyond nine are cut off.
                                        for (digits = input.b - digitsStart; digits > 9; digits--) {
                                            nanoSeconds /= 10;
                                        }
                                        for (; digits < 9; digits++) {
                                            nanoSeconds *= 10;
                                        }
                                        binValue.f(nanoSeconds);
                                    }
                                } else if (input.a() != 'Z' && input.a() != '+' && input.a() != '-') {
                                    throw new XMPException("Invalid date string, after time", 5);
                                }
                                if (input.b()) {
                                    int sign;
                                    int tzMinute;
                                    if (input.a() == 'Z') {
                                        input.c();
                                        tzMinute = 0;
                                        sign = 0;
                                    } else if (input.b()) {
                                        if (input.a() == '+') {
                                            sign = 1;
                                        } else {
                                            if (input.a() != '-') {
                                                throw new XMPException("Time zone must begin with 'Z', '+', or '-'", 5);
                                            }
                                            sign = -1;
                                        }
                                        input.c();
                                        tzHour = input.a("Invalid time zone hour in date string", 23);
                                        if (input.b()) {
                                            if (input.a() != ':') {
                                                throw new XMPException("Invalid date string, after time zone hour", 5);
                                            }
                                            input.c();
                                            tzMinute = input.a("Invalid time zone minute in date string", 59);
                                        } else {
                                            tzMinute = 0;
                                        }
                                    } else {
                                        tzMinute = 0;
                                        sign = 0;
                                    }
                                    // The offset in milliseconds is (minutes * 60000 + hours *
                                    // 3600000) * sign. '+05:30' gives (30 * 60000 + 5 * 3600000) *
                                    // 1 = 19800000. 'Z' sets sign to 0, so the offset is 0
                                    // whatever tzHour holds. The zone gets an empty ID.
                                    binValue.setTimeZone(new SimpleTimeZone(
                                            (tzMinute * 60 * 1000 + tzHour * 3600 * 1000) * sign, ""));
                                    // Characters left over after the zone fail with code 5.
                                    if (input.b()) {
                                        throw new XMPException("Invalid date string, extra chars at end", 5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return binValue;
    }

    /**
     * Smallest power of two not below value, found from the bit length of value - 1. For 5:
     * numberOfLeadingZeros(4) is 29, and 1 << (32 - 29) = 8. For 8 the result is 8, and for 1 it
     * is 1 << 0 = 1. For 0, numberOfLeadingZeros(-1) is 0, and Java masks a shift of 32 down to 0,
     * so the result is 1.
     */
    public static int roundUpToPowerOfTwo(int value) {
        return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
    }

    /**
     * The extension must match jpg, jpeg, png or webp as a whole, ignoring case. Other files,
     * including names with no extension, return null. 'photo.JPG' maps to the hidden sibling
     * '.photo.JPG.thumbnail' in the same folder.
     */
    public static final File getThumbnailFile(File file) {
        String extension = FilesKt.getExtension(file);
        File thumbnail;
        if (new Regex("jpg|jpeg|png|webp", RegexOption.IGNORE_CASE).matches(extension)) {
            String name = "." + file.getName() + ".thumbnail";
            thumbnail = new File(file.getParent(), name);
        } else {
            thumbnail = null;
        }
        return thumbnail;
    }

    // Bit 1 of defaultsMask drops color, bit 2 drops colorInt.
    public static Paint createPaint(View view, String color, Integer colorInt, int defaultsMask) {
        String colorString = (defaultsMask & 1) != 0 ? null : color;
        Integer colorValue = (defaultsMask & 2) != 0 ? null : colorInt;
        Paint paint = new Paint();
        utilReset(paint, colorString, colorValue);
        return paint;
    }

    /**
     * Errors that the VM or class loading cannot recover from are rethrown as they are. Every
     * other Throwable returns normally, so the caller can route it to an observer's onError.
     */
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }

    /**
     * A non-null superCall is refused with UnsupportedOperationException. When bit value 4 is set
     * in defaultsMask, extra is replaced by false; path and success always pass through unchanged.
     */
    public static void onConvertFinishWithDefaults(ConvertListener listener, String path, boolean success,
            Boolean extra, int defaultsMask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onConvertFinish");
        }
        listener.onConvertFinish(path, success, (defaultsMask & 4) != 0 ? Boolean.valueOf(false) : extra);
    }

    /**
     * Loads only when radius is given; with no radius the view is left untouched. With a radius, a
     * null path shows the folder drawable instead. For a path, the cache signature is the file's
     * last-modified time, so a changed file misses the cache and is loaded again. Errors while
     * setting up the load are printed, not thrown.
     */
    @BindingAdapter({"thumbnail", "thumbnailRadius"})
    public static final void loadThumbnail(ImageView view, String path, Float radius) {
        Object model = path;
        if (radius != null) {
            if (path == null) {
                model = com.health666.converter.R.drawable.ic_sdcard_folder;
            }
            ScaleType type = ScaleType.CENTER_CROP;
            BitmapTransformation[] transformations = {new RoundedCornersTransform(radius)};
            Context context = view.getContext();
            BaseRequestOptions defaultOptions = ImageLoader.INSTANCE.getDefaultRequestOptions();
            // Copies the array into the Transformation<Bitmap>[] type that the MultiTransformation
            // constructor takes.
            Transformation<Bitmap>[] transforms = Arrays.copyOf(transformations, 1);
            BaseRequestOptions transformed = defaultOptions.transform(new MultiTransformation<>(transforms));
            RequestOptions options = (RequestOptions) transformed;
            applyScaleType(options, type);
            if (model instanceof String) {
                options.signature(new ObjectKey(Long.valueOf(FileCleaner.INSTANCE.getLastModified((String) model))));
            }
            try {
                RequestBuilder<Drawable> request = Glide.with(context).load(model);
                request.transition(GenericTransitionOptions.with(com.health666.converter.R.anim.image_fade_in));
                request.apply(options).into(view);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * External storage is tried first, as <external storage>/Android/data/<package>/cache. It is
     * used only when preferExternal is set, the storage state is 'mounted' and
     * WRITE_EXTERNAL_STORAGE is granted (0 means granted). A newly created folder gets an empty
     * '.nomedia' file, and if mkdirs fails the method falls back. The fallbacks are
     * Context.getCacheDir(), then a fixed /data/data/<package>/cache/ path, so the result is never
     * null.
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        String externalStorageState = "";
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError e) {
            // treated as no external storage
        }
        File appCacheDir = null;
        if (preferExternal && "mounted".equals(externalStorageState)
                && context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            File externalCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
            if (!externalCacheDir.exists()) {
                if (!externalCacheDir.mkdirs()) {
                    L.w("Unable to create external cache directory");
                } else {
                    try {
                        new File(externalCacheDir, ".nomedia").createNewFile();
                    } catch (IOException e) {
                        L.i("Can't create \".nomedia\" file in application external cache directory");
                    }
                    appCacheDir = externalCacheDir;
                }
            } else {
                appCacheDir = externalCacheDir;
            }
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            L.w("Can't define system cache directory! '%s' will be used.", cacheDirPath);
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    /**
     * A null bundle is false. Otherwise the result is true only when both extras exist with the
     * right types; an AssertionError from any check is logged under PluginBundle and turned into
     * false.
     */
    public static boolean isBundleValid(Bundle bundle) {
        if (bundle == null) {
            return false;
        }
        try {
            assertHasKey(bundle, "com.cydafen.androidftp.BOOLEAN_RUNNING");
            // a boolean extra reads the same whatever the default
            if (bundle.getBoolean("com.cydafen.androidftp.BOOLEAN_RUNNING", true)
                    != bundle.getBoolean("com.cydafen.androidftp.BOOLEAN_RUNNING", false)) {
                String message = formatMessage("Extra %s appears to be the wrong type.  It must be a boolean",
                        new Object[]{"com.cydafen.androidftp.BOOLEAN_RUNNING"});
                throw new AssertionError(message);
            }
            assertNotNull(bundle, "bundle");
            assertHasKey(bundle, "com.cydafen.androidftp.VERSION_CODE");
            // An int extra reads the same with MIN_VALUE and MAX_VALUE as defaults. A value of
            // another type makes getInt return the default, so the two reads differ and the check
            // fails.
            if (bundle.getInt("com.cydafen.androidftp.VERSION_CODE", Integer.MIN_VALUE)
                    != bundle.getInt("com.cydafen.androidftp.VERSION_CODE", Integer.MAX_VALUE)) {
                String message = formatMessage("Extra %s appears to be the wrong type.  It must be an int",
                        new Object[]{"com.cydafen.androidftp.VERSION_CODE"});
                throw new AssertionError(message);
            }
            return true;
        } catch (AssertionError e) {
            Log.e("PluginBundle", "Bundle failed verification");
            return false;
        }
    }

    @BindingAdapter("isGone")
    public static final void setViewGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /**
     * The levels must be strictly increasing. (1, 1, 3) fails the first check and (1, 3, 3) fails
     * the second.
     */
    public static void checkZoomLevels(float minZoom, float midZoom, float maxZoom) {
        if (minZoom >= midZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        }
        if (midZoom >= maxZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }

    /**
     * Writes a 100x100 PNG to the path from getThumbnailFile and returns the thumbnail's absolute
     * path. The result is null for a missing path, a folder, an unsupported extension, a null
     * bitmap, a thumbnail file that already exists (createNewFile then returns false) or a failed
     * write. Throwables raised outside the inner write block are rethrown unchanged through
     * sneakyThrow.
     */
    public static final String createThumbnail(File file) {
        try {
            boolean exists = file.exists();
            String thumbnailPath = null;
            if (exists && file.isFile()) {
                File thumbnailFile = getThumbnailFile(file);
                if (thumbnailFile != null) {
                    Bitmap bitmap = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(file.getAbsolutePath()),
                            100, 100);
                    if (bitmap != null && thumbnailFile.createNewFile()) {
                        try {
                            FileOutputStream stream = new FileOutputStream(thumbnailFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            stream.flush();
                            stream.close();
                            thumbnailPath = thumbnailFile.getAbsolutePath();
                        } catch (Exception e) {
                            // no thumbnail on failure
                        }
                    }
                }
            }
            return thumbnailPath;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Extracts every entry under folderPath and returns true. On any exception it prints the error
     * and returns false, and files written before the failure stay on disk. Directory entries only
     * create folders. File entries get any missing parent folders, are copied with a 1 MB buffer,
     * and overwrite an existing file of the same name.
     */
    public static boolean unzipFile(File srcZipFile, String folderPath) {
        try {
            File targetDir = new File(folderPath);
            if (!targetDir.exists() && targetDir.isDirectory()) {
                targetDir.mkdirs();
            }
            // The trailing separator makes the prefix test match whole folder names: with target
            // '/a/b/', a resolved '/a/bc/x' does not pass.
            String targetDirPath = targetDir.getCanonicalPath() + File.separator;
            ZipFile zipFile = new ZipFile(srcZipFile);
            try {
                for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries
                        .hasMoreElements(); ) {
                    ZipEntry entry = entries.nextElement();
                    InputStream in = zipFile.getInputStream(entry);
                    String str = folderPath + File.separator + entry.getName();
                    // Encoding to GBK and decoding back keeps the name as is, except that
                    // characters GBK cannot represent become '?'.
                    str = new String(str.getBytes("GBK"), "GBK");
                    File desFile = new File(str);
                    // skip entries that would land outside the target folder
                    if (!desFile.getCanonicalPath().startsWith(targetDirPath)) {
                        in.close();
                        continue;
                    }
                    if (entry.isDirectory()) {
                        in.close();
                        desFile.mkdirs();
                        continue;
                    }
                    if (!desFile.exists()) {
                        File fileParentDir = desFile.getParentFile();
                        if (fileParentDir != null && !fileParentDir.exists()) {
                            fileParentDir.mkdirs();
                        }
                        desFile.createNewFile();
                    }
                    OutputStream out = new FileOutputStream(desFile);
                    try {
                        byte buffer[] = new byte[1024 * 1024];
                        int realLength;
                        while ((realLength = in.read(buffer)) > 0) {
                            out.write(buffer, 0, realLength);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                }
            } finally {
                zipFile.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The authority is the application package name plus '.fileprovider', which has to match a
     * provider declared for the app. Read permission on the resulting URI is granted to toPackage.
     * The result is null when the file is missing or when the lookup or the grant throws anything.
     */
    public static final Uri getFileProviderUri(File file, String toPackage) {
        if (!file.exists()) {
            return null;
        }
        try {
            Context context = AppUtil.getContext();
            Context applicationContext = context.getApplicationContext();
            Uri uriForFile = FileProvider.getUriForFile(context, applicationContext.getPackageName() + ".fileprovider",
                    file);
            context.grantUriPermission(toPackage, uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uriForFile;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Scales the rectangle by factor f about its centre. Width 100 with f 1.2 gives dx = (120 -
     * 100) / 2 = 10, so left moves out by 10 and right moves out by 10; height is treated the same
     * way. A factor below 1 shrinks the rectangle.
     */
    public static void inflateRect(RectF r, float f) {
        float widthCut = r.width() * f;
        float heightCut = r.height() * f;
        float dx = (widthCut - r.width()) / 2.0F;
        float dy = (heightCut - r.height()) / 2.0F;

        r.left -= dx;
        r.top -= dy;
        r.right += dx;
        r.bottom += dy;
    }

    /**
     * POSTs pdfUrl as the raw form body, with access_token appended to the query string, and
     * returns the response body with its lines joined without separators. The body and the
     * response use GBK when the URL contains 'nlp' and UTF-8 otherwise. Header fields and the
     * result are printed to stderr. An HTTP error status makes getInputStream throw, and that
     * exception propagates after disconnect runs.
     */
    public static String postToUrl(String urlstr, String token, String pdfUrl)
            throws Exception {
        String charset = "UTF-8";
        if (urlstr.contains("nlp")) {
            charset = "GBK";
        }
        urlstr = urlstr + "?access_token=" + token;
        URL url = new URL(urlstr);
        HttpURLConnection con = (HttpURLConnection) url
                .openConnection();
        con.setRequestMethod("POST");
        con.setRequestProperty("Content-Type",
                "application/x-www-form-urlencoded");
        con.setRequestProperty("Connection", "Keep-Alive");
        con.setUseCaches(false);
        con.setDoOutput(true);
        con.setDoInput(true);

        try {
            DataOutputStream printout = new DataOutputStream(con.getOutputStream());
            try {
                printout.write(pdfUrl.getBytes(charset));
                printout.flush();
            } finally {
                printout.close();
            }
            con.connect();
            // 获取所有响应头字段
            Map<String, List<String>> map = con.getHeaderFields();
            // 遍历所有的响应头字段
            for (String key : map.keySet()) {
                System.err.println(key + "--->" + map.get(key));
            }

            BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), charset));
            String result = "";
            String line = "";
            try {
                while ((line = in.readLine()) != null) {
                    result += line;
                }
            } finally {
                in.close();
            }
            System.err.println("result:" + result);
            return result;
        } finally {
            con.disconnect();
        }
    }

    public static void validateSchemaNamespace(String namespaceURI)
            throws XMPException {
        if (null == namespaceURI || 0 == namespaceURI.length()) {
            throw new XMPException("Empty schema namespace URI", 4);
        }
    }

    /**
     * Subtracts amount from the outstanding request count in a compare-and-set loop and returns
     * the new count. MAX_VALUE means unbounded and is never decreased. Example: 10 requested with
     * 3 produced leaves 7.
     */
    public static long produced(AtomicLong requested, long amount) {
        long current;
        long update;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            update = current - amount;
            // Producing more than was requested is reported through RxJavaPlugins.onError and the counter
            // stops at 0 instead of going negative.
            if (update < 0L) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0L;
            }
        } while (!requested.compareAndSet(current, update));
        return update;
    }

    /**
     * Fast path for a source that is a Callable: its one value is mapped and the result subscribed
     * at once, and true means the observer has been handled. A null value completes the observer
     * with no items. A throw from call or the mapper, or a null mapping, sends onError after
     * throwIfFatal has rethrown fatal errors. False means the source is not a Callable, and the
     * caller must subscribe in the usual way.
     */
    public static <T, R> boolean tryAsSingle(Object source, Function<? super T, ? extends SingleSource<? extends R>> mapper,
            Observer<? super R> observer) {
        if (source instanceof Callable) {
            Callable callable = (Callable) source;
            SingleSource singleSource = null;
            try {
                Object item = callable.call();
                if (item != null) {
                    Object mapped = mapper.apply((T) item);
                    ObjectHelper.requireNonNull(mapped, "The mapper returned a null SingleSource");
                    singleSource = (SingleSource) mapped;
                }
            } catch (Throwable e) {
                throwIfFatal(e);
                EmptyDisposable.error(e, observer);
                return true;
            }
            if (singleSource == null) {
                EmptyDisposable.complete(observer);
            } else {
                // SingleToObservable.create wraps the Observer in the SingleObserver that the
                // single source needs.
                singleSource.subscribe(SingleToObservable.create(observer));
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static String formatMessage(@NonNull String message, @NonNull Object... args) {
        return String.format(Locale.US, message, args);
    }

    /**
     * Turns a simple top-level name into a qualified one. The namespace must be given and
     * registered (code 101). propName must be non-empty because its first character is read first,
     * and it may not start with '?' or '@' or contain '/' or '['. Without a colon, the looked-up
     * prefix is prepended: if the lookup gives 'dc:', then 'title' becomes 'dc:title'. With a
     * colon, the written prefix, colon included, must equal the looked-up one, and propName is
     * returned as written.
     */
    public static String buildQualifiedName(String schemaNS, String propName) throws XMPException {
        if (null == schemaNS || 0 == schemaNS.length()) {
            throw new XMPException("Schema namespace URI is required", 101);
        } else if (-1 != "?@".indexOf(propName.charAt(0))) {
            throw new XMPException("Top level name must not be a qualifier", 102);
        } else if (-1 != propName.indexOf('/') || -1 != propName.indexOf('[')) {
            throw new XMPException("Top level name must be simple", 102);
        }
        String prefix = ((n) d.a).b(schemaNS);

        if (null == prefix) {
            throw new XMPException("Unregistered schema namespace URI", 101);
        }

        final int colonPos = propName.indexOf(':');
        if (-1 == colonPos) {
            validateXmlName(propName);
            return prefix + propName;
        } else {
            validateXmlName(propName.substring(0, colonPos));
            validateXmlName(propName.substring(colonPos));
            prefix = propName.substring(0, colonPos + 1);

            final String regPrefix = ((n) d.a).b(schemaNS);

            if (null == regPrefix) {
                throw new XMPException("Unknown schema namespace prefix", 101);
            } else if (!prefix.equals(regPrefix)) {
                throw new XMPException("Schema namespace URI and prefix mismatch", 101);
            }
            return propName;
        }
    }

    /**
     * No separator is inserted, so the result nests under the base folder only if getPdfConvertDir
     * ends with one.
     */
    public static String getConvertDir() {
        return DirsDefine.INSTANCE.getPdfConvertDir() + "pdf/convert";
    }

    @SuppressLint("CheckResult")
    public static final RequestOptions applyScaleType(RequestOptions options, ScaleType scaleType) {
        if (scaleType == ScaleType.CENTER_CROP) {
            options.centerCrop();
        } else if (scaleType == ScaleType.FIT_CENTER) {
            options.fitCenter();
        }
        return options;
    }

    /**
     * Rebuilds every watermark item on the canvas from data. The text is measured at textSize *
     * scale. Each item is padded by 30 * scale on each side across and by textSize / 115 * 40 *
     * scale on each side down. Example: textSize 115, scale 1 and 200x50 text bounds give a
     * 260x130 item. Tiled mode fills a grid of unselected items; otherwise one selected item is
     * centred. data.selected is applied to the canvas last.
     */
    public static void drawWatermarks(Context context, SuperCanvas canvas, int width, int height, float scale,
            WatermarkData data) {
        canvas.watermarkItems.clear();
        String text = data.text;
        float textSize = data.textSize;
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        Rect bounds = new Rect();
        paint.setTextSize(textSize * scale);
        paint.getTextBounds(text, 0, text.length(), bounds);
        float[] itemSize = {30.0F * scale * 2.0F + bounds.width(),
                textSize / 115.0F * 40.0F * scale * 2.0F + bounds.height()};
        if (data.tiled) {
            // cover twice the canvas area so the tiles still fill it when rotated
            for (int y = 0; y < height * 2; y = (int) (itemSize[1] * 2.0F + y)) {
                // Columns step by the item width plus 50 and rows by twice the item height. With a
                // 260x130 item on a 1000x1000 canvas, x takes 7 values (0 to 1860 in steps of 310)
                // and y takes 8 values (0 to 1820 in steps of 260), giving 56 items. Each position
                // is cast to int as it steps.
                for (int x = 0; x < width * 2; x = (int) (itemSize[0] + 50.0F + x)) {
                    WatermarkItem item = new TextWatermarkItem(context, canvas, text, data.textColor, textSize,
                            new Size(data.watermarkSize), 5);
                    item.angle = data.angle;
                    item.state = ViewState.NotSelected;
                    item.size = new Size(itemSize[0], itemSize[1]);
                    item.hostView.invalidate();
                    item.position.set(x, y);
                    canvas.watermarkItems.add(item);
                    canvas.invalidate();
                }
            }
        } else {
            WatermarkItem item = new TextWatermarkItem(context, canvas, text, data.textColor, textSize,
                    new Size(data.watermarkSize), 5);
            item.angle = data.angle;
            item.state = ViewState.Selected;
            item.size = new Size(itemSize[0], itemSize[1]);
            item.hostView.invalidate();
            // width / 2 and height / 2 are integer divisions, so an odd size loses half a pixel
            // before half the item size is subtracted.
            float left = width / 2 - itemSize[0] / 2.0F;
            float top = height / 2 - itemSize[1] / 2.0F;
            item.position.set(left, top);
            canvas.watermarkItems.add(item);
            canvas.invalidate();
        }
        canvas.setWatermarkSelected(data.selected);
        canvas.postInvalidate();
    }

    @BindingAdapter({"fileCount", "isNormalDir"})
    public static final void setFileCount(TextView view, int fileCount, boolean isNormalDir) {
        String text;
        if (fileCount >= 0) {
            int unitRes = isNormalDir ? com.health666.converter.R.string.tabfile_file_unit1
                    : com.health666.converter.R.string.tabfile_file_unit;
            text = fileCount + view.getContext().getString(unitRes);
        } else {
            text = "";
        }
        view.setText(String.valueOf(text));
    }

    @BindingAdapter("textColor")
    public static final void setTextColorRes(TextView textView, int colorRes) {
        Context context = textView.getContext();
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    // Bit 1 of defaultsMask drops color, bit 2 drops colorInt.
    public static void utilResetWithDefaults(Paint paint, String color, Integer colorInt, int defaultsMask) {
        utilReset(paint, (defaultsMask & 1) != 0 ? null : color, (defaultsMask & 2) != 0 ? null : colorInt);
    }

    /**
     * Resets every paint setting first. The colour is colorInt when given, otherwise color parsed
     * as a string, otherwise white '#FFFFFF'; a string Color.parseColor cannot read makes it throw
     * IllegalArgumentException. The paint ends up anti-aliased, in FILL style, with stroke width
     * 0.
     */
    public static final void utilReset(Paint paint, String color, @ColorInt Integer colorInt) {
        paint.reset();
        paint.setColor(colorInt != null ? colorInt.intValue() : Color.parseColor(color == null ? "#FFFFFF" : color));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0.0F);
    }

    /**
     * Each source is added at the zip root. Folders are walked by addToZip, which writes only
     * files, so an empty folder leaves no entry. Any IOException is printed and the method returns
     * normally.
     */
    public static void zipFiles(Collection<File> srcFiles, File zip) {
        try {
            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zip), 1024 * 1024));
            for (File src : srcFiles) {
                addToZip(src, out, "");
            }
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isSdkAtLeast(final int versionCode) {
        return Build.VERSION.SDK_INT >= versionCode;
    }

    /**
     * Moves the rectangle so that its centre turns by angleDegrees around (px, py); its size is
     * kept and its edges stay axis-aligned. Example: centre (10, 0), pivot (0, 0), 90 degrees
     * gives dx 10, dy 0, sin 1 and cos near 0. The offset is about (-10, 10), so the centre lands
     * near (0, 10).
     */
    public static void rotateRect(RectF r, float px, float py, float angleDegrees) {
        float centerX = r.centerX();
        float centerY = r.centerY();
        double radians = Math.toRadians(angleDegrees);
        float sin = (float) Math.sin(radians);
        float cos = (float) Math.cos(radians);
        float dx = centerX - px;
        float dy = centerY - py;
        r.offset(dx * cos + px - dy * sin - centerX, dx * sin + (dy * cos + py) - centerY);
    }

    /**
     * Blocks the calling thread and replays events to observer in arrival order. BlockingObserver
     * fills the queue. The loop polls first and waits on take only when the queue is empty.
     * NotificationLite.acceptFull dispatches each entry and returns true on a terminal event,
     * which ends the loop. Disposing the handle given to onSubscribe ends it at the next check. An
     * interrupt while waiting disposes the subscription and sends the InterruptedException to
     * onError.
     */
    public static <T> void blockingSubscribe(ObservableSource<? extends T> source, Observer<? super T> observer) {
        LinkedBlockingQueue queue = new LinkedBlockingQueue<>();
        BlockingObserver blockingObserver = new BlockingObserver<>(queue);
        // onSubscribe runs before the source is subscribed, so the observer holds the handle and
        // can dispose before any event arrives.
        observer.onSubscribe(blockingObserver);
        source.subscribe(blockingObserver);
        while (!blockingObserver.isDisposed()) {
            Object value = queue.poll();
            if (value == null) {
                try {
                    value = queue.take();
                } catch (InterruptedException e) {
                    blockingObserver.dispose();
                    observer.onError(e);
                    return;
                }
            }
            if (blockingObserver.isDisposed() || source == BlockingObserver.TERMINATED
                    || NotificationLite.acceptFull(value, observer)) {
                break;
            }
        }
    }

    /**
     * Deletes the stored record first, then the finished file and the temporary file that the
     * record names.
     */
    public static void deleteDownload(DownloadRecord entry) {
        DownloadRecordStore.delete(entry);
        FileCleaner.deleteFile(new File(entry.filePath));
        FileCleaner.deleteFile(new File(entry.tempPath));
    }

    /**
     * Returns true once the terminal event has been delivered, or on cancellation, where the queue
     * is cleared, the disposable is disposed and nothing is sent. Nothing is sent before done is
     * true. With veto set, an error waits like completion until the queue is empty. Without veto,
     * an error is sent at once and queued items are dropped, while completion still waits for an
     * empty queue.
     */
    public static <T, U> boolean checkTerminated(boolean done, boolean empty,
                                                 Observer<?> observer,
                                                 boolean veto, SimpleQueue<?> queue, Disposable disposable,
                                                 ObservableQueueDrain<T, U> ql) {
        if (ql.cancelled()) {
            queue.clear();
            disposable.dispose();
            return true;
        }

        if (done) {
            if (veto) {
                if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    Throwable err = ql.error();
                    if (err != null) {
                        observer.onError(err);
                    } else {
                        observer.onComplete();
                    }
                    return true;
                }
            } else {
                Throwable err = ql.error();
                if (err != null) {
                    queue.clear();
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    observer.onError(err);
                    return true;
                }
                if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    observer.onComplete();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Each key names one LiveEventBus channel; the class argument sets the value type of the
     * returned Observable.
     */
    public static <T> Observable<T> createSettingKey(String key, Class<T> type) {
        return LiveEventBus.get(key, type);
    }

    /**
     * Fails with 'Required extra %s is missing' when the key is absent; a null bundle fails
     * earlier, in assertNotNull.
     */
    public static void assertHasKey(@NonNull Bundle bundle, @Nullable String key) throws AssertionError {
        assertNotNull(bundle, "bundle");
        if (!bundle.containsKey(key)) {
            String message = formatMessage("Required extra %s is missing", new Object[]{key});
            throw new AssertionError(message);
        }
    }

    /**
     * Builds the extras that isBundleValid checks: the running flag and this app's own versionCode
     * read from PackageManager. A NameNotFoundException is wrapped in RuntimeException.
     */
    public static Bundle generateBundle(Context context, boolean isRunning) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.cydafen.androidftp.BOOLEAN_RUNNING", isRunning);
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        bundle.putInt("com.cydafen.androidftp.VERSION_CODE", packageInfo.versionCode);
        return bundle;
    }

    /**
     * Like tryAsSingle, but the mapper returns an ObservableSource. When the mapped source is
     * itself a Callable, its value is emitted through a ScalarDisposable, and a null value there
     * completes the observer with no items. Any other mapped source is subscribed directly.
     */
    public static <T, R> boolean tryScalarXMapSubscribe(ObservableSource<T> source, Observer<? super R> observer,
            Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        if (source instanceof Callable) {
            Object item;
            try {
                item = ((Callable) source).call();
            } catch (Throwable e) {
                throwIfFatal(e);
                EmptyDisposable.error(e, observer);
                return true;
            }
            if (item == null) {
                EmptyDisposable.complete(observer);
                return true;
            }
            ObservableSource mappedSource;
            try {
                Object mapped = mapper.apply((T) item);
                ObjectHelper.requireNonNull(mapped, "The mapper returned a null ObservableSource");
                mappedSource = (ObservableSource) mapped;
            } catch (Throwable e) {
                throwIfFatal(e);
                EmptyDisposable.error(e, observer);
                return true;
            }
            if (mappedSource instanceof Callable) {
                Object value;
                try {
                    value = ((Callable) mappedSource).call();
                } catch (Throwable e) {
                    throwIfFatal(e);
                    EmptyDisposable.error(e, observer);
                    return true;
                }
                if (value == null) {
                    EmptyDisposable.complete(observer);
                    return true;
                }
                ObservableScalarXMap.ScalarDisposable disposable = new ObservableScalarXMap.ScalarDisposable(observer,
                        value);
                observer.onSubscribe(disposable);
                // The observer already has the ScalarDisposable from onSubscribe when run() emits
                // the value and then completes.
                disposable.run();
            } else {
                mappedSource.subscribe(observer);
            }
            return true;
        }
        return false;
    }

    /**
     * Drains queued items into ql.accept under the caller's work-in-progress counter, and missed
     * starts at 1 for the pass the caller claimed. Termination is checked before the loop and
     * after every poll. done is read before polling, so an empty poll after done means nothing
     * else can arrive.
     */
    public static <T, U> void drainQueue(SimplePlainQueue<T> queue, Observer<? super U> observer, final boolean veto,
                                         Disposable disposable, ObservableQueueDrain<T, U> ql) {
        int missed = 1;

        while (!checkTerminated(ql.done(), queue.isEmpty(), observer, veto, queue, disposable, ql)) {
            while (true) {
                boolean done = ql.done();
                T value = queue.poll();
                boolean empty = value == null;

                if (checkTerminated(done, empty, observer, veto, queue, disposable, ql)) {
                    return;
                }

                // An empty queue hands the missed count back through ql.leave. A zero result means no
                // new request came in and the drain can stop. Otherwise the outer loop re-checks
                // for termination and drains again.
                if (empty) {
                    missed = ql.leave(-missed);
                    if (missed == 0) {
                        return;
                    }
                    break;
                }

                ql.accept(observer, value);
            }
        }
    }

    /**
     * Same as getCacheDirectory with external storage preferred.
     */
    public static File getDefaultCacheDirectory(Context context) {
        return getCacheDirectory(context, true);
    }

    /**
     * Same fast path as tryAsSingle, but the mapper returns a CompletableSource, which subscribes
     * the CompletableObserver directly.
     */
    public static <T> boolean tryAsCompletable(Object source, Function<? super T, ? extends CompletableSource> mapper,
            CompletableObserver observer) {
        if (source instanceof Callable) {
            Callable callable = (Callable) source;
            CompletableSource completableSource = null;
            try {
                Object item = callable.call();
                if (item != null) {
                    Object mapped = mapper.apply((T) item);
                    ObjectHelper.requireNonNull(mapped, "The mapper returned a null CompletableSource");
                    completableSource = (CompletableSource) mapped;
                }
            } catch (Throwable e) {
                throwIfFatal(e);
                EmptyDisposable.error(e, observer);
                return true;
            }
            if (completableSource == null) {
                EmptyDisposable.complete(observer);
            } else {
                completableSource.subscribe(observer);
            }
            return true;
        }
        return false;
    }

    @CheckResult
    public static boolean clearIntentExtras(@Nullable final Intent intent) {
        if (null != intent) {
            final Bundle extras = intent.getExtras();
            final boolean corrupt = clearCorruptBundle(extras);
            if (corrupt) {
                intent.replaceExtras(new Bundle());
            }
            return corrupt;
        } else {
            return false;
        }
    }

    /**
     * Returns '' for null, and also when an UnknownHostException appears anywhere in the cause
     * chain. Otherwise it returns the full printed stack trace, causes included.
     */
    public static String getStackTraceString(Throwable error) {
        if (error == null) {
            return "";
        }
        for (Throwable cause = error; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        error.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    /**
     * Two nulls are equal, and one null against a bundle is not. The key sets must match. Values
     * are then compared key by key: nested Bundles recursively; arrays by component type, then by
     * Arrays.equals or deepEquals chosen through reflection as in describeBundle; other values by
     * equals in both directions, so an equals that is not symmetric counts as unequal. Example:
     * int[]{1} against long[]{1} fails on component type.
     */
    public static boolean areBundlesEqual(
            @Nullable final Bundle expected, @Nullable final Bundle actual) {
        if (null == expected || null == actual) {
            return (null == expected) && (null == actual);
        }

        final Set<String> expectedKeys = expected.keySet();

        if (!expectedKeys.equals(actual.keySet())) {
            return false;
        }

        for (final String key : expectedKeys) {
            final Object valueExpected = expected.get(key);
            final Object valueActual = actual.get(key);

            if ((null == valueExpected && null != valueActual)
                    || (null != valueExpected && null == valueActual)) {

                return false;
            }

            if (null == valueExpected && null == valueActual) {
                continue;
            }

            if (valueExpected instanceof Bundle && valueActual instanceof Bundle) {
                if (!areBundlesEqual((Bundle) valueExpected, (Bundle) valueActual)) {
                    return false;
                } else {
                    continue;
                }
            }

            final Class<?> valueTypeExpected = valueExpected.getClass();
            final Class<?> valueTypeActual = valueActual.getClass();

            if (valueTypeExpected.isArray() && valueTypeActual.isArray()) {
                final Class<?> arrayTypeExpected = valueTypeExpected.getComponentType();
                final Class<?> arrayTypeActual = valueTypeActual.getComponentType();

                if (!arrayTypeExpected.equals(arrayTypeActual)) {
                    return false;
                }

                final Boolean arraysEqual;

                if (arrayTypeExpected.isPrimitive()) {
                    arraysEqual =
                            invokeStaticMethod(
                                    Arrays.class,
                                    "equals",
                                    new Class<?>[]{valueTypeExpected, valueTypeExpected},
                                    new Object[]{valueExpected, valueActual});
                } else {
                    arraysEqual =
                            invokeStaticMethod(
                                    Arrays.class,
                                    "deepEquals",
                                    new Class<?>[]{Object[].class, Object[].class},
                                    new Object[]{valueExpected, valueActual});
                }

                if (!arraysEqual) {
                    if (arrayTypeExpected.isPrimitive()) {
                        invokeStaticMethod(
                                Arrays.class,
                                "toString",
                                new Class<?>[]{valueTypeExpected},
                                new Object[]{valueExpected});
                        invokeStaticMethod(
                                Arrays.class,
                                "toString",
                                new Class<?>[]{valueTypeExpected},
                                new Object[]{valueExpected});
                    } else {
                        invokeStaticMethod(
                                Arrays.class,
                                "toString",
                                new Class<?>[]{Object[].class},
                                new Object[]{valueExpected});
                        invokeStaticMethod(
                                Arrays.class,
                                "toString",
                                new Class<?>[]{Object[].class},
                                new Object[]{valueExpected});
                    }
                    return false;
                } else {
                    if (arrayTypeExpected.isPrimitive()) {
                        invokeStaticMethod(
                                Arrays.class,
                                "toString",
                                new Class<?>[]{valueTypeExpected},
                                new Object[]{valueExpected});
                        invokeStaticMethod(
                                Arrays.class,
                                "toString",
                                new Class<?>[]{valueTypeExpected},
                                new Object[]{valueExpected});
                    } else {
                        invokeStaticMethod(
                                Arrays.class,
                                "toString",
                                new Class<?>[]{Object[].class},
                                new Object[]{valueExpected});
                        invokeStaticMethod(
                                Arrays.class,
                                "toString",
                                new Class<?>[]{Object[].class},
                                new Object[]{valueExpected});
                    }
                }
            } else {
                if (!valueExpected.equals(valueActual)) {
                    return false;
                } else {
                    if (!valueActual.equals(valueExpected)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * A fixed-size pool: core and maximum sizes are both threadPoolSize, and the task queue is
     * unbounded, so extra tasks wait instead of adding threads. LIFO uses a deque that runs the
     * newest task first. Every thread is named 'uil-pool-thread' and gets threadPriority.
     */
    public static Executor createExecutor(int threadPoolSize, int threadPriority,
            QueueProcessingType tasksProcessingType) {
        boolean lifo = tasksProcessingType == QueueProcessingType.LIFO;
        BlockingQueue<Runnable> taskQueue = lifo ? new LIFOLinkedBlockingDeque<Runnable>()
                : new LinkedBlockingQueue<Runnable>();
        return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS, taskQueue,
                runnable -> {
                    Thread thread = new Thread(runnable, "uil-pool-thread");
                    thread.setPriority(threadPriority);
                    return thread;
                });
    }

    /**
     * Runs block on a fresh builder, then copies its fields into WebParams. A null url becomes '',
     * the other fields pass through as set, and the two display flags are combined by
     * WebViewFeature.of.
     */
    public static final WebParams buildWebParams(Function1<? super WebParamsBuilder, Unit> block) {
        WebParamsBuilder builder = new WebParamsBuilder();
        block.invoke(builder);
        String url = builder.url;
        return new WebParams(url == null ? "" : url, builder.title, builder.source,
                WebViewFeature.of(builder.showTitle, builder.showProgressBar), null, builder.extra);
    }

    /**
     * Rotates p in place by angleDegrees around (px, py). Both results are cast to int, which
     * truncates toward zero: a computed -0.4 becomes 0 and 2.9 becomes 2, so repeated rotations
     * drift.
     */
    public static void rotatePoint(Point p, float px, float py, float angleDegrees) {
        double radians = Math.toRadians(angleDegrees);
        float s = (float) Math.sin(radians);
        float c = (float) Math.cos(radians);
        int x = p.x;
        float rotatedX = (x - px) * c + px;
        int y = p.y;
        p.set((int) (rotatedX - (y - py) * s), (int) ((x - px) * s + ((y - py) * c + py)));
    }

    /**
     * Adds amount to the request count in a compare-and-set loop and returns the value from before
     * the add. MAX_VALUE means unbounded and stays as it is. A sum that overflows below 0 is
     * capped at MAX_VALUE. Example: 5 plus 3 stores 8 and returns 5.
     */
    public static long addCapped(AtomicLong requested, long amount) {
        long current;
        long update;
        do {
            current = requested.get();
            update = Long.MAX_VALUE;
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long sum = current + amount;
            if (sum >= 0L) {
                update = sum;
            }
        } while (!requested.compareAndSet(current, update));
        return current;
    }

    /**
     * Adds 0.5 so that a caller's int cast rounds to the nearest pixel; the float itself is
     * returned unrounded, so 10 dp at density 2.0 gives 20.5. A dp of 0 returns exactly 0 without
     * the 0.5.
     */
    public static final float dpToPx(Context context, float dp) {
        if (dp == 0.0F) {
            return 0.0F;
        }
        Resources resources = context.getResources();
        return dp * resources.getDisplayMetrics().density + 0.5F;
    }

    /**
     * Copies until read returns -1, then flushes and returns true. The total passed to the
     * listener is input.available(), or 512000 when that is 0 or less, so progress is only an
     * estimate. The listener is called once at 0 before reading and again after each chunk. When
     * isLoadProgressLow says to stop, the copy ends with false and no flush.
     */
    public static boolean copyStream(InputStream input, OutputStream output, IoUtils.CopyListener listener, int bufferSize)
            throws IOException {
        int total = input.available();
        if (total <= 0) {
            total = 512000;
        }
        byte[] buffer = new byte[bufferSize];
        if (isLoadProgressLow(listener, 0, total)) {
            return false;
        }
        int current = 0;
        while (true) {
            int read = input.read(buffer, 0, bufferSize);
            if (read == -1) {
                break;
            }
            output.write(buffer, 0, read);
            current += read;
            if (isLoadProgressLow(listener, current, total)) {
                return false;
            }
        }
        output.flush();
        return true;
    }

    public static void validatePropertyName(String propName) throws XMPException {
        if (null == propName || 0 == propName.length()) {
            throw new XMPException("Empty property name", 4);
        }
    }

    /**
     * True only when the listener asks to stop while less than 75% is done. With total 1000, a
     * stop at 700 copied gives 70 and aborts; a stop at 800 gives 80 and the copy goes on. A null
     * listener never stops the copy.
     */
    public static boolean isLoadProgressLow(IoUtils.CopyListener progressListener, int current, int total) {
        if (progressListener != null) {
            boolean continueLoading = progressListener.onBytesCopied(current, total);
            if (!continueLoading && current * 100 / total < 75) {
                return true;
            }
        }
        return false;
    }

    public static <T, R> boolean tryAsMaybe(Object source, Function<? super T, ? extends MaybeSource<? extends R>> mapper,
            Observer<? super R> observer) {
        if (source instanceof Callable) {
            Callable callable = (Callable) source;
            MaybeSource maybeSource = null;
            try {
                Object item = callable.call();
                if (item != null) {
                    Object mapped = mapper.apply((T) item);
                    ObjectHelper.requireNonNull(mapped, "The mapper returned a null MaybeSource");
                    maybeSource = (MaybeSource) mapped;
                }
            } catch (Throwable e) {
                throwIfFatal(e);
                EmptyDisposable.error(e, observer);
                return true;
            }
            if (maybeSource == null) {
                EmptyDisposable.complete(observer);
            } else {
                maybeSource.subscribe(MaybeToObservable.create(observer));
            }
            return true;
        }
        return false;
    }

    /**
     * colorRes is a resource id, and the bar colour is applied only on API 23 or higher. System UI
     * flags are reset to 0, which also clears an earlier light-status-bar flag; that flag is set
     * again only when lightStatusBar is true on API 23 or higher. The content's first child stops
     * fitting system windows, and insets are requested again so its layout updates.
     */
    public static final void setStatusBarColor(Activity activity, int colorRes, boolean lightStatusBar) {
        int color = activity.getResources().getColor(colorRes);
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= 23) {
            window.setStatusBarColor(color);
        }
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(0);
        View childAt = ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
        if (childAt != null) {
            if (Build.VERSION.SDK_INT < 26) {
                ViewCompat.setFitsSystemWindows(childAt, false);
            } else {
                childAt.setFitsSystemWindows(false);
            }
            ViewCompat.requestApplyInsets(childAt);
        }
        if (lightStatusBar) {
            if (Build.VERSION.SDK_INT >= 23) {
                Window currentWindow = activity.getWindow();
                if (currentWindow != null) {
                    View currentDecorView = currentWindow.getDecorView();
                    currentDecorView.setSystemUiVisibility(
                            currentDecorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
    }

    /**
     * Null callbacks fail with named NullPointerExceptions before anything subscribes.
     * Functions.emptyConsumer() ignores the onSubscribe handle.
     */
    public static <T> void blockingSubscribeCallbacks(ObservableSource<? extends T> source, Consumer<? super T> onNext,
            Consumer<? super Throwable> onError, Action onComplete) {
        ObjectHelper.requireNonNull(onNext, "onNext is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        blockingSubscribe(source, new LambdaObserver(onNext, onError, onComplete, Functions.emptyConsumer()));
    }

    /**
     * Throttled binding: a click is passed on only if more than 1000 ms have passed since the
     * last throttled click. lastClickTime is static, so all views share one window.
     */
    @BindingAdapter(requireAll = false, value = {"onClickCommand", "isThrottleFirst"})
    public static final void setOnClickCommand(View view, BindingCommand<View> command, boolean isThrottleFirst) {
        if (isThrottleFirst) {
            View.OnClickListener listener = new CommandClickListener(0, command);
            view.setOnClickListener(v -> {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime > 1000) {
                    lastClickTime = currentTimeMillis;
                    listener.onClick(v);
                }
            });
        } else {
            view.setOnClickListener(new CommandClickListener(1, command));
        }
    }

    /**
     * Emits value only when no other call holds wip, moving it from 0 to 1; a value that arrives
     * while wip is held is not delivered. If a terminal call raised wip during onNext, the
     * decrement leaves it non-zero, and this call then delivers the stored error or completion.
     */
    public static <T> void halfSerializeOnNext(Observer<? super T> observer, T value, AtomicInteger wip,
            AtomicThrowable error) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    observer.onError(ex);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    /**
     * Looks up a public static method with exactly these parameter types and invokes it.
     * Reflective failures, including an exception thrown by the method itself, are wrapped in
     * RuntimeException. The result is cast to T without a check, so a wrong expected type fails at
     * the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public static <T> T invokeStaticMethod(
            @NonNull final Class<?> clazz,
            @NonNull final String methodName,
            @Nullable final Class<?>[] parameterTypes,
            @Nullable final Object[] arguments) {
        final Class<?> realClass;
        try {
            if (null == clazz) {
                realClass = Class.forName(null);
            } else {
                realClass = clazz;
            }
            final Method method = realClass.getMethod(methodName, parameterTypes);
            return (T) method.invoke(null, arguments);
        } catch (final NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (final IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (final InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (final ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Splits an XMP path into steps in expandedXPath.a: a schema step for the namespace, the
     * qualified root name (the text before the first '/', '[' or '*'), then one step per segment.
     * Named segments are created with kind 1, or 2 when they start with '?'. Digit indexes get 3,
     * '[last()]' gets 4, and '[name="value"]' selectors get 6, or 5 when the name starts with '?'.
     * Example: 'a:b[2]/c:d' with 'a:' registered gives schema, 'a:b', '[2]' and 'c:d'. Syntax
     * errors throw with code 102.
     */
    public static g.j.c.h.p.a parseXmpPath(String schemaNS, String path) throws XMPException {
        if (null == schemaNS || null == path) {
            throw new XMPException("Parameter must not be null", 4);
        }

        final g.j.c.h.p.a expandedXPath = new g.j.c.h.p.a();

        int pos;
        for (pos = 0; pos < path.length() && "/[*".indexOf(path.charAt(pos)) < 0; pos++) {
        }

        if (pos == 0) {
            throw new XMPException("Empty initial XMPPath step", 102);
        }

        final String rootProp = buildQualifiedName(schemaNS, path.substring(0, pos));
        // When the lookup on the root name returns alias info, the schema and root steps take that
        // info's namespace and name instead of the written ones. Depending on two flag checks on
        // it, an x-default language selector step or a '[1]' index step may then be appended.
        final g.j.c.j.a aliasInfo = ((n) d.a).a(rootProp);
        if (null == aliasInfo) {
            g.j.c.h.p.b schemaStep = new g.j.c.h.p.b(schemaNS, Integer.MIN_VALUE);
            expandedXPath.a.add(schemaStep);
            g.j.c.h.p.b rootStep = new g.j.c.h.p.b(rootProp, 1);
            expandedXPath.a.add(rootStep);
        } else {
            g.j.c.h.p.b schemaStep = new g.j.c.h.p.b(aliasInfo.getNamespace(), Integer.MIN_VALUE);
            expandedXPath.a.add(schemaStep);
            g.j.c.h.p.b rootStep =
                    new g.j.c.h.p.b(buildQualifiedName(aliasInfo.getNamespace(), aliasInfo.b()), 1);
            rootStep.c = true;
            rootStep.d = aliasInfo.c().a_4;
            expandedXPath.a.add(rootStep);
            if (aliasInfo.c().c(4096)) {
                g.j.c.h.p.b langStep = new g.j.c.h.p.b("[?xml:lang='x-default']", 5);
                langStep.c = true;
                langStep.d = aliasInfo.c().a_4;
                expandedXPath.a.add(langStep);
            } else if (aliasInfo.c().c(512)) {
                g.j.c.h.p.b indexStep = new g.j.c.h.p.b("[1]", 3);
                indexStep.c = true;
                indexStep.d = aliasInfo.c().a_4;
                expandedXPath.a.add(indexStep);
            }
        }

        int nameEnd = 0;
        int prevPos = 0;
        int stepEnd;
        for (; pos < path.length(); pos = stepEnd) {
            // A single leading '/' is skipped. A path ending in '/' or containing '//' fails as an
            // empty segment.
            if ('/' == path.charAt(pos)) {
                pos++;
                if (pos >= path.length()) {
                    throw new XMPException("Empty XMPPath segment", 102);
                }
            }

            // '*' is accepted only when it comes directly before '['.
            if ('*' == path.charAt(pos)) {
                pos++;
                if (pos >= path.length() || '[' != path.charAt(pos)) {
                    throw new XMPException("Missing '[' after '*'", 102);
                }
            }

            g.j.c.h.p.b nextStep;
            if ('[' != path.charAt(pos)) {
                // A struct field or qualifier.
                for (nameEnd = pos; nameEnd < path.length() && "/[*".indexOf(path.charAt(nameEnd)) < 0; nameEnd++) {
                }
                if (nameEnd == pos) {
                    throw new XMPException("Empty XMPPath segment", 102);
                }
                nextStep = new g.j.c.h.p.b(path.substring(pos, nameEnd), 1);
                stepEnd = nameEnd;
            } else {
                // An array index or selector.
                int indexPos = pos + 1;
                if ('0' <= path.charAt(indexPos) && path.charAt(indexPos) <= '9') {
                    for (; indexPos < path.length()
                            && '0' <= path.charAt(indexPos)
                            && path.charAt(indexPos) <= '9'; indexPos++) {
                    }
                    nextStep = new g.j.c.h.p.b(null, 3);
                    stepEnd = indexPos;
                    indexPos = prevPos;
                } else {
                    int selectorEnd;
                    for (selectorEnd = indexPos; selectorEnd < path.length()
                            && ']' != path.charAt(selectorEnd)
                            && '=' != path.charAt(selectorEnd); selectorEnd++) {
                    }
                    if (selectorEnd >= path.length()) {
                        throw new XMPException("Missing ']' or '=' for array index", 102);
                    }
                    // A selector such as [name='value'] or [name="value"]. The character after '='
                    // must be a single or double quote. A doubled quote inside the value counts as
                    // one literal quote, as in 'it''s'. The closing quote must be followed by ']'.
                    if (']' != path.charAt(selectorEnd)) {
                        stepEnd = selectorEnd + 1;
                        char quote = path.charAt(stepEnd);
                        if (quote != '\'' && quote != '\"') {
                            throw new XMPException("Invalid quote in array selector", 102);
                        }
                        stepEnd++;
                        for (; stepEnd < path.length(); stepEnd++) {
                            if (path.charAt(stepEnd) == quote) {
                                int nextPos = stepEnd + 1;
                                if (nextPos >= path.length() || path.charAt(nextPos) != quote) {
                                    // found terminating quote
                                    break;
                                }
                                // skip escaped quote
                                stepEnd = nextPos;
                            }
                        }
                        if (stepEnd >= path.length()) {
                            throw new XMPException("No terminating quote for array selector", 102);
                        }
                        stepEnd++;
                        nextStep = new g.j.c.h.p.b(null, 6);
                        nameEnd = selectorEnd;
                    } else {
                        // The only non-numeric index accepted without '=' is [last()]; anything
                        // else fails.
                        if (!"[last()".equals(path.substring(pos, selectorEnd))) {
                            throw new XMPException("Invalid non-numeric array index", 102);
                        }
                        nextStep = new g.j.c.h.p.b(null, 4);
                        stepEnd = selectorEnd;
                        indexPos = prevPos;
                    }
                }
                // Every bracket step must close with ']' right after its digits, last() or quoted
                // value, and the stored step text keeps both brackets, such as '[2]'.
                if (stepEnd >= path.length() || ']' != path.charAt(stepEnd)) {
                    throw new XMPException("Missing ']' for array index", 102);
                }
                stepEnd++;
                nextStep.a = path.substring(pos, stepEnd);
                pos = indexPos;
            }

            int kind = nextStep.b;
            if (kind == 1) {
                if (nextStep.a.charAt(0) == '@') {
                    // convert old "@ xml:lang" syntax
                    nextStep.a = "?" + nextStep.a.substring(1);
                    if (!"?xml:lang".equals(nextStep.a)) {
                        throw new XMPException("Only xml:lang allowed with '@'", 102);
                    }
                }

                // A name starting with '?' becomes kind 2. Its prefix is then checked from the
                // character after the '?', while a plain name is checked from its first character.
                if (nextStep.a.charAt(0) == '?') {
                    pos++;
                    nextStep.b = 2;
                }
                validateQualifiedPrefix(path.substring(pos, nameEnd));
            } else if (kind == 6) {
                if (nextStep.a.charAt(1) == '@') {
                    // convert old "[@ xml:lang=...]" syntax
                    nextStep.a = "[?" + nextStep.a.substring(2);
                    if (!nextStep.a.startsWith("[?xml:lang=")) {
                        throw new XMPException("Only xml:lang allowed with '@'", 102);
                    }
                }

                if (nextStep.a.charAt(1) == '?') {
                    pos++;
                    nextStep.b = 5;
                    // Only '?' selectors have their prefix checked; plain field selectors are kept
                    // as written.
                    validateQualifiedPrefix(path.substring(pos, nameEnd));
                }
            }

            expandedXPath.a.add(nextStep);
            prevPos = pos;
        }

        return expandedXPath;
    }

    public static void startFtpActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FtpMainActivity.class));
    }

    /**
     * The first error is stored. It is delivered right away only if no onNext is running;
     * otherwise the running onNext delivers it when it finishes. An error after termination cannot
     * be stored and is passed to RxJavaPlugins.onError instead of the observer.
     */
    public static void halfSerializeOnError(Observer<?> observer, Throwable ex, AtomicInteger wip, AtomicThrowable error) {
        if (error.addThrowable(ex)) {
            if (wip.getAndIncrement() == 0) {
                observer.onError(error.terminate());
            }
        } else {
            RxJavaPlugins.onError(ex);
        }
    }

    /**
     * Removes every item and redraws. drawWatermarks clears the same list before it rebuilds.
     */
    public static void clearWatermarks(SuperCanvas canvas) {
        canvas.watermarkItems.clear();
        canvas.invalidate();
    }

    /**
     * Delivers the terminal event at once only when no onNext holds wip. Otherwise the running
     * halfSerializeOnNext sees the raised count and delivers it. getAndIncrement leaves wip above
     * 0, so later onNext calls emit nothing.
     */
    public static void halfSerializeOnComplete(Observer<?> observer, AtomicInteger wip, AtomicThrowable error) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = error.terminate();
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }
    }

    /**
     * Reports the violation to RxJavaPlugins.onError instead of throwing, and names the consumer
     * class twice in the message.
     */
    public static void reportDoubleSubscription(Class<?> consumer) {
        String name = consumer.getName();
        RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + name
                + " multiple times. Please create a fresh instance of " + name
                + " and subscribe that to the target source instead."));
    }

    /**
     * Bytes below 128 are returned unchanged as one byte. Higher bytes are decoded as cp1252 and
     * re-encoded as UTF-8, giving two or three bytes. If either charset is unsupported, the raw
     * byte is returned.
     */
    public static byte[] cp1252ToUtf8(byte ch) {
        int value = ch & 0xff;
        if (value >= 128) {
            try {
                // bytes left undefined by cp1252 become a space
                if (value != 129 && value != 141 && value != 143 && value != 144 && value != 157) {
                    return new String(new byte[]{ch}, "cp1252").getBytes("UTF-8");
                }
                return new byte[]{32};
            } catch (UnsupportedEncodingException e) {
                // fall back to the raw byte
            }
        }
        return new byte[]{ch};
    }

    /**
     * Throws AssertionError rather than NullPointerException, so the Bundle checks report a null
     * the same way as any other failed check.
     */
    public static void assertNotNull(@Nullable Object object, @NonNull String name) {
        if (object == null) {
            throw new AssertionError(formatMessageArgs("%s cannot be null", new Object[]{name}));
        }
    }

    /**
     * The entry name is parent, a separator, then the file name, with no separator when parent is
     * blank. A folder 'docs' holding 'a.txt' gives 'docs/a.txt' with Android's '/' separator.
     * Folders recurse with their own path as parent and add no entry of their own. Errors are
     * caught and printed for each file, so the walk goes on with the next file.
     */
    public static void addToZip(File file, final ZipOutputStream out, String parent) {
        String path = new StringBuilder().append(parent).append(parent.trim().length() == 0 ? "" : File.separator).append(file.getName()).toString();
        try {
            path = new String(path.getBytes("GBK"), "GBK");
            if (!file.isDirectory()) {
                byte[] buf = new byte[1024 * 1024];
                BufferedInputStream origin = new BufferedInputStream(new FileInputStream(file), 1024 * 1024);
                try {
                    ZipEntry entry = new ZipEntry(path);
                    out.putNextEntry(entry);
                    int len;
                    while ((len = origin.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    origin.close();
                }
                out.flush();
                out.closeEntry();
            } else {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File child : files) {
                        addToZip(child, out, path);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Bit 1 of defaultsMask drops the callback.
    public static void showLoginDialogWithDefaults(Activity activity, Function1 onLoginResult, int defaultsMask) {
        showLoginDialog(activity, (defaultsMask & 1) != 0 ? null : onLoginResult);
    }

    @SuppressLint("InflateParams")
    public static final void showLoginDialog(Activity activity, Function1<? super Boolean, Unit> onLoginResult) {
        if (activity.isFinishing()) {
            return;
        }
        EventReporter.report("\u767b\u5f55\u5f39\u7a97");
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity)
                .inflate(com.health666.converter.R.layout.common_login_dialog, null, false);
        view.findViewById(com.health666.converter.R.id.login_dialog_close)
                .setOnClickListener(new CloseDialogListener(dialog));
        ((ImageView) view.findViewById(com.health666.converter.R.id.login_dialog_wechat))
                .setOnClickListener(new WechatLoginListener(dialog, onLoginResult));
        dialog.setView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
        Window shownWindow = dialog.getWindow();
        if (shownWindow != null) {
            // The 300 dp width and WRAP_CONTENT (-2) height are set after show(), once the
            // dialog's window has its layout.
            shownWindow.setLayout(DensityUtil.Companion.dp2px(300.0F), -2);
        }
    }

    @NonNull
    public static String formatMessageArgs(@NonNull final String message, @NonNull final Object... exampleArgs) {
        return String.format(Locale.US, message, exampleArgs);
    }

    /**
     * Writes the date in ISO 8601 form. The year comes first as four digits; the output stops
     * there when the month is 0, and stops after '-MM' when the day is 0; otherwise '-DD' follows.
     * The time part adds 'T', hours, ':' and minutes. Seconds appear only when seconds or the
     * fraction are non-zero, as in ':05.25', with trailing fraction zeros dropped. The zone is
     * written as 'Z' or as a signed hours:minutes offset. Locale.ENGLISH symbols keep the digits
     * ASCII.
     */
    public static String formatIsoDate(a dateTime) {
        StringBuffer buffer = new StringBuffer();
        if (dateTime.k()) {
            DecimalFormat format = new DecimalFormat("0000", new DecimalFormatSymbols(Locale.ENGLISH));
            buffer.append(format.format(dateTime.getYear()));
            if (dateTime.getMonth() == 0) {
                return buffer.toString();
            }
            format.applyPattern("'-'00");
            buffer.append(format.format(dateTime.getMonth()));
            if (dateTime.getDay() == 0) {
                return buffer.toString();
            }
            buffer.append(format.format(dateTime.getDay()));
            if (dateTime.g()) {
                buffer.append('T');
                format.applyPattern("00");
                buffer.append(format.format(dateTime.getHour()));
                buffer.append(':');
                buffer.append(format.format(dateTime.getMinute()));
                if (dateTime.getSecond() != 0 || dateTime.c() != 0) {
                    double seconds = dateTime.getSecond();
                    double secondsWithFraction = dateTime.c() / 1E09 + seconds;
                    format.applyPattern(":00.#########");
                    buffer.append(format.format(secondsWithFraction));
                }
                if (dateTime.d()) {
                    long timeInMillis = dateTime.e().getTimeInMillis();
                    int offset = dateTime.getTimeZone().getOffset(timeInMillis);
                    if (offset == 0) {
                        buffer.append('Z');
                    } else {
                        // hours keeps its sign through integer division, and minutes takes the
                        // absolute value of the remainder. 19800000 ms gives +05:30. -12600000 ms
                        // gives hours -3 and minutes 30, which the '+00;-00' pattern prints as
                        // -03:30.
                        int hours = offset / 3600000;
                        int minutes = Math.abs(offset % 3600000 / 60000);
                        format.applyPattern("+00;-00");
                        buffer.append(format.format(hours));
                        format.applyPattern(":00");
                        buffer.append(format.format(minutes));
                    }
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Walks every key and recurses into nested Bundles with a fresh stream. Each Serializable
     * value must load through the system class loader and write to an ObjectOutputStream;
     * otherwise an AssertionError names the key. A non-null value that is not Serializable also
     * fails, while null values pass. Nothing is kept: the stream only shows that each value can be
     * written.
     */
    public static void assertSerializable(@NonNull Bundle bundle) {
        assertNotNull(bundle, "bundle");
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        ObjectOutputStream objectStream = null;
        try {
            try {
                objectStream = new ObjectOutputStream(byteStream);
            } catch (IOException e) {
                throw new RuntimeException();
            }
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof Bundle) {
                    assertSerializable((Bundle) value);
                    continue;
                }
                if (value instanceof Serializable) {
                    try {
                        ClassLoader.getSystemClassLoader().loadClass(value.getClass().getName());
                    } catch (ClassNotFoundException e) {
                        throw new AssertionError(formatMessage("Object associated with key %s is not available to the Android ClassLoader",
                                new Object[]{key}));
                    }
                    try {
                        objectStream.writeObject(bundle.get(key));
                    } catch (IOException e) {
                        throw new AssertionError(formatMessage("Object associated with key %s couldn't be serialized",
                                new Object[]{key}));
                    }
                    continue;
                }
                if (value != null) {
                    throw new AssertionError(formatMessage("Key \"%s\"'s value %s isn't Serializable.  Only primitives or objects implementing Serializable can be stored.  Parcelable is not stable for long-term storage.",
                            key, bundle.get(key)));
                }
            }
        } finally {
            if (objectStream != null) {
                try {
                    objectStream.close();
                } catch (IOException e) {
                    throw new RuntimeException("Internal failure");
                }
            }
        }
    }

    /**
     * Returns the top element without removing it, or null for an empty stack; a null element on
     * top also gives null.
     */
    public static final Object peekOrNull(Stack stack) {
        return stack.empty() ? null : stack.peek();
    }

    /**
     * Hex of the MD5 digest: two lowercase characters per byte, high nibble first, so 32
     * characters for the 16-byte digest, or null if the digest cannot be computed. The & 0xf after
     * >>> 4 drops the sign bits a negative byte brings when promoted to int, so byte 0xA3 gives
     * 'a' then '3'.
     */
    public static final String md5Hex(byte[] data) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            byte[] hash = digest.digest();
            int length = hash.length;
            char[] chars = new char[length * 2];
            int index = 0;
            for (int k = 0; k < length; k++) {
                byte value = hash[k];
                chars[index++] = hexDigits[value >>> 4 & 0xf];
                chars[index++] = hexDigits[value & 0xf];
            }
            return new String(chars);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True when every bit of mask is also set in flags. flags 0b0110 with mask 0b0100 is true,
     * with mask 0b1000 it is false, and mask 0 always gives true.
     */
    public static final boolean containsFlags(int flags, int mask) {
        return (mask | flags) == flags;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
