package api.ref

/**
 * The ref routers build their route descriptions with the seven arguments of the older Play
 * HandlerDef; this builds Play's own from the ref's class loader and the router's package.
 */
object HandlerDef {
  def apply(ref: AnyRef, controller: String, method: String, parameterTypes: Seq[Class[_]], verb: String,
            comments: String, path: String): play.core.Router.HandlerDef =
    play.core.Router.HandlerDef(ref.getClass.getClassLoader, "unnamed", controller, method, parameterTypes, verb, comments, path)
}
