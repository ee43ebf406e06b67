package net.obdavik.models

import kotlinx.serialization.Serializable

/** Whether an app update is available, and whether it is forced; serialized by name. */
@Serializable
enum class UpdateStatus { none, update, force_update }
