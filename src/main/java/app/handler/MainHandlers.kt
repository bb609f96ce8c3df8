package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.reflect.Constructor

/** Main-thread handler helpers. */
object MainHandlers {

    /** Main handler, or null if it could not be created. */
    val main = runCatching { createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    /** Creates an asynchronous handler for [looper]. */
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        // From API 28, Handler.createAsync returns an asynchronous handler, whose messages are not
        // held back by sync barriers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
                as Handler
        }
        val constructor: Constructor<Handler>
        try {
            constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            )
        } catch (e: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to normal Handler constructor.
            return Handler(looper)
        }
        // The third argument true marks the handler asynchronous, matching createAsync.
        return constructor.newInstance(looper, null, true)
    }
}
