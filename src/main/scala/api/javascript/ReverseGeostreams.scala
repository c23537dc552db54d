/*
 * Builds, for each route of the api.Geostreams controller, a JavascriptReverseRoute that pairs the
 * action's name with the source text of a JavaScript function. Each function's text is put
 * together in Scala by string concatenation: the router prefixes unnamed.Routes.prefix and
 * unnamed.Routes.defaultPrefix are read, a fixed path is appended, and the javascriptUnbind
 * snippet of each parameter's Play PathBindable or QueryStringBindable is spliced in. The emitted
 * script passes an object with method and url to _wA, and gathers query parameters in an array
 * given to _qS. Every member is a def, so the prefixes and snippets are read again each time a
 * route is asked for, and the class holds no state of its own.
 */
package api.javascript

import play.api.mvc.PathBindable
import play.api.mvc.QueryStringBindable
import play.core.Router.JavascriptReverseRoute

// JavaScript reverse routes for the api.Geostreams actions
class ReverseGeostreams {

/**
 * The id is passed through encodeURIComponent before the String path binder's snippet sees it, so
 * an id such as a/b goes out as a%2Fb and stays one path segment after api/geostreams/streams/.
 * The same path is reused by deleteStream and patchStreamMetadata, which differ only in HTTP
 * method.
 */
def getStream: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.getStream",
"""
      function(id) {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/streams/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
      }
   """
)

/**
 * Two path segments follow api/geostreams/datapoints/bin/: time, which is URI-encoded, and then
 * depth, which goes through the Double binder's snippet without encodeURIComponent. For example,
 * time month with depth 0.5 is placed as bin/month/ followed by the Double snippet's output for
 * 0.5. Each of the eight query arguments is tested against null first, and a null one leaves a
 * null entry in the array for _qS in place of a parameter. raw uses the Boolean binder, sources
 * and attributes use the List[String] binder, and the rest use Option[String].
 */
def binDatapoints: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.binDatapoints",
"""
      function(time,depth,raw,since,until,geocode,stream_id,sensor_id,sources,attributes) {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/datapoints/bin/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("time", encodeURIComponent(time)) + "/" + (""" + implicitly[PathBindable[Double]].javascriptUnbind + """)("depth", depth) + _qS([(raw == null ? null : (""" + implicitly[QueryStringBindable[Boolean]].javascriptUnbind + """)("raw", raw)), (since == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("since", since)), (until == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("until", until)), (geocode == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("geocode", geocode)), (stream_id == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("stream_id", stream_id)), (sensor_id == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("sensor_id", sensor_id)), (sources == null ? null : (""" + implicitly[QueryStringBindable[List[String]]].javascriptUnbind + """)("sources", sources)), (attributes == null ? null : (""" + implicitly[QueryStringBindable[List[String]]].javascriptUnbind + """)("attributes", attributes))])})
      }
   """
)

/**
 * The function takes no arguments, and its first block is guarded by the literal true. It
 * therefore returns the GET call for api/geostreams/sensors/update before the block that names
 * api/geostreams/streams/update is reached.
 */
def updateStatisticsStreamSensor: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.updateStatisticsStreamSensor",
"""
      function() {
      if (true) {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/sensors/update"})
      }
      if (true) {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/streams/update"})
      }
      }
   """
)

/**
 * Takes no arguments and builds the fixed GET URL api/geostreams/cache, with no query string.
 */
def cacheListAction: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.cacheListAction",
"""
      function() {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/cache"})
      }
   """
)

/**
 * Both filters are optional: a null geocode or sensor_name becomes a null entry for _qS, so
 * calling with (null, null) passes an array holding only nulls to _qS.
 */
def searchSensors: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.searchSensors",
"""
      function(geocode,sensor_name) {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/sensors" + _qS([(geocode == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("geocode", geocode)), (sensor_name == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("sensor_name", sensor_name))])})
      }
   """
)

/**
 * The emitted function chooses its URL by comparing arguments with literals that
 * JavascriptLitteral renders in Scala. The first branch needs operator equal to the rendering of
 * the empty string and both window arguments equal to the rendering of None, and it targets
 * api/geostreams/datapoints. The second needs operator averages under the same window test and
 * targets api/geostreams/datapoints/averages. The third, for trends, ignores the windows and sends
 * window_start and window_end as query parameters, the only branch that does. For instance,
 * operator trends with any windows reaches datapoints/trends, while an operator that no branch
 * matches lets the JavaScript function end without a return, giving undefined.
 */
def searchDatapoints: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.searchDatapoints",
"""
      function(operator, since, until, geocode, stream_id, sensor_id, sources, attributes, format, semi, onlyCount, window_start, window_end, binning) {
      if (operator == """ + implicitly[play.api.mvc.JavascriptLitteral[String]].to("") + """ && window_start == """ + implicitly[play.api.mvc.JavascriptLitteral[Option[String]]].to(None) + """ && window_end == """ + implicitly[play.api.mvc.JavascriptLitteral[Option[String]]].to(None) + """) {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/datapoints" + _qS([(since == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("since", since)), (until == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("until", until)), (geocode == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("geocode", geocode)), (stream_id == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("stream_id", stream_id)), (sensor_id == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("sensor_id", sensor_id)), (sources == null ? null : (""" + implicitly[QueryStringBindable[List[String]]].javascriptUnbind + """)("sources", sources)), (attributes == null ? null : (""" + implicitly[QueryStringBindable[List[String]]].javascriptUnbind + """)("attributes", attributes)), (format == null ? null : (""" + implicitly[QueryStringBindable[String]].javascriptUnbind + """)("format", format)), (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("semi", semi), (onlyCount == null ? null : (""" + implicitly[QueryStringBindable[Boolean]].javascriptUnbind + """)("onlyCount", onlyCount)), (binning == null ? null : (""" + implicitly[QueryStringBindable[String]].javascriptUnbind + """)("binning", binning))])})
      }
      if (operator == """ + implicitly[play.api.mvc.JavascriptLitteral[String]].to("averages") + """ && window_start == """ + implicitly[play.api.mvc.JavascriptLitteral[Option[String]]].to(None) + """ && window_end == """ + implicitly[play.api.mvc.JavascriptLitteral[Option[String]]].to(None) + """) {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/datapoints/averages" + _qS([(since == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("since", since)), (until == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("until", until)), (geocode == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("geocode", geocode)), (stream_id == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("stream_id", stream_id)), (sensor_id == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("sensor_id", sensor_id)), (sources == null ? null : (""" + implicitly[QueryStringBindable[List[String]]].javascriptUnbind + """)("sources", sources)), (attributes == null ? null : (""" + implicitly[QueryStringBindable[List[String]]].javascriptUnbind + """)("attributes", attributes)), (format == null ? null : (""" + implicitly[QueryStringBindable[String]].javascriptUnbind + """)("format", format)), (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("semi", semi), (onlyCount == null ? null : (""" + implicitly[QueryStringBindable[Boolean]].javascriptUnbind + """)("onlyCount", onlyCount)), (binning == null ? null : (""" + implicitly[QueryStringBindable[String]].javascriptUnbind + """)("binning", binning))])})
      }
      if (operator == """ + implicitly[play.api.mvc.JavascriptLitteral[String]].to("trends") + """) {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/datapoints/trends" + _qS([(since == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("since", since)), (until == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("until", until)), (geocode == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("geocode", geocode)), (stream_id == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("stream_id", stream_id)), (sensor_id == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("sensor_id", sensor_id)), (sources == null ? null : (""" + implicitly[QueryStringBindable[List[String]]].javascriptUnbind + """)("sources", sources)), (attributes == null ? null : (""" + implicitly[QueryStringBindable[List[String]]].javascriptUnbind + """)("attributes", attributes)), (format == null ? null : (""" + implicitly[QueryStringBindable[String]].javascriptUnbind + """)("format", format)), (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("semi", semi), (onlyCount == null ? null : (""" + implicitly[QueryStringBindable[Boolean]].javascriptUnbind + """)("onlyCount", onlyCount)), (window_start == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("window_start", window_start)), (window_end == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("window_end", window_end)), (binning == null ? null : (""" + implicitly[QueryStringBindable[String]].javascriptUnbind + """)("binning", binning))])})
      }
      }
   """
)

/**
 * POSTs to api/geostreams/datapoints with invalidateCache as an optional Boolean query parameter,
 * omitted when null. The function builds only the method and URL, so any request body has to be
 * supplied by whoever uses the result.
 */
def addDatapoint: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.addDatapoint",
"""
      function(invalidateCache) {
      return _wA({method:"POST", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/datapoints" + _qS([(invalidateCache == null ? null : (""" + implicitly[QueryStringBindable[Boolean]].javascriptUnbind + """)("invalidateCache", invalidateCache))])})
      }
   """
)

/**
 * The URI-encoded id sits between api/geostreams/sensors/ and the fixed suffix /streams, so this
 * URL shares its prefix with getSensor and the stats and update routes for sensors.
 */
def getSensorStreams: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.getSensorStreams",
"""
      function(id) {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/sensors/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id)) + "/streams"})
      }
   """
)

/**
 * Same shape as getSensorStreams but with the suffix /stats, for example sensors/ followed by the
 * encoded id and then /stats.
 */
def getSensorStatistics: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.getSensorStatistics",
"""
      function(id) {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/sensors/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id)) + "/stats"})
      }
   """
)

/**
 * POSTs to the bare api/geostreams/streams path, the same path that searchStreams uses with GET
 * and query parameters.
 */
def createStream: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.createStream",
"""
      function() {
      return _wA({method:"POST", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/streams"})
      }
   """
)

/**
 * Appends the URI-encoded id to api/geostreams/cache/, one level below the path that
 * cacheListAction uses.
 */
def cacheFetchAction: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.cacheFetchAction",
"""
      function(id) {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/cache/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
      }
   """
)

/**
 * Takes no arguments and builds the fixed GET URL api/geostreams/config.
 */
def getConfig: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.getConfig",
"""
      function() {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/config"})
      }
   """
)

/**
 * Takes no arguments and builds the fixed GET URL api/geostreams/counts.
 */
def counts: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.counts",
"""
      function() {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/counts"})
      }
   """
)

/**
 * Uses PUT on the same streams/{id} path that getStream reads with GET and deleteStream removes
 * with DELETE.
 */
def patchStreamMetadata: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.patchStreamMetadata",
"""
      function(id) {
      return _wA({method:"PUT", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/streams/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
      }
   """
)

/**
 * POSTs to the bare api/geostreams/sensors path, the same path that searchSensors queries with
 * GET.
 */
def createSensor: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.createSensor",
"""
      function() {
      return _wA({method:"POST", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/sensors"})
      }
   """
)

/**
 * A GET, not a POST, on sensors/{id}/update. The id is URI-encoded like the other sensor routes,
 * so only the suffix tells it apart from getSensorStreams and getSensorStatistics.
 */
def updateStatisticsSensor: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.updateStatisticsSensor",
"""
      function(id) {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/sensors/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id)) + "/update"})
      }
   """
)

/**
 * Sends DELETE to the fixed path api/geostreams/dropall. It takes no arguments, so the URL carries
 * nothing that narrows the request.
 */
def deleteAll: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.deleteAll",
"""
      function() {
      return _wA({method:"DELETE", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/dropall"})
      }
   """
)

/**
 * Mirrors searchSensors with stream_name in place of sensor_name; each null argument is left out
 * of the query string.
 */
def searchStreams: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.searchStreams",
"""
      function(geocode,stream_name) {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/streams" + _qS([(geocode == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("geocode", geocode)), (stream_name == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("stream_name", stream_name))])})
      }
   """
)

/**
 * DELETE on datapoints/{id} with a URI-encoded id; getDatapoint builds the same URL with GET.
 */
def deleteDatapoint: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.deleteDatapoint",
"""
      function(id) {
      return _wA({method:"DELETE", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/datapoints/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
      }
   """
)

/**
 * GET on sensors/{id}; deleteSensor and updateSensorMetadata build this same URL and change only
 * the HTTP method.
 */
def getSensor: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.getSensor",
"""
      function(id) {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/sensors/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
      }
   """
)

/**
 * DELETE on the same sensors/{id} URL that getSensor builds.
 */
def deleteSensor: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.deleteSensor",
"""
      function(id) {
      return _wA({method:"DELETE", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/sensors/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
      }
   """
)

/**
 * DELETE on the same streams/{id} URL that getStream builds.
 */
def deleteStream: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.deleteStream",
"""
      function(id) {
      return _wA({method:"DELETE", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/streams/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
      }
   """
)

/**
 * PUT on sensors/{id}, parallel to patchStreamMetadata for streams.
 */
def updateSensorMetadata: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.updateSensorMetadata",
"""
      function(id) {
      return _wA({method:"PUT", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/sensors/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
      }
   """
)

/**
 * A GET on api/geostreams/cache/invalidate. Both sensor_id and stream_id are optional and each
 * null one is dropped, so calling with both null asks for the same path with only nulls handed to
 * _qS.
 */
def cacheInvalidateAction: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.cacheInvalidateAction",
"""
      function(sensor_id,stream_id) {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/cache/invalidate" + _qS([(sensor_id == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("sensor_id", sensor_id)), (stream_id == null ? null : (""" + implicitly[QueryStringBindable[Option[String]]].javascriptUnbind + """)("stream_id", stream_id))])})
      }
   """
)

/**
 * GET on streams/{id}/update, the stream version of updateStatisticsSensor, with the id
 * URI-encoded before the path binder's snippet.
 */
def updateStatisticsStream: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.updateStatisticsStream",
"""
      function(id) {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/streams/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id)) + "/update"})
      }
   """
)

/**
 * GET on datapoints/{id} with a URI-encoded id, the same URL that deleteDatapoint sends with
 * DELETE.
 */
def getDatapoint: JavascriptReverseRoute = JavascriptReverseRoute(
"api.Geostreams.getDatapoint",
"""
      function(id) {
      return _wA({method:"GET", url:"""" + unnamed.Routes.prefix + unnamed.Routes.defaultPrefix + """" + "api/geostreams/datapoints/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", encodeURIComponent(id))})
      }
   """
)

}
