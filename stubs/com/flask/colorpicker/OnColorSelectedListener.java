// Stand-in for the QuadFlask colorpicker library: told each time a colour is tapped in the chooser.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
