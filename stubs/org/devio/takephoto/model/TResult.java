// Stand-in for the TakePhoto library's TResult (4.1, package org.devio.takephoto): the picture taken.
package org.devio.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    /**
     * Holds one picture; the library's TResult also lists several through getImages.
     */
    public TImage getImage() {
        return image;
    }
}
