package com.evribex.app.workstation.bean;

/**
 * A quick reply of the pharmacy's dictionary answer; the workstation reads none of its fields.
 */
public class QuickReply {
}
