/*
 * Holds one mutable integer type; data-class equality and hashing depend only on it.
 */
package com.seltalio.plugin.live

data class Entity(var type: Int)
