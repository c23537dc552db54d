/*
 * Gives a handler reference for the texture upload POST action, resolving the api.ThreeDTexture
 * controller from the running application's global settings or DefaultGlobal.
 */
package api.ref {
  import unnamed.Routes.{prefix => _prefix}
  import api.ref.HandlerDef

  class ReverseThreeDTexture {

    def uploadTexture(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.ThreeDTexture]).uploadTexture(), HandlerDef(this, "api.ThreeDTexture", "uploadTexture", Seq(), "POST", """""", _prefix + """api/3dTextures""")
    )
  
  }

}
