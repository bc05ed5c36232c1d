/*
 * Declares an Activity subclass that adds no fields, methods or overrides.
 */
package com.evribex.app.error.debug

import android.app.Activity

class StrandHoggActivity :Activity() {
}
