/*
 * Holds a drawable resource id and turns it into a Drawable only when resolve receives a Context,
 * through AppCompatResources.
 */
package com.solrenix.util.misc

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

data class DrawableResource(@DrawableRes private val resource: Int) : DrawableResolvable {
    override fun resolve(context: Context): Drawable? {
        return AppCompatResources.getDrawable(context, resource)
    }
}
