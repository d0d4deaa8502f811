/*
 * Two-pane goods category picker: the left list shows top-level categories fetched from the shop
 * categories service, and a three-column grid on the right shows the subcategories of the selected
 * one. The selection lives in selectedIndex. Tapping a left row changes it and rebinds every row,
 * and binding the selected row refills the shared subCategories list, pushes it to the grid
 * adapter and shows or hides the ad banner. Tapping a subcategory either returns it to the caller
 * or opens its goods list, depending on the ISPUBLISH extra.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.entity.GoodsClassifyBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.SubCategory;
import com.syrinor.app.presenter.UserPresenter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类页，左侧是一级分类，右侧显示所选分类的二级分类
 * ISPUBLISH 为 true 时，选择分类后返回结果
 */
public class GoodsClassifyActvity extends BaseActivity implements View.OnClickListener {

  ImageView backButton;
  LinearLayout searchEntry;
  TextView titleTv;
  RecyclerView categoryList;
  RecyclerView subCategoryList;
  ImageView adBanner;           //广告

  ArrayList<SubCategory> subCategories;
  /**
   * Position of the highlighted top-level category; it starts at 0, so the first category is
   * selected and its subcategories shown as soon as the list binds.
   */
  private int selectedIndex;
  private CategoryAdapter2 categoryAdapter;
  private SubCategoryAdapter subCategoryAdapter;
  /**
   * When true, choosing a subcategory ends this screen with a result instead of opening a goods
   * list.
   */
  private boolean isPublish;
  private BaseQuickAdapter<GoodsClassifyBean, BaseViewHolder> classifyAdapter;
  private UserPresenter pageHelper;
  /**
   * Guards getNetData against overlapping requests; both observer callbacks reset it.
   */
  private boolean loading;

  private void getNetData() {
    if (loading) {
      return;
    }
    loading = true;

    ResultObserver<BaseBean> observer = new ResultObserver<BaseBean>() {
      @Override
      public void loadError(BaseBean result) {

        loading = false;
        AppUtils2.getInstance().showResultToast(result);

      }

      @Override
      public void loadSucessful(BaseBean entity) {
        loading = false;
        List<CategoryItem> categoryList = entity.list;
        // An empty or missing list leaves the left pane as it was, with no message shown.
        if (categoryList != null && categoryList.size() > 0) {

          categoryAdapter.setNewData(entity.list);
        }

      }
    };
    // The fetch runs on the io scheduler and its results are delivered on the main thread.
    RetrofitClient.getService().getShopCategories(-1)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(observer);



  }

  @Override
  protected void initView() {
    pageHelper=new UserPresenter(this);
    isPublish = getIntent().getBooleanExtra("ISPUBLISH", false);
    backButton = findViewById(R.id.find_angel_close);
    searchEntry = findViewById(R.id.ll_entry_search);
    categoryList = findViewById(R.id.recycle_classify);
    subCategoryList = findViewById(R.id.recycle_item);
    adBanner = findViewById(R.id.iv_image);

  }

  @Override
  protected void loadData() {
    initClickListeners();
    // Relies on the views found in initView; setupAdapters also starts the category fetch.
    setupAdapters();
  }


  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.ll_entry_search) {
      startActivity(new Intent(AppUtils2.appContext, GoodsSearchActivity.class));
      smoothEntry();
    }
  }

  /**
   * 设置
   */
  protected void setupAdapters() {
    // Shared list: the category adapter clears and refills it for the selected category and hands
    // it to the subcategory adapter.
    subCategories = new ArrayList<>();
    categoryAdapter = new CategoryAdapter2(R.layout.item_goods_classify_0);
    LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this);
    categoryList.addItemDecoration(new MyDividerItemDecoration(this, LinearLayout.VERTICAL, R.drawable.shape_split_line_gray));
    categoryList.setLayoutManager(categoryLayoutManager);
    categoryList.setAdapter(categoryAdapter);
    subCategoryAdapter = new SubCategoryAdapter(R.layout.item_goods_classify_1, subCategories);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
    subCategoryList.setLayoutManager(gridLayoutManager);
    subCategoryList.setAdapter(subCategoryAdapter);
    getNetData();


  }

  protected void initClickListeners() {

    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish(true);
      }
    });

    searchEntry.setOnClickListener(this);

  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_goods_classify;
  }

  /**
   * 2级分类的适配器
   */
  private class SubCategoryAdapter extends BaseQuickAdapter<SubCategory, BaseViewHolder> {
    List<SubCategory> subCategories;


    public SubCategoryAdapter(int layoutResId, List<SubCategory> data) {
      super(layoutResId);
      this.subCategories = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, SubCategory item) {
      helper.getLayoutPosition();
      TextView title = helper.getView(R.id.tv_name);
      ImageView iv = helper.getView(R.id.iv_image);
      // Banner visibility is reapplied here from adPositions, so it matches whether the selected
      // category has been recorded as having an ad.
      if (adPositions.contains(selectedIndex)) {
        adBanner.setVisibility(View.VISIBLE);
      } else {
        adBanner.setVisibility(View.GONE);
      }
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
      // Each icon is a square one quarter of three quarters of the screen width; 1080 px gives
      // 1080 × 0.75 / 4 = 202 px. Glide loads the image at 150 × 150.
      layoutParams.width = (int) (AppConstants.DISPLAY_WIDTH * 0.75 / 4);
      layoutParams.height = (int) (AppConstants.DISPLAY_WIDTH * 0.75 / 4);
      iv.setLayoutParams(layoutParams);
      Glide.with(mContext)
              .load(item.getImg_url())
              .asBitmap()
              .error(R.drawable.picture_load_error)
              .override(150, 150)
              .into(iv);

      title.setText(item.getTitle());

      helper.setOnClickListener(R.id.container, new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent = new Intent();
          // In publish mode the id and title go back with result code 1 and the screen closes; the
          // class set on the intent is not used to start anything.
          if (isPublish) {
            String cid = item.getId();
            String cname = item.getTitle();
            intent.setClass(mContext, PublishEquipmentActivity.class);
            intent.putExtra("cid", cid);
            intent.putExtra("title", cname);
            setResult(1, intent);
            finish(true);
          } else {
            intent.setClass(mContext, GoodsShowListActivity.class);
            // Otherwise the whole subcategory object is passed to the goods list as the category
            // extra.
            intent.putExtra("category", item);
            startActivity(intent);
            smoothEntry();
          }

        }
      });

    }


  }
  /**
   * 记录广告所在的位置，如果有广告，则显示广告图
   */
  List<Integer> adPositions = new ArrayList<Integer>();

  /**
   * 一级分类的适配器
   */
  private class CategoryAdapter2 extends BaseQuickAdapter<CategoryItem, BaseViewHolder> {
    List<CategoryItem> categories;


    public CategoryAdapter2(int layoutResId) {
      super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, CategoryItem item) {
      // Captured at bind time and compared with selectedIndex when the row is tapped.
      final int position = helper.getLayoutPosition();
      TextView title = helper.getView(R.id.tv_title);
      title.setText(item.getTitle());

      helper.setOnClickListener(R.id.container, new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Tapping the row that is already selected does nothing. Otherwise notifyDataSetChanged
          // rebinds every row, so the old row loses its highlight and the new one fills the grid.
          if (position == selectedIndex) {
            return;
          } else {
            selectedIndex = position;
            notifyDataSetChanged();
          }

        }
      });
      final String url;
      String img_ads = item.getImg_ads();//广告图
      //如果解析已知没有广告图，则不再显示占位图
      if (!TextUtils.isEmpty(img_ads)) {
        // A position is added the first time its row binds with an ad image and is never removed,
        // so a row counts as having an ad only after it has been bound.
        if (!adPositions.contains(position)) {
          adPositions.add(position);
        }
      }
      // Only the selected row's bind updates the banner; other rows leave it alone.
      if (selectedIndex == position && !TextUtils.isEmpty(img_ads)) {
        adBanner.setVisibility(View.VISIBLE);
        url = item.getUrl();
        LogUtils.e(TAG, url);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adBanner.getLayoutParams();
        // Banner width is three quarters of the screen minus 10 dp, and its height is 40% of that
        // width; 1080 px at density 3 gives 810 − 30 = 780 by 312 px.
        layoutParams.width = (int) (AppConstants.DISPLAY_WIDTH * 0.75 - SizeUtils.dp2px(10));
        layoutParams.height = (int) (layoutParams.width * 0.4);
        adBanner.setLayoutParams(layoutParams);
        Glide.with(mContext)
                .load(img_ads)
                .asBitmap()
                .dontAnimate()
                .error(R.drawable.picture_load_error)
                .into(adBanner);
        adBanner.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The banner opens the category's url, not the address of its ad image.
            AppUtils2.openLink(activity, url);
          }
        });

      } else if (selectedIndex == position) {
        adBanner.setVisibility(View.GONE);
      }

      // The selected row is highlighted, its subcategories replace the grid contents, and the grid
      // is scrolled back to the top.
      if (selectedIndex == position) {
        helper.getView(R.id.container).setBackgroundColor(Color.parseColor("#f1f1f1"));
        title.setTextColor(getResources().getColor(R.color.theme_color));
        subCategories.clear();
        subCategories.addAll(item.getSub());
        subCategoryAdapter.setNewData(subCategories);
        subCategoryList.scrollToPosition(0);
      } else {
        helper.getView(R.id.container).setBackgroundColor(Color.WHITE);
        title.setTextColor(Color.BLACK);
      }

    }

  }


}
