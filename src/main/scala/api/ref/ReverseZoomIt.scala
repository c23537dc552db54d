/*
 * Gives a handler reference for the tile upload POST action on api.ZoomIt. The recorded route
 * comment is the banner opening the miscellaneous endpoints section, and the path takes the route
 * prefix.
 */
package api.ref {
  import unnamed.Routes.{prefix => _prefix}
  import api.ref.HandlerDef

  class ReverseZoomIt {

    def uploadTile(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.ZoomIt]).uploadTile(), HandlerDef(this, "api.ZoomIt", "uploadTile", Seq(), "POST", """ ----------------------------------------------------------------------
 MISC./OTHER ENDPOINTS
 ----------------------------------------------------------------------""", _prefix + """api/tiles""")
    )
  
  }

}
