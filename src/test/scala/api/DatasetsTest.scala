/*
 * Exercises the dataset HTTP API end to end, from creation, search and editing through files,
 * folders, collections, deletion and dumps. Each test builds its own datasets and files through
 * the inherited request helpers and then reads state back through the same API. Later steps in a
 * test depend on earlier ones, for example which files are still attached when the listing and zip
 * download are checked.
 */
package api

import java.io.ByteArrayInputStream
import java.util.zip.ZipInputStream
import org.junit.Test
import org.junit.Assert._
import play.api.libs.json._
import play.api.test.Helpers._

class DatasetsTest extends ApiTest {
  /**
   * Fetches one dataset's JSON by id; the tests read fields such as name, files, creators and
   * events from it.
   */
  private def get(ds: String) = json(send("GET", s"/api/datasets/$ds"))
  /**
   * Returns the names of the datasets listed at a path, in the order the API gives them. A null
   * user sends the request without one.
   */
  private def names(path: String, user: String = null) = json(send("GET", path, user = user)).as[Seq[JsObject]].map(d => (d \ "name").as[String])

  @Test def createListAndGet(): Unit = {
    val f = newFile("first.txt")
    val ds = id(send("POST", "/api/datasets", Json.obj("name" -> "Walrus A", "file_id" -> f, "description" -> "d"), user = "wal"))
    val cutoff = java.time.Instant.now
    newDataset("walrus B")
    val shown = get(ds)
    assertEquals((Seq(f), "d", "wal"), ((shown \ "files").as[Seq[String]], (shown \ "description").as[String], (shown \ "author").as[String]))
    // The title match ignores case, and newer datasets come first: "walrus B" was created after
    // "Walrus A", so it leads.
    assertEquals(Seq("walrus B", "Walrus A"), names("/api/datasets?title=WALRUS&limit=5"))
    // With limit=1 only the newest match remains.
    assertEquals(Seq("walrus B"), names("/api/datasets?title=walrus&limit=1"))
    // The date filter keeps datasets created before the instant taken between the two creations,
    // so only "Walrus A" qualifies.
    assertEquals(Seq("Walrus A"), names(s"/api/datasets?title=walrus&date=$cutoff"))
    // canEdit lists only datasets that the given user may edit. "wal" authored just "Walrus A".
    assertEquals(Seq("Walrus A"), names("/api/datasets/canEdit?title=walrus", "wal"))
    assertEquals(UNAUTHORIZED, code("GET", "/api/datasets/canEdit"))
    assertEquals(BAD_REQUEST, code("GET", "/api/datasets?date=yesterday"))
    assertEquals(BAD_REQUEST, code("POST", "/api/datasets/createempty", Json.obj("name" -> "")))
    assertEquals(NOT_FOUND, code("POST", "/api/datasets", Json.obj("name" -> "x", "file_id" -> "unknown")))
  }

  @Test def editsLicenseAndAccess(): Unit = {
    // Every edit below goes to the same dataset, and the final read checks that all of them stuck.
    val ds = newDataset("old")
    json(send("PUT", s"/api/datasets/$ds/title", Json.obj("name" -> "new")))
    json(send("PUT", s"/api/datasets/$ds/description", Json.obj("description" -> "about")))
    json(send("POST", s"/api/datasets/$ds/license", Json.obj("type" -> "CC0")))
    // The access level is passed as a query parameter named exactly "aceess"; PUBLIC is accepted
    // and OPEN is rejected.
    json(send("PUT", s"/api/datasets/$ds/access?aceess=PUBLIC"))
    assertEquals(BAD_REQUEST, code("PUT", s"/api/datasets/$ds/access?aceess=OPEN"))
    assertEquals(BAD_REQUEST, code("PUT", s"/api/datasets/$ds/title", Json.obj("name" -> "")))
    val d = get(ds)
    assertEquals(Seq("new", "about", "CC0", "PUBLIC"), Seq(d \ "name", d \ "description", d \ "license" \ "type", d \ "access").map(_.as[String]))
    // The editing endpoint sets name and description in one call.
    json(send("POST", s"/api/datasets/$ds/editing", Json.obj("name" -> "both", "description" -> "set")))
    assertEquals(("both", "set"), ((get(ds) \ "name").as[String], (get(ds) \ "description").as[String]))
  }

  @Test def creators(): Unit = {
    val ds = newDataset("authored")
    // "ann" is posted twice, yet the final list holds her once. After the first three posts the
    // order is ann, bob, cy.
    for (c <- Seq("ann", "bob", "cy", "ann")) json(send("POST", s"/api/datasets/$ds/creator", Json.obj("creator" -> c)))
    // Moving cy to position 0 gives cy, ann, bob. Position 3 is then past the last index (2), so
    // it is refused.
    json(send("PUT", s"/api/datasets/$ds/creator/reorder?creator=cy&newPos=0"))
    assertEquals(BAD_REQUEST, code("PUT", s"/api/datasets/$ds/creator/reorder?creator=cy&newPos=3"))
    // Removing bob leaves cy, ann. A second removal finds no such creator and gets 404.
    json(send("DELETE", s"/api/datasets/$ds/creator/remove?creator=bob"))
    assertEquals(NOT_FOUND, code("DELETE", s"/api/datasets/$ds/creator/remove?creator=bob"))
    assertEquals(Seq("cy", "ann"), (get(ds) \ "creators").as[Seq[String]])
  }

  @Test def filesInAndOut(): Unit = {
    val (ds, other) = (newDataset("files"), newDataset("other"))
    // Three files whose content is their own letter. a is later moved into a folder, and b is
    // moved to the other dataset.
    val Seq(a, b, c) = Seq("a", "b", "c").map(n => newFile(n + ".txt", n))
    json(send("POST", s"/api/datasets/$ds/files/$a"))
    json(send("POST", "/api/datasets/attachmultiple", Json.obj("dataset_id" -> ds, "file_ids" -> Seq(b, c))))
    json(send("POST", s"/api/datasets/$ds/filesRemove/$c/false"))
    // Once c is detached, removing it again gets 404.
    assertEquals(NOT_FOUND, code("POST", s"/api/datasets/$ds/filesRemove/$c/false"))
    json(send("POST", s"/api/datasets/$ds/filesRemove/$c/true"))
    // A real temporary file whose file: URI the urls endpoint can fetch. Its content is checked
    // later through the blob endpoint.
    val local = java.nio.file.Files.write(java.nio.file.Files.createTempFile("web", ".txt"), "from url".getBytes)
    val fromUrl = (json(send("POST", s"/api/datasets/$ds/urls", Json.obj("urls" -> Seq(local.toUri.toString)))) \ "ids")(0).as[String]
    assertEquals(BAD_REQUEST, code("POST", s"/api/datasets/$ds/urls", Json.obj("urls" -> Seq("file:/no/such/file"))))
    // Binds a local port with a backlog of 1 and never accepts, so a fetch from it gets no reply.
    // The API must answer 400 rather than succeed. The finally block frees the port even if the
    // assertion fails.
    val silent = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("localhost"))
    try assertEquals(BAD_REQUEST, code("POST", s"/api/datasets/$ds/urls", Json.obj("urls" -> Seq(s"http://localhost:${silent.getLocalPort}/x"))))
    finally silent.close()
    assertEquals("from url", contentAsString(send("GET", s"/api/files/$fromUrl/blob")))
    json(send("POST", s"/api/datasets/$ds/moveBetweenDatasets/$other/$b"))
    // b already left ds on the first move, so repeating the move gets 404.
    assertEquals(NOT_FOUND, code("POST", s"/api/datasets/$ds/moveBetweenDatasets/$other/$b"))
    val folder = id(send("POST", s"/api/datasets/$ds/newFolder", Json.obj("name" -> "f")))
    json(send("POST", s"/api/datasets/$ds/moveFile/$folder/$a"))
    // At this point ds holds a (now in folder f) and fromUrl; b moved away and c was removed.
    // listFiles shows only top-level files, so fromUrl alone.
    assertEquals(Seq(fromUrl), json(send("GET", s"/api/datasets/$ds/listFiles")).as[Seq[JsObject]].map(f => (f \ "id").as[String]))
    // listAllFiles also counts files inside folders: a plus fromUrl makes 2.
    assertEquals(2, json(send("GET", s"/api/datasets/$ds/listAllFiles")).as[Seq[JsObject]].size)
    // Candidate targets for b leave out "other", which already holds b.
    assertFalse(names(s"/api/datasets/moveFileToDataset?file_id=$b&limit=100").contains("other"))
    json(send("POST", s"/api/datasets/$ds/addFileEvent?inFolder=true&fileCount=2"))
    // events(0) is the event just added, carrying its type and the fileCount of 2.
    assertEquals(("add_file_folder", 2), ((get(ds) \ "events")(0) \ "type").as[String] -> ((get(ds) \ "events")(0) \ "count").as[Int])
    // Uploads a second file with the same name as the URL-fetched one, to test name clashes inside
    // the zip.
    id(upload(s"/api/datasets/$ds/files", local.getFileName.toString, "same name"))
    val zip = new ZipInputStream(new ByteArrayInputStream(contentAsBytes(send("GET", s"/api/datasets/$ds/download?compression=9"))))
    // Inside the zip the clashing name gets a "(2) " prefix, and folder files sit under their
    // folder's name, as in "f/a.txt".
    assertEquals(Set(local.getFileName.toString, "(2) " + local.getFileName, "f/a.txt"), Iterator.continually(zip.getNextEntry).takeWhile(_ != null).map(_.getName).toSet)
    // Compression levels run up to 9; 10 is rejected.
    assertEquals(BAD_REQUEST, code("GET", s"/api/datasets/$ds/download?compression=10"))
  }

  @Test def collectionsAndCopyToSpace(): Unit = {
    // The dataset is created straight into collection c1.
    val ds = newDataset("collected", Json.obj("collection" -> "c1"))
    json(send("POST", s"/api/datasets/$ds/tags", Json.obj("tags" -> Seq("t"))))
    assertTrue(names("/api/collections/c1/datasets").contains("collected"))
    assertFalse(names("/api/datasets/listOutsideCollection/c1").contains("collected"))
    // Copies into space s9 and reads the copy back by its new id. The name and tags carry over,
    // and spaces holds s9.
    val copy = get(id(send("POST", s"/api/datasets/$ds/copyDatasetToSpace/s9")))
    assertEquals(("collected", Seq("s9"), "t"), ((copy \ "name").as[String], (copy \ "spaces").as[Seq[String]], ((copy \ "tags")(0) \ "name").as[String]))
  }

  @Test def deleteAgainstDetachDelete(): Unit = {
    val (ds, keep, shared) = (newDataset("del"), newDataset("keep"), newFile("shared.txt"))
    val own = id(upload(s"/api/datasets/$ds/files", "own.txt", "o"))
    json(send("POST", s"/api/datasets/$keep/files/$shared"))
    // shared is attached to both datasets, while own exists only in ds.
    json(send("POST", s"/api/datasets/$ds/files/$shared"))
    json(send("DELETE", s"/api/datasets/$ds"))
    // Deleting ds also deletes own, but shared survives because keep still holds it.
    assertEquals((NOT_FOUND, NOT_FOUND, OK), (code("GET", s"/api/datasets/$ds"), code("GET", s"/api/files/$own/metadata"), code("GET", s"/api/files/$shared/metadata")))
    // detachdelete removes the dataset but leaves its files, so shared still resolves even though
    // it no longer belongs to any remaining test dataset here.
    json(send("POST", s"/api/datasets/$keep/detachdelete"))
    assertEquals((NOT_FOUND, OK), (code("GET", s"/api/datasets/$keep"), code("GET", s"/api/files/$shared/metadata")))
  }

  @Test def dumps(): Unit = {
    val ds = newDataset("dumped")
    val f = id(upload(s"/api/datasets/$ds/files", "g.txt", "g"))
    val dir = (json(send("POST", "/api/dumpDatasetGroupings")) \ "dir").as[String]
    assertEquals(s"$f g.txt\n", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(dir, ds + ".txt"))))
    val mdDir = (json(send("POST", "/api/dumpDatasetsMd")) \ "dir").as[String]
    assertTrue(java.nio.file.Files.exists(java.nio.file.Paths.get(mdDir, ds + ".json")))
  }
}
