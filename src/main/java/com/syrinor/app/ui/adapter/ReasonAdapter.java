/*
 * Lists report reasons as rows of a label and a checkbox. Each checkbox tap is forwarded with the
 * row position and the box's new checked state to an OnReasonCheckListener.
 */
package com.syrinor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syrinor.app.R;

import java.util.List;

public class ReasonAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Caller's list, kept by reference; each row's label is the string at its position.
     */
    private List<String> reasons;
    private OnReasonCheckListener listener;

    public ReasonAdapter(Context context, List<String> reasons) {
        this.context = context;
        this.reasons = reasons;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Override
    public Object getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final ReasonViewHolder reasonViewHolder;
        // A holder is inflated and tagged only for a fresh row; a recycled row already carries one
        // in its tag.
        if (convertView == null) {
            reasonViewHolder = new ReasonViewHolder();
            convertView = inflater.inflate(R.layout.angel_report_adapter,null);
            reasonViewHolder.reasonView = (TextView) convertView.findViewById(R.id.angel_report_adapter_yuanyin);
            reasonViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.angel_report_adapter_check);
            convertView.setTag(reasonViewHolder);
            view = convertView;
        } else {
            reasonViewHolder = (ReasonViewHolder) convertView.getTag();
            view = convertView;
        }

        reasonViewHolder.reasonView.setText(reasons.get(position));
        // A new listener on each bind captures this row's position, so a recycled checkbox reports
        // the position it shows now. There is no null check on listener, so setListener must be
        // called before any checkbox can be tapped.
        reasonViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChecked(position,reasonViewHolder.checkBox.isChecked());
            }
        });

        return convertView;
    }

    public void setListener(OnReasonCheckListener listener) {
        this.listener = listener;
    }

    public interface OnReasonCheckListener{
         /**
          * index is the list position. isChecked is read from the checkbox inside its click
          * handler, after the tap has toggled it.
          */
         void onChecked(int index,boolean isChecked);
    }

    public class ReasonViewHolder {
        TextView reasonView;
        CheckBox checkBox;
    }
}
