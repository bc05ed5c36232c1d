// Stand-in for the zbar QR-code scanner screen (camera preview and the native zbar decoder: a
// device this host does not have). It opens, reads no code and closes.
package com.evribex.app.kangln.zbar;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
