/*
 * Test helpers that start one fake Play application for the whole run, with dump.dir in a
 * temporary directory, and send requests through the router. They build JSON and hand-written
 * multipart requests, and read back status codes, JSON bodies and created ids.
 */
package api


import java.util.Base64
import scala.concurrent.Future
import play.api.Play
import play.api.libs.json._
import play.api.mvc.Result
import play.api.http.Writeable
import play.api.test._
import play.api.test.Helpers._
import org.junit.Assert._

/** One application for every test, with its dumps in a temporary folder. */
object ApiTest {
  lazy val dumpDir = java.nio.file.Files.createTempDirectory("dump")
  lazy val app = {
    val app = FakeApplication(additionalConfiguration = Map("dump.dir" -> dumpDir.toString))
    Play.start(app)
    app
  }
}

/** Requests through the router, as the running service gets them. */
trait ApiTest {
  // Touching the lazy val starts the app on first use, and later tests reuse it.
  ApiTest.app

  def request(method: String, path: String, user: String = null) = {
    val r = FakeRequest(method, path)
    // A user becomes Basic authorization with password pw, and null sends no header.
    if (user == null) r else r.withHeaders(AUTHORIZATION -> ("Basic " + Base64.getEncoder.encodeToString((user + ":pw").getBytes)))
  }

  def send(method: String, path: String, json: JsValue = null, user: String = null): Future[Result] =
    if (json == null) route(request(method, path, user)).get else route(request(method, path, user).withJsonBody(json)).get

  def upload(path: String, filename: String, content: String, parts: (String, String)*): Future[Result] = {
    val b = "b0undary"
    // Form fields come first, then the File part only when filename is not null, then the closing
    // boundary.
    val body = parts.map { case (k, v) => s"""--$b\r\nContent-Disposition: form-data; name="$k"\r\n\r\n$v\r\n""" }.mkString +
      (if (filename == null) "" else s"""--$b\r\nContent-Disposition: form-data; name="File"; filename="$filename"\r\nContent-Type: text/plain\r\n\r\n$content\r\n""") + s"--$b--\r\n"
    // The Writeable passes the bytes unchanged and sets a content type naming the boundary, so the
    // server can split the parts.
    route(FakeRequest("POST", path), body.getBytes("UTF-8"))(Writeable(identity, Some("multipart/form-data; boundary=" + b))).get
  }

  def json(result: Future[Result], expected: Int = OK): JsValue = {
    // The body is the failure message, so a wrong status shows the response.
    assertEquals(contentAsString(result), expected, status(result))
    contentAsJson(result)
  }

  def id(result: Future[Result]): String = (json(result) \ "id").as[String]

  def newFile(filename: String, content: String = "data"): String = id(upload("/api/files", filename, content))

  def newDataset(name: String, extra: JsObject = Json.obj()): String =
    id(send("POST", "/api/datasets/createempty", Json.obj("name" -> name) ++ extra))

  def code(method: String, path: String, json: JsValue = null, user: String = null): Int = status(send(method, path, json, user))
}
