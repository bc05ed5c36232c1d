/*
 * Has no fields, so only its type carries meaning.
 */
package com.evribex.entity.local;

public class ExitAppEventBean {
    public ExitAppEventBean() {
    }
}
