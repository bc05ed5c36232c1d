/*
 * Handles a city dialog selection for the login check activity. The first selected string becomes
 * the title shown in tv_title, and tv_tit then turns grey_6.
 */
package com.evribex.ui.activity;

import com.evribex.app.R;
import com.evribex.ui.view.CityDialog;

class LoginCheckActivity$9 implements CityDialog.OnCheckedListener {
    final LoginCheckActivity activity;

    LoginCheckActivity$9(LoginCheckActivity loginCheckActivity) {
        this.activity = loginCheckActivity;
    }

    public void onChecked(String... strings) {
        // A null or empty call leaves the title as it was but still recolours tv_tit. Any strings
        // after the first are ignored.
        if (strings != null && strings.length > 0) {
            this.activity.title = strings[0];
            this.activity.tv_title.setText(this.activity.title);
        }
        this.activity.tv_tit.setTextColor(this.activity.getResources().getColor(R.color.grey_6));
    }
}
