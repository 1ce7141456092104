/*
 * Pairs a result with a status and an optional message, so one LiveData can carry either parsed
 * data or an error text.
 */
package com.solledor.btsworld.btssong.btsvideocall.api

class Resource<T>(
    val status: Status,
    val data: T?,
    val message: String?
) {
    /**
     * Only SUCCESS and ERROR have factory methods here; success leaves message null, and error
     * leaves data null by default.
     */
    companion object {
        fun <T> success(data: T?) = Resource(Status.SUCCESS, data, null)
        fun <T> error(msg: String, data: T? = null) =
            Resource(Status.ERROR, data, msg)
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is Resource<*> -> false
        status != other.status -> false
        data != other.data -> false
        message != other.message -> false
        else -> true
    }

    /**
     * Combines the same three fields that equals compares, so equal resources always hash alike.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Result(status=$status, data=$data, message=$message)"
    }

    enum class Status { SUCCESS, ERROR, LOADING }
}
