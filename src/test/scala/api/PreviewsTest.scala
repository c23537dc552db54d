/*
 * Tests previews, tiles, thumbnails, 3D textures and geometries attached to files, and texture
 * lookup by filename inside a dataset. Each test attaches uploaded files to a main file through
 * the API, then reads listings, metadata or content back. Attachments must refer to files of the
 * right kind, and wrong ids get 404.
 */
package api

import org.junit.Test
import org.junit.Assert._
import play.api.libs.json._
import play.api.test.Helpers._

class PreviewsTest extends ApiTest {
  @Test def previewsWithTiles(): Unit = {
    val ds = newDataset("previewed")
    val f = id(upload(s"/api/datasets/$ds/files", "big.tif", "pixels"))
    val p = newFile("small.png", "preview")
    json(send("POST", s"/api/files/$f/previews/$p"))
    // A tile needs both a preview_id and a level; without level the upload gets 400.
    val tile = id(upload("/api/tiles", "t.png", "tile", "preview_id" -> p, "level" -> "2"))
    assertEquals(BAD_REQUEST, status(upload("/api/tiles", "t.png", "tile", "preview_id" -> p)))
    // f was never attached as a preview, so tiling it gets 404.
    assertEquals(NOT_FOUND, status(upload("/api/tiles", "t.png", "tile", "preview_id" -> f, "level" -> "1")))
    val listed = json(send("GET", s"/api/files/$f/listpreviews"))(0)
    assertEquals((p, "small.png"), ((listed \ "preview_id").as[String], (listed \ "filename").as[String]))
    // The level comes back as the string it was sent as.
    assertEquals(Json.arr(Json.obj("tile_id" -> tile, "level" -> "2")), listed \ "tiles")
    val previews = json(send("GET", s"/api/files/$f/getPreviews"))
    val url = ((previews \ "previews")(0) \ "url").as[String]
    // The preview URL given by getPreviews is fetched directly and serves the preview's content.
    assertEquals("preview", contentAsString(send("GET", url)))
    // The dataset's previews are an array of each file's getPreviews result; ds holds just f.
    assertEquals(Json.arr(previews), json(send("GET", s"/api/datasets/$ds/getPreviews")))
  }

  @Test def thumbnails(): Unit = {
    val f = newFile("photo.jpg")
    val q = id(upload("/api/files?flags=query", "q.jpg", "q"))
    val thumb = newFile("thumb.jpg")
    json(send("POST", s"/api/files/$f/thumbnails/$thumb"))
    assertEquals(thumb, (json(send("GET", s"/api/files/$f/metadata")) \ "thumbnail").as[String])
    // The queries path accepts only query-flagged files; f is a plain file.
    assertEquals(NOT_FOUND, code("POST", s"/api/queries/$f/thumbnails/$thumb"))
    json(send("POST", s"/api/queries/$q/thumbnails/$thumb"))
    assertEquals(NOT_FOUND, code("POST", s"/api/files/$f/thumbnails/unknown"))
  }

  @Test def texturesAndGeometriesOf3dFiles(): Unit = {
    val model = newFile("model.obj")
    val texture = id(upload("/api/3dTextures", "skin.png", "texels"))
    val geometry = id(upload("/api/geometries", "mesh.bin", "mesh"))
    json(send("POST", s"/api/files/$model/3dTextures/$texture"))
    json(send("POST", s"/api/files/$model/geometries/$geometry"))
    // A texture id is not accepted as a geometry.
    assertEquals(NOT_FOUND, code("POST", s"/api/files/$model/geometries/$texture"))
    val meta = json(send("GET", s"/api/files/$model/metadata"))
    assertEquals((Seq(texture), Seq(geometry)), ((meta \ "textures").as[Seq[String]], (meta \ "geometries").as[Seq[String]]))
    // A texture is served by its filename beneath the model's path. The geometry's filename gets
    // 404 there.
    assertEquals("texels", contentAsString(send("GET", s"/api/files/$model/skin.png")))
    assertEquals(NOT_FOUND, code("GET", s"/api/files/$model/mesh.bin"))
    assertEquals(JsArray(), json(send("GET", s"/api/files/$model/tags")))
  }

  @Test def datasetFileThroughThePreviewsPath(): Unit = {
    val ds = newDataset("textured")
    id(upload(s"/api/datasets/$ds/files", "wood.jpg", "grain"))
    val folder = id(send("POST", s"/api/datasets/$ds/newFolder", Json.obj("name" -> "sub")))
    val inFolder = id(upload(s"/api/datasets/$ds/files", "stone.jpg", "rock"))
    json(send("POST", s"/api/datasets/$ds/moveFile/$folder/$inFolder"))
    val preview = newFile("p.png")
    // The empty segment before the filename is part of the route. Files are found both at the top
    // level and inside folders, as stone.jpg shows.
    assertEquals("grain", contentAsString(send("GET", s"/api/previews/$preview/textures/dataset/$ds//wood.jpg")))
    assertEquals("rock", contentAsString(send("GET", s"/api/previews/$preview/textures/dataset/$ds//stone.jpg")))
    assertEquals(NOT_FOUND, code("GET", s"/api/previews/$preview/textures/dataset/$ds//none.jpg"))
    // The preview id must exist even though the texture comes from the dataset.
    assertEquals(NOT_FOUND, code("GET", s"/api/previews/unknown/textures/dataset/$ds//wood.jpg"))
  }
}
