/*
 * Covers folder handling inside a dataset and the sensor API. The folder test follows one file
 * into a folder, back out, back in, and then deletes the folder with the file in it. The sensor
 * test creates sensors with and without optional fields, searches by field values and deletes one.
 */
package api

import org.junit.Test
import org.junit.Assert._
import play.api.libs.json._
import play.api.test.Helpers._

class FoldersSensorsTest extends ApiTest {
  @Test def aFoldersLife(): Unit = {
    val ds = newDataset("foldered")
    val f = id(upload(s"/api/datasets/$ds/files", "x.txt", "x"))
    val folder = id(send("POST", s"/api/datasets/$ds/newFolder", Json.obj("name" -> "raw")))
    assertEquals(BAD_REQUEST, code("POST", s"/api/datasets/$ds/newFolder", Json.obj("name" -> "")))
    json(send("PUT", s"/api/datasets/$ds/updateName/$folder", Json.obj("name" -> "cooked")))
    json(send("POST", s"/api/datasets/$ds/moveFile/$folder/$f"))
    // A folder lists its own files, and a file in a folder no longer counts among the dataset's
    // top-level files.
    assertEquals(Json.arr(Json.obj("id" -> folder, "name" -> "cooked", "files" -> Seq(f))), json(send("GET", s"/api/datasets/$ds/folders")))
    assertEquals(Nil, (json(send("GET", s"/api/datasets/$ds")) \ "files").as[Seq[String]])
    // moveToDataset returns the file to the top level. A second call gets 404 because the folder
    // no longer holds it.
    json(send("POST", s"/api/datasets/$ds/moveToDataset/$folder/$f"))
    assertEquals(NOT_FOUND, code("POST", s"/api/datasets/$ds/moveToDataset/$folder/$f"))
    assertEquals(Seq(f), (json(send("GET", s"/api/datasets/$ds")) \ "files").as[Seq[String]])
    json(send("POST", s"/api/datasets/$ds/moveFile/$folder/$f"))
    // Deleting a folder deletes the files inside it too, so f's metadata then gets 404.
    json(send("DELETE", s"/api/datasets/$ds/deleteFolder/$folder"))
    assertEquals(JsArray(), json(send("GET", s"/api/datasets/$ds/folders")))
    assertEquals(NOT_FOUND, code("GET", s"/api/files/$f/metadata"))
  }

  @Test def sensors(): Unit = {
    val a = id(send("POST", "/api/sensors", Json.obj("name" -> "weir", "river" -> "Ouse", "depth" -> 2)))
    val b = id(send("POST", "/api/sensors", Json.obj("name" -> "bridge", "river" -> "Ouse")))
    // A sensor without a name is rejected.
    assertEquals(BAD_REQUEST, code("POST", "/api/sensors", Json.obj("river" -> "Ouse")))
    val all = json(send("GET", "/api/sensors")).as[Seq[JsObject]].map(s => (s \ "id").as[String])
    assertTrue(all.contains(a) && all.contains(b))
    def search(q: String) = json(send("GET", "/api/sensors/search?" + q)).as[Seq[JsObject]].map(s => (s \ "id").as[String]).toSet
    assertEquals(Set(a, b), search("river=Ouse"))
    // Search matches every given field: only the weir sensor has depth 2.
    assertEquals(Set(a), search("river=Ouse&depth=2"))
    // A sensor reads back with just its id and the fields it was created with; bridge has no depth
    // key.
    assertEquals(Json.obj("id" -> b, "name" -> "bridge", "river" -> "Ouse"), json(send("GET", s"/api/sensors/$b")))
    // The body carries its own "id" field. The test uses only the id the API returns.
    val c = id(send("POST", "/api/sensors", Json.obj("name" -> "gauge", "id" -> "own")))
    assertEquals(Seq(c), search("name=gauge").toSeq)
    json(send("DELETE", s"/api/sensors/$b"))
    // After deletion both reading and deleting again get 404.
    assertEquals((NOT_FOUND, NOT_FOUND), (code("GET", s"/api/sensors/$b"), code("DELETE", s"/api/sensors/$b")))
  }
}
