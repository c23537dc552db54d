/*
 * Builds handler references for the search actions of api.Search. Each one pairs a call on a
 * controller instance with a HandlerDef naming the controller, method, parameter types, HTTP verb,
 * route comment and prefixed path. The instance comes from the running application's global
 * settings, or from DefaultGlobal when no application is running.
 */
package api.ref {
  import unnamed.Routes.{prefix => _prefix}
  import models.UUID
  import api.ref.HandlerDef

  class ReverseSearch {

    /**
     * The section_id argument has no placeholder in the path, so the HandlerDef records it only
     * through its UUID parameter type.
     */
    def searchMultimediaIndex(section_id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Search]).searchMultimediaIndex(section_id), HandlerDef(this, "api.Search", "searchMultimediaIndex", Seq(classOf[UUID]), "GET", """""", _prefix + """api/search/multimediasearch""")
    )
  
    /**
     * This action takes no parameters, so the HandlerDef carries an empty type list for this POST
     * route.
     */
    def querySPARQL(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Search]).querySPARQL(), HandlerDef(this, "api.Search", "querySPARQL", Seq(), "POST", """""", _prefix + """api/sparqlquery""")
    )
  
    def search(query:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Search]).search(query), HandlerDef(this, "api.Search", "search", Seq(classOf[String]), "GET", """""", _prefix + """api/search""")
    )
  
    /**
     * The multi-line string is the route's comment, a section banner recorded with the handler,
     * and both string parameters appear in order in the type list.
     */
    def searchJson(query:String, grouping:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Search]).searchJson(query, grouping), HandlerDef(this, "api.Search", "searchJson", Seq(classOf[String], classOf[String]), "GET", """ ----------------------------------------------------------------------
 SEARCH ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/search/json""")
    )
  
  }

}
