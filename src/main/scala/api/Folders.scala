/*
 * Manages the folders inside a dataset. Each folder lives in the dataset's folders list and holds
 * file ids. Files move between the dataset's root and its folders through detach and the folders'
 * files lists, and deleting a folder also removes its files from Store.
 */
package api

import play.api.libs.json._
import play.api.mvc._
import models._
import services.Store

/**
 * Folders inside a dataset, and moving files between them and the dataset's root.
 */
class Folders extends ApiController {
  /**
   * Only this dataset's folders are searched, so a folder id from another dataset gives 404.
   */
  private def withFolder(d: Dataset, id: UUID)(f: Folder => Result): Result = found(d.folders.find(_.id == id), "folder")(f)

  private def named(request: Request[AnyContent])(f: String => Result): Result = required(text(body(request), "name"), "name")(f)

  def createFolder(parentDatasetId: UUID) = Action { request =>
    withDataset(parentDatasetId)(d => named(request) { name =>
      val folder = Folder(UUID.generate(), name)
      d.folders += folder
      created(folder.id)
    })
  }

  def updateFolderName(parentDatasetId: UUID, folderId: UUID) = Action { request =>
    withDataset(parentDatasetId)(d => withFolder(d, folderId)(folder => named(request) { name => folder.name = name; success }))
  }

  def deleteFolder(parentDatasetId: UUID, folderId: UUID) = Action {
    withDataset(parentDatasetId)(d => withFolder(d, folderId) { folder =>
      d.folders -= folder
      // Each file of the folder is removed from the store without checking datasetsOf, unlike
      // deleteDataset.
      folder.files.foreach(Store.removeFile)
      success
    })
  }

  def getAllFoldersByDatasetId(datasetId: UUID) = Action(withDataset(datasetId)(d => Ok(JsArray(d.folders.map(folderJson)))))

  def moveFileBetweenFolders(datasetId: UUID, toFolder: UUID, fileId: UUID) = Action {
    withDataset(datasetId)(d => withFolder(d, toFolder) { folder =>
      // The file may be in the root or in any folder. detach takes it out of there before it is
      // added to the target folder.
      found(Some(fileId).filter(d.allFiles.contains), "file in dataset") { f =>
        d.detach(f)
        folder.files += f
        success
      }
    })
  }

  def moveFileToDataset(datasetId: UUID, fromFolder: UUID, fileId: UUID) = Action {
    withDataset(datasetId)(d => withFolder(d, fromFolder) { folder =>
      // The file must be in this very folder, and it goes to the dataset's root.
      found(Some(fileId).filter(folder.files.contains), "file in folder") { f =>
        folder.files -= f
        d.files += f
        success
      }
    })
  }
}
