package app.viewmodels

// Body of the deferred that loads the sports list
suspend fun BetsViewModel.loadSportsDeferred()
= loadSports()
