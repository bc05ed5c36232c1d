// Stand-in for the content plug-in's news screen (com.seltalio.plugin.content.MainActivity), another program
// that the app opens through the plug-in host and that can't be had: a plain screen that shows what it was
// asked to open, the kind (the extra's key, the screen's name) and the id ActionManage hands it under that key.
// CaseActivity and InvitationActivity are the same screen under their own names.
package com.seltalio.plugin.content;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String kind = getClass().getSimpleName();
        TextView text = new TextView(this);
        text.setText(kind + " " + getIntent().getStringExtra(kind));
        setContentView(text);
    }
}
