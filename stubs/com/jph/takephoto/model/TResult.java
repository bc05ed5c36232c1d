// Stand-in for the TakePhoto library's TResult (4.0, package com.jph.takephoto). The app uses both
// packages of the library, so the 4.0 result is also a 4.1 result (org.devio.takephoto.model.TResult).
package com.jph.takephoto.model;

import org.devio.takephoto.model.TImage;

public class TResult extends org.devio.takephoto.model.TResult {
    public TResult(TImage image) {
        super(image);
    }
}
