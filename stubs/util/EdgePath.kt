// Stand-in for com.google.android.material.shape.ShapePath (Material's ShapePath under a shrunk name).
package util

typealias EdgePath = com.google.android.material.shape.ShapePath
