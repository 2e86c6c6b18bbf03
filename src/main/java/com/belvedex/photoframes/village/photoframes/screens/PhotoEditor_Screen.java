/*
 * A photo-frame editing screen that loads the photo named by the "imageUri" extra into a pannable,
 * zoomable and rotatable image view, under a frame picked from a strip of frame drawables. It
 * applies GPU image effects picked from a second strip, and it adds text bitmaps returned by
 * AddTextDialog as movable stickers. It saves the whole composed layout as a PNG before opening
 * ShareImage. New photos come from a gallery picker or the camera, and both pass through the
 * cropper, whose result reloads bitmap_cropped and clears bitmap_effect. Every effect render
 * starts from bitmap_cropped, so a photo must be loaded before effects or flips act. Interstitial
 * ads load in onCreate and may be shown on save and on back.
 */
package com.belvedex.photoframes.village.photoframes.screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.belvedex.photoframes.village.R;
import com.belvedex.photoframes.village.StickerView_ClipArt;
import com.belvedex.photoframes.village.pfadapters.EffectsAdapter;
import com.belvedex.photoframes.village.pfadapters.FramesAdapter;
import com.belvedex.photoframes.village.photoframes.Defaults;
import com.belvedex.photoframes.village.photoframes.EffectsTools_GPUImage;
import com.belvedex.photoframes.village.photoframes.ItemClickListener_Recycler;
import com.belvedex.photoframes.village.photoframes.Mydream_AdjustBitmap;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.MimeType;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import jp.co.cyberagent.android.gpuimage.Rotation;

/**
 * Serves as its own touch listener, driving the photo's matrix, and as its own click listener,
 * dispatching the toolbar buttons by view id.
 */
public class PhotoEditor_Screen extends AppCompatActivity implements View.OnTouchListener,View.OnClickListener{
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult: text_result
     * for AddTextDialog, req_cam for the camera intent.
     */
    public static final int text_result=123;
    public static final int req_cam=0;

    RecyclerView recycle_effect,recycle_frame;
    LinearLayoutManager linearLayoutManager;

    /**
     * Gesture states kept in touch_mode: one finger moves the photo (drag), two fingers scale and
     * rotate it (zoom), and lifting a finger returns to Nothing.
     */
    static final int Nothing=0;
    static final int drag=1;
    static final int zoom=2;
    /**
     * The longer of the screen's width and height, set once in onCreate.
     */
    static int screen_max_side;
    Point pnt;
    Display disp;
    int screen_width, screen_height;

    ImageView img_main, img_frame, img_photo,img_text, img_save,img_effect,flip_image;
    RelativeLayout frame_strip, rel_frame, rel_photo,rel_text, rel_save,rel_main,rel_effect,rel_flip;
    /**
     * bitmap_cropped is the loaded photo and the input of every effect render. bitmap_effect is
     * the last rendered effect, or null when none applies to the current photo. bitmap_frame is
     * the decoded frame that is currently shown.
     */
    Bitmap bitmap_cropped,bitmap_frame,bitmap_effect;
    /**
     * 1 means gallery and 2 means camera. It is set from the photo-source dialog before the
     * permission check, so the permission callback can later open the right source.
     */
    int dream_menu=0;

    private StickerView_ClipArt sticker_view;
    /**
     * Stickers in stacking order, with the last entry drawn on top; Top moves an entry to the end
     * to keep this order in step with the views.
     */
    private ArrayList<View> editor_views;

    AdView editor_adview;
    /**
     * interstitial_ad is shown after a save and back_interstitial_ad on back; each stays null
     * until its load succeeds and is cleared once shown.
     */
    InterstitialAd interstitial_ad,back_interstitial_ad;
    /**
     * Absolute path of the most recently saved PNG, handed to ShareImage as its "imageUri" extra.
     */
    String str_path;
    ProgressDialog progress_loading;

    Animation Editor_animation;
    String image_uri;

    /**
     * matrices is the transform applied to img_main. matrices_saved is a snapshot taken when a
     * gesture starts, so each move rebuilds the transform from that snapshot instead of stacking
     * small increments.
     */
    Matrix matrices= new Matrix();
    Matrix matrices_saved = new Matrix();
    int touch_mode = Nothing;

    /**
     * touch_start holds the first finger's position at ACTION_DOWN, the base for drag offsets.
     * touch_mid holds the two-finger midpoint, the pivot for scaling.
     */
    PointF touch_start = new PointF();
    PointF touch_mid = new PointF();

    RelativeLayout  rel_lay_frame;

    /**
     * dist and start_angle record the finger spacing and angle when the second finger lands.
     * event_last is non-null only while a two-finger gesture is active, and the move handler only
     * tests it for null.
     */
    float dist = 1f;
    float start_angle=0f;
    float new_angle=0f;
    float[] event_last = null;

    LinearLayout btn_scrollview;
    LinearLayoutManager llmanager;

    /**
     * Effect thumbnails shown in the effect strip. A click passes its position, not the drawable,
     * to EffectsTools_GPUImage.get_Effect, so this order goes together with that method's position
     * mapping.
     */
    Integer[] effects={
            R.drawable.original1,
            R.drawable.two,
            R.drawable.three,
            R.drawable.four,
            R.drawable.five,
            R.drawable.six,
            R.drawable.seven,
            R.drawable.eight,
            R.drawable.nine,
            R.drawable.ten,
            R.drawable.eleven,
            R.drawable.twelve,
            R.drawable.thirteen,
            R.drawable.fourteen,
            R.drawable.fifteen,
            R.drawable.sixteen,
            R.drawable.seventeen,
            R.drawable.eighteen,
            R.drawable.nineteen,
            R.drawable.twenty,
            R.drawable.twenty1,
            R.drawable.twenty2,
            R.drawable.twenty3,
            R.drawable.twenty4,
            R.drawable.twenty5,
            R.drawable.twenty6,
            R.drawable.twenty7
    };

    /**
     * Frame drawables shown in the frame strip. A click's position indexes this array directly,
     * and entry 0 is the frame shown when the screen opens.
     */
    Integer[] frames={
            R.drawable.village46,
            R.drawable.village47,
            R.drawable.village48,
            R.drawable.village49,
            R.drawable.village50,
            R.drawable.village51,
            R.drawable.village52,
            R.drawable.village53,
            R.drawable.village54,
            R.drawable.village55,
            R.drawable.village56,
            R.drawable.village57,
            R.drawable.village58,
            R.drawable.village59,
            R.drawable.village60,
            R.drawable.village61,
            R.drawable.village62,
            R.drawable.village63,
            R.drawable.village64,
            R.drawable.village65,
            R.drawable.village1,
            R.drawable.village2,
            R.drawable.village3,
            R.drawable.village4,
            R.drawable.village5,
            R.drawable.village6,
            R.drawable.village7,
            R.drawable.village8,
            R.drawable.village9,
            R.drawable.village10,
            R.drawable.village11,
            R.drawable.village12,
            R.drawable.village13,
            R.drawable.village14,
            R.drawable.village15,
            R.drawable.village16,
            R.drawable.village17,
            R.drawable.village18,
            R.drawable.village19,
            R.drawable.village20,
            R.drawable.village21,
            R.drawable.village22,
            R.drawable.village23,
            R.drawable.village24,
            R.drawable.village25,
            R.drawable.village26,
            R.drawable.village27,
            R.drawable.village28,
            R.drawable.village29,
            R.drawable.village30,
            R.drawable.village31,
            R.drawable.village32,
            R.drawable.village33,
            R.drawable.village34,
            R.drawable.village35,
            R.drawable.village36,
            R.drawable.village37,
            R.drawable.village38,
            R.drawable.village39,
            R.drawable.village40,
            R.drawable.village41,
            R.drawable.village42,
            R.drawable.village43,
            R.drawable.village44,
            R.drawable.village45
    };
    /**
     * gpuImageeffect is the filter last chosen; its class is compared with a newly chosen filter
     * to skip rendering the same effect twice. gpuImageRender is rebuilt for each render.
     */
    GPUImageFilter gpuImageeffect;
    GPUImageRenderer gpuImageRender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoframeeditor);
        // Restores the camera output path so a camera result still finds its file if this screen
        // was recreated while the camera app was open.
        if (savedInstanceState != null) {
            stringpath = savedInstanceState.getString("stringpath");
        }
        // Ads are only requested with a network connection and the ad flag on; any exception from
        // the loaders is printed and swallowed, so the editor still opens.
        if(Defaults.isNetworkConnected(PhotoEditor_Screen.this)&&Defaults.dream_ad_status){
            try {
                Editor_FullScreenAds();
                Editor_BackFullScreenAds();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The display size in pixels sets the toolbar sizes. For example, a 1080-pixel width gives
        // a 90-pixel button strip (1080/12) and 45-pixel icons (1080/24).
        disp = ((WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        pnt = new Point();
        disp.getSize(pnt);

        screen_width = pnt.x;
        screen_height = pnt.y;

        if (screen_width > screen_height) {
            screen_max_side = screen_width;
        } else {
            screen_max_side = screen_height;
        }

        rel_main = findViewById(R.id.photoframeeditormainLayout);

        btn_scrollview = findViewById(R.id.photoframeeditorbtn_scrollview);
        btn_scrollview.getLayoutParams().width = screen_width / 12;

        img_main = findViewById(R.id.photoframeeditormainImgview);

        rel_lay_frame = findViewById(R.id.photoframeeditorframeLayout);

        img_effect = findViewById(R.id.photoframeeditorbtn_filter);
        rel_effect =findViewById(R.id.photoframeeditorfilterrel);
        img_effect.getLayoutParams().width = screen_width / 24;
        img_effect.getLayoutParams().height = screen_width / 24;

        img_frame = findViewById(R.id.photoframeeditorbtn_frame);
        rel_frame = findViewById(R.id.photoframeeditorframerel);
        img_frame.getLayoutParams().width = screen_width / 24;
        img_frame.getLayoutParams().height = screen_width / 24;

        img_photo = findViewById(R.id.photoframeeditorbtn_add_photo);
        rel_photo = findViewById(R.id.photoframeeditoraddphotorel);
        img_photo.getLayoutParams().width =screen_width / 24;
        img_photo.getLayoutParams().height =screen_width / 24;

        img_text = findViewById(R.id.photoframeeditorbtn_text);
        rel_text = findViewById(R.id.photoframeeditortextrel);
        img_text.getLayoutParams().width = screen_width / 24;
        img_text.getLayoutParams().height = screen_width / 24;

        img_save = findViewById(R.id.photoframeeditorbtn_save);
        rel_save = findViewById(R.id.photoframeeditorsaverel);
        img_save.getLayoutParams().width = screen_width / 24;
        img_save.getLayoutParams().height = screen_width / 24;
        
        flip_image=findViewById(R.id.photoframeeditorbtn_flip_image);
        rel_flip=findViewById(R.id.photoframeeditorfliprel);
        flip_image.getLayoutParams().width=screen_width/24;
        flip_image.getLayoutParams().height=screen_width/24;
        
        frame_strip = findViewById(R.id.photoframeeditorrelativeFrame);
        
        img_effect.setOnClickListener(this);
        img_frame.setOnClickListener(this);
        img_photo.setOnClickListener(this);
        img_text.setOnClickListener(this);
        img_save.setOnClickListener(this);
        flip_image.setOnClickListener(this);
        // The start photo comes from the launching intent; Editor_Image_load finishes the screen
        // if the image can't be read and no earlier photo exists.
        image_uri = getIntent().getStringExtra("imageUri");
        Editor_Image_load(image_uri, img_main);

        img_main.setOnTouchListener(PhotoEditor_Screen.this);

        // The frame background and bitmap_frame are taken from the same resource, so the shown
        // frame and the decoded frame agree.
        rel_lay_frame.setEnabled(false);
        if (bitmap_frame!=null) {
            rel_lay_frame.setBackground(new BitmapDrawable(getResources(),bitmap_frame));
        } else {
            rel_lay_frame.setBackgroundResource(frames[0]);
            bitmap_frame=BitmapFactory.decodeResource(getResources(),frames[0]);
        }
        // The current effect starts as a plain GPUImageFilter. Choosing an effect whose filter has
        // that same class therefore renders nothing; any exception in this setup is caught.
        try {
            gpuImageeffect = new GPUImageFilter();
            gpuImageRender.setFilter(gpuImageeffect);
        }catch (Exception e){
            e.printStackTrace();
        }
        editor_views = new ArrayList<View>();
        // The effect strip is a vertical list of the effects thumbnails.
        recycle_effect =findViewById(R.id.filter_RecyclerView);
        linearLayoutManager=new LinearLayoutManager(PhotoEditor_Screen.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_effect.setLayoutManager(linearLayoutManager);
        EffectsAdapter effectsAdapter=new EffectsAdapter(effects);
        recycle_effect.setAdapter(effectsAdapter);
        recycle_effect.setItemAnimator(new DefaultItemAnimator());
        recycle_effect.addOnItemTouchListener(new ItemClickListener_Recycler(PhotoEditor_Screen.this, recycle_effect, new ItemClickListener_Recycler.OnItemClikListner() {
            @Override
            public void ItemClick(View view, int position) {
                // The effect for the clicked position. If it is null while a current effect
                // exists, the condition below fails and nothing changes.
                GPUImageFilter localFilter=	EffectsTools_GPUImage.get_Effect(PhotoEditor_Screen.this,position);
                // Re-render only when the chosen effect differs from the current one
                if (gpuImageeffect==null||
                        ((localFilter!=null)&&(!gpuImageeffect.getClass().equals(localFilter.getClass())))){
                    // The render uses a new renderer over bitmap_cropped with the renderer's own
                    // flip flags. It draws off screen into a PixelBuffer of the photo's exact size
                    // and reads the result back, then destroys the buffer. Because the input is
                    // always bitmap_cropped, effects replace each other rather than stack, and a
                    // flip applied only to bitmap_effect is not carried into the next effect.
                    gpuImageeffect=localFilter;
                    gpuImageRender =new GPUImageRenderer(gpuImageeffect);
                    gpuImageRender.setRotation(Rotation.NORMAL,gpuImageRender.isFlippedHorizontally(),gpuImageRender.isFlippedVertically());
                    gpuImageRender.setFilter(gpuImageeffect);
                    gpuImageRender.setImageBitmap(bitmap_cropped,false);
                    final PixelBuffer buffer=new PixelBuffer(bitmap_cropped.getWidth(),bitmap_cropped.getHeight());
                    buffer.setRenderer(gpuImageRender);
                    bitmap_effect=buffer.getBitmap();
                    buffer.destroy();
                    img_main.setImageBitmap(bitmap_effect);
                }
            }
            @Override
            public void ItemLongClick(View view, int position) {
            }
        }));
        // The frame strip is a horizontal list over the same frames array.
        recycle_frame =findViewById(R.id.photoframeeditorframe_RecyclerView);
        llmanager=new LinearLayoutManager(PhotoEditor_Screen.this);
        llmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_frame.setLayoutManager(llmanager);
        FramesAdapter framesAdapter=new FramesAdapter(PhotoEditor_Screen.this, frames,false);
        recycle_frame.setAdapter(framesAdapter);
        recycle_frame.setItemAnimator(new DefaultItemAnimator());
        recycle_frame.addOnItemTouchListener(new ItemClickListener_Recycler(PhotoEditor_Screen.this, recycle_frame, new ItemClickListener_Recycler.OnItemClikListner() {
            @Override
            public void ItemClick(View view, int position) {
                // The background changes first. If decoding then throws, bitmap_frame keeps the
                // previous frame while the new one is shown.
                rel_lay_frame.setBackgroundResource(frames[position]);
                    try {
                        bitmap_frame = BitmapFactory.decodeResource(getResources(), frames[position]);
                    }catch (Exception e){
                        e.printStackTrace();
                    }


            }

            @Override
            public void ItemLongClick(View view, int position) {

            }
        }));
    }
    /**
     * Loads the save interstitial asynchronously, so interstitial_ad stays null until onAdLoaded
     * runs and is reset to null on failure. It is called again after a save ad is dismissed, so a
     * fresh ad is ready for the next save.
     */
    void Editor_FullScreenAds(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(PhotoEditor_Screen.this, Defaults.dream_interestialid, adRequest,
                new InterstitialAdLoadCallback(){
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitial_ad = interstitialAd;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitial_ad = null;
                    }
                });
    }
    /**
     * Loads the back-press interstitial the same way into back_interstitial_ad, logging the load
     * result. It is only loaded from onCreate.
     */
    void Editor_BackFullScreenAds(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(PhotoEditor_Screen.this, Defaults.dream_backinterestialid, adRequest,
                new InterstitialAdLoadCallback(){
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        back_interstitial_ad = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        back_interstitial_ad = null;
                    }
                });
    }


    /**
     * Decodes the image at imageuri into bitmap_cropped with its orientation corrected, then makes
     * a mutable ARGB_8888 copy and shows it in imgphoto_view. A null uri leaves bitmap_cropped as
     * it was and shows that again.
     */
    private void Editor_Image_load(String imageuri, ImageView imgphoto_view) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The screen height in pixels is the size hint passed to getCorrectOrientImage; on a
        // 1080x2340 portrait screen that is 2340.
        int targetWidth = dm.heightPixels;

        if (imageuri != null) {
            Uri uri = Uri.parse(imageuri);
            try {
                bitmap_cropped = Mydream_AdjustBitmap.getCorrectOrientImage(getApplicationContext(), uri, targetWidth);
                int bmpWidth = bitmap_cropped.getWidth();
                int bmpHeight = bitmap_cropped.getHeight();

                // Scaling to the bitmap's own width and height keeps its size; the copy that
                // follows gives a mutable ARGB_8888 bitmap for later drawing and filtering.
                bitmap_cropped = Bitmap.createScaledBitmap(bitmap_cropped, bmpWidth, bmpHeight, false);

                bitmap_cropped = bitmap_cropped.copy(Bitmap.Config.ARGB_8888, true);

            } catch (IOException e) {
                e.printStackTrace();
                // An unreadable image is told; with no earlier photo there is nothing to edit.
                Toast.makeText(PhotoEditor_Screen.this, "Image can't be loaded!", Toast.LENGTH_SHORT).show();
                if (bitmap_cropped == null) {
                    finish();
                }
            }
        }

        imgphoto_view.setImageBitmap(bitmap_cropped);

    }

    /**
     * Any touch on the photo closes both strips and takes the current sticker out of edit mode
     * before the gesture is handled. Returning true consumes every event, so the view keeps
     * receiving the move and up events.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (sticker_view != null) {
            sticker_view.setInEdit(false);
        }
        if (frame_strip != null) {
            frame_strip.clearAnimation();
            frame_strip.setVisibility(View.GONE);
        }
        if (recycle_effect!=null){
            recycle_effect.clearAnimation();
            recycle_effect.setVisibility(View.GONE);
        }
        ImageView vw = (ImageView) v;
        // Masking strips the pointer index from the action, so a second finger's down and up
        // events match ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts from a snapshot of the current matrix.
                matrices_saved.set(matrices);
                touch_start.set(event.getX(), event.getY());
                touch_mode = drag;
                event_last = null;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Zoom only starts when the fingers are more than 10 pixels apart, which keeps the
                // later division by dist away from tiny values; otherwise the mode stays drag. The
                // angle and event_last are recorded either way.
                dist = Editor_Gap(event);
                if (dist > 10f) {
                    matrices_saved.set(matrices);
                    Editor_Point_Mid(touch_mid, event);
                    touch_mode = zoom;
                }
                event_last = new float[4];
                event_last[0] = event.getX(0);
                event_last[1] = event.getX(1);
                event_last[2] = event.getY(0);
                event_last[3] = event.getY(1);

                start_angle = Editor_rotation(event);

                break;

            // Lifting any finger ends the gesture. After a two-finger gesture, the remaining
            // finger does nothing until a new ACTION_DOWN.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                touch_mode = Nothing;
                event_last = null;
                break;

            case MotionEvent.ACTION_MOVE:
                // The drag offset is the total movement since ACTION_DOWN, applied to the
                // snapshot. A down at (100,200) and a finger now at (130,180) translate the saved
                // matrix by (30,-20).
                if (touch_mode == drag) {
                    matrices.set(matrices_saved);
                    float dx = event.getX() - touch_start.x;
                    float dy = event.getY() - touch_start.y;
                    matrices.postTranslate(dx, dy);
                } else if (touch_mode == zoom && event.getPointerCount() == 2) {
                    // The scale is the current spacing over the starting spacing, about the
                    // starting midpoint. Fingers 100 pixels apart that spread to 200 give a 2x
                    // scale on the snapshot.
                    float newDist = Editor_Gap(event);
                    matrices.set(matrices_saved);
                    if (newDist > 10) {
                        float scale = newDist / dist;

                        matrices.postScale(scale, scale, touch_mid.x, touch_mid.y);
                    }
                    // The rotation is the total angle change since the second finger landed. Its
                    // pivot is the matrix translation plus the view's integer half size times the
                    // x scale. With translation (50,80), scale 2 and a 400x600 view, the pivot is
                    // (450,680).
                    if (event_last != null && event.getPointerCount() == 2) {
                        new_angle = Editor_rotation(event);
                        float rotation = (new_angle - start_angle);
                        float values[] = new float[9];
                        matrices.getValues(values);
                        //getting values of the matrix ImageView

                        //values x and y and for calculating center values
                        float px = values[2];
                        float py = values[5];

                        float x = values[0];
                        float width = (vw.getWidth() / 2) * x;
                        float height = (vw.getHeight() / 2) * x;

                        matrices.postRotate(rotation, px + width, py + height);
                    }
                }
                break;
        }

        // The matrix is applied after every event, including those that leave it unchanged.
        vw.setImageMatrix(matrices);

        return true;
    }

    /**
     * Straight-line distance between pointers 0 and 1; fingers at (0,0) and (30,40) give 50.
     */
    private float Editor_Gap(MotionEvent evt) {
        float x = evt.getX(0) - evt.getX(1);
        float y = evt.getY(0) - evt.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes the midpoint of pointers 0 and 1 into ptf, so the caller's PointF is reused instead
     * of a new one being allocated.
     */
    private void Editor_Point_Mid(PointF ptf, MotionEvent evt) {
        float x = evt.getX(0) + evt.getX(1);
        float y = evt.getY(0) + evt.getY(1);
        ptf.set(x / 2, y / 2);
    }

    /**
     * Angle in degrees of the vector from pointer 1 to pointer 0, from atan2. A difference of dx=0
     * and dy=10 gives 90.
     */
    private float Editor_rotation(MotionEvent event) {
        double dx = event.getX(0) - event.getX(1);
        double dy = event.getY(0) - event.getY(1);
        double radian = Math.atan2(dy, dx);
        return (float) Math.toDegrees(radian);
    }
    
    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.photoframeeditorbtn_flip_image){
            try {

                // Mirrors the photo horizontally by creating a new bitmap through a -1 x-scale
                // matrix. It mirrors the effect result when one exists, otherwise bitmap_cropped,
                // so only the bitmap being shown is flipped.
                Matrix flipHorizontalMatrix = new Matrix();
                flipHorizontalMatrix.postScale(-1f,1f);
                   if (bitmap_effect!=null){
                       bitmap_effect= Bitmap.createBitmap(bitmap_effect,0,0,bitmap_effect.getWidth(),bitmap_effect.getHeight(),flipHorizontalMatrix,true);
                       img_main.setImageBitmap(bitmap_effect);
                   }else {
                       bitmap_cropped= Bitmap.createBitmap(bitmap_cropped,0,0,bitmap_cropped.getWidth(),bitmap_cropped.getHeight(),flipHorizontalMatrix,true);
                       img_main.setImageBitmap(bitmap_cropped);
                   }

            }catch (Exception e){
                e.printStackTrace();
            }

        }
        else
        if (view.getId()==R.id.photoframeeditorbtn_filter){
            // Shows the effect strip with the ffanim animation and hides the frame strip, so only
            // one strip is open at a time.
            Editor_Visibility_Strip();
                Editor_animation = AnimationUtils.loadAnimation(PhotoEditor_Screen.this, R.anim.ffanim);
                recycle_effect.setVisibility(View.VISIBLE);
                recycle_effect.setAnimation(Editor_animation);
                frame_strip.clearAnimation();
                frame_strip.setVisibility(View.GONE);
        }
        else
        if (view.getId() == R.id.photoframeeditorbtn_frame) {

            // Shows the frame strip with the same animation and hides the effect strip.
            Editor_Visibility_Strip();
            Editor_animation = AnimationUtils.loadAnimation(PhotoEditor_Screen.this, R.anim.ffanim);
            frame_strip.setVisibility(View.VISIBLE);
            frame_strip.setAnimation(Editor_animation);
            recycle_effect.clearAnimation();
            recycle_effect.setVisibility(View.GONE);

        } else if (view.getId() == R.id.photoframeeditorbtn_text) {
            // Opens AddTextDialog; its result arrives under text_result with the rendered text as
            // "overlay" bytes.
            startActivityForResult(new Intent(PhotoEditor_Screen.this,AddTextDialog.class),text_result);

        } else if (view.getId() == R.id.photoframeeditorbtn_save) {

            // The sticker leaves edit mode before the capture, so it is drawn in its non-edit
            // state. The progress dialog then stays up for the 2-second delay, and Bitmap_Creation
            // dismisses it on every path.
            if (sticker_view != null) {
                sticker_view.setInEdit(false);
            }
            progress_loading = ProgressDialog.show(PhotoEditor_Screen.this, "SAVE YOUR CREATION!", "Processing...,Please Wait!", true);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    Bitmap_Creation();
                }
            }, 2000);
        }
        else if (view.getId()==R.id.photoframeeditorbtn_add_photo){
            // Items 0 and 1 pick gallery or camera; item 2, "dismiss", has no case and just closes
            // the dialog.
            String value[] = {"GALLERY", "CAMERA", "dismiss"};
            AlertDialog.Builder builder = new AlertDialog.Builder(PhotoEditor_Screen.this);
            builder.setTitle("SELECT PHOTO FROM FOLLOWING");
            builder.setItems(value, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    switch (i){
                        // dream_menu is set before the permission check because, when permissions
                        // must be requested, the launcher's callback opens the source later by
                        // reading dream_menu.
                        case 0:dream_menu=1;
                            // Below Android M, permissions are granted at install, so the source
                            // opens at once.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                                Editor_Open_Gallery_Or_Camera();
                            }else {
                                if (dream_check_Req_Perm()){
                                    Editor_Open_Gallery_Or_Camera();
                                }
                            }
                            break;
                        case 1:dream_menu=2;
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                                Editor_Open_Gallery_Or_Camera();
                            }else {
                                if (dream_check_Req_Perm()){
                                    Editor_Open_Gallery_Or_Camera();
                                }
                            }
                            break;
                    }
                }
            });

            builder.show();
        }
    }
    /**
     * Returns true only when every permission in storage_camera is granted. Otherwise it launches
     * the permission request and returns false, and opening the source is left to the launcher's
     * callback.
     */
    private boolean dream_check_Req_Perm(){
        boolean permission_missing=false;
        for (String req_perms: Dream_Storage_Camera_Permissions.storage_camera) {
            if (ContextCompat.checkSelfPermission(PhotoEditor_Screen.this,req_perms) != PackageManager.PERMISSION_GRANTED){
                permission_missing=true;
            }
        }
        if (permission_missing){
            Dream_req_permission_launcher.launch(Dream_Storage_Camera_Permissions.storage_camera);
        }else {
            return true;
        }
        return false;
    }
    /**
     * Opens the source chosen in dream_menu. For the gallery it starts the FishBun picker for
     * exactly one image, excluding GIF, BMP and WEBP; for the camera it starts the capture intent.
     * Any other value does nothing.
     */
    void Editor_Open_Gallery_Or_Camera(){
        ArrayList<MimeType> except = new ArrayList<>();
        except.add(MimeType.GIF);
        except.add(MimeType.BMP);
        except.add(MimeType.WEBP);

        if (dream_menu==1) {
            FishBun.with(PhotoEditor_Screen.this)
                    .setImageAdapter(new GlideAdapter())
                    .setActionBarColor(ContextCompat.getColor(PhotoEditor_Screen.this,R.color.dreamcolor))
                    .setAlbumThumbnailSize(250)
                    .setMaxCount(1)
                    .setMinCount(1)
                    .exceptMimeType(except)
                    .hasCameraInPickerPage(false)
                    .textOnImagesSelectionLimitReached("Limit Reached!You Have Selected more than limit")
                    .textOnNothingSelected("You Have not selected anything!please Select")
                    .setReachLimitAutomaticClose(false)
                    .startAlbum();
        }
        else if (dream_menu==2){
            OutputPictureIntent();
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. The callback re-checks permissions through
     * check_perm_granted_or_not instead of reading the result map. On denial it shows a dialog
     * that can't be cancelled and offers either another request or the app's settings page.
     */
    ActivityResultLauncher<String[]> Dream_req_permission_launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
            new ActivityResultCallback<Map<String, Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> result) {
                    boolean status = Dream_Storage_Camera_Permissions.check_perm_granted_or_not(PhotoEditor_Screen.this);
                    if (status) {
                        Editor_Open_Gallery_Or_Camera();
                        Toast.makeText(PhotoEditor_Screen.this, "Permissions Granted Successfully..", Toast.LENGTH_SHORT).show();
                    } else {

                        Toast.makeText(PhotoEditor_Screen.this, "Permissions not granted!Allow the Permissions to use the app", Toast.LENGTH_SHORT).show();
                        AlertDialog.Builder builder = new AlertDialog.Builder(PhotoEditor_Screen.this);
                        builder.setTitle("Permissions Required");
                        builder.setMessage("If you reject these permissions,you can not use this app\n\nPlease Open [Settings],go to [Permissions] and Allow them.");
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                Dream_req_permission_launcher.launch(Dream_Storage_Camera_Permissions.storage_camera);
                            }
                        });
                        builder.setNegativeButton("Settings", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", PhotoEditor_Screen.this.getPackageName(), null));
                                startActivity(intent);
                            }
                        });

                        builder.show();
                    }
                }
            });

    /**
     * Ad view lifecycle calls are forwarded only when an ad view exists.
     */
    @Override
    public void onPause() {
        if (editor_adview!=null) {
            editor_adview.pause();
        }
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (editor_adview!=null) {
            editor_adview.resume();
        }
    }
    @Override
    public void onDestroy() {
        if (editor_adview!=null) {
            editor_adview.destroy();
        }
        super.onDestroy();
    }

    /**
     * With ads enabled and a back ad loaded, the ad is shown and the screen finishes when it is
     * dismissed. The reference is cleared once shown, so a later back press finishes at once. In
     * all other cases the screen finishes directly.
     */
    @Override
    public void onBackPressed() {
        if (Defaults.isNetworkConnected(PhotoEditor_Screen.this)&&Defaults.dream_ad_status){
            if(back_interstitial_ad!=null){
                back_interstitial_ad.show(PhotoEditor_Screen.this);
                back_interstitial_ad.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        finish();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        back_interstitial_ad = null;
                    }
                });
            }else {
                finish();
            }
        }else {
            finish();
        }
    }
        /**
         * Saves the composed screen, then opens ShareImage with the saved path. If a save
         * interstitial is loaded, ShareImage only opens after the ad is dismissed, and the next ad
         * is requested then. A failed save dismisses the progress dialog and stops.
         */
        private void Bitmap_Creation() {

            File f = Editor_Img_Capture();
            if (f == null) {
                progress_loading.dismiss();
                Toast.makeText(PhotoEditor_Screen.this, "Pic not saved!", Toast.LENGTH_SHORT).show();
                return;
            }
            str_path = f.getAbsolutePath();
            if (Defaults.isNetworkConnected(PhotoEditor_Screen.this)&&Defaults.dream_ad_status){
                if(interstitial_ad!=null){
                    interstitial_ad.show(PhotoEditor_Screen.this);
                    interstitial_ad.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Editor_FullScreenAds();
                            Intent intent = new Intent(PhotoEditor_Screen.this, ShareImage.class);
                            intent.putExtra("imageUri", str_path);
                            progress_loading.dismiss();
                            startActivity(intent);
                            Toast.makeText(PhotoEditor_Screen.this, "Pic saved successfully!", Toast.LENGTH_SHORT).show();
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitial_ad = null;
                        }
                    });
                }else {
                    Intent intent = new Intent(PhotoEditor_Screen.this, ShareImage.class);
                    intent.putExtra("imageUri", str_path);
                    progress_loading.dismiss();
                    startActivity(intent);
                    Toast.makeText(PhotoEditor_Screen.this, "Pic saved successfully!", Toast.LENGTH_SHORT).show();
                }
            }else {
                Intent intent = new Intent(PhotoEditor_Screen.this, ShareImage.class);
                intent.putExtra("imageUri", str_path);
                progress_loading.dismiss();
                startActivity(intent);
                Toast.makeText(PhotoEditor_Screen.this, "Pic saved successfully!", Toast.LENGTH_SHORT).show();
            }
        }

    /**
     * Draws rel_main, which holds the photo, the frame layer and the stickers, into a bitmap of
     * its current size and writes it as a PNG into the folder from Defaults.getFilePath. The file
     * is named from the current time in milliseconds. A media scan follows so gallery apps list
     * the new file. On any exception it deletes the file and returns null.
     */
    private File Editor_Img_Capture() {
        Bitmap bitmap = Bitmap.createBitmap(rel_main.getWidth(), rel_main.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        rel_main.draw(canvas);
        String name = "image" + Calendar.getInstance().getTimeInMillis() + ".png";
        File createdfile = new File(Dream_getFilePath(), name);
        try {
            FileOutputStream out = new FileOutputStream(createdfile);
            try {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{createdfile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write leaves no incomplete file, and null tells the caller.
            createdfile.delete();
            return null;
        }
        return createdfile;
    }
    public String Dream_getFilePath(){
        return Defaults.getFilePath(PhotoEditor_Screen.this);

    }

    /**
     * Path of the file the camera writes into; it is set when the camera intent is built, or null
     * when no file could be made.
     */
    private String stringpath;

    // The camera's file path outlives a recreation of this screen while the camera app is open.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("stringpath", stringpath);
    }

    /**
     * Routes results: a camera photo goes to the cropper, a crop result reloads the photo, request
     * 27 sends its first picked uri to the cropper, and text_result adds the overlay as a sticker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case req_cam:if (resultCode==RESULT_OK && stringpath!=null){
                // stringpath holds the file path set when the camera intent was built; it is null
                // when no file could be made for the camera.
                Uri outputFileUri = Uri.fromFile(new File(stringpath));
                // Crops the captured file with guidelines shown; the crop result returns under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(outputFileUri).setGuidelines(CropImageView.Guidelines.ON).setActivityTitle("Crop Image").start(PhotoEditor_Screen.this);
                         }
                         break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: CropImage.ActivityResult result =CropImage.getActivityResult(data);
                if (resultCode==RESULT_OK){
                    // A successful crop becomes the new photo. Clearing bitmap_effect makes flips
                    // act on the new bitmap_cropped, while gpuImageeffect is kept, so picking the
                    // same effect class again does not re-render.
                    image_uri=result.getUri().toString();
                    Editor_Image_load(image_uri,img_main);
                    bitmap_effect=null;

                }else if (resultCode== CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE){
                    // A crop error shows its message; a cancelled crop does nothing.
                    Exception error = result.getError();
                    Toast.makeText(PhotoEditor_Screen.this,error.getMessage(), Toast.LENGTH_SHORT).show();
                }break;
            case 27:
                if (resultCode==RESULT_OK){
                    // The result lists picked uris under "intent_path"; only the first is cropped,
                    // which matches the picker's count of exactly one.
                    ArrayList<Uri> path=data.getParcelableArrayListExtra("intent_path");
                    CropImage.activity(path.get(0)).setGuidelines(CropImageView.Guidelines.ON).setActivityTitle("Crop Image").start(PhotoEditor_Screen.this);

                }break;
            case text_result:
                if (resultCode==RESULT_OK){
                    // The overlay bytes are decoded into a bitmap, which becomes a new sticker in
                    // front of the others.
                    byte[] result_byte =data.getByteArrayExtra("overlay");
                    Bitmap bitmap_add_text= BitmapFactory.decodeByteArray(result_byte, 0, result_byte.length);
                    Editor_addSticker_View(bitmap_add_text);
                }break;
        }

    }

    /**
     * Builds the camera capture intent with an output file shared through a FileProvider whose
     * authority is the package name, and records the file path in stringpath. If the file can't be
     * made, stringpath is null and the camera still starts without an output uri; its result is
     * then skipped in onActivityResult.
     */
    private void OutputPictureIntent() {
        Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile=null;
        try {
            photoFile=Editor_PhotoFile();
            stringpath=photoFile.getAbsolutePath();
            Uri outputPath= FileProvider.getUriForFile(PhotoEditor_Screen.this,getPackageName(),photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,outputPath);

        }catch (IOException e){
            e.printStackTrace();
            stringpath=null;
        }
        startActivityForResult(intent,req_cam);

    }
    /**
     * Creates the capture file and records its path in stringpath before returning it.
     */
    private File Editor_PhotoFile()throws IOException {

        File photofile= ImageFile_Creation();
        stringpath=photofile.getAbsolutePath();
        return photofile;
    }
    /**
     * Creates a uniquely named .jpg in the app's external pictures folder, with the savedpic_name
     * string appended to the folder name. The prefix carries a yyyyMMdd_HHmmss stamp, and
     * createTempFile adds its own characters, so two captures in the same second still get
     * different names.
     */
    private File ImageFile_Creation() throws IOException {
        String ts=new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storagepath=getExternalFilesDir(Environment.DIRECTORY_PICTURES+getString(R.string.savedpic_name));
        return File.createTempFile("IMG_"+ts+"_",".jpg",storagepath);
    }
    /**
     * Hides only the frame strip; both button handlers then set each strip's visibility
     * themselves.
     */
    void Editor_Visibility_Strip() {
            frame_strip.setVisibility(View.GONE);
    }
    /**
     * Wraps add_bitmap in a full-size sticker view added to rel_main, tracks it in editor_views
     * and makes it the one being edited. The listener handles selection, deletion and raising the
     * sticker to the top.
     */
    private void Editor_addSticker_View(Bitmap add_bitmap) {
        final StickerView_ClipArt clip = new StickerView_ClipArt(this);
        clip.Sticker_setBitmap(add_bitmap);
        clip.setOperationListener(new StickerView_ClipArt.StickerView_Operation_Listener() {
            @Override
            public void Edit(StickerView_ClipArt view) {
                // Moves edit mode from the current sticker to the touched one, so at most one
                // sticker is in edit mode.
                sticker_view.setInEdit(false);
                sticker_view = view;
                sticker_view.setInEdit(true);
            }
            @Override
            public void DeleteClick() {
                // Deleting removes the sticker from both the order list and the layout, keeping
                // the two in step.
                editor_views.remove(clip);
                rel_main.removeView(clip);
            }
            @Override
            public void Top(StickerView_ClipArt view) {
                // Top moves the sticker to the end of editor_views and draws it over the others.
                int position = editor_views.indexOf(view);
                if (position == editor_views.size() - 1) {
                    return;
                }
                View clip_Art = editor_views.remove(position);
                editor_views.add(clip_Art);
                clip_Art.bringToFront();
            }
        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rel_main.addView(clip, params);
        editor_views.add(clip);
        Sticker_setCurrentEdit(clip);
    }
    /**
     * Takes edit mode from the previous sticker, if any, before giving it to view, so only the
     * newest selection shows its edit state.
     */
    private void Sticker_setCurrentEdit(StickerView_ClipArt view) {
        if (sticker_view != null) {
            sticker_view.setInEdit(false);
        }
        sticker_view = view;
        sticker_view.setInEdit(true);
    }
}
