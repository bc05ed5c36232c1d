package com.evribex.app.workstation.bean;

/**
 * A quick reply of the pharmacy server's dictionary reply.
 */
public class QuickReply {
}
