/*
 * Sealed, so a Kotlin when over a save's outcome needs only the Success and Failure branches.
 */
package app.editor

/** What a save came to: [Success], or [Failure] with its error. */
sealed class SaveResult

object Success : SaveResult()

class Failure(val error: Exception) : SaveResult()
