package com.evribex.app.kangln.bean;

/**
 * An order.
 */
public class OrderEntity {
}
