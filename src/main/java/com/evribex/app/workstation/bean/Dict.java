package com.evribex.app.workstation.bean;

/**
 * A dictionary entry of the pharmacy server (a doctor's title).
 */
public class Dict {
}
