// Stand-in for pdfviewpager's DownloadFile (es.voghdev.pdfviewpager:library, not served here): its Listener hears
// how a download went.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
