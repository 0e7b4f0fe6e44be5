package app.util2

import app.storage.KeyValueStore
import java.util.UUID

/**
 * The device id sent with every cloud request: made once per install and kept in the key-value store.
 */
object DeviceIdProvider {
    val deviceId: String by lazy {
        val store = KeyValueStore("device")
        store.getString("device_id", "").ifEmpty { UUID.randomUUID().toString().also { store.putString("device_id", it) } }
    }
}
