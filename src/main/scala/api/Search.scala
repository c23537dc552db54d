/*
 * Answers three kinds of lookup over the shared in-memory Store: word search over the Index texts,
 * SPARQL over an RDF model rebuilt on every request from user metadata, and ranking of files by
 * distance between descriptor vectors. Both word searches pass the matching ids to results, which
 * turns them into file and dataset JSON.
 */
package api

import scala.util.Try
import org.apache.jena.rdf.model.ModelFactory
import play.api.libs.json._
import play.api.mvc._
import models._
import services.{Index, Rdf, Store}

/**
 * Search over the index, SPARQL over the user metadata, and search by multimedia descriptors.
 */
class Search extends ApiController {
  /**
   * Ids without a stored file or dataset are dropped, and each list is sorted by seq, oldest
   * first.
   */
  private def results(ids: Set[UUID]): Result = Ok(Json.obj(
    "files" -> Store.files.values.filter(f => ids(f.id)).toSeq.sortBy(_.seq).map(fileJson),
    "datasets" -> Store.datasets.values.filter(d => ids(d.id)).toSeq.sortBy(_.seq).map(datasetJson)))

  def search(query: String) = Action {
    // Matching is by substring, so "cat" also finds "concatenate". A blank query leaves no words,
    // and required then gets None.
    val words = query.toLowerCase.split("\\s+").filter(_.nonEmpty)
    required(Some(words).filter(_.nonEmpty), "query")(ws => results(Index.find(text => ws.forall(text.contains))))
  }

  def searchJson(query: String, grouping: String) = Action {
    // The query must parse as a non-empty JSON array of strings, such as ["Red","cat"]. Anything
    // else becomes None and so fails required.
    required(Try(Json.parse(query).as[Seq[String]].map(_.toLowerCase)).toOption.filter(_.nonEmpty), "query as a JSON array of terms") { terms =>
      grouping match {
        case "AND" => results(Index.find(text => terms.forall(text.contains)))
        case "OR" => results(Index.find(text => terms.exists(text.contains)))
        case _ => error(BadRequest, "grouping must be AND or OR")
      }
    }
  }

  def querySPARQL() = Action { request =>
    required(request.body.asFormUrlEncoded.flatMap(_.get("query")).flatMap(_.headOption).filter(_.trim.nonEmpty), "query") { sparql =>
      val model = ModelFactory.createDefaultModel()
      // Only the first configured namespace is used. With none configured, the model stays empty.
      Rdf.mappings.headOption.foreach { namespace =>
        Store.files.values.foreach(f => model.add(Rdf.model(resourceUrl(request, "api/files", f.id), f.userMetadata, namespace)))
        Store.datasets.values.foreach(d => model.add(Rdf.model(resourceUrl(request, "api/datasets", d.id), d.userMetadata, namespace)))
      }
      Try(Rdf.query(model, sparql)).map(Ok(_).as("application/sparql-results+json"))
        .getOrElse(error(BadRequest, "The query does not parse"))
    }
  }

  private def vectors(f: StoredFile): Map[String, Seq[Double]] = f.versus.asOpt[Map[String, Seq[Double]]].getOrElse(Map())

  def searchMultimediaIndex(section_id: UUID) = Action {
    found(Store.file(section_id), "section") { section =>
      val mine = vectors(section)
      required(Some(mine).filter(_.nonEmpty), "descriptors") { descriptors =>
        val ranked = Store.files.values.filter(_.id != section.id).map(f => (f, vectors(f))).collect {
          case (f, theirs) if descriptors.keys.forall(theirs.contains) =>
            // Euclidean distance is taken over all the section's descriptors together: (1,2)
            // against (4,6) gives sqrt(9+16) = 5. Files lacking any one of its descriptor names
            // are skipped.
            val distance = math.sqrt(descriptors.map { case (name, a) => a.zip(theirs(name)).map { case (x, y) => (x - y) * (x - y) }.sum }.sum)
            (f, distance)
        }.toSeq.sortBy(_._2)
        Ok(JsArray(ranked.map { case (f, distance) => Json.obj("file_id" -> f.id, "filename" -> f.name, "distance" -> distance) }))
      }
    }
  }
}
