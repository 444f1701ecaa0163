/*
 * Lets a modifier node read a key from the nearest ancestor node that provides it. The search
 * starts at this node's parent within its own layout node and moves parent-ward. It then continues
 * through each ancestor layout node, starting from that node's tail. Inside each node carrying bit
 * 0x20, the node and its delegates are searched in the same way
 * `ModifierLocalManager.visitAffectedNodes` searches them. The first provider containing the key
 * supplies the value; if none does, the key's initializer does.
 */
package app.modifierlocal

import androidx.compose.ui.Modifier
import app.collection.ObjectVector
import app.layout.AbstractTreeNavigator
import app.node.DelegatingNode
import app.node.LayoutNode
import app.node.NodeProvider
import app.node.popNode
import app.node.requireLayoutNode
import app.state.StateProvider

public interface ModifierLocalNode : ModifierLocalConsumer, NodeProvider {
    /**
     * With the default provider, `containsItem` is always false, so this node never supplies a
     * value and the search passes it by.
     */
    public fun getLocalProvider(): AbstractTreeNavigator {
        return EmptyLocalValue
    }

    // Returns the value of the nearest ancestor providing key, or the key's default.
    public override fun readLocal(key: LocalKey<*>): Any? {
        if (!node.isAttached) {
            StateProvider.failRequire("ModifierLocal accessed from an unattached node")
        }
        if (!node.isAttached) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        var currentAncestor: LayoutNode? = requireLayoutNode(this)
        // Starts at the parent, so a node never reads a value it provides itself.
        var nd: Modifier.Node? = node.parent
        while (currentAncestor != null) {
            // Layout nodes whose head lacks bit 0x20 in `aggregateChildKindSet` are skipped
            // without walking their chain.
            val hasParentData = (currentAncestor.nodes.head.aggregateChildKindSet and 0x20) != 0
            if (hasParentData) {
                while (nd != null) {
                    if ((nd.kindSet and 0x20) != 0) {
                        var nd2: Modifier.Node? = nd
                        var deferredTraversal: ObjectVector<Modifier.Node>? = null
                        while (nd2 != null) {
                            if (nd2 is ModifierLocalNode) {
                                if (nd2.getLocalProvider().containsItem(key)) {
                                    // The nearest match wins. If both an inner and an outer
                                    // ancestor provide the key, the walk reaches the inner one
                                    // first and returns its value.
                                    return nd2.getLocalProvider().findItem(key)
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
                                    continue
                                }
                            }
                            nd2 = popNode(deferredTraversal)
                        }
                    }
                    nd = nd.parent
                }
            }
            // Once this layout node's chain runs out, moves to the parent layout node and resumes
            // from its tail.
            currentAncestor = currentAncestor.findParent()
            nd = currentAncestor?.nodes?.tail
        }
        // Runs on every read that finds no provider, so an initializer that creates an object
        // yields a new one each time.
        return key.initializer()
    }
}
