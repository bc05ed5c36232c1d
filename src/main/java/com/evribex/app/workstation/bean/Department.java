package com.evribex.app.workstation.bean;

/**
 * A hospital department of the pharmacy server.
 */
public class Department {
}
