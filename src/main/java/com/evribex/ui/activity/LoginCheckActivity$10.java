/*
 * Handles a city dialog selection for the login check activity. The first selected string becomes
 * the activity's title and is shown in tv_title. After that, tv_tit is recoloured grey_6.
 */
package com.evribex.ui.activity;

import com.evribex.app.R;
import com.evribex.ui.view.CityDialog;

class LoginCheckActivity$10 implements CityDialog.OnCheckedListener {
    final LoginCheckActivity activity;

    LoginCheckActivity$10(LoginCheckActivity loginCheckActivity) {
        this.activity = loginCheckActivity;
    }

    public void onChecked(String... strings) {
        // A null or empty selection keeps the previous title, but tv_tit is still recoloured. Only
        // the first string is used, so onChecked("A", "B") sets the title to "A".
        if (strings != null && strings.length > 0) {
            this.activity.title = strings[0];
            this.activity.tv_title.setText(this.activity.title);
        }
        this.activity.tv_tit.setTextColor(this.activity.getResources().getColor(R.color.grey_6));
    }
}
