package eve.esi.infrastructure

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** The JSON codec of the ESI models: plain Kotlin classes read by reflection, and ESI's dates. */
object Serializer {
    @JvmStatic
    val moshi: Moshi = Moshi.Builder()
        .add(OffsetDateTimeAdapter())
        .add(LocalDateAdapter())
        .addLast(KotlinJsonAdapterFactory())
        .build()
}
