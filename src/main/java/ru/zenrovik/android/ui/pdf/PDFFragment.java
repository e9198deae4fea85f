/*
 * Downloads a PDF from the address passed in its arguments and shows it in a page viewer. onCreate
 * reads the address built by getBundleArgument. onCreateView constructs a RemotePDFViewPager,
 * whose construction starts the download; the download reports back through this fragment's
 * DownloadFile.Listener methods. Progress updates drive the circular bar, and success stores the
 * local file path and attaches the pager shortly afterwards. The toolbar menu shares the stored
 * file, and onDestroy cancels the pending attach and closes the page adapter.
 */
package ru.zenrovik.android.ui.pdf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.arellomobile.mvp.presenter.InjectPresenter;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import java.io.File;

import ru.zenrovik.android.R;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.widgets.CircleProgressBar;

public class PDFFragment extends BaseFragment implements PDFFragmentView, DownloadFile.Listener, BackButtonListener {

    @InjectPresenter
    PDFPresenter mPresenter;

    public static final String TAG = "PDFFragment";

    private final static String URL = "url";

    //Controls
    private Toolbar toolbar;
    private PDFViewPager pdfViewPager;
    private RemotePDFViewPager remotePDFViewPager;
    private PDFPagerAdapter adapter;
    private FrameLayout container;
    private CircleProgressBar loadProgress;

    /**
     * Stays empty when the fragment has no arguments; Bundle.getString returns null when the url
     * key is missing.
     */
    private String uri = "";
    private int total = -1;
    /**
     * Local file path set by onSuccess; share does nothing while it is null or empty.
     */
    private String path;
    private final Handler handler = new Handler();

    public static Bundle getBundleArgument(String uri) {
        Bundle bundle = new Bundle();
        bundle.putString(URL, uri);

        return bundle;
    }

    public static PDFFragment getNewInstance(Bundle bundle) {
        PDFFragment fragment = new PDFFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            uri = args.getString(URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdf, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        this.container = view.findViewById(R.id.container);
        loadProgress = view.findViewById(R.id.loadProgress);
        loadProgress.setProgress(0);


        initToolbar();
        initControls();

        return view;
    }

    private void initToolbar() {
        toolbar.inflateMenu(R.menu.menu_pdf);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                switch (menuItem.getItemId()) {
                    case R.id.menu:
                        // Uses whatever path holds at tap time, so tapping before the download
                        // finishes does nothing.
                        share(path);
                        return true;
                }
                return false;
            }
        });
    }

    private void initControls() {

        // Without an activity no pager is created and no download starts, so none of the listener
        // callbacks follow.
        if (getActivity() == null) { return; }
        remotePDFViewPager = new RemotePDFViewPager(getActivity(), uri, this);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSuccess(String url, final String destinationPath) {
        if (getActivity() == null) { return; }
        // Fills the bar to the total recorded by the first progress update; if no update arrived,
        // total is still -1 here.
        loadProgress.setProgress(total);
        path = destinationPath;

        adapter = new PDFPagerAdapter(getActivity(), destinationPath);
        // The pager is attached 200 ms later on the handler; onDestroy removes this runnable if
        // the fragment is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                remotePDFViewPager.setAdapter(adapter);
                container.removeAllViews();
                container.addView(remotePDFViewPager);
            }
        }, 200);
    }

    @Override
    public void onFailure(Exception e) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.pdf_download_error, Toast.LENGTH_LONG).show();
        }
    }



    @Override
    public void onProgressUpdate(int progress, int total) {
        // Only the first call sets the maximum: with (10, 500) and then (250, 600), the max stays
        // 500 and progress becomes 250.
        if (this.total == -1) {
            loadProgress.setMax(total);
            this.total = total;
        }
        loadProgress.setProgress(progress);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if(adapter != null) {
            adapter.close();
        }
    }

    @Override
    public boolean onBackPressed() {
        mPresenter.back();
        return true;
    }

    private void share(String path) {
        if (TextUtils.isEmpty(path)) { return; }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // getUriForFile throws IllegalArgumentException when the authority or the file's directory
        // is not declared for the app's FileProvider.
        Uri uri = FileProvider.getUriForFile(getActivity(), "com.allatia.tviz2x45.provider", new File(path));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setDataAndType(uri, "application/pdf");
        startActivity(Intent.createChooser(intent, "Поделиться"));
    }
}
