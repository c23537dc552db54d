/*
 * Checks the metadata endpoints: technical and user metadata on datasets, XML converted to JSON,
 * JSON-LD entries per extractor or user, metadata definitions chosen by space, searches over
 * metadata, and the processing flag of extraction jobs. Each test builds its own files or datasets
 * and compares the JSON the API returns with literal expectations.
 */
package api

import org.junit.Test
import org.junit.Assert._
import play.api.libs.json._
import play.api.test.Helpers._

class MetadataTest extends ApiTest {
  @Test def technicalAndUserMetadata(): Unit = {
    val ds = newDataset("md")
    json(send("POST", s"/api/datasets/$ds/metadata", Json.obj("width" -> 10)))
    json(send("POST", s"/api/datasets/$ds/metadata", Json.obj("height" -> 5)))
    // Technical metadata accumulates as a list, one entry per post, in posting order.
    assertEquals(Json.arr(Json.obj("width" -> 10), Json.obj("height" -> 5)), json(send("GET", s"/api/datasets/$ds/technicalmetadatajson")))
    json(send("POST", s"/api/datasets/$ds/usermetadata", Json.obj("a" -> "1", "b" -> "2")))
    json(send("POST", s"/api/datasets/$ds/usermetadata", Json.obj("b" -> "3")))
    // User metadata merges instead: the second post overwrites b from "2" to "3" and leaves a as
    // it was.
    assertEquals(Json.obj("a" -> "1", "b" -> "3"), json(send("GET", s"/api/datasets/$ds/usermetadatajson")))
    // User metadata must be a JSON object; an array is refused.
    assertEquals(BAD_REQUEST, code("POST", s"/api/datasets/$ds/usermetadata", Json.arr(1)))
  }

  @Test def xmlMetadata(): Unit = {
    val ds = newDataset("xml")
    val xml = id(upload(s"/api/datasets/$ds/files", "r.xml", "<r><n>a</n><n>b</n><m> c </m></r>"))
    // Repeated elements become an array, and text is trimmed: " c " becomes "c".
    val expected = Json.obj("r" -> Json.obj("n" -> Json.arr("a", "b"), "m" -> "c"))
    assertEquals(expected, json(send("GET", s"/api/files/$xml/xmlmetadatajson")))
    val text = id(upload(s"/api/datasets/$ds/files", "plain.txt", "not xml"))
    assertEquals(BAD_REQUEST, code("GET", s"/api/files/$text/xmlmetadatajson"))
    // The dataset view keys each XML file's JSON by its filename. The plain text file does not
    // appear.
    assertEquals(Json.obj("r.xml" -> expected), json(send("GET", s"/api/datasets/$ds/xmlmetadatajson")))
    // A leading byte-order mark and a DOCTYPE naming a DTD path that does not exist must still
    // give the same JSON as without them.
    val bom = newFile("bom.xml", "\uFEFF<!DOCTYPE r SYSTEM \"file:///no/such.dtd\"><r><m>c</m></r>")
    assertEquals(Json.obj("r" -> Json.obj("m" -> "c")), json(send("GET", s"/api/files/$bom/xmlmetadatajson")))
  }

  @Test def jsonLdByExtractor(): Unit = {
    val f = newFile("ld.txt")
    json(send("POST", s"/api/files/$f/metadata.jsonld", Json.obj("content" -> Json.obj("x" -> 1), "extractor" -> "ex1")))
    // Without an extractor the entry's agent is the sending user, here "ann". The @context given
    // is kept on the entry.
    json(send("POST", s"/api/files/$f/metadata.jsonld", Json.obj("content" -> Json.obj("y" -> 2), "@context" -> "http://schema.org/"), user = "ann"))
    // An entry without content is refused.
    assertEquals(BAD_REQUEST, code("POST", s"/api/files/$f/metadata.jsonld", Json.obj("extractor" -> "ex1")))
    // The extractor filter also matches entries recorded under a user name.
    val mine = json(send("GET", s"/api/files/$f/metadata.jsonld?extractor=ann")).as[Seq[JsObject]]
    assertEquals(Seq(Json.obj("y" -> 2)), mine.map(e => (e \ "content").as[JsObject]))
    assertEquals("http://schema.org/", (mine.head \ "@context").as[String])
    assertEquals(2, json(send("GET", s"/api/files/$f/metadata.jsonld")).as[Seq[JsObject]].size)
    // Deleting by extractor reports how many entries went; only ex1's one did.
    assertEquals(1, (json(send("DELETE", s"/api/files/$f/metadata.jsonld?extractor=ex1")) \ "deleted").as[Int])
    assertEquals(Seq("ann"), json(send("GET", s"/api/files/$f/metadata.jsonld")).as[Seq[JsObject]].map(e => (e \ "agent").as[String]))
  }

  @Test def definitionsFollowTheSpaces(): Unit = {
    def labels(path: String) = json(send("GET", path)).as[Seq[JsObject]].map(d => (d \ "label").as[String])
    val plain = newDataset("no space")
    // Created inside space "lab", whose definitions add "Sample count" to the defaults.
    val lab = newDataset("lab space", Json.obj("space" -> "lab"))
    val f = id(upload(s"/api/datasets/$lab/files", "s.txt", "s"))
    // Outside any space just the three default labels come back, in this order.
    assertEquals(Seq("Title", "Creator", "Date"), labels(s"/api/datasets/$plain/metadata"))
    assertTrue(labels(s"/api/datasets/$lab/metadata").contains("Sample count"))
    // A file inherits its dataset's space definitions.
    assertTrue(labels(s"/api/files/$f/metadataDefinitions").contains("Sample count"))
    // The space query parameter brings in that space's definitions even for a dataset outside it.
    assertTrue(labels(s"/api/datasets/$plain/metadata?space=lab").contains("Sample count"))
  }

  @Test def searchByMetadata(): Unit = {
    val f = newFile("s.txt")
    json(send("POST", s"/api/files/$f/usermetadata", Json.obj("site" -> "north", "depth" -> 3)))
    val hits = json(send("POST", "/api/files/searchusermetadata", Json.obj("site" -> "north", "depth" -> 3))).as[Seq[JsObject]]
    assertEquals(Seq(f), hits.map(h => (h \ "id").as[String]))
    // Every given field must match: depth 4 against the stored 3 finds nothing.
    assertEquals(JsArray(), json(send("POST", "/api/files/searchusermetadata", Json.obj("site" -> "north", "depth" -> 4))))
    val ds = newDataset("tech")
    json(send("POST", s"/api/datasets/$ds/metadata", Json.obj("instrument" -> "z9", "run" -> 1)))
    json(send("POST", s"/api/datasets/$ds/metadata", Json.obj("run" -> 2)))
    // Both fields are matched inside a single technical entry: instrument z9 and run 1 share the
    // first entry.
    val found = json(send("POST", "/api/datasets/searchmetadata", Json.obj("instrument" -> "z9", "run" -> 1))).as[Seq[JsObject]]
    assertEquals(Seq(ds), found.map(h => (h \ "id").as[String]))
    // run 2 lives in a different entry from instrument z9, so nothing matches.
    assertEquals(JsArray(), json(send("POST", "/api/datasets/searchmetadata", Json.obj("instrument" -> "z9", "run" -> 2))))
  }

  @Test def extractionJobRunsToDone(): Unit = {
    val ds = newDataset("jobs")
    val f = id(upload(s"/api/datasets/$ds/files", "j.txt", "j"))
    def processing(path: String) = (json(send("GET", path + "/isBeingProcessed")) \ "isBeingProcessed").as[Boolean]
    assertFalse(processing(s"/api/files/$f"))
    json(send("POST", s"/api/files/sendJob/$f/text"))
    // Sending a job marks both the file and its dataset as being processed.
    assertTrue(processing(s"/api/files/$f") && processing(s"/api/datasets/$ds"))
    // Posting results with an extractor_id ends the processing state. The id is also added to the
    // stored technical entry, as the last assertion shows.
    json(send("POST", s"/api/files/$f/updateMetadata?extractor_id=wc", Json.obj("words" -> 1)))
    assertFalse(processing(s"/api/files/$f") || processing(s"/api/datasets/$ds"))
    val extracted = json(send("GET", s"/api/files/$f/extracted_metadata"))
    assertEquals(Seq("wc"), (extracted \ "extractors").as[Seq[String]])
    // The job type recorded is the one named in the sendJob path.
    assertEquals("text", ((extracted \ "jobs")(0) \ "type").as[String])
    assertEquals(Json.arr(Json.obj("words" -> 1, "extractor_id" -> "wc")), json(send("GET", s"/api/files/$f/technicalmetadatajson")))
  }
}
