package api

import java.io.ByteArrayInputStream
import java.nio.file.{Files => NioFiles, Paths}
import javax.xml.parsers.SAXParserFactory
import java.time.Instant
import scala.xml.{Elem, Node}
import scala.util.Try
import play.api.Play
import play.api.libs.Files.TemporaryFile
import play.api.libs.json._
import play.api.mvc._
import models._
import services.Store

/**
 * What every controller of this API answers with: JSON successes and errors, the signed-in user,
 * the file and dataset JSON, uploads and dumps.
 */
trait ApiController extends Controller {
  implicit val instantWrites: Writes[Instant] = Writes(i => JsString(i.toString))
  implicit val uuidWrites: Writes[UUID] = Writes(id => JsString(id.stringify))

  def error(status: Status, message: String): Result = status(Json.obj("status" -> "error", "message" -> message))
  def success: Result = Ok(Json.obj("status" -> "success"))
  def created(id: UUID): Result = Ok(Json.obj("id" -> id))

  def author(request: RequestHeader): String = auth.SignIn.user(request).getOrElse("anonymous")

  def signedIn(request: RequestHeader)(f: String => Result): Result =
    auth.SignIn.user(request).map(f).getOrElse(error(Unauthorized, "Not signed in"))

  def found[A](value: Option[A], what: String)(f: A => Result): Result =
    value.map(f).getOrElse(error(NotFound, what + " not found"))

  def withDataset(id: UUID)(f: Dataset => Result): Result = found(Store.dataset(id), "dataset")(f)

  def required[A](value: Option[A], field: String)(f: A => Result): Result =
    value.map(f).getOrElse(error(BadRequest, "Missing or empty " + field))

  def body(request: Request[AnyContent]): JsValue = request.body.asJson.getOrElse(JsNull)

  /** A non-empty string field of a JSON body. */
  def text(js: JsValue, field: String): Option[String] = (js \ field).asOpt[String].filter(_.nonEmpty)

  def baseUrl: String = unnamed.Routes.prefix + unnamed.Routes.defaultPrefix

  /** The absolute URL of this API's root, from the request's host (localhost when it names none). */
  def absoluteBase(request: RequestHeader): String = "http://" + Some(request.host).filter(_.nonEmpty).getOrElse("localhost") + baseUrl

  /** The URL that names a file or dataset as an RDF subject. */
  def resourceUrl(request: RequestHeader, collectionPath: String, id: UUID): String = absoluteBase(request) + collectionPath + "/" + id

  def tagJson(t: Tag): JsObject = Json.obj("id" -> t.id, "name" -> t.name, "author" -> t.author, "created" -> t.created)
  def commentJson(c: Comment): JsObject = Json.obj("id" -> c.id, "author" -> c.author, "text" -> c.text, "posted" -> c.posted)

  def fileJson(f: StoredFile): JsObject = Json.obj(
    "id" -> f.id, "filename" -> f.name, "contentType" -> f.contentType, "size" -> f.bytes.length,
    "author" -> f.author, "created" -> f.created, "description" -> f.description, "license" -> f.license,
    "tags" -> f.tags.map(tagJson), "comments" -> f.comments.map(commentJson), "showPreviews" -> f.showPreviews,
    "originalZipFile" -> f.originalZipFile, "flags" -> f.flags, "intermediateOf" -> f.intermediateOf,
    "thumbnail" -> f.thumbnail, "geometries" -> f.geometries, "textures" -> f.textures)

  def folderJson(folder: Folder): JsObject = Json.obj("id" -> folder.id, "name" -> folder.name, "files" -> folder.files)

  def datasetJson(d: Dataset): JsObject = Json.obj(
    "id" -> d.id, "name" -> d.name, "description" -> d.description, "created" -> d.created, "author" -> d.author,
    "files" -> d.files, "folders" -> d.folders.map(folderJson), "tags" -> d.tags.map(tagJson),
    "comments" -> d.comments.map(commentJson), "creators" -> d.creators, "license" -> d.license, "access" -> d.access,
    "collections" -> d.collections, "spaces" -> d.spaces, "events" -> d.events)

  def filesJson(ids: Seq[UUID]): JsArray = JsArray(ids.flatMap(Store.file).map(fileJson))

  /** The part named File of a multipart upload: its filename, content type and bytes. */
  def uploaded(request: Request[MultipartFormData[TemporaryFile]]): Option[Blob] = request.body.file("File").map { part =>
    Blob(UUID.generate(), part.filename, part.contentType.getOrElse("application/octet-stream"), NioFiles.readAllBytes(part.ref.file.toPath))
  }

  /** Stores the uploaded File as a new file and hands it on; 400 without one. */
  def newFile(request: Request[MultipartFormData[TemporaryFile]], showPreviews: String = "DatasetLevel",
              originalZipFile: String = "", flags: String = "", intermediateOf: Option[UUID] = None)(f: StoredFile => Result): Result =
    required(uploaded(request), "File") { blob =>
      f(Store.addFile(new StoredFile(blob.filename, author(request), blob.contentType, blob.bytes, showPreviews,
        originalZipFile, flags.split(",").map(_.trim).filter(_.nonEmpty).toSeq, intermediateOf)))
    }

  /** The bytes as a download: the filename quoted, and in UTF-8 as filename* (RFC 6266) for the characters past ASCII. */
  def bytes(name: String, contentType: String, content: Array[Byte]): Result =
    Ok(content).as(contentType).withHeaders(CONTENT_DISPOSITION -> ("attachment; filename=\"" + name.replaceAll("([\"\\\\])", "\\\\$1") +
      "\"; filename*=UTF-8''" + java.net.URLEncoder.encode(name, "UTF-8").replace("+", "%20")))

  /** A resource's technical, user and JSON-LD metadata, as the dumps write it. */
  def metadataJson(r: Resource): JsObject =
    Json.obj("id" -> r.id, "technical" -> r.metadata, "user" -> r.userMetadata, "jsonld" -> r.jsonld)

  /** Writes each (name, content) under <dump.dir>/<folder>. */
  def dump(folder: String, items: Seq[(String, String)]): Result = {
    val dir = Paths.get(Play.current.configuration.getString("dump.dir").getOrElse("dump"), folder)
    NioFiles.createDirectories(dir)
    items.foreach { case (name, content) => NioFiles.write(dir.resolve(name), content.getBytes("UTF-8")) }
    Ok(Json.obj("dumped" -> items.size, "dir" -> dir.toAbsolutePath.toString))
  }

  /**
   * An XML document as JSON: element to object, repeated children to an array, text to a string. The parser reads
   * the bytes, so a byte order mark and the declared encoding count, and it fetches no external DTD or entity.
   */
  def xmlJson(content: Array[Byte]): Option[JsObject] = {
    def convert(node: Node): JsValue = node.child.collect { case e: Elem => e } match {
      case Seq() => JsString(node.text.trim)
      case children => JsObject(children.map(_.label).distinct.map { label =>
        children.filter(_.label == label) match {
          case Seq(one) => label -> convert(one)
          case many => label -> JsArray(many.map(convert))
        }
      })
    }
    val factory = SAXParserFactory.newInstance()
    Seq("http://apache.org/xml/features/nonvalidating/load-external-dtd", "http://xml.org/sax/features/external-general-entities",
      "http://xml.org/sax/features/external-parameter-entities").foreach(factory.setFeature(_, false))
    Try(scala.xml.XML.withSAXParser(factory.newSAXParser()).load(new ByteArrayInputStream(content))).toOption.map(root => Json.obj(root.label -> convert(root)))
  }
}
