package app.display.diff;

/**
 * Two checks: isSameItem matches identity and isSameContent matches data, so an item can be the
 * same entity with changed content.
 */
public interface DiffItem<SelfType> {
    
    /**
     * Checks if the two objects represent the same data. This does not necessarily mean that they have the same content
     *
     * @param other the object to check against
     * @return true if this object represents the same entity as {@code other}
     */
    boolean isSameItem(SelfType other);
    
    /**
     * Checks if the two objects have the same content.
     * <p>
     * This should be the same immutable data within both objects.
     * For example, if you have a title and a picture. This would return
     * {@code comparingEquality(title) && pictureId == other.pictureId}
     *
     * @param other the object to check against
     * @return true if this object has the same content as {@code other}
     */
    boolean isSameContent(SelfType other);
}
