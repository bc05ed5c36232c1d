/*
 * A single public update flag in a plain holder.
 */
package com.evribex.entity.local;

public class UpdateEntity {
    public boolean update;
}
