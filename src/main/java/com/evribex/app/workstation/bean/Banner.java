package com.evribex.app.workstation.bean;

/**
 * A banner of the pharmacy server's dictionary reply.
 */
public class Banner {
}
