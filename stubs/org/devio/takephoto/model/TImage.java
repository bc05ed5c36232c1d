// Stand-in for the TakePhoto library's TImage (4.1, package org.devio.takephoto): a taken picture's file
// and, when compressed, the compressed copy.
package org.devio.takephoto.model;

public class TImage {
    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        // Follows from the path here; the library's TImage keeps a flag that its compressor sets.
        return compressPath != null;
    }
}
