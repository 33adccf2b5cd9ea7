/*
 * The presentation elements SmilItem.forElementName makes: each names its SMIL element and the
 * part it shows.
 */
package com.bravotro.messages.mms.smil

class SmilAudio(private val src: String) : SmilItem {
    override fun getElementName() = "audio"
    override fun getSrc() = src
}

class SmilImage(private val src: String) : SmilItem {
    override fun getElementName() = "img"
    override fun getSrc() = src
}

/** Text, and contact cards, which a presentation shows as text. */
class SmilText(private val src: String) : SmilItem {
    override fun getElementName() = "text"
    override fun getSrc() = src
}

class SmilVideo(private val src: String) : SmilItem {
    override fun getElementName() = "video"
    override fun getSrc() = src
}
