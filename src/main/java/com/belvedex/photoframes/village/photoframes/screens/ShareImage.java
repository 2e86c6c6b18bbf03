/*
 * Shows a saved image and lets the user send it to other apps. onCreate reads the path from the
 * "imageUri" extra, previews it and wires the buttons to onClick. When the network is up it also
 * adds an adaptive banner ad and a three-column grid of recommended apps from
 * Dream_utils.dream_free_list. onClick turns the path into a FileProvider content URI and sends an
 * ACTION_SEND intent, either aimed at one fixed package or through a chooser. Back opens a rating
 * dialog, and only that dialog's negative button finishes the activity.
 */
package com.belvedex.photoframes.village.photoframes.screens;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.belvedex.photoframes.village.Dream_Parser;
import com.belvedex.photoframes.village.Dream_utils;
import com.belvedex.photoframes.village.R;
import com.belvedex.photoframes.village.photoframes.Defaults;

import java.io.File;
import java.util.ArrayList;

public class ShareImage extends AppCompatActivity implements View.OnClickListener {

    /**
     * File system path of the image to share, taken from the "imageUri" extra; it stays null if
     * the activity is started without extras.
     */
    String image_path;
    LinearLayout ads_banner;
    ImageView img_preview, img_Back, img_home;
    LinearLayout lin_whatsapp, lin_facebook, lin_twitter, lin_insta, lin_more;
    RelativeLayout rel_title, rel_recommend;
    RecyclerView recycle_Apps;
    /**
     * Created only when a banner is added and null otherwise, which is why each lifecycle callback
     * checks it before use.
     */
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shareimage);

        ads_banner = findViewById(R.id.shareimagelinearAds);
        // The banner needs both a connection and the flag Defaults.dream_ad_status; any exception
        // while building it is only logged, so the screen still opens.
        if (Defaults.isNetworkConnected(this)) {
            if (Defaults.dream_ad_status) {
                try {
                    Share_Image_addBannerAds();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            image_path = extras.getString("imageUri");
        }
        img_preview = findViewById(R.id.shareimagesaved_image);
        lin_whatsapp = findViewById(R.id.shareimagebtnShareWhatsapp);
        lin_facebook = findViewById(R.id.shareimagebtnShareFace);
        lin_twitter = findViewById(R.id.shareimagebtnTwitter);
        lin_insta = findViewById(R.id.shareimagebtnShareInsta);
        lin_more = findViewById(R.id.shareimagebtnShareMore);
        img_Back = findViewById(R.id.shareimageimageBack);
        img_home = findViewById(R.id.shareimageimageHome);
        rel_title = findViewById(R.id.shareimagemore_title_lay);
        rel_recommend = findViewById(R.id.shareimagetitle_recommend_lay);
        // The extra is parsed as a URI for the preview, while onClick treats the same string as a
        // file path.
        img_preview.setImageURI(Uri.parse(image_path));
        lin_whatsapp.setOnClickListener(this);
        lin_facebook.setOnClickListener(this);
        lin_twitter.setOnClickListener(this);
        lin_insta.setOnClickListener(this);
        lin_more.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        img_home.setOnClickListener(this);
        rel_title.setOnClickListener(this);
        recycle_Apps = findViewById(R.id.shareimagerecycler_view_recommend);
        // Three columns stacked vertically, with nested scrolling off so the grid does not take
        // part in nested scrolling with an enclosing scrolling parent.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recycle_Apps.setLayoutManager(layoutManager);
        recycle_Apps.setNestedScrollingEnabled(false);
        // Without a connection the whole recommendation section is hidden instead of showing an
        // empty grid.
        if (Defaults.isNetworkConnected(this)) {
            try {
                Share_Image_getMoreAppsData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            rel_recommend.setVisibility(View.GONE);
        }

    }

    public void Share_Image_getMoreAppsData() {
        // The adapter keeps the same ArrayList reference as Dream_utils.dream_free_list rather
        // than a copy.
        MoreAppsAdapter appsAdapter = new MoreAppsAdapter(Dream_utils.dream_free_list);
        recycle_Apps.setAdapter(appsAdapter);
    }

    void Share_Image_addBannerAds() {
        // The connection is checked again here, so the method also stands on its own. The view is
        // added to the container before the request, so the ad appears there when it arrives.
        if (Defaults.isNetworkConnected(this)) {
            adView = new AdView(this);
            adView.setAdSize(Share_Image_getAdSize());
            adView.setAdUnitId(Defaults.dream_bannerid);
            AdRequest adRequest = new AdRequest.Builder().build();
            ads_banner.addView(adView);
            adView.loadAd(adRequest);
        }
    }

    private AdSize Share_Image_getAdSize() {
        // Determine the screen width in dp to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Dividing pixels by density gives the width in dp. For example, 1080 px at density 2.75
        // is 392.7, which the cast truncates to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onPause() {
        // The ad pauses before the activity does, and in onResume it resumes only after super,
        // once the activity is active again.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The ad view is released before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The share intent and its content URI are built on every tap, including back and home,
        // before the clicked id is checked.
        final Intent intent = new Intent(Intent.ACTION_SEND);
        File image_file = new File(image_path);
        // The package name is passed as the FileProvider authority, so a provider with that
        // authority must be declared. A file outside the provider's configured paths makes this
        // call throw.
        final Uri screenshotUri = FileProvider.getUriForFile(
                ShareImage.this,
                getPackageName(),
                image_file);
        intent.setDataAndType(screenshotUri,"image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Created With Our Photo Frames App.\nApp Link: https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        if (v.getId() == R.id.shareimageimageBack) {
            onBackPressed();
        } else if (v.getId() == R.id.shareimageimageHome) {
            Intent homeIntent = new Intent(this, Home.class);
            // CLEAR_TOP removes the activities above an existing Home in the task, this one
            // included, instead of stacking another Home on top.
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);
        } else if (v.getId() == R.id.shareimagebtnShareWhatsapp) {
            // Each targeted share sets a fixed package and grants read access to the URI. If that
            // package is not installed, startActivity throws and a toast is shown instead.
            try {
                intent.setPackage("com.whatsapp");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(ShareImage.this, "WhatsApp is not installed!", Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.shareimagebtnShareFace) {
            try {
                intent.setPackage("com.facebook.katana");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(ShareImage.this, "Facebook is not installed!", Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.shareimagebtnTwitter) {
            try {
                intent.setPackage("com.twitter.android");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(ShareImage.this, "Twitter is not installed!", Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.shareimagebtnShareInsta) {
            try {
                intent.setPackage("com.instagram.android");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(ShareImage.this, "Instagram is not installed!", Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.shareimagebtnShareMore) {
            // The generic option uses a fresh intent with read and write grants, wrapped in a
            // chooser so the user picks the target.
            final Intent shareToMore = new Intent(Intent.ACTION_SEND);
            shareToMore.setDataAndType(screenshotUri,"image/*");
            shareToMore.putExtra(Intent.EXTRA_TEXT, "Created With Our Photo Frames App.\nApp Link: https://play.google.com/store/apps/details?id=" + getPackageName());
            shareToMore.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            shareToMore.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(Intent.createChooser(shareToMore, "Share Image using"));
        } else if (v.getId() == R.id.shareimagemore_title_lay) {
            // The developer page from Defaults.dream_developer_url opens only when online and when
            // some activity can handle the intent; otherwise a toast says which check failed.
            if (Defaults.isNetworkConnected(this)) {
                final Intent Dream_developer = new Intent(Intent.ACTION_VIEW, Uri.parse(Defaults.dream_developer_url));
                if (Defaults.isAvailable(Dream_developer, this)) {
                    startActivity(Dream_developer);
                } else {
                    Toast.makeText(ShareImage.this, "No app available!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Please check your INTERNET connection!",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onBackPressed() {
        Share_Image_ratePrompt();
    }


    public void Share_Image_ratePrompt() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Rate Us!");
        alertDialogBuilder.setMessage("If you really love this app. Rate me 5 stars.");

        // Rating opens the store page through the market scheme. If no app handles that scheme,
        // the error is only logged, the dialog closes and the screen stays open.
        alertDialogBuilder.setPositiveButton("rate us!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });

        // Declining is the only choice in this dialog that finishes the activity.
        alertDialogBuilder.setNegativeButton("Not interested!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        alertDialogBuilder.create().show();
    }

    /**
     * Adapter over the recommended apps. Each cell shows the app's icon through Glide and its
     * name, and opens the app's URL when tapped.
     */
    private class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList<Dream_Parser> appList;

        private MoreAppsAdapter(ArrayList<Dream_Parser> appList) {
            this.appList = appList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shareimagemoreappsitem, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ImageHolder imageHolder = (ImageHolder) holder;

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.loading)
                    .error(R.drawable.loading);

            // The loading drawable serves both while the icon loads and when the load fails.
            Glide.with(getApplicationContext()).load(appList.get(holder.getAdapterPosition()).getDream_free_icon()).apply(options).into(imageHolder.image);

            imageHolder.label.setText(appList.get(holder.getAdapterPosition()).getDream_free_app_name());

            // The listener reads getAdapterPosition when tapped, not when bound, so it follows the
            // item if the holder's position changed since binding.
            imageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appList.get(holder.getAdapterPosition()).getDream_free_url())));
                }
            });

        }

        @Override
        public int getItemCount() {
            return appList.size();
        }

        private class ImageHolder extends RecyclerView.ViewHolder {
            TextView label;
            ImageView image;
            CardView cardView;

            private ImageHolder(View itemView) {
                super(itemView);

                cardView = itemView.findViewById(R.id.shareimagemoreappsitemcontent_card);
                // Cell size comes from Home's stored dimensions. With dreamy_height 1920 and
                // dreamy_width 1080, the card is 600 tall and 540 wide, and the image is a 540
                // square.
                cardView.getLayoutParams().height = (int) (Home.dreamy_height / 3.2);
                cardView.getLayoutParams().width = (Home.dreamy_width / 2);

                image = itemView.findViewById(R.id.shareimagemoreappsitemimage);
                image.getLayoutParams().width = Home.dreamy_width / 2;
                image.getLayoutParams().height = Home.dreamy_width / 2;

                label = itemView.findViewById(R.id.shareimagemoreappsitemlabel);

            }
        }
    }

}
