/*
 * Keeps a list of project names for each signed-in user, created on first use, trimmed and free of
 * duplicates; it answers with the whole list.
 */
package api

import scala.collection.mutable.ListBuffer
import play.api.libs.json._
import play.api.mvc._
import services.Store

/**
 * The projects of each signed-in user.
 */
class Projects extends ApiController {
  def addproject(project: String) = Action { request =>
    signedIn(request) { user =>
      required(Some(project.trim).filter(_.nonEmpty), "project") { p =>
        val projects = Store.projects.getOrElseUpdate(user, ListBuffer())
        if (!projects.contains(p)) projects += p
        Ok(Json.toJson(projects))
      }
    }
  }
}
