/*
 * Three multipart upload endpoints, each storing the uploaded File part as a Blob in a shared
 * Store map and answering its id. Tiles also need a preview that some stored file lists.
 */
package api

import play.api.libs.json._
import play.api.mvc._
import models._
import services.Store

/** Geometries of 3D files. */
class Geometry extends ApiController {
  def uploadGeometry() = Action(parse.multipartFormData) { request =>
    required(uploaded(request), "File") { blob => Store.geometries(blob.id) = blob; created(blob.id) }
  }
}

/** Textures of 3D files. */
class ThreeDTexture extends ApiController {
  def uploadTexture() = Action(parse.multipartFormData) { request =>
    required(uploaded(request), "File") { blob => Store.textures(blob.id) = blob; created(blob.id) }
  }
}

/** Tiles of zoomable previews. */
class ZoomIt extends ApiController {
  def uploadTile() = Action(parse.multipartFormData) { request =>
    // Takes the first value of a form field, and an empty value counts as missing.
    def part(name: String) = request.body.dataParts.get(name).flatMap(_.headOption).filter(_.nonEmpty)
    required(uploaded(request), "File") { blob =>
      required(part("preview_id"), "preview_id") { previewId =>
        required(part("level"), "level") { level =>
          // Nothing is stored unless the preview id appears among some stored file's previews. The
          // level is kept as the given text.
          found(Some(UUID(previewId)).filter(p => Store.files.values.exists(_.previews.contains(p))), "preview") { p =>
            val tile = Tile(UUID.generate(), p, level, blob)
            Store.tiles(tile.id) = tile
            created(tile.id)
          }
        }
      }
    }
  }
}
