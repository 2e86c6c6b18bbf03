/*
 * Builds a panel with three square buttons: rate, share, and an image pick that starts a
 * crop-and-edit flow. Connectivity is read once when the view is created and stored, and the rate
 * and share taps use that stored value, showing a no-internet dialog when it is false. The pick
 * button opens a single-image album. onActivityResult takes a result with request code 27, opens
 * the cropper on the first Uri of its "intent_path" list, and sends the cropped Uri to
 * PhotoEditor_Screen as a string.
 */
package com.belvedex.photoframes.village.pffragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belvedex.photoframes.village.R;
import com.belvedex.photoframes.village.photoframes.screens.Home;
import com.belvedex.photoframes.village.photoframes.screens.Mi_Dream_connection;
import com.belvedex.photoframes.village.photoframes.screens.PhotoEditor_Screen;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;

public class Fragment_Frames extends Fragment {



    Mi_Dream_connection dreamy_connection;
    boolean dreamy_connection_value;
    ImageView shareImg;
    ImageView rateImg;
    ImageView linearLandscape;
    String url;
    Intent shareIntent;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.framesfragment,container,false);
        dreamy_connection= new Mi_Dream_connection(getContext());
       // Checked only here, so a connection that drops or returns after the view is built is not
       // seen by the taps below until the view is created again.
       dreamy_connection_value= dreamy_connection.isConnected();



        //////////////////ids
        shareImg = view.findViewById(R.id.homepage_sahre_img);
        rateImg = view.findViewById(R.id.homepage_rating_img);
        linearLandscape = view.findViewById(R.id.linearLandscape);


        // Each button is a square one seventh of Home.dreamy_width on a side, using integer
        // division; a value of 1080 gives 154 pixels.
        linearLandscape.getLayoutParams().width= Home.dreamy_width/7;
        linearLandscape.getLayoutParams().height= Home.dreamy_width/7;
        rateImg.getLayoutParams().width= Home.dreamy_width/7;
        rateImg.getLayoutParams().height= Home.dreamy_width/7;
         shareImg.getLayoutParams().width= Home.dreamy_width/7;
         shareImg.getLayoutParams().height= Home.dreamy_width/7;


        rateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dreamy_connection_value){
                    // The market scheme needs an installed store app to handle it; without one
                    // the tap does nothing.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName()));
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }else{
                    Dream_When_No_Internet();
                }
            }
        });

        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dreamy_connection_value){
                    try {
                        // The shared text is a fixed line followed by the store URL for this app's
                        // own package name, and the system chooser lets the user pick the target
                        // app. Any exception while building or starting the intent is dropped
                        // silently.
                        shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My fast_dream_Ads name");
                        url = "\n Install & Enjoy this app using following link:\n\n";
                        url = url + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                        startActivity(Intent.createChooser(shareIntent, "choose from"));

                    } catch (Exception e) {
                    }
                }else{
                    Dream_When_No_Internet();
                }

            }
        });


        // The album allows exactly one image (minimum and maximum count 1), offers no camera
        // entry, and closes itself once that one image has been chosen.
        linearLandscape.setOnClickListener(view1 -> FishBun.with(Fragment_Frames.this)
                .setImageAdapter(new GlideAdapter())
                .setActionBarColor(ContextCompat.getColor(requireContext(),R.color.dreamcolor), ContextCompat.getColor(requireContext(),R.color.dreamcolor))
                .setAlbumThumbnailSize(150)
                .setMaxCount(1)
                .setMinCount(1)
                .setCamera(false)
                .textOnImagesSelectionLimitReached("Limit Reached!")
                .textOnNothingSelected("Nothing Selected")
                .setReachLimitAutomaticClose(true)

                .startAlbum());




















        return view;
    }
    public void Dream_When_No_Internet() {
        final Dialog noInternetDialog = new Dialog(getContext(), R.style.DreamDialogTheme);
        noInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noInternetDialog.setContentView(R.layout.dream_no_inter_alert);
        // Cancelable, so the back key closes the dialog as well as the OK text.
        noInternetDialog.setCancelable(true);
        noInternetDialog.show();
        TextView text_ok = noInternetDialog.findViewById(R.id.dream_no_inter_ok);
        text_ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                noInternetDialog.dismiss();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results whose request code matches neither case are ignored.
        switch (requestCode) {
            case 27:
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first Uri of the list is cropped, which matches the one-image limit
                    // set on the album.
                    ArrayList<Uri> imagePath = data.getParcelableArrayListExtra("intent_path");
                    CropImage.activity(imagePath.get(0))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setActivityTitle("Crop Image")

                            .start(requireContext(), this);

                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // The cropper's result is read before resultCode is checked, because both the
                // success Uri and the error come from it.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    Uri mImageUri = result.getUri();
                    // PhotoEditor_Screen receives the cropped image as a Uri string under the
                    // "imageUri" extra.
                    Intent intent =new Intent(requireActivity(), PhotoEditor_Screen.class);
                    intent.putExtra("imageUri",mImageUri.toString());
                    startActivity(intent);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                    // Shows the cropper's own error message briefly; no navigation happens on this
                    // path.
                    Toast.makeText(requireContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
