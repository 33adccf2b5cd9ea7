/*
 * Represents one semantics node over a LayoutTreeNode hierarchy and computes its tree relations on
 * demand instead of storing children. Downward, collectSemanticsNodes walks z-sorted layout
 * children and yields the nearest attached, non-deactivated layout nodes whose nodes have kind 8.
 * Upward, findParentWithSemantics climbs layout parents. When mergingEnabled and the config merges
 * descendants, getChildren returns merged descendants and getMergedConfig folds descendant configs
 * into a copy. Fake children from createFakeChild carry a role or content description, keep an
 * explicit parent and report no children. getCoordinator feeds the bounds methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SemanticsNode {
    /**
     * Set to true only by createFakeChild here. A fake node gets the shared empty list from
     * collectChildren, borrows its parent's coordinator and is never an unmerged leaf.
     */
    public boolean isFake;
    /**
     * Explicit parent, set for fake children. When it is null, findParentWithSemantics searches
     * the layout ancestors instead.
     */
    public SemanticsNode parent;

    public final ModifierNode modifier;

    public final boolean mergingEnabled;
    public final LayoutTreeNode layoutNode;
    public final ActionScope config;
    /**
     * Copied once from layoutNode at construction, so later changes on the layout node are not
     * seen here.
     */
    public final int semanticsId;

    public SemanticsNode(ModifierNode modifier, boolean mergingEnabled, LayoutTreeNode layoutNode, ActionScope config) {
        this.modifier = modifier;
        this.mergingEnabled = mergingEnabled;
        this.layoutNode = layoutNode;
        this.config = config;
        this.semanticsId = layoutNode.semanticsId;
    }

    /**
     * Turns the flags into getChildren arguments. Bit 1 set makes skipClearingCheck equal to
     * !mergingEnabled; with bit 1 clear it is false. Bit 2 set excludes fake nodes. Example: flags
     * 4 sets neither bit, so the clearing check applies and fakes are included.
     */
    public static List childrenWithFlags(int flags, SemanticsNode semanticsNode) {
        return semanticsNode.getChildren((flags & 1) != 0 ? !semanticsNode.mergingEnabled : false, (flags & 2) == 0);
    }

    /**
     * Returns localBoundingBoxOf(coordinatesProvider, true) on the coordinator of the nearest
     * semantics ancestor's first SemanticsElementNode that isImportantForBounds. An ancestor
     * without one sends the search one level higher. The climb ends with Bounds.ZERO once no
     * semantics ancestor remains.
     */
    public final Bounds getParentProvider(Coordinator coordinatesProvider) {
        SemanticsNode parentWithSemantics = this.findParentWithSemantics();
        if (parentWithSemantics == null) {
            return Bounds.ZERO;
        }
        ModifierNode modifier = parentWithSemantics.layoutNode.nodes.head;
        Coordinator providerForNode = null;
        ModifierNode node;
        // Walks the modifier chain, including delegates, for the first semantics node (kind mask 8) that counts for bounds.
        search: {
            if ((modifier.aggregateChildKindSet & 8) != 0) {
                for (; modifier != null; modifier = modifier.child) {
                    if ((modifier.kindSet & 8) != 0) {
                        node = modifier;
                        NodeVector stack = null;
                        while (node != null) {
                            if (node instanceof SemanticsElementNode) {
                                if (((SemanticsElementNode) node).isImportantForBounds()) {
                                    break search;
                                }
                            } else if ((node.kindSet & 8) != 0 && node instanceof DelegatingModifierNode) {
                                // If exactly one delegate has bit 8, it becomes the next node
                                // directly. With two or more, every matching delegate, including
                                // the first one held in node, goes onto a stack that is allocated
                                // on first need with capacity 16.
                                ModifierNode childNode = ((DelegatingModifierNode) node).delegate;
                                int count = 0;
                                for (; childNode != null; childNode = childNode.child) {
                                    if ((childNode.kindSet & 8) != 0) {
                                        if (++count == 1) {
                                            node = childNode;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector(new ModifierNode[16]);
                                            }
                                            if (node != null) {
                                                stack.add(node);
                                                node = null;
                                            }
                                            stack.add(childNode);
                                        }
                                    }
                                }
                                // A count of 1 means node already holds the single delegate, so
                                // the pop is skipped. A count of 0 or more than 1 takes the next
                                // node from the stack, and the while loop ends when pop yields
                                // null.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            node = ComposableLambdas.pop(stack);
                        }
                    }
                    // Scanning stops once the current node's aggregateChildKindSet lacks bit 8.
                    if ((modifier.aggregateChildKindSet & 8) == 0) {
                        break;
                    }
                }
            }
            // Reached only when nothing qualified; a match leaves through break search with node
            // still set.
            node = null;
        }
        SemanticsElementNode semanticsModifier = (SemanticsElementNode) node;
        if (semanticsModifier != null) {
            providerForNode = ComposableLambdas.requireCoordinator(semanticsModifier, 8);
        }
        if (providerForNode == null) {
            return parentWithSemantics.getParentProvider(coordinatesProvider);
        }
        return providerForNode.localBoundingBoxOf(coordinatesProvider, true);
    }

    /**
     * Builds a fake child of this node. Both the merge and clear flags are set to false before
     * properties runs, so the callback can turn either one on.
     */
    public final SemanticsNode createFakeChild(SemanticsRole role, Callback properties) {
        ActionScope config = new ActionScope();
        config.isMergingSemanticsOfDescendants = false;
        config.isClearingSemantics = false;
        properties.invoke(config);
        // Fake children take ids offset far beyond the real ones.
        SemanticsNode semanticsNode = new SemanticsNode(new PropertiesModifierNode(properties), false, new LayoutTreeNode(this.semanticsId + (role != null ? 1_000_000_000 : 2_000_000_000), true), config);
        // With semanticsId 5, the id base is 1_000_000_005 for a role child and 2_000_000_005
        // otherwise. The int sum wraps negative in the second case once semanticsId exceeds
        // 147_483_647.
        semanticsNode.isFake = true;
        // Setting the parent makes findParentWithSemantics return this node directly, and
        // getCoordinator on the fake then resolves through it.
        semanticsNode.parent = this;
        return semanticsNode;
    }

    /**
     * Appends to list, in z-order, a semantics node for each nearest descendant that is attached,
     * not deactivated and has kind 8. Layout nodes without kind 8 are searched through. Detached
     * or deactivated nodes are skipped with their whole subtree. Each new node gets this node's
     * mergingEnabled.
     */
    public final void collectSemanticsNodes(LayoutTreeNode layoutNode, ArrayList list) {
        NodeVector children;
        children = layoutNode.getZSortedChildren();
        Object[] elements = children.content;
        int size = children.size;
        for (int i = 0; i < size; i += 1) {
            LayoutTreeNode node = (LayoutTreeNode) elements[i];
            if (node.isAttached() && !node.isDeactivated) {
                if (node.nodes.has(8)) {
                    list.add(IdStore.createSemanticsNode(node, this.mergingEnabled));
                } else {
                    this.collectSemanticsNodes(node, list);
                }
            }
        }
    }

    /**
     * A fake node takes its parent's coordinator, or null if no parent is found. A real node uses
     * the coordinator of its semantics modifier, else the layout node's inner coordinator.
     */
    public final Coordinator getCoordinator() {
        SemanticsElementNode findSemanticsModifier;
        SemanticsNode parentWithSemantics;
        if (this.isFake) {
            parentWithSemantics = this.findParentWithSemantics();
            if (parentWithSemantics != null) {
                return parentWithSemantics.getCoordinator();
            }
            return null;
        }
        findSemanticsModifier = this.findSemanticsModifier();
        if (findSemanticsModifier != null) {
            return ComposableLambdas.requireCoordinator(findSemanticsModifier, 8);
        }
        return this.layoutNode.nodes.innerCoordinator;
    }

    /**
     * Appends to list1 each descendant that merges semantics and is reached only through
     * non-merging, non-clearing nodes. Example: children [A merging, B plain with child C merging]
     * give [A, C]. list is scratch space shared by the recursion.
     */
    public final void collectMergedDescendants(ArrayList list, ArrayList list1) {
        int i1;
        SemanticsNode semanticsNode;
        int size1;
        i1 = list.size();
        this.collectChildren(list, false);
        // size1 is fixed before recursing, so the nodes a recursive call appends are visited by
        // that call only.
        for (size1 = list.size(); i1 < size1; i1++) {
            semanticsNode = (SemanticsNode) list.get(i1);
            if (semanticsNode.isMergingSemantics()) {
                list1.add(semanticsNode);
            } else if (!semanticsNode.config.isClearingSemantics) {
                semanticsNode.collectMergedDescendants(list, list1);
            }
        }
    }

    /**
     * Picks the modifier whose coordinator stands for this node. It returns null when the head's
     * aggregateChildKindSet lacks bit 8 or no node is important for bounds.
     */
    public final SemanticsElementNode findSemanticsModifier() {
        ModifierNode modifier1 = this.layoutNode.nodes.head;
        if (!this.config.isMergingSemanticsOfDescendants) {
            // First semantics node that counts for bounds.
            if ((modifier1.aggregateChildKindSet & 8) != 0) {
                for (; modifier1 != null; modifier1 = modifier1.child) {
                    if ((modifier1.kindSet & 8) != 0) {
                        ModifierNode node = modifier1;
                        NodeVector stack = null;
                        while (node != null) {
                            if (node instanceof SemanticsElementNode) {
                                if (((SemanticsElementNode) node).isImportantForBounds()) {
                                    return (SemanticsElementNode) node;
                                }
                            } else if ((node.kindSet & 8) != 0 && node instanceof DelegatingModifierNode) {
                                ModifierNode childNode = ((DelegatingModifierNode) node).delegate;
                                int i = 0;
                                for (; childNode != null; childNode = childNode.child) {
                                    if ((childNode.kindSet & 8) != 0) {
                                        if (++i == 1) {
                                            node = childNode;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector(new ModifierNode[16]);
                                            }
                                            if (node != null) {
                                                stack.add(node);
                                                node = null;
                                            }
                                            stack.add(childNode);
                                        }
                                    }
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            node = ComposableLambdas.pop(stack);
                        }
                    }
                    if ((modifier1.aggregateChildKindSet & 8) == 0) {
                        break;
                    }
                }
            }
            return null;
        }
        if ((modifier1.aggregateChildKindSet & 8) == 0) {
            return null;
        }
        // Prefers a node that merges its descendants, else the first one that counts for bounds.
        SemanticsElementNode firstImportant = null;
        for (; modifier1 != null; modifier1 = modifier1.child) {
            if ((modifier1.kindSet & 8) != 0) {
                ModifierNode node = modifier1;
                NodeVector stack = null;
                while (node != null) {
                    if (node instanceof SemanticsElementNode) {
                        SemanticsElementNode modifier = (SemanticsElementNode) node;
                        if (modifier.isImportantForBounds()) {
                            if (modifier.mergesDescendants()) {
                                return modifier;
                            }
                            // A later match that also merges descendants still wins over this one.
                            // For [A important, B important and merging] the result is B; for [A
                            // important] it is A.
                            if (firstImportant == null) {
                                firstImportant = modifier;
                            }
                        }
                    } else if ((node.kindSet & 8) != 0 && node instanceof DelegatingModifierNode) {
                        ModifierNode childNode2 = ((DelegatingModifierNode) node).delegate;
                        int i = 0;
                        for (; childNode2 != null; childNode2 = childNode2.child) {
                            if ((childNode2.kindSet & 8) != 0) {
                                if (++i == 1) {
                                    node = childNode2;
                                } else {
                                    if (stack == null) {
                                        stack = new NodeVector(new ModifierNode[16]);
                                    }
                                    if (node != null) {
                                        stack.add(node);
                                        node = null;
                                    }
                                    stack.add(childNode2);
                                }
                            }
                        }
                        if (i == 1) {
                            continue;
                        }
                    }
                    node = ComposableLambdas.pop(stack);
                }
            }
            if ((modifier1.aggregateChildKindSet & 8) == 0) {
                break;
            }
        }
        return firstImportant;
    }

    /**
     * Returns the coordinator's box relative to the root coordinator from findRootNode. A missing
     * coordinator, or one whose tail is not attached, gives Bounds.ZERO.
     */
    public final Bounds getNearestAncestor() {
        Coordinator coordinator;
        coordinator = this.getCoordinator();
        Coordinator attached;
        if (coordinator != null) {
            if (coordinator.getTail().isAttached) {
                attached = coordinator;
            } else {
                attached = null;
            }
            if (attached != null) {
                return MessagingUtilKt.findRootNode(attached).localBoundingBoxOf(attached, true);
            }
        }
        return Bounds.ZERO;
    }

    public final Bounds getNearestDescendant() {
        Coordinator coordinator;
        coordinator = this.getCoordinator();
        Coordinator attached;
        if (coordinator != null) {
            if (coordinator.getTail().isAttached) {
                attached = coordinator;
            } else {
                attached = null;
            }
            if (attached != null) {
                return MessagingUtilKt.clipBoundsToRoot(attached);
            }
        }
        return Bounds.ZERO;
    }

    /**
     * A clearing node returns EmptyValues.INSTANCE unless skipClearingCheck is set. A merging node
     * returns only its merged descendants and discards list, which served as scratch. Any other
     * node returns its direct children, with fakes when includeFakeNodes is set.
     */
    public final List getChildren(boolean skipClearingCheck, boolean includeFakeNodes) {
        ArrayList list;
        if (!skipClearingCheck && this.config.isClearingSemantics) {
            return EmptyValues.INSTANCE;
        } else {
            list = new ArrayList();
            if (this.isMergingSemantics()) {
                ArrayList res = new ArrayList();
                this.collectMergedDescendants(list, res);
                return res;
            } else {
                return this.collectChildren(list, includeFakeNodes);
            }
        }
    }

    /**
     * Descendant configs are merged into config.copy(), not into this.config. A node that doesn't
     * merge returns its own config object.
     */
    public final ActionScope getMergedConfig() {
        if (this.isMergingSemantics()) {
            ActionScope config = this.config.copy();
            ArrayList descendants = new ArrayList();
            this.mergeDescendantConfigs(descendants, config);
            return config;
        } else {
            return this.config;
        }
    }

    /**
     * Tries the explicit parent first. Then, when merging is enabled, the nearest layout ancestor
     * whose collapsed semantics merges descendants. Then the nearest layout ancestor with kind 8.
     * Returns null when none exists.
     */
    public final SemanticsNode findParentWithSemantics() {
        if (this.parent != null) {
            return this.parent;
        } else {
            boolean mergingEnabled = this.mergingEnabled;
            LayoutTreeNode node = null;
            if (mergingEnabled) {
                for (LayoutTreeNode candidate = this.layoutNode.getParent(); candidate != null; candidate = candidate.getParent()) {
                    ActionScope parentData = candidate.getCollapsedSemantics();
                    if (parentData != null && parentData.isMergingSemanticsOfDescendants) {
                        node = candidate;
                        break;
                    }
                }
            }
            if (node == null) {
                node = this.layoutNode.getParent();
                while (true) {
                    if (node == null) {
                        node = null;
                        break;
                    } else if (node.nodes.has(8)) {
                        break;
                    } else {
                        node = node.getParent();
                    }
                }
            }
            if (node == null) {
                return null;
            } else {
                return IdStore.createSemanticsNode(node, mergingEnabled);
            }
        }
    }

    /**
     * A config that asks to merge has no effect on a node built with mergingEnabled false.
     */
    public final boolean isMergingSemantics() {
        return mergingEnabled && config.isMergingSemanticsOfDescendants;
    }

    /**
     * True only for a real node that has no children under flags 4 and no layout ancestor whose
     * collapsed semantics merges descendants.
     */
    public final boolean isUnmergedLeaf() {
        if (!this.isFake && SemanticsNode.childrenWithFlags(4, this).isEmpty()) {
            LayoutTreeNode node = this.layoutNode.getParent();
            while (true) {
                if (node == null) {
                    node = null;
                    break;
                }
                ActionScope parentData = node.getCollapsedSemantics();
                if (parentData != null && parentData.isMergingSemanticsOfDescendants) {
                    break;
                }
                node = node.getParent();
            }
            return node == null;
        }
        return false;
    }

    /**
     * Merges into config the config of each non-merging descendant and recurses through it; a
     * merging descendant is left out with its subtree. The clearing check applies to the node
     * being expanded, so a clearing descendant still adds its own config but none of its
     * children's.
     */
    public final void mergeDescendantConfigs(ArrayList list, ActionScope config) {
        if (!this.config.isClearingSemantics) {
            int i = list.size();
            this.collectChildren(list, false);
            for (int size = list.size(); i < size; i += 1) {
                SemanticsNode semanticsNode = (SemanticsNode) list.get(i);
                if (!semanticsNode.isMergingSemantics()) {
                    config.mergeChild(semanticsNode.config);
                    semanticsNode.mergeDescendantConfigs(list, config);
                }
            }
        }
    }

    /**
     * Appends the direct children to semanticsResult and returns that same list. A fake node
     * instead returns the shared empty list and appends nothing. Fake children are added only when
     * real children were found and the config merges descendants.
     */
    public final List collectChildren(ArrayList semanticsResult, boolean includeFakeNodes) {
        if (this.isFake) {
            return EmptyValues.INSTANCE;
        } else {
            this.collectSemanticsNodes(this.layoutNode, semanticsResult);
            if (includeFakeNodes) {
                ActionScope config = this.config;
                ValueMap values = config.props;
                Object value = values.get(SemanticsKeys.ROLE);
                SemanticsRole role = (SemanticsRole) value;
                if (role != null && config.isMergingSemanticsOfDescendants && !semanticsResult.isEmpty()) {
                    semanticsResult.add(this.createFakeChild(role, new RoleAction(role, (byte) 1)));
                }
                PropertyKey key = SemanticsKeys.CONTENT_DESCRIPTION;
                // Only the first content description is used, and its fake child goes to index 0.
                // Real children [X, Y] with both a role and a description give [description, X, Y,
                // role].
                if (values.contains(key) && !semanticsResult.isEmpty() && config.isMergingSemanticsOfDescendants) {
                    Object value1 = values.get(key);
                    List descriptions = (List) value1;
                    String description;
                    if (descriptions != null) {
                        description = (String) ListUtils.firstOrNull(descriptions);
                    } else {
                        description = null;
                    }
                    if (description != null) {
                        WorkDbOperation valuesContainer = new WorkDbOperation(description, (byte) 4);
                        semanticsResult.add(0, this.createFakeChild(null, valuesContainer));
                    }
                }
            }
            return semanticsResult;
        }
    }
}
