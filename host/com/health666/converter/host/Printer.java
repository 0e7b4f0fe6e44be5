/*
 * The phone's print service (the print spooler and its print dialog), which Robolectric leaves out:
 * without it PrintManager.print does nothing. PrintManager hands the app's document adapter to it;
 * the dialog is taken as confirmed at once with its defaults (the app's paper, else A4; colour; all pages), the document
 * is laid out and written into a file, and the job is kept. Tests read the jobs through jobs().
 */
package com.health666.converter.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.ICancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.ILayoutResultCallback;
import android.print.IPrintDocumentAdapter;
import android.print.IPrintManager;
import android.print.IWriteResultCallback;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentInfo;

import org.robolectric.shadows.ShadowServiceManager;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class Printer {

    /** A print job: the name the app gave it and the file its document was written into. */
    public static final class Job {
        public final String name;
        public final File document;
        /** The document's info from the layout step, null until then. */
        public PrintDocumentInfo info;
        /** Set when the document has been written: null if it printed, else the app's failure. */
        public volatile String failure;
        public volatile boolean done;

        Job(String name, File document) {
            this.name = name;
            this.document = document;
        }
    }

    private static final List<Job> jobs = new ArrayList<>();

    private Printer() {
    }

    /** The jobs the app started since the device started, the first one first. */
    public static synchronized List<Job> jobs() {
        return new ArrayList<>(jobs);
    }

    /** Turns the device's printing feature on with this print service behind it. */
    static void install(Application app) {
        synchronized (Printer.class) {
            jobs.clear();
        }
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PRINTING, true);
        IPrintManager service = (IPrintManager) Proxy.newProxyInstance(IPrintManager.class.getClassLoader(),
                new Class<?>[] {IPrintManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("print")) return print((String) args[0], (IPrintDocumentAdapter) args[1], (PrintAttributes) args[2]);
                    if (method.getReturnType() == boolean.class) return false;
                    return null; // no printer discovery, no job listeners: the dialog is not shown
                });
        ShadowServiceManager.addBinderService(Context.PRINT_SERVICE, IPrintManager.class, service);
    }

    private static Bundle print(String name, IPrintDocumentAdapter adapter, PrintAttributes asked) throws Exception {
        File document = File.createTempFile("print-", ".pdf");
        document.deleteOnExit();
        Job job = new Job(name, document);
        synchronized (Printer.class) {
            jobs.add(job);
        }
        // the dialog keeps the paper and colour the app asks for (an unknown paper gives only the orientation: A4 that way
        // round); the printer gives the resolution and margins
        PrintAttributes.MediaSize media = asked != null && asked.getMediaSize() != null ? asked.getMediaSize() : PrintAttributes.MediaSize.ISO_A4;
        if (media.equals(PrintAttributes.MediaSize.UNKNOWN_PORTRAIT)) media = PrintAttributes.MediaSize.ISO_A4;
        if (media.equals(PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE)) media = PrintAttributes.MediaSize.ISO_A4.asLandscape();
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(media)
                .setResolution(new PrintAttributes.Resolution("default", "default", 300, 300))
                .setColorMode(asked != null && asked.getColorMode() != 0 ? asked.getColorMode() : PrintAttributes.COLOR_MODE_COLOR)
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        adapter.start();
        adapter.layout(null, attributes, new ILayoutResultCallback.Stub() {
            @Override
            public void onLayoutStarted(ICancellationSignal cancellation, int sequence) {
            }

            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed, int sequence) {
                job.info = info;
                try {
                    ParcelFileDescriptor out = ParcelFileDescriptor.open(document,
                            ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
                    adapter.write(new PageRange[] {PageRange.ALL_PAGES}, out, write(job, adapter), sequence + 1);
                } catch (Exception e) {
                    end(job, adapter, e.toString());
                }
            }

            @Override
            public void onLayoutFailed(CharSequence error, int sequence) {
                end(job, adapter, String.valueOf(error));
            }

            @Override
            public void onLayoutCanceled(int sequence) {
                end(job, adapter, "cancelled");
            }
        }, new Bundle(), 1);
        return new Bundle();
    }

    private static IWriteResultCallback write(Job job, IPrintDocumentAdapter adapter) {
        return new IWriteResultCallback.Stub() {
            @Override
            public void onWriteStarted(ICancellationSignal cancellation, int sequence) {
            }

            @Override
            public void onWriteFinished(PageRange[] pages, int sequence) {
                end(job, adapter, null);
            }

            @Override
            public void onWriteFailed(CharSequence error, int sequence) {
                end(job, adapter, String.valueOf(error));
            }

            @Override
            public void onWriteCanceled(int sequence) {
                end(job, adapter, "cancelled");
            }
        };
    }

    private static void end(Job job, IPrintDocumentAdapter adapter, String failure) {
        job.failure = failure;
        job.done = true;
        try {
            adapter.finish();
        } catch (Exception ignored) {
            // the app's side is gone: the job ends anyway
        }
    }
}
