/*
 * Builds, for each action of the api.Files controller listed here, a handler reference that pairs
 * the action value with a description of the route that reaches it. Each method finds the
 * controller through the running application's global settings, and falls back to Play's default
 * global object when no application is started. It then calls the matching controller method with
 * its arguments to get the action, and wraps that in a HandlerDef. The HandlerDef holds the
 * controller and method names, parameter classes, HTTP verb, route comment text, and the path
 * pattern built from the shared routes prefix. The methods share no state besides that prefix and
 * can be called in any order.
 */
import play.api.Play
import api.ref.HandlerDef

import models.UUID

import unnamed.Routes.{prefix => _prefix}

package api.ref {

  /**
   * There is one method per route, and each method's name and parameters mirror the controller
   * action it refers to. Renaming an action in api.Files means changing both the call and the
   * method-name string in the matching HandlerDef; otherwise the description and the action stop
   * agreeing.
   */
  class ReverseFiles {

    /**
     * Describes PUT on the filename sub-path. The segment $id<[^/]+> takes one or more characters
     * other than a slash. With a prefix of "/", the path /api/files/abc/filename fits with id text
     * abc, while /api/files/a/b/filename does not.
     */
    def updateFileName(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).updateFileName(id), HandlerDef(this, "api.Files", "updateFileName", Seq(classOf[UUID]), "PUT", """""", _prefix + """api/files/$id<[^/]+>/filename""")
    )
  
    /**
     * Only id has a segment in the pattern. extractor_id is still listed among the parameter
     * classes (UUID, then String), in the same order as the call's arguments.
     */
    def updateMetadata(id:UUID, extractor_id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).updateMetadata(id, extractor_id), HandlerDef(this, "api.Files", "updateMetadata", Seq(classOf[UUID], classOf[String]), "POST", """""", _prefix + """api/files/$id<[^/]+>/updateMetadata""")
    )
  
    /**
     * Here the fixed word rdfUserMetadata comes before the id segment, unlike most file routes,
     * where the id follows api/files directly. mappingNum is passed to the action but has no
     * segment in the pattern.
     */
    def getRDFUserMetadata(id:UUID, mappingNum:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getRDFUserMetadata(id, mappingNum), HandlerDef(this, "api.Files", "getRDFUserMetadata", Seq(classOf[UUID], classOf[String]), "GET", """""", _prefix + """api/files/rdfUserMetadata/$id<[^/]+>""")
    )
  
    /**
     * The action is only obtained here, not run, because calling the controller method just
     * returns its action value.
     */
    def getPreviews(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getPreviews(id), HandlerDef(this, "api.Files", "getPreviews", Seq(classOf[UUID]), "GET", """""", _prefix + """api/files/$id<[^/]+>/getPreviews""")
    )
  
    /**
     * Both UUIDs are path segments, so /api/files/F/3dTextures/T gives three_d_file_id F and
     * texture_id T. The classOf entries follow the call's argument order.
     */
    def attachTexture(three_d_file_id:UUID, texture_id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachTexture(three_d_file_id, texture_id), HandlerDef(this, "api.Files", "attachTexture", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/files/$three_d_file_id<[^/]+>/3dTextures/$texture_id<[^/]+>""")
    )
  
    /**
     * Like the other updates of a single file, this takes only the id; the verb recorded is POST,
     * whereas updateFileName and updateDescription use PUT.
     */
    def updateLicense(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).updateLicense(id), HandlerDef(this, "api.Files", "updateLicense", Seq(classOf[UUID]), "POST", """""", _prefix + """api/files/$id<[^/]+>/license""")
    )
  
    /**
     * Takes no arguments, so the parameter class list is empty and the path has no dynamic
     * segment.
     */
    def searchFilesUserMetadata(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).searchFilesUserMetadata(), HandlerDef(this, "api.Files", "searchFilesUserMetadata", Seq(), "POST", """""", _prefix + """api/files/searchusermetadata""")
    )
  
    /**
     * There are four arguments, yet only id and flags appear as segments under withFlags.
     * showPreviews and originalZipFile are still recorded, so the HandlerDef lists all four
     * classes in call order.
     */
    def uploadToDataset(id:UUID, showPreviews:String, originalZipFile:String, flags:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).uploadToDataset(id, showPreviews, originalZipFile, flags), HandlerDef(this, "api.Files", "uploadToDataset", Seq(classOf[UUID], classOf[String], classOf[String], classOf[String]), "POST", """""", _prefix + """api/uploadToDataset/withFlags/$id<[^/]+>/$flags<[^/]+>""")
    )
  
    /**
     * classOf[Option[String]] is just the Option class at runtime, because generic arguments are
     * erased. This DELETE shares its path with addMetadataJsonLD (POST) and getMetadataJsonLD
     * (GET); only the verb tells the three apart.
     */
    def removeMetadataJsonLD(id:UUID, extractor:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).removeMetadataJsonLD(id, extractor), HandlerDef(this, "api.Files", "removeMetadataJsonLD", Seq(classOf[UUID], classOf[Option[String]]), "DELETE", """""", _prefix + """api/files/$id<[^/]+>/metadata.jsonld""")
    )
  
    /**
     * For /api/files/A/thumbnails/B, file_id is A and thumbnail_id is B.
     */
    def attachThumbnail(file_id:UUID, thumbnail_id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachThumbnail(file_id, thumbnail_id), HandlerDef(this, "api.Files", "attachThumbnail", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/files/$file_id<[^/]+>/thumbnails/$thumbnail_id<[^/]+>""")
    )
  
    /**
     * The triple-quoted comment text is the banner heading this group of routes, kept verbatim
     * with its line breaks. The path has no segments and the action takes no arguments.
     */
    def dumpFilesMetadata(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).dumpFilesMetadata(), HandlerDef(this, "api.Files", "dumpFilesMetadata", Seq(), "POST", """ ----------------------------------------------------------------------
 DANGEROUS ENDPOINTS
 ----------------------------------------------------------------------""", _prefix + """api/dumpFilesMd""")
    )
  
    /**
     * getVersusMetadataJSON uses the same versus_metadata path with GET, so the verb here must
     * stay POST to keep the two descriptions distinct.
     */
    def addVersusMetadata(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addVersusMetadata(id), HandlerDef(this, "api.Files", "addVersusMetadata", Seq(classOf[UUID]), "POST", """""", _prefix + """api/files/$id<[^/]+>/versus_metadata""")
    )
  
    /**
     * fileType is a path segment here, so /api/files/sendJob/X/image passes the text image as
     * fileType.
     */
    def sendJob(fileId:UUID, fileType:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).sendJob(fileId, fileType), HandlerDef(this, "api.Files", "sendJob", Seq(classOf[UUID], classOf[String]), "POST", """""", _prefix + """api/files/sendJob/$fileId<[^/]+>/$fileType<[^/]+>""")
    )
  
    /**
     * reindex is a POST on the file's reindex sub-path and takes only the id.
     */
    def reindex(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).reindex(id), HandlerDef(this, "api.Files", "reindex", Seq(classOf[UUID]), "POST", """""", _prefix + """api/files/$id<[^/]+>/reindex""")
    )
  
    /**
     * Unlike the POST routes around it, this one is recorded as GET.
     */
    def isBeingProcessed(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).isBeingProcessed(id), HandlerDef(this, "api.Files", "isBeingProcessed", Seq(classOf[UUID]), "GET", """""", _prefix + """api/files/$id<[^/]+>/isBeingProcessed""")
    )
  
    /**
     * space is optional and has no segment in the pattern. Like extractor above, its class is
     * recorded as plain Option after erasure.
     */
    def getMetadataDefinitions(id:UUID, space:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getMetadataDefinitions(id, space), HandlerDef(this, "api.Files", "getMetadataDefinitions", Seq(classOf[UUID], classOf[Option[String]]), "GET", """""", _prefix + """api/files/$id<[^/]+>/metadataDefinitions""")
    )
  
    /**
     * Removal goes through POST on a remove sub-path rather than DELETE, so the HandlerDef must
     * keep POST to match the route.
     */
    def removeFile(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).removeFile(id), HandlerDef(this, "api.Files", "removeFile", Seq(classOf[UUID]), "POST", """""", _prefix + """api/files/$id<[^/]+>/remove""")
    )
  
    /**
     * Same path as addVersusMetadata, recorded with GET.
     */
    def getVersusMetadataJSON(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getVersusMetadataJSON(id), HandlerDef(this, "api.Files", "getVersusMetadataJSON", Seq(classOf[UUID]), "GET", """""", _prefix + """api/files/$id<[^/]+>/versus_metadata""")
    )
  
    /**
     * A GET on the users sub-path of one file, taking only the id.
     */
    def users(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).users(id), HandlerDef(this, "api.Files", "users", Seq(classOf[UUID]), "GET", """""", _prefix + """api/files/$id<[^/]+>/users""")
    )
  
    /**
     * removeTags uses tags/remove while removeAllTags uses tags/remove_all. Both extend the tags
     * path that addTags and getTags use directly.
     */
    def removeTags(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).removeTags(id), HandlerDef(this, "api.Files", "removeTags", Seq(classOf[UUID]), "POST", """""", _prefix + """api/files/$id<[^/]+>/tags/remove""")
    )
  
    /**
     * addMetadata shares its path with get, which is recorded with GET.
     */
    def addMetadata(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addMetadata(id), HandlerDef(this, "api.Files", "addMetadata", Seq(classOf[UUID]), "POST", """""", _prefix + """api/files/$id<[^/]+>/metadata""")
    )
  
    /**
     * The comment text is the previews banner. /api/files/F/previews/P gives id F and p_id P.
     */
    def attachPreview(id:UUID, p_id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachPreview(id, p_id), HandlerDef(this, "api.Files", "attachPreview", Seq(classOf[UUID], classOf[UUID]), "POST", """ ----------------------------------------------------------------------
 PREVIEWS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/files/$id<[^/]+>/previews/$p_id<[^/]+>""")
    )
  
    /**
     * Takes only the id; the fixed remove_all segment, not an argument, distinguishes it from
     * removeTags.
     */
    def removeAllTags(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).removeAllTags(id), HandlerDef(this, "api.Files", "removeAllTags", Seq(classOf[UUID]), "POST", """""", _prefix + """api/files/$id<[^/]+>/tags/remove_all""")
    )
  
    /**
     * The recorded comment text is a route line naming a different action, kept only as text; it
     * does not change which action is called. The pattern is api/files followed by two free
     * segments, so its shape also fits two-part paths such as an id followed by tags.
     */
    def getTexture(three_d_file_id:UUID, filename:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getTexture(three_d_file_id, filename), HandlerDef(this, "api.Files", "getTexture", Seq(classOf[UUID], classOf[String]), "GET", """GET		   /api/files/:three_d_file_id/:filename			                        @api.Files.getGeometry(three_d_file_id: UUID, filename)""", _prefix + """api/files/$three_d_file_id<[^/]+>/$filename<[^/]+>""")
    )
  
    /**
     * The Seq of classes follows the method's argument order (dataset_id, filename, preview_id),
     * not the order in which the segments appear in the path, where preview_id comes first.
     */
    def downloadByDatasetAndFilename(dataset_id:UUID, filename:String, preview_id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).downloadByDatasetAndFilename(dataset_id, filename, preview_id), HandlerDef(this, "api.Files", "downloadByDatasetAndFilename", Seq(classOf[UUID], classOf[String], classOf[UUID]), "GET", """""", _prefix + """api/previews/$preview_id<[^/]+>/textures/dataset/$dataset_id<[^/]+>//$filename<[^/]+>""")
    )
  
    /**
     * Despite its short name, this describes GET on api/files/{id}/metadata.
     */
    def get(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).get(id), HandlerDef(this, "api.Files", "get", Seq(classOf[UUID]), "GET", """""", _prefix + """api/files/$id<[^/]+>/metadata""")
    )
  
    /**
     * Same shape as attachThumbnail, but under api/queries instead of api/files.
     */
    def attachQueryThumbnail(file_id:UUID, thumbnail_id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachQueryThumbnail(file_id, thumbnail_id), HandlerDef(this, "api.Files", "attachQueryThumbnail", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/queries/$file_id<[^/]+>/thumbnails/$thumbnail_id<[^/]+>""")
    )
  
    /**
     * The id comes after the fixed getRDFURLsForFile segment rather than directly after api/files.
     */
    def getRDFURLsForFile(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getRDFURLsForFile(id), HandlerDef(this, "api.Files", "getRDFURLsForFile", Seq(classOf[UUID]), "GET", """""", _prefix + """api/files/getRDFURLsForFile/$id<[^/]+>""")
    )
  
    /**
     * Shares the tags path with getTags; the verb recorded here is POST.
     */
    def addTags(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addTags(id), HandlerDef(this, "api.Files", "addTags", Seq(classOf[UUID]), "POST", """""", _prefix + """api/files/$id<[^/]+>/tags""")
    )
  
    /**
     * Like searchFilesUserMetadata, this is a POST with no arguments; the two paths differ only by
     * searchmetadata versus searchusermetadata.
     */
    def searchFilesGeneralMetadata(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).searchFilesGeneralMetadata(), HandlerDef(this, "api.Files", "searchFilesGeneralMetadata", Seq(), "POST", """""", _prefix + """api/files/searchmetadata""")
    )
  
    /**
     * A POST on the usermetadata sub-path of one file, taking only the id.
     */
    def addUserMetadata(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addUserMetadata(id), HandlerDef(this, "api.Files", "addUserMetadata", Seq(classOf[UUID]), "POST", """""", _prefix + """api/files/$id<[^/]+>/usermetadata""")
    )
  
    /**
     * The GET counterpart of addTags on the same path.
     */
    def getTags(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getTags(id), HandlerDef(this, "api.Files", "getTags", Seq(classOf[UUID]), "GET", """""", _prefix + """api/files/$id<[^/]+>/tags""")
    )
  
    /**
     * Three String arguments, none of them in the path. The path api/files is shared with list,
     * which uses GET.
     */
    def upload(showPreviews:String, originalZipFile:String, flags:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).upload(showPreviews, originalZipFile, flags), HandlerDef(this, "api.Files", "upload", Seq(classOf[String], classOf[String], classOf[String]), "POST", """""", _prefix + """api/files""")
    )
  
    /**
     * A POST on the comment sub-path of one file, taking only the id.
     */
    def comment(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).comment(id), HandlerDef(this, "api.Files", "comment", Seq(classOf[UUID]), "POST", """""", _prefix + """api/files/$id<[^/]+>/comment""")
    )
  
    /**
     * Takes no arguments and has no segment; it shares the api/files path with upload, which uses
     * POST.
     */
    def list(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).list(), HandlerDef(this, "api.Files", "list", Seq(), "GET", """""", _prefix + """api/files""")
    )
  
    /**
     * A GET on the listpreviews sub-path, taking only the id.
     */
    def filePreviewsList(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).filePreviewsList(id), HandlerDef(this, "api.Files", "filePreviewsList", Seq(classOf[UUID]), "GET", """""", _prefix + """api/files/$id<[^/]+>/listpreviews""")
    )
  
    /**
     * The comment text here is the files banner. /api/files/F/geometries/G gives three_d_file_id F
     * and geometry_id G.
     */
    def attachGeometry(three_d_file_id:UUID, geometry_id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachGeometry(three_d_file_id, geometry_id), HandlerDef(this, "api.Files", "attachGeometry", Seq(classOf[UUID], classOf[UUID]), "POST", """ ----------------------------------------------------------------------
 FILES ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/files/$three_d_file_id<[^/]+>/geometries/$geometry_id<[^/]+>""")
    )
  
    /**
     * The POST of the three routes sharing metadata.jsonld; it takes only the id, without the
     * optional extractor used by the GET and DELETE routes.
     */
    def addMetadataJsonLD(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addMetadataJsonLD(id), HandlerDef(this, "api.Files", "addMetadataJsonLD", Seq(classOf[UUID]), "POST", """""", _prefix + """api/files/$id<[^/]+>/metadata.jsonld""")
    )
  
    /**
     * idAndFlags is a single segment, so it cannot contain a slash; any split of it into an id and
     * flags is left to the action.
     */
    def uploadIntermediate(idAndFlags:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).uploadIntermediate(idAndFlags), HandlerDef(this, "api.Files", "uploadIntermediate", Seq(classOf[String]), "POST", """""", _prefix + """api/files/uploadIntermediate/$idAndFlags<[^/]+>""")
    )
  
    /**
     * A GET on the blob sub-path, taking only the id.
     */
    def download(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).download(id), HandlerDef(this, "api.Files", "download", Seq(classOf[UUID]), "GET", """""", _prefix + """api/files/$id<[^/]+>/blob""")
    )
  
    /**
     * Takes only the id and is recorded as GET.
     */
    def getXMLMetadataJSON(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getXMLMetadataJSON(id), HandlerDef(this, "api.Files", "getXMLMetadataJSON", Seq(classOf[UUID]), "GET", """""", _prefix + """api/files/$id<[^/]+>/xmlmetadatajson""")
    )
  
    /**
     * One of the two PUT routes, alongside updateFileName.
     */
    def updateDescription(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).updateDescription(id), HandlerDef(this, "api.Files", "updateDescription", Seq(classOf[UUID]), "PUT", """""", _prefix + """api/files/$id<[^/]+>/updateDescription""")
    )
  
    /**
     * unfollow and follow take the same single id and are both POST; only the last path segment
     * differs.
     */
    def unfollow(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).unfollow(id), HandlerDef(this, "api.Files", "unfollow", Seq(classOf[UUID]), "POST", """""", _prefix + """api/files/$id<[^/]+>/unfollow""")
    )
  
    /**
     * A GET on api/queries/{id}; the same api/queries prefix also leads to attachQueryThumbnail.
     */
    def downloadquery(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).downloadquery(id), HandlerDef(this, "api.Files", "downloadquery", Seq(classOf[UUID]), "GET", """""", _prefix + """api/queries/$id<[^/]+>""")
    )
  
    /**
     * The GET of the three routes sharing metadata.jsonld; extractor is optional and has no path
     * segment.
     */
    def getMetadataJsonLD(id:UUID, extractor:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getMetadataJsonLD(id, extractor), HandlerDef(this, "api.Files", "getMetadataJsonLD", Seq(classOf[UUID], classOf[Option[String]]), "GET", """""", _prefix + """api/files/$id<[^/]+>/metadata.jsonld""")
    )
  
    /**
     * A GET on the extracted_metadata sub-path, taking only the id.
     */
    def extract(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).extract(id), HandlerDef(this, "api.Files", "extract", Seq(classOf[UUID]), "GET", """""", _prefix + """api/files/$id<[^/]+>/extracted_metadata""")
    )
  
    /**
     * The POST counterpart of unfollow on the follow sub-path.
     */
    def follow(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).follow(id), HandlerDef(this, "api.Files", "follow", Seq(classOf[UUID]), "POST", """""", _prefix + """api/files/$id<[^/]+>/follow""")
    )
  
    /**
     * Like getXMLMetadataJSON and getUserMetadataJSON, this is a GET taking only the id, with a
     * distinct fixed last segment.
     */
    def getTechnicalMetadataJSON(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getTechnicalMetadataJSON(id), HandlerDef(this, "api.Files", "getTechnicalMetadataJSON", Seq(classOf[UUID]), "GET", """""", _prefix + """api/files/$id<[^/]+>/technicalmetadatajson""")
    )
  
    /**
     * A GET on usermetadatajson; it is separate from the usermetadata path that addUserMetadata
     * uses with POST.
     */
    def getUserMetadataJSON(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getUserMetadataJSON(id), HandlerDef(this, "api.Files", "getUserMetadataJSON", Seq(classOf[UUID]), "GET", """""", _prefix + """api/files/$id<[^/]+>/usermetadatajson""")
    )
  
  }

}
