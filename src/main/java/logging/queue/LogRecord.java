/*
 * A mutable record that pairs a log tag with the arguments it was logged with.
 */
package logging.queue;

import logtags.LogTag;

public final class LogRecord implements LogEntry {
    public LogTag target;
    public Object[] args;
}
