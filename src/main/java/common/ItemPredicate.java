package common;

/**
 * Decides which items AppUtil.removeMatching removes.
 */
public interface ItemPredicate {
    boolean matches(Object item);
}
