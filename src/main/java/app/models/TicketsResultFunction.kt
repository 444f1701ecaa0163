package app.models

import app.api.ApiService

// Fetches the tickets for the given query from the api.
internal val loadTickets: suspend ApiService.(String) -> Any? = { query ->
    getTickets(query)
}
