/*
 * Displays one image from the `url` argument at screen width with pinch handling from
 * `ImageAttacher`, and closes the host activity when the photo is tapped. `onCreateView` builds
 * the views and the tap listener, then `onActivityCreated` starts the Glide load, showing the
 * progress bar until the load succeeds or fails.
 */
package com.syrinor.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syrinor.app.R;
import com.syrinor.app.widget.ImageAttacher;

public class ImageDetailFragment extends Fragment{
	/**
	 * The URL round-trips through the `url` argument, which `onCreate` reads back, or null when
	 * there are no arguments.
	 */
	public static ImageDetailFragment newInstance(String imageUrl) {
		final ImageDetailFragment f = new ImageDetailFragment();

		final Bundle args = new Bundle();
		args.putString("url", imageUrl);
		f.setArguments(args);

		return f;
	}

	private String imageUrl;
	private ImageView imageView;
	private ProgressBar progressBar;
	private ImageAttacher photoAttacher;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageUrl = getArguments() != null ? getArguments().getString("url") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
		imageView = (ImageView) v.findViewById(R.id.image_detail_img);
		photoAttacher = new ImageAttacher(imageView);
		
		photoAttacher.setOnPhotoTapListener(new ImageAttacher.OnPhotoTapListener() {
			
			@Override
			public void onPhotoTap(View view, float x, float y) {
				// Finishing is skipped if the activity is gone or already finishing; the zero
				// transition removes the closing animation.
				if (getActivity()!=null&&!getActivity().isFinishing()){
					getActivity().finish();
					getActivity().overridePendingTransition(0,0);
				}
			}
		});
		
		progressBar = (ProgressBar) v.findViewById(R.id.image_detail_loading);
		
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		progressBar.setVisibility(View.VISIBLE);
		// The request is sized to a square the width of the screen, and `DiskCacheStrategy.SOURCE`
		// caches the downloaded original.
		Glide.with(getActivity())
				.load(imageUrl)
				.override(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenWidth())
				.diskCacheStrategy(DiskCacheStrategy.SOURCE)
				.error(R.drawable.picture_load_error)
				.listener(new RequestListener<String, GlideDrawable>() {

					// Returning false lets Glide still put the error drawable into the view after
					// the progress bar is hidden.
					@Override
					public boolean onException(Exception e, String model,
									 Target<GlideDrawable> target, boolean isFirstResource) {
						progressBar.setVisibility(View.GONE);
						return false;
					}

					@Override
					public boolean onResourceReady(GlideDrawable resource, String model,
									 Target<GlideDrawable> target, boolean isFromMemoryCache,
									 boolean isFirstResource) {
						// Returning false lets Glide set the image itself; this callback only
						// hides the progress bar.
						progressBar.setVisibility(View.GONE);
						return false;
					}
				})
				.into(imageView);

	}

}
