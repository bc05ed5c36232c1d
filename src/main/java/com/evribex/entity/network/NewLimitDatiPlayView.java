package com.evribex.entity.network;

/**
 * A player's state in the answer contest.
 */
public class NewLimitDatiPlayView {
}
