package com.evribex.entity.network;

/**
 * The post sent by AddBbsRequest.
 */
public class AddBbs {
}
