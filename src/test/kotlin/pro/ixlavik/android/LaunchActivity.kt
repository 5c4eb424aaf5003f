package pro.ixlavik.android

import ixlavik.IxlavikContext
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.esi.EsiStandIn

/**
 * Starts the program from the command line (see README): the ESI stand-in, then [AppActivity],
 * printing the texts on screen while it initializes and after, and a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchActivity {
    @Test fun launch() {
        // Reading shared starts the server and sets eve.esi.baseUrl before the activity is built.
        println("LaunchActivity: ESI stand-in at ${EsiStandIn.shared.baseUrl}")
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        // A short idle lets the first frame be composed, so the texts printed are the ones shown
        // while initializing.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        println("LaunchActivity: started ${activity.javaClass.name}, texts on screen: ${Screenshots.texts(activity)}")
        val deadline = System.currentTimeMillis() + 60_000
        // Polls for up to 60 s, running the main looper each time so initialization work posted to
        // it can finish.
        while (!IxlavikContext.isInitialized && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // Runs 2 s of main-looper time so the screen after initialization is composed before it is
        // read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        println("LaunchActivity: initialized, texts on screen: ${Screenshots.texts(activity)}")
        println("LaunchActivity: screenshot ${Screenshots.png(activity, "LaunchActivity")}")
    }
}
