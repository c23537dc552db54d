/*
 * Defines the in-memory records for tags, comments, blobs, tiles, folders, and the files and
 * datasets built on Resource. Each Resource takes a random id, a process-wide sequence number and
 * its creation time when it is constructed. Everything else lives in mutable fields and buffers
 * that are changed in place. A Dataset holds file ids both at its root and inside folders, and
 * allFiles and detach treat the two together.
 */
package models

import java.time.Instant
import java.util.concurrent.atomic.AtomicLong
import scala.collection.mutable.{ListBuffer, LinkedHashSet}
import play.api.libs.json._

case class Tag(id: UUID, name: String, author: String, created: Instant)

case class Comment(id: UUID, author: String, text: String, posted: Instant)

/** An uploaded body that is not a file of its own: a geometry, a texture or a tile. */
case class Blob(id: UUID, filename: String, contentType: String, bytes: Array[Byte])

case class Tile(id: UUID, previewId: UUID, level: String, blob: Blob)

case class Folder(id: UUID, var name: String, files: ListBuffer[UUID] = ListBuffer())

object Resource {
  private val counter = new AtomicLong
}

/** What files and datasets alike carry: a name, tags, comments, followers and metadata. */
abstract class Resource(var name: String, val author: String) {
  val id: UUID = UUID.generate()
  /**
   * Files and datasets share one AtomicLong, so seq gives a single creation order across both,
   * starting at 1.
   */
  val seq: Long = Resource.counter.incrementAndGet()
  val created: Instant = Instant.now
  var description = ""
  var license: JsObject = Json.obj()
  val tags = ListBuffer[Tag]()
  val comments = ListBuffer[Comment]()
  /**
   * Adding a follower twice keeps one entry, in first-added order.
   */
  val followers = LinkedHashSet[String]()
  val metadata = ListBuffer[JsObject]()
  var userMetadata: JsObject = Json.obj()
  val jsonld = ListBuffer[JsObject]()
}

class StoredFile(name: String, author: String, val contentType: String, val bytes: Array[Byte],
                 val showPreviews: String, val originalZipFile: String, val flags: Seq[String],
                 val intermediateOf: Option[UUID] = None) extends Resource(name, author) {
  def isQuery: Boolean = flags.contains("query")
  val jobs = ListBuffer[JsObject]()
  val extractors = ListBuffer[String]()
  var versus: JsObject = Json.obj()
  val previews = ListBuffer[UUID]()
  var thumbnail: Option[UUID] = None
  val geometries = ListBuffer[UUID]()
  val textures = ListBuffer[UUID]()
}

class Dataset(name: String, author: String) extends Resource(name, author) {
  val files = ListBuffer[UUID]()
  val folders = ListBuffer[Folder]()
  val creators = ListBuffer[String]()
  var access = "DEFAULT"
  val collections = ListBuffer[UUID]()
  val spaces = ListBuffer[UUID]()
  val events = ListBuffer[JsObject]()

  /**
   * Root ids come first, then each folder's in turn. An id in both the root and a folder appears
   * twice.
   */
  def allFiles: Seq[UUID] = files ++ folders.flatMap(_.files)

  /** Takes the file out of the root and out of every folder. */
  def detach(fileId: UUID): Unit = {
    // -= drops only the first matching id from each buffer.
    files -= fileId
    folders.foreach(_.files -= fileId)
  }
}
