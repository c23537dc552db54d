/*
 * Exercises the social endpoints of the HTTP API: tags, comments, followers and projects on files
 * and datasets. Each test makes its own file or dataset with the ApiTest helpers, posts to an
 * endpoint, then reads the JSON back. Results are compared with exact sequences, so order and
 * de-duplication are part of what is checked. The user argument picks the signed-in user, and the
 * follow and project tests expect calls that omit it to be refused.
 */
package api

import org.junit.Test
import org.junit.Assert._
import play.api.libs.json._
import play.api.test.Helpers._

class SocialTest extends ApiTest {
  /**
   * Names keep the order the endpoint lists them in, so comparing with a Seq also checks ordering.
   */
  private def tagNames(path: String) = json(send("GET", path + "/tags")).as[Seq[JsObject]].map(t => (t \ "name").as[String])

  @Test def tagsOfFilesAndDatasets(): Unit = {
    // The same scenario runs on a file path and a dataset path, so both must tag the same way.
    for (path <- Seq("/api/files/" + newFile("t.txt"), "/api/datasets/" + newDataset("tagged"))) {
      // The repeated red here and the repeated blue in the next post must each collapse, leaving
      // red, blue, green in first-seen order.
      json(send("POST", path + "/tags", Json.obj("tags" -> Seq("red", "blue", "red")), user = "ann"))
      json(send("POST", path + "/tags", Json.obj("tags" -> Seq("blue", "green"))))
      assertEquals(Seq("red", "blue", "green"), tagNames(path))
      // The first tag keeps ann as author even though later posts omit the user.
      assertEquals("ann", (json(send("GET", path + "/tags"))(0) \ "author").as[String])
      json(send("POST", path + "/tags/remove", Json.obj("tags" -> Seq("blue"))))
      assertEquals(Seq("red", "green"), tagNames(path))
      // An empty tag list is rejected with 400, not treated as a no-op.
      assertEquals(BAD_REQUEST, code("POST", path + "/tags", Json.obj("tags" -> Seq[String]())))
      json(send("POST", path + "/tags/remove_all"))
      assertEquals(Nil, tagNames(path))
    }
  }

  @Test def datasetTagsGoById(): Unit = {
    val ds = "/api/datasets/" + newDataset("by id")
    json(send("POST", ds + "/tags", Json.obj("tags" -> Seq("one", "two"))))
    val one = (json(send("GET", ds + "/tags"))(0) \ "id").as[String]
    json(send("POST", ds + "/removeTag", Json.obj("tag_id" -> one)))
    assertEquals(Seq("two"), tagNames(ds))
    // The id was removed by the call above, so the same call now yields 404.
    assertEquals(NOT_FOUND, code("POST", ds + "/removeTag", Json.obj("tag_id" -> one)))
  }

  @Test def commentsShowInTheJson(): Unit = {
    val file = newFile("c.txt")
    val comment = id(send("POST", s"/api/files/$file/comment", Json.obj("text" -> "nice"), user = "bob"))
    val shown = (json(send("GET", s"/api/files/$file/metadata")) \ "comments")(0)
    assertEquals((comment, "bob", "nice"), ((shown \ "id").as[String], (shown \ "author").as[String], (shown \ "text").as[String]))
    val ds = newDataset("commented")
    id(send("POST", s"/api/datasets/$ds/comment", Json.obj("text" -> "ok")))
    assertEquals("ok", ((json(send("GET", s"/api/datasets/$ds")) \ "comments")(0) \ "text").as[String])
    assertEquals(BAD_REQUEST, code("POST", s"/api/datasets/$ds/comment", Json.obj("text" -> "")))
  }

  @Test def followersAndUsers(): Unit = {
    val ds = id(send("POST", "/api/datasets/createempty", Json.obj("name" -> "followed"), user = "owner"))
    json(send("POST", s"/api/datasets/$ds/follow", user = "ann"))
    json(send("POST", s"/api/datasets/$ds/follow", user = "owner"))
    json(send("POST", s"/api/datasets/$ds/follow", user = "cy"))
    json(send("POST", s"/api/datasets/$ds/unfollow", user = "cy"))
    // Owner is listed once, ahead of ann, despite following explicitly; cy's unfollow drops cy.
    assertEquals(Seq("owner", "ann"), json(send("GET", s"/api/datasets/$ds/users")).as[Seq[String]])
    val file = newFile("f.txt")
    assertEquals(UNAUTHORIZED, code("POST", s"/api/files/$file/follow"))
    json(send("POST", s"/api/files/$file/follow", user = "ann"))
    assertEquals(Seq("anonymous", "ann"), json(send("GET", s"/api/files/$file/users")).as[Seq[String]])
  }

  @Test def projectsOfTheSignedInUser(): Unit = {
    json(send("POST", "/api/projects/addproject?project=p1", user = "dee"))
    assertEquals(Seq("p1", "p2"), json(send("POST", "/api/projects/addproject?project=p2", user = "dee")).as[Seq[String]])
    // Adding p1 again returns the unchanged list rather than a duplicate.
    assertEquals(Seq("p1", "p2"), json(send("POST", "/api/projects/addproject?project=p1", user = "dee")).as[Seq[String]])
    assertEquals(UNAUTHORIZED, code("POST", "/api/projects/addproject?project=p1"))
  }
}
