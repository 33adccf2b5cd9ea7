/*
 * As a stateless singleton, one shared instance serves every list.
 */
package com.bravotro.messages.ui.legacy

// Default content type selector: every item gets null.
private object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
