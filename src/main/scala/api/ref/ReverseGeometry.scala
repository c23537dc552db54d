/*
 * Builds a reverse-routing handler reference for POST api/geometries, taking the controller from
 * the running application's global settings or, with none, the default global.
 */
import unnamed.Routes

import play.api.mvc._


package api.ref {

class ReverseGeometry {


/**
 * The path is Routes.prefix followed by api/geometries; the route declares no parameters.
 */
def uploadGeometry(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Geometry]).uploadGeometry(), HandlerDef(this, "api.Geometry", "uploadGeometry", Seq(), "POST", """""", Routes.prefix + """api/geometries""")
)
                        

}
                          
}
