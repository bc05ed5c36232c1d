/*
 * Declares an empty class that holds no fields or methods.
 */
package com.evribex.app.wxapi;

public class WxPayListenEntity {

}
