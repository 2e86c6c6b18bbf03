// Stand-in for FishBun (com.sangcomz:fishbun): the image types our screens name.
package com.sangcomz.fishbun;

/**
 * FishBun's enum also has JPEG and PNG.
 */
public enum MimeType {
    GIF, BMP, WEBP
}
