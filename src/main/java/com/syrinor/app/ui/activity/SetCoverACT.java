/*
 * Shows the user's cover photos from the server in a grid of at most three tiles, with an extra
 * add tile while fewer than three exist, and lets the user upload, preview or delete them. The
 * activity and CoverGridAdapter share one list: loadCoverList refills it in place and notifies the
 * adapter, and the adapter's taps come back through onCoverClickListener with a state code.
 * Deleting asks for confirmation, calls the server, then reloads the list. When started with
 * isComplete true, a skip button and a commit button appear. Commit needs a successful load and at
 * least two photos.
 */
package com.syrinor.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.TimelinePost;
import com.syrinor.app.listener.CoverClickCallback;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.JJGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SetCoverACT extends BaseActivity implements CoverClickCallback {

	/**
	 * The adapter keeps this same list object, so loads must clear and refill it rather than
	 * assign a new list, or the grid would keep showing the old one.
	 */
	private List<String> coverPaths = new ArrayList<>();

	@BindView(R.id.right_tv)
	TextView mTabTitleTv2;
	@BindView(R.id.cover_commit)
	TextView mCoverCommit;
	@BindView(R.id.title)
	TextView mTitle;
	@BindView(R.id.addcover_gv)
	JJGridView mAddcoverGv;
	@BindView(R.id.cover_text)
	TextView mCoverText;
	@BindView(R.id.cover_img)
	ImageView mCoverImg;
	@BindView(R.id.cover_img2)
	TextView mCoverImg2;
	private JJGridView gridView;
	private int gridWidth;
	private int gridHeight;
	private CoverGridAdapter adapter;
	/**
	 * Set only after a 200 reply whose list parsed to non-null, and never reset. It gates the add
	 * tile so uploads start only once the current count is known.
	 */
	boolean hasCoverList = false;
	/**
	 * Set on any 200 reply and never reset. It gates the commit button.
	 */
	boolean requestOk = false;
	private boolean isComplete;

	/**
	 * The adapter is built first because the load callback calls adapter.notifyDataSetChanged.
	 */
	@Override
	protected void initView() {
		setupViews();

		loadCoverList();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked; any screen finishing with result 10 triggers a reload.
		if (resultCode == 10) {
			loadCoverList();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_set_cover_act;
	}

	@Override
	protected void loadData() {
	}

	/**
	 * Parses the "list" field with Gson as a JSON array of path strings and stores its size in
	 * preferences as text, for example "2". A non-200 errcode or a null object leaves the list and
	 * flags unchanged, and only a JSONException shows the failure toast.
	 */
	private void loadCoverList() {
		String authKey = AppUtils2.getAuthKey();
		String url = ApiUrls.getInstance().getPhotoListUrl(this, authKey);
		ApiUrls.getInstance().sendRequest(App.app, url, new JsonCallback() {

			@Override
			public void execute(JSONObject object) {
				try {
					if (object != null) {
						// toString makes the check work whether the server sends errcode as a
						// number or a string.
						String errCode = object.get("errcode").toString();
						if (errCode.equals("200")) {
							requestOk = true;
							String data = object.get("list").toString();
							List<String> array = new Gson().fromJson(data, new TypeToken<List<String>>() {
							}.getType());
							if (array != null) {
								hasCoverList = true;
								coverPaths.clear();
								coverPaths.addAll(array);
								SPUtils.getInstance().put("my_photo_count",String.valueOf(array.size()));
								adapter.notifyDataSetChanged();
							}
						}
					}
				} catch (JSONException e) {
					ToastUtils.showShort("获取图片失败");
				}
			}
		});
	}

	private void setupViews() {
		gridView = (JJGridView) findViewById(R.id.addcover_gv);
		adapter = new CoverGridAdapter(this, coverPaths);
		adapter.setCoverClickListener(this);
		gridView.setAdapter(adapter);
		// Grid size is known only after layout, so it is read once and the listener removes
		// itself. getView sizes tiles from gridWidth.
		gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				gridHeight = gridView.getHeight();
				gridWidth = gridView.getWidth();
				gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});
		mTitle.setText("管理封面相册");
		String s = getString(R.string.coverphotphint);
		SpannableString spannableString = new SpannableString(getString(R.string.coverphotphint));
		// Colors the hint red from its first "3." to the end. The string resource must contain
		// "3.", because indexOf returns -1 otherwise and setSpan rejects a negative start.
		spannableString.setSpan(new ForegroundColorSpan(Color.RED), s.indexOf("3."), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mCoverText.setText(spannableString);
		isComplete = getIntent().getBooleanExtra("isComplete", false);
		if (isComplete) {
			mTabTitleTv2.setVisibility(View.VISIBLE);
			mTabTitleTv2.setText("跳过");
			mTabTitleTv2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PublishServiceActivity.showActivity(activity);
				}
			});
			mCoverCommit.setVisibility(View.VISIBLE);
			mCoverCommit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// For example, with one photo loaded this shows the two-photo prompt. If the
					// list never loaded, it shows the network message instead.
					if(requestOk) {
						if (coverPaths.size() >= 2) {
							goPublishService(SetCoverACT.this);
						} else {
							ToastUtils.showShort("您需上传2张及以上照片哦~");
						}
					}else{
						ToastUtils.showShort("当前网络状况不佳");
					}
				}
			});
		}
	}

	@Override
	public void onCoverClickListener(int pos, int states) {
		switch (states) {
			case 0://添加操作
				if (hasCoverList) {
					Intent intent2 = new Intent(this, UploadCoverPhotoACT.class);
					// Passes the number of free slots out of three, for example 3 - 1 = 2 when one
					// photo exists.
					intent2.putExtra("choosedcount", 3 - coverPaths.size());
					startActivityForResult(intent2, 50);
					overridePendingTransition(0, 0);
				} else {
					ToastUtils.showShort("请检查网络");
				}
				break;
			case 1://封面预览操作
				TimelinePost timelinePost = new TimelinePost();
				timelinePost.album_count = coverPaths.size();
				timelinePost.isShowTime = false;
				// Passes the shared list itself. openImagePager's cast to ArrayList holds because
				// coverPaths is created as an ArrayList.
				timelinePost.album_list = coverPaths;
				openImagePager(timelinePost, pos);
				break;
			case 3://删除操作
				confirmDelete(coverPaths.get(pos));
				break;
		}
	}

	/**
	 * Renders one tile per path plus the add tile, and reports taps to the listener with a state
	 * code.
	 */
	class CoverGridAdapter extends BaseAdapter {

		private Context context;
		private List<String> paths;
		private CoverClickCallback listener;

		public CoverGridAdapter(Context context, List<String> paths) {
			this.context = context;
			this.paths = paths;
		}

		@Override
		public int getCount() {
			// For example, 2 paths give 3 tiles with the add tile at index 2, and 3 paths give 3
			// tiles with no add tile.
			return paths.size() < 3 ? paths.size() + 1 : paths.size();
		}

		@Override
		public Object getItem(int position) {
			return paths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new view is inflated on every call and convertView is not reused.
			View v = View.inflate(context, R.layout.item_publish_picture_upload, null);
			final ImageView iv = (EaseImageView) v.findViewById(R.id.eiv_img);
			final ImageView iv_del = (ImageView) v.findViewById(R.id.iv_goods_del);
			TextView tv = (TextView) v.findViewById(R.id.tv_main_photo);
			tv.setVisibility(View.GONE);
			// The index just past the last path is the add tile. It shows the add drawable and no
			// delete icon.
			if (position == paths.size()) {
				Glide.with(context).load(Integer.valueOf(R.drawable.icon_addpic_focused)).into(iv);
				iv_del.setVisibility(View.GONE);
			} else {
				iv_del.setVisibility(View.VISIBLE);
				Glide.with(context).load(paths.get(position)).override(150, 150).fitCenter().into(iv);
			}
			ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
			if (gridWidth > gridHeight) {
				// Each tile is square with side gridWidth / 3 - 40. For example, a 900 px wide
				// grid gives 260 px tiles.
				layoutParams.width = gridWidth / 3 - 40;
				layoutParams.height = gridWidth / 3 - 40;
			} else {
				layoutParams.width = gridWidth / 3 - 40;
				layoutParams.height = gridWidth / 3 - 40;
			}
			iv.setLayoutParams(layoutParams);
			iv_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null)
						listener.onCoverClickListener(position, 3);
				}
			});
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null)
						listener.onCoverClickListener(position, position >= paths.size() ? 0 : 1);
				}
			});
			return v;
		}

		/**
		 * Accepts only the activity, but stores it as a CoverClickCallback.
		 */
		public void setCoverClickListener(SetCoverACT listener) {
			this.listener = listener;
		}
	}

	/**
	 * On errcode 200 it shows a success toast and reloads the grid. Any other errcode does nothing
	 * visible, and any exception shows the failure toast.
	 */
	private void deleteCover(String deletePic) {
		String authKey = AppUtils2.getAuthKey();
		String url = ApiUrls.getInstance().getDelPhotoUrl(this, authKey, deletePic);
		ApiUrls.getInstance().sendRequest(this, url, new JsonCallback() {
			@Override
			public void execute(JSONObject object) {
				try {
					if (object != null) {
						String errCode = object.get("errcode").toString();
						if (errCode.equals("200")) {
							ToastUtils.showShort("封面照片删除成功");
							loadCoverList();
						}
					}
				} catch (Exception e) {
					ToastUtils.showShort("封面照片删除失败");
				}
			}
		});
	}

	public static void show(Activity activity, boolean isComplete) {
		Intent intent = new Intent(activity, SetCoverACT.class);
		intent.putExtra("isComplete", isComplete);
		activity.startActivity(intent);
	}

	/**
	 * Started without the extra, isComplete reads false, so skip and commit stay hidden.
	 */
	public static void show(Activity activity) {
		activity.startActivity(new Intent(activity, SetCoverACT.class));
	}

	/**
	 * The parameter is used only as the Intent's context; the launch itself runs on this activity.
	 */
	private void goPublishService(Activity activity) {
		Intent intent = new Intent(activity, PublishServiceActivity.class);
		Bundle b = new Bundle();
		b.putString("title", "发布服务");
		intent.putExtras(b);
		startActivity(intent);
		smoothEntry();
	}

	/**
	 * Nothing is deleted unless the user presses the positive button.
	 */
	private void confirmDelete(final String deletePic) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("删除封面照片");
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				deleteCover(deletePic);
				dialog.dismiss();
			}
		});
		builder.show();
	}

	private void openImagePager(TimelinePost timelinePost, int index) {
		if (timelinePost == null) {
			Toast.makeText(SetCoverACT.this, "数据为空", Toast.LENGTH_LONG).show();
		} else {
			Intent gotoIntent = new Intent(SetCoverACT.this, ImagePagerActivity.class);
			Bundle bd = new Bundle();
			bd.putStringArrayList("image_urls", (ArrayList<String>) timelinePost.album_list);
			bd.putInt("image_index", index);
			gotoIntent.putExtras(bd);
			// The static flags field is set before launch so the pager reads 0 on start.
			ImagePagerActivity.flags=0;
			startActivity(gotoIntent);
			smoothEntry();

		}
	}
}
