package app.logapi;

/** A named logger, as handed out by the logger factory. */
public interface Logger extends org.slf4j.Logger {
}
