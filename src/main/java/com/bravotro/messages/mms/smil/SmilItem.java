/*
 * Describes a SMIL media item by its element name and source, with a companion factory that builds
 * the matching item class from a parsed element name.
 */
package com.bravotro.messages.mms.smil;

public interface SmilItem {
    public static final Companion COMPANION = Companion.INSTANCE;

    public String getElementName();

    public String getSrc();

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final SmilItem forElementName(String elementName, String src) {
            // Both "text" and "vcard" yield a SmilText, and any other name yields null; a null
            // elementName throws NullPointerException in a Java string switch.
            switch (elementName) {
                case "audio":
                    return new SmilAudio(src);
                case "img":
                    return new SmilImage(src);
                case "text":
                case "vcard":
                    return new SmilText(src);
                case "video":
                    return new SmilVideo(src);
                default:
                    return null;
            }
        }
    }
}
