// Stand-in for FishBun (com.sangcomz:fishbun): the thumbnail loader our screens hand to the builder; the
// system picker draws its own thumbnails, so it holds nothing.
package com.sangcomz.fishbun.adapter.image.impl;

public class GlideAdapter {
}
