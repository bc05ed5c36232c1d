package com.evribex.ui.activity;

/**
 * The old version's web page of an external-link channel that is a special column; it opens as
 * CollegeWebviewActivity does, in the web page plugin, with the "url" its callers pass.
 */
public class WebSpecialColumnActivity extends CollegeWebviewActivity {
}
