package app.media;

/**
 * Receives the progress of a save, in percent.
 */
public interface ProgressListener {
    /**
     * progress is a percentage; 50 means half saved.
     */
    void reportProgress(int progress);
}
