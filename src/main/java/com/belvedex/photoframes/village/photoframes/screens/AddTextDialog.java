/*
 * Lets the user type up to three lines of text, style it, and hand it back to the caller as a PNG
 * image. Every styling control acts directly on the one EditText: a spinner loads a font from the
 * assets folder, four buttons reapply that font with a style, three buttons set the alignment, a
 * seek bar sets the size and a color wheel sets the color. On OK, the layout holding the text is
 * drawn into a bitmap, compressed to PNG and returned under the "overlay" extra with RESULT_OK.
 * Cancel returns RESULT_CANCELED with no data. The font picked in the spinner is kept in a field
 * so the style buttons can reuse it.
 */
package com.belvedex.photoframes.village.photoframes.screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.belvedex.photoframes.village.R;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class AddTextDialog extends AppCompatActivity implements View.OnClickListener {
    ImageView img_left;
    ImageView img_right;
    RelativeLayout rel_image;
    EditText text_edit;
    TextView text_yes;
    /**
     * Typeface last loaded by the spinner. The style buttons pass it together with a style, and
     * while it is still null TextView falls back to the default family in that style.
     */
    Typeface myfont;
    ImageView img_text_color;
    TextView text_cancel;
    ImageView img_bold;
    ImageView img_italic;
    ImageView bold_italic;
    ImageView img_normal;
    ImageView img_centre;
    DiscreteSeekBar text_size_seekbar;
    Spinner spinner_font;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.addtextdialog);

        // Font file names inside the assets folder "dream_fonts/". The spinner adapter and the
        // selection listener both index this same list, so a spinner position maps straight to a
        // file.
        List<String> fonts_list = Arrays.asList(getResources().getStringArray(R.array.mydreamfonts));

        rel_image = findViewById(R.id.addtextdialogimglayout);
        text_yes = findViewById(R.id.addtextdialogllokbutton);

        text_edit = findViewById(R.id.addtextdialogtatootext);
        // Together with the raw input type below, this makes the keyboard offer a Done action.
        // setRawInputType only changes what the keyboard is told, so unlike setInputType it leaves
        // the field's line setting from the layout as it is.
        text_edit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        text_edit.setRawInputType(InputType.TYPE_CLASS_TEXT);
        text_edit.addTextChangedListener(new TextWatcher() {
            // Limit the text to three lines by dropping the character just typed
            public void afterTextChanged(Editable s) {
                // getLayout is null until the field has been laid out, so the line count is
                // checked only once a layout exists.
                if (text_edit.getLayout() != null && text_edit.getLayout().getLineCount() > 3) {
                    // Removing the character before the cursor triggers afterTextChanged again, so
                    // text pasted in bulk is trimmed one character per call until it fits in three
                    // lines, and the text after the cursor stays.
                    int end = text_edit.getSelectionEnd();
                    text_edit.getText().delete(end - 1, end);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        img_text_color = findViewById(R.id.addtextdialogimgtextcolor);
        text_cancel = findViewById(R.id.addtextdialogllcancelbutton);
        img_bold = findViewById(R.id.addtextdialogtextstypebold);
        img_italic = findViewById(R.id.addtextdialogtextstypeitalik);
        bold_italic = findViewById(R.id.addtextdialogtextstypebolditalik);
        img_normal = findViewById(R.id.addtextdialogtextstypenormal);
        img_left = findViewById(R.id.addtextdialogalignleft);
        img_centre = findViewById(R.id.addtextdialogacenter);
        img_right = findViewById(R.id.addtextdialogaright);

        //font selection code start
        spinner_font = findViewById(R.id.addtextdialogbuttonchange);
        Addtext_SpinerAdapter adapter = new Addtext_SpinerAdapter(this, fonts_list);
        spinner_font.setAdapter(adapter);
        spinner_font.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, final int pos, long arg3) {

                // Each selection reads the chosen file from the assets again and applies it to the
                // field at once.
                myfont = Typeface.createFromAsset(getAssets(), "dream_fonts/" + fonts_list.get(pos));
                text_edit.setTypeface(myfont);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        img_right.setOnClickListener(this);
        img_left.setOnClickListener(this);
        img_centre.setOnClickListener(this);
        text_yes.setOnClickListener(this);
        text_cancel.setOnClickListener(this);
        img_text_color.setOnClickListener(this);
        img_bold.setOnClickListener(this);
        img_italic.setOnClickListener(this);
        bold_italic.setOnClickListener(this);
        img_normal.setOnClickListener(this);

        text_size_seekbar = findViewById(R.id.seekbarbrightness);
        // The listener is attached only after this, so the starting value of 25 does not resize
        // the text; the field keeps the size from its layout until the bar moves.
        text_size_seekbar.setProgress(25);
        text_size_seekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean b) {

                // Values go to setTextSize(float), so they are read as scaled pixels (sp).
                text_edit.setTextSize(value);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // One handler serves every button, and each one is told apart by its view id.
        if (v.getId() == R.id.addtextdialogaright) {
            text_edit.setGravity(Gravity.RIGHT);

        } else if (v.getId() == R.id.addtextdialogalignleft) {
            text_edit.setGravity(Gravity.LEFT);

        } else if (v.getId() == R.id.addtextdialogacenter) {
            text_edit.setGravity(Gravity.CENTER);

        } else if (v.getId() == R.id.addtextdialogllokbutton) {

            // An empty field shows a prompt and keeps the screen open instead of returning an
            // image.
            if (!text_edit.getText().toString().equals("")) {
                // Dropping the composing span and hiding the cursor before the snapshot keeps the
                // keyboard underline and the caret out of the image.
                text_edit.clearComposingText();
                text_edit.setCursorVisible(false);
                Bitmap bmp = text2bitmapconversion();
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                // PNG keeps the alpha channel of the snapshot, and since it is lossless it takes
                // no notice of the quality value 100.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, bs);
                byte[] byteArray = bs.toByteArray();
                Intent resultIntent = new Intent();
                // The caller reads the PNG bytes back from the "overlay" extra.
                resultIntent.putExtra("overlay", byteArray);
                setResult(RESULT_OK, resultIntent);
                finish();
            } else {
                Toast.makeText(this, "Please Type text here...", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.addtextdialogllcancelbutton) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v.getId() == R.id.addtextdialogimgtextcolor) {
            Add_Text_openColorPicker();
        } else if (v.getId() == R.id.addtextdialogtextstypebold) {
            text_edit.setTypeface(myfont, Typeface.BOLD);
        } else if (v.getId() == R.id.addtextdialogtextstypeitalik) {
            text_edit.setTypeface(myfont, Typeface.ITALIC);
        } else if (v.getId() == R.id.addtextdialogtextstypebolditalik) {
            text_edit.setTypeface(myfont, Typeface.BOLD_ITALIC);
        } else if (v.getId() == R.id.addtextdialogtextstypenormal) {
            text_edit.setTypeface(myfont, Typeface.NORMAL);
        }
    }

    public Bitmap text2bitmapconversion() {
        // The bitmap takes the current size of the text container. createBitmap rejects a zero
        // width or height, so this relies on the layout having been measured, as it is once the OK
        // button can be tapped.
        Bitmap bmp = Bitmap.createBitmap(rel_image.getWidth(), rel_image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // draw paints the container and its children, including the styled EditText, into the
        // bitmap through the canvas.
        rel_image.draw(canvas);
        return bmp;
    }

    public void Add_Text_openColorPicker() {
        // Opens a flower-style color wheel that starts at white. Only the Select button applies a
        // color, because the live selection listener and Cancel do nothing.
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("Choose From Color Pallette :")
                .initialColor(Color.WHITE)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton("Select", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        EditTextColor_Set(selectedColor);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build()
                .show();
    }

    private void EditTextColor_Set(int color) {

        text_edit.setTextColor(color);

    }

    /**
     * Spinner rows that preview each font by drawing the word "Frames" in it. The activity
     * reference serves as the context for the inflater.
     */
    private class Addtext_SpinerAdapter extends BaseAdapter {

        AddTextDialog addText_Dialog;

        public int getCount() {
            return this.fonts.size();
        }

        public Object getItem(int i) {
            return this.fonts.get(i);
        }

        public long getItemId(int i) {
            // Positions double as item ids.
            return i;
        }

        private Addtext_SpinerAdapter(AddTextDialog text_Dialog, List<String> list) {
            this.addText_Dialog = text_Dialog;
            this.fonts = list;
        }

        List<String> fonts;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on each call, and its typeface is read from the assets using
            // the same "dream_fonts/" path as the selection listener.
            convertView = LayoutInflater.from(this.addText_Dialog).inflate(R.layout.addtextspinneritem, null);

            TextView name = convertView.findViewById(R.id.addtextspinneritemtxttype);
            name.setText("Frames");
            name.setTypeface(Typeface.createFromAsset(getAssets(), "dream_fonts/" + fonts.get(position)));

            return convertView;
        }
    }
}
