/*
 * Queues (node, key) pairs and invalidates, in one batched pass, the listener nodes that read
 * those keys. `invalidate` hands a single lambda to `owner.K`. When that lambda runs, it walks
 * each queued layout node from its chain head and each queued element node, and
 * `visitAffectedNodes` gathers the affected readers into a set. Both queues are then cleared, and
 * each collected node gets `invalidateReadValues` once. The walk stops at any node that provides
 * the same key itself, so readers below a nearer provider are left alone.
 */
package app.modifierlocal

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.a_2
import app.collection.ObjectVector
import app.node.DelegatingNode
import app.node.ElementNode
import app.node.LayoutNode
import app.node.addChildNodes
import app.node.popNode
import app.state.StateProvider

public class ModifierLocalManager(public val owner: a_2) {
    /**
     * True from the first `invalidate` until its lambda runs, so repeated calls in between hand
     * over no further lambdas.
     */
    public var dirty: Boolean = false

    /**
     * Parallel with `localKeys`: entry i of that vector is the key for node i. The pass reads keys
     * by the node index, so both vectors must stay the same length.
     */
    public val localNodes: ObjectVector<ElementNode> = ObjectVector<ElementNode>(arrayOfNulls(16))

    public val localKeys: ObjectVector<ModifierLocalKey<*>> = ObjectVector<ModifierLocalKey<*>>(arrayOfNulls(16))

    /**
     * Parallel with `layoutNodeKeys` in the same way; these nodes are walked from `nodes.head`
     * rather than from themselves.
     */
    public val layoutNodes: ObjectVector<LayoutNode> = ObjectVector<LayoutNode>(arrayOfNulls(16))

    public val layoutNodeKeys: ObjectVector<ModifierLocalKey<*>> = ObjectVector<ModifierLocalKey<*>>(arrayOfNulls(16))

    public fun invalidate() {
        if (!dirty) {
            dirty = true
            owner.K {
                // Cleared before the walk, so an `invalidate` made during the pass hands over a
                // fresh lambda instead of being dropped.
                dirty = false
                // A set, so a node reached through several keys or start points is invalidated
                // only once.
                val set = HashSet<ElementNode>()
                val layoutNodes = layoutNodes
                val layoutNodeKeys = layoutNodeKeys
                // The do-while would index an empty vector, hence the size guard.
                if (layoutNodes.size > 0) {
                    var i = 0
                    val layoutNode = layoutNodes.content
                    val key = layoutNodeKeys.content
                    val size = layoutNodes.size
                    do {
                        val c = layoutNode[i] as LayoutNode
                        val k = key[i] as ModifierLocalKey<*>
                        val head = c.nodes.head
                        // Detached heads are skipped because `visitAffectedNodes` fails on an
                        // unattached start node.
                        if (head.isAttached) {
                            ModifierLocalManager.visitAffectedNodes(head, k, set)
                        }
                        i++
                    } while (i < size)
                }
                // Entries are consumed by this pass; anything queued later waits for the next
                // lambda.
                layoutNodes.clear()
                layoutNodeKeys.clear()
                val localNodes = localNodes
                val localKeys = localKeys
                if (localNodes.size > 0) {
                    var i = 0
                    val localNode = localNodes.content
                    val localKey = localKeys.content
                    val length = localNodes.size
                    do {
                        val c = localNode[i] as ElementNode
                        val k = localKey[i] as ModifierLocalKey<*>
                        if (c.isAttached) {
                            ModifierLocalManager.visitAffectedNodes(c, k, set)
                        }
                        i++
                    } while (i < length)
                }
                localNodes.clear()
                localKeys.clear()
                // Invalidation runs only after every walk has finished, so the walks see the nodes
                // before any of them is invalidated.
                for (node in set) {
                    node.invalidateReadValues()
                }
            }
        }
    }

    public companion object {
        // Collects the nodes below start that read key and are not shadowed by a nearer provider of it.
        @JvmStatic
        public fun visitAffectedNodes(start: Modifier.Node, key: ModifierLocalKey<*>, result: HashSet<ElementNode>) {
            val d = start.node
            if (!d.isAttached) {
                StateProvider.failCheck("visitSubtreeIf called on an unattached node")
            }
            // Explicit stack for a depth-first walk. It is seeded with the start node's child, or
            // with whatever `addChildNodes` pushes when the start node has none.
            val v = ObjectVector<Modifier.Node>(arrayOfNulls(16))
            val next = d.child
            if (next == null) {
                addChildNodes(v, d)
            } else {
                v.add(next)
            }
            outer@ while (v.isNotEmpty()) {
                val current = v.removeAt(v.size - 1)
                // Only nodes whose `aggregateChildKindSet` has bit 0x20 are scanned. Children are
                // still pushed at the end unless a provider ends the branch.
                if ((current.aggregateChildKindSet and 0x20) != 0) {
                    var nd: Modifier.Node? = current
                    // Walks `current` and then each node along its `.child` chain; the inner loop
                    // handles each node's own delegates.
                    while (nd != null) {
                        if ((nd.kindSet and 0x20) != 0) {
                            var deferredTraversal: ObjectVector<Modifier.Node>? = null
                            var nd2: Modifier.Node? = nd
                            while (nd2 != null) {
                                if (nd2 is ModifierLocalNode) {
                                    if (nd2 is ElementNode) {
                                        if (nd2.element is ModifierLocalListener && nd2.readKeys.contains(key)) {
                                            result.add(nd2)
                                        }
                                    }
                                    // A node that provides the same key hides it from its whole subtree.
                                    if (nd2.getLocalProvider().containsItem(key)) {
                                        // This also skips the rest of the child chain and the
                                        // children, since `continue@outer` bypasses
                                        // `addChildNodes`.
                                        continue@outer
                                    }
                                } else if ((nd2.kindSet and 0x20) != 0 && nd2 is DelegatingNode) {
                                    var child = nd2.delegate
                                    var branches = 0
                                    while (child != null) {
                                        if ((child.kindSet and 0x20) != 0) {
                                            branches++
                                            if (branches == 1) {
                                                nd2 = child
                                            } else {
                                                if (deferredTraversal == null) {
                                                    deferredTraversal = ObjectVector<Modifier.Node>(arrayOfNulls(16))
                                                }
                                                if (nd2 != null) {
                                                    deferredTraversal.add(nd2)
                                                    nd2 = null
                                                }
                                                deferredTraversal.add(child)
                                            }
                                        }
                                        child = child.child
                                    }
                                    if (branches == 1) {
                                        // Loops back to examine the single matching delegate
                                        // without consulting `deferredTraversal`.
                                        continue
                                    }
                                }
                                // Takes the next deferred delegate; once this yields null, the
                                // scan of this chain node ends.
                                nd2 = popNode(deferredTraversal)
                            }
                        }
                        nd = nd.child
                    }
                }
                addChildNodes(v, current)
            }
        }
    }
}
