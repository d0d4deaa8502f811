/*
 * Shows one gift icon and its count for each InfoTypeCount. getGiftResource maps infotype 1 to 18
 * onto drawables p_1 to p_18, and Glide loads the image at 150×150. A type outside that range maps
 * to 0, and the row is blanked instead. The list is kept as the reference passed in, and a null
 * list shows no rows.
 */
package com.syrinor.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.entity.InfoTypeCount;

import java.util.List;

public class AngelGiftRecyclerAdapter extends RecyclerView.Adapter{

    Context context;
    /**
     * Kept as the caller's reference, so the caller must notify the adapter after changing it.
     */
    List<InfoTypeCount> gifts;

    public AngelGiftRecyclerAdapter(Context context, List<InfoTypeCount> gifts){
        this.context=context;
        this.gifts=gifts;

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return gifts!=null?gifts.size():0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast works because onCreateViewHolder only creates GiftViewHolder.
        GiftViewHolder vh= (GiftViewHolder) holder;
        int icon_type=gifts.get(position).infotype;
        int count=gifts.get(position).count;
        //根据图片类型加载图片
        if (getGiftResource(icon_type)==0){
            Glide.clear(vh.giftImage);
            vh.giftImage.setImageDrawable(null);
            vh.countText.setText("");
            return;
        }
        // Integer.valueOf makes Glide treat the id as a drawable resource. Each icon is decoded at
        // 150×150 and fitted inside the view.
        Glide.with(context)
                .load(Integer.valueOf(getGiftResource(icon_type)))
                .override(150,150)
                .fitCenter()
                .into(vh.giftImage);
        vh.countText.setText(String.valueOf(count));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item root's layout_ attributes are not applied against
        // the RecyclerView.
        View view= View.inflate(context,R.layout.item_angeldetail_gift,null);
        return new GiftViewHolder(view);
    }

    /**
     * Returns a drawable id for types 1 to 18, so for example 7 gives p_7. Any other value,
     * including 0 or negatives, returns 0, which the caller treats as "no icon".
     */
    int getGiftResource(int type){
        int result=0;
        switch (type){
            case 1:
                result=R.drawable.p_1;
                break;
            case 2:
                result=R.drawable.p_2;
                break;
            case 3:
                result=R.drawable.p_3;
                break;
            case 4:
                result=R.drawable.p_4;
                break;
            case 5:
                result=R.drawable.p_5;
                break;
            case 6:
                result=R.drawable.p_6;
                break;
            case 7:
                result=R.drawable.p_7;
                break;
            case 8:
                result=R.drawable.p_8;
                break;
            case 9:
                result=R.drawable.p_9;
                break;
            case 10:
                result=R.drawable.p_10;
                break;
            case 11:
                result=R.drawable.p_11;
                break;
            case 12:
                result=R.drawable.p_12;
                break;
            case 13:
                result=R.drawable.p_13;
                break;
            case 14:
                result=R.drawable.p_14;
                break;
            case 15:
                result=R.drawable.p_15;
                break;
            case 16:
                result=R.drawable.p_16;
                break;
            case 17:
                result=R.drawable.p_17;
                break;
            case 18:
                result=R.drawable.p_18;
                break;

            default:
                break;
        }
        return result;
    }

    /**
     * Looks up the two views once per holder, so binding only sets their content.
     */
    class GiftViewHolder extends RecyclerView.ViewHolder{
        ImageView giftImage;
        TextView countText;
        public GiftViewHolder(View itemView) {
            super(itemView);
            countText=(TextView)itemView.findViewById(R.id.angel_gift_count);
            giftImage=(ImageView)itemView.findViewById(R.id.angel_gift_iv);
        }
    }
}
