/*
 * Holds three process-wide static lists that any code can read or change; each starts empty, and
 * nothing here synchronizes access.
 */
package com.belvedex.photoframes.village;

import java.util.ArrayList;

public class Dream_utils {

    public static ArrayList<String> dream_installs = new ArrayList<>();
    public static ArrayList<Dream_Parser> exitappslist = new ArrayList<>();
    public static ArrayList<Dream_Parser> dream_free_list = new ArrayList<>();
}
