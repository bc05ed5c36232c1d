/*
 * Holds one entry of an image-editing list: a boolean flag, a local file path and a remote image
 * URL. These are exposed through plain getters and setters with no checks.
 */
package com.evribex.app.home.bean;

public class BBSEditImageEntity {
    /**isAdd 是否添加*/
    private boolean  isAdd;
    private String localFile;
    private String imageurl;
    /**
     * isAdd and setAdd share a single boolean field, which is false until it is set.
     */
    public boolean isAdd()
    {
        return isAdd;
    }

    public void setAdd(boolean add)
    {
        isAdd = add;
    }

    public String getLocalFile()
    {
        return localFile;
    }

    public void setLocalFile(String localFile)
    {
        this.localFile = localFile;
    }

    public String getImageurl()
    {
        return imageurl;
    }

    public void setImageurl(String imageurl)
    {
        this.imageurl = imageurl;
    }
}
