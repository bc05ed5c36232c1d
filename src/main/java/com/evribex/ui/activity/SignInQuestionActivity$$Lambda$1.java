/*
 * A stateless dialog click handler kept as one shared instance, which hands each button click,
 * with its dialog and button index, to SignInQuestionActivity._lambda$showDialog$0.
 */
package com.evribex.ui.activity;

import android.content.DialogInterface;

final class SignInQuestionActivity$$Lambda$1 implements DialogInterface.OnClickListener {
    private static final SignInQuestionActivity$$Lambda$1 instance = new SignInQuestionActivity$$Lambda$1();

    private SignInQuestionActivity$$Lambda$1() {
    }

    public static DialogInterface.OnClickListener create() {
        return instance;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        SignInQuestionActivity._lambda$showDialog$0(dialogInterface, which);
    }
}
