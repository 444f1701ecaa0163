/*
 * Implements Logger by turning each call into a LogRecord on a LinkedBlockingQueue instead of
 * writing output. Every logging method goes through enqueue, which stamps the record with this
 * logger's target tag and the captured arguments. The name, target and queue fields are never
 * assigned in this class, so they must be set before the first log call. If queue is null, enqueue
 * throws NullPointerException.
 */
package logging.queue;

import logging.Logger;
import logtags.LogTag;

import java.util.concurrent.LinkedBlockingQueue;

public final class QueueLogger implements Logger {
    public String name;
    public LogTag target;
    public LinkedBlockingQueue queue;

    @Override // logging.Logger
    public final void logWithArgs(Object... objArr) {
        enqueue(objArr);
    }

    /**
     * Only the second string is kept; the first is dropped.
     */
    @Override // logging.Logger
    public final void logWithStringArg(String str, String str2) {
        enqueue(new Object[]{str2});
    }

    @Override // logging.Logger
    public final void logWithValue(Object obj, String str) {
        enqueue(new Object[]{obj});
    }

    @Override // logging.Logger
    public final void logArgument(Object obj) {
        enqueue(new Object[]{obj});
    }

    @Override // logging.Logger
    public final void logWithArray(Object... objArr) {
        enqueue(objArr);
    }

    @Override // logging.Logger
    public final void logWithException(String str, Exception exc) {
        enqueue(new Object[]{str, exc});
    }

    /**
     * The leading string is dropped and only the two values are stored.
     */
    @Override // logging.Logger
    public final void logWithArgPair(String str, Object obj, Object obj2) {
        enqueue(new Object[]{obj, obj2});
    }

    /**
     * This variant, like the other message-only ones, stores a record whose args are null, so the
     * text is not kept.
     */
    @Override // logging.Logger
    public final void logLine(String str) {
        enqueue(null);
    }

    @Override // logging.Logger
    public final void logNote(String str) {
        enqueue(null);
    }

    @Override // logging.Logger
    public final String getName() {
        return this.name;
    }

    @Override // logging.Logger
    public final void logWithArgument(Object obj, String str) {
        enqueue(new Object[]{obj});
    }

    @Override // logging.Logger
    public final void logThrowable(Throwable th) {
        enqueue(null);
    }

    @Override // logging.Logger
    public final void logString(String str) {
        enqueue(new Object[]{str});
    }

    @Override // logging.Logger
    public final void logException(Exception exc) {
        enqueue(null);
    }

    @Override // logging.Logger
    public final void logMessage(String str) {
        enqueue(null);
    }

    @Override // logging.Logger
    public final void logWithNumber(Integer num, String str) {
        enqueue(new Object[]{num, str});
    }

    /**
     * The time and thread name are read and thrown away, so records carry neither. The add call
     * does not block: on a full queue with a capacity limit it throws IllegalStateException.
     */
    public final void enqueue(Object[] objArr) {
        LogRecord logRecord = new LogRecord();
        System.currentTimeMillis();
        logRecord.target = this.target;
        logRecord.args = objArr;
        Thread.currentThread().getName();
        this.queue.add(logRecord);
    }
}
