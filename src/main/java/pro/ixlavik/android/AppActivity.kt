/*
 * Android entry activity that initializes IxlavikPaths from the application context, then shows
 * the shared Compose AppContent UI drawn edge to edge.
 */
package pro.ixlavik.android

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import ixlavik.AppContent
import ixlavik.IxlavikPaths

class AppActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paths must be known before any content is shown
        IxlavikPaths.init(applicationContext)

        // Lets the UI draw behind the status and navigation bars.
        enableEdgeToEdge()

        setContent {
            AppContent()
        }
    }
}
