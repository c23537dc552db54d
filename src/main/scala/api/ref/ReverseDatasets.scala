/*
 * Builds a handler reference for each dataset route by pairing a call on the api.Datasets
 * controller with a HandlerDef. The HandlerDef records the controller name, method name, parameter
 * classes, HTTP verb, a comment string and the path pattern. The controller instance is looked up
 * each time a method runs: from the running application's global settings when one exists, and
 * from DefaultGlobal otherwise. Every path pattern is a fixed route string appended to the
 * imported prefix, which is renamed to _prefix here, so changing that prefix shifts every pattern
 * together. The class has no fields, so its methods share no state and need no calling order.
 */
import unnamed.Routes.{prefix => _prefix}
import models.UUID
import play.api.DefaultGlobal
import play.api.Play
import api.ref.HandlerDef

package api.ref {
  // Handler references for the api.Datasets routes; each resolves the controller through the running application's global settings.
  class ReverseDatasets {
    /**
     * Play.maybeApplication is None when no application is running, so map(_.global) gives None
     * and getOrElse falls back to DefaultGlobal. Either way,
     * getControllerInstance(classOf[api.Datasets]) supplies the object whose
     * detachAndDeleteDataset(id) is called. Every method below opens with this same chain, so a
     * change to how the controller is resolved must be repeated in each of them.
     */
    def detachAndDeleteDataset(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).detachAndDeleteDataset(id), HandlerDef(this, "api.Datasets", "detachAndDeleteDataset", Seq(classOf[UUID]),"POST", """""", _prefix + """api/datasets/$id<[^/]+>/detachdelete"""))
  
    /**
     * The $id<[^/]+> segment matches one or more characters other than a slash. For a path ending
     * getRDFURLsForDataset/A the id is A, and a further /B cannot be absorbed into the id because
     * the slash is excluded.
     */
    def getRDFURLsForDataset(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).getRDFURLsForDataset(id), HandlerDef(this, "api.Datasets", "getRDFURLsForDataset", Seq(classOf[UUID]),"GET", """""", _prefix + """api/datasets/getRDFURLsForDataset/$id<[^/]+>"""))
  
    /**
     * mappingNum appears in the parameter classes but has no segment in the path pattern, so only
     * id is taken from the path.
     */
    def getRDFUserMetadata(id:UUID, mappingNum:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).getRDFUserMetadata(id, mappingNum), HandlerDef(this, "api.Datasets", "getRDFUserMetadata", Seq(classOf[UUID], classOf[String]),"GET", """""", _prefix + """api/datasets/rdfUserMetadata/$id<[^/]+>"""))
  
    /**
     * The id sits in the middle of the path, before the literal getPreviews segment. Because the
     * id segment stops at the first slash, the fixed suffix can still be recognised after it.
     */
    def getPreviews(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).getPreviews(id), HandlerDef(this, "api.Datasets", "getPreviews", Seq(classOf[UUID]),"GET", """""", _prefix + """api/datasets/$id<[^/]+>/getPreviews"""))
  
    /**
     * In Scala, classOf[Boolean] is the primitive boolean class, which matches the controller's
     * Boolean parameter. recursive has no place in the path pattern.
     */
    def reindex(id:UUID, recursive:Boolean): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).reindex(id, recursive), HandlerDef(this, "api.Datasets", "reindex", Seq(classOf[UUID], classOf[Boolean]),"POST", """""", _prefix + """api/datasets/$id<[^/]+>/reindex"""))
  
    /**
     * With no arguments, the parameter class list is the empty Seq(). This list must stay in step
     * with the controller call's argument list, which here is also empty.
     */
    def searchDatasetsGeneralMetadata(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).searchDatasetsGeneralMetadata(), HandlerDef(this, "api.Datasets", "searchDatasetsGeneralMetadata", Seq(),"POST", """""", _prefix + """api/datasets/searchmetadata"""))
  
    /**
     * removeTag, removeTags and removeAllTags are all POST routes on the same dataset id. They
     * differ only in their trailing segments: removeTag, tags/remove and tags/remove_all.
     */
    def removeTag(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).removeTag(id), HandlerDef(this, "api.Datasets", "removeTag", Seq(classOf[UUID]),"POST", """""", _prefix + """api/datasets/$id<[^/]+>/removeTag"""))
  
    def updateLicense(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).updateLicense(id), HandlerDef(this, "api.Datasets", "updateLicense", Seq(classOf[UUID]),"POST", """""", _prefix + """api/datasets/$id<[^/]+>/license"""))
  
    /**
     * Two UUID segments are captured. For api/datasets/A/files/B the pattern yields ds_id A and
     * file_id B, and the parameter classes list UUID twice in that same order.
     */
    def attachExistingFile(ds_id:UUID, file_id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).attachExistingFile(ds_id, file_id), HandlerDef(this, "api.Datasets", "attachExistingFile", Seq(classOf[UUID], classOf[UUID]),"POST", """""", _prefix + """api/datasets/$ds_id<[^/]+>/files/$file_id<[^/]+>"""))
  
    /**
     * listAllFiles here and listFiles in datasetFilesList are separate GET routes on the same id,
     * and each is bound to its own controller method.
     */
    def datasetAllFilesList(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).datasetAllFilesList(id), HandlerDef(this, "api.Datasets", "datasetAllFilesList", Seq(classOf[UUID]),"GET", """""", _prefix + """api/datasets/$id<[^/]+>/listAllFiles"""))
  
    /**
     * The path api/datasets/$id/metadata.jsonld serves three routes that differ only in verb:
     * DELETE here, GET in getMetadataJsonLD and POST in addMetadataJsonLD. On the JVM,
     * classOf[Option[String]] erases to the plain Option class, so the recorded class does not
     * carry the String.
     */
    def removeMetadataJsonLD(id:UUID, extractor:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).removeMetadataJsonLD(id, extractor), HandlerDef(this, "api.Datasets", "removeMetadataJsonLD", Seq(classOf[UUID], classOf[Option[String]]),"DELETE", """""", _prefix + """api/datasets/$id<[^/]+>/metadata.jsonld"""))
  
    /**
     * ignoreNotFound is a String taken from a third path segment, after ds_id and file_id. The
     * three parameter classes follow the same order as the three segments.
     */
    def detachFile(ds_id:UUID, file_id:UUID, ignoreNotFound:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).detachFile(ds_id, file_id, ignoreNotFound), HandlerDef(this, "api.Datasets", "detachFile", Seq(classOf[UUID], classOf[UUID], classOf[String]),"POST", """""", _prefix + """api/datasets/$ds_id<[^/]+>/filesRemove/$file_id<[^/]+>/$ignoreNotFound<[^/]+>"""))
  
    /**
     * inFolder and fileCount are recorded as the primitive boolean and int classes but do not
     * appear in the path pattern. Only id is captured from the path.
     */
    def addFileEvent(id:UUID, inFolder:Boolean, fileCount:Int): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).addFileEvent(id, inFolder, fileCount), HandlerDef(this, "api.Datasets", "addFileEvent", Seq(classOf[UUID], classOf[Boolean], classOf[Int]),"POST", """""", _prefix + """api/datasets/$id<[^/]+>/addFileEvent"""))
  
    def attachMultipleFiles(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).attachMultipleFiles(), HandlerDef(this, "api.Datasets", "attachMultipleFiles", Seq(),"POST", """""", _prefix + """api/datasets/attachmultiple"""))
  
    /**
     * A PUT on creator/reorder. creator and newPos lie outside the path, so the pattern identifies
     * only the dataset.
     */
    def moveCreator(id:UUID, creator:String, newPos:Int): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).moveCreator(id, creator, newPos), HandlerDef(this, "api.Datasets", "moveCreator", Seq(classOf[UUID], classOf[String], classOf[Int]),"PUT", """""", _prefix + """api/datasets/$id<[^/]+>/creator/reorder"""))
  
    /**
     * Unlike most routes here, this path starts directly under api/ rather than api/datasets/.
     * dumpDatasetsMetadata follows the same layout.
     */
    def dumpDatasetGroupings(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).dumpDatasetGroupings(), HandlerDef(this, "api.Datasets", "dumpDatasetGroupings", Seq(),"POST", """""", _prefix + """api/dumpDatasetGroupings"""))
  
    def isBeingProcessed(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).isBeingProcessed(id), HandlerDef(this, "api.Datasets", "isBeingProcessed", Seq(classOf[UUID]),"GET", """""", _prefix + """api/datasets/$id<[^/]+>/isBeingProcessed"""))
  
    /**
     * GET on api/datasets/$id/metadata. addMetadata binds the same path under POST, so the verb in
     * each HandlerDef is what keeps the two routes apart.
     */
    def getMetadataDefinitions(id:UUID, space:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).getMetadataDefinitions(id, space), HandlerDef(this, "api.Datasets", "getMetadataDefinitions", Seq(classOf[UUID], classOf[Option[String]]),"GET", """""", _prefix + """api/datasets/$id<[^/]+>/metadata"""))
  
    /**
     * The path lives under api/collections rather than api/datasets, yet the handler is still the
     * api.Datasets controller. The captured segment is named coll_id to match the parameter.
     */
    def listInCollection(coll_id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).listInCollection(coll_id), HandlerDef(this, "api.Datasets", "listInCollection", Seq(classOf[UUID]),"GET", """""", _prefix + """api/collections/$coll_id<[^/]+>/datasets"""))
  
    /**
     * A POST on creator adds a creator. Removal uses DELETE on creator/remove and reordering uses
     * PUT on creator/reorder, each on its own path.
     */
    def addCreator(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).addCreator(id), HandlerDef(this, "api.Datasets", "addCreator", Seq(classOf[UUID]),"POST", """""", _prefix + """api/datasets/$id<[^/]+>/creator"""))
  
    /**
     * Three UUID segments are captured in the order datasetId, toDataset, fileId. The controller
     * call and the parameter class list use that same order, and the three must be kept aligned
     * whenever one of them is edited.
     */
    def moveFileBetweenDatasets(datasetId:UUID, toDataset:UUID, fileId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).moveFileBetweenDatasets(datasetId, toDataset, fileId), HandlerDef(this, "api.Datasets", "moveFileBetweenDatasets", Seq(classOf[UUID], classOf[UUID], classOf[UUID]),"POST", """""", _prefix + """api/datasets/$datasetId<[^/]+>/moveBetweenDatasets/$toDataset<[^/]+>/$fileId<[^/]+>"""))
  
    def users(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).users(id), HandlerDef(this, "api.Datasets", "users", Seq(classOf[UUID]),"GET", """""", _prefix + """api/datasets/$id<[^/]+>/users"""))
  
    def removeTags(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).removeTags(id), HandlerDef(this, "api.Datasets", "removeTags", Seq(classOf[UUID]),"POST", """""", _prefix + """api/datasets/$id<[^/]+>/tags/remove"""))
  
    def addMetadata(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).addMetadata(id), HandlerDef(this, "api.Datasets", "addMetadata", Seq(classOf[UUID]),"POST", """""", _prefix + """api/datasets/$id<[^/]+>/metadata"""))
  
    /**
     * The files path here and the urls path in uploadToDatasetJSON are separate POST upload routes
     * on the same id.
     */
    def uploadToDatasetFile(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).uploadToDatasetFile(id), HandlerDef(this, "api.Datasets", "uploadToDatasetFile", Seq(classOf[UUID]),"POST", """""", _prefix + """api/datasets/$id<[^/]+>/files"""))
  
    def removeAllTags(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).removeAllTags(id), HandlerDef(this, "api.Datasets", "removeAllTags", Seq(classOf[UUID]),"POST", """""", _prefix + """api/datasets/$id<[^/]+>/tags/remove_all"""))
  
    /**
     * Two ids are captured from the path. For api/datasets/A/copyDatasetToSpace/B, datasetId is A
     * and spaceId is B.
     */
    def copyDatasetToSpace(datasetId:UUID, spaceId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).copyDatasetToSpace(datasetId, spaceId), HandlerDef(this, "api.Datasets", "copyDatasetToSpace", Seq(classOf[UUID], classOf[UUID]),"POST", """""", _prefix + """api/datasets/$datasetId<[^/]+>/copyDatasetToSpace/$spaceId<[^/]+>"""))
  
    /**
     * GET on the bare id path. deleteDataset binds the same pattern under DELETE.
     */
    def get(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).get(id), HandlerDef(this, "api.Datasets", "get", Seq(classOf[UUID]),"GET", """""", _prefix + """api/datasets/$id<[^/]+>"""))
  
    /**
     * A POST to the bare api/datasets path, which list serves under GET. createEmptyDataset uses
     * the separate createempty path.
     */
    def createDataset(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).createDataset(), HandlerDef(this, "api.Datasets", "createDataset", Seq(),"POST", """""", _prefix + """api/datasets"""))
  
    /**
     * title and date are Option[String] and limit is Int, and none of them is in the path. list
     * records the same three parameter classes on the bare api/datasets path.
     */
    def listCanEdit(title:Option[String], date:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).listCanEdit(title, date, limit), HandlerDef(this, "api.Datasets", "listCanEdit", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]),"GET", """""", _prefix + """api/datasets/canEdit"""))
  
    def searchDatasetsUserMetadata(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).searchDatasetsUserMetadata(), HandlerDef(this, "api.Datasets", "searchDatasetsUserMetadata", Seq(),"POST", """""", _prefix + """api/datasets/searchusermetadata"""))
  
    /**
     * POST on the tags path. getTags binds the same path under GET.
     */
    def addTags(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).addTags(id), HandlerDef(this, "api.Datasets", "addTags", Seq(classOf[UUID]),"POST", """""", _prefix + """api/datasets/$id<[^/]+>/tags"""))
  
    /**
     * DELETE on creator/remove. The creator String is not part of the path pattern.
     */
    def removeCreator(id:UUID, creator:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).removeCreator(id, creator), HandlerDef(this, "api.Datasets", "removeCreator", Seq(classOf[UUID], classOf[String]),"DELETE", """""", _prefix + """api/datasets/$id<[^/]+>/creator/remove"""))
  
    def addUserMetadata(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).addUserMetadata(id), HandlerDef(this, "api.Datasets", "addUserMetadata", Seq(classOf[UUID]),"POST", """""", _prefix + """api/datasets/$id<[^/]+>/usermetadata"""))
  
    def createEmptyDataset(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).createEmptyDataset(), HandlerDef(this, "api.Datasets", "createEmptyDataset", Seq(),"POST", """""", _prefix + """api/datasets/createempty"""))
  
    def getTags(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).getTags(id), HandlerDef(this, "api.Datasets", "getTags", Seq(classOf[UUID]),"GET", """""", _prefix + """api/datasets/$id<[^/]+>/tags"""))
  
    /**
     * updateName, updateDescription and updateAccess use PUT, while updateLicense and
     * updateInformation use POST, so each verb must match the one the route is served under.
     */
    def updateName(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).updateName(id), HandlerDef(this, "api.Datasets", "updateName", Seq(classOf[UUID]),"PUT", """""", _prefix + """api/datasets/$id<[^/]+>/title"""))
  
    def comment(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).comment(id), HandlerDef(this, "api.Datasets", "comment", Seq(classOf[UUID]),"POST", """""", _prefix + """api/datasets/$id<[^/]+>/comment"""))
  
    /**
     * compression is an Int recorded as the primitive int class. It is not in the path, which
     * captures only id.
     */
    def download(id:UUID, compression:Int): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).download(id, compression), HandlerDef(this, "api.Datasets", "download", Seq(classOf[UUID], classOf[Int]),"GET", """""", _prefix + """api/datasets/$id<[^/]+>/download"""))
  
    def uploadToDatasetJSON(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).uploadToDatasetJSON(id), HandlerDef(this, "api.Datasets", "uploadToDatasetJSON", Seq(classOf[UUID]),"POST", """""", _prefix + """api/datasets/$id<[^/]+>/urls"""))
  
    def datasetFilesList(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).datasetFilesList(id), HandlerDef(this, "api.Datasets", "datasetFilesList", Seq(classOf[UUID]),"GET", """""", _prefix + """api/datasets/$id<[^/]+>/listFiles"""))
  
    def addMetadataJsonLD(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).addMetadataJsonLD(id), HandlerDef(this, "api.Datasets", "addMetadataJsonLD", Seq(classOf[UUID]),"POST", """""", _prefix + """api/datasets/$id<[^/]+>/metadata.jsonld"""))
  
    /**
     * This is the only handler here with a non-empty comment string: a banner spanning three
     * lines, while every other route passes an empty triple-quoted string.
     */
    def list(title:Option[String], date:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).list(title, date, limit), HandlerDef(this, "api.Datasets", "list", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]),"GET", """ ----------------------------------------------------------------------
 DATASETS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/datasets"""))
  
    /**
     * The second parameter is named aceess in both the signature and the controller call. It is a
     * String with no segment in the path.
     */
    def updateAccess(id:UUID, aceess:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).updateAccess(id, aceess), HandlerDef(this, "api.Datasets", "updateAccess", Seq(classOf[UUID], classOf[String]),"PUT", """""", _prefix + """api/datasets/$id<[^/]+>/access"""))
  
    /**
     * xmlmetadatajson here, technicalmetadatajson and usermetadatajson are three GET routes on the
     * same id, each bound to its own controller method.
     */
    def getXMLMetadataJSON(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).getXMLMetadataJSON(id), HandlerDef(this, "api.Datasets", "getXMLMetadataJSON", Seq(classOf[UUID]),"GET", """""", _prefix + """api/datasets/$id<[^/]+>/xmlmetadatajson"""))
  
    def updateDescription(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).updateDescription(id), HandlerDef(this, "api.Datasets", "updateDescription", Seq(classOf[UUID]),"PUT", """""", _prefix + """api/datasets/$id<[^/]+>/description"""))
  
    def updateInformation(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).updateInformation(id), HandlerDef(this, "api.Datasets", "updateInformation", Seq(classOf[UUID]),"POST", """""", _prefix + """api/datasets/$id<[^/]+>/editing"""))
  
    /**
     * DELETE on the bare id path. detachAndDeleteDataset is a separate POST route on the
     * detachdelete path.
     */
    def deleteDataset(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).deleteDataset(id), HandlerDef(this, "api.Datasets", "deleteDataset", Seq(classOf[UUID]),"DELETE", """""", _prefix + """api/datasets/$id<[^/]+>"""))
  
    /**
     * follow and unfollow are both POST routes on the same id, told apart only by their final
     * segment.
     */
    def unfollow(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).unfollow(id), HandlerDef(this, "api.Datasets", "unfollow", Seq(classOf[UUID]),"POST", """""", _prefix + """api/datasets/$id<[^/]+>/unfollow"""))
  
    def getMetadataJsonLD(id:UUID, extractor:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).getMetadataJsonLD(id, extractor), HandlerDef(this, "api.Datasets", "getMetadataJsonLD", Seq(classOf[UUID], classOf[Option[String]]),"GET", """""", _prefix + """api/datasets/$id<[^/]+>/metadata.jsonld"""))
  
    def follow(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).follow(id), HandlerDef(this, "api.Datasets", "follow", Seq(classOf[UUID]),"POST", """""", _prefix + """api/datasets/$id<[^/]+>/follow"""))
  
    def getTechnicalMetadataJSON(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).getTechnicalMetadataJSON(id), HandlerDef(this, "api.Datasets", "getTechnicalMetadataJSON", Seq(classOf[UUID]),"GET", """""", _prefix + """api/datasets/$id<[^/]+>/technicalmetadatajson"""))
  
    /**
     * The path uses the shortened segment dumpDatasetsMd directly under api/, not the method name.
     */
    def dumpDatasetsMetadata(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).dumpDatasetsMetadata(), HandlerDef(this, "api.Datasets", "dumpDatasetsMetadata", Seq(),"POST", """""", _prefix + """api/dumpDatasetsMd"""))
  
    /**
     * Here the collection id is the last segment, after listOutsideCollection, whereas
     * listInCollection places it in the middle of an api/collections path.
     */
    def listOutsideCollection(coll_id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).listOutsideCollection(coll_id), HandlerDef(this, "api.Datasets", "listOutsideCollection", Seq(classOf[UUID]),"GET", """""", _prefix + """api/datasets/listOutsideCollection/$coll_id<[^/]+>"""))
  
    def getUserMetadataJSON(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).getUserMetadataJSON(id), HandlerDef(this, "api.Datasets", "getUserMetadataJSON", Seq(classOf[UUID]),"GET", """""", _prefix + """api/datasets/$id<[^/]+>/usermetadatajson"""))
  
    /**
     * file_id is a UUID parameter, yet api/datasets/moveFileToDataset has no segment for it, so
     * all three parameters lie outside the path pattern.
     */
    def listMoveFileToDataset(file_id:UUID, title:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      (Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[_root_.api.Datasets])).listMoveFileToDataset(file_id, title, limit), HandlerDef(this, "api.Datasets", "listMoveFileToDataset", Seq(classOf[UUID], classOf[Option[String]], classOf[Int]),"GET", """""", _prefix + """api/datasets/moveFileToDataset"""))
  
  }

}
