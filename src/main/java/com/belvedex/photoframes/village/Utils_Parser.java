package com.belvedex.photoframes.village;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One listed app: an app element under the apps root, with name, url and image child elements.
 */
@Root(name = "app")
public class Utils_Parser {

    /**
     * Simple XML elements are required by default, so an app missing name, url or image fails the
     * whole parse.
     */
    @Element(name = "name")
    private String name;

    @Element(name = "url")
    private String url;

    @Element(name = "image")
    private String image;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }
}
