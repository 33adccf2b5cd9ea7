/*
 * The review dialog's states, as checkReview sets them.
 */
package com.bravotro.messages.ui

import androidx.compose.runtime.MutableState
import com.bravotro.messages.data.ReviewAvailability

/**
 * Each setter only assigns the value. Because checkReview and PendingSendBar share these
 * MutableState objects, each write redraws the review dialog.
 */
fun setAvailability(state: MutableState<ReviewAvailability?>, value: ReviewAvailability?) { state.value = value }

fun setChecking(state: MutableState<Boolean>, value: Boolean) { state.value = value }

fun setReviewDialog(state: MutableState<Boolean>, value: Boolean) { state.value = value }
