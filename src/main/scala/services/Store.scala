package services

import scala.collection.concurrent.TrieMap
import scala.collection.mutable.ListBuffer
import play.api.libs.json._
import models._

/**
 * The in-memory stores that every controller shares. Nothing here lasts past a restart.
 */
object Store {
  val files = TrieMap[UUID, StoredFile]()
  val datasets = TrieMap[UUID, Dataset]()
  val geometries = TrieMap[UUID, Blob]()
  val textures = TrieMap[UUID, Blob]()
  val tiles = TrieMap[UUID, Tile]()
  val projects = TrieMap[String, ListBuffer[String]]()
  val sensors = TrieMap[String, JsObject]()

  def file(id: UUID): Option[StoredFile] = files.get(id)
  def dataset(id: UUID): Option[Dataset] = datasets.get(id)

  /** Every file but query files, oldest first. */
  def listFiles: Seq[StoredFile] = files.values.toSeq.filterNot(_.isQuery).sortBy(_.seq)

  def addFile(file: StoredFile): StoredFile = {
    files(file.id) = file
    Index.update(file)
    file
  }

  def addDataset(dataset: Dataset): Dataset = {
    datasets(dataset.id) = dataset
    Index.update(dataset)
    dataset
  }

  /** Deletes a file and drops it from every dataset and folder. */
  def removeFile(id: UUID): Unit = {
    files.remove(id)
    Index.remove(id)
    datasets.values.foreach(_.detach(id))
  }

  def removeDataset(id: UUID): Unit = {
    datasets.remove(id)
    Index.remove(id)
  }

  /** The files of a dataset, its root's and its folders'. */
  def filesOf(d: Dataset): Seq[StoredFile] = d.allFiles.flatMap(file)

  def datasetsOf(fileId: UUID): Seq[Dataset] = datasets.values.filter(_.allFiles.contains(fileId)).toSeq
}

/**
 * The search index: one entry of text for each file and dataset, made of its name, description,
 * tag names and user metadata values.
 */
object Index {
  private val entries = TrieMap[UUID, String]()

  private def values(js: JsValue): Seq[String] = js match {
    case JsString(s) => Seq(s)
    case JsObject(fields) => fields.flatMap(f => values(f._2))
    case JsArray(items) => items.flatMap(values)
    case JsNull => Nil
    case other => Seq(other.toString)
  }

  def text(r: Resource): String =
    (Seq(r.name, r.description) ++ r.tags.map(_.name) ++ values(r.userMetadata)).mkString(" ").toLowerCase

  def update(r: Resource): Unit = entries(r.id) = text(r)

  def remove(id: UUID): Unit = entries.remove(id)

  /** The ids whose entry text passes the test. */
  def find(test: String => Boolean): Set[UUID] = entries.filter(e => test(e._2)).keySet.toSet
}
