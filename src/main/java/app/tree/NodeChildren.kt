package app.tree

import model.Node

internal object NodeChildren {
    @JvmStatic
    fun childrenOf(node: Node): Iterable<Node> = node.children
}
