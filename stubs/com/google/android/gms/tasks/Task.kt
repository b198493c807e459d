// Stand-in for Google Play services' Task (com.google.android.gms.tasks), as the Firebase
// Remote Config stand-in returns it: the work is already done when the task is handed out.
package com.google.android.gms.tasks

class Task<T> internal constructor(private val value: T) {
    val isSuccessful: Boolean get() = true
    val result: T get() = value

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }

    companion object {
        internal fun <T> done(value: T) = Task(value)
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
