/*
 * Shows each coin choice as a button in a single-selection group, and a choice whose coin is -1 is
 * labelled as the custom option. A parallel checked array holds each button's selected state, and
 * selectedPos holds the index of the selected one, or -1 for none. Clicks update both, report the
 * position and coin to the listener, and then redraw the list so every button picks up its new
 * state. clearSelection resets both but does not redraw.
 */
package com.syrinor.app.ui.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.syrinor.app.R;
import com.syrinor.app.entity.dynamic.CoinChoice;
import com.syrinor.app.ui.fragment.FragmentScroe;

public class ScoreButtonAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private CoinChoice[] items;
    private boolean[] checked;
    private FragmentScroe.OnFragmentInteractionListener listener;//回调接口

    public ScoreButtonAdapter(Context context, CoinChoice[] items) {
        super();
        this.items = items;
        // Sized to items and starts all false; items must not be null.
        checked = new boolean[this.items.length];
        this.context = context;
        // 初始化
        this.inflater = (LayoutInflater) this.context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Index of the selected button, -1 when none; clicks clear the previous entry, so at most one
     * checked entry is true while clicks are the only writer.
     */
    private int selectedPos = -1;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ScoreViewHolder holder;
        final CoinChoice choice = items[position];
        if (convertView == null) {
            holder = new ScoreViewHolder();
            convertView = inflater.inflate(R.layout.fragment_score_adpater,
                    parent,
                    false);
            holder.button = convertView
                    .findViewById(R.id.fragment_score_btn);
            convertView.setTag(holder);
        } else {
            holder = (ScoreViewHolder) convertView.getTag();
        }
        if(choice.getCoin()==-1){
            holder.button.setText("自定义");
        }else{
            holder.button.setText(""+choice.getCoin());
        }
        // Choices that can't be chosen are drawn disabled, so they take no clicks.
        holder.button.setEnabled(choice.isCanChoose());
        holder.button.setSelected(checked[position]);
        
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, the custom one reports again even when it is already
                // selected; ordinary buttons return early in that case with no callback and no
                // redraw.
                if(choice.getCoin()==-1){//自定义按钮
                    checked[position]=true;
                    if(selectedPos!=position && selectedPos!=-1){
                        checked[selectedPos]=false;
                    }
                    selectedPos=position;
                    if(listener!=null){
                        listener.onScoreChanged(position,choice.getCoin());
                    }
                } else{
                    if(selectedPos==position){//防止点击当前正在处于选择状态的item
                        return;
                    }
                    // Example: with selectedPos 2, a click on 4 sets checked[4], clears
                    // checked[2], moves selectedPos to 4 and reports (4, coin of item 4).
                    checked[position]=true;
                    if(selectedPos!=-1){//取消之前选中项的选择状态
                        checked[selectedPos]=false;
                    }
                    selectedPos=position;

                    //回调用户点击的位置
                    if(listener!=null){
                        listener.onScoreChanged(position,choice.getCoin());
                    }
                }

                // Rebinds every row so the selected flags reach the buttons.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class ScoreViewHolder {
        Button button;
    }


    public CoinChoice[] getItems() {
        return items;
    }

    public FragmentScroe.OnFragmentInteractionListener getListener() {
        return listener;
    }

    public void setListener(FragmentScroe.OnFragmentInteractionListener listener) {
        this.listener = listener;
    }

    //清除已选择的
    public void clearSelection() {
        // Only the state is reset; the buttons keep their look until the list is redrawn, for
        // example with notifyDataSetChanged.
        selectedPos = -1;
        for(int i=0;i<checked.length;i++){
            checked[i]=false;
        }
    }
}
