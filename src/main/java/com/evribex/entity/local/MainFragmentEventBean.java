/*
 * Carries a single keyword string in a public field, set through the constructor.
 */
package com.evribex.entity.local;

public class MainFragmentEventBean {
    public String keyWord;

    public MainFragmentEventBean(String keyWord) {
        this.keyWord = keyWord;
    }
}
