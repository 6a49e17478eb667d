/*
 * Lists agreements in a RecyclerView, giving each row a web view that loads that agreement's HTML
 * page from its URL. Rows are built through ListViewHolder with the sure_adapter_item layout, and
 * the row count follows the size of the supplied list.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.SureOrderResult;
import net.velridex.learningtools.util.ExamWebView;
import net.velridex.learningtools.util.ListViewHolder;

public class SureListAdapter extends RecyclerView.Adapter<ListViewHolder>{

    /**
     * Held by reference, and each position passed to bind indexes into it, so it must cover every
     * position the count reports.
     */
    private List<SureOrderResult.DataBean.AgreementBean> agreements;
    private Context context;

    public SureListAdapter(List<SureOrderResult.DataBean.AgreementBean> agreements, Context context){
        this.agreements = agreements;
        this.context = context;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ListViewHolder.createViewHolder(context,parent, R.layout.sure_adapter_item);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        ExamWebView webView = ((ExamWebView)holder.getView(R.id.webView));
        // Returning false lets the web view follow link taps itself, so navigation stays inside
        // the row; a fresh client is set on every bind.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        String agreementUrl = agreements.get(position).getAgreementHtmlUrl();
        webView.loadUrl(agreementUrl);
    }

    @Override
    public int getItemCount() {
        return agreements.size();
    }
}
