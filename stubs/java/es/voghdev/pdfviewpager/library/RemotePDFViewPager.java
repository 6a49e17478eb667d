// Stand-in for pdfviewpager's RemotePDFViewPager (not served here): downloads the PDF at url into the cache folder
// on a thread and tells the listener, on the main thread, the progress and the local path (or the failure).
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;

public class RemotePDFViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RemotePDFViewPager(Context context, final String url, final DownloadFile.Listener listener) {
        super(context);
        final File destination = new File(context.getCacheDir(), Uri.parse(url).getLastPathSegment());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, destination, listener);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(url, destination.getAbsolutePath());
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }

    private void download(String url, File destination, final DownloadFile.Listener listener) throws IOException {
        // the address as Android's HTTP stack sends it: characters outside ASCII percent-encoded
        URL address = new URL(url);
        try {
            address = new URL(new URI(address.getProtocol(), address.getUserInfo(), address.getHost(), address.getPort(),
                    address.getPath(), address.getQuery(), address.getRef()).toASCIIString());
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        HttpURLConnection connection = (HttpURLConnection) address.openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            final int total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                int read;
                int done = 0;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    final int progress = done;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgressUpdate(progress, total);
                        }
                    });
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
