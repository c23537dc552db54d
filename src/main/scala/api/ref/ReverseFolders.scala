/*
 * Builds handler references for the folder actions of the api.Folders controller, one method per
 * route. Each method gets the controller instance from the running application's global settings,
 * or from play.api.DefaultGlobal when no application is started. It calls the matching action with
 * the given ids and pairs the result with a HandlerDef that records the action name, parameter
 * types, HTTP verb and path pattern under Routes.prefix. The methods share no state and can be
 * called in any order.
 */
import models.UUID
import unnamed.Routes

package api.ref {
  class ReverseFolders {
    /**
     * Each <[^/]+> pattern matches one non-empty path segment without slashes, so
     * api/datasets/a/deleteFolder/b binds a to parentDatasetId and b to folderId.
     */
    def deleteFolder(parentDatasetId:UUID, folderId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).deleteFolder(parentDatasetId, folderId), HandlerDef(this, "api.Folders", "deleteFolder", Seq(classOf[UUID], classOf[UUID]),"DELETE", """""", Routes.prefix + """api/datasets/$parentDatasetId<[^/]+>/deleteFolder/$folderId<[^/]+>""")
    )
  
    def getAllFoldersByDatasetId(datasetId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).getAllFoldersByDatasetId(datasetId), HandlerDef(this, "api.Folders", "getAllFoldersByDatasetId", Seq(classOf[UUID]),"GET", """""", Routes.prefix + """api/datasets/$datasetId<[^/]+>/folders""")
    )
  
    def updateFolderName(parentDatasetId:UUID, folderId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).updateFolderName(parentDatasetId, folderId), HandlerDef(this, "api.Folders", "updateFolderName", Seq(classOf[UUID], classOf[UUID]),"PUT", """""", Routes.prefix + """api/datasets/$parentDatasetId<[^/]+>/updateName/$folderId<[^/]+>""")
    )
  
    /**
     * Only the parent dataset id is in this path, unlike deleteFolder and updateFolderName, which
     * also carry the folder id.
     */
    def createFolder(parentDatasetId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).createFolder(parentDatasetId), HandlerDef(this, "api.Folders", "createFolder", Seq(classOf[UUID]),"POST", """""", Routes.prefix + """api/datasets/$parentDatasetId<[^/]+>/newFolder""")
    )
  
    /**
     * Same verb and three-id shape as moveFileBetweenFolders; only the moveToDataset segment and
     * the middle id, which is the source folder here, tell them apart.
     */
    def moveFileToDataset(datasetId:UUID, fromFolder:UUID, fileId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).moveFileToDataset(datasetId, fromFolder, fileId), HandlerDef(this, "api.Folders", "moveFileToDataset", Seq(classOf[UUID], classOf[UUID], classOf[UUID]),"POST", """""", Routes.prefix + """api/datasets/$datasetId<[^/]+>/moveToDataset/$fromFolder<[^/]+>/$fileId<[^/]+>""")
    )
  
    /**
     * The middle id here is the destination folder, taken from the segment after moveFile.
     */
    def moveFileBetweenFolders(datasetId:UUID, toFolder:UUID, fileId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).moveFileBetweenFolders(datasetId, toFolder, fileId), HandlerDef(this, "api.Folders", "moveFileBetweenFolders", Seq(classOf[UUID], classOf[UUID], classOf[UUID]),"POST", """""", Routes.prefix + """api/datasets/$datasetId<[^/]+>/moveFile/$toFolder<[^/]+>/$fileId<[^/]+>""")
    )
  
  }

}
