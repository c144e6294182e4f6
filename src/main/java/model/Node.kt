package model

/**
 * A tree node that knows its direct children.
 */
interface Node {
    val children: List<Node>
}
