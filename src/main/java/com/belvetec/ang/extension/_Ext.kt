/*
 * Shows a string resource as a short toast from any Context.
 */
package com.belvetec.ang.extension

import android.content.Context
import android.widget.Toast

fun Context.toast(message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
