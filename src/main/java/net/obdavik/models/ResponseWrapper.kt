package net.obdavik.models

/** Result of a server call as the screens see it: loading, a decoded value, or a failure with its message. */
sealed class ResponseWrapper<out T> {
    /**
     * Loading and Failure carry Nothing, so they fit any ResponseWrapper<T>.
     */
    object Loading : ResponseWrapper<Nothing>()

    data class Success<out T>(val value: T) : ResponseWrapper<T>()

    data class Failure(val code: Int, val msg: String) : ResponseWrapper<Nothing>()
}
