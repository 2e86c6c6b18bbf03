package com.belvedex.photoframes.village;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One listed app: an app element under the apps root, with name, url and image child elements.
 */
@Root(name = "app")
public class Utils_Parser {

    @Element(name = "name")
    private String Utils_Parsername;

    @Element(name = "url")
    private String Utils_Parserurl;

    @Element(name = "image")
    private String Utils_Parserimage;

    public String getName() {
        return Utils_Parsername;
    }

    public String getUrl() {
        return Utils_Parserurl;
    }

    public String getImage() {
        return Utils_Parserimage;
    }
}
