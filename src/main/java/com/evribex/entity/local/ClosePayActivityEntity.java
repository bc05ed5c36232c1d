/*
 * Data-free signal object that has only its type and a public no-arg constructor.
 */
package com.evribex.entity.local;

public class ClosePayActivityEntity {

    public ClosePayActivityEntity() {
    }

}
