/*
 * Self-referential bound: implementers name themselves, as in class Node implements
 * SelfBounded<Node>.
 */
package generic.self;

public interface SelfBounded<T extends SelfBounded<T>> {
}
