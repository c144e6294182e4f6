/*
 * Lets a Traversal walk Node trees by supplying each node's children.
 */
package app.tree;

import model.Node;
import traversal.Traversal;

class ChildrenProvider implements Traversal.ChildSource {
  // Shared stateless instance
  public static final ChildrenProvider INSTANCE = new ChildrenProvider();

  public ChildrenProvider() {}

  @Override
  public Iterable asIterable(Object node) {
    // Non-Node arguments throw ClassCastException.
    return ((Node) node).getChildren();
  }
}
