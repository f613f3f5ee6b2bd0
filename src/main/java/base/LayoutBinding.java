package base;

/**
 * Marks a class that holds the views of one inflated layout, found once in its bind method.
 */
public interface LayoutBinding {
}
