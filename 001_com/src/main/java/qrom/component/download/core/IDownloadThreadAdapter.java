/*
 * Lets download code ask a shared budget for threads, hand them back one at a time, and read the
 * total.
 */
package qrom.component.download.core;

/**
 * Hands download threads out of the manager's shared budget.
 */
public interface IDownloadThreadAdapter {
    /** Asks for up to count threads; returns how many were granted. */
    int requestThread(int count);

    void notifyRecycleOneThread();

    int getTotalThreadNums();
}
