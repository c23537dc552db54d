/*
 * Tests the search endpoints: word search over names and tags, grouped JSON terms, reindexing
 * counts, user metadata rendered as RDF, SPARQL over user metadata, and ranking by descriptor
 * distance. Each test creates uniquely named files or datasets so that hits from other tests can
 * be told apart. Results are checked by the ids they contain.
 */
package api

import org.junit.Test
import org.junit.Assert._
import play.api.libs.json._
import play.api.test.Helpers._

class SearchTest extends ApiTest {
  /**
   * Ids of the result objects listed under the given key, such as "files" or "datasets".
   */
  private def ids(result: JsValue, kind: String) = (result \ kind).as[Seq[JsObject]].map(o => (o \ "id").as[String])
  /**
   * URL-encodes a JSON term array for the query string.
   */
  private def enc(s: String) = java.net.URLEncoder.encode(s, "UTF-8")

  @Test def searchFindsEveryWord(): Unit = {
    val f = newFile("Zebra-Report.txt")
    val ds = newDataset("zebra herd")
    json(send("POST", s"/api/datasets/$ds/tags", Json.obj("tags" -> Seq("savanna"))))
    // Matching ignores case, and each word must match: "ZEBRA report" finds Zebra-Report.txt.
    assertEquals(Seq(f), ids(json(send("GET", "/api/search?query=ZEBRA%20report")), "files"))
    // The words can match different fields: zebra the name, savanna the tag. A "+" in the query
    // decodes to a space.
    assertEquals(Seq(ds), ids(json(send("GET", "/api/search?query=zebra+savanna")), "datasets"))
    // A query that is blank after decoding is refused.
    assertEquals(BAD_REQUEST, code("GET", "/api/search?query=%20"))
  }

  @Test def searchJsonGroupsTerms(): Unit = {
    val a = newFile("okapi-one.txt")
    val b = newFile("quagga-two.txt")
    val both = json(send("GET", "/api/search/json?grouping=OR&query=" + enc("""["okapi","quagga"]""")))
    assertEquals(Set(a, b), ids(both, "files").toSet)
    // AND needs every term in one item, and no file has both words.
    assertEquals(Nil, ids(json(send("GET", "/api/search/json?grouping=AND&query=" + enc("""["okapi","quagga"]"""))), "files"))
    // Without grouping the terms are combined the way AND combines them: only a has both okapi and
    // one.
    assertEquals(Seq(a), ids(json(send("GET", "/api/search/json?query=" + enc("""["okapi","one"]"""))), "files"))
    assertEquals(BAD_REQUEST, code("GET", "/api/search/json?grouping=XOR&query=" + enc("""["okapi"]""")))
  }

  @Test def reindexCountsTheEntries(): Unit = {
    val ds = newDataset("reindexed")
    upload(s"/api/datasets/$ds/files", "r1.txt", "1")
    id(upload(s"/api/datasets/$ds/files", "r2.txt", "2"))
    // A recursive reindex counts the dataset plus its two files, 3 in all; recursive=false counts
    // the dataset alone.
    assertEquals(3, (json(send("POST", s"/api/datasets/$ds/reindex")) \ "indexed").as[Int])
    assertEquals(1, (json(send("POST", s"/api/datasets/$ds/reindex?recursive=false")) \ "indexed").as[Int])
    assertEquals(NOT_FOUND, code("POST", "/api/files/unknown/reindex"))
  }

  @Test def userMetadataAsRdf(): Unit = {
    val f = newFile("rdf.txt")
    json(send("POST", s"/api/files/$f/usermetadata", Json.obj("colour" -> "teal")))
    val rdf = contentAsString(send("GET", s"/api/files/rdfUserMetadata/$f?mappingNum=2"))
    // The RDF names the Dublin Core terms namespace, uses the file's API path as subject and holds
    // the value as element text.
    assertTrue(rdf.contains("http://purl.org/dc/terms/") && rdf.contains(s"/api/files/$f") && rdf.contains(">teal<"))
    // Only mappings 1 and 2 exist.
    assertEquals(BAD_REQUEST, code("GET", s"/api/files/rdfUserMetadata/$f?mappingNum=3"))
    json(send("POST", s"/api/files/$f/usermetadata", Json.obj("depth (m)" -> "3")))
    // A key such as "depth (m)" makes the RDF fail with 400, even with the default mapping.
    assertEquals(BAD_REQUEST, code("GET", s"/api/files/rdfUserMetadata/$f"))
    val urls = json(send("GET", s"/api/files/getRDFURLsForFile/$f")).as[Seq[String]]
    // One URL per mapping, ending in mappingNum=1 and mappingNum=2.
    assertEquals(Seq("1", "2"), urls.map(_.split("mappingNum=").last))
    assertTrue(urls.head.contains(s"/api/files/rdfUserMetadata/$f"))
    val ds = newDataset("rdf set")
    assertEquals(2, json(send("GET", s"/api/datasets/getRDFURLsForDataset/$ds")).as[Seq[String]].size)
  }

  @Test def sparqlFindsUserMetadata(): Unit = {
    val ds = newDataset("sparql")
    json(send("POST", s"/api/datasets/$ds/usermetadata", Json.obj("species" -> "ibex")))
    // Sends the query as a form field and expects a route to exist, so get fails the test
    // otherwise.
    def sparql(q: String) = route(request("POST", "/api/sparqlquery").withFormUrlEncodedBody("query" -> q)).get
    val result = json(sparql("""SELECT ?s WHERE { ?s <http://example.org/usermetadata#species> "ibex" }"""))
    val subject = ((result \ "results" \ "bindings")(0) \ "s" \ "value").as[String]
    // The matching subject is the dataset's API URL.
    assertTrue(subject.endsWith(s"/api/datasets/$ds"))
    assertEquals(BAD_REQUEST, status(sparql("SELECT WHERE nonsense")))
  }

  @Test def descriptorsRankedByDistance(): Unit = {
    val Seq(section, near, far, other) = Seq("s", "n", "f", "o").map(n => newFile(n + ".png"))
    // The "hist" descriptor on section is the reference point, (0,0).
    json(send("POST", s"/api/files/$section/versus_metadata", Json.obj("hist" -> Seq(0, 0))))
    json(send("POST", s"/api/files/$far/versus_metadata", Json.obj("hist" -> Seq(3, 4))))
    json(send("POST", s"/api/files/$near/versus_metadata", Json.obj("hist" -> Seq(1, 0))))
    // other has only an "edges" descriptor, so it is missing from the hist ranking below.
    json(send("POST", s"/api/files/$other/versus_metadata", Json.obj("edges" -> Seq(1))))
    assertEquals(Json.obj("hist" -> Seq(1, 0)), json(send("GET", s"/api/files/$near/versus_metadata")))
    val ranked = json(send("GET", s"/api/search/multimediasearch?section_id=$section")).as[Seq[JsObject]]
    val mine = ranked.filter(r => Set(near, far, other)((r \ "file_id").as[String]))
    // Results are ordered by Euclidean distance from (0,0): near at (1,0) is 1.0, far at (3,4) is
    // sqrt(9+16) = 5.0.
    assertEquals(Seq((near, 1.0), (far, 5.0)), mine.map(r => ((r \ "file_id").as[String], (r \ "distance").as[Double])))
    // A section file with no descriptors cannot be ranked, so the search is refused.
    assertEquals(BAD_REQUEST, code("GET", "/api/search/multimediasearch?section_id=" + newFile("none.png")))
  }
}
