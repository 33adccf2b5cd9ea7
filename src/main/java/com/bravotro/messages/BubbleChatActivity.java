/*
 * Empty subclass; all of its behavior comes from MainActivity.
 */
package com.bravotro.messages;

public final class BubbleChatActivity extends MainActivity {
}
