/*
 * Holds the progress bar and no-more-data text of a load-more footer row.
 */
package com.syrinor.app.ui.adapter.circle;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrinor.app.R;

/**
 * 上拉加载尾部progressBar_view
 */
public class LoadingProgressVH extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;
    public TextView noMoreText;
    public LoadingProgressVH(View itemView) {
        super(itemView);
        // Both views are looked up once here; findViewById returns null for an id missing from the
        // inflated layout.
        progressBar = itemView.findViewById(R.id.pb);
        noMoreText = itemView.findViewById(R.id.tv_nomore);
    }

    public ProgressBar getProgressBar(){
        return progressBar;
    }
}
