package com.bravovik.remoteforsamsung

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.awt.image.BufferedImage
import java.io.FileInputStream

/**
 * The phone's PDF renderer (the platform's, native, which Robolectric does not shadow), handing on
 * to pdfbox: the page count, each page's size in points and its pixels drawn over the whole bitmap.
 * Registered in robolectric.properties, for the tests and the start command.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var real: PdfRenderer
    internal lateinit var document: PDDocument

    /**
     * The whole file is read into memory at once; later page reads never touch the descriptor.
     */
    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // the descriptor stays the caller's to close; an unreadable PDF throws IOException, as the platform's does
        document = Loader.loadPDF(FileInputStream(input.fileDescriptor).readBytes())
    }

    @Implementation
    protected fun getPageCount(): Int = document.numberOfPages

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page {
        // An index out of range throws IllegalArgumentException from require.
        require(index in 0 until document.numberOfPages) { "Invalid page index" }
        // Builds a real Page through its constructor, so that ShadowPdfPage's __constructor__
        // receives this renderer and the index.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java, ClassParameter.from(PdfRenderer::class.java, real), ClassParameter.from(Int::class.javaPrimitiveType, index))
    }

    /**
     * Closes the pdfbox document; pages opened from it can no longer be sized or rendered.
     */
    @Implementation
    protected fun close() = document.close()
}

/** A page of [ShadowPdfRenderer]'s document. */
@Implements(PdfRenderer.Page::class)
class ShadowPdfPage {
    private lateinit var renderer: ShadowPdfRenderer
    private var index = 0

    @Implementation
    protected fun __constructor__(owner: PdfRenderer, index: Int) {
        renderer = Shadow.extract(owner)
        this.index = index
    }

    /**
     * Crop box in points, read fresh on each call; width and height are truncated by toInt (595.28
     * gives 595).
     */
    private val box get() = renderer.document.getPage(index).cropBox

    @Implementation
    protected fun getIndex() = index

    @Implementation
    protected fun getWidth() = box.width.toInt()

    @Implementation
    protected fun getHeight() = box.height.toInt()

    @Implementation
    protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
        // The scale is bitmap pixels per point, for example 1190 px over a 595 pt page gives 2.0.
        // Only the width sets the scale.
        val page = PDFRenderer(renderer.document).renderImage(index, destination.width / box.width)
        val scaled = BufferedImage(destination.width, destination.height, BufferedImage.TYPE_INT_ARGB)
        // Stretches the rendered page to the bitmap's exact height too. destClip and transform are
        // ignored, so the page always fills the whole bitmap.
        scaled.createGraphics().apply { drawImage(page, 0, 0, destination.width, destination.height, null); dispose() }
        // getRGB returns packed ARGB ints, the same layout that Bitmap.setPixels takes.
        val pixels = scaled.getRGB(0, 0, destination.width, destination.height, null, 0, destination.width)
        destination.setPixels(pixels, 0, destination.width, 0, 0, destination.width, destination.height)
    }

    @Implementation
    protected fun close() {}
}
