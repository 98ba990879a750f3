/*
 * Writes BigDecimal 1.50 and then a null into one Parcel, rewinds, and reads both back in order.
 * This checks that the scale survives ("1.50", not "1.5") and that null comes back as null.
 */
package app.parcel

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class BigDecimalParcelizerTest {

    @Test
    fun keepsScaleAndNull() {
        val parcelizer = BigDecimalParcelizer()
        val parcel = Parcel.obtain()
        parcelizer.write(BigDecimal("1.50"), parcel)
        parcelizer.write(null, parcel)
        parcel.setDataPosition(0)

        assertEquals("1.50", parcelizer.read(parcel).toPlainString())
        assertNull(parcelizer.read(parcel))
        parcel.recycle()
    }
}
