package app.response

import kotlinx.coroutines.flow.Flow

/** The outcome flow of a repository call, collected by its view model. */
class NetworkResponse<T>(flow: Flow<T>) : Flow<T> by flow
