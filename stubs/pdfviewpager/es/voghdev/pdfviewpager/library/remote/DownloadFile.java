// Stand-in for PdfViewPager (es.voghdev.pdfviewpager, not served): small working replacement written from its callers.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
