/*
 * Holds a single private status string and declares no accessors.
 */
package com.evribex.app.completeuserinfo.bean;

public class AuthenticationBean {

    private String status;
}
