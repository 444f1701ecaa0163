package app.models.interfaces

import Lb.d_2

interface LeaguesStateFactory {
    /**
     * Each call returns a source built for the scope passed in.
     */
    fun create(scope: d_2): LeaguesStateSource
}
