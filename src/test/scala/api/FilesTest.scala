/*
 * Checks the file API: uploads with query-string options, content and metadata read-back, download
 * headers, query-flagged and intermediate files, edits, removal and the metadata dump. Each test
 * creates its files through the inherited helpers and asserts on JSON, status codes or response
 * headers. Files flagged as queries are kept apart from ordinary listings and served by their own
 * path.
 */
package api

import java.nio.file.Files.exists
import org.junit.Test
import org.junit.Assert._
import play.api.libs.json._
import play.api.test.Helpers._

class FilesTest extends ApiTest {
  @Test def uploadedFilesReadBack(): Unit = {
    val a = newFile("a.txt", "alpha")
    // The query parameters showPreviews and originalZipFile are stored on the file and come back
    // in its metadata.
    val b = id(upload("/api/files?showPreviews=None&originalZipFile=z.zip", "b.txt", "beta"))
    val listed = json(send("GET", "/api/files")).as[Seq[JsObject]].map(f => (f \ "id").as[String])
    // a and b must appear next to each other, in upload order.
    assertTrue(listed.containsSlice(Seq(a, b)))
    val meta = json(send("GET", s"/api/files/$b/metadata"))
    // Without a user the author is recorded as "anonymous".
    assertEquals(Seq("b.txt", "None", "z.zip", "anonymous"), Seq("filename", "showPreviews", "originalZipFile", "author").map(k => (meta \ k).as[String]))
    val blob = send("GET", s"/api/files/$a/blob")
    assertEquals("alpha", contentAsString(blob))
    assertEquals(Some("text/plain"), contentType(blob))
    // The disposition header gives both a quoted plain filename and an RFC 5987 filename* form.
    assertEquals(Some("attachment; filename=\"a.txt\"; filename*=UTF-8''a.txt"), header(CONTENT_DISPOSITION, blob))
    json(send("PUT", s"/api/files/$a/filename", Json.obj("name" -> "say \"hi\" Ω.txt")))
    // In the plain form the quotes are backslash-escaped. In filename* the name is UTF-8
    // percent-encoded: space becomes %20, a quote %22 and Ω the two bytes %CE%A9.
    assertEquals(Some("attachment; filename=\"say \\\"hi\\\" Ω.txt\"; filename*=UTF-8''say%20%22hi%22%20%CE%A9.txt"),
      header(CONTENT_DISPOSITION, send("GET", s"/api/files/$a/blob")))
  }

  @Test def queryFilesStayOutOfTheList(): Unit = {
    // The "query" entry in the comma-separated flags marks this as a query file.
    val q = id(upload("/api/files?flags=x,query", "q.txt", "query body"))
    val plain = newFile("plain.txt")
    assertFalse(contentAsString(send("GET", "/api/files")).contains(q))
    assertEquals("query body", contentAsString(send("GET", s"/api/queries/$q")))
    // A file without the query flag is not served on the queries path.
    assertEquals(NOT_FOUND, code("GET", s"/api/queries/$plain"))
  }

  @Test def intermediatesNameTheirOriginal(): Unit = {
    val original = newFile("o.txt")
    // The last path segment joins the original file's id and a flag with "+". The metadata reports
    // them as intermediateOf and flags.
    val mid = id(upload(s"/api/files/uploadIntermediate/$original+flagA", "mid.txt", "m"))
    val meta = json(send("GET", s"/api/files/$mid/metadata"))
    assertEquals(original, (meta \ "intermediateOf").as[String])
    assertEquals(Seq("flagA"), (meta \ "flags").as[Seq[String]])
    // An unknown original gets 404, and an upload with a null filename gets 400.
    assertEquals(NOT_FOUND, status(upload("/api/files/uploadIntermediate/nothing", "x.txt", "x")))
    assertEquals(BAD_REQUEST, status(upload("/api/files", null, "")))
  }

  @Test def editsCheckTheirInput(): Unit = {
    val f = newFile("e.txt")
    assertEquals(BAD_REQUEST, code("PUT", s"/api/files/$f/filename", Json.obj("name" -> "")))
    json(send("PUT", s"/api/files/$f/filename", Json.obj("name" -> "renamed.txt")))
    json(send("PUT", s"/api/files/$f/updateDescription", Json.obj("description" -> "about")))
    json(send("POST", s"/api/files/$f/license", Json.obj("type" -> "CC-BY")))
    val meta = json(send("GET", s"/api/files/$f/metadata"))
    assertEquals(("renamed.txt", "about", "CC-BY"), ((meta \ "filename").as[String], (meta \ "description").as[String], (meta \ "license" \ "type").as[String]))
    assertEquals(NOT_FOUND, code("GET", "/api/files/unknown/metadata"))
    assertEquals(NOT_FOUND, code("PUT", "/api/files/unknown/filename", Json.obj("name" -> "n")))
  }

  @Test def removeDropsTheFileFromItsDataset(): Unit = {
    val ds = newDataset("holder")
    // Uploads straight into the dataset. The trailing "none" path segment is passed as the flags
    // value.
    val f = id(upload(s"/api/uploadToDataset/withFlags/$ds/none", "in.txt", "i"))
    assertEquals(Seq(f), (json(send("GET", s"/api/datasets/$ds")) \ "files").as[Seq[String]])
    // Removal both detaches the file from its dataset and deletes it, so its blob then gets 404.
    json(send("POST", s"/api/files/$f/remove"))
    assertEquals(Nil, (json(send("GET", s"/api/datasets/$ds")) \ "files").as[Seq[String]])
    assertEquals(NOT_FOUND, code("GET", s"/api/files/$f/blob"))
  }

  @Test def dumpWritesOneFilePerFile(): Unit = {
    val f = newFile("d.txt")
    // User metadata posted here appears under the "user" key of the dumped JSON.
    json(send("POST", s"/api/files/$f/usermetadata", Json.obj("k" -> "v")))
    val answer = json(send("POST", "/api/dumpFilesMd"))
    val written = java.nio.file.Paths.get((answer \ "dir").as[String], f + ".json")
    assertTrue(exists(written))
    assertEquals("v", (Json.parse(java.nio.file.Files.readAllBytes(written)) \ "user" \ "k").as[String])
    // Files from other tests may also be dumped, so only a lower bound is checked.
    assertTrue((answer \ "dumped").as[Int] >= 1)
  }
}
