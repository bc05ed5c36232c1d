/*
 * Public fields hold a reply's status code, message, et value and HospitalBean payload.
 */
package com.evribex.entity.network;

import com.evribex.entity.local.HospitalBean;

public class HospitalResponse {

    public int status;
    public String message;
    public long et;
    public HospitalBean data;
}
