// Stand-in for the sign-in service: not a real identity provider. The user name is taken from HTTP
// Basic authorization and the password is not checked; without it the request is anonymous.
package auth

import java.nio.charset.StandardCharsets
import java.util.Base64
import scala.util.Try
import play.api.mvc.RequestHeader

object SignIn {
  /** The signed-in user's name, if the request carries one. */
  def user(request: RequestHeader): Option[String] = for {
    header <- request.headers.get("Authorization") if header.startsWith("Basic ")
    decoded <- Try(new String(Base64.getDecoder.decode(header.drop(6).trim), StandardCharsets.UTF_8)).toOption
    name = decoded.takeWhile(_ != ':') if name.nonEmpty
  } yield name
}
