/*
 * Names the two horizontal directions a swipe can take.
 */
package com.bravotro.messages.ui

enum class SwipeDirection { LEFT, RIGHT }
