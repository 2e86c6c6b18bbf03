/*
 * Shows a list of saved image files in a swipeable pager, starting at the index passed in by the
 * caller, and lets the user delete or share the image on screen. The list arrives in the intent,
 * is read by the pager adapter and is shrunk in place on delete. The pager's current item is the
 * index that delete and share use. A delete is confirmed in a dialog, then removes the file,
 * refreshes the media index and rebuilds the pages. An adaptive banner ad is added when the
 * network is up and ads are enabled, and its pause, resume and destroy calls follow the activity
 * lifecycle.
 */
package com.belvedex.photoframes.village.photoframes.screens;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.hisham.jazzyviewpagerlib.JazzyViewPager;
import com.hisham.jazzyviewpagerlib.OutlineContainer;
import com.belvedex.photoframes.village.Dialog_Native_Ad;
import com.belvedex.photoframes.village.R;
import com.belvedex.photoframes.village.photoframes.Defaults;
import com.sangcomz.fishbun.util.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class Saved_Image_Preview extends Dialog_Native_Ad {
    ImageView img_back;
    ImageView img_delete;
    ImageView img_share;
    AdView adView;
    TextView no_image_text;
    /**
     * Page shown first, taken from the "position" extra, or 0 when the extra is absent.
     */
    int start_position;
    /**
     * Files shown by the pager. The adapter, delete and share all index it by the pager's current
     * item, so any change to it has to be followed by notifyDataSetChanged.
     */
    ArrayList<File> saved_image_list;
    Saved_Image_Adapter adapter;
    JazzyViewPager jazzy_pager;
    LinearLayout lin_banner;
    String string_path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.savedimagepreview);
        lin_banner = findViewById(R.id.savedimagepreviewlinearAds);


        // Any exception while building the banner is logged, so an ad failure does not stop the
        // screen from opening.
        if (Defaults.isNetworkConnected(this) && Defaults.dream_ad_status) {

            try {
                Saved_addBannerAds();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        this.string_path = Defaults.getFilePath(getApplicationContext());
        Intent resultIntent = getIntent();
        if (!(resultIntent == null)) {

            // The list is passed as a serialized ArrayList of files under "imageList".
            this.saved_image_list = (ArrayList<File>) resultIntent.getSerializableExtra("imageList");
            this.start_position = resultIntent.getIntExtra("position", 0);

        }
         this.img_back = findViewById(R.id.savedimagepreviewimageBack);

         this.img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });


        this.img_delete = findViewById(R.id.savedimagepreviewimageDelete);
        this.img_share = findViewById(R.id.savedimagepreviewimageShare);
        this.jazzy_pager = findViewById(R.id.savedimagepreviewviewpager);
        this.no_image_text = findViewById(R.id.savedimagepreviewtext);
        // The pager is set up only after the list is read, because the adapter's page count comes
        // from the list size.
        Saved_Image_setUpPager();
        this.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no images left, no dialog opens and a "not found" message appears; when the
                // dialog is shown, the return below skips that message.
                if (Saved_Image_Preview.this.saved_image_list.size() > 0) {
                    final Dialog delete_dialog = new Dialog(Saved_Image_Preview.this, R.style.DreamDialogTheme);
                    delete_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    delete_dialog.setContentView(R.layout.quitcustomdialog);
                    delete_dialog.setCancelable(true);
                    delete_dialog.show();
                    TextView title = delete_dialog.findViewById(R.id.quitcustomdialogtextTitle);
                    TextView desc = delete_dialog.findViewById(R.id.quitcustomdialogtextDesc);
                    TextView no_btn = delete_dialog.findViewById(R.id.quitcustomdialogbtnNegative);
                    TextView yes_btn = delete_dialog.findViewById(R.id.quitcustomdialogbtnPositive);
                    LinearLayout dream_ads_slot = delete_dialog.findViewById(R.id.quitcustomdialoglinearAdsBanner);

                    Saved_loadNativeAds(dream_ads_slot, Saved_Image_Preview.this);
                    title.setText("Delete ?");
                    desc.setText("Are you sure you want to delete this image?");
                    yes_btn.setText("Yes");
                    no_btn.setText("No");
                    yes_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delete_dialog.dismiss();

                            // The file under the current page is deleted first, and it leaves the
                            // list only if deletion succeeds, so the list keeps matching what is
                            // on disk.
                            File file = saved_image_list.get(jazzy_pager.getCurrentItem());
                            if (file.delete()) {
                                saved_image_list.remove(jazzy_pager.getCurrentItem());
                                Toast.makeText(Saved_Image_Preview.this, "Image Deleted Susccessfully!", Toast.LENGTH_SHORT).show();
                                // Scanning the deleted path lets the media index drop the removed
                                // image; the completion callback does nothing.
                                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                    public void onScanCompleted(String path, Uri uri) {
                                    }
                                });
                                if (saved_image_list.isEmpty()) {
                                    no_image_text.setVisibility(View.VISIBLE);
                                } else {
                                    no_image_text.setVisibility(View.GONE);
                                }
                                // Because getItemPosition returns POSITION_NONE, this rebuilds
                                // every page, so the pager then shows whatever image now sits at
                                // the deleted one's index.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    no_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delete_dialog.dismiss();
                        }
                    });
                    return;
                }
                Toast.makeText(Saved_Image_Preview.this, "Image not found!", Toast.LENGTH_SHORT).show();
            }
        });
        this.img_share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (saved_image_list.size() > 0) {
                    Saved_shareImg(saved_image_list.get(jazzy_pager.getCurrentItem()).getAbsolutePath());
                } else {
                    Toast.makeText(Saved_Image_Preview.this, "Image not found!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // adView is null when no banner was created, so each lifecycle hook checks it first.
        if (adView != null) {
            adView.resume();
        }

    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    private void Saved_shareImg(String file) {
        // The content URI uses the package name as the FileProvider authority. getUriForFile
        // throws IllegalArgumentException when the file lies outside the paths configured for that
        // provider.
        Uri uri = FileProvider.getUriForFile(this, getPackageName(), new File(file));
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.setDataAndType(uri, "image/*");
        i.putExtra(Intent.EXTRA_STREAM, uri);
        // The flags grant the receiving app read and write access to the shared content URI.
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(Intent.createChooser(i, "Share image using"));
    }


    void Saved_addBannerAds() {
        if (Defaults.isNetworkConnected(Saved_Image_Preview.this)) {

            // Builds an anchored adaptive banner sized to the screen width and places it in the
            // banner slot before loading the request.
            adView = new AdView(this);
            adView.setAdSize(Saved_getAdSize());
            adView.setAdUnitId(Defaults.dream_bannerid);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            lin_banner.addView(adView);
            adView.loadAd(adRequest);


        }

    }


    private AdSize Saved_getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The ad size needs the width in density-independent pixels; for example, 1080 px at
        // density 2.625 gives (int) 411.4 = 411.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    private void Saved_Image_setUpPager() {
        this.jazzy_pager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        this.adapter = new Saved_Image_Adapter();
        this.jazzy_pager.setAdapter(this.adapter);
        // Leaves a 30-pixel gap between adjacent pages.
        this.jazzy_pager.setPageMargin(30);
        // The starting page is set after the adapter, so the pager has pages to move to.
        this.jazzy_pager.setCurrentItem(this.start_position);
    }

    /**
     * Builds one page per file in the list. Pages are matched and removed through JazzyViewPager's
     * position records rather than through the objects passed in.
     */
    private class Saved_Image_Adapter extends PagerAdapter {
        private Saved_Image_Adapter() {
        }

        public int getCount() {
            return saved_image_list.size();
        }

        /**
         * A page may come back wrapped in an OutlineContainer, so its first child is what gets
         * compared with the object returned by instantiateItem.
         */
        public boolean isViewFromObject(View view, Object obj) {
            if (view instanceof OutlineContainer) {
                return ((OutlineContainer) view).getChildAt(0) == obj;
            } else {
                return view == obj;
            }
        }

        public int getItemPosition(Object object) {
            // POSITION_NONE forces every page to be recreated when the data set changes.
            return POSITION_NONE;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            // Each page holds an image view and a progress bar that stays visible until Glide
            // finishes; black is used both as the placeholder and on failure.
            View page_view = LayoutInflater.from(Saved_Image_Preview.this).inflate(R.layout.savedimagepreviewprogress, null);
            final TouchImageView img = page_view.findViewById(R.id.savedimagepreviewprogresstouchImageView);
            final ProgressBar progress_bar = page_view.findViewById(R.id.savedimagepreviewprogressprogressBar);
            progress_bar.setVisibility(View.VISIBLE);
            Glide.with(Saved_Image_Preview.this).load(saved_image_list.get(position).getAbsolutePath()).apply(new RequestOptions().placeholder(R.color.black).error(R.color.black)).listener(new RequestListener<Drawable>() {
                // Returning false from both callbacks lets Glide still put the image or the error
                // drawable into the view.
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progress_bar.setVisibility(View.GONE);
                    return false;
                }

                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progress_bar.setVisibility(View.GONE);
                    return false;
                }
            }).into(img);
            container.addView(page_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Records the page under its position so destroyItem can find it again with
            // findViewFromObject.
            jazzy_pager.setObjectForPosition(page_view, position);
            return page_view;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(jazzy_pager.findViewFromObject(position));
        }
    }

}
