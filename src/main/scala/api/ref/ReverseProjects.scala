/*
 * Gives a handler reference for the project-adding POST action, pairing the controller call with
 * its route description under the application's route prefix.
 */
package api.ref {
  import unnamed.Routes.{prefix => _prefix}
  import api.ref.HandlerDef

  class ReverseProjects {

    def addproject(project:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Projects]).addproject(project), HandlerDef(this, "api.Projects", "addproject", Seq(classOf[String]), "POST", """""", _prefix + """api/projects/addproject""")
    )
  
  }

}
