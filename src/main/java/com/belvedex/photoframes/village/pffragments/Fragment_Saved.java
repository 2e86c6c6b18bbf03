package com.belvedex.photoframes.village.pffragments;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.belvedex.photoframes.village.R;
import com.belvedex.photoframes.village.photoframes.Defaults;
import com.belvedex.photoframes.village.photoframes.GapsItemDecoration;
import com.belvedex.photoframes.village.photoframes.screens.Home;
import com.belvedex.photoframes.village.photoframes.screens.Saved_Image_Preview;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class Fragment_Saved extends Fragment {
    //variable for views
    RecyclerView recycleImages;
    TextView no_data;
    //variable for file array list and adapter position
    int adapterPosition;
    ArrayList<File> filePathList;
    //variable for interstitial add
    InterstitialAd mInterstitialAd;
    //variable for internal file path from default class
    String filepath = "";

    //override onCreate view method for fragment here
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.savedfragment, container, false);

        //initialization for Views
        recycleImages = view.findViewById(R.id.savedfragmentrecycleImages);
        no_data = view.findViewById(R.id.savedfragmentno_data);


        //initialization and method calling for grid layout manager for recycler view
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        recycleImages.setLayoutManager(gridLayoutManager);

        //initialization and method calling with for gap b/t each pic in recyclerview
        // Create a space item decoration for the 1sdp space around items
        GapsItemDecoration gapsItemDecoration = new GapsItemDecoration(getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._1sdp));
        recycleImages.addItemDecoration(gapsItemDecoration);

        //initialization for internal file path
        filepath = Defaults.getFilePath(requireActivity());

        return view;
    }

    //resume for fragment
    @Override
    public void onResume() {
        super.onResume();
        //method calling for get images from internal file pathList
        getImageData();
    }

    //method for get images from internal file pathList
    private void getImageData() {
        // Called on every resume, so images saved or deleted elsewhere show up when the user comes
        // back; a new adapter is built each time.
        filePathList = loadImageList();
        //checking size of filePathList and fill to adapter of recycler
        if (filePathList != null && filePathList.size() > 0) {
            GalleryAdapter galleryAdapter = new GalleryAdapter(filePathList);
            recycleImages.setAdapter(galleryAdapter);
            no_data.setVisibility(View.GONE);
        } else {
            recycleImages.setAdapter(null);
            // The empty-state label is shown here and hidden above, so it goes away once images
            // reappear on a later resume.
            no_data.setVisibility(View.VISIBLE);
        }
    }


    //method for get images from internal file pathList and adding to arraylist and sorted with last modify
    private ArrayList<File> loadImageList() {
        File folder;
        File[] listFile;
        // The folder path is read again here instead of using filepath, so a list
        // load never depends on onCreateView having set that field.
        folder = new File(Defaults.getFilePath(requireActivity()));
        if (folder.exists()) {
            // listFiles returns null when the path is not a readable directory, and that case
            // falls through to return null like a missing folder.
            listFile = folder.listFiles();
            if (listFile != null) {
                // Newest first: LASTMODIFIED_REVERSE puts the largest modified time at index 0, so
                // a file saved at 12:05 comes before one from 12:00.
                Arrays.sort(listFile, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                // Every entry in the folder is listed, not only images, and an empty folder gives
                // an empty list, which the caller treats like null.
                return new ArrayList<>(Arrays.asList(listFile));
            }
        }
        // Null means there is no folder or it could not be listed; callers must check for null
        // before using the list.
        return null;
    }


    //creating adapter for recycler view
    private class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList<File> files;

        private GalleryAdapter(ArrayList<File> filePathList) {
            files = filePathList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.saveditem, parent, false);
            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            ImageHolder imageHolder = (ImageHolder) holder;

            Glide.with(requireActivity()).load(files.get(position).getAbsolutePath()).into(imageHolder.img_display);
        }


        @Override
        public int getItemCount() {
            return files.size();
        }


        //creating innner class for view holder
        private class ImageHolder extends RecyclerView.ViewHolder {

            RelativeLayout rel;
            ImageView img_display, imgDelete, imgShare;

            private ImageHolder(View view) {
                super(view);

                //initialization and fixing height and width to view
                rel = view.findViewById(R.id.saveditemrel);
                // Each cell is half the screen width across and a third of it high, so a width of
                // 1080 gives cells of 540 by 360; this relies on Home.dreamy_width already being
                // set.
                rel.getLayoutParams().width = Home.dreamy_width / 2;
                rel.getLayoutParams().height = Home.dreamy_width / 3;
                //initialization for views
                img_display = view.findViewById(R.id.saveditemimageView);
                imgDelete = view.findViewById(R.id.saveditemimgDelete);
                imgShare = view.findViewById(R.id.saveditemimgShare);

                //setOnClickListener for delete an img for memory
                imgDelete.setOnClickListener(view1 -> {

                    //creating and show quit dialog here
                    Dialog deleteDialog = new Dialog(requireContext(), R.style.DreamDialogTheme);
                    deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    deleteDialog.setContentView(R.layout.quitcustomdialog);
                    deleteDialog.setCancelable(true);
                    deleteDialog.show();

                    //initialization for dialog views
                    TextView title = deleteDialog.findViewById(R.id.quitcustomdialogtextTitle);
                    TextView desc = deleteDialog.findViewById(R.id.quitcustomdialogtextDesc);
                    TextView no = deleteDialog.findViewById(R.id.quitcustomdialogbtnNegative);
                    TextView yes = deleteDialog.findViewById(R.id.quitcustomdialogbtnPositive);

                    //set text for views
                    title.setText("Delete ?");
                    desc.setText("Are you sure you want to delete this image?");
                    yes.setText("Yes");
                    no.setText("No");

                    //setOnclickListener for buttons
                    yes.setOnClickListener(view2 -> {
                        deleteDialog.dismiss();

                        // The position is read when Yes is tapped, not when the dialog opened, so
                        // the file taken is whatever sits at that row now.
                        File fdelete = files.get(getAdapterPosition());
                        if (fdelete.delete()) {//checking sccusessfiully or not

                            // This reloads the list from disk and sets a new adapter on the
                            // recycler, so the notifyDataSetChanged that follows goes to this
                            // older adapter.
                            getImageData();
                            notifyDataSetChanged();
                            Toast.makeText(requireContext(), "Successfully deleted", Toast.LENGTH_SHORT).show();
                            // Rescanning the deleted path tells the media store that the file is
                            // gone, so galleries stop showing it; the result is not used.
                            MediaScannerConnection.scanFile(requireContext(), new String[]{fdelete.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });
                        }
                    });
                    no.setOnClickListener(view3 -> deleteDialog.dismiss());

                });

                //setOnClickListener for share an img on all social media
                imgShare.setOnClickListener(view12 -> {
                    //methdo calling for shareImg
                    shareImg(files.get(getAdapterPosition()).getAbsolutePath());
                });

                //setOnClickListener for pic for open full screen
                img_display.setOnClickListener(view13 -> {
                    // The position is saved before any ad is shown, but the intent later reads
                    // getAdapterPosition again when it is built.
                    adapterPosition = getAdapterPosition();
                    //creating intent and resend to preview page
                    if (Defaults.isNetworkConnected(requireContext()) && Defaults.dream_ad_status) {
                        if (mInterstitialAd != null) {
                            // The ad is shown before its callback is attached, so the preview only
                            // opens from onAdDismissedFullScreenContent.
                            mInterstitialAd.show(requireActivity());
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Intent intent = new Intent(requireContext(), Saved_Image_Preview.class);
                                    //passing data to no. of pics and adapter position
                                    intent.putExtra("imageList", files);
                                    intent.putExtra("position", getAdapterPosition());
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // An interstitial can be shown only once, so the reference is
                                    // cleared when it appears; later taps then go straight to the
                                    // preview.
                                    mInterstitialAd = null;
                                }
                            });
                        } else {
                            Intent intent = new Intent(requireContext(), Saved_Image_Preview.class);
                            //passing data to no. of pics and adapter position
                            intent.putExtra("imageList", files);
                            intent.putExtra("position", getAdapterPosition());
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(requireContext(), Saved_Image_Preview.class);
                        //passing data to no. of pics and adapter position
                        intent.putExtra("imageList", files);
                        intent.putExtra("position", getAdapterPosition());
                        startActivity(intent);
                    }

                });


            }

        }


        //method for all social media
        private void shareImg(String file_url) {

            //getting uri here for file name
            Uri photoURI = FileProvider.getUriForFile(requireActivity(), requireActivity().getPackageName(), new File(file_url));

            //intent for access of send all social media
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setDataAndType(photoURI, "image/*");
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            // The read grant lets the app that receives the share open the content URI without
            // holding storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share image using"));

        }
    }

}
