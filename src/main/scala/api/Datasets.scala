/*
 * Serves the dataset endpoints. It supplies the ResourceController hooks for Dataset from Store,
 * and adds dataset creation, filtered listing, creator and access edits, file attach, detach and
 * move, uploads from multipart bodies or fetched URLs, zip download, dumps, previews and
 * reindexing. Datasets are held in Store and changed in place through their mutable fields, so
 * each change is visible to later requests as soon as the action returns. Name and description
 * edits are followed by Index.update, which keeps the search index in step.
 */
package api

import java.io.ByteArrayOutputStream
import java.net.URL
import java.time.Instant
import java.util.zip.{ZipEntry, ZipOutputStream}
import scala.util.Try
import play.api.libs.json._
import play.api.mvc._
import models._
import services.{Index, Store}

/**
 * Datasets: their files and folders, creators, access, collections, spaces and dumps.
 */
class Datasets extends ResourceController[Dataset] {
  def kind = "dataset"
  def collectionPath = "api/datasets"
  def find(id: UUID) = Store.dataset(id)
  /**
   * Sorted by descending seq. listed keeps this order and applies take(limit) after it, so the
   * first datasets in this order are the ones returned.
   */
  def all = Store.datasets.values.toSeq.sortBy(-_.seq)
  def spacesOf(d: Dataset) = d.spaces
  def json(d: Dataset) = datasetJson(d)

  /**
   * Only builds the dataset: it is not stored until the caller's then calls Store.addDataset,
   * which lets createDataset attach its file first. The name must be non-empty, the description
   * defaults to "", and collection and space each add at most one id.
   */
  private def create(request: Request[AnyContent], js: JsValue)(then: Dataset => Result): Result =
    required(text(js, "name"), "name") { name =>
      val ds = new Dataset(name, author(request))
      ds.description = (js \ "description").asOpt[String].getOrElse("")
      ds.collections ++= text(js, "collection").map(UUID(_))
      ds.spaces ++= text(js, "space").map(UUID(_))
      then(ds)
    }

  def createDataset() = Action { request =>
    val js = body(request)
    // The file must exist before any dataset is built; a missing file_id gives 400 and an unknown
    // one gives 404. The file goes into the dataset's root files, not a folder.
    required(text(js, "file_id"), "file_id") { fileId =>
      found(Store.file(UUID(fileId)), "file") { f =>
        create(request, js) { ds => ds.files += f.id; created(Store.addDataset(ds).id) }
      }
    }
  }

  def createEmptyDataset() = Action(request => create(request, body(request))(ds => created(Store.addDataset(ds).id)))

  /** Newest first, filtered by title and date, at most limit. */
  private def listed(datasets: Seq[Dataset], title: Option[String], date: Option[String], limit: Int): Result =
    // With no date, the Try holds Some(None), so dates are not filtered. A date that Instant.parse
    // rejects, such as "yesterday", gives 400. The title match is a case-insensitive substring
    // test, creation must be strictly before the instant, and limit counts only datasets that pass
    // both filters.
    Try(date.map(Instant.parse)).toOption.map { before =>
      Ok(JsArray(datasets.filter(d => title.forall(t => d.name.toLowerCase.contains(t.toLowerCase)) &&
        before.forall(d.created.isBefore)).take(limit).map(datasetJson)))
    }.getOrElse(error(BadRequest, "Date is not an ISO-8601 instant"))

  def list(title: Option[String], date: Option[String], limit: Int) = Action(listed(all, title, date, limit))

  def listCanEdit(title: Option[String], date: Option[String], limit: Int) = Action { request =>
    // Only datasets whose author equals the signed-in user are listed; without a user the answer
    // is 401.
    signedIn(request)(user => listed(all.filter(_.author == user), title, date, limit))
  }

  def listMoveFileToDataset(file_id: UUID, title: Option[String], limit: Int) =
    // Offers the datasets that do not yet hold the file, in their root or in any folder, as places
    // to move it to.
    Action(listed(all.filterNot(_.allFiles.contains(file_id)), title, None, limit))

  def get(id: UUID) = Action(withResource(id)(d => Ok(datasetJson(d))))

  def deleteDataset(id: UUID) = Action(withResource(id) { d =>
    // Once the dataset is removed, each of its files that datasetsOf reports in no dataset is
    // removed as well; files shared with another dataset are kept.
    Store.removeDataset(d.id)
    d.allFiles.filter(f => Store.datasetsOf(f).isEmpty).foreach(Store.removeFile)
    success
  })

  /**
   * Removes only the dataset; every file it held stays in the store.
   */
  def detachAndDeleteDataset(id: UUID) = Action(withResource(id) { d => Store.removeDataset(d.id); success })

  def updateName(id: UUID) = rename(id)

  /**
   * Both fields are checked before either is written, so a missing description leaves the name
   * unchanged. The description may be "", but the name may not.
   */
  def updateInformation(id: UUID) = jsonAction(id) { (request, d, js) =>
    required(text(js, "name"), "name") { name =>
      required((js \ "description").asOpt[String], "description") { text =>
        d.name = name
        d.description = text
        Index.update(d)
        success
      }
    }
  }

  def updateAccess(id: UUID, aceess: String) = Action(withResource(id) { d =>
    // The check is an exact, case-sensitive match with the three values, so "public" gives 400.
    required(Some(aceess).filter(Set("PUBLIC", "PRIVATE", "DEFAULT")), "access of PUBLIC, PRIVATE or DEFAULT") { a =>
      d.access = a
      success
    }
  })

  def addCreator(id: UUID) = jsonAction(id) { (request, d, js) =>
    // Creators stay free of duplicates; adding one already listed still answers success.
    required(text(js, "creator"), "creator") { c => if (!d.creators.contains(c)) d.creators += c; success }
  }

  def removeCreator(id: UUID, creator: String) = Action(withResource(id) { d =>
    found(Some(creator).filter(d.creators.contains), "creator") { c => d.creators -= c; success }
  })

  def moveCreator(id: UUID, creator: String, newPos: Int) = Action(withResource(id) { d =>
    found(Some(creator).filter(d.creators.contains), "creator") { c =>
      // newPos is checked against the indices before the removal. For example, with [A, B, C],
      // moving A to 2 leaves [B, C] and then inserts at 2, giving [B, C, A].
      required(Some(newPos).filter(d.creators.indices.contains), "newPos in range") { pos =>
        d.creators -= c
        d.creators.insert(pos, c)
        success
      }
    }
  })

  /**
   * Shared by both attach actions. An unknown file gives 404. A file already in the root or in a
   * folder is left where it is.
   */
  private def attach(d: Dataset, fileId: UUID): Result =
    found(Store.file(fileId), "file") { f => if (!d.allFiles.contains(f.id)) d.files += f.id; success }

  def attachExistingFile(ds_id: UUID, file_id: UUID) = Action(withResource(ds_id)(attach(_, file_id)))

  def attachMultipleFiles() = Action { request =>
    val js = body(request)
    required(text(js, "dataset_id"), "dataset_id") { id =>
      withResource(UUID(id)) { d =>
        // Every id is looked up before any is attached, so one unknown id gives 404 and leaves the
        // dataset unchanged.
        required((js \ "file_ids").asOpt[Seq[String]].map(_.map(UUID(_))), "file_ids") { ids =>
          ids.find(Store.file(_).isEmpty).map(_ => error(NotFound, "file not found"))
            .getOrElse { ids.foreach(attach(d, _)); success }
        }
      }
    }
  }

  def detachFile(ds_id: UUID, file_id: UUID, ignoreNotFound: String) = Action(withResource(ds_id) { d =>
    if (d.allFiles.contains(file_id)) {
      // d.detach covers both the root and the folders. ignoreNotFound turns the 404 into success
      // only when it is exactly "true".
      d.detach(file_id)
      success
    } else if (ignoreNotFound == "true") success
    else error(NotFound, "file not in dataset")
  })

  def uploadToDatasetFile(id: UUID) = Action(parse.multipartFormData) { request =>
    // The file is stored by newFile with its defaults and then added to the dataset's root.
    withResource(id)(d => newFile(request) { f => d.files += f.id; created(f.id) })
  }

  def uploadToDatasetJSON(id: UUID) = jsonAction(id) { (request, d, js) =>
    required((js \ "urls").asOpt[Seq[String]].filter(_.nonEmpty), "urls") { urls =>
      // The URLs are fetched one after another. The name is the last path segment: a URL ending in
      // "/data/b.csv" gives "b.csv". A missing content type falls back to the generic binary type.
      val read = urls.map(u => Try {
        val connection = new URL(u).openConnection()
        // A server that does not answer in time is a URL that cannot be read.
        connection.setConnectTimeout(10000)
        connection.setReadTimeout(10000)
        val in = connection.getInputStream
        // The stream is closed even when the read fails, and that failure ends up in this URL's
        // Try.
        val content = try in.readAllBytes() finally in.close()
        (u.split('/').last, Option(connection.getContentType).getOrElse("application/octet-stream"), content)
      })
      // Every URL is read before anything is stored, so one failure gives 400 and leaves no new
      // files behind. The files made here use DatasetLevel previews and have no flags.
      read.find(_.isFailure).map(_ => error(BadRequest, "A URL could not be read")).getOrElse {
        val ids = read.map(_.get).map { case (name, contentType, content) =>
          val f = Store.addFile(new StoredFile(name, author(request), contentType, content, "DatasetLevel", "", Nil))
          d.files += f.id
          f.id
        }
        Ok(Json.obj("ids" -> ids))
      }
    }
  }

  /**
   * Lists only the root files; datasetAllFilesList includes the files in folders as well.
   */
  def datasetFilesList(id: UUID) = Action(withResource(id)(d => Ok(filesJson(d.files))))

  def datasetAllFilesList(id: UUID) = Action(withResource(id)(d => Ok(filesJson(d.allFiles))))

  def moveFileBetweenDatasets(datasetId: UUID, toDataset: UUID, fileId: UUID) = Action(withResource(datasetId) { from =>
    withResource(toDataset) { to =>
      // The file may sit in the source's root or in one of its folders, and it lands in the
      // target's root. If the two ids are the same, the file is moved to the root.
      found(Some(fileId).filter(from.allFiles.contains), "file in dataset") { f =>
        from.detach(f)
        if (!to.allFiles.contains(f)) to.files += f
        success
      }
    }
  })

  def addFileEvent(id: UUID, inFolder: Boolean, fileCount: Int) = Action { request =>
    withResource(id) { d =>
      // Records only the type, count, user and time of the event; no file is changed.
      d.events += Json.obj("type" -> (if (inFolder) "add_file_folder" else "add_file"), "count" -> fileCount,
        "user" -> author(request), "time" -> Instant.now)
      success
    }
  }

  def download(id: UUID, compression: Int) = Action(withResource(id) { d =>
    // Levels from -1 to 9 are the ones java.util.zip accepts; -1 selects the default level.
    required(Some(compression).filter(c => c >= -1 && c <= 9), "compression from -1 to 9") { level =>
      val out = new ByteArrayOutputStream
      val zip = new ZipOutputStream(out)
      zip.setLevel(level)
      // Root files get an empty path and folder files get their folder's name followed by "/", so
      // each folder becomes a directory in the archive.
      val entries = d.files.map(("", _)) ++ d.folders.flatMap(folder => folder.files.map((folder.name + "/", _)))
      val names = scala.collection.mutable.Set[String]()
      // names.add returns false for a name already used, so find moves on to the next number. The
      // number goes after the folder path: a second "a.txt" in folder raw becomes "raw/(2) a.txt".
      entries.flatMap { case (dir, fid) => Store.file(fid).map(f => (dir, f.name, f.bytes)) }.distinct.foreach { case (dir, name, content) =>
        // A second file of the same name in the same folder is numbered: "(2) name".
        zip.putNextEntry(new ZipEntry(Iterator.from(1).map(n => dir + (if (n == 1) "" else s"($n) ") + name).find(names.add).get))
        zip.write(content)
        zip.closeEntry()
      }
      // Closing the archive writes its central directory; the bytes are only a complete zip after
      // this.
      zip.close()
      bytes(d.name + ".zip", "application/zip", out.toByteArray)
    }
  })

  def listInCollection(coll_id: UUID) = Action(Ok(JsArray(all.filter(_.collections.contains(coll_id)).map(datasetJson))))

  def listOutsideCollection(coll_id: UUID) = Action(Ok(JsArray(all.filterNot(_.collections.contains(coll_id)).map(datasetJson))))

  def copyDatasetToSpace(datasetId: UUID, spaceId: UUID) = Action(withResource(datasetId) { d =>
    // The copy gets a new id and refers to the same file ids, so no file bytes are duplicated. Its
    // only space is the target space. Folders, comments, followers, collections, access and
    // license are not copied, so files that sit in folders are left out.
    val copy = new Dataset(d.name, d.author)
    copy.description = d.description
    copy.files ++= d.files
    copy.tags ++= d.tags
    copy.metadata ++= d.metadata
    copy.userMetadata = d.userMetadata
    copy.jsonld ++= d.jsonld
    copy.creators ++= d.creators
    copy.spaces += spaceId
    created(Store.addDataset(copy).id)
  })

  /**
   * Writes one JSON file per dataset, named after its id.
   */
  def dumpDatasetsMetadata() = Action(dump("datasets", all.map(d => (d.id + ".json", Json.stringify(metadataJson(d))))))

  /**
   * Writes one text file per dataset, with a line "id name" for each of its files.
   */
  def dumpDatasetGroupings() = Action(dump("groupings", all.map { d =>
    (d.id + ".txt", Store.filesOf(d).map(f => f.id + " " + f.name + "\n").mkString)
  }))

  def isBeingProcessed(id: UUID) = Action(withResource(id) { d =>
    // True while any file of the dataset has a job still marked SUBMITTED.
    Ok(Json.obj("isBeingProcessed" -> Store.filesOf(d).exists(_.jobs.exists(Files.pending))))
  })

  def getPreviews(id: UUID) = Action(withResource(id)(d => Ok(JsArray(Store.filesOf(d).map(Files.previews(_, baseUrl))))))

  def reindex(id: UUID, recursive: Boolean) = Action(withResource(id) { d =>
    // Without recursive, only the dataset is indexed and the count is 1.
    val files = if (recursive) Store.filesOf(d) else Nil
    (d +: files).foreach(Index.update)
    Ok(Json.obj("indexed" -> (1 + files.size)))
  })

  def searchDatasetsUserMetadata() = searchUserMetadata

  def searchDatasetsGeneralMetadata() = searchGeneralMetadata

  def getRDFURLsForDataset(id: UUID) = Action(request => withResource(id)(rdfUrls(request, _)))

  def removeTag(id: UUID) = jsonAction(id) { (request, d, js) =>
    required(text(js, "tag_id"), "tag_id") { tagId =>
      // The tag is matched by its id as a string; an unknown id gives 404.
      found(d.tags.find(_.id.stringify == tagId), "tag") { t => d.tags -= t; Index.update(d); success }
    }
  }

  def getXMLMetadataJSON(id: UUID) = Action(withResource(id) { d =>
    // The result is keyed by filename, and files that do not parse as XML are left out instead of
    // failing the request.
    Ok(JsObject(Store.filesOf(d).flatMap(f => xmlJson(f.bytes).map(f.name -> _))))
  })
}
