/*
 * Empty class with no fields or methods, so only its type can carry meaning.
 */
package com.evribex.entity.local;

public class CitySelectIndexColalEntity {
}
