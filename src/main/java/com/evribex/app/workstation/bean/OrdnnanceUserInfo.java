package com.evribex.app.workstation.bean;

import java.io.Serializable;

/**
 * The patient of a prescription, kept with the cart the pharmacy plug-in hands over.
 */
public class OrdnnanceUserInfo implements Serializable {
}
