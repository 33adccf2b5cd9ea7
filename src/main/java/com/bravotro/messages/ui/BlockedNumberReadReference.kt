/*
 * Adapts a BlockedNumberTransfer instance into a two-argument function value, so callers can pass
 * its read(InputStream, Boolean) as a function that returns its list of strings.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.data.BlockedNumberTransfer
import java.io.InputStream
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to [BlockedNumberTransfer.read]. */
private class BlockedNumberReadReference(receiver: Any) :
    FunctionReferenceImpl(2, receiver, BlockedNumberTransfer::class.java, "read", "read(Ljava/io/InputStream;Z)Ljava/util/List;", 0),
    Function2<InputStream, Boolean, Any?> {
    override fun invoke(input: InputStream, flag: Boolean): List<String> =
        (receiver as BlockedNumberTransfer).read(input, flag)
}
