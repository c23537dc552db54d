/*
 * Shares the file and dataset actions, with each subclass supplying kind, collectionPath, find,
 * all, spacesOf and json. withResource turns an unknown id into a 404 named after kind, and
 * jsonAction adds the request and its JSON body on top of that. Edits to name, description, tags
 * and user metadata are followed by Index.update; technical metadata, JSON-LD, comments and
 * followers change only the resource.
 */
package api

import java.io.ByteArrayOutputStream
import java.time.Instant
import scala.util.Try
import play.api.libs.json._
import play.api.mvc._
import models._
import services.{Index, Rdf}

/**
 * The actions that files and datasets share: tags, comments, followers, metadata, JSON-LD,
 * metadata definitions and RDF.
 */
trait ResourceController[R <: Resource] extends ApiController {
  /** "file" or "dataset". */
  def kind: String
  /** The path under which this API serves the resource, such as "api/files". */
  def collectionPath: String
  def find(id: UUID): Option[R]
  def all: Seq[R]
  /** The spaces whose metadata definitions apply to the resource. */
  def spacesOf(r: R): Seq[UUID]

  def withResource(id: UUID)(f: R => Result): Result = found(find(id), kind)(f)

  /**
   * A body that is not JSON comes through as JsNull, so every required field of it gives 400.
   */
  def jsonAction(id: UUID)(f: (Request[AnyContent], R, JsValue) => Result) = Action { request =>
    withResource(id)(r => f(request, r, body(request)))
  }

  /** Body {"name"}, non-empty. */
  def rename(id: UUID) = jsonAction(id) { (request, r, js) =>
    required(text(js, "name"), "name") { name => r.name = name; Index.update(r); success }
  }

  def updateDescription(id: UUID) = jsonAction(id) { (request, r, js) =>
    required((js \ "description").asOpt[String], "description") { d => r.description = d; Index.update(r); success }
  }

  def updateLicense(id: UUID) = jsonAction(id) { (request, r, js) =>
    required(js.asOpt[JsObject], "JSON object") { license => r.license = license; success }
  }

  /**
   * Names are trimmed and blanks dropped. A list with nothing left gives None, so the request gets
   * 400.
   */
  private def tagNames(js: JsValue): Option[Seq[String]] =
    (js \ "tags").asOpt[Seq[String]].map(_.map(_.trim).filter(_.nonEmpty)).filter(_.nonEmpty)

  def addTags(id: UUID) = jsonAction(id) { (request, r, js) =>
    required(tagNames(js), "tags") { names =>
      // Names repeated in the body, or already on the resource, are skipped. Each new tag gets its
      // own id, the author and the current time.
      names.distinct.filterNot(n => r.tags.exists(_.name == n)).foreach { n =>
        r.tags += Tag(UUID.generate(), n, author(request), Instant.now)
      }
      Index.update(r)
      success
    }
  }

  def removeTags(id: UUID) = jsonAction(id) { (request, r, js) =>
    required(tagNames(js), "tags") { names =>
      // Removes every tag whose name is listed, including several tags that share one name.
      r.tags --= r.tags.filter(t => names.contains(t.name))
      Index.update(r)
      success
    }
  }

  def removeAllTags(id: UUID) = jsonAction(id) { (request, r, js) =>
    r.tags.clear()
    Index.update(r)
    success
  }

  def getTags(id: UUID) = Action(withResource(id)(r => Ok(JsArray(r.tags.map(tagJson)))))

  def comment(id: UUID) = jsonAction(id) { (request, r, js) =>
    required(text(js, "text"), "text") { t =>
      val c = Comment(UUID.generate(), author(request), t, Instant.now)
      r.comments += c
      created(c.id)
    }
  }

  def follow(id: UUID) = jsonAction(id) { (request, r, js) =>
    // Following requires a signed-in user; an anonymous request gets 401.
    signedIn(request) { user => r.followers += user; success }
  }

  def unfollow(id: UUID) = jsonAction(id) { (request, r, js) =>
    signedIn(request) { user => r.followers -= user; success }
  }

  /**
   * The author comes first, followed by the followers, with duplicates removed.
   */
  def users(id: UUID) = Action(withResource(id)(r => Ok(Json.toJson((r.author +: r.followers.toSeq).distinct))))

  def addMetadata(id: UUID) = jsonAction(id) { (request, r, js) =>
    required(js.asOpt[JsObject], "JSON object") { obj => r.metadata += obj; success }
  }

  def getTechnicalMetadataJSON(id: UUID) = Action(withResource(id)(r => Ok(JsArray(r.metadata))))

  def addUserMetadata(id: UUID) = jsonAction(id) { (request, r, js) =>
    required(js.asOpt[JsObject], "JSON object") { obj =>
      // The merge is shallow: {"a":1} ++ {"a":2,"b":3} gives {"a":2,"b":3}.
      r.userMetadata = r.userMetadata ++ obj
      Index.update(r)
      success
    }
  }

  def getUserMetadataJSON(id: UUID) = Action(withResource(id)(r => Ok(r.userMetadata)))

  def addMetadataJsonLD(id: UUID) = jsonAction(id) { (request, r, js) =>
    required((js \ "content").asOpt[JsObject], "content") { content =>
      // @context is kept only when the body has one. The agent is the extractor field or, failing
      // that, the author.
      val context = (js \ "@context").asOpt[JsValue].map(c => Json.obj("@context" -> c)).getOrElse(Json.obj())
      r.jsonld += context ++ Json.obj("content" -> content,
        "agent" -> text(js, "extractor").getOrElse[String](author(request)), "created" -> Instant.now)
      success
    }
  }

  /**
   * With no extractor every entry matches, so removeMetadataJsonLD without one deletes them all.
   */
  private def byAgent(extractor: Option[String])(entry: JsObject) = extractor.forall(e => (entry \ "agent").asOpt[String].contains(e))

  def getMetadataJsonLD(id: UUID, extractor: Option[String]) = Action {
    withResource(id)(r => Ok(JsArray(r.jsonld.filter(byAgent(extractor)))))
  }

  def removeMetadataJsonLD(id: UUID, extractor: Option[String]) = Action {
    withResource(id) { r =>
      val gone = r.jsonld.filter(byAgent(extractor))
      r.jsonld --= gone
      Ok(Json.obj("deleted" -> gone.size))
    }
  }

  def getMetadataDefinitions(id: UUID, space: Option[String]) = Action {
    withResource(id) { r =>
      // A space parameter replaces the resource's own spaces. Definitions without a space field
      // match in every case.
      val spaces = space.map(Seq(_)).getOrElse(spacesOf(r).map(_.stringify))
      Ok(JsArray(Rdf.definitions.filter(d => (d \ "space").asOpt[String].forall(spaces.contains))))
    }
  }

  /** The resources whose user metadata holds every pair of the body. */
  def searchUserMetadata = Action { request =>
    required(body(request).asOpt[JsObject], "JSON object") { query =>
      Ok(JsArray(all.filter(r => holds(r.userMetadata, query)).map(json)))
    }
  }

  /** The resources that have one technical metadata object holding every pair of the body. */
  def searchGeneralMetadata = Action { request =>
    required(body(request).asOpt[JsObject], "JSON object") { query =>
      Ok(JsArray(all.filter(_.metadata.exists(holds(_, query))).map(json)))
    }
  }

  /**
   * Each query value must equal the stored value exactly, so an empty query matches every
   * resource.
   */
  private def holds(obj: JsObject, query: JsObject) = query.fields.forall { case (k, v) => obj.value.get(k).contains(v) }

  def json(r: R): JsObject

  def getRDFUserMetadata(id: UUID, mappingNum: String) = Action { request =>
    withResource(id) { r =>
      // mappingNum counts from 1: "1" selects Rdf.mappings(0), while "0" or a non-number gives
      // 400.
      required(Try(mappingNum.toInt).toOption.flatMap(n => Rdf.mappings.lift(n - 1)), "mappingNum in range") { namespace =>
        val out = new ByteArrayOutputStream
        // RDF/XML names a property by an XML name at its end; a field such as "depth (m)" or "2020" leaves it none.
        Try(Rdf.model(resourceUrl(request, collectionPath, r.id), r.userMetadata, namespace).write(out, "RDF/XML"))
          .map(_ => Ok(out.toByteArray).as("application/rdf+xml")).getOrElse(error(BadRequest, "A user metadata field has no RDF/XML name"))
      }
    }
  }

  /**
   * Gives one URL per mapping, numbered from 1 to match getRDFUserMetadata.
   */
  def rdfUrls(request: RequestHeader, r: R): Result = Ok(Json.toJson(Rdf.mappings.indices.map { i =>
    absoluteBase(request) + collectionPath + "/rdfUserMetadata/" + r.id + "?mappingNum=" + (i + 1)
  }))
}
