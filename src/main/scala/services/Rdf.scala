package services

import java.io.ByteArrayOutputStream
import scala.collection.JavaConverters._
import org.apache.jena.query.{QueryExecutionFactory, QueryFactory, ResultSetFormatter}
import org.apache.jena.rdf.model.{Model, ModelFactory}
import play.api.Play
import play.api.libs.json._

/**
 * User metadata as RDF, SPARQL over it, and the shipped metadata definitions.
 */
object Rdf {
  /** The namespaces of the setting rdf.mappings; mappingNum n names entry n - 1. */
  def mappings: Seq[String] =
    Play.current.configuration.getStringList("rdf.mappings").map(_.asScala.toSeq).getOrElse(Nil)

  lazy val definitions: Seq[JsObject] =
    Json.parse(getClass.getResourceAsStream("/metadata-definitions.json").readAllBytes()).as[Seq[JsObject]]

  /** The subject is the resource's URL and each field a property of the namespace with a literal value. */
  def model(subject: String, userMetadata: JsObject, namespace: String): Model = {
    val model = ModelFactory.createDefaultModel()
    val resource = model.createResource(subject)
    userMetadata.fields.foreach {
      case (field, JsString(value)) => resource.addProperty(model.createProperty(namespace + field), value)
      case (field, value) => resource.addProperty(model.createProperty(namespace + field), Json.stringify(value))
    }
    model
  }

  /** Runs a SELECT or ASK query over the model and answers the SPARQL JSON results; throws when it does not parse. */
  def query(model: Model, sparql: String): Array[Byte] = {
    val query = QueryFactory.create(sparql)
    val execution = QueryExecutionFactory.create(query, model)
    val out = new ByteArrayOutputStream
    try {
      if (query.isAskType) ResultSetFormatter.outputAsJSON(out, execution.execAsk())
      else ResultSetFormatter.outputAsJSON(out, execution.execSelect())
    } finally execution.close()
    out.toByteArray
  }
}
