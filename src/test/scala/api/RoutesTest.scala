/*
 * Checks the generated reverse routes for the geostreams API, the JavaScript router built from
 * them, and direct calls to an action reference. Scala reverse calls are compared with literal
 * URLs, and the JavaScript URLs are checked against the Scala ones by running the router in Node.
 * The last test calls an action without routing, then confirms the routed API sees what it stored.
 */
package api

import scala.sys.process._
import org.junit.Test
import org.junit.Assert._
import play.api.libs.json._
import play.api.mvc.{Call, EssentialAction}
import play.api.test._
import play.api.test.Helpers._

class RoutesTest extends ApiTest {
  /**
   * Reverse router shared by the tests; it only builds URLs and calls no actions.
   */
  val geostreams = new ReverseGeostreams

  @Test def geostreamsCallsLeaveDefaultsOutOfTheQuery(): Unit = {
    assertEquals(Call("POST", "/api/geostreams/datapoints"), geostreams.addDatapoint())
    // Arguments left at their defaults stay out of the query. Passing false here adds
    // invalidateCache to the query.
    assertEquals("/api/geostreams/datapoints?invalidateCache=false", geostreams.addDatapoint(false).url)
    assertEquals(Call("DELETE", "/api/geostreams/sensors/s1"), geostreams.deleteSensor("s1"))
    // Path arguments are percent-encoded, slash included: "a/b c" becomes a%2Fb%20c.
    assertEquals("/api/geostreams/sensors/a%2Fb%20c/streams", geostreams.getSensorStreams("a/b c").url)
    // The numeric argument prints as "2.0", and each list item repeats the sources parameter.
    assertEquals("/api/geostreams/datapoints/bin/day/2.0?raw=true&sources=a&sources=b",
      geostreams.binDatapoints("day", 2, raw = true, sources = List("a", "b")).url)
    assertEquals("/api/geostreams/cache/invalidate?stream_id=x", geostreams.cacheInvalidateAction(stream_id = Some("x")).url)
    // An empty first argument adds no path segment after "datapoints".
    assertEquals("/api/geostreams/datapoints",
      geostreams.searchDatapoints("", semi = None, window_start = None, window_end = None).url)
    assertEquals("/api/geostreams/datapoints/averages?format=csv&semi=spring",
      geostreams.searchDatapoints("averages", format = "csv", semi = Some("spring"), window_start = None, window_end = None).url)
    assertEquals("/api/geostreams/datapoints/trends?onlyCount=true&window_start=2020&binning=year",
      geostreams.searchDatapoints("trends", semi = None, onlyCount = true, window_start = Some("2020"), window_end = None, binning = "year").url)
  }

  @Test def javascriptRoutesGiveTheUrlsOfTheCalls(): Unit = {
    val js = new javascript.ReverseGeostreams
    // Builds the JavaScript router for just these four calls, under the global name jsRoutes.
    val router = play.api.Routes.javascriptRouter("jsRoutes", None, "localhost", js.getStream, js.binDatapoints, js.searchDatapoints, js.updateStatisticsStreamSensor)
    val g = "jsRoutes.api.Geostreams."
    // Runs the router script plus a print statement in Node and captures its output; the node
    // executable must be on the path. In the searchDatapoints call the nulls leave the parameters
    // at their defaults and "2020" lands in window_start, matching the Scala call below.
    val urls = Seq("node", "-e", router.body + s"""console.log(JSON.stringify([${g}getStream("s1").url, ${g}binDatapoints("day", 2.5, true).url,
      ${g}searchDatapoints("trends", null, null, null, null, null, null, null, null, null, null, "2020").url,
      ${g}updateStatisticsStreamSensor().method + " " + ${g}updateStatisticsStreamSensor().url]))""").!!
    assertEquals(Json.toJson(Seq(geostreams.getStream("s1").url, geostreams.binDatapoints("day", 2.5, raw = true).url,
      geostreams.searchDatapoints("trends", semi = None, window_start = Some("2020"), window_end = None).url,
      "GET " + geostreams.updateStatisticsStreamSensor().url)), Json.parse(urls))
  }

  @Test def refsAndRouterReachTheirActions(): Unit = {
    // Takes the action behind the reverse reference and calls it with a FakeRequest directly,
    // without routing.
    val handler = new ref.ReverseSensors().add().handler.asInstanceOf[EssentialAction]
    val sensor = id(call(handler, FakeRequest("POST", "/").withJsonBody(Json.obj("name" -> "by-ref"))))
    assertEquals("by-ref", (json(send("GET", "/api/sensors/" + sensor)) \ "name").as[String])
    val found = json(send("GET", "/api/sensors/search?name=by-ref")).as[Seq[JsObject]]
    assertEquals(Seq(sensor), found.map(s => (s \ "id").as[String]))
    // A request with a user but no body is refused, and the multimedia search without section_id
    // gets 400.
    assertEquals(BAD_REQUEST, code("POST", "/api/projects/addproject", user = "ann"))
    assertEquals(BAD_REQUEST, code("GET", "/api/search/multimediasearch"))
    // An unknown path has no route at all, so route gives None.
    assertTrue(route(FakeRequest("GET", "/api/nothing")).isEmpty)
  }
}
