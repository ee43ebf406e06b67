package events

import net.obdavik.models.Store

/**
 * What a tap on a store card asks for: a call to the store, or the store in a maps app.
 */
sealed class StoreEvent(val store: Store) {
    /**
     * Both events carry the tapped store, readable through the base class.
     */
    class CallStore(store: Store) : StoreEvent(store)
    class OpenMaps(store: Store) : StoreEvent(store)
}
