// Define paths to the geostream API

package api

import play.api.mvc.{QueryStringBindable, PathBindable, Call}

import unnamed.Routes

/**
 * Reverse routes for the geostream API: each method only builds a Play Call, an HTTP verb plus a
 * URL, and sends nothing. Every URL starts with Routes.prefix followed by Routes.defaultPrefix,
 * read anew on each call, so a change to either shows up in every later Call. The class holds no
 * state of its own, so its methods can be called in any order.
 */
class ReverseGeostreams {
  
  // Adds a datapoint
  def addDatapoint(invalidateCache : Boolean = true) = {
    // invalidateCache appears in the URL only when it is false, because true is the default, so
    // addDatapoint() yields the bare datapoints path and addDatapoint(false) adds
    // invalidateCache=false. Router.queryString joins whichever entries are Some.
    new Call("POST", Routes.prefix + Routes.defaultPrefix + "api/geostreams/datapoints" + 
    	play.core.Router.queryString(List(
      if (invalidateCache == true) None else Some(implicitly[QueryStringBindable[Boolean]].unbind("invalidateCache", invalidateCache))
    )))
  }

  // Add a new sensor
  def createSensor() = {
    // Same path as searchSensors, told apart by the POST verb.
    new Call("POST", Routes.prefix + Routes.defaultPrefix + "api/geostreams/sensors")
  }

  // Add a new stream
  def createStream() = {
    // Same path as searchStreams, told apart by the POST verb.
    new Call("POST", Routes.prefix + Routes.defaultPrefix + "api/geostreams/streams")
  }

  // Invalidate cache keys related to a partiuclar sensor/stream id.
  def cacheInvalidateAction(sensor_id: Option[String] = None, stream_id: Option[String] = None) = {
    // Each id is added only when it is defined, so with both left as None the Call points at the
    // plain invalidate path with no query string.
    new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/cache/invalidate" + 
    	play.core.Router.queryString(List(
        if (sensor_id == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("sensor_id", sensor_id)),
        if (stream_id == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("stream_id", stream_id))
      )))
  }

  // Bin datapoints, aggregate a datapoint's properties.properties.value key by a time interval.
  def binDatapoints(time: String, depth: Double, raw: Boolean = false, since: Option[String] = None, until: Option[String] = None, geocode: Option[String] = None, stream_id: Option[String] = None, sensor_id: Option[String] = None, sources: List[String] = List.empty[String], attributes: List[String] = List.empty[String]) = {
    // time becomes a path segment through dynamicString, and depth is written by the Double path
    // binder, so binDatapoints("hour", 1.5) gives .../bin/hour/1.5. raw is added only when true.
    // The Options are added only when defined, and the lists only when non-empty, each under its
    // own key. The trailing empty string adds nothing to the path.
    new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/datapoints/bin/" + implicitly[PathBindable[String]].unbind("time", play.core.Router.dynamicString(time)) + "/" + implicitly[PathBindable[Double]].unbind("depth", depth) + "" + 
    	play.core.Router.queryString(List(
      if (raw == false) None else Some(implicitly[QueryStringBindable[Boolean]].unbind("raw", raw)),
      if (since == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("since", since)),
      if (until == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("until", until)),
      if (geocode == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("geocode", geocode)),
      if (stream_id == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("stream_id", stream_id)),
      if (sensor_id == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("sensor_id", sensor_id)),
      if (sources == List.empty[String]) None else Some(implicitly[QueryStringBindable[List[String]]].unbind("sources", sources)),
      if (attributes == List.empty[String]) None else Some(implicitly[QueryStringBindable[List[String]]].unbind("attributes", attributes))
    )))
  }

  // Get the endpoint configuraiton
  def getConfig() = {
    // Takes no parameters, so every call yields the same fixed GET path.
    new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/config")
  }

  // Total count of streams, sensors, datapoints
  def counts() = {
    // Like getConfig, a fixed GET path with no query string.
    new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/counts")
  }

  // Delete a datapoint by id
  def deleteDatapoint(id: String) = {
    // The id goes through dynamicString before the path binder, so it is written into the URL as a
    // single path segment. getDatapoint builds the same URL with GET.
    new Call("DELETE", Routes.prefix + Routes.defaultPrefix + "api/geostreams/datapoints/" + implicitly[PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)))
  }

  // List the cache entries.
  def cacheListAction() = {
    // The bare cache path. cacheFetchAction adds an id segment after it, and cacheInvalidateAction
    // adds an invalidate segment.
    new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/cache")
  }

  // Fetch a cached query by id.
  def cacheFetchAction(id: String) = {
    // The id is encoded the same way as the datapoint ids, as one segment under the cache path.
    new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/cache/" + implicitly[PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)))
  }

  // Searches for streams with metadata.
  def searchStreams(geocode: Option[String] = None, stream_name:Option[String] = None) = {
    // Each filter is added only when it is defined, so with neither given the URL is the same one
    // createStream posts to, sent with GET.
    new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/streams" + 
    	play.core.Router.queryString(List(
    	 if (geocode == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("geocode", geocode)),
    	 if (stream_name == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("stream_name", stream_name))
    )))
  }

  // Get a stream by id.
  def getStream(id: String) = {
    // getStream, patchStreamMetadata and deleteStream all build this same URL and differ only in
    // verb: GET, PUT and DELETE.
    new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/streams/" + implicitly[PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)))
  }

  // Update a stream
  def patchStreamMetadata(id: String) = {
    // Despite the method name, the verb here is PUT.
    new Call("PUT", Routes.prefix + Routes.defaultPrefix + "api/geostreams/streams/" + implicitly[PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)))
  }

  // Delete a stream.
  def deleteStream(id: String) = {
    // Same URL as getStream, sent with DELETE.
    new Call("DELETE", Routes.prefix + Routes.defaultPrefix + "api/geostreams/streams/" + implicitly[PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)))
  }

  // Searches for sensors
  def searchSensors(geocode: Option[String] = None, sensor_name:Option[String] = None) = {
    // Built like searchStreams, but the name filter uses the key sensor_name.
    new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/sensors" + 
    	play.core.Router.queryString(List(
    	 if (geocode == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("geocode", geocode)),
    	 if (sensor_name == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("sensor_name", sensor_name))
    )))
  }

  // Get a sensor by id.
  def getSensor(id: String) = {
    // getSensor, deleteSensor and updateSensorMetadata share this URL and differ only in verb.
    new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/sensors/" + implicitly[PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)))
  }

  // Delete a sensor by id
  def deleteSensor(id : String) = {
    // Same URL as getSensor, sent with DELETE.
    new Call("DELETE", Routes.prefix + Routes.defaultPrefix + "api/geostreams/sensors/" + implicitly[PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)))
  }

  // Update a sensor
  def updateSensorMetadata(id: String) = {
    // Same URL as getSensor, sent with PUT.
    new Call("PUT", Routes.prefix + Routes.defaultPrefix + "api/geostreams/sensors/" + implicitly[PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)))
  }

  // Get streams belonging to a sensor
  def getSensorStreams(id: String) = {
    // The encoded id sits between the sensors path and a fixed streams segment.
    new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/sensors/" + implicitly[PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)) + "/streams")
  }

  // Get sensor stats
  def getSensorStatistics(id: String) = {
    // Same shape as getSensorStreams, ending in stats instead of streams.
    new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/sensors/" + implicitly[PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)) + "/stats")
  }

  // Statistics Routes

  // Force an update to a sensor's statistics
  def updateStatisticsSensor(id: String) = {
    // Triggers the statistics update with a GET, by adding a fixed update segment after the
    // encoded id.
    new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/sensors/" + implicitly[PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)) + "/update")
  }

  // Update statistics for all sensors
  def updateStatisticsStreamSensor() = {
    // Takes no id, so the literal update takes the place where the other sensor routes put an id.
    new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/sensors/update")
  }

  // Force an update to the stream's statistics
  def updateStatisticsStream(id: String) = {
    // The stream counterpart of updateStatisticsSensor, with update after the stream id.
    new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/streams/" + implicitly[PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)) + "/update")
  }

  // Get a datapoint by id
  def getDatapoint(id: String) = {
    // Builds the same URL as deleteDatapoint, sent with GET.
    new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/datapoints/" + implicitly[PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)))
  }

  // Search or query datapoint avg, etc.
  def searchDatapoints(operator: String, since: Option[String] = None, until: Option[String] = None, geocode: Option[String] = None, stream_id: Option[String] = None, sensor_id: Option[String] = None, sources: List[String] = List.empty[String], attributes: List[String] = List.empty[String], format: String = "json", semi: Option[String], onlyCount: Boolean = false, window_start:Option[String], window_end:Option[String], binning:String = "semi") : Call = {
    // operator picks the endpoint. The empty string and averages match only when neither
    // window_start nor window_end is defined. trends matches whatever the windows hold. Any other
    // operator, or the empty string or averages with a window set, matches no case and throws
    // scala.MatchError. semi, window_start and window_end have no defaults, so every caller must
    // pass them.
    operator match {
      // The plain datapoints search. Unlike the other parameters, semi is handed to the binder
      // without a None check. format and binning are added only when they differ from json and
      // semi, and onlyCount only when true. The window parameters are never written here.
      case "" if (window_start == None && window_end == None) => {
          new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/datapoints" + 
        	play.core.Router.queryString(List(
          if (since == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("since", since)),
          if (until == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("until", until)),
          if (geocode == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("geocode", geocode)),
          if (stream_id == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("stream_id", stream_id)),
          if (sensor_id == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("sensor_id", sensor_id)),
          if (sources == List.empty[String]) None else Some(implicitly[QueryStringBindable[List[String]]].unbind("sources", sources)),
          if (attributes == List.empty[String]) None else Some(implicitly[QueryStringBindable[List[String]]].unbind("attributes", attributes)),
          if (format == "json") None else Some(implicitly[QueryStringBindable[String]].unbind("format", format)),
          Some(implicitly[QueryStringBindable[Option[String]]].unbind("semi", semi)),
          if (onlyCount == false) None else Some(implicitly[QueryStringBindable[Boolean]].unbind("onlyCount", onlyCount)),
          if (binning == "semi") None else Some(implicitly[QueryStringBindable[String]].unbind("binning", binning))
        )))
      }
      // Builds the same query string as the empty operator, with averages added to the path.
      case "averages" if (window_start == None && window_end == None) => {
          new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/datapoints/averages" + 
        	play.core.Router.queryString(List(
          if (since == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("since", since)),
          if (until == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("until", until)),
          if (geocode == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("geocode", geocode)),
          if (stream_id == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("stream_id", stream_id)),
          if (sensor_id == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("sensor_id", sensor_id)),
          if (sources == List.empty[String]) None else Some(implicitly[QueryStringBindable[List[String]]].unbind("sources", sources)),
          if (attributes == List.empty[String]) None else Some(implicitly[QueryStringBindable[List[String]]].unbind("attributes", attributes)),
          if (format == "json") None else Some(implicitly[QueryStringBindable[String]].unbind("format", format)),
          Some(implicitly[QueryStringBindable[Option[String]]].unbind("semi", semi)),
          if (onlyCount == false) None else Some(implicitly[QueryStringBindable[Boolean]].unbind("onlyCount", onlyCount)),
          if (binning == "semi") None else Some(implicitly[QueryStringBindable[String]].unbind("binning", binning))
        )))
      }
      // The only branch that writes window_start and window_end, each only when it is defined. The
      // other parameters follow the same rules as the first two branches, so a call with neither
      // window set gives the same query as averages, but on the trends path.
      case "trends" => {
          new Call("GET", Routes.prefix + Routes.defaultPrefix + "api/geostreams/datapoints/trends" + 
        	play.core.Router.queryString(List(
          if (since == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("since", since)),
          if (until == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("until", until)),
          if (geocode == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("geocode", geocode)),
          if (stream_id == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("stream_id", stream_id)),
          if (sensor_id == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("sensor_id", sensor_id)),
          if (sources == List.empty[String]) None else Some(implicitly[QueryStringBindable[List[String]]].unbind("sources", sources)),
          if (attributes == List.empty[String]) None else Some(implicitly[QueryStringBindable[List[String]]].unbind("attributes", attributes)),
          if (format == "json") None else Some(implicitly[QueryStringBindable[String]].unbind("format", format)),
          Some(implicitly[QueryStringBindable[Option[String]]].unbind("semi", semi)),
          if (onlyCount == false) None else Some(implicitly[QueryStringBindable[Boolean]].unbind("onlyCount", onlyCount)),
          if (window_start == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("window_start", window_start)),
          if (window_end == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("window_end", window_end)),
          if (binning == "semi") None else Some(implicitly[QueryStringBindable[String]].unbind("binning", binning))
        )))
      }
    }
  }
  
  // Delete all associations
  def deleteAll() = {
    // Takes no parameters and sends DELETE to the dropall path.
    new Call("DELETE", Routes.prefix + Routes.defaultPrefix + "api/geostreams/dropall")
  }

}
