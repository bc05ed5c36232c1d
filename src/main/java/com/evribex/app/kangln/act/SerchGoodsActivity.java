/*
 * Runs PharmacyXActivity unchanged under its own activity class.
 */
package com.evribex.app.kangln.act;

public class SerchGoodsActivity extends PharmacyXActivity {

}
