/*
 * Holds the code value that a successful ResultObject carries.
 */
package com.drasarel.http.bean;

/**
 * Codes of ResultObject.
 */
public interface ResultCode {
    int SUCCESS = 200;
}
