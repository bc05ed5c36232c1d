package com.evribex.entity.network;

/**
 * A channel named by course, news and channel details.
 */
public class ChannelEntity {
}
