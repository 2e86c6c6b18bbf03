// Stand-in for FishBun's album screen (com.sangcomz:fishbun): lets the system's image picker choose one
// image and returns it as a one-entry Uri list under "intent_path"; nothing picked gives RESULT_CANCELED.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public class AlbumActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // The system picker gives one image at most; FishBun's album allows several.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            ArrayList<Uri> picked = new ArrayList<>();
            picked.add(data.getData());
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("intent_path", picked));
        }
        finish();
    }
}
