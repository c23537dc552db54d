/*
 * Keeps sensor JSON objects in the shared sensors map under generated ids, and answers them with
 * that id put first.
 */
package api

import play.api.libs.json._
import play.api.mvc._
import models.UUID
import services.Store.sensors

/**
 * Sensors: JSON objects with a name, each kept under its id.
 */
object Sensors extends ApiController {
  /**
   * Any id field stored inside the sensor is dropped, so the map key always wins.
   */
  private def withId(id: String, sensor: JsObject) = Json.obj("id" -> id) ++ (sensor - "id")

  def add() = Action { request =>
    required(body(request).asOpt[JsObject].filter(text(_, "name").isDefined), "name") { sensor =>
      val id = UUID.generate()
      sensors(id.stringify) = sensor
      created(id)
    }
  }

  private def all = sensors.toSeq.map { case (id, s) => withId(id, s) }

  def list() = Action(Ok(JsArray(all)))

  private def value(js: JsValue): String = js match {
    case JsString(s) => s
    case other => Json.stringify(other)
  }

  def search() = Action { request =>
    Ok(JsArray(all.filter { sensor =>
      // Every query parameter must match: the field, as text, must equal one of the given values.
      // With no parameters, all sensors are listed.
      request.queryString.forall { case (field, wanted) => sensor.value.get(field).map(value).exists(wanted.contains) }
    }))
  }

  def get(id: String) = Action(found(sensors.get(id), "sensor")(s => Ok(withId(id, s))))

  def delete(id: String) = Action(found(sensors.remove(id), "sensor")(_ => success))
}
