/*
 * Holds one private finish string and declares no accessors.
 */
package com.evribex.app.completeuserinfo.bean;

public class CitySelectIndexColalEntity {

    private String finish;
}
