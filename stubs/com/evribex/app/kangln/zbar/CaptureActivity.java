// Stand-in for the pharmacy's QR code scanner screen (the camera and the zbar decoder, a device that is
// not rebuilt here): it has no camera, so it answers no code and closes.
package com.evribex.app.kangln.zbar;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
