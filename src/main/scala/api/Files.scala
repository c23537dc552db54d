/*
 * Serves the file endpoints. It supplies the ResourceController hooks for StoredFile and routes
 * every upload through newFile. Extraction works through the file's jobs: sendJob adds a SUBMITTED
 * job, updateMetadata marks all pending jobs DONE, and the companion's pending is what
 * isBeingProcessed checks for. Previews, the thumbnail, geometries and textures are stored on the
 * file as ids of other stored objects.
 */
package api

import java.time.Instant
import play.api.libs.json._
import play.api.mvc._
import models._
import services.{Index, Store}

/**
 * Files: uploads, downloads, metadata, extraction jobs, previews and 3D attachments.
 */
class Files extends ResourceController[StoredFile] {
  def kind = "file"
  def collectionPath = "api/files"
  def find(id: UUID) = Store.file(id)
  def all = Store.listFiles
  /**
   * A file's spaces are those of every dataset that holds it; a space shared by two of those
   * datasets appears twice.
   */
  def spacesOf(f: StoredFile) = Store.datasetsOf(f.id).flatMap(_.spaces)
  def json(f: StoredFile) = fileJson(f)

  def upload(showPreviews: String, originalZipFile: String, flags: String) = Action(parse.multipartFormData) { request =>
    newFile(request, showPreviews, originalZipFile, flags)(f => created(f.id))
  }

  def uploadToDataset(id: UUID, showPreviews: String, originalZipFile: String, flags: String) = Action(parse.multipartFormData) { request =>
    withDataset(id) { ds =>
      newFile(request, showPreviews, originalZipFile, flags) { f => ds.files += f.id; created(f.id) }
    }
  }

  def uploadIntermediate(idAndFlags: String) = Action(parse.multipartFormData) { request =>
    // The id ends at the first '+'. "id+a,b" gives flags "+a,b", and drop(1) turns that into
    // "a,b". With no '+', the flags are empty.
    val (original, flags) = idAndFlags.span(_ != '+')
    found(Store.file(UUID(original)), "file") { o =>
      newFile(request, flags = flags.drop(1), intermediateOf = Some(o.id))(f => created(f.id))
    }
  }

  def list() = Action(Ok(JsArray(Store.listFiles.map(fileJson))))

  def get(id: UUID) = Action(withResource(id)(f => Ok(fileJson(f))))

  def download(id: UUID) = Action(withResource(id)(f => bytes(f.name, f.contentType, f.bytes)))

  /**
   * Only files marked isQuery can be downloaded here; any other id gives 404 "query not found".
   */
  def downloadquery(id: UUID) = Action(found(Store.file(id).filter(_.isQuery), "query")(f => bytes(f.name, f.contentType, f.bytes)))

  def removeFile(id: UUID) = Action(withResource(id) { f => Store.removeFile(f.id); success })

  def updateFileName(id: UUID) = rename(id)

  def dumpFilesMetadata() = Action(dump("files", Store.files.values.toSeq.map(f => (f.id + ".json", Json.stringify(metadataJson(f))))))

  def updateMetadata(id: UUID, extractor_id: String) = jsonAction(id) { (request, f, js) =>
    required(js.asOpt[JsObject], "JSON object") { obj =>
      // The path's extractor_id is added last, so it replaces any extractor_id field in the body.
      f.metadata += obj ++ Json.obj("extractor_id" -> extractor_id)
      // Every pending job is marked DONE in place, whatever its type. This is what ends
      // isBeingProcessed.
      f.jobs.transform(job => if (Files.pending(job)) job ++ Json.obj("status" -> "DONE", "extractor_id" -> extractor_id) else job)
      if (!f.extractors.contains(extractor_id)) f.extractors += extractor_id
      success
    }
  }

  def getXMLMetadataJSON(id: UUID) = Action(withResource(id) { f =>
    xmlJson(f.bytes).map(Ok(_)).getOrElse(error(BadRequest, "Not an XML file"))
  })

  def sendJob(fileId: UUID, fileType: String) = Action(withResource(fileId) { f =>
    // The job stays pending, and isBeingProcessed stays true, until an updateMetadata call answers
    // it.
    f.jobs += Json.obj("type" -> fileType, "status" -> "SUBMITTED", "submitted" -> Instant.now)
    success
  })

  def isBeingProcessed(id: UUID) = Action(withResource(id)(f => Ok(Json.obj("isBeingProcessed" -> f.jobs.exists(Files.pending)))))

  def extract(id: UUID) = Action(withResource(id) { f =>
    Ok(Json.obj("file_id" -> f.id, "filename" -> f.name, "jobs" -> f.jobs, "extractors" -> f.extractors))
  })

  def addVersusMetadata(id: UUID) = jsonAction(id) { (request, f, js) =>
    // The body must parse as a map of number arrays. For example, {"hist": [1, 2]} passes and
    // {"hist": "x"} gives 400. The original object is stored, and keys it shares with earlier
    // descriptors replace them.
    required(js.asOpt[Map[String, Seq[Double]]].flatMap(_ => js.asOpt[JsObject]), "descriptors") { obj =>
      f.versus = f.versus ++ obj
      success
    }
  }

  def getVersusMetadataJSON(id: UUID) = Action(withResource(id)(f => Ok(f.versus)))

  def reindex(id: UUID) = Action(withResource(id) { f => Index.update(f); Ok(Json.obj("indexed" -> 1)) })

  def searchFilesUserMetadata() = searchUserMetadata

  def searchFilesGeneralMetadata() = searchGeneralMetadata

  def getRDFURLsForFile(id: UUID) = Action(request => withResource(id)(rdfUrls(request, _)))

  def attachPreview(id: UUID, p_id: UUID) = Action(withResource(id) { f =>
    // The preview must itself be a stored file. Attaching it a second time changes nothing.
    found(Store.file(p_id), "preview") { p => if (!f.previews.contains(p.id)) f.previews += p.id; success }
  })

  def filePreviewsList(id: UUID) = Action(withResource(id) { f =>
    Ok(JsArray(f.previews.flatMap(Store.file).map { p =>
      // Tiles are found by scanning every stored tile for this preview's id, then ordered by
      // ascending level.
      val tiles = Store.tiles.values.filter(_.previewId == p.id).toSeq.sortBy(_.level)
      Json.obj("preview_id" -> p.id, "filename" -> p.name, "contentType" -> p.contentType,
        "tiles" -> tiles.map(t => Json.obj("tile_id" -> t.id, "level" -> t.level)))
    }))
  })

  def getPreviews(id: UUID) = Action(withResource(id)(f => Ok(Files.previews(f, baseUrl))))

  def attachThumbnail(file_id: UUID, thumbnail_id: UUID) = Action(withResource(file_id)(thumbnail(_, thumbnail_id)))

  def attachQueryThumbnail(file_id: UUID, thumbnail_id: UUID) = Action {
    // Works like attachThumbnail, but only for files marked isQuery.
    found(Store.file(file_id).filter(_.isQuery), "query")(thumbnail(_, thumbnail_id))
  }

  private def thumbnail(f: StoredFile, thumbnailId: UUID) =
    // A file has one thumbnail, so a new one replaces the old.
    found(Store.file(thumbnailId), "thumbnail") { t => f.thumbnail = Some(t.id); success }

  def attachGeometry(three_d_file_id: UUID, geometry_id: UUID) = Action(withResource(three_d_file_id) { f =>
    found(Store.geometries.get(geometry_id), "geometry") { g => if (!f.geometries.contains(g.id)) f.geometries += g.id; success }
  })

  def attachTexture(three_d_file_id: UUID, texture_id: UUID) = Action(withResource(three_d_file_id) { f =>
    found(Store.textures.get(texture_id), "texture") { t => if (!f.textures.contains(t.id)) f.textures += t.id; success }
  })

  def getTexture(three_d_file_id: UUID, filename: String) = Action(withResource(three_d_file_id) { f =>
    // Only textures attached to this file are searched, and the first one with the filename wins.
    found(f.textures.flatMap(Store.textures.get).find(_.filename == filename), "texture")(t => bytes(t.filename, t.contentType, t.bytes))
  })

  def downloadByDatasetAndFilename(dataset_id: UUID, filename: String, preview_id: UUID) = Action {
    // The preview is only checked to exist. The file is the first of the dataset's files with the
    // given name.
    found(Store.file(preview_id), "preview") { _ =>
      withDataset(dataset_id) { ds =>
        found(Store.filesOf(ds).find(_.name == filename), "file")(f => bytes(f.name, f.contentType, f.bytes))
      }
    }
  }
}

object Files {
  /** A job that no updateMetadata has answered yet. */
  def pending(job: JsObject): Boolean = (job \ "status").asOpt[String].contains("SUBMITTED")

  /** A file's previews, each with the url of its blob. */
  def previews(f: StoredFile, baseUrl: String): JsObject = Json.obj("file_id" -> f.id.stringify, "previews" -> f.previews.map { p =>
    // The URL is built from the ids alone; nothing checks that the preview is still stored.
    Json.obj("preview_id" -> p.stringify, "url" -> (baseUrl + "api/files/" + p + "/blob"))
  })
}
