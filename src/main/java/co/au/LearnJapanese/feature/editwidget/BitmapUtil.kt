package co.au.LearnJapanese.feature.editwidget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

object BitmapUtil {

    /**
     * Decodes a picked photo no larger than maxImageDimension on its longer side, turned upright
     * as its EXIF orientation says.
     */
    fun getCorrectlyOrientedImage(context: Context, photoUri: Uri, maxImageDimension: Int): Bitmap? {
        val resolver = context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(photoUri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= maxImageDimension) sampleSize *= 2
        val decoded = resolver.openInputStream(photoUri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sampleSize })
        } ?: return null
        val scale = minOf(1f, maxImageDimension.toFloat() / maxOf(decoded.width, decoded.height))
        val rotation = resolver.openInputStream(photoUri)?.use { ExifInterface(it).rotationDegrees } ?: 0
        val matrix = Matrix().apply {
            postScale(scale, scale)
            postRotate(rotation.toFloat())
        }
        return Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
    }
}
