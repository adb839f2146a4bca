package app.logimpl;

import org.slf4j.helpers.NOPLogger;

import app.logapi.Logger;

/** A named logger that drops what it is given. */
public class LoggerImpl extends NOPLogger implements Logger {
    private final String name;

    public LoggerImpl(String name) {
        this.name = name;
    }

    /**
     * Only the name is kept; every log call is dropped by NOPLogger.
     */
    @Override
    public String getName() {
        return name;
    }
}
