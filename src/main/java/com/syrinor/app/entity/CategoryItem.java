/*
 * Describes one list entry with img_url, img_ads, an optional sub-list, a url, a tag flag and an
 * item type. Its getItemType method feeds an adapter from the BaseRecyclerViewAdapterHelper
 * library.
 */
package com.syrinor.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization only succeeds if the inherited IdTitleItem state, the List implementation and
 * every SubCategory in it are serializable too.
 */
public class CategoryItem  extends IdTitleItem implements Serializable, MultiItemEntity {

      private String    img_url;
      private String    img_ads;
      private List<SubCategory> sublist;
      private String    url;
      private boolean   isTag;
      private int       itemType;

      /**
       * Writes id and title straight into fields inherited from IdTitleItem. img_ads, sublist,
       * url, isTag and itemType keep their defaults (null, false, 0) until set.
       */
      public CategoryItem(String img,String id,String title){
            this.img_url=img;
            this.id=id;
            this.title=title;
      }

      public String getImg_ads() {
            return img_ads;
      }

      public String getImg_url() {
            return img_url;
      }

      /**
       * Returns the list stored by setSub itself, not a copy, so edits by either side affect this
       * item.
       */
      public List<SubCategory> getSub() {
            return sublist;
      }

      public String getUrl() {
            return url;
      }

      public boolean isTag() {
            return isTag;
      }

      public void setImg_ads(String img_ads) {
            this.img_ads = img_ads;
      }

      public void setImg_url(String img_url) {
            this.img_url = img_url;
      }

      public void setSub(List<SubCategory> subs) {
            this.sublist = subs;
      }

      public void setTag(boolean tag) {
            isTag = tag;
      }

      public void setItemType(int itemType) {
            this.itemType = itemType;
      }

      /**
       * The adapter reads this value to choose a view type; it is 0 until setItemType runs.
       */
      @Override public int getItemType() {
            return itemType;
      }
}
