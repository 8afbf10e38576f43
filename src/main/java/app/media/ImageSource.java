/*
 * Resettable sequence of T items with a count, a recycle hook and a close step.
 */
package app.media;

public interface ImageSource<T> {
    void reset();
    T next();
    void recycle(T t);
    int size();
    void close();
}
