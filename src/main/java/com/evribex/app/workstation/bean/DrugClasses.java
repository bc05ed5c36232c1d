package com.evribex.app.workstation.bean;

/**
 * A medicine class of the pharmacy server's dictionary reply.
 */
public class DrugClasses {
}
