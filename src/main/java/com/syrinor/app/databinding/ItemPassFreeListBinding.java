package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;
import com.syrinor.app.entity.mall.GoodsItem;

/**
 * Binding for item_pass_free_list: one goods card with its image, type tag and price. The goods
 * variable fills the image and the name.
 */
public abstract class ItemPassFreeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final ImageView goodsTypeTag;

  @NonNull
  public final TextView tvPrice;

  @Bindable
  protected GoodsItem mGoods;

  protected ItemPassFreeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView goodsImage, ImageView goodsTypeTag, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsImage = goodsImage;
    this.goodsTypeTag = goodsTypeTag;
    this.tvPrice = tvPrice;
  }

  public abstract void setGoods(@Nullable GoodsItem goods);

  @Nullable
  public GoodsItem getGoods() {
    return mGoods;
  }

  @NonNull
  public static ItemPassFreeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemPassFreeListBinding>inflateInternal(inflater, R.layout.item_pass_free_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPassFreeListBinding bind(@NonNull View view) {
    return (ItemPassFreeListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pass_free_list);
  }
}
