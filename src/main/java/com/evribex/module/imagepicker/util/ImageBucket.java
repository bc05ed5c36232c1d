/*
 * Data holder for a named, id-tagged group of image items with a count.
 */
package com.evribex.module.imagepicker.util;

import java.util.ArrayList;

public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public ArrayList<ImageItem> imageList;
	public String bucketId;
}
