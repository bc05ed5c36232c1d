// Stand-in for the carrier one-key sign-in SDK's com.zalvetia.sdk.tool.OperatorResolver (SDK not served): names the
// SIM's carrier from its MCC+MNC.
package com.zalvetia.sdk.tool;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.zalvetia.sdk.SdkState;

public class OperatorResolver {
    private static final OperatorResolver instance = new OperatorResolver();

    public static OperatorResolver getInstance() {
        return instance;
    }

    public String resolve(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = tm == null ? null : tm.getSimOperator();
        if (code == null) {
            return SdkState.CARRIER_UNKNOWN;
        }
        switch (code) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return SdkState.CARRIER_CMCC;
            case "46001": case "46006": case "46009":
                return SdkState.CARRIER_CUCC;
            case "46003": case "46005": case "46011":
                return SdkState.CARRIER_CTCC;
            default:
                return SdkState.CARRIER_UNKNOWN;
        }
    }
}
