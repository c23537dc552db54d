/*
 * Describes the sensor endpoints. Unlike the other controllers it calls api.Sensors directly
 * rather than fetching a controller instance through the global settings. Each reference records
 * the verb, the parameter types and the prefixed path.
 */
package api.ref {
  import unnamed.Routes.{prefix => _prefix}
  import api.ref.HandlerDef

  class ReverseSensors {

    def add(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.add(), HandlerDef(this, "api.Sensors", "add", Seq(), "POST", """""", _prefix + """api/sensors""")
    )
  
    def list(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.list(), HandlerDef(this, "api.Sensors", "list", Seq(), "GET", """ ----------------------------------------------------------------------
 SENSORS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/sensors""")
    )
  
    /**
     * The path pattern $id<[^/]+> takes one non-empty segment without slashes as the id. The get
     * route shares this path and differs only by verb.
     */
    def delete(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.delete(id), HandlerDef(this, "api.Sensors", "delete", Seq(classOf[String]), "DELETE", """""", _prefix + """api/sensors/$id<[^/]+>""")
    )
  
    /**
     * The literal segment search also fits the id pattern used by get, so both GET routes can
     * match that path.
     */
    def search(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.search(), HandlerDef(this, "api.Sensors", "search", Seq(), "GET", """""", _prefix + """api/sensors/search""")
    )
  
    def get(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.get(id), HandlerDef(this, "api.Sensors", "get", Seq(classOf[String]), "GET", """""", _prefix + """api/sensors/$id<[^/]+>""")
    )
  
  }

}
