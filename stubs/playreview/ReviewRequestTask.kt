// Stand-in for a Play Core review internal under the shortened name the merged code uses
package playreview

class ReviewRequestTask(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {
    override fun run() {}
}
