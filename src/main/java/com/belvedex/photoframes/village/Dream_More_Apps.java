/*
 * Maps an XML root element named apps, whose Utils_Parser children sit inline without a wrapper
 * element, into the list returned by getAppList.
 */
package com.belvedex.photoframes.village;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "apps")
public class Dream_More_Apps {

    @ElementList(inline = true)
    private ArrayList<Utils_Parser> appList;

    public ArrayList<Utils_Parser> getAppList() {
        return appList;
    }


}
