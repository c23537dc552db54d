/*
 * Routes every API request by trying a fixed list of verb and path patterns in order, and handing
 * the first match's parameters to its ref handler. Each entry's text path is split into static and
 * dynamic parts, put behind the router prefix and compiled into a Play Route; setPrefix rebuilds
 * that compiled list. Small helpers bind parameters from path segments and query strings, with
 * defaults for optional query values. UUID accepts any non-empty segment, so only an earlier
 * literal path keeps a word like canEdit from being read as an id.
 */
package unnamed

import play.api.mvc.{Handler, RequestHeader}
import play.core.{DynamicPart, PathPart, PathPattern, StaticPart}
import play.core.Router
import play.core.Router.{Param, Route, RouteParams}
import models.UUID

/**
 * The application's router (application.router). Each route matches the verb and path recorded by
 * its ref router and answers that ref's handler, so every request runs through the ref routers.
 * Literal paths come before the patterns that would also match them.
 */
object Routes extends Router.Routes {
  /**
   * Starts as "/", so before any setPrefix call every route is matched under "/api/...".
   */
  private var _prefix = "/"
  def prefix: String = _prefix
  /**
   * Joins prefix and path with exactly one slash. Prefix "/" gives "" here and so "/api/sensors";
   * prefix "/app" gives "/" and so "/app/api/sensors".
   */
  def defaultPrefix: String = if (prefix.endsWith("/")) "" else "/"

  /**
   * One ref router per controller, and every entry calls through these vals.
   */
  private val files = new api.ref.ReverseFiles
  private val datasets = new api.ref.ReverseDatasets
  private val folders = new api.ref.ReverseFolders
  private val search = new api.ref.ReverseSearch
  private val sensors = new api.ref.ReverseSensors
  private val projects = new api.ref.ReverseProjects
  private val geometry = new api.ref.ReverseGeometry
  private val texture = new api.ref.ReverseThreeDTexture
  private val zoomIt = new api.ref.ReverseZoomIt

  /**
   * Binds a path segment through UUID.pathBindable. The name defaults to id, the segment name most
   * entries use.
   */
  private def id(p: RouteParams, name: String = "id"): Param[UUID] = p.fromPath[UUID](name)
  private def path(p: RouteParams, name: String): Param[String] = p.fromPath[String](name)
  /**
   * A default of None makes the parameter required. A Some default is used when the query string
   * lacks the key, so a missing limit becomes 12.
   */
  private def query[T: play.api.mvc.QueryStringBindable](p: RouteParams, name: String, default: Option[T] = None): Param[T] =
    p.fromQuery[T](name, default)
  /**
   * The default Some(None) lets an absent parameter bind to None instead of failing.
   */
  private def option(p: RouteParams, name: String): Param[Option[String]] = p.fromQuery[Option[String]](name, Some(None))

  /**
   * List order is matching order, because routes takes the first entry whose verb and path fit.
   * Paths are relative, without the prefix. $name<regex> marks a segment bound under name, and
   * [^/]+ keeps it to one segment. So GET /api/sensors/search reaches search before
   * api/sensors/$id can, and GET /api/datasets/canEdit reaches listCanEdit rather than get with id
   * canEdit. The two-segment GET api/files/$three_d_file_id/$filename comes last among files, so
   * GET /api/files/getRDFURLsForFile/x or /api/files/x/tags hit their named routes first.
   */
  private val entries: Seq[(String, String, RouteParams => Handler)] = Seq(
    // sensors
    ("GET", "api/sensors/search", p => sensors.search().handler),
    ("POST", "api/sensors", p => sensors.add().handler),
    ("GET", "api/sensors", p => sensors.list().handler),
    ("GET", "api/sensors/$id<[^/]+>", p => call(path(p, "id"))(sensors.get(_).handler)),
    ("DELETE", "api/sensors/$id<[^/]+>", p => call(path(p, "id"))(sensors.delete(_).handler)),
    // search and the other controllers
    ("GET", "api/search/multimediasearch", p => call(query[UUID](p, "section_id"))(search.searchMultimediaIndex(_).handler)),
    ("POST", "api/sparqlquery", p => search.querySPARQL().handler),
    ("GET", "api/search", p => call(query[String](p, "query"))(search.search(_).handler)),
    ("GET", "api/search/json", p => call(query[String](p, "query"), query[String](p, "grouping", Some("AND")))(search.searchJson(_, _).handler)),
    ("POST", "api/projects/addproject", p => call(query[String](p, "project"))(projects.addproject(_).handler)),
    ("POST", "api/geometries", p => geometry.uploadGeometry().handler),
    ("POST", "api/3dTextures", p => texture.uploadTexture().handler),
    ("POST", "api/tiles", p => zoomIt.uploadTile().handler),
    // files: literal paths first
    ("POST", "api/files", p => call(query[String](p, "showPreviews", Some("DatasetLevel")), query[String](p, "originalZipFile", Some("")), query[String](p, "flags", Some("")))(files.upload(_, _, _).handler)),
    ("GET", "api/files", p => files.list().handler),
    ("POST", "api/uploadToDataset/withFlags/$id<[^/]+>/$flags<[^/]+>", p => call(id(p), query[String](p, "showPreviews", Some("DatasetLevel")), query[String](p, "originalZipFile", Some("")), path(p, "flags"))(files.uploadToDataset(_, _, _, _).handler)),
    ("POST", "api/files/uploadIntermediate/$idAndFlags<[^/]+>", p => call(path(p, "idAndFlags"))(files.uploadIntermediate(_).handler)),
    ("POST", "api/files/searchusermetadata", p => files.searchFilesUserMetadata().handler),
    ("POST", "api/files/searchmetadata", p => files.searchFilesGeneralMetadata().handler),
    ("POST", "api/files/sendJob/$fileId<[^/]+>/$fileType<[^/]+>", p => call(id(p, "fileId"), path(p, "fileType"))(files.sendJob(_, _).handler)),
    ("GET", "api/files/rdfUserMetadata/$id<[^/]+>", p => call(id(p), query[String](p, "mappingNum", Some("1")))(files.getRDFUserMetadata(_, _).handler)),
    ("GET", "api/files/getRDFURLsForFile/$id<[^/]+>", p => call(id(p))(files.getRDFURLsForFile(_).handler)),
    ("GET", "api/queries/$id<[^/]+>", p => call(id(p))(files.downloadquery(_).handler)),
    ("POST", "api/queries/$file_id<[^/]+>/thumbnails/$thumbnail_id<[^/]+>", p => call(id(p, "file_id"), id(p, "thumbnail_id"))(files.attachQueryThumbnail(_, _).handler)),
    ("POST", "api/dumpFilesMd", p => files.dumpFilesMetadata().handler),
    ("GET", "api/previews/$preview_id<[^/]+>/textures/dataset/$dataset_id<[^/]+>//$filename<[^/]+>", p => call(id(p, "dataset_id"), path(p, "filename"), id(p, "preview_id"))(files.downloadByDatasetAndFilename(_, _, _).handler)),
    // files: api/files/$id/<word>
    ("GET", "api/files/$id<[^/]+>/metadata", p => call(id(p))(files.get(_).handler)),
    ("POST", "api/files/$id<[^/]+>/metadata", p => call(id(p))(files.addMetadata(_).handler)),
    ("GET", "api/files/$id<[^/]+>/blob", p => call(id(p))(files.download(_).handler)),
    ("POST", "api/files/$id<[^/]+>/remove", p => call(id(p))(files.removeFile(_).handler)),
    ("PUT", "api/files/$id<[^/]+>/filename", p => call(id(p))(files.updateFileName(_).handler)),
    ("PUT", "api/files/$id<[^/]+>/updateDescription", p => call(id(p))(files.updateDescription(_).handler)),
    ("POST", "api/files/$id<[^/]+>/license", p => call(id(p))(files.updateLicense(_).handler)),
    ("POST", "api/files/$id<[^/]+>/updateMetadata", p => call(id(p), query[String](p, "extractor_id"))(files.updateMetadata(_, _).handler)),
    ("GET", "api/files/$id<[^/]+>/technicalmetadatajson", p => call(id(p))(files.getTechnicalMetadataJSON(_).handler)),
    ("POST", "api/files/$id<[^/]+>/usermetadata", p => call(id(p))(files.addUserMetadata(_).handler)),
    ("GET", "api/files/$id<[^/]+>/usermetadatajson", p => call(id(p))(files.getUserMetadataJSON(_).handler)),
    ("GET", "api/files/$id<[^/]+>/xmlmetadatajson", p => call(id(p))(files.getXMLMetadataJSON(_).handler)),
    ("POST", "api/files/$id<[^/]+>/metadata.jsonld", p => call(id(p))(files.addMetadataJsonLD(_).handler)),
    ("GET", "api/files/$id<[^/]+>/metadata.jsonld", p => call(id(p), option(p, "extractor"))(files.getMetadataJsonLD(_, _).handler)),
    ("DELETE", "api/files/$id<[^/]+>/metadata.jsonld", p => call(id(p), option(p, "extractor"))(files.removeMetadataJsonLD(_, _).handler)),
    ("GET", "api/files/$id<[^/]+>/metadataDefinitions", p => call(id(p), option(p, "space"))(files.getMetadataDefinitions(_, _).handler)),
    ("GET", "api/files/$id<[^/]+>/isBeingProcessed", p => call(id(p))(files.isBeingProcessed(_).handler)),
    ("GET", "api/files/$id<[^/]+>/extracted_metadata", p => call(id(p))(files.extract(_).handler)),
    ("POST", "api/files/$id<[^/]+>/versus_metadata", p => call(id(p))(files.addVersusMetadata(_).handler)),
    ("GET", "api/files/$id<[^/]+>/versus_metadata", p => call(id(p))(files.getVersusMetadataJSON(_).handler)),
    ("POST", "api/files/$id<[^/]+>/reindex", p => call(id(p))(files.reindex(_).handler)),
    ("POST", "api/files/$id<[^/]+>/tags", p => call(id(p))(files.addTags(_).handler)),
    ("GET", "api/files/$id<[^/]+>/tags", p => call(id(p))(files.getTags(_).handler)),
    ("POST", "api/files/$id<[^/]+>/tags/remove", p => call(id(p))(files.removeTags(_).handler)),
    ("POST", "api/files/$id<[^/]+>/tags/remove_all", p => call(id(p))(files.removeAllTags(_).handler)),
    ("POST", "api/files/$id<[^/]+>/comment", p => call(id(p))(files.comment(_).handler)),
    ("POST", "api/files/$id<[^/]+>/follow", p => call(id(p))(files.follow(_).handler)),
    ("POST", "api/files/$id<[^/]+>/unfollow", p => call(id(p))(files.unfollow(_).handler)),
    ("GET", "api/files/$id<[^/]+>/users", p => call(id(p))(files.users(_).handler)),
    ("POST", "api/files/$id<[^/]+>/previews/$p_id<[^/]+>", p => call(id(p), id(p, "p_id"))(files.attachPreview(_, _).handler)),
    ("GET", "api/files/$id<[^/]+>/listpreviews", p => call(id(p))(files.filePreviewsList(_).handler)),
    ("GET", "api/files/$id<[^/]+>/getPreviews", p => call(id(p))(files.getPreviews(_).handler)),
    ("POST", "api/files/$file_id<[^/]+>/thumbnails/$thumbnail_id<[^/]+>", p => call(id(p, "file_id"), id(p, "thumbnail_id"))(files.attachThumbnail(_, _).handler)),
    ("POST", "api/files/$three_d_file_id<[^/]+>/geometries/$geometry_id<[^/]+>", p => call(id(p, "three_d_file_id"), id(p, "geometry_id"))(files.attachGeometry(_, _).handler)),
    ("POST", "api/files/$three_d_file_id<[^/]+>/3dTextures/$texture_id<[^/]+>", p => call(id(p, "three_d_file_id"), id(p, "texture_id"))(files.attachTexture(_, _).handler)),
    ("GET", "api/files/$three_d_file_id<[^/]+>/$filename<[^/]+>", p => call(id(p, "three_d_file_id"), path(p, "filename"))(files.getTexture(_, _).handler)),
    // datasets: literal paths first
    ("POST", "api/datasets", p => datasets.createDataset().handler),
    ("GET", "api/datasets", p => call(option(p, "title"), option(p, "date"), query[Int](p, "limit", Some(12)))(datasets.list(_, _, _).handler)),
    ("POST", "api/datasets/createempty", p => datasets.createEmptyDataset().handler),
    ("GET", "api/datasets/canEdit", p => call(option(p, "title"), option(p, "date"), query[Int](p, "limit", Some(12)))(datasets.listCanEdit(_, _, _).handler)),
    ("GET", "api/datasets/moveFileToDataset", p => call(query[UUID](p, "file_id"), option(p, "title"), query[Int](p, "limit", Some(12)))(datasets.listMoveFileToDataset(_, _, _).handler)),
    ("POST", "api/datasets/attachmultiple", p => datasets.attachMultipleFiles().handler),
    ("POST", "api/datasets/searchusermetadata", p => datasets.searchDatasetsUserMetadata().handler),
    ("POST", "api/datasets/searchmetadata", p => datasets.searchDatasetsGeneralMetadata().handler),
    ("GET", "api/datasets/getRDFURLsForDataset/$id<[^/]+>", p => call(id(p))(datasets.getRDFURLsForDataset(_).handler)),
    ("GET", "api/datasets/rdfUserMetadata/$id<[^/]+>", p => call(id(p), query[String](p, "mappingNum", Some("1")))(datasets.getRDFUserMetadata(_, _).handler)),
    ("GET", "api/datasets/listOutsideCollection/$coll_id<[^/]+>", p => call(id(p, "coll_id"))(datasets.listOutsideCollection(_).handler)),
    ("GET", "api/collections/$coll_id<[^/]+>/datasets", p => call(id(p, "coll_id"))(datasets.listInCollection(_).handler)),
    ("POST", "api/dumpDatasetsMd", p => datasets.dumpDatasetsMetadata().handler),
    ("POST", "api/dumpDatasetGroupings", p => datasets.dumpDatasetGroupings().handler),
    // datasets: api/datasets/$id...
    ("GET", "api/datasets/$id<[^/]+>", p => call(id(p))(datasets.get(_).handler)),
    ("DELETE", "api/datasets/$id<[^/]+>", p => call(id(p))(datasets.deleteDataset(_).handler)),
    ("POST", "api/datasets/$id<[^/]+>/detachdelete", p => call(id(p))(datasets.detachAndDeleteDataset(_).handler)),
    ("PUT", "api/datasets/$id<[^/]+>/title", p => call(id(p))(datasets.updateName(_).handler)),
    ("PUT", "api/datasets/$id<[^/]+>/description", p => call(id(p))(datasets.updateDescription(_).handler)),
    ("POST", "api/datasets/$id<[^/]+>/editing", p => call(id(p))(datasets.updateInformation(_).handler)),
    ("POST", "api/datasets/$id<[^/]+>/license", p => call(id(p))(datasets.updateLicense(_).handler)),
    ("PUT", "api/datasets/$id<[^/]+>/access", p => call(id(p), query[String](p, "aceess"))(datasets.updateAccess(_, _).handler)),
    ("POST", "api/datasets/$id<[^/]+>/creator", p => call(id(p))(datasets.addCreator(_).handler)),
    ("DELETE", "api/datasets/$id<[^/]+>/creator/remove", p => call(id(p), query[String](p, "creator"))(datasets.removeCreator(_, _).handler)),
    ("PUT", "api/datasets/$id<[^/]+>/creator/reorder", p => call(id(p), query[String](p, "creator"), query[Int](p, "newPos"))(datasets.moveCreator(_, _, _).handler)),
    ("POST", "api/datasets/$ds_id<[^/]+>/files/$file_id<[^/]+>", p => call(id(p, "ds_id"), id(p, "file_id"))(datasets.attachExistingFile(_, _).handler)),
    ("POST", "api/datasets/$ds_id<[^/]+>/filesRemove/$file_id<[^/]+>/$ignoreNotFound<[^/]+>", p => call(id(p, "ds_id"), id(p, "file_id"), path(p, "ignoreNotFound"))(datasets.detachFile(_, _, _).handler)),
    ("POST", "api/datasets/$id<[^/]+>/files", p => call(id(p))(datasets.uploadToDatasetFile(_).handler)),
    ("POST", "api/datasets/$id<[^/]+>/urls", p => call(id(p))(datasets.uploadToDatasetJSON(_).handler)),
    ("GET", "api/datasets/$id<[^/]+>/listFiles", p => call(id(p))(datasets.datasetFilesList(_).handler)),
    ("GET", "api/datasets/$id<[^/]+>/listAllFiles", p => call(id(p))(datasets.datasetAllFilesList(_).handler)),
    ("POST", "api/datasets/$datasetId<[^/]+>/moveBetweenDatasets/$toDataset<[^/]+>/$fileId<[^/]+>", p => call(id(p, "datasetId"), id(p, "toDataset"), id(p, "fileId"))(datasets.moveFileBetweenDatasets(_, _, _).handler)),
    ("POST", "api/datasets/$id<[^/]+>/addFileEvent", p => call(id(p), query[Boolean](p, "inFolder", Some(false)), query[Int](p, "fileCount", Some(1)))(datasets.addFileEvent(_, _, _).handler)),
    ("GET", "api/datasets/$id<[^/]+>/download", p => call(id(p), query[Int](p, "compression", Some(-1)))(datasets.download(_, _).handler)),
    ("POST", "api/datasets/$datasetId<[^/]+>/copyDatasetToSpace/$spaceId<[^/]+>", p => call(id(p, "datasetId"), id(p, "spaceId"))(datasets.copyDatasetToSpace(_, _).handler)),
    ("GET", "api/datasets/$id<[^/]+>/isBeingProcessed", p => call(id(p))(datasets.isBeingProcessed(_).handler)),
    ("GET", "api/datasets/$id<[^/]+>/getPreviews", p => call(id(p))(datasets.getPreviews(_).handler)),
    ("POST", "api/datasets/$id<[^/]+>/reindex", p => call(id(p), query[Boolean](p, "recursive", Some(true)))(datasets.reindex(_, _).handler)),
    ("POST", "api/datasets/$id<[^/]+>/metadata", p => call(id(p))(datasets.addMetadata(_).handler)),
    ("GET", "api/datasets/$id<[^/]+>/metadata", p => call(id(p), option(p, "space"))(datasets.getMetadataDefinitions(_, _).handler)),
    ("GET", "api/datasets/$id<[^/]+>/technicalmetadatajson", p => call(id(p))(datasets.getTechnicalMetadataJSON(_).handler)),
    ("POST", "api/datasets/$id<[^/]+>/usermetadata", p => call(id(p))(datasets.addUserMetadata(_).handler)),
    ("GET", "api/datasets/$id<[^/]+>/usermetadatajson", p => call(id(p))(datasets.getUserMetadataJSON(_).handler)),
    ("GET", "api/datasets/$id<[^/]+>/xmlmetadatajson", p => call(id(p))(datasets.getXMLMetadataJSON(_).handler)),
    ("POST", "api/datasets/$id<[^/]+>/metadata.jsonld", p => call(id(p))(datasets.addMetadataJsonLD(_).handler)),
    ("GET", "api/datasets/$id<[^/]+>/metadata.jsonld", p => call(id(p), option(p, "extractor"))(datasets.getMetadataJsonLD(_, _).handler)),
    ("DELETE", "api/datasets/$id<[^/]+>/metadata.jsonld", p => call(id(p), option(p, "extractor"))(datasets.removeMetadataJsonLD(_, _).handler)),
    ("POST", "api/datasets/$id<[^/]+>/tags", p => call(id(p))(datasets.addTags(_).handler)),
    ("GET", "api/datasets/$id<[^/]+>/tags", p => call(id(p))(datasets.getTags(_).handler)),
    ("POST", "api/datasets/$id<[^/]+>/tags/remove", p => call(id(p))(datasets.removeTags(_).handler)),
    ("POST", "api/datasets/$id<[^/]+>/tags/remove_all", p => call(id(p))(datasets.removeAllTags(_).handler)),
    ("POST", "api/datasets/$id<[^/]+>/removeTag", p => call(id(p))(datasets.removeTag(_).handler)),
    ("POST", "api/datasets/$id<[^/]+>/comment", p => call(id(p))(datasets.comment(_).handler)),
    ("POST", "api/datasets/$id<[^/]+>/follow", p => call(id(p))(datasets.follow(_).handler)),
    ("POST", "api/datasets/$id<[^/]+>/unfollow", p => call(id(p))(datasets.unfollow(_).handler)),
    ("GET", "api/datasets/$id<[^/]+>/users", p => call(id(p))(datasets.users(_).handler)),
    // folders
    ("POST", "api/datasets/$parentDatasetId<[^/]+>/newFolder", p => call(id(p, "parentDatasetId"))(folders.createFolder(_).handler)),
    ("PUT", "api/datasets/$parentDatasetId<[^/]+>/updateName/$folderId<[^/]+>", p => call(id(p, "parentDatasetId"), id(p, "folderId"))(folders.updateFolderName(_, _).handler)),
    ("DELETE", "api/datasets/$parentDatasetId<[^/]+>/deleteFolder/$folderId<[^/]+>", p => call(id(p, "parentDatasetId"), id(p, "folderId"))(folders.deleteFolder(_, _).handler)),
    ("GET", "api/datasets/$datasetId<[^/]+>/folders", p => call(id(p, "datasetId"))(folders.getAllFoldersByDatasetId(_).handler)),
    ("POST", "api/datasets/$datasetId<[^/]+>/moveFile/$toFolder<[^/]+>/$fileId<[^/]+>", p => call(id(p, "datasetId"), id(p, "toFolder"), id(p, "fileId"))(folders.moveFileBetweenFolders(_, _, _).handler)),
    ("POST", "api/datasets/$datasetId<[^/]+>/moveToDataset/$fromFolder<[^/]+>/$fileId<[^/]+>", p => call(id(p, "datasetId"), id(p, "fromFolder"), id(p, "fileId"))(folders.moveFileToDataset(_, _, _).handler))
  )

  /**
   * Finds a dynamic segment marker such as $id<[^/]+>. Group 1 is the name, made of word
   * characters, and group 2 is the regex, which cannot itself contain '>'.
   */
  private val Dynamic = """\$(\w+)<([^>]+)>""".r

  /**
   * Splits a path at each marker, left to right, by recursion. "api/sensors/$id<[^/]+>" gives
   * StaticPart("api/sensors/"), DynamicPart("id", "[^/]+", true), then StaticPart("") from the
   * empty rest. A path without markers becomes a single StaticPart, and a two-marker path
   * alternates static and dynamic parts.
   */
  private def parts(path: String): List[PathPart] = Dynamic.findFirstMatchIn(path) match {
    // before and after are the texts around the first match, so recursing on after handles the
    // later markers.
    case Some(m) => StaticPart(m.before.toString) :: DynamicPart(m.group(1), m.group(2), true) :: parts(m.after.toString)
    case None => List(StaticPart(path))
  }

  /**
   * Builds one Route per entry from the current prefix, with pattern prefix + defaultPrefix +
   * path. Each Route keeps the entry's verb and is paired with the entry's handler function
   * unchanged.
   */
  private def compile() = entries.map { case (verb, path, handler) =>
    (Route(verb, PathPattern(StaticPart(prefix) :: StaticPart(defaultPrefix) :: parts(path))), handler)
  }

  /**
   * Volatile, so a list replaced by setPrefix on one thread is seen by requests on others. The
   * list is swapped whole and never changed in place.
   */
  @volatile private var compiled = compile()

  /**
   * compile reads prefix, so _prefix must be set before it runs; otherwise the rebuilt list would
   * keep the old prefix.
   */
  def setPrefix(prefix: String): Unit = {
    _prefix = prefix
    compiled = compile()
  }

  /**
   * Gives each entry's verb and full path, with the raw $name<regex> markers left in and an empty
   * third field. It reads entries rather than compiled, but uses the current prefix, so it follows
   * setPrefix too.
   */
  def documentation: Seq[(String, String, String)] = entries.map { case (verb, path, _) => (verb, prefix + defaultPrefix + path, "") }

  /**
   * Turns the Option-returning lookup into the PartialFunction Play expects, undefined wherever no
   * entry matches.
   */
  def routes: PartialFunction[RequestHeader, Handler] = Function.unlift { request: RequestHeader =>
    // The view makes the search lazy: entries are tried in order, and only the winning entry's
    // function runs, getting the RouteParams that unapply extracted. unapply checks the verb as
    // well as the path, so GET and DELETE on api/sensors/$id reach different handlers.
    compiled.view.flatMap { case (route, handler) => route.unapply(request).map(handler) }.headOption
  }
}
