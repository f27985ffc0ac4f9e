package swipe;

/**
 * Told which item of a list was tapped.
 */
public interface PageClickListener<T> {
    void onPageClick(T item);
}
