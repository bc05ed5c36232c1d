package com.evribex.entity.network;

/**
 * The answer posted by AddAnswerRequest.
 */
public class AddAnswer {
}
