package j0;

/**
 * The callback a caller of FontRequestWorker hands in: b receives the result of each request.
 */
public interface a_2<T> {
    void b(T result);
}
