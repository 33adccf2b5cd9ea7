package com.bravotro.messages.data

// Where a composition sits in its send lifecycle.
enum class ComposerState { DRAFT, QUEUED, REVIEW }
