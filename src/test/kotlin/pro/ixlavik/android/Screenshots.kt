/*
 * Finds the Compose roots in an activity's view hierarchy to list the texts on screen, and draws
 * the window into a PNG file. texts walks each root's unmerged semantics tree depth-first, skips
 * subtrees that are not placed, and collects Text values in tree order. png renders the decor view
 * at its current size into target/screenshots.
 */
package pro.ixlavik.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import java.io.File

/** Helpers shared by the tests: walk the Compose semantics tree and draw the window into a PNG. */
object Screenshots {
    /**
     * Searches depth-first; a Compose root that is also a ViewGroup is returned, and its children
     * are searched as well.
     */
    fun composeRoots(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) } else emptyList())

    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            // Hidden content, such as a closed menu's items, is not placed
            if (!n.layoutInfo.isPlaced) return
            // A node can hold several texts; they are all added, in order.
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.children.forEach(::walk)
        }
        composeRoots(activity.window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    fun png(activity: Activity, name: String): File {
        val root = activity.window.decorView
        // The view must be laid out already: createBitmap throws when the width or height is zero.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The path is relative to the working directory; absoluteFile makes the returned path
        // complete.
        val f = File("target/screenshots/$name.png").absoluteFile
        // parentFile cannot be null for an absolute path; mkdirs returns false when the folder
        // already exists, and that result is ignored.
        f.parentFile.mkdirs()
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return f
    }
}
