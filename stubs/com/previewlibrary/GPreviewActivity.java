// Replacement of previewlibrary's GPreviewActivity: the screen GPreviewBuilder.start() opens.
package com.previewlibrary;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows the images full screen on black, one page each, starting at the chosen one; swiping turns
 * the pages and a tap closes the screen. Each image is loaded by the loader set in
 * {@link ZoomMediaLoader}, in its own page fragment.
 */
public class GPreviewActivity extends FragmentActivity {
    static final String EXTRA_URLS = "urls";
    static final String EXTRA_INDEX = "index";
    static final String EXTRA_SHOW_NUMBER = "showNumber";
    private static final String STATE_PAGER_ID = "pagerId";

    private ViewPager mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        final ArrayList<String> images = urls == null ? new ArrayList<String>() : urls;
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mPager = new ViewPager(this);
        // The page fragments are restored into a pager of the same id after a recreation.
        mPager.setId(savedInstanceState != null ? savedInstanceState.getInt(STATE_PAGER_ID) : View.generateViewId());
        mPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page is a plain image. The thumbnail bounds and video URL from
                // IThumbViewInfo never reach this screen, unlike the library, which plays videos
                // and animates each image out of its thumbnail's bounds.
                return ImageFragment.newInstance(images.get(position));
            }

            @Override
            public int getCount() {
                return images.size();
            }
        });
        root.addView(mPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (getIntent().getBooleanExtra(EXTRA_SHOW_NUMBER, false)) {
            final TextView number = new TextView(this);
            number.setTextColor(Color.WHITE);
            number.setTextSize(16);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            params.topMargin = Math.round(24 * getResources().getDisplayMetrics().density);
            root.addView(number, params);
            mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    number.setText((position + 1) + "/" + images.size());
                }
            });
            number.setText((index + 1) + "/" + images.size());
        }
        mPager.setCurrentItem(index, false);
        setContentView(root);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_PAGER_ID, mPager.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        if (loader != null) {
            loader.clearMemory(this);
        }
    }

    /**
     * One page: the image, with a spinner until the loader reports the load ended.
     */
    public static class ImageFragment extends Fragment {
        private static final String ARG_URL = "url";

        static ImageFragment newInstance(String url) {
            ImageFragment fragment = new ImageFragment();
            Bundle args = new Bundle();
            args.putString(ARG_URL, url);
            fragment.setArguments(args);
            return fragment;
        }

        private ImageView mImageView;
        private ProgressBar mProgressBar;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout page = new FrameLayout(inflater.getContext());
            mImageView = new ImageView(inflater.getContext());
            // The image is only fitted to the page, with no pinch or double-tap zoom, unlike the
            // library, which shows each image in a zoomable view.
            mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the screen at once, without the library's shrink back to the
                    // thumbnail's bounds.
                    requireActivity().finish();
                }
            });
            page.addView(mImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mProgressBar = new ProgressBar(inflater.getContext());
            page.addView(mProgressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return page;
        }

        @Override
        public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            String url = requireArguments().getString(ARG_URL);
            IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
            if (loader == null || url == null) {
                mProgressBar.setVisibility(View.GONE);
                return;
            }
            MySimpleTarget target = new MySimpleTarget() {
                @Override
                public void onResourceReady() {
                    mProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    mProgressBar.setVisibility(View.GONE);
                    if (errorDrawable != null) {
                        mImageView.setImageDrawable(errorDrawable);
                    }
                }
            };
            if (url.toLowerCase(Locale.ROOT).endsWith(".gif")) {
                loader.displayGifImage(this, url, mImageView, target);
            } else {
                loader.displayImage(this, url, mImageView, target);
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
            if (loader != null) {
                loader.onStop(this);
            }
        }
    }
}
