package app.di

import app.models.interfaces.SessionModel
import app.network.HeaderInterceptor
import app.viewmodels.WebViewModel
import com.belmenix.app.entities.domain.base.IwHttpHeaderConfiguration
import com.belmenix.app.nav.params.concrete.WebScreenParam
import java.util.concurrent.TimeUnit

class WebScreenDefinition(@JvmField val id: Int) : (Kc.a_2, Hc.a_2) -> Any {
    override fun invoke(scope: Kc.a_2, parameters: Hc.a_2): Any = when (id) {
        // id 0 builds the dc.w_2, with v and w each set to 15 seconds and a HeaderInterceptor
        // added to c.
        0 -> dc.w_2(dc.w_2.a_2().apply {
            j = scope.b(null, null, dc.l_2::class) as dc.l_2
            v = ec.c_2.b(15L, TimeUnit.SECONDS)
            w = ec.c_2.b(15L, TimeUnit.SECONDS)
            this.c.add(
                HeaderInterceptor(
                    scope.b(null, null, IwHttpHeaderConfiguration::class) as IwHttpHeaderConfiguration
                )
            )
        })

        else -> {
            // java.lang.Boolean::class names the boxed class, whereas Boolean::class.java is the
            // primitive boolean.
            val flag = parameters.a(0, java.lang.Boolean::class) as Boolean
            val param = parameters.a(1, WebScreenParam::class) as WebScreenParam
            // The constructor takes param before flag, the reverse of their parameter positions.
            WebViewModel(
                scope.b(null, null, SessionModel::class) as SessionModel,
                param,
                flag
            )
        }
    }
}
