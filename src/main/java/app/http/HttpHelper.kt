/*
 * Bundles many unrelated callback interfaces in one class. The type value decides behaviour only
 * in setDataSource (9) and createContainer (20, 21). Many overrides return fixed answers or pass i
 * straight through, the Point methods do small x arithmetic, and canScroll checks the first and
 * last children of a DiscreteScrollLayoutManager. The companion holds static helpers for buffer
 * sizing, protocol filtering and encoding, an enum lookup and a VM check.
 */
package app.http

import B.G_2
import F.B_2
import F.q_2
import F.r_2
import F.y_2
import I.H_2
import J7.t_2
import O.n_2
import O3.m_2
import android.graphics.Point
import android.media.MediaMetadataRetriever
import android.content.res.AssetFileDescriptor
import android.os.ParcelFileDescriptor
import androidx.fragment.app.FragmentManager
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.TreeMap
import java.util.TreeSet

class HttpHelper(@JvmField val type: Int) :
    W.c_2,
    E7.c_2,
    r_2,
    H_2,
    Continuation<Any?, Any?>,
    L0.c_2,
    O.f,
    n_2,
    m_2,
    R0.b,
    W.f {

    /**
     * Ignores both arguments and fixes type at 19.
     */
    constructor(owner: G_2, manager: FragmentManager) : this(19)

    override fun build(y: y_2): q_2 {
        val q = y.c(F.f::class.java, InputStream::class.java)
        return B_2(q, 1)
    }

    override fun `createDigest`(): Any {
        return try {
            // A missing SHA-256 algorithm is rethrown as an unchecked RuntimeException.
            D.i_2(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun `resolveIndex`(i: Int, i2: Int): Int {
        return i
    }

    override fun `shiftPosition`(i: Int, i2: Int, point: Point) {
        val x = point.x
        // The indexed assignment calls set(x, y), which adds A6.a.e(i, i2) to x and keeps y.
        point[A6.a.e(i, i2) + x] = point.y
    }

    override fun `isVisible`(point: Point, i: Int, i2: Int, i3: Int, i4: Int): Boolean {
        // True when the span point.x - i to point.x + i overlaps -i4 to i3 + i4; for example, x
        // 100, i 50, i3 300 and i4 0 pass both tests.
        return point.x - i < i4 + i3 && point.x + i > -i4
    }

    override fun `release`(obj: Any?) {}

    override fun `getExtraSpace`(i: Int): Int {
        return 0
    }

    override fun `mapIndex`(i: Int, i2: Int): Int {
        return i
    }

    override fun `getAmount`(): Int {
        return 1
    }

    override fun `getType`(): String {
        return ""
    }

    override fun `computeDistance`(point: Point, f: Float, f2: Float): Float {
        // Uses only the x coordinate and ignores f2, so f 300 with x 120 gives 180.
        return f - point.x
    }

    override fun `computeOffset`(i: Int, i2: Int): Int {
        return i
    }

    override fun `identity`(i: Int): Int {
        return i
    }

    override fun `setDataSource`(mediaMetadataRetriever: MediaMetadataRetriever, obj: Any?) {
        // Type 9 reads an AssetFileDescriptor slice by its offset and length; any other type
        // expects a ParcelFileDescriptor.
        when (type) {
            9 -> (obj as AssetFileDescriptor).run {
                mediaMetadataRetriever.setDataSource(fileDescriptor, startOffset, length)
            }
            else -> mediaMetadataRetriever.setDataSource((obj as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun `supportsPreview`(): Boolean {
        return false
    }

    override fun `offsetChildren`(i: Int, rVar: E7.r_2) {
        rVar.a.offsetChildrenHorizontal(i)
    }

    override fun `canScroll`(discreteScrollLayoutManager: DiscreteScrollLayoutManager): Boolean {
        // True when the first child starts right of -f and is not item 0, or when the last child
        // ends left of width + f and is not the last item.
        val r = discreteScrollLayoutManager.B
        val childAt = r.a.getChildAt(0)
        val l = discreteScrollLayoutManager
        val childAt2 = l.B.a.getChildAt(discreteScrollLayoutManager.B.a.childCount - 1)
        val i = -l.f
        val width = l.width + l.f
        val z = l.getDecoratedLeft(childAt) > i && l.getPosition(childAt) > 0
        val z2 = l.getDecoratedRight(childAt2) < width && l.getPosition(childAt2) < l.itemCount - 1
        return z || z2
    }

    override fun `subtractOffset`(point: Point, i: Int, point2: Point) {
        point2[point.x - i] = point.y
    }

    override fun `isSupported`(): Boolean {
        return true
    }

    override fun `then`(task: Task<Any?>): Any? {
        return null
    }

    override fun `createContainer`(): Any {
        // Type 20 gives a TreeSet, 21 an ArrayList, and any other type a TreeMap, each new and
        // empty.
        return when(type) {
            20 -> TreeSet<Any?>()
            21 -> ArrayList<Any>()
            else -> TreeMap<Any, Any>()
        }
    }

    companion object {

        /**
         * Mutable and null until assigned; nothing in this class assigns it.
         */
        @JvmField
        var instance: HttpHelper? = null

        @JvmStatic
        fun createBuffer(i: Int): t_2 {
            // Clamps i to the range 4096 to 1048576: 100 gives 4096, 10000 stays 10000, and
            // 2000000 gives 1048576.
            val minimumCapacity = Math.min(1048576, Math.max(4096, i))
            val fVar = X9.f()
            return t_2(fVar, minimumCapacity)
        }

        @JvmStatic
        fun filterProtocols(protocols: List<*>): ArrayList<Any?> {
            val arrayList = ArrayList<Any?>()
            for (next in protocols) {
                // Only HTTP_1_0 entries are dropped, compared by identity.
                val tVar = next as J9.t_2?
                if (tVar !== J9.t_2.HTTP_1_0) {
                    arrayList.add(next)
                }
            }
            val arrayList2 = ArrayList<Any?>(S7.r_2.S(arrayList))
            // The result holds each kept entry's a value in order, not the entries themselves.
            val iterator2 = arrayList.iterator()
            while (iterator2.hasNext()) {
                val tVar2 = iterator2.next() as J9.t_2
                arrayList2.add(tVar2.a)
            }
            return arrayList2
        }

        @JvmStatic
        fun encodeProtocols(protocols: List<*>): ByteArray {
            val fVar = X9.f()
            for (str in filterProtocols(protocols)) {
                val protocol = str as String
                // Each value's length goes to a0 before its text goes to f0, in list order.
                fVar.a0(protocol.length)
                fVar.f0(protocol)
            }
            return fVar.M(fVar.b_2)
        }

        @JvmStatic
        fun fromValue(i: Int): K5.c_2? {
            // The first constant whose a equals i wins; no match gives null.
            for (cVar in K5.c_2.values()) {
                if (cVar.a == i) {
                    return cVar
                }
            }
            return null
        }

        @JvmStatic
        fun `isDalvik`(): Boolean {
            // Case-sensitive match; an unset property gives false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }
    }

}
