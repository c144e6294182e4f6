package traversal

interface Traversal {
    /**
     * Gives the children of one node of the tree being walked.
     */
    interface ChildSource {
        fun asIterable(node: Any): Iterable<*>
    }
}
