package com.evribex.app.kangln.act;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the pharmacy screens of the other version.
 */
public class BaseActivity extends AppCompatActivity {
}
