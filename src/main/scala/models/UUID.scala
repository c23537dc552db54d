/*
 * Wraps any text as an id and lets Play bind it from path segments and query strings.
 */
package models

import play.api.mvc.{PathBindable, QueryStringBindable}

/**
 * The id of every stored thing. Any non-empty text is an id; new ones are random.
 */
case class UUID(uuid: String) {
  def stringify: String = uuid
  override def toString: String = uuid
}

object UUID {
  def generate(): UUID = UUID(java.util.UUID.randomUUID().toString)

  private def parse(key: String, value: String): Either[String, UUID] =
    // Empty text is the only thing refused, so "abc" is a valid id.
    if (value.isEmpty) Left("Empty id for " + key) else Right(UUID(value))

  implicit val pathBindable: PathBindable[UUID] = new PathBindable[UUID] {
    def bind(key: String, value: String) = parse(key, value)
    def unbind(key: String, id: UUID) = id.stringify
  }

  implicit val queryStringBindable: QueryStringBindable[UUID] = new QueryStringBindable[UUID] {
    // An absent key gives None, so the route's default applies. Only the first of repeated values
    // is used.
    def bind(key: String, params: Map[String, Seq[String]]) = params.get(key).flatMap(_.headOption).map(parse(key, _))
    def unbind(key: String, id: UUID) = QueryStringBindable.bindableString.unbind(key, id.stringify)
  }
}
