package app.androidx

import kotlinx.coroutines.CancellableContinuation

/** The sources an icon config is read from; each resumes block with whether it gave a config. */
interface IAppIconsImp {

    /** Seeds the built-in entries before any source is read. */
    fun defaultRom()

    /** The copy of the last remote config kept on the device. */
    fun decodeFromConfig(block: CancellableContinuation<Boolean>)

    /** The remote config. */
    fun decodeFromMMkv(block: CancellableContinuation<Boolean>)
}
