package com.evribex.entity.network;

import android.databinding.BaseObservable;

/**
 * The hospital search page's bean, bound by activity_serch_ho.
 */
public class HospitalSerchEntity extends BaseObservable {
}
